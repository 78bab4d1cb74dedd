/*
 * Maps the BuildingProfileListResponse model onto a Realm table row. Each realmGet$/realmSet$ pair
 * reads or writes one nullable column through the row held in proxyState, using column indices
 * cached in BuildingProfileListResponseColumnInfo. The static methods create the
 * class_BuildingProfileListResponse table with 22 nullable columns (initTable) and check an
 * existing table against that layout while building the index cache (validateTable). They also
 * fill new rows from a JSONObject, from a streaming JsonReader or from another object (copy,
 * copyOrUpdate). createDetachedCopy goes the other way and copies a row's values into a plain
 * unmanaged object. The field order and the count 22 are repeated in FIELD_NAMES, the column info
 * constructor, initTable and validateTable, so adding, removing or reordering a field means
 * changing all of them together.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import ir.dalrebex.user.models.database.BuildingProfileListResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance is bound to one row through proxyState and reads column positions from columnInfo.
 * Every accessor calls checkIfValid on the owning Realm before it touches the row, so the Realm
 * and the row must both be reachable through proxyState before any getter, setter, toString,
 * hashCode or equals call.
 */
public class BuildingProfileListResponseRealmProxy extends BuildingProfileListResponse
    implements RealmObjectProxy, BuildingProfileListResponseRealmProxyInterface {

    /**
     * Resolves each field's column index once, by name, against a given table. Accessors can then
     * use a fixed long index instead of a name lookup on every call. The same indices are also
     * handed to the base class as a name-to-index map through setIndicesMap.
     */
    static final class BuildingProfileListResponseColumnInfo extends ColumnInfo {

        /**
         * The 22 index fields are final and set only in the constructor, so a cache instance
         * matches exactly the table it was built from. If that table's columns change, a new cache
         * must be built rather than this one adjusted.
         */
        public final long areaInMetersIndex;
        public final long buildingAgeIndex;
        public final long buildingHeightIndex;
        public final long buildingTypeIndex;
        public final long densityPercentageIndex;
        public final long floorNumberIndex;
        public final long floorTypeIndex;
        public final long frontageTypeIndex;
        public final long heatingCoolingIndex;
        public final long kitchenCabinetTypeIndex;
        public final long landAreaInMetersIndex;
        public final long mainDimensionIndex;
        public final long mapInstructionIndex;
        public final long numberOfBedroomIndex;
        public final long numberOfFloorsIndex;
        public final long numberOfParkingsIndex;
        public final long numberOfPhoneIndex;
        public final long numberOfUnitsInFloorsIndex;
        public final long officeSettingIndex;
        public final long pathWidthIndex;
        public final long penthouseIndex;
        public final long revisoryIndex;

        BuildingProfileListResponseColumnInfo(String path, Table table) {
            // Sized to 22, the field count, so all entries fit. Keys are the plain field names
            // exactly as they appear in FIELD_NAMES and initTable, without the class_ table
            // prefix.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(22);
            // Each lookup is followed by a put under the same field name, so the map and the final
            // fields always agree. A new field needs a new final field, a lookup and a put, in the
            // same position as in FIELD_NAMES.
            this.areaInMetersIndex = getValidColumnIndex(path, table, "BuildingProfileListResponse", "areaInMeters");
            indicesMap.put("areaInMeters", this.areaInMetersIndex);

            this.buildingAgeIndex = getValidColumnIndex(path, table, "BuildingProfileListResponse", "buildingAge");
            indicesMap.put("buildingAge", this.buildingAgeIndex);

            this.buildingHeightIndex = getValidColumnIndex(path, table, "BuildingProfileListResponse", "buildingHeight");
            indicesMap.put("buildingHeight", this.buildingHeightIndex);

            this.buildingTypeIndex = getValidColumnIndex(path, table, "BuildingProfileListResponse", "buildingType");
            indicesMap.put("buildingType", this.buildingTypeIndex);

            this.densityPercentageIndex = getValidColumnIndex(path, table, "BuildingProfileListResponse", "densityPercentage");
            indicesMap.put("densityPercentage", this.densityPercentageIndex);

            this.floorNumberIndex = getValidColumnIndex(path, table, "BuildingProfileListResponse", "floorNumber");
            indicesMap.put("floorNumber", this.floorNumberIndex);

            this.floorTypeIndex = getValidColumnIndex(path, table, "BuildingProfileListResponse", "floorType");
            indicesMap.put("floorType", this.floorTypeIndex);

            this.frontageTypeIndex = getValidColumnIndex(path, table, "BuildingProfileListResponse", "frontageType");
            indicesMap.put("frontageType", this.frontageTypeIndex);

            this.heatingCoolingIndex = getValidColumnIndex(path, table, "BuildingProfileListResponse", "heatingCooling");
            indicesMap.put("heatingCooling", this.heatingCoolingIndex);

            this.kitchenCabinetTypeIndex = getValidColumnIndex(path, table, "BuildingProfileListResponse", "kitchenCabinetType");
            indicesMap.put("kitchenCabinetType", this.kitchenCabinetTypeIndex);

            this.landAreaInMetersIndex = getValidColumnIndex(path, table, "BuildingProfileListResponse", "landAreaInMeters");
            indicesMap.put("landAreaInMeters", this.landAreaInMetersIndex);

            this.mainDimensionIndex = getValidColumnIndex(path, table, "BuildingProfileListResponse", "mainDimension");
            indicesMap.put("mainDimension", this.mainDimensionIndex);

            this.mapInstructionIndex = getValidColumnIndex(path, table, "BuildingProfileListResponse", "mapInstruction");
            indicesMap.put("mapInstruction", this.mapInstructionIndex);

            this.numberOfBedroomIndex = getValidColumnIndex(path, table, "BuildingProfileListResponse", "numberOfBedroom");
            indicesMap.put("numberOfBedroom", this.numberOfBedroomIndex);

            this.numberOfFloorsIndex = getValidColumnIndex(path, table, "BuildingProfileListResponse", "numberOfFloors");
            indicesMap.put("numberOfFloors", this.numberOfFloorsIndex);

            this.numberOfParkingsIndex = getValidColumnIndex(path, table, "BuildingProfileListResponse", "numberOfParkings");
            indicesMap.put("numberOfParkings", this.numberOfParkingsIndex);

            this.numberOfPhoneIndex = getValidColumnIndex(path, table, "BuildingProfileListResponse", "numberOfPhone");
            indicesMap.put("numberOfPhone", this.numberOfPhoneIndex);

            this.numberOfUnitsInFloorsIndex = getValidColumnIndex(path, table, "BuildingProfileListResponse", "numberOfUnitsInFloors");
            indicesMap.put("numberOfUnitsInFloors", this.numberOfUnitsInFloorsIndex);

            this.officeSettingIndex = getValidColumnIndex(path, table, "BuildingProfileListResponse", "officeSetting");
            indicesMap.put("officeSetting", this.officeSettingIndex);

            this.pathWidthIndex = getValidColumnIndex(path, table, "BuildingProfileListResponse", "pathWidth");
            indicesMap.put("pathWidth", this.pathWidthIndex);

            this.penthouseIndex = getValidColumnIndex(path, table, "BuildingProfileListResponse", "penthouse");
            indicesMap.put("penthouse", this.penthouseIndex);

            this.revisoryIndex = getValidColumnIndex(path, table, "BuildingProfileListResponse", "revisory");
            indicesMap.put("revisory", this.revisoryIndex);

            // The map is passed to the base class only after all 22 entries are in. If a lookup
            // throws partway through, the constructor itself fails, so no half-filled cache is
            // ever returned.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cast from the ColumnInfo given to the constructor. Every accessor takes its column index
     * from here rather than looking a column up by name.
     */
    private final BuildingProfileListResponseColumnInfo columnInfo;
    /**
     * Holds the Realm and the row this proxy is bound to. Accessors reach them through
     * getRealm$realm() and getRow$realm(), and hashCode and equals use both.
     */
    private final ProxyState proxyState;
    /**
     * Field names in column order, filled once by the static block below and returned by
     * getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Names are added in the same order as the column info constructor resolves them and
        // initTable creates them, which keeps the three lists aligned.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("areaInMeters");
        fieldNames.add("buildingAge");
        fieldNames.add("buildingHeight");
        fieldNames.add("buildingType");
        fieldNames.add("densityPercentage");
        fieldNames.add("floorNumber");
        fieldNames.add("floorType");
        fieldNames.add("frontageType");
        fieldNames.add("heatingCooling");
        fieldNames.add("kitchenCabinetType");
        fieldNames.add("landAreaInMeters");
        fieldNames.add("mainDimension");
        fieldNames.add("mapInstruction");
        fieldNames.add("numberOfBedroom");
        fieldNames.add("numberOfFloors");
        fieldNames.add("numberOfParkings");
        fieldNames.add("numberOfPhone");
        fieldNames.add("numberOfUnitsInFloors");
        fieldNames.add("officeSetting");
        fieldNames.add("pathWidth");
        fieldNames.add("penthouse");
        fieldNames.add("revisory");
        // Wrapped with unmodifiableList, so callers of getFieldNames get
        // UnsupportedOperationException on add or remove and cannot alter the shared static list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Takes a general ColumnInfo and casts it. Column info built for another model class therefore
     * fails here with ClassCastException instead of at a later field access.
     */
    BuildingProfileListResponseRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (BuildingProfileListResponseColumnInfo) columnInfo;
        // The ProxyState is created with this proxy as its owner and the model class as its type.
        // The accessors assume it already yields a Realm and a row by the time they run.
        this.proxyState = new ProxyState<BuildingProfileListResponse>(BuildingProfileListResponse.class, this);
    }

    /**
     * Integer getters test isNull before reading, because getLong yields a primitive long that
     * cannot express an empty cell. An empty areaInMeters cell returns null, and a stored 120
     * returns Integer 120.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$areaInMeters() {
        // Every accessor in this class starts with this call on the owning Realm, before the row
        // is touched, so a failure reported by checkIfValid surfaces on entry rather than partway
        // through a read or write.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.areaInMetersIndex)) {
            return null;
        }
        // The (int) cast keeps the low 32 bits of the stored long. A value written through
        // realmSet$areaInMeters began as an Integer, so it always comes back unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.areaInMetersIndex);
    }

    /**
     * A null argument clears the cell with setNull instead of storing 0, so the next read returns
     * null again rather than a zero that looks like real data.
     */
    public void realmSet$areaInMeters(Integer value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.areaInMetersIndex);
        } else {
            // (long) value first unboxes the Integer and then widens it. Widening an int to a long
            // never changes the number, so -3 is stored as -3.
            proxyState.getRow$realm().setLong(columnInfo.areaInMetersIndex, (long) value);
        }
    }

    /**
     * The Integer return type lets callers tell an empty cell from 0. Assigning the result
     * straight to an int without a null check throws NullPointerException when the cell is empty.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$buildingAge() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.buildingAgeIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.buildingAgeIndex);
    }

    /**
     * There is no separate "was set" flag. Calling this with 5 and then with null leaves the cell
     * empty, because the last write alone decides the stored state.
     */
    public void realmSet$buildingAge(Integer value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.buildingAgeIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.buildingAgeIndex, (long) value);
        }
    }

    /**
     * Follows the same read path as the other integer fields: a stored long 250 passes the isNull
     * test, is narrowed to int 250 and is boxed as Integer 250.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$buildingHeight() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.buildingHeightIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.buildingHeightIndex);
    }

    /**
     * Writes go straight to this proxy's row. No transaction is opened here, so any write access
     * the row needs must already be held by the caller.
     */
    public void realmSet$buildingHeight(Integer value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.buildingHeightIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.buildingHeightIndex, (long) value);
        }
    }

    /**
     * buildingType is a Short field kept in an INTEGER column, so the read narrows the stored long
     * to short and keeps only its low 16 bits. A stored 12 returns 12, while a stored 40000 would
     * return -25536.
     */
    @SuppressWarnings("cast")
    public Short realmGet$buildingType() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.buildingTypeIndex)) {
            return null;
        }
        return (short) proxyState.getRow$realm().getLong(columnInfo.buildingTypeIndex);
    }

    /**
     * A Short widens to long without loss, so any value set here reads back unchanged through
     * realmGet$buildingType. Only values that reach the column by other means can be cut by the
     * short cast on read.
     */
    public void realmSet$buildingType(Short value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.buildingTypeIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.buildingTypeIndex, (long) value);
        }
    }

    /**
     * No range check is made on read or on write. Any int the setter stored is returned as it is,
     * negative values included.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$densityPercentage() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.densityPercentageIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.densityPercentageIndex);
    }

    /**
     * Unboxing happens only on the non-null branch, so a null argument never throws here and takes
     * the setNull path instead.
     */
    public void realmSet$densityPercentage(Integer value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.densityPercentageIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.densityPercentageIndex, (long) value);
        }
    }

    /**
     * An empty cell and a stored 0 stay distinct for floorNumber: the first returns null and the
     * second returns Integer 0.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$floorNumber() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.floorNumberIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.floorNumberIndex);
    }

    /**
     * The column index comes from columnInfo, which is fixed when this proxy is constructed, so
     * the write lands in the column that was resolved for floorNumber when that column info was
     * built.
     */
    public void realmSet$floorNumber(Integer value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.floorNumberIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.floorNumberIndex, (long) value);
        }
    }

    /**
     * String getters skip the isNull test used for numbers, because getString already returns an
     * object reference. Its result is passed back as it is, and the cast to String adds nothing.
     */
    @SuppressWarnings("cast")
    public String realmGet$floorType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.floorTypeIndex);
    }

    /**
     * null goes to setNull rather than to setString, which keeps the empty-cell case on the same
     * path as the numeric fields. Any other string is stored as given.
     */
    public void realmSet$floorType(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.floorTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.floorTypeIndex, value);
        }
    }

    /**
     * Reads the frontageType column the same way realmGet$floorType reads its own, with only the
     * column index differing.
     */
    @SuppressWarnings("cast")
    public String realmGet$frontageType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.frontageTypeIndex);
    }

    /**
     * The setNull branch depends on the column being nullable, which validateTable requires and
     * initTable sets up.
     */
    public void realmSet$frontageType(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.frontageTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.frontageTypeIndex, value);
        }
    }

    /**
     * heatingCooling is stored and returned as a plain integer. This class gives the number no
     * meaning beyond that, so any int round-trips unchanged.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$heatingCooling() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.heatingCoolingIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.heatingCoolingIndex);
    }

    /**
     * Follows the same write rules as the other Integer fields: null clears the cell, and any
     * other value is widened to long and stored.
     */
    public void realmSet$heatingCooling(Integer value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.heatingCoolingIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.heatingCoolingIndex, (long) value);
        }
    }

    /**
     * The string is returned without any trimming, case change or conversion. Whatever was last
     * stored comes back.
     */
    @SuppressWarnings("cast")
    public String realmGet$kitchenCabinetType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.kitchenCabinetTypeIndex);
    }

    /**
     * Strings are stored as given. This method makes no check on length or content.
     */
    public void realmSet$kitchenCabinetType(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.kitchenCabinetTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.kitchenCabinetTypeIndex, value);
        }
    }

    /**
     * Uses the same null-first integer read as the other numeric fields. For a stored 300 the
     * caller receives Integer 300.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$landAreaInMeters() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.landAreaInMetersIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.landAreaInMetersIndex);
    }

    /**
     * Stores the value as it is, with no unit conversion. A later read returns exactly the int
     * written here.
     */
    public void realmSet$landAreaInMeters(Integer value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.landAreaInMetersIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.landAreaInMetersIndex, (long) value);
        }
    }

    /**
     * Reads mainDimension with the same isNull-then-getLong sequence. Swapping the two steps would
     * make an empty cell fail or read as a number instead of null.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$mainDimension() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.mainDimensionIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.mainDimensionIndex);
    }

    /**
     * A null argument empties the cell. Only a non-null Integer is unboxed and written with
     * setLong.
     */
    public void realmSet$mainDimension(Integer value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mainDimensionIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.mainDimensionIndex, (long) value);
        }
    }

    /**
     * Boolean fields have three states: null for an empty cell, otherwise true or false from
     * getBoolean. The (boolean) cast does nothing to the primitive result before it is boxed.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$mapInstruction() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.mapInstructionIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.mapInstructionIndex);
    }

    /**
     * (boolean) value unboxes the Boolean. It runs only on the non-null branch, so unboxing cannot
     * throw NullPointerException here.
     */
    public void realmSet$mapInstruction(Boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mapInstructionIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.mapInstructionIndex, (boolean) value);
        }
    }

    /**
     * A stored 3 returns Integer 3. Callers that need a primitive must handle the null returned
     * for an empty cell.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$numberOfBedroom() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.numberOfBedroomIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.numberOfBedroomIndex);
    }

    /**
     * Writing 0 stores a real zero that reads back as 0. Only a null argument leaves the cell
     * empty.
     */
    public void realmSet$numberOfBedroom(Integer value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.numberOfBedroomIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.numberOfBedroomIndex, (long) value);
        }
    }

    /**
     * Follows the integer read pattern. The value is narrowed from the stored long, and
     * setter-written values always fit in an int.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$numberOfFloors() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.numberOfFloorsIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.numberOfFloorsIndex);
    }

    /**
     * null and non-null take separate row calls, setNull and setLong, so the cell never holds a
     * stale value after either path.
     */
    public void realmSet$numberOfFloors(Integer value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.numberOfFloorsIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.numberOfFloorsIndex, (long) value);
        }
    }

    /**
     * Returns null for an empty cell and otherwise the stored count as an Integer, for example 2
     * for a stored 2.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$numberOfParkings() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.numberOfParkingsIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.numberOfParkingsIndex);
    }

    /**
     * Widens the Integer to long before storing. There is no check that the value is non-negative.
     */
    public void realmSet$numberOfParkings(Integer value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.numberOfParkingsIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.numberOfParkingsIndex, (long) value);
        }
    }

    /**
     * numberOfPhone is kept as an integer column. The read narrows the long to int the same way as
     * the other integer fields.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$numberOfPhone() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.numberOfPhoneIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.numberOfPhoneIndex);
    }

    /**
     * The cell is cleared on null and set with setLong otherwise, mirroring
     * realmGet$numberOfPhone's two read outcomes.
     */
    public void realmSet$numberOfPhone(Integer value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.numberOfPhoneIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.numberOfPhoneIndex, (long) value);
        }
    }

    /**
     * Same null-first integer read. A cell that was cleared with
     * realmSet$numberOfUnitsInFloors(null) returns null here.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$numberOfUnitsInFloors() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.numberOfUnitsInFloorsIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.numberOfUnitsInFloorsIndex);
    }

    /**
     * Writes to the column resolved for numberOfUnitsInFloors. The value is stored as a long and
     * read back as an int.
     */
    public void realmSet$numberOfUnitsInFloors(Integer value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.numberOfUnitsInFloorsIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.numberOfUnitsInFloorsIndex, (long) value);
        }
    }

    /**
     * Returns null, true or false. Callers testing it in an if statement must handle null first,
     * or unboxing throws NullPointerException.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$officeSetting() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.officeSettingIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.officeSettingIndex);
    }

    /**
     * Only a non-null Boolean is unboxed and written with setBoolean. Passing null stores an empty
     * cell, not false.
     */
    public void realmSet$officeSetting(Boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.officeSettingIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.officeSettingIndex, (boolean) value);
        }
    }

    /**
     * pathWidth uses the integer read: the isNull test first, then getLong narrowed to int and
     * boxed.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$pathWidth() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.pathWidthIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.pathWidthIndex);
    }

    /**
     * Any int is accepted and widened for storage. The value is not converted or range-checked.
     */
    public void realmSet$pathWidth(Integer value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pathWidthIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.pathWidthIndex, (long) value);
        }
    }

    /**
     * Same three-state Boolean read as mapInstruction and officeSetting. An empty cell returns
     * null rather than false.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$penthouse() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.penthouseIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.penthouseIndex);
    }

    /**
     * false and null are stored differently: false goes through setBoolean, while null goes
     * through setNull and reads back as null.
     */
    public void realmSet$penthouse(Boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.penthouseIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.penthouseIndex, (boolean) value);
        }
    }

    /**
     * revisory is the last column in field order. Its getter follows the same null-first integer
     * read as the others.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$revisory() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.revisoryIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.revisoryIndex);
    }

    /**
     * Ends the accessor pairs. Each of the 22 fields has exactly one getter and one setter, all
     * built on the same index cache.
     */
    public void realmSet$revisory(Integer value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.revisoryIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.revisoryIndex, (long) value);
        }
    }

    /**
     * Creates the table and its 22 columns only when the table does not exist yet. An existing
     * table is returned unchanged and unchecked, so validateTable is what catches a table whose
     * columns differ from these.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_BuildingProfileListResponse")) {
            // The table returned here is given its columns in FIELD_NAMES order, the same order
            // the column info constructor and validateTable use.
            Table table = transaction.getTable("class_BuildingProfileListResponse");
            // The third argument true makes each column nullable, matching the boxed field types
            // and the isColumnNullable checks in validateTable. buildingType gets an INTEGER
            // column even though the field is a Short.
            table.addColumn(RealmFieldType.INTEGER, "areaInMeters", true);
            table.addColumn(RealmFieldType.INTEGER, "buildingAge", true);
            table.addColumn(RealmFieldType.INTEGER, "buildingHeight", true);
            table.addColumn(RealmFieldType.INTEGER, "buildingType", true);
            table.addColumn(RealmFieldType.INTEGER, "densityPercentage", true);
            table.addColumn(RealmFieldType.INTEGER, "floorNumber", true);
            table.addColumn(RealmFieldType.STRING, "floorType", true);
            table.addColumn(RealmFieldType.STRING, "frontageType", true);
            table.addColumn(RealmFieldType.INTEGER, "heatingCooling", true);
            table.addColumn(RealmFieldType.STRING, "kitchenCabinetType", true);
            table.addColumn(RealmFieldType.INTEGER, "landAreaInMeters", true);
            table.addColumn(RealmFieldType.INTEGER, "mainDimension", true);
            table.addColumn(RealmFieldType.BOOLEAN, "mapInstruction", true);
            table.addColumn(RealmFieldType.INTEGER, "numberOfBedroom", true);
            table.addColumn(RealmFieldType.INTEGER, "numberOfFloors", true);
            table.addColumn(RealmFieldType.INTEGER, "numberOfParkings", true);
            table.addColumn(RealmFieldType.INTEGER, "numberOfPhone", true);
            table.addColumn(RealmFieldType.INTEGER, "numberOfUnitsInFloors", true);
            table.addColumn(RealmFieldType.BOOLEAN, "officeSetting", true);
            table.addColumn(RealmFieldType.INTEGER, "pathWidth", true);
            table.addColumn(RealmFieldType.BOOLEAN, "penthouse", true);
            table.addColumn(RealmFieldType.INTEGER, "revisory", true);
            table.setPrimaryKey("");
            return table;
        }
        // Reached only when the table already exists. It is looked up again by the same class_
        // name and returned without adding columns.
        return transaction.getTable("class_BuildingProfileListResponse");
    }

    /**
     * Checks in a fixed order that the table exists, that it has exactly 22 columns, and that each
     * field is present with the expected type and is nullable. The first mismatch throws
     * RealmMigrationNeededException carrying the Realm path, and only a table that passes every
     * check yields its column info.
     */
    public static BuildingProfileListResponseColumnInfo validateTable(ImplicitTransaction transaction) {
        // A missing table is reported before anything is read from it, since the calls below need
        // an existing table.
        if (!transaction.hasTable("class_BuildingProfileListResponse")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The BuildingProfileListResponse class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_BuildingProfileListResponse");
        // The column count is compared before the type map is built, so a table with extra or
        // missing columns is rejected even when all 22 expected names exist. For example, 23
        // columns gives the message "expected 22 but was 23".
        if (table.getColumnCount() != 22) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 22 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Iterating over indices 0 to 21 relies on the count check above, which guarantees exactly
        // 22 columns. Names become keys, so later checks find a column by name whatever its
        // position.
        for (long i = 0; i < 22; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests below need its column
        // indices. Its constructor resolves every field name against this table.
        final BuildingProfileListResponseColumnInfo columnInfo = new BuildingProfileListResponseColumnInfo(transaction.getPath(), table);

        // Each field gets three checks in this order: present by name, stored type, then nullable.
        // The nullable test uses the index from columnInfo rather than the loop position.
        if (!columnTypes.containsKey("areaInMeters")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'areaInMeters' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Uses != on enum constants, which compares identity and works for enums. A missing key
        // has already thrown above, so get cannot return null here.
        if (columnTypes.get("areaInMeters") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'areaInMeters' in existing Realm file.");
        }
        // Rejects a non-nullable column because the Integer field can hold null and this class
        // writes nulls with setNull.
        if (!table.isColumnNullable(columnInfo.areaInMetersIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'areaInMeters' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'areaInMeters' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("buildingAge")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'buildingAge' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("buildingAge") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'buildingAge' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.buildingAgeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'buildingAge' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'buildingAge' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("buildingHeight")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'buildingHeight' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("buildingHeight") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'buildingHeight' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.buildingHeightIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'buildingHeight' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'buildingHeight' or migrate using RealmObjectSchema.setNullable().");
        }
        // buildingType gets the same three checks as the int fields, with the same INTEGER type
        // test.
        if (!columnTypes.containsKey("buildingType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'buildingType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The column must be INTEGER even though the field is a Short. Only the message text names
        // Short.
        if (columnTypes.get("buildingType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Short' for field 'buildingType' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.buildingTypeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'buildingType' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'buildingType' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("floorNumber")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'floorNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("floorNumber") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'floorNumber' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.floorNumberIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'floorNumber' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'floorNumber' or migrate using RealmObjectSchema.setNullable().");
        }
        // String fields are checked for presence first, exactly like the numeric ones.
        if (!columnTypes.containsKey("floorType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'floorType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // floorType must be a STRING column. An INTEGER column with this name fails here even
        // though the name matches.
        if (columnTypes.get("floorType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'floorType' in existing Realm file.");
        }
        // String columns must also be nullable, as initTable creates them. Only the message
        // wording differs from the numeric fields, while the test itself is the same.
        if (!table.isColumnNullable(columnInfo.floorTypeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'floorType' is required. Either set @Required to field 'floorType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("frontageType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'frontageType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("frontageType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'frontageType' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.frontageTypeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'frontageType' is required. Either set @Required to field 'frontageType' or migrate using RealmObjectSchema.setNullable().");
        }
        // heatingCooling is checked as an INTEGER field, in the same position it holds in
        // FIELD_NAMES.
        if (!columnTypes.containsKey("heatingCooling")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'heatingCooling' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("heatingCooling") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'heatingCooling' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.heatingCoolingIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'heatingCooling' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'heatingCooling' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("kitchenCabinetType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'kitchenCabinetType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("kitchenCabinetType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'kitchenCabinetType' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.kitchenCabinetTypeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'kitchenCabinetType' is required. Either set @Required to field 'kitchenCabinetType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("landAreaInMeters")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'landAreaInMeters' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("landAreaInMeters") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'landAreaInMeters' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.landAreaInMetersIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'landAreaInMeters' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'landAreaInMeters' or migrate using RealmObjectSchema.setNullable().");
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
        // mapInstruction is the first Boolean field checked, and its column must exist under this
        // exact name.
        if (!columnTypes.containsKey("mapInstruction")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mapInstruction' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Boolean fields must be stored as BOOLEAN. An INTEGER column of 0 and 1 values is
        // rejected here.
        if (columnTypes.get("mapInstruction") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Boolean' for field 'mapInstruction' in existing Realm file.");
        }
        // A nullable BOOLEAN column is needed for the three-state Boolean getter to return null.
        if (!table.isColumnNullable(columnInfo.mapInstructionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mapInstruction' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'mapInstruction' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("numberOfBedroom")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'numberOfBedroom' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("numberOfBedroom") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'numberOfBedroom' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.numberOfBedroomIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'numberOfBedroom' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'numberOfBedroom' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("numberOfFloors")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'numberOfFloors' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("numberOfFloors") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'numberOfFloors' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.numberOfFloorsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'numberOfFloors' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'numberOfFloors' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("numberOfParkings")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'numberOfParkings' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("numberOfParkings") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'numberOfParkings' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.numberOfParkingsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'numberOfParkings' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'numberOfParkings' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("numberOfPhone")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'numberOfPhone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("numberOfPhone") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'numberOfPhone' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.numberOfPhoneIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'numberOfPhone' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'numberOfPhone' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("numberOfUnitsInFloors")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'numberOfUnitsInFloors' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("numberOfUnitsInFloors") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'numberOfUnitsInFloors' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.numberOfUnitsInFloorsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'numberOfUnitsInFloors' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'numberOfUnitsInFloors' or migrate using RealmObjectSchema.setNullable().");
        }
        // officeSetting gets the same three Boolean checks as mapInstruction and penthouse.
        if (!columnTypes.containsKey("officeSetting")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'officeSetting' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("officeSetting") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Boolean' for field 'officeSetting' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.officeSettingIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'officeSetting' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'officeSetting' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("penthouse")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'penthouse' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("penthouse") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Boolean' for field 'penthouse' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.penthouseIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'penthouse' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'penthouse' or migrate using RealmObjectSchema.setNullable().");
        }
        // revisory is the last field checked. A missing revisory column is therefore found only
        // after all the fields before it have passed.
        if (!columnTypes.containsKey("revisory")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'revisory' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("revisory") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'revisory' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.revisoryIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'revisory' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'revisory' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only after all 66 field checks (22 fields times 3) pass. The column info built
        // earlier is returned for use by this class's proxies.
        return columnInfo;
    }

    /**
     * The internal table name is the class name prefixed with class_, the same literal used in
     * initTable and validateTable.
     */
    public static String getTableName() {
        return "class_BuildingProfileListResponse";
    }

    /**
     * Returns the shared unmodifiable list, not a copy. The same instance comes back on every
     * call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new row with realm.createObject, then copies each recognised key into it. Absent
     * keys leave a column as created, an explicit JSON null clears it, and other values are read
     * with the typed getter. Keys not in the field list are ignored.
     */
    @SuppressWarnings("cast")
    public static BuildingProfileListResponse createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The row is created before any key is read. If a JSONException is thrown for a bad value,
        // it is thrown after the row exists, with the fields before the failing key already set.
        BuildingProfileListResponse obj = realm.createObject(BuildingProfileListResponse.class);
        // has() and isNull() are separate tests: {"areaInMeters":null} clears the column, while an
        // object without the key leaves it as created.
        if (json.has("areaInMeters")) {
            if (json.isNull("areaInMeters")) {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$areaInMeters(null);
            } else {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$areaInMeters((int) json.getInt("areaInMeters"));
            }
        }
        // getInt throws JSONException when a value cannot be read as an int. That ends the whole
        // method and reaches the caller through the throws clause.
        if (json.has("buildingAge")) {
            if (json.isNull("buildingAge")) {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$buildingAge(null);
            } else {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$buildingAge((int) json.getInt("buildingAge"));
            }
        }
        // Each key is handled on its own, so the order of keys in the JSON object does not change
        // the result.
        if (json.has("buildingHeight")) {
            if (json.isNull("buildingHeight")) {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$buildingHeight(null);
            } else {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$buildingHeight((int) json.getInt("buildingHeight"));
            }
        }
        // The int from getInt is narrowed to short before boxing. 7 stays 7, while 70000 becomes
        // 4464.
        if (json.has("buildingType")) {
            if (json.isNull("buildingType")) {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$buildingType(null);
            } else {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$buildingType((short) json.getInt("buildingType"));
            }
        }
        // densityPercentage is copied as an int with no range check, the same as the other integer
        // keys.
        if (json.has("densityPercentage")) {
            if (json.isNull("densityPercentage")) {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$densityPercentage(null);
            } else {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$densityPercentage((int) json.getInt("densityPercentage"));
            }
        }
        if (json.has("floorNumber")) {
            if (json.isNull("floorNumber")) {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$floorNumber(null);
            } else {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$floorNumber((int) json.getInt("floorNumber"));
            }
        }
        // The isNull test comes before getString, so a JSON null becomes setNull rather than being
        // read as a string value.
        if (json.has("floorType")) {
            if (json.isNull("floorType")) {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$floorType(null);
            } else {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$floorType((String) json.getString("floorType"));
            }
        }
        // Any non-null value under frontageType is read with getString and stored through the
        // string setter.
        if (json.has("frontageType")) {
            if (json.isNull("frontageType")) {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$frontageType(null);
            } else {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$frontageType((String) json.getString("frontageType"));
            }
        }
        // heatingCooling follows the integer path: null clears the column, and any other value
        // must be readable by getInt.
        if (json.has("heatingCooling")) {
            if (json.isNull("heatingCooling")) {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$heatingCooling(null);
            } else {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$heatingCooling((int) json.getInt("heatingCooling"));
            }
        }
        // kitchenCabinetType takes the same string path as floorType and frontageType.
        if (json.has("kitchenCabinetType")) {
            if (json.isNull("kitchenCabinetType")) {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$kitchenCabinetType(null);
            } else {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$kitchenCabinetType((String) json.getString("kitchenCabinetType"));
            }
        }
        // landAreaInMeters is read with getInt. A value getInt cannot read as an int stops the
        // method with JSONException.
        if (json.has("landAreaInMeters")) {
            if (json.isNull("landAreaInMeters")) {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$landAreaInMeters(null);
            } else {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$landAreaInMeters((int) json.getInt("landAreaInMeters"));
            }
        }
        if (json.has("mainDimension")) {
            if (json.isNull("mainDimension")) {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$mainDimension(null);
            } else {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$mainDimension((int) json.getInt("mainDimension"));
            }
        }
        // Boolean fields are read with getBoolean. A value it cannot read as a boolean throws
        // JSONException.
        if (json.has("mapInstruction")) {
            if (json.isNull("mapInstruction")) {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$mapInstruction(null);
            } else {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$mapInstruction((boolean) json.getBoolean("mapInstruction"));
            }
        }
        // numberOfBedroom is set only when the key is present, so an update that omits it leaves
        // the new row's column untouched.
        if (json.has("numberOfBedroom")) {
            if (json.isNull("numberOfBedroom")) {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$numberOfBedroom(null);
            } else {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$numberOfBedroom((int) json.getInt("numberOfBedroom"));
            }
        }
        if (json.has("numberOfFloors")) {
            if (json.isNull("numberOfFloors")) {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$numberOfFloors(null);
            } else {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$numberOfFloors((int) json.getInt("numberOfFloors"));
            }
        }
        if (json.has("numberOfParkings")) {
            if (json.isNull("numberOfParkings")) {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$numberOfParkings(null);
            } else {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$numberOfParkings((int) json.getInt("numberOfParkings"));
            }
        }
        // numberOfPhone is read with getInt like the other counts, so it must be a JSON value
        // getInt accepts.
        if (json.has("numberOfPhone")) {
            if (json.isNull("numberOfPhone")) {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$numberOfPhone(null);
            } else {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$numberOfPhone((int) json.getInt("numberOfPhone"));
            }
        }
        if (json.has("numberOfUnitsInFloors")) {
            if (json.isNull("numberOfUnitsInFloors")) {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$numberOfUnitsInFloors(null);
            } else {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$numberOfUnitsInFloors((int) json.getInt("numberOfUnitsInFloors"));
            }
        }
        // officeSetting takes the Boolean path: null clears the column, and true or false is
        // stored with setBoolean.
        if (json.has("officeSetting")) {
            if (json.isNull("officeSetting")) {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$officeSetting(null);
            } else {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$officeSetting((boolean) json.getBoolean("officeSetting"));
            }
        }
        if (json.has("pathWidth")) {
            if (json.isNull("pathWidth")) {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$pathWidth(null);
            } else {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$pathWidth((int) json.getInt("pathWidth"));
            }
        }
        // penthouse is handled exactly like officeSetting and mapInstruction.
        if (json.has("penthouse")) {
            if (json.isNull("penthouse")) {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$penthouse(null);
            } else {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$penthouse((boolean) json.getBoolean("penthouse"));
            }
        }
        // revisory is the last key checked, but since each key is tested independently its
        // position in the JSON does not matter.
        if (json.has("revisory")) {
            if (json.isNull("revisory")) {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$revisory(null);
            } else {
                ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$revisory((int) json.getInt("revisory"));
            }
        }
        // Returns the managed object created by createObject, not the input JSON or a detached
        // copy.
        return obj;
    }

    /**
     * Reads one JSON object token by token from the reader, which must be positioned at its
     * opening brace. For each name it sets the matching field, clears it on JSON null, or skips
     * the value when the name is unknown. Like the JSONObject variant, it always starts from a new
     * row.
     */
    @SuppressWarnings("cast")
    public static BuildingProfileListResponse createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row exists before the reader is touched, so an exception from the reader leaves a
        // row holding only the fields read so far.
        BuildingProfileListResponse obj = realm.createObject(BuildingProfileListResponse.class);
        // beginObject throws IllegalStateException if the next token is not the start of an
        // object.
        reader.beginObject();
        // hasNext turns false at the closing brace, which ends the loop. A name that appears twice
        // is applied each time, so its last value wins.
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Names are matched with equals, which is case-sensitive, so "AreaInMeters" falls
            // through to the skip branch.
            if (name.equals("areaInMeters")) {
                // peek is needed because nextInt cannot consume a JSON null. skipValue consumes
                // the null token so that the next nextName sees the following key.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$areaInMeters(null);
                } else {
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$areaInMeters((int) reader.nextInt());
                }
            } else if (name.equals("buildingAge")) {
                // nextInt throws NumberFormatException for a number that does not fit an int or
                // has a fractional part, leaving the reader partway through the object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$buildingAge(null);
                } else {
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$buildingAge((int) reader.nextInt());
                }
            } else if (name.equals("buildingHeight")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$buildingHeight(null);
                } else {
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$buildingHeight((int) reader.nextInt());
                }
            } else if (name.equals("buildingType")) {
                // reader.nextInt() is narrowed to short, so 70000 in the stream is stored as 4464,
                // the same as in the JSONObject variant.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$buildingType(null);
                } else {
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$buildingType((short) reader.nextInt());
                }
            } else if (name.equals("densityPercentage")) {
                // densityPercentage is read with nextInt, with no range check.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$densityPercentage(null);
                } else {
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$densityPercentage((int) reader.nextInt());
                }
            } else if (name.equals("floorNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$floorNumber(null);
                } else {
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$floorNumber((int) reader.nextInt());
                }
            } else if (name.equals("floorType")) {
                // nextString also accepts a number token and returns its text, so 5 in the stream
                // would be stored as the string "5".
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$floorType(null);
                } else {
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$floorType((String) reader.nextString());
                }
            } else if (name.equals("frontageType")) {
                // frontageType takes the same path as floorType: a null token is skipped and
                // cleared, and anything else goes through nextString.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$frontageType(null);
                } else {
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$frontageType((String) reader.nextString());
                }
            } else if (name.equals("heatingCooling")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$heatingCooling(null);
                } else {
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$heatingCooling((int) reader.nextInt());
                }
            } else if (name.equals("kitchenCabinetType")) {
                // kitchenCabinetType is read with nextString, so a number token is stored as its
                // text here too.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$kitchenCabinetType(null);
                } else {
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$kitchenCabinetType((String) reader.nextString());
                }
            } else if (name.equals("landAreaInMeters")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$landAreaInMeters(null);
                } else {
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$landAreaInMeters((int) reader.nextInt());
                }
            } else if (name.equals("mainDimension")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$mainDimension(null);
                } else {
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$mainDimension((int) reader.nextInt());
                }
            } else if (name.equals("mapInstruction")) {
                // nextBoolean accepts only a true or false token and throws IllegalStateException
                // for anything else, such as a string "true".
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$mapInstruction(null);
                } else {
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$mapInstruction((boolean) reader.nextBoolean());
                }
            } else if (name.equals("numberOfBedroom")) {
                // numberOfBedroom follows the integer branch shape: peek for null, skipValue, then
                // nextInt otherwise.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$numberOfBedroom(null);
                } else {
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$numberOfBedroom((int) reader.nextInt());
                }
            } else if (name.equals("numberOfFloors")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$numberOfFloors(null);
                } else {
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$numberOfFloors((int) reader.nextInt());
                }
            } else if (name.equals("numberOfParkings")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$numberOfParkings(null);
                } else {
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$numberOfParkings((int) reader.nextInt());
                }
            } else if (name.equals("numberOfPhone")) {
                // numberOfPhone is read with nextInt, so a quoted value in the stream must still
                // parse as an int.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$numberOfPhone(null);
                } else {
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$numberOfPhone((int) reader.nextInt());
                }
            } else if (name.equals("numberOfUnitsInFloors")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$numberOfUnitsInFloors(null);
                } else {
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$numberOfUnitsInFloors((int) reader.nextInt());
                }
            } else if (name.equals("officeSetting")) {
                // officeSetting uses the same Boolean branch as mapInstruction.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$officeSetting(null);
                } else {
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$officeSetting((boolean) reader.nextBoolean());
                }
            } else if (name.equals("pathWidth")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$pathWidth(null);
                } else {
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$pathWidth((int) reader.nextInt());
                }
            } else if (name.equals("penthouse")) {
                // penthouse is read with nextBoolean after the null check, like the other Boolean
                // fields.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$penthouse(null);
                } else {
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$penthouse((boolean) reader.nextBoolean());
                }
            } else if (name.equals("revisory")) {
                // revisory is the last named branch. Any name not matched up to here falls into
                // the skip branch below.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$revisory(null);
                } else {
                    ((BuildingProfileListResponseRealmProxyInterface) obj).realmSet$revisory((int) reader.nextInt());
                }
            } else {
                // A value under an unknown name is skipped whole, including any nested object or
                // array, so the reader stays aligned at the next name.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace, leaving the caller's reader positioned after this
        // object.
        reader.endObject();
        // Returns the managed object created at the start of the method.
        return obj;
    }

    /**
     * Decides among three outcomes: refusing an object managed on another thread, returning an
     * object already in this Realm file unchanged, or copying it into a new row.
     */
    public static BuildingProfileListResponse copyOrUpdate(Realm realm, BuildingProfileListResponse object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Compares the threadId of the two Realm instances. Plain model instances are not
        // RealmObjectProxy, and a proxy whose state has no Realm passes as well, so both go on to
        // the next test.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object managed by a Realm with the same path is returned itself, with no new row. An
        // object from a different path falls through to copy.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // Everything else, including plain unmanaged objects, is copied into a new row, with
        // update passed on to copy.
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row and copies all 22 values from newObject through the proxy interface
     * getters, so newObject may be either a plain model instance or a managed proxy.
     */
    public static BuildingProfileListResponse copy(Realm realm, BuildingProfileListResponse newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        BuildingProfileListResponse realmObject = realm.createObject(BuildingProfileListResponse.class);
        // The source is mapped to the new row before any field is copied, so the cache already
        // holds the mapping while the copy is in progress. Another put for the same source would
        // replace it.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((BuildingProfileListResponseRealmProxyInterface) realmObject).realmSet$areaInMeters(((BuildingProfileListResponseRealmProxyInterface) newObject).realmGet$areaInMeters());
        ((BuildingProfileListResponseRealmProxyInterface) realmObject).realmSet$buildingAge(((BuildingProfileListResponseRealmProxyInterface) newObject).realmGet$buildingAge());
        ((BuildingProfileListResponseRealmProxyInterface) realmObject).realmSet$buildingHeight(((BuildingProfileListResponseRealmProxyInterface) newObject).realmGet$buildingHeight());
        ((BuildingProfileListResponseRealmProxyInterface) realmObject).realmSet$buildingType(((BuildingProfileListResponseRealmProxyInterface) newObject).realmGet$buildingType());
        ((BuildingProfileListResponseRealmProxyInterface) realmObject).realmSet$densityPercentage(((BuildingProfileListResponseRealmProxyInterface) newObject).realmGet$densityPercentage());
        ((BuildingProfileListResponseRealmProxyInterface) realmObject).realmSet$floorNumber(((BuildingProfileListResponseRealmProxyInterface) newObject).realmGet$floorNumber());
        ((BuildingProfileListResponseRealmProxyInterface) realmObject).realmSet$floorType(((BuildingProfileListResponseRealmProxyInterface) newObject).realmGet$floorType());
        ((BuildingProfileListResponseRealmProxyInterface) realmObject).realmSet$frontageType(((BuildingProfileListResponseRealmProxyInterface) newObject).realmGet$frontageType());
        ((BuildingProfileListResponseRealmProxyInterface) realmObject).realmSet$heatingCooling(((BuildingProfileListResponseRealmProxyInterface) newObject).realmGet$heatingCooling());
        ((BuildingProfileListResponseRealmProxyInterface) realmObject).realmSet$kitchenCabinetType(((BuildingProfileListResponseRealmProxyInterface) newObject).realmGet$kitchenCabinetType());
        ((BuildingProfileListResponseRealmProxyInterface) realmObject).realmSet$landAreaInMeters(((BuildingProfileListResponseRealmProxyInterface) newObject).realmGet$landAreaInMeters());
        ((BuildingProfileListResponseRealmProxyInterface) realmObject).realmSet$mainDimension(((BuildingProfileListResponseRealmProxyInterface) newObject).realmGet$mainDimension());
        ((BuildingProfileListResponseRealmProxyInterface) realmObject).realmSet$mapInstruction(((BuildingProfileListResponseRealmProxyInterface) newObject).realmGet$mapInstruction());
        ((BuildingProfileListResponseRealmProxyInterface) realmObject).realmSet$numberOfBedroom(((BuildingProfileListResponseRealmProxyInterface) newObject).realmGet$numberOfBedroom());
        ((BuildingProfileListResponseRealmProxyInterface) realmObject).realmSet$numberOfFloors(((BuildingProfileListResponseRealmProxyInterface) newObject).realmGet$numberOfFloors());
        ((BuildingProfileListResponseRealmProxyInterface) realmObject).realmSet$numberOfParkings(((BuildingProfileListResponseRealmProxyInterface) newObject).realmGet$numberOfParkings());
        ((BuildingProfileListResponseRealmProxyInterface) realmObject).realmSet$numberOfPhone(((BuildingProfileListResponseRealmProxyInterface) newObject).realmGet$numberOfPhone());
        ((BuildingProfileListResponseRealmProxyInterface) realmObject).realmSet$numberOfUnitsInFloors(((BuildingProfileListResponseRealmProxyInterface) newObject).realmGet$numberOfUnitsInFloors());
        ((BuildingProfileListResponseRealmProxyInterface) realmObject).realmSet$officeSetting(((BuildingProfileListResponseRealmProxyInterface) newObject).realmGet$officeSetting());
        ((BuildingProfileListResponseRealmProxyInterface) realmObject).realmSet$pathWidth(((BuildingProfileListResponseRealmProxyInterface) newObject).realmGet$pathWidth());
        ((BuildingProfileListResponseRealmProxyInterface) realmObject).realmSet$penthouse(((BuildingProfileListResponseRealmProxyInterface) newObject).realmGet$penthouse());
        ((BuildingProfileListResponseRealmProxyInterface) realmObject).realmSet$revisory(((BuildingProfileListResponseRealmProxyInterface) newObject).realmGet$revisory());
        // Returns the new managed object. The source object is left unchanged.
        return realmObject;
    }

    /**
     * Builds an unmanaged BuildingProfileListResponse holding the current values of a managed one.
     * cache makes sure each source object gets one instance, and the depth values limit how deep
     * the copy goes.
     */
    public static BuildingProfileListResponse createDetachedCopy(BuildingProfileListResponse realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past maxDepth or when there is no source. For example, with maxDepth 0 a
        // call at depth 0 copies, while a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        BuildingProfileListResponse standaloneObject;
        // Suppose an entry is cached with minDepth 2. A call at depth 3 returns the cached object
        // unchanged, while a call at depth 1 takes the else branch, lowers minDepth to 1 and
        // refills that same instance.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (BuildingProfileListResponse)cachedObject.object;
            } else {
                standaloneObject = (BuildingProfileListResponse)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // The new object is a plain model instance, not a proxy. Its setters are reached
            // through the interface cast below, which requires the model class to implement that
            // interface.
            standaloneObject = new BuildingProfileListResponse();
            // Registered before the fields are filled, with the depth of this visit as its
            // starting minDepth.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        ((BuildingProfileListResponseRealmProxyInterface) standaloneObject).realmSet$areaInMeters(((BuildingProfileListResponseRealmProxyInterface) realmObject).realmGet$areaInMeters());
        ((BuildingProfileListResponseRealmProxyInterface) standaloneObject).realmSet$buildingAge(((BuildingProfileListResponseRealmProxyInterface) realmObject).realmGet$buildingAge());
        ((BuildingProfileListResponseRealmProxyInterface) standaloneObject).realmSet$buildingHeight(((BuildingProfileListResponseRealmProxyInterface) realmObject).realmGet$buildingHeight());
        ((BuildingProfileListResponseRealmProxyInterface) standaloneObject).realmSet$buildingType(((BuildingProfileListResponseRealmProxyInterface) realmObject).realmGet$buildingType());
        ((BuildingProfileListResponseRealmProxyInterface) standaloneObject).realmSet$densityPercentage(((BuildingProfileListResponseRealmProxyInterface) realmObject).realmGet$densityPercentage());
        ((BuildingProfileListResponseRealmProxyInterface) standaloneObject).realmSet$floorNumber(((BuildingProfileListResponseRealmProxyInterface) realmObject).realmGet$floorNumber());
        ((BuildingProfileListResponseRealmProxyInterface) standaloneObject).realmSet$floorType(((BuildingProfileListResponseRealmProxyInterface) realmObject).realmGet$floorType());
        ((BuildingProfileListResponseRealmProxyInterface) standaloneObject).realmSet$frontageType(((BuildingProfileListResponseRealmProxyInterface) realmObject).realmGet$frontageType());
        ((BuildingProfileListResponseRealmProxyInterface) standaloneObject).realmSet$heatingCooling(((BuildingProfileListResponseRealmProxyInterface) realmObject).realmGet$heatingCooling());
        ((BuildingProfileListResponseRealmProxyInterface) standaloneObject).realmSet$kitchenCabinetType(((BuildingProfileListResponseRealmProxyInterface) realmObject).realmGet$kitchenCabinetType());
        ((BuildingProfileListResponseRealmProxyInterface) standaloneObject).realmSet$landAreaInMeters(((BuildingProfileListResponseRealmProxyInterface) realmObject).realmGet$landAreaInMeters());
        ((BuildingProfileListResponseRealmProxyInterface) standaloneObject).realmSet$mainDimension(((BuildingProfileListResponseRealmProxyInterface) realmObject).realmGet$mainDimension());
        ((BuildingProfileListResponseRealmProxyInterface) standaloneObject).realmSet$mapInstruction(((BuildingProfileListResponseRealmProxyInterface) realmObject).realmGet$mapInstruction());
        ((BuildingProfileListResponseRealmProxyInterface) standaloneObject).realmSet$numberOfBedroom(((BuildingProfileListResponseRealmProxyInterface) realmObject).realmGet$numberOfBedroom());
        ((BuildingProfileListResponseRealmProxyInterface) standaloneObject).realmSet$numberOfFloors(((BuildingProfileListResponseRealmProxyInterface) realmObject).realmGet$numberOfFloors());
        ((BuildingProfileListResponseRealmProxyInterface) standaloneObject).realmSet$numberOfParkings(((BuildingProfileListResponseRealmProxyInterface) realmObject).realmGet$numberOfParkings());
        ((BuildingProfileListResponseRealmProxyInterface) standaloneObject).realmSet$numberOfPhone(((BuildingProfileListResponseRealmProxyInterface) realmObject).realmGet$numberOfPhone());
        ((BuildingProfileListResponseRealmProxyInterface) standaloneObject).realmSet$numberOfUnitsInFloors(((BuildingProfileListResponseRealmProxyInterface) realmObject).realmGet$numberOfUnitsInFloors());
        ((BuildingProfileListResponseRealmProxyInterface) standaloneObject).realmSet$officeSetting(((BuildingProfileListResponseRealmProxyInterface) realmObject).realmGet$officeSetting());
        ((BuildingProfileListResponseRealmProxyInterface) standaloneObject).realmSet$pathWidth(((BuildingProfileListResponseRealmProxyInterface) realmObject).realmGet$pathWidth());
        ((BuildingProfileListResponseRealmProxyInterface) standaloneObject).realmSet$penthouse(((BuildingProfileListResponseRealmProxyInterface) realmObject).realmGet$penthouse());
        ((BuildingProfileListResponseRealmProxyInterface) standaloneObject).realmSet$revisory(((BuildingProfileListResponseRealmProxyInterface) realmObject).realmGet$revisory());
        // Returned whether it was just created or refilled, so every visit to the same source
        // through this cache yields the same instance.
        return standaloneObject;
    }

    /**
     * Lists every field as {name:value} inside brackets, for example "BuildingProfileListResponse
     * = [{areaInMeters:120},{buildingAge:null},...]". Empty cells print as null.
     */
    @Override
    public String toString() {
        // Returns fixed text for an object that RealmObject.isValid rejects, before any getter
        // runs and calls checkIfValid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The prefix has no trailing space after the bracket, and fields follow in FIELD_NAMES
        // order.
        StringBuilder stringBuilder = new StringBuilder("BuildingProfileListResponse = [");
        stringBuilder.append("{areaInMeters:");
        // Each getter is called twice, once for the null test and once for the value, so every
        // field is read from the row twice.
        stringBuilder.append(realmGet$areaInMeters() != null ? realmGet$areaInMeters() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{buildingAge:");
        stringBuilder.append(realmGet$buildingAge() != null ? realmGet$buildingAge() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{buildingHeight:");
        stringBuilder.append(realmGet$buildingHeight() != null ? realmGet$buildingHeight() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{buildingType:");
        stringBuilder.append(realmGet$buildingType() != null ? realmGet$buildingType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{densityPercentage:");
        stringBuilder.append(realmGet$densityPercentage() != null ? realmGet$densityPercentage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{floorNumber:");
        stringBuilder.append(realmGet$floorNumber() != null ? realmGet$floorNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{floorType:");
        stringBuilder.append(realmGet$floorType() != null ? realmGet$floorType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{frontageType:");
        stringBuilder.append(realmGet$frontageType() != null ? realmGet$frontageType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{heatingCooling:");
        stringBuilder.append(realmGet$heatingCooling() != null ? realmGet$heatingCooling() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kitchenCabinetType:");
        stringBuilder.append(realmGet$kitchenCabinetType() != null ? realmGet$kitchenCabinetType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{landAreaInMeters:");
        stringBuilder.append(realmGet$landAreaInMeters() != null ? realmGet$landAreaInMeters() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mainDimension:");
        stringBuilder.append(realmGet$mainDimension() != null ? realmGet$mainDimension() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mapInstruction:");
        // Boolean values print as true or false, and an empty cell prints as null.
        stringBuilder.append(realmGet$mapInstruction() != null ? realmGet$mapInstruction() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numberOfBedroom:");
        stringBuilder.append(realmGet$numberOfBedroom() != null ? realmGet$numberOfBedroom() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numberOfFloors:");
        stringBuilder.append(realmGet$numberOfFloors() != null ? realmGet$numberOfFloors() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numberOfParkings:");
        stringBuilder.append(realmGet$numberOfParkings() != null ? realmGet$numberOfParkings() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numberOfPhone:");
        stringBuilder.append(realmGet$numberOfPhone() != null ? realmGet$numberOfPhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numberOfUnitsInFloors:");
        stringBuilder.append(realmGet$numberOfUnitsInFloors() != null ? realmGet$numberOfUnitsInFloors() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{officeSetting:");
        stringBuilder.append(realmGet$officeSetting() != null ? realmGet$officeSetting() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pathWidth:");
        stringBuilder.append(realmGet$pathWidth() != null ? realmGet$pathWidth() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{penthouse:");
        stringBuilder.append(realmGet$penthouse() != null ? realmGet$penthouse() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revisory:");
        stringBuilder.append(realmGet$revisory() != null ? realmGet$revisory() : "null");
        stringBuilder.append("}");
        // The closing bracket follows the last field with no trailing comma, because the comma is
        // written only between fields.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this proxy's ProxyState. copyOrUpdate reads the Realm from it to choose between
     * refusing, reusing and copying an object.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity here is the Realm path, the table name and the row index, not the field values. Two
     * proxies on the same row therefore hash alike, and changing a field does not change the hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Uses the usual multiply-by-31-and-add scheme starting from 17. A null path or table name
        // contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR with its upper half. Index 5 gives 5, while
        // index 4294967297 (2^32 + 1) XOR 1 gives 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row: same Realm path, same table name and
     * same row index, checked in that order. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requiring the same class means a plain BuildingProfileListResponse is never equal to a
        // proxy. null is rejected before the cast below.
        if (o == null || getClass() != o.getClass()) return false;

        BuildingProfileListResponseRealmProxy aBuildingProfileListResponse = (BuildingProfileListResponseRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aBuildingProfileListResponse.proxyState.getRealm$realm().getPath();
        // This comparison tolerates nulls: two null paths count as equal, while one null and one
        // non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aBuildingProfileListResponse.proxyState.getRow$realm().getTable().getName();
        // Table names are compared the same null-tolerant way as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, as primitive longs, so this is a plain numeric
        // comparison.
        if (proxyState.getRow$realm().getIndex() != aBuildingProfileListResponse.proxyState.getRow$realm().getIndex()) return false;

        // Reached only when path, table name and row index all match, which keeps equals
        // consistent with hashCode because both use the same three values.
        return true;
    }

}
