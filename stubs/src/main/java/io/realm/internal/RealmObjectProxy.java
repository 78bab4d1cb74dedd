// Stand-in for Realm's RealmObjectProxy (old Realm Java API, not served): the interface that the
// checked-in io.realm proxies implement (realmGet$proxyState), with the nested CacheData that
// their createDetachedCopy methods keep per copied object (minDepth, object).
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {

    ProxyState realmGet$proxyState();

    class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
