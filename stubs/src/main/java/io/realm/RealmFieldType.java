// Stand-in for Realm's RealmFieldType (old Realm Java API, not served): the column types that the
// checked-in io.realm proxies name when they create and check tables.
package io.realm;

public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    OBJECT,
    LIST
}
