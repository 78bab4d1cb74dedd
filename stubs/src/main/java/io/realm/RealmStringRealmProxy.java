// Stand-in for RealmStringRealmProxy, the class that Realm's annotation processor (old Realm Java
// API, not served) would generate for the app's models/database/RealmString: only the static members
// that the checked-in FileListResponseRealmProxy calls. Nothing in the app opens a Realm, so they
// throw.
package io.realm;

import android.util.JsonReader;

import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import ir.dalrebex.user.models.database.RealmString;

import java.util.Map;

import org.json.JSONObject;

public class RealmStringRealmProxy {

    private RealmStringRealmProxy() {
    }

    private static UnsupportedOperationException noRealm() {
        return new UnsupportedOperationException("Realm stand-in: no Realm can be opened");
    }

    public static Table initTable(ImplicitTransaction transaction) {
        throw noRealm();
    }

    public static RealmString createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw noRealm();
    }

    public static RealmString createUsingJsonStream(Realm realm, JsonReader reader) {
        throw noRealm();
    }

    public static RealmString copyOrUpdate(Realm realm, RealmString object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        throw noRealm();
    }

    public static RealmString createDetachedCopy(RealmString realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        throw noRealm();
    }
}
