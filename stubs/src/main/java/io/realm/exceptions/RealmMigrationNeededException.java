// Stand-in for Realm's RealmMigrationNeededException (old Realm Java API, not served): what the
// checked-in io.realm proxies' validateTable throws on a schema mismatch (path, message).
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(detailMessage);
    }
}
