// Stand-in for Realm's RealmList (old Realm Java API, not served): a plain list that holds its
// elements in memory, as an unmanaged RealmList does (no-arg constructor, add/get/size/clear).
// The managed constructor that the checked-in proxies call exists so that they compile; nothing
// in the app opens a Realm, so it throws.
package io.realm;

import io.realm.internal.LinkView;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmList<E extends RealmModel> extends AbstractList<E> {

    private final List<E> items = new ArrayList<E>();

    public RealmList() {
    }

    RealmList(Class<E> clazz, LinkView linkView, Realm realm) {
        throw new UnsupportedOperationException("Realm stand-in: managed lists are not available");
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int location, E object) {
        items.add(location, object);
    }

    @Override
    public E set(int location, E object) {
        return items.set(location, object);
    }

    @Override
    public E remove(int location) {
        return items.remove(location);
    }
}
