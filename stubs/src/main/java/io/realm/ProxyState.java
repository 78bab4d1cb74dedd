// Stand-in for Realm's ProxyState (old Realm Java API, not served): what each checked-in io.realm
// proxy holds to reach its Realm and row (getRealm$realm, getRow$realm). Nothing in the app opens
// a Realm, so no proxy is ever made and the getters throw.
package io.realm;

import io.realm.internal.Row;

public final class ProxyState<E extends RealmModel> {

    public ProxyState(Class<E> clazzName, E model) {
    }

    public Realm getRealm$realm() {
        throw new UnsupportedOperationException("Realm stand-in: no Realm can be opened");
    }

    public Row getRow$realm() {
        throw new UnsupportedOperationException("Realm stand-in: no Realm can be opened");
    }
}
