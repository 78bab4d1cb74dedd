// Stand-in for Realm's Realm (old Realm Java API, not served): only the members that the
// checked-in io.realm proxies call (threadId, checkIfValid, getPath, createObject, get). Nothing in
// the app opens a Realm, so no instance is ever made and the methods throw.
package io.realm;

public final class Realm {

    final long threadId;

    private Realm() {
        throw new UnsupportedOperationException("Realm stand-in: no Realm can be opened");
    }

    void checkIfValid() {
        throw new UnsupportedOperationException("Realm stand-in: no Realm can be opened");
    }

    public String getPath() {
        throw new UnsupportedOperationException("Realm stand-in: no Realm can be opened");
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        throw new UnsupportedOperationException("Realm stand-in: no Realm can be opened");
    }

    <E extends RealmModel> E get(Class<E> clazz, long rowIndex) {
        throw new UnsupportedOperationException("Realm stand-in: no Realm can be opened");
    }
}
