// Stand-in for Realm's Row (old Realm Java API, not served): the row accessors that the checked-in
// io.realm proxies call through ProxyState.getRow$realm(). Nothing in the app opens a Realm, so no
// Row is ever made and the methods throw.
package io.realm.internal;

public class Row {

    private Row() {
    }

    private static UnsupportedOperationException noRealm() {
        return new UnsupportedOperationException("Realm stand-in: no Realm can be opened");
    }

    public Table getTable() {
        throw noRealm();
    }

    public long getIndex() {
        throw noRealm();
    }

    public boolean isNull(long columnIndex) {
        throw noRealm();
    }

    public void setNull(long columnIndex) {
        throw noRealm();
    }

    public long getLong(long columnIndex) {
        throw noRealm();
    }

    public void setLong(long columnIndex, long value) {
        throw noRealm();
    }

    public boolean getBoolean(long columnIndex) {
        throw noRealm();
    }

    public void setBoolean(long columnIndex, boolean value) {
        throw noRealm();
    }

    public String getString(long columnIndex) {
        throw noRealm();
    }

    public void setString(long columnIndex, String value) {
        throw noRealm();
    }

    public boolean isNullLink(long columnIndex) {
        throw noRealm();
    }

    public long getLink(long columnIndex) {
        throw noRealm();
    }

    public void setLink(long columnIndex, long value) {
        throw noRealm();
    }

    public void nullifyLink(long columnIndex) {
        throw noRealm();
    }

    public LinkView getLinkList(long columnIndex) {
        throw noRealm();
    }
}
