// Stand-in for Realm's LinkView (old Realm Java API, not served): the list column that the
// checked-in io.realm proxies fill (clear, add). Nothing in the app opens a Realm, so no LinkView
// is ever made and the methods throw.
package io.realm.internal;

public class LinkView {

    private LinkView() {
    }

    public void clear() {
        throw new UnsupportedOperationException("Realm stand-in: no Realm can be opened");
    }

    public void add(long rowIndex) {
        throw new UnsupportedOperationException("Realm stand-in: no Realm can be opened");
    }
}
