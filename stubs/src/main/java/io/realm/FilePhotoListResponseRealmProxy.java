// Stand-in for FilePhotoListResponseRealmProxy, the class that Realm's annotation processor (old Realm Java
// API, not served) would generate for the app's models/database/FilePhotoListResponse: only the static members
// that the checked-in FileListResponseRealmProxy calls. Nothing in the app opens a Realm, so they
// throw.
package io.realm;

import android.util.JsonReader;

import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import ir.dalrebex.user.models.database.FilePhotoListResponse;

import java.util.Map;

import org.json.JSONObject;

public class FilePhotoListResponseRealmProxy {

    private FilePhotoListResponseRealmProxy() {
    }

    private static UnsupportedOperationException noRealm() {
        return new UnsupportedOperationException("Realm stand-in: no Realm can be opened");
    }

    public static Table initTable(ImplicitTransaction transaction) {
        throw noRealm();
    }

    public static FilePhotoListResponse createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw noRealm();
    }

    public static FilePhotoListResponse createUsingJsonStream(Realm realm, JsonReader reader) {
        throw noRealm();
    }

    public static FilePhotoListResponse copyOrUpdate(Realm realm, FilePhotoListResponse object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        throw noRealm();
    }

    public static FilePhotoListResponse createDetachedCopy(FilePhotoListResponse realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        throw noRealm();
    }
}
