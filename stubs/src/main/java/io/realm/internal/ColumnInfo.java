// Stand-in for Realm's ColumnInfo (old Realm Java API, not served): the base class of the
// checked-in proxies' column-index holders (getValidColumnIndex, setIndicesMap). Nothing in the
// app opens a Realm, so no table is ever given and the lookup throws.
package io.realm.internal;

import java.util.Map;

public abstract class ColumnInfo {

    protected final long getValidColumnIndex(String realmPath, Table table, String className, String columnName) {
        throw new UnsupportedOperationException("Realm stand-in: no Realm can be opened");
    }

    protected final void setIndicesMap(Map<String, Long> indicesMap) {
    }
}
