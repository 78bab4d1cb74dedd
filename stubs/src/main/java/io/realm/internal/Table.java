// Stand-in for Realm's Table (old Realm Java API, not served): only the members that the checked-in
// io.realm proxies call to create and check their tables. Nothing in the app opens a Realm, so no
// Table is ever made and the methods throw.
package io.realm.internal;

import io.realm.RealmFieldType;

public class Table {

    private Table() {
    }

    private static UnsupportedOperationException noRealm() {
        return new UnsupportedOperationException("Realm stand-in: no Realm can be opened");
    }

    public long addColumn(RealmFieldType type, String name, boolean isNullable) {
        throw noRealm();
    }

    public long addColumnLink(RealmFieldType type, String columnName, Table table) {
        throw noRealm();
    }

    public long getColumnCount() {
        throw noRealm();
    }

    public String getColumnName(long columnIndex) {
        throw noRealm();
    }

    public RealmFieldType getColumnType(long columnIndex) {
        throw noRealm();
    }

    public boolean isColumnNullable(long columnIndex) {
        throw noRealm();
    }

    public Table getLinkTarget(long columnIndex) {
        throw noRealm();
    }

    public boolean hasSameSchema(Table table) {
        throw noRealm();
    }

    public void setPrimaryKey(String columnName) {
        throw noRealm();
    }

    public String getName() {
        throw noRealm();
    }
}
