// Stand-in for Realm's RealmObject (old Realm Java API, not served): the base class of the app's
// models/database classes. It has no fields, so Gson sees only the model's own fields.
// isValid is what the checked-in proxies call; an object that no Realm manages counts as valid,
// as in Realm. Nothing in the app opens a Realm.
package io.realm;

public abstract class RealmObject implements RealmModel {

    public static boolean isValid(RealmModel object) {
        return object != null;
    }
}
