// Stand-in for Realm's RealmModel (old Realm Java API, not served): the marker type that the
// checked-in io.realm proxies use as the key type of their copy caches. Nothing in the app opens a
// Realm; this exists only so that the models and proxies compile.
package io.realm;

public interface RealmModel {
}
