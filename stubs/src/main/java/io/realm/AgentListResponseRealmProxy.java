// Stand-in for AgentListResponseRealmProxy, the class that Realm's annotation processor (old Realm Java
// API, not served) would generate for the app's models/database/AgentListResponse: only the static members
// that the checked-in FileListResponseRealmProxy calls. Nothing in the app opens a Realm, so they
// throw.
package io.realm;

import android.util.JsonReader;

import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import ir.dalrebex.user.models.database.AgentListResponse;

import java.util.Map;

import org.json.JSONObject;

public class AgentListResponseRealmProxy {

    private AgentListResponseRealmProxy() {
    }

    private static UnsupportedOperationException noRealm() {
        return new UnsupportedOperationException("Realm stand-in: no Realm can be opened");
    }

    public static Table initTable(ImplicitTransaction transaction) {
        throw noRealm();
    }

    public static AgentListResponse createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw noRealm();
    }

    public static AgentListResponse createUsingJsonStream(Realm realm, JsonReader reader) {
        throw noRealm();
    }

    public static AgentListResponse copyOrUpdate(Realm realm, AgentListResponse object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        throw noRealm();
    }

    public static AgentListResponse createDetachedCopy(AgentListResponse realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        throw noRealm();
    }
}
