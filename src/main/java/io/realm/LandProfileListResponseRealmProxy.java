/*
 * Maps LandProfileListResponse objects onto rows of the Realm table
 * "class_LandProfileListResponse", which has six nullable columns: five integer and one boolean.
 * initTable creates that table when it is absent, and validateTable checks an existing table and
 * returns the column-index holder that the proxy constructor receives. Each accessor first checks
 * that the owning Realm is valid, then reads or writes the current row through proxyState. Static
 * helpers build managed objects from a JSONObject or a streaming JsonReader, copy objects into a
 * Realm, and make detached standalone copies. equals and hashCode identify a proxy by its Realm
 * path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import ir.dalrebex.user.models.database.LandProfileListResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LandProfileListResponseRealmProxy extends LandProfileListResponse
    implements RealmObjectProxy, LandProfileListResponseRealmProxyInterface {

    /**
     * Resolves each field's column index once from the table, so accessors can use plain long
     * indexes instead of looking up names on every call.
     */
    static final class LandProfileListResponseColumnInfo extends ColumnInfo {
        public final long areaInMetersIndex;
        public final long densityPercentageIndex;
        public final long mainDimensionIndex;
        public final long mapInstructionIndex;
        public final long pathWidthIndex;
        public final long revisoryIndex;

        LandProfileListResponseColumnInfo(String path, Table table) {
            // The map is sized for the six fields. It is filled with the same name-to-index pairs
            // as the fields and handed to the base class through setIndicesMap.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            this.areaInMetersIndex = getValidColumnIndex(path, table, "LandProfileListResponse", "areaInMeters");
            indicesMap.put("areaInMeters", this.areaInMetersIndex);
            this.densityPercentageIndex = getValidColumnIndex(path, table, "LandProfileListResponse", "densityPercentage");
            indicesMap.put("densityPercentage", this.densityPercentageIndex);
            this.mainDimensionIndex = getValidColumnIndex(path, table, "LandProfileListResponse", "mainDimension");
            indicesMap.put("mainDimension", this.mainDimensionIndex);
            this.mapInstructionIndex = getValidColumnIndex(path, table, "LandProfileListResponse", "mapInstruction");
            indicesMap.put("mapInstruction", this.mapInstructionIndex);
            this.pathWidthIndex = getValidColumnIndex(path, table, "LandProfileListResponse", "pathWidth");
            indicesMap.put("pathWidth", this.pathWidthIndex);
            this.revisoryIndex = getValidColumnIndex(path, table, "LandProfileListResponse", "revisory");
            indicesMap.put("revisory", this.revisoryIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indexes used by every accessor. The constructor casts its ColumnInfo argument to this
     * type, so passing any other ColumnInfo subclass fails with a ClassCastException.
     */
    private final LandProfileListResponseColumnInfo columnInfo;
    /**
     * Holds the Realm and row this proxy works on. Every accessor asks it for both on each call
     * instead of caching them.
     */
    private final ProxyState proxyState;

    /**
     * The names are listed in the same order that initTable adds the columns. The list is
     * unmodifiable, so callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("areaInMeters");
        fieldNames.add("densityPercentage");
        fieldNames.add("mainDimension");
        fieldNames.add("mapInstruction");
        fieldNames.add("pathWidth");
        fieldNames.add("revisory");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Only stores the column info and creates a fresh ProxyState bound to this proxy. No Realm or
     * row is supplied here.
     */
    LandProfileListResponseRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (LandProfileListResponseColumnInfo) columnInfo;
        this.proxyState = new ProxyState<LandProfileListResponse>(LandProfileListResponse.class, this);
    }

    /**
     * Returns null when the column holds null. Otherwise the stored long is narrowed to int: a
     * stored 5000000000L would come back as 705032704, but values written by the setter always
     * fit, because they start as Integer.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$areaInMeters() {
        proxyState.getRealm$realm().checkIfValid();
        return (proxyState.getRow$realm().isNull(columnInfo.areaInMetersIndex))
            ? null
            : (int) proxyState.getRow$realm().getLong(columnInfo.areaInMetersIndex);
    }

    /**
     * The null check must come before the cast. Unboxing a null Integer would throw a
     * NullPointerException instead of clearing the column.
     */
    public void realmSet$areaInMeters(Integer value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.areaInMetersIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.areaInMetersIndex, (long) value);
    }

    /**
     * Follows the same null-or-narrowed-long rule as areaInMeters, applied to the
     * densityPercentage column.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$densityPercentage() {
        proxyState.getRealm$realm().checkIfValid();
        return (proxyState.getRow$realm().isNull(columnInfo.densityPercentageIndex))
            ? null
            : (int) proxyState.getRow$realm().getLong(columnInfo.densityPercentageIndex);
    }

    /**
     * A null value clears the column; otherwise the int is widened to long for storage.
     */
    public void realmSet$densityPercentage(Integer value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.densityPercentageIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.densityPercentageIndex, (long) value);
    }

    /**
     * Returns null for a null column, otherwise the stored long cast to int.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$mainDimension() {
        proxyState.getRealm$realm().checkIfValid();
        return (proxyState.getRow$realm().isNull(columnInfo.mainDimensionIndex))
            ? null
            : (int) proxyState.getRow$realm().getLong(columnInfo.mainDimensionIndex);
    }

    /**
     * Writes null explicitly rather than a default number, so a read after setting null yields
     * null, not 0.
     */
    public void realmSet$mainDimension(Integer value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mainDimensionIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.mainDimensionIndex, (long) value);
    }

    /**
     * The boolean column uses the same null check as the integer columns. A null cell is returned
     * as null rather than false.
     */
    public Boolean realmGet$mapInstruction() {
        proxyState.getRealm$realm().checkIfValid();
        return (proxyState.getRow$realm().isNull(columnInfo.mapInstructionIndex))
            ? null
            : (boolean) proxyState.getRow$realm().getBoolean(columnInfo.mapInstructionIndex);
    }

    /**
     * A null value goes to setNull; unboxing it for setBoolean would throw.
     */
    public void realmSet$mapInstruction(Boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mapInstructionIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.mapInstructionIndex, (boolean) value);
    }

    /**
     * Reads pathWidth with the same rule: null stays null, and any other value is narrowed from
     * long to int.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$pathWidth() {
        proxyState.getRealm$realm().checkIfValid();
        return (proxyState.getRow$realm().isNull(columnInfo.pathWidthIndex))
            ? null
            : (int) proxyState.getRow$realm().getLong(columnInfo.pathWidthIndex);
    }

    /**
     * Same null handling as the other integer setters, applied to the pathWidth column.
     */
    public void realmSet$pathWidth(Integer value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pathWidthIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.pathWidthIndex, (long) value);
    }

    /**
     * Reads revisory as a nullable Integer narrowed from the stored long.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$revisory() {
        proxyState.getRealm$realm().checkIfValid();
        return (proxyState.getRow$realm().isNull(columnInfo.revisoryIndex))
            ? null
            : (int) proxyState.getRow$realm().getLong(columnInfo.revisoryIndex);
    }

    /**
     * A null value clears revisory; a non-null value is stored as long.
     */
    public void realmSet$revisory(Integer value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.revisoryIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.revisoryIndex, (long) value);
    }

    /**
     * Creates the table only when it does not exist yet, adding the columns in the order
     * FIELD_NAMES lists them. The true flag marks each column nullable, which validateTable later
     * requires. An existing table is returned unchanged, without any schema check.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_LandProfileListResponse")) {
            Table table = transaction.getTable("class_LandProfileListResponse");
            table.addColumn(RealmFieldType.INTEGER, "areaInMeters", true);
            table.addColumn(RealmFieldType.INTEGER, "densityPercentage", true);
            table.addColumn(RealmFieldType.INTEGER, "mainDimension", true);
            table.addColumn(RealmFieldType.BOOLEAN, "mapInstruction", true);
            table.addColumn(RealmFieldType.INTEGER, "pathWidth", true);
            table.addColumn(RealmFieldType.INTEGER, "revisory", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_LandProfileListResponse");
    }

    /**
     * Rejects a stored table whose shape differs from this model. Each failure throws
     * RealmMigrationNeededException carrying the Realm path. The checks run in order: table
     * present, exactly six columns, then presence, type and nullability for each field.
     */
    public static LandProfileListResponseColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_LandProfileListResponse")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The LandProfileListResponse class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_LandProfileListResponse");
        // An extra column fails just like a missing one. A table with 7 columns produces the
        // message "expected 6 but was 7".
        if (table.getColumnCount() != 6) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 6 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reading indexes 0 to 5 is valid only because the count was confirmed to be 6 just above.
        // The resulting map lets each field be checked by name, whatever its column position.
        for (long i = 0; i < 6; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final LandProfileListResponseColumnInfo columnInfo = new LandProfileListResponseColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("areaInMeters")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'areaInMeters' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("areaInMeters") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'areaInMeters' in existing Realm file.");
        }
        // Nullability is required because the model fields are boxed Integer and Boolean, and the
        // setters write null.
        if (!table.isColumnNullable(columnInfo.areaInMetersIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'areaInMeters' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'areaInMeters' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("densityPercentage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'densityPercentage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("densityPercentage") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'densityPercentage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.densityPercentageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'densityPercentage' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'densityPercentage' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mainDimension")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mainDimension' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mainDimension") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'mainDimension' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mainDimensionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mainDimension' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'mainDimension' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mapInstruction")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mapInstruction' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // mapInstruction is the only field expected to be BOOLEAN; all the others must be INTEGER.
        if (columnTypes.get("mapInstruction") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Boolean' for field 'mapInstruction' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mapInstructionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mapInstruction' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'mapInstruction' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("pathWidth")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'pathWidth' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pathWidth") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'pathWidth' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.pathWidthIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'pathWidth' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'pathWidth' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("revisory")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'revisory' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("revisory") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'revisory' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.revisoryIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'revisory' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'revisory' or migrate using RealmObjectSchema.setNullable().");
        }
        // Returned only after all six fields pass; this is the object the proxy constructor
        // expects.
        return columnInfo;
    }

    /**
     * Matches the name used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_LandProfileListResponse";
    }

    /**
     * Returns the shared unmodifiable list built in the static block.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always creates a new row and then fills it from the JSON. A missing key leaves that column
     * as created, while a key with JSON null sets the column to null. For example,
     * {"pathWidth":null,"revisory":3} nulls pathWidth, stores 3 in revisory and leaves the other
     * four columns untouched. getInt and getBoolean throw JSONException when a value cannot be
     * read as that type.
     */
    @SuppressWarnings("cast")
    public static LandProfileListResponse createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        LandProfileListResponse obj = realm.createObject(LandProfileListResponse.class);
        final LandProfileListResponseRealmProxyInterface objProxy = (LandProfileListResponseRealmProxyInterface) obj;
        if (json.has("areaInMeters")) {
            if (json.isNull("areaInMeters")) {
                objProxy.realmSet$areaInMeters(null);
            } else {
                objProxy.realmSet$areaInMeters((int) json.getInt("areaInMeters"));
            }
        }
        if (json.has("densityPercentage")) {
            if (json.isNull("densityPercentage")) {
                objProxy.realmSet$densityPercentage(null);
            } else {
                objProxy.realmSet$densityPercentage((int) json.getInt("densityPercentage"));
            }
        }
        if (json.has("mainDimension")) {
            if (json.isNull("mainDimension")) {
                objProxy.realmSet$mainDimension(null);
            } else {
                objProxy.realmSet$mainDimension((int) json.getInt("mainDimension"));
            }
        }
        if (json.has("mapInstruction")) {
            if (json.isNull("mapInstruction")) {
                objProxy.realmSet$mapInstruction(null);
            } else {
                objProxy.realmSet$mapInstruction((boolean) json.getBoolean("mapInstruction"));
            }
        }
        if (json.has("pathWidth")) {
            if (json.isNull("pathWidth")) {
                objProxy.realmSet$pathWidth(null);
            } else {
                objProxy.realmSet$pathWidth((int) json.getInt("pathWidth"));
            }
        }
        if (json.has("revisory")) {
            if (json.isNull("revisory")) {
                objProxy.realmSet$revisory(null);
            } else {
                objProxy.realmSet$revisory((int) json.getInt("revisory"));
            }
        }
        return obj;
    }

    /**
     * The reader must be positioned at the start of a JSON object. Fields may arrive in any order,
     * and if a key appears twice, the later value wins because its setter runs again. The new row
     * is created before parsing, so it exists even when a later read throws IOException.
     */
    @SuppressWarnings("cast")
    public static LandProfileListResponse createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        LandProfileListResponse obj = realm.createObject(LandProfileListResponse.class);
        final LandProfileListResponseRealmProxyInterface objProxy = (LandProfileListResponseRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("areaInMeters")) {
                // A JSON null must be consumed with skipValue. Calling nextInt on a null token
                // would throw instead of producing a null column.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$areaInMeters(null);
                } else {
                    objProxy.realmSet$areaInMeters((int) reader.nextInt());
                }
            } else if (name.equals("densityPercentage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$densityPercentage(null);
                } else {
                    objProxy.realmSet$densityPercentage((int) reader.nextInt());
                }
            } else if (name.equals("mainDimension")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mainDimension(null);
                } else {
                    objProxy.realmSet$mainDimension((int) reader.nextInt());
                }
            } else if (name.equals("mapInstruction")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mapInstruction(null);
                } else {
                    // nextBoolean accepts only a JSON boolean token; any other token makes the
                    // reader throw.
                    objProxy.realmSet$mapInstruction((boolean) reader.nextBoolean());
                }
            } else if (name.equals("pathWidth")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pathWidth(null);
                } else {
                    objProxy.realmSet$pathWidth((int) reader.nextInt());
                }
            } else if (name.equals("revisory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$revisory(null);
                } else {
                    objProxy.realmSet$revisory((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped along with their whole value, including nested objects
                // or arrays, so the loop stays aligned on the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object for the
        // caller.
        reader.endObject();
        return obj;
    }

    /**
     * Rejects objects managed by a Realm on another thread. An object already managed by a Realm
     * with the same path is returned as it is, without creating a row. Anything else, including a
     * proxy whose state reports no Realm, goes to copy.
     */
    public static LandProfileListResponse copyOrUpdate(Realm realm, LandProfileListResponse object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates the destination row first and records source-to-copy in the cache before copying any
     * field. Fields are read through the interface getters, so the source may be either a
     * standalone object or a managed proxy.
     */
    public static LandProfileListResponse copy(Realm realm, LandProfileListResponse newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        LandProfileListResponse realmObject = realm.createObject(LandProfileListResponse.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        LandProfileListResponseRealmProxyInterface realmObjectSource = (LandProfileListResponseRealmProxyInterface) newObject;
        LandProfileListResponseRealmProxyInterface realmObjectCopy = (LandProfileListResponseRealmProxyInterface) realmObject;

        realmObjectCopy.realmSet$areaInMeters(realmObjectSource.realmGet$areaInMeters());
        realmObjectCopy.realmSet$densityPercentage(realmObjectSource.realmGet$densityPercentage());
        realmObjectCopy.realmSet$mainDimension(realmObjectSource.realmGet$mainDimension());
        realmObjectCopy.realmSet$mapInstruction(realmObjectSource.realmGet$mapInstruction());
        realmObjectCopy.realmSet$pathWidth(realmObjectSource.realmGet$pathWidth());
        realmObjectCopy.realmSet$revisory(realmObjectSource.realmGet$revisory());
        return realmObject;
    }

    /**
     * Builds a standalone copy using a depth-aware cache. A call with currentDepth 2 and maxDepth
     * 1 returns null. A hit cached at minDepth 2 and requested again at depth 3 returns the cached
     * object as is. A request at depth 1 reuses the same standalone object, lowers minDepth to 1
     * and copies the fields again.
     */
    public static LandProfileListResponse createDetachedCopy(LandProfileListResponse realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LandProfileListResponse standaloneObject;
        // A new standalone object is cached before its fields are filled, so any repeat lookup for
        // the same source finds it.
        if (cachedObject == null) {
            standaloneObject = new LandProfileListResponse();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (LandProfileListResponse)cachedObject.object;
            }
            standaloneObject = (LandProfileListResponse)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        LandProfileListResponseRealmProxyInterface standaloneObjectProxy = (LandProfileListResponseRealmProxyInterface)standaloneObject;
        LandProfileListResponseRealmProxyInterface realmObjectProxy = (LandProfileListResponseRealmProxyInterface)realmObject;

        standaloneObjectProxy.realmSet$areaInMeters(realmObjectProxy.realmGet$areaInMeters());
        standaloneObjectProxy.realmSet$densityPercentage(realmObjectProxy.realmGet$densityPercentage());
        standaloneObjectProxy.realmSet$mainDimension(realmObjectProxy.realmGet$mainDimension());
        standaloneObjectProxy.realmSet$mapInstruction(realmObjectProxy.realmGet$mapInstruction());
        standaloneObjectProxy.realmSet$pathWidth(realmObjectProxy.realmGet$pathWidth());
        standaloneObjectProxy.realmSet$revisory(realmObjectProxy.realmGet$revisory());
        return standaloneObject;
    }

    /**
     * Renders an invalid object as "Invalid object". Otherwise the output looks like
     * "LandProfileListResponse = [{areaInMeters:120},{densityPercentage:null},...]", with each
     * field in braces and the braces separated by commas. Each getter runs twice per field, once
     * for the null test and once for the value.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LandProfileListResponse = [");
        stringBuilder.append("{areaInMeters:");
        stringBuilder.append(realmGet$areaInMeters() != null ? realmGet$areaInMeters() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{densityPercentage:");
        stringBuilder.append(realmGet$densityPercentage() != null ? realmGet$densityPercentage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mainDimension:");
        stringBuilder.append(realmGet$mainDimension() != null ? realmGet$mainDimension() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mapInstruction:");
        stringBuilder.append(realmGet$mapInstruction() != null ? realmGet$mapInstruction() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pathWidth:");
        stringBuilder.append(realmGet$pathWidth() != null ? realmGet$pathWidth() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revisory:");
        stringBuilder.append(realmGet$revisory() != null ? realmGet$revisory() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state that copyOrUpdate inspects to find the owning Realm and its thread.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines Realm path, table name and row index with the usual 17/31 scheme, so two proxies
     * that equals treats as equal get the same hash. The long row index is folded by XOR-ing its
     * high and low halves: row 3 contributes 3.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they have the same exact class and point to the same row
     * index of the same-named table in a Realm with the same path. Field values are not compared.
     * A null path or table name matches only another null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LandProfileListResponseRealmProxy aLandProfileListResponse = (LandProfileListResponseRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aLandProfileListResponse.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLandProfileListResponse.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aLandProfileListResponse.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
