// Stand-in for Realm's ImplicitTransaction (old Realm Java API, not served): the members that the
// checked-in io.realm proxies' initTable/validateTable call (hasTable, getTable, getPath). Nothing
// in the app opens a Realm, so no transaction is ever made and the methods throw.
package io.realm.internal;

public class ImplicitTransaction {

    private ImplicitTransaction() {
    }

    public boolean hasTable(String name) {
        throw new UnsupportedOperationException("Realm stand-in: no Realm can be opened");
    }

    public Table getTable(String name) {
        throw new UnsupportedOperationException("Realm stand-in: no Realm can be opened");
    }

    public String getPath() {
        throw new UnsupportedOperationException("Realm stand-in: no Realm can be opened");
    }
}
