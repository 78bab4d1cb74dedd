/*
 * Maps the FileListResponse model onto a Realm table named class_FileListResponse, and moves its
 * data between that table, JSON input and plain Java objects. The nested column-info class finds
 * each field's column index once. The realmGet$ and realmSet$ accessors then read and write the
 * current row through proxyState using those indices. initTable creates the table, and any linked
 * tables it needs, with 23 nullable columns; validateTable checks an existing table's columns and
 * returns the column info the constructor must be given. Rows are filled from a JSONObject, a
 * streaming JsonReader or a standalone object, and createDetachedCopy turns a row back into plain
 * objects down to a depth limit.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model class, so code written against FileListResponse reaches this proxy's realmGet$
 * and realmSet$ methods, which go to a Realm row. Apart from the column info and proxy state, the
 * only instance data are three list wrappers, built lazily. Identity for equals and hashCode comes
 * from the row, not from field values.
 */
public class FileListResponseRealmProxy extends ir.dalrebex.user.models.database.FileListResponse
        implements RealmObjectProxy, FileListResponseRealmProxyInterface {
    /**
     * Holds one column index per persisted field, each found by name in the table when the object
     * is built. Accessors therefore use a stored long and never search for a column by name while
     * running. The same indices are also handed to the ColumnInfo base as a name-to-index map.
     */
    static final class FileListResponseColumnInfo extends ColumnInfo {

        /**
         * Every index is final and describes the table as it was when this object was built.
         * Nothing here refreshes it, so a table whose columns change needs a new
         * FileListResponseColumnInfo, such as the one validateTable returns.
         */
        public final long idIndex;
        public final long advertisementDateIndex;
        public final long fileTypeIndex;
        public final long dealTypeIndex;
        public final long pricePerMeterOrRentIndex;
        public final long totalPriceOrMortgageIndex;
        /**
         * regionsIndex, facilitiesIndex and photosIndex name link-list columns. agentIndex,
         * buildingProfileIndex and landProfileIndex name single-link columns. The other seventeen
         * indices name scalar columns of string, integer or boolean type.
         */
        public final long regionsIndex;
        public final long agentIndex;
        public final long buildingProfileIndex;
        public final long landProfileIndex;
        public final long directionIndex;
        public final long preSaleIndex;
        public final long residentialStatusIndex;
        public final long titleDeedTypeIndex;
        public final long partnershipInConstructionIndex;
        public final long partnershipInConstructionPercentageIndex;
        public final long facilitiesIndex;
        public final long photosIndex;
        public final long descriptionIndex;
        public final long advertDescriptionIndex;
        public final long heartIndex;
        public final long originalFileUuidIndex;
        public final long hasRequestIndex;

        /**
         * Each getValidColumnIndex call receives the Realm path, the table, the class name and one
         * field name. Each result is stored twice: in a final field used by the accessors, and in
         * the map given to setIndicesMap.
         */
        FileListResponseColumnInfo(String path, Table table) {
            // Capacity 23 matches the number of entries put below. HashMap rounds 23 up to 32
            // buckets with a resize threshold of 32 × 0.75 = 24, so the 23 entries fit without a
            // resize.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(23);
            // These field-name strings must match, letter for letter, the column names that
            // initTable adds and the entries in FIELD_NAMES. Renaming a field means changing all
            // three places.
            this.idIndex = getValidColumnIndex(path, table, "FileListResponse", "id");
            indicesMap.put("id", this.idIndex);

            this.advertisementDateIndex = getValidColumnIndex(path, table, "FileListResponse", "advertisementDate");
            indicesMap.put("advertisementDate", this.advertisementDateIndex);

            this.fileTypeIndex = getValidColumnIndex(path, table, "FileListResponse", "fileType");
            indicesMap.put("fileType", this.fileTypeIndex);

            this.dealTypeIndex = getValidColumnIndex(path, table, "FileListResponse", "dealType");
            indicesMap.put("dealType", this.dealTypeIndex);

            this.pricePerMeterOrRentIndex = getValidColumnIndex(path, table, "FileListResponse", "pricePerMeterOrRent");
            indicesMap.put("pricePerMeterOrRent", this.pricePerMeterOrRentIndex);

            this.totalPriceOrMortgageIndex = getValidColumnIndex(path, table, "FileListResponse", "totalPriceOrMortgage");
            indicesMap.put("totalPriceOrMortgage", this.totalPriceOrMortgageIndex);

            this.regionsIndex = getValidColumnIndex(path, table, "FileListResponse", "regions");
            indicesMap.put("regions", this.regionsIndex);

            this.agentIndex = getValidColumnIndex(path, table, "FileListResponse", "agent");
            indicesMap.put("agent", this.agentIndex);

            this.buildingProfileIndex = getValidColumnIndex(path, table, "FileListResponse", "buildingProfile");
            indicesMap.put("buildingProfile", this.buildingProfileIndex);

            this.landProfileIndex = getValidColumnIndex(path, table, "FileListResponse", "landProfile");
            indicesMap.put("landProfile", this.landProfileIndex);

            this.directionIndex = getValidColumnIndex(path, table, "FileListResponse", "direction");
            indicesMap.put("direction", this.directionIndex);

            this.preSaleIndex = getValidColumnIndex(path, table, "FileListResponse", "preSale");
            indicesMap.put("preSale", this.preSaleIndex);

            this.residentialStatusIndex = getValidColumnIndex(path, table, "FileListResponse", "residentialStatus");
            indicesMap.put("residentialStatus", this.residentialStatusIndex);

            this.titleDeedTypeIndex = getValidColumnIndex(path, table, "FileListResponse", "titleDeedType");
            indicesMap.put("titleDeedType", this.titleDeedTypeIndex);

            this.partnershipInConstructionIndex = getValidColumnIndex(path, table, "FileListResponse", "partnershipInConstruction");
            indicesMap.put("partnershipInConstruction", this.partnershipInConstructionIndex);

            this.partnershipInConstructionPercentageIndex = getValidColumnIndex(path, table, "FileListResponse", "partnershipInConstructionPercentage");
            indicesMap.put("partnershipInConstructionPercentage", this.partnershipInConstructionPercentageIndex);

            this.facilitiesIndex = getValidColumnIndex(path, table, "FileListResponse", "facilities");
            indicesMap.put("facilities", this.facilitiesIndex);

            this.photosIndex = getValidColumnIndex(path, table, "FileListResponse", "photos");
            indicesMap.put("photos", this.photosIndex);

            this.descriptionIndex = getValidColumnIndex(path, table, "FileListResponse", "description");
            indicesMap.put("description", this.descriptionIndex);

            this.advertDescriptionIndex = getValidColumnIndex(path, table, "FileListResponse", "advertDescription");
            indicesMap.put("advertDescription", this.advertDescriptionIndex);

            this.heartIndex = getValidColumnIndex(path, table, "FileListResponse", "heart");
            indicesMap.put("heart", this.heartIndex);

            this.originalFileUuidIndex = getValidColumnIndex(path, table, "FileListResponse", "originalFileUuid");
            indicesMap.put("originalFileUuid", this.originalFileUuidIndex);

            this.hasRequestIndex = getValidColumnIndex(path, table, "FileListResponse", "hasRequest");
            indicesMap.put("hasRequest", this.hasRequestIndex);

            // Runs only after all 23 lookups above have returned, so the base class never receives
            // a partly filled map.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indices shared by every accessor of this proxy. Set once in the constructor and never
     * replaced.
     */
    private final FileListResponseColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm and its row. Every accessor goes through getRealm$realm() to
     * check the Realm and through getRow$realm() to reach the row's cells.
     */
    private final ProxyState proxyState;
    /**
     * Null until the first realmGet$regions call. After that it holds the same RealmList object,
     * which later calls return instead of building a new wrapper.
     */
    private RealmList<ir.dalrebex.user.models.database.TypeResponse> regionsRealmList;
    /**
     * Lazily built wrapper over the facilities link list, filled on the first realmGet$facilities
     * call and reused afterwards.
     */
    private RealmList<ir.dalrebex.user.models.database.RealmString> facilitiesRealmList;
    /**
     * Lazily built wrapper over the photos link list, filled on the first realmGet$photos call and
     * reused afterwards.
     */
    private RealmList<ir.dalrebex.user.models.database.FilePhotoListResponse> photosRealmList;

    /**
     * The 23 persisted field names, in the same order in which initTable adds its columns.
     * getFieldNames returns this list, so callers see the schema's field order.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Filled in a local list and published only once complete, wrapped so that callers cannot
        // add, remove or reorder names.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("advertisementDate");
        fieldNames.add("fileType");
        fieldNames.add("dealType");
        fieldNames.add("pricePerMeterOrRent");
        fieldNames.add("totalPriceOrMortgage");
        fieldNames.add("regions");
        fieldNames.add("agent");
        fieldNames.add("buildingProfile");
        fieldNames.add("landProfile");
        fieldNames.add("direction");
        fieldNames.add("preSale");
        fieldNames.add("residentialStatus");
        fieldNames.add("titleDeedType");
        fieldNames.add("partnershipInConstruction");
        fieldNames.add("partnershipInConstructionPercentage");
        fieldNames.add("facilities");
        fieldNames.add("photos");
        fieldNames.add("description");
        fieldNames.add("advertDescription");
        fieldNames.add("heart");
        fieldNames.add("originalFileUuid");
        fieldNames.add("hasRequest");
        // The unmodifiable wrapper throws UnsupportedOperationException on any change attempt
        // through FIELD_NAMES.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The argument must be the FileListResponseColumnInfo for this table, such as the one
     * validateTable returns. Any other ColumnInfo subclass fails the cast with ClassCastException.
     * The accessors below read the Realm and row from proxyState, so both must be set on it before
     * any accessor runs.
     */
    FileListResponseRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (FileListResponseColumnInfo) columnInfo;
        this.proxyState = new ProxyState<ir.dalrebex.user.models.database.FileListResponse>(ir.dalrebex.user.models.database.FileListResponse.class, this);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // The Realm is checked before the row is touched. Every accessor and setter in this class
        // starts with the same call.
        proxyState.getRealm$realm().checkIfValid();
        // Unlike the boxed numeric getters, no isNull test comes before the read; the value comes
        // straight from getString on the id column.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // A null argument clears the cell with setNull and returns early, so setString only ever
        // receives a non-null string. initTable creates the id column as nullable, which is what
        // lets setNull succeed.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Long realmGet$advertisementDate() {
        proxyState.getRealm$realm().checkIfValid();
        // The null test has to come first because getLong yields a primitive long. Without it, a
        // stored null could not be told apart from a stored number.
        if (proxyState.getRow$realm().isNull(columnInfo.advertisementDateIndex)) {
            return null;
        }
        // The cast boxes the primitive long into the Long return type. For example, a stored 1500
        // comes back as Long 1500.
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.advertisementDateIndex);
    }

    @Override
    public void realmSet$advertisementDate(Long value) {
        proxyState.getRealm$realm().checkIfValid();
        // A null Long is written as a real null, not as 0. Only a non-null value reaches setLong,
        // so unboxing it there cannot throw.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.advertisementDateIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.advertisementDateIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Short realmGet$fileType() {
        proxyState.getRealm$realm().checkIfValid();
        // A stored null returns null; any stored number, zero included, returns a Short.
        if (proxyState.getRow$realm().isNull(columnInfo.fileTypeIndex)) {
            return null;
        }
        // The column holds a 64-bit integer, and the value is narrowed to short, keeping only the
        // low 16 bits. A stored 40000 would read back as 40000 − 65536 = −25536, so only values
        // from −32768 to 32767 round-trip unchanged.
        return (java.lang.Short) ((short) proxyState.getRow$realm().getLong(columnInfo.fileTypeIndex));
    }

    @Override
    public void realmSet$fileType(Short value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fileTypeIndex);
            return;
        }
        // Widened to long for storage, so any short written here reads back unchanged through
        // realmGet$fileType.
        proxyState.getRow$realm().setLong(columnInfo.fileTypeIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public Short realmGet$dealType() {
        proxyState.getRealm$realm().checkIfValid();
        // Same null handling as fileType: a null cell returns null before any narrowing takes
        // place.
        if (proxyState.getRow$realm().isNull(columnInfo.dealTypeIndex)) {
            return null;
        }
        // Narrowed to short like fileType. For example, a stored 3 reads back as 3, while a number
        // outside the short range wraps.
        return (java.lang.Short) ((short) proxyState.getRow$realm().getLong(columnInfo.dealTypeIndex));
    }

    @Override
    public void realmSet$dealType(Short value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dealTypeIndex);
            return;
        }
        // The short is widened without loss, so the narrowing in the getter returns exactly this
        // value.
        proxyState.getRow$realm().setLong(columnInfo.dealTypeIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public Long realmGet$pricePerMeterOrRent() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null only for a stored null. A stored 0 is a real value here and comes back as
        // Long 0.
        if (proxyState.getRow$realm().isNull(columnInfo.pricePerMeterOrRentIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.pricePerMeterOrRentIndex);
    }

    @Override
    public void realmSet$pricePerMeterOrRent(Long value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pricePerMeterOrRentIndex);
            return;
        }
        // Stores the full 64-bit value with no narrowing, unlike the Short columns.
        proxyState.getRow$realm().setLong(columnInfo.pricePerMeterOrRentIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Long realmGet$totalPriceOrMortgage() {
        proxyState.getRealm$realm().checkIfValid();
        // Same nullable-Long pattern as pricePerMeterOrRent: the isNull test guards the primitive
        // getLong.
        if (proxyState.getRow$realm().isNull(columnInfo.totalPriceOrMortgageIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.totalPriceOrMortgageIndex);
    }

    @Override
    public void realmSet$totalPriceOrMortgage(Long value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.totalPriceOrMortgageIndex);
            return;
        }
        // Null was handled above, so value is unboxed to a primitive long here.
        proxyState.getRow$realm().setLong(columnInfo.totalPriceOrMortgageIndex, value);
    }

    @Override
    public RealmList<ir.dalrebex.user.models.database.TypeResponse> realmGet$regions() {
        // Checked before the cached wrapper is handed out, so even a cached list is never returned
        // from a Realm that fails the check.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (regionsRealmList != null) {
            // Every later call returns this same RealmList object, so two calls on one proxy give
            // identical references.
            return regionsRealmList;
        } else {
            // getLinkList gives the native link list behind this row's regions column. The
            // RealmList built over it reads and writes that link list rather than holding its own
            // copies of the elements.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.regionsIndex);
            regionsRealmList = new RealmList<ir.dalrebex.user.models.database.TypeResponse>(ir.dalrebex.user.models.database.TypeResponse.class, linkView, proxyState.getRealm$realm());
            return regionsRealmList;
        }
    }

    @Override
    public void realmSet$regions(RealmList<ir.dalrebex.user.models.database.TypeResponse> value) {
        proxyState.getRealm$realm().checkIfValid();
        // The whole link list is replaced. It is cleared first, so passing null or an empty list
        // leaves the row with no regions.
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.regionsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Elements are checked and linked one at a time. If one fails a check, the exception
        // leaves the list already cleared and holding only the elements that came before it.
        for (RealmModel linkedObject : value) {
            // Only valid managed objects can be linked, because a link stores a row index, which a
            // standalone or deleted object does not have.
            if (!(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Compares Realm instances by reference, so an element must come from this very Realm
            // instance, not just from the same file.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // The link list stores the target row's index. Nothing here removes duplicates, so an
            // object that appears twice in value is linked twice.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public ir.dalrebex.user.models.database.AgentListResponse realmGet$agent() {
        proxyState.getRealm$realm().checkIfValid();
        // isNullLink tells an empty link from a set one. When the link is set, getLink returns the
        // target row index and realm.get builds an AgentListResponse proxy for that row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.agentIndex)) {
            return null;
        }
        return (ir.dalrebex.user.models.database.AgentListResponse) proxyState.getRealm$realm().get(ir.dalrebex.user.models.database.AgentListResponse.class, proxyState.getRow$realm().getLink(columnInfo.agentIndex));
    }

    @Override
    public void realmSet$agent(ir.dalrebex.user.models.database.AgentListResponse value) {
        // Same Realm check as the getters, so a null or an invalid value is only examined once the
        // Realm has passed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // null only clears the link; the AgentListResponse row it pointed to stays in the
            // Realm.
            proxyState.getRow$realm().nullifyLink(columnInfo.agentIndex);
            return;
        }
        // Standalone or deleted objects are refused, because only a valid managed row has an index
        // to link to.
        if (!RealmObject.isValid((RealmModel) value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // Reference comparison again: a different Realm instance is refused even if it has the
        // same file open.
        if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Writes the target's row index into the agent column, replacing any earlier link.
        proxyState.getRow$realm().setLink(columnInfo.agentIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    @SuppressWarnings("cast")
    public ir.dalrebex.user.models.database.BuildingProfileListResponse realmGet$buildingProfile() {
        proxyState.getRealm$realm().checkIfValid();
        // Same link-or-null pattern as agent: isNullLink first, then the proxy is built from the
        // stored row index.
        if (proxyState.getRow$realm().isNullLink(columnInfo.buildingProfileIndex)) {
            return null;
        }
        return (ir.dalrebex.user.models.database.BuildingProfileListResponse) proxyState.getRealm$realm().get(ir.dalrebex.user.models.database.BuildingProfileListResponse.class, proxyState.getRow$realm().getLink(columnInfo.buildingProfileIndex));
    }

    @Override
    public void realmSet$buildingProfile(ir.dalrebex.user.models.database.BuildingProfileListResponse value) {
        proxyState.getRealm$realm().checkIfValid();
        // null clears the building-profile link without deleting the linked row.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.buildingProfileIndex);
            return;
        }
        if (!RealmObject.isValid((RealmModel) value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // The linked object must belong to this exact Realm instance, the same rule as for agent
        // and for list elements.
        if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.buildingProfileIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    @SuppressWarnings("cast")
    public ir.dalrebex.user.models.database.LandProfileListResponse realmGet$landProfile() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null for an empty link, otherwise a LandProfileListResponse proxy for the linked
        // row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.landProfileIndex)) {
            return null;
        }
        return (ir.dalrebex.user.models.database.LandProfileListResponse) proxyState.getRealm$realm().get(ir.dalrebex.user.models.database.LandProfileListResponse.class, proxyState.getRow$realm().getLink(columnInfo.landProfileIndex));
    }

    @Override
    public void realmSet$landProfile(ir.dalrebex.user.models.database.LandProfileListResponse value) {
        proxyState.getRealm$realm().checkIfValid();
        // null clears the link; a non-null value must pass the validity and same-Realm checks
        // below before setLink runs.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.landProfileIndex);
            return;
        }
        if (!RealmObject.isValid((RealmModel) value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Stores only the target row's index, so the two objects share that row rather than
        // copying it.
        proxyState.getRow$realm().setLink(columnInfo.landProfileIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    @SuppressWarnings("cast")
    public Short realmGet$direction() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable Short column: a stored null returns null before any narrowing.
        if (proxyState.getRow$realm().isNull(columnInfo.directionIndex)) {
            return null;
        }
        // Narrowed to short, so only values from −32768 to 32767 read back as stored.
        return (java.lang.Short) ((short) proxyState.getRow$realm().getLong(columnInfo.directionIndex));
    }

    @Override
    public void realmSet$direction(Short value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.directionIndex);
            return;
        }
        // Widened to long for storage; the matching getter narrows it back.
        proxyState.getRow$realm().setLong(columnInfo.directionIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$preSale() {
        proxyState.getRealm$realm().checkIfValid();
        // Keeps a stored null distinct from false, so three states come back: null, TRUE or FALSE.
        if (proxyState.getRow$realm().isNull(columnInfo.preSaleIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.preSaleIndex);
    }

    @Override
    public void realmSet$preSale(Boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.preSaleIndex);
            return;
        }
        // Reached only with a non-null value, so unboxing it to boolean cannot throw.
        proxyState.getRow$realm().setBoolean(columnInfo.preSaleIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Short realmGet$residentialStatus() {
        proxyState.getRealm$realm().checkIfValid();
        // Another nullable Short column; null cells short-circuit before getLong.
        if (proxyState.getRow$realm().isNull(columnInfo.residentialStatusIndex)) {
            return null;
        }
        // Low 16 bits only. A stored 2 reads back as 2.
        return (java.lang.Short) ((short) proxyState.getRow$realm().getLong(columnInfo.residentialStatusIndex));
    }

    @Override
    public void realmSet$residentialStatus(Short value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.residentialStatusIndex);
            return;
        }
        // A short fits in a long, so storage loses nothing.
        proxyState.getRow$realm().setLong(columnInfo.residentialStatusIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public Short realmGet$titleDeedType() {
        proxyState.getRealm$realm().checkIfValid();
        // Stored null comes back as null, not as 0.
        if (proxyState.getRow$realm().isNull(columnInfo.titleDeedTypeIndex)) {
            return null;
        }
        // Narrowed to short like the other Short columns.
        return (java.lang.Short) ((short) proxyState.getRow$realm().getLong(columnInfo.titleDeedTypeIndex));
    }

    @Override
    public void realmSet$titleDeedType(Short value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleDeedTypeIndex);
            return;
        }
        // Widened to long; a null value never gets here because it returned above.
        proxyState.getRow$realm().setLong(columnInfo.titleDeedTypeIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$partnershipInConstruction() {
        proxyState.getRealm$realm().checkIfValid();
        // Three-state flag: null, true or false, with null kept apart by this isNull test.
        if (proxyState.getRow$realm().isNull(columnInfo.partnershipInConstructionIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.partnershipInConstructionIndex);
    }

    @Override
    public void realmSet$partnershipInConstruction(Boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.partnershipInConstructionIndex);
            return;
        }
        // Unboxed only after the null branch has returned.
        proxyState.getRow$realm().setBoolean(columnInfo.partnershipInConstructionIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Short realmGet$partnershipInConstructionPercentage() {
        proxyState.getRealm$realm().checkIfValid();
        // Stored null stays null; a stored 0 reads back as Short 0.
        if (proxyState.getRow$realm().isNull(columnInfo.partnershipInConstructionPercentageIndex)) {
            return null;
        }
        // Narrowed to short. For example, a stored 100 reads back as 100, while a value outside
        // the short range would wrap.
        return (java.lang.Short) ((short) proxyState.getRow$realm().getLong(columnInfo.partnershipInConstructionPercentageIndex));
    }

    @Override
    public void realmSet$partnershipInConstructionPercentage(Short value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.partnershipInConstructionPercentageIndex);
            return;
        }
        // Stored as a 64-bit integer in the same kind of column as the other Short fields.
        proxyState.getRow$realm().setLong(columnInfo.partnershipInConstructionPercentageIndex, (long) value);
    }

    @Override
    public RealmList<ir.dalrebex.user.models.database.RealmString> realmGet$facilities() {
        // Checked on every call, before the cached wrapper is returned.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (facilitiesRealmList != null) {
            // The same RealmList instance is returned on each call once it exists.
            return facilitiesRealmList;
        } else {
            // Wraps the native facilities link list. The elements are RealmString rows reached
            // through links, not strings stored in this row.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.facilitiesIndex);
            facilitiesRealmList = new RealmList<ir.dalrebex.user.models.database.RealmString>(ir.dalrebex.user.models.database.RealmString.class, linkView, proxyState.getRealm$realm());
            return facilitiesRealmList;
        }
    }

    @Override
    public void realmSet$facilities(RealmList<ir.dalrebex.user.models.database.RealmString> value) {
        proxyState.getRealm$realm().checkIfValid();
        // Cleared before anything else, so null or an empty list removes every facilities link
        // from this row.
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.facilitiesIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Each element must be valid and from this Realm instance. A failure part-way leaves only
        // the earlier elements linked.
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Appends the element's row index at the end of the list, so the list keeps the order
            // of value.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @Override
    public RealmList<ir.dalrebex.user.models.database.FilePhotoListResponse> realmGet$photos() {
        // The Realm is checked even when the cached wrapper already exists.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (photosRealmList != null) {
            // Returns the wrapper built on the first call, so repeated calls share one RealmList.
            return photosRealmList;
        } else {
            // Wraps the native photos link list, so the RealmList reads and writes links to
            // FilePhotoListResponse rows.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.photosIndex);
            photosRealmList = new RealmList<ir.dalrebex.user.models.database.FilePhotoListResponse>(ir.dalrebex.user.models.database.FilePhotoListResponse.class, linkView, proxyState.getRealm$realm());
            return photosRealmList;
        }
    }

    @Override
    public void realmSet$photos(RealmList<ir.dalrebex.user.models.database.FilePhotoListResponse> value) {
        proxyState.getRealm$realm().checkIfValid();
        // Replaces all photo links: the list is cleared first, then refilled from value in order.
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.photosIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Validity and same-instance checks happen per element while the list is being refilled.
        // An exception stops the refill part-way through.
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Links by row index; the FilePhotoListResponse rows themselves are neither copied nor
            // moved.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        // Read without an isNull test, straight from getString, like id.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
    }

    @Override
    public void realmSet$description(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // A null description is stored as a null cell, which the nullable column allows.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descriptionIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$advertDescription() {
        proxyState.getRealm$realm().checkIfValid();
        // Read directly through getString on the advertDescription column.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.advertDescriptionIndex);
    }

    @Override
    public void realmSet$advertDescription(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // null goes through setNull, and only non-null strings reach setString.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.advertDescriptionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.advertDescriptionIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$heart() {
        proxyState.getRealm$realm().checkIfValid();
        // Keeps an unset heart flag apart from false.
        if (proxyState.getRow$realm().isNull(columnInfo.heartIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.heartIndex);
    }

    @Override
    public void realmSet$heart(Boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.heartIndex);
            return;
        }
        // Unboxed safely, since null returned above.
        proxyState.getRow$realm().setBoolean(columnInfo.heartIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$originalFileUuid() {
        proxyState.getRealm$realm().checkIfValid();
        // Plain getString read, without an isNull test first.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.originalFileUuidIndex);
    }

    @Override
    public void realmSet$originalFileUuid(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // Null is stored as a null cell rather than as an empty string.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.originalFileUuidIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.originalFileUuidIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$hasRequest() {
        proxyState.getRealm$realm().checkIfValid();
        // Stored null returns null, so callers see three states.
        if (proxyState.getRow$realm().isNull(columnInfo.hasRequestIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasRequestIndex);
    }

    @Override
    public void realmSet$hasRequest(Boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.hasRequestIndex);
            return;
        }
        // Unboxed only after the null case has returned.
        proxyState.getRow$realm().setBoolean(columnInfo.hasRequestIndex, value);
    }

    /**
     * Creates the class_FileListResponse table and its columns only if the table does not yet
     * exist. If it does exist, the table is returned as it is, with no check of its columns;
     * checking columns is validateTable's job.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_FileListResponse")) {
            // hasTable was false, so this getTable call yields the new table, and the columns
            // below are added exactly once.
            Table table = transaction.getTable("class_FileListResponse");
            // Every column is added as nullable (third argument true), which matches the
            // nullability checks in validateTable. The order of these calls fixes the column order
            // that FIELD_NAMES follows.
            table.addColumn(RealmFieldType.STRING, "id", true);
            table.addColumn(RealmFieldType.INTEGER, "advertisementDate", true);
            table.addColumn(RealmFieldType.INTEGER, "fileType", true);
            table.addColumn(RealmFieldType.INTEGER, "dealType", true);
            table.addColumn(RealmFieldType.INTEGER, "pricePerMeterOrRent", true);
            table.addColumn(RealmFieldType.INTEGER, "totalPriceOrMortgage", true);
            // A link column needs its target table to exist first, so
            // TypeResponseRealmProxy.initTable runs when class_TypeResponse is missing. The same
            // step comes before each link column below.
            if (!transaction.hasTable("class_TypeResponse")) {
                TypeResponseRealmProxy.initTable(transaction);
            }
            // LIST makes regions a list of links to class_TypeResponse rows.
            table.addColumnLink(RealmFieldType.LIST, "regions", transaction.getTable("class_TypeResponse"));
            if (!transaction.hasTable("class_AgentListResponse")) {
                AgentListResponseRealmProxy.initTable(transaction);
            }
            // OBJECT makes agent a single link to one class_AgentListResponse row, or none.
            table.addColumnLink(RealmFieldType.OBJECT, "agent", transaction.getTable("class_AgentListResponse"));
            if (!transaction.hasTable("class_BuildingProfileListResponse")) {
                BuildingProfileListResponseRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "buildingProfile", transaction.getTable("class_BuildingProfileListResponse"));
            if (!transaction.hasTable("class_LandProfileListResponse")) {
                LandProfileListResponseRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "landProfile", transaction.getTable("class_LandProfileListResponse"));
            table.addColumn(RealmFieldType.INTEGER, "direction", true);
            table.addColumn(RealmFieldType.BOOLEAN, "preSale", true);
            table.addColumn(RealmFieldType.INTEGER, "residentialStatus", true);
            table.addColumn(RealmFieldType.INTEGER, "titleDeedType", true);
            table.addColumn(RealmFieldType.BOOLEAN, "partnershipInConstruction", true);
            table.addColumn(RealmFieldType.INTEGER, "partnershipInConstructionPercentage", true);
            // class_RealmString must exist before the facilities link list can point to it.
            if (!transaction.hasTable("class_RealmString")) {
                RealmStringRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "facilities", transaction.getTable("class_RealmString"));
            // Creates the photo table on demand, so this table can be built first in a fresh file.
            if (!transaction.hasTable("class_FilePhotoListResponse")) {
                FilePhotoListResponseRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "photos", transaction.getTable("class_FilePhotoListResponse"));
            table.addColumn(RealmFieldType.STRING, "description", true);
            table.addColumn(RealmFieldType.STRING, "advertDescription", true);
            table.addColumn(RealmFieldType.BOOLEAN, "heart", true);
            table.addColumn(RealmFieldType.STRING, "originalFileUuid", true);
            table.addColumn(RealmFieldType.BOOLEAN, "hasRequest", true);
            table.setPrimaryKey("");
            // Returns the newly created table; the caller gets a Table whether it was just created
            // or already present.
            return table;
        }
        // The table already existed, so it is fetched and returned unchanged.
        return transaction.getTable("class_FileListResponse");
    }

    /**
     * Checks an existing table against this model and returns the resolved column indices. It
     * throws RealmMigrationNeededException at the first mismatch and changes nothing in the file.
     */
    public static FileListResponseColumnInfo validateTable(ImplicitTransaction transaction) {
        // A missing table fails at once, before any column is looked at.
        if (!transaction.hasTable("class_FileListResponse")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The FileListResponse class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_FileListResponse");
        final long columnCount = table.getColumnCount();
        // The count must be exactly 23. A table with an extra column fails here just as one with a
        // missing column does, before any per-field check runs.
        if (columnCount != 23) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 23 but was " + columnCount);
        }
        // Maps each column name to its type once, so each field check below is a single map
        // lookup.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are found before the per-field checks, which need them for
        // isColumnNullable and getLinkTarget.
        final FileListResponseColumnInfo columnInfo = new FileListResponseColumnInfo(transaction.getPath(), table);

        // Each scalar field passes three checks in order: the column exists, it has the right
        // RealmFieldType, and it is nullable. All columns must be nullable because the model uses
        // boxed types and String.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Field types are compared by enum identity; a STRING column is the only one accepted for
        // id.
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // A non-nullable id column is refused, since the setter writes nulls with setNull.
        if (!table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' is required. Either set @Required to field 'id' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("advertisementDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'advertisementDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Long, Short and the other integer fields all map to the single INTEGER column type.
        if (columnTypes.get("advertisementDate") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Long' for field 'advertisementDate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.advertisementDateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'advertisementDate' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'advertisementDate' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("fileType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'fileType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The Short field fileType is checked as INTEGER too; narrowing to short happens only in
        // the accessor.
        if (columnTypes.get("fileType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Short' for field 'fileType' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.fileTypeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'fileType' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'fileType' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("dealType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'dealType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dealType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Short' for field 'dealType' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.dealTypeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'dealType' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'dealType' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("pricePerMeterOrRent")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'pricePerMeterOrRent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pricePerMeterOrRent") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Long' for field 'pricePerMeterOrRent' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.pricePerMeterOrRentIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'pricePerMeterOrRent' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'pricePerMeterOrRent' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("totalPriceOrMortgage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'totalPriceOrMortgage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("totalPriceOrMortgage") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Long' for field 'totalPriceOrMortgage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.totalPriceOrMortgageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'totalPriceOrMortgage' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'totalPriceOrMortgage' or migrate using RealmObjectSchema.setNullable().");
        }

        // Link-list fields are checked differently: there is no nullability test, but the target
        // class table must exist and the column's link target must have the same schema as that
        // table.
        if (!columnTypes.containsKey("regions")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'regions'");
        }
        if (columnTypes.get("regions") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'TypeResponse' for field 'regions'");
        }
        if (!transaction.hasTable("class_TypeResponse")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_TypeResponse' for field 'regions'");
        }
        // Fetched by name so it can be compared with the table the regions column actually links
        // to.
        Table table_8 = transaction.getTable("class_TypeResponse");
        // hasSameSchema compares the column's link target with class_TypeResponse. A column that
        // points elsewhere fails even if its type is LIST.
        if (!table.getLinkTarget(columnInfo.regionsIndex).hasSameSchema(table_8)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'regions': '" + table.getLinkTarget(columnInfo.regionsIndex).getName() + "' expected - was '" + table_8.getName() + "'");
        }

        // Single links follow the same three-step check as lists, with OBJECT in place of LIST.
        if (!columnTypes.containsKey("agent")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'agent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("agent") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'AgentListResponse' for field 'agent'");
        }
        if (!transaction.hasTable("class_AgentListResponse")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_AgentListResponse' for field 'agent'");
        }
        Table table_9 = transaction.getTable("class_AgentListResponse");
        // The agent column's target table must match class_AgentListResponse by schema.
        if (!table.getLinkTarget(columnInfo.agentIndex).hasSameSchema(table_9)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'agent': '" + table.getLinkTarget(columnInfo.agentIndex).getName() + "' expected - was '" + table_9.getName() + "'");
        }

        if (!columnTypes.containsKey("buildingProfile")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'buildingProfile' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("buildingProfile") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'BuildingProfileListResponse' for field 'buildingProfile'");
        }
        if (!transaction.hasTable("class_BuildingProfileListResponse")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_BuildingProfileListResponse' for field 'buildingProfile'");
        }
        Table table_10 = transaction.getTable("class_BuildingProfileListResponse");
        // Checks that buildingProfile links to a table shaped like
        // class_BuildingProfileListResponse.
        if (!table.getLinkTarget(columnInfo.buildingProfileIndex).hasSameSchema(table_10)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'buildingProfile': '" + table.getLinkTarget(columnInfo.buildingProfileIndex).getName() + "' expected - was '" + table_10.getName() + "'");
        }

        if (!columnTypes.containsKey("landProfile")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'landProfile' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("landProfile") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'LandProfileListResponse' for field 'landProfile'");
        }
        if (!transaction.hasTable("class_LandProfileListResponse")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_LandProfileListResponse' for field 'landProfile'");
        }
        Table table_11 = transaction.getTable("class_LandProfileListResponse");
        // The last single-link check, for landProfile against class_LandProfileListResponse.
        if (!table.getLinkTarget(columnInfo.landProfileIndex).hasSameSchema(table_11)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'landProfile': '" + table.getLinkTarget(columnInfo.landProfileIndex).getName() + "' expected - was '" + table_11.getName() + "'");
        }

        if (!columnTypes.containsKey("direction")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'direction' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("direction") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Short' for field 'direction' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.directionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'direction' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'direction' or migrate using RealmObjectSchema.setNullable().");
        }

        // BOOLEAN columns are checked for type and then for nullability, like the integer ones.
        if (!columnTypes.containsKey("preSale")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'preSale' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("preSale") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Boolean' for field 'preSale' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.preSaleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'preSale' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'preSale' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("residentialStatus")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'residentialStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("residentialStatus") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Short' for field 'residentialStatus' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.residentialStatusIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'residentialStatus' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'residentialStatus' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("titleDeedType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'titleDeedType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("titleDeedType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Short' for field 'titleDeedType' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.titleDeedTypeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'titleDeedType' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'titleDeedType' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("partnershipInConstruction")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'partnershipInConstruction' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("partnershipInConstruction") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Boolean' for field 'partnershipInConstruction' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.partnershipInConstructionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'partnershipInConstruction' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'partnershipInConstruction' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("partnershipInConstructionPercentage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'partnershipInConstructionPercentage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("partnershipInConstructionPercentage") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Short' for field 'partnershipInConstructionPercentage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.partnershipInConstructionPercentageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'partnershipInConstructionPercentage' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'partnershipInConstructionPercentage' or migrate using RealmObjectSchema.setNullable().");
        }

        // facilities is validated as a link list to class_RealmString, not as a string column.
        if (!columnTypes.containsKey("facilities")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'facilities'");
        }
        if (columnTypes.get("facilities") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmString' for field 'facilities'");
        }
        if (!transaction.hasTable("class_RealmString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmString' for field 'facilities'");
        }
        Table table_16 = transaction.getTable("class_RealmString");
        // The target schema must match class_RealmString, whatever the column's target table is
        // named.
        if (!table.getLinkTarget(columnInfo.facilitiesIndex).hasSameSchema(table_16)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'facilities': '" + table.getLinkTarget(columnInfo.facilitiesIndex).getName() + "' expected - was '" + table_16.getName() + "'");
        }

        if (!columnTypes.containsKey("photos")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'photos'");
        }
        if (columnTypes.get("photos") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'FilePhotoListResponse' for field 'photos'");
        }
        if (!transaction.hasTable("class_FilePhotoListResponse")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_FilePhotoListResponse' for field 'photos'");
        }
        Table table_17 = transaction.getTable("class_FilePhotoListResponse");
        // photos must link to a table with the same schema as class_FilePhotoListResponse.
        if (!table.getLinkTarget(columnInfo.photosIndex).hasSameSchema(table_17)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'photos': '" + table.getLinkTarget(columnInfo.photosIndex).getName() + "' expected - was '" + table_17.getName() + "'");
        }

        // String fields end the checks, each needing the STRING type and a nullable column.
        if (!columnTypes.containsKey("description")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("description") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'description' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.descriptionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'description' is required. Either set @Required to field 'description' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("advertDescription")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'advertDescription' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("advertDescription") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'advertDescription' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.advertDescriptionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'advertDescription' is required. Either set @Required to field 'advertDescription' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("heart")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'heart' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("heart") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Boolean' for field 'heart' in existing Realm file.");
        }
        // heart must be nullable so that the Boolean getter can return null.
        if (!table.isColumnNullable(columnInfo.heartIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'heart' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'heart' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("originalFileUuid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'originalFileUuid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("originalFileUuid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'originalFileUuid' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.originalFileUuidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'originalFileUuid' is required. Either set @Required to field 'originalFileUuid' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("hasRequest")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'hasRequest' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("hasRequest") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Boolean' for field 'hasRequest' in existing Realm file.");
        }
        // The last of the 23 fields. Passing it means every field matched.
        if (!table.isColumnNullable(columnInfo.hasRequestIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'hasRequest' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'hasRequest' or migrate using RealmObjectSchema.setNullable().");
        }

        // This info is what the proxy constructor expects to receive.
        return columnInfo;
    }

    /**
     * The class_ prefix plus the model name. It must match the literal used in initTable and
     * validateTable.
     */
    public static String getTableName() {
        return "class_FileListResponse";
    }

    /**
     * Returns the shared unmodifiable list itself, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new FileListResponse row with realm.createObject and copies into it the keys found
     * in json. update is not consulted for this row; it is only passed on to the nested proxies
     * for linked objects. It must run inside a write transaction, since createObject and every
     * setter write to the Realm.
     */
    @SuppressWarnings("cast")
    public static ir.dalrebex.user.models.database.FileListResponse createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The row exists from this point on. A JSONException thrown later leaves it in the Realm
        // with only the fields set before the failure.
        ir.dalrebex.user.models.database.FileListResponse obj = realm.createObject(ir.dalrebex.user.models.database.FileListResponse.class);
        // has is checked before isNull. A missing key leaves the field untouched, while an
        // explicit JSON null stores null.
        if (json.has("id")) {
            if (json.isNull("id")) {
                ((FileListResponseRealmProxyInterface) obj).realmSet$id(null);
            } else {
                ((FileListResponseRealmProxyInterface) obj).realmSet$id((String) json.getString("id"));
            }
        }
        // getLong throws JSONException when the value cannot be read as a long, which stops the
        // whole import.
        if (json.has("advertisementDate")) {
            if (json.isNull("advertisementDate")) {
                ((FileListResponseRealmProxyInterface) obj).realmSet$advertisementDate(null);
            } else {
                ((FileListResponseRealmProxyInterface) obj).realmSet$advertisementDate((long) json.getLong("advertisementDate"));
            }
        }
        // getInt followed by narrowing to short: 70000 becomes 70000 − 65536 = 4464, so
        // out-of-range input is stored wrapped rather than refused.
        if (json.has("fileType")) {
            if (json.isNull("fileType")) {
                ((FileListResponseRealmProxyInterface) obj).realmSet$fileType(null);
            } else {
                ((FileListResponseRealmProxyInterface) obj).realmSet$fileType((short) json.getInt("fileType"));
            }
        }
        // Same int-to-short narrowing as fileType.
        if (json.has("dealType")) {
            if (json.isNull("dealType")) {
                ((FileListResponseRealmProxyInterface) obj).realmSet$dealType(null);
            } else {
                ((FileListResponseRealmProxyInterface) obj).realmSet$dealType((short) json.getInt("dealType"));
            }
        }
        // Read as a long, so no narrowing applies.
        if (json.has("pricePerMeterOrRent")) {
            if (json.isNull("pricePerMeterOrRent")) {
                ((FileListResponseRealmProxyInterface) obj).realmSet$pricePerMeterOrRent(null);
            } else {
                ((FileListResponseRealmProxyInterface) obj).realmSet$pricePerMeterOrRent((long) json.getLong("pricePerMeterOrRent"));
            }
        }
        if (json.has("totalPriceOrMortgage")) {
            if (json.isNull("totalPriceOrMortgage")) {
                ((FileListResponseRealmProxyInterface) obj).realmSet$totalPriceOrMortgage(null);
            } else {
                ((FileListResponseRealmProxyInterface) obj).realmSet$totalPriceOrMortgage((long) json.getLong("totalPriceOrMortgage"));
            }
        }
        // An array replaces the list's contents. The list is cleared first, then each element is
        // created through TypeResponseRealmProxy and appended in array order; an empty array
        // leaves the list empty.
        if (json.has("regions")) {
            if (json.isNull("regions")) {
                ((FileListResponseRealmProxyInterface) obj).realmSet$regions(null);
            } else {
                ((FileListResponseRealmProxyInterface) obj).realmGet$regions().clear();
                // getJSONArray throws if regions is not an array, and getJSONObject(i) throws if
                // an element is not an object.
                JSONArray array = json.getJSONArray("regions");
                for (int i = 0; i < array.length(); i++) {
                    // The update flag reaches the nested proxy here, along with the same Realm.
                    ir.dalrebex.user.models.database.TypeResponse item = TypeResponseRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((FileListResponseRealmProxyInterface) obj).realmGet$regions().add(item);
                }
            }
        }
        // A nested object is created through the AgentListResponse proxy and then linked. As a
        // managed object of this same Realm, it passes the checks in realmSet$agent.
        if (json.has("agent")) {
            if (json.isNull("agent")) {
                ((FileListResponseRealmProxyInterface) obj).realmSet$agent(null);
            } else {
                // getJSONObject throws if agent holds something other than an object or null.
                ir.dalrebex.user.models.database.AgentListResponse agentObj = AgentListResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("agent"), update);
                ((FileListResponseRealmProxyInterface) obj).realmSet$agent(agentObj);
            }
        }
        // Same nested-object handling as agent, through the building-profile proxy.
        if (json.has("buildingProfile")) {
            if (json.isNull("buildingProfile")) {
                ((FileListResponseRealmProxyInterface) obj).realmSet$buildingProfile(null);
            } else {
                ir.dalrebex.user.models.database.BuildingProfileListResponse buildingProfileObj = BuildingProfileListResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("buildingProfile"), update);
                ((FileListResponseRealmProxyInterface) obj).realmSet$buildingProfile(buildingProfileObj);
            }
        }
        // Same pattern again for landProfile.
        if (json.has("landProfile")) {
            if (json.isNull("landProfile")) {
                ((FileListResponseRealmProxyInterface) obj).realmSet$landProfile(null);
            } else {
                ir.dalrebex.user.models.database.LandProfileListResponse landProfileObj = LandProfileListResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("landProfile"), update);
                ((FileListResponseRealmProxyInterface) obj).realmSet$landProfile(landProfileObj);
            }
        }
        // Narrowed to short after getInt, like the other Short fields.
        if (json.has("direction")) {
            if (json.isNull("direction")) {
                ((FileListResponseRealmProxyInterface) obj).realmSet$direction(null);
            } else {
                ((FileListResponseRealmProxyInterface) obj).realmSet$direction((short) json.getInt("direction"));
            }
        }
        // A value that cannot be read as a boolean raises JSONException.
        if (json.has("preSale")) {
            if (json.isNull("preSale")) {
                ((FileListResponseRealmProxyInterface) obj).realmSet$preSale(null);
            } else {
                ((FileListResponseRealmProxyInterface) obj).realmSet$preSale((boolean) json.getBoolean("preSale"));
            }
        }
        if (json.has("residentialStatus")) {
            if (json.isNull("residentialStatus")) {
                ((FileListResponseRealmProxyInterface) obj).realmSet$residentialStatus(null);
            } else {
                ((FileListResponseRealmProxyInterface) obj).realmSet$residentialStatus((short) json.getInt("residentialStatus"));
            }
        }
        if (json.has("titleDeedType")) {
            if (json.isNull("titleDeedType")) {
                ((FileListResponseRealmProxyInterface) obj).realmSet$titleDeedType(null);
            } else {
                ((FileListResponseRealmProxyInterface) obj).realmSet$titleDeedType((short) json.getInt("titleDeedType"));
            }
        }
        if (json.has("partnershipInConstruction")) {
            if (json.isNull("partnershipInConstruction")) {
                ((FileListResponseRealmProxyInterface) obj).realmSet$partnershipInConstruction(null);
            } else {
                ((FileListResponseRealmProxyInterface) obj).realmSet$partnershipInConstruction((boolean) json.getBoolean("partnershipInConstruction"));
            }
        }
        // getInt and then short: a percentage such as 50 is stored as 50.
        if (json.has("partnershipInConstructionPercentage")) {
            if (json.isNull("partnershipInConstructionPercentage")) {
                ((FileListResponseRealmProxyInterface) obj).realmSet$partnershipInConstructionPercentage(null);
            } else {
                ((FileListResponseRealmProxyInterface) obj).realmSet$partnershipInConstructionPercentage((short) json.getInt("partnershipInConstructionPercentage"));
            }
        }
        // Cleared and then refilled from the array, one RealmString row created per element.
        if (json.has("facilities")) {
            if (json.isNull("facilities")) {
                ((FileListResponseRealmProxyInterface) obj).realmSet$facilities(null);
            } else {
                ((FileListResponseRealmProxyInterface) obj).realmGet$facilities().clear();
                JSONArray array = json.getJSONArray("facilities");
                for (int i = 0; i < array.length(); i++) {
                    ir.dalrebex.user.models.database.RealmString item = RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((FileListResponseRealmProxyInterface) obj).realmGet$facilities().add(item);
                }
            }
        }
        // Each array element becomes a FilePhotoListResponse row, appended in order after the list
        // is cleared.
        if (json.has("photos")) {
            if (json.isNull("photos")) {
                ((FileListResponseRealmProxyInterface) obj).realmSet$photos(null);
            } else {
                ((FileListResponseRealmProxyInterface) obj).realmGet$photos().clear();
                JSONArray array = json.getJSONArray("photos");
                for (int i = 0; i < array.length(); i++) {
                    ir.dalrebex.user.models.database.FilePhotoListResponse item = FilePhotoListResponseRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((FileListResponseRealmProxyInterface) obj).realmGet$photos().add(item);
                }
            }
        }
        // String fields are read with getString, and an explicit null stores null.
        if (json.has("description")) {
            if (json.isNull("description")) {
                ((FileListResponseRealmProxyInterface) obj).realmSet$description(null);
            } else {
                ((FileListResponseRealmProxyInterface) obj).realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("advertDescription")) {
            if (json.isNull("advertDescription")) {
                ((FileListResponseRealmProxyInterface) obj).realmSet$advertDescription(null);
            } else {
                ((FileListResponseRealmProxyInterface) obj).realmSet$advertDescription((String) json.getString("advertDescription"));
            }
        }
        if (json.has("heart")) {
            if (json.isNull("heart")) {
                ((FileListResponseRealmProxyInterface) obj).realmSet$heart(null);
            } else {
                ((FileListResponseRealmProxyInterface) obj).realmSet$heart((boolean) json.getBoolean("heart"));
            }
        }
        if (json.has("originalFileUuid")) {
            if (json.isNull("originalFileUuid")) {
                ((FileListResponseRealmProxyInterface) obj).realmSet$originalFileUuid(null);
            } else {
                ((FileListResponseRealmProxyInterface) obj).realmSet$originalFileUuid((String) json.getString("originalFileUuid"));
            }
        }
        // The last key. Keys in json that match no field are never read.
        if (json.has("hasRequest")) {
            if (json.isNull("hasRequest")) {
                ((FileListResponseRealmProxyInterface) obj).realmSet$hasRequest(null);
            } else {
                ((FileListResponseRealmProxyInterface) obj).realmSet$hasRequest((boolean) json.getBoolean("hasRequest"));
            }
        }
        // Returns the managed proxy for the new row.
        return obj;
    }

    /**
     * Reads one JSON object from reader, which must be positioned at its opening brace, and fills
     * a newly created row in whatever order the keys arrive. There is no update flag here, keys
     * that match no field are skipped, and a write transaction is needed, as in the JSONObject
     * variant.
     */
    @SuppressWarnings("cast")
    public static ir.dalrebex.user.models.database.FileListResponse createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ir.dalrebex.user.models.database.FileListResponse obj = realm.createObject(ir.dalrebex.user.models.database.FileListResponse.class);
        // Consumes the opening brace, and throws if the next token is not an object.
        reader.beginObject();
        // Runs until the object's closing brace is the next token.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek is needed because nextString would fail on a JSON null. skipValue consumes
                // the null token so that the reader moves past it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FileListResponseRealmProxyInterface) obj).realmSet$id(null);
                } else {
                    ((FileListResponseRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
                }
            } else if (name.equals("advertisementDate")) {
                // The same null-or-value branching is repeated for every field below.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FileListResponseRealmProxyInterface) obj).realmSet$advertisementDate(null);
                } else {
                    ((FileListResponseRealmProxyInterface) obj).realmSet$advertisementDate((long) reader.nextLong());
                }
            } else if (name.equals("fileType")) {
                // nextInt throws if the number is not an integer that fits in an int. The result
                // is then narrowed to short.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FileListResponseRealmProxyInterface) obj).realmSet$fileType(null);
                } else {
                    ((FileListResponseRealmProxyInterface) obj).realmSet$fileType((short) reader.nextInt());
                }
            } else if (name.equals("dealType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FileListResponseRealmProxyInterface) obj).realmSet$dealType(null);
                } else {
                    ((FileListResponseRealmProxyInterface) obj).realmSet$dealType((short) reader.nextInt());
                }
            } else if (name.equals("pricePerMeterOrRent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FileListResponseRealmProxyInterface) obj).realmSet$pricePerMeterOrRent(null);
                } else {
                    ((FileListResponseRealmProxyInterface) obj).realmSet$pricePerMeterOrRent((long) reader.nextLong());
                }
            } else if (name.equals("totalPriceOrMortgage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FileListResponseRealmProxyInterface) obj).realmSet$totalPriceOrMortgage(null);
                } else {
                    ((FileListResponseRealmProxyInterface) obj).realmSet$totalPriceOrMortgage((long) reader.nextLong());
                }
            } else if (name.equals("regions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FileListResponseRealmProxyInterface) obj).realmSet$regions(null);
                } else {
                    // Array items are read in place from the same reader, which is handed to
                    // TypeResponseRealmProxy.createUsingJsonStream for each element. Each result
                    // is appended to this row's regions, and endArray then consumes the closing
                    // bracket.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ir.dalrebex.user.models.database.TypeResponse item = TypeResponseRealmProxy.createUsingJsonStream(realm, reader);
                        ((FileListResponseRealmProxyInterface) obj).realmGet$regions().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("agent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FileListResponseRealmProxyInterface) obj).realmSet$agent(null);
                } else {
                    // The nested proxy is given the reader at the start of the agent value and
                    // returns a managed object, which is then linked.
                    ir.dalrebex.user.models.database.AgentListResponse agentObj = AgentListResponseRealmProxy.createUsingJsonStream(realm, reader);
                    ((FileListResponseRealmProxyInterface) obj).realmSet$agent(agentObj);
                }
            } else if (name.equals("buildingProfile")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FileListResponseRealmProxyInterface) obj).realmSet$buildingProfile(null);
                } else {
                    // Same in-place nested read, for the building profile.
                    ir.dalrebex.user.models.database.BuildingProfileListResponse buildingProfileObj = BuildingProfileListResponseRealmProxy.createUsingJsonStream(realm, reader);
                    ((FileListResponseRealmProxyInterface) obj).realmSet$buildingProfile(buildingProfileObj);
                }
            } else if (name.equals("landProfile")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FileListResponseRealmProxyInterface) obj).realmSet$landProfile(null);
                } else {
                    // Same in-place nested read, for the land profile.
                    ir.dalrebex.user.models.database.LandProfileListResponse landProfileObj = LandProfileListResponseRealmProxy.createUsingJsonStream(realm, reader);
                    ((FileListResponseRealmProxyInterface) obj).realmSet$landProfile(landProfileObj);
                }
            } else if (name.equals("direction")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FileListResponseRealmProxyInterface) obj).realmSet$direction(null);
                } else {
                    ((FileListResponseRealmProxyInterface) obj).realmSet$direction((short) reader.nextInt());
                }
            } else if (name.equals("preSale")) {
                // nextBoolean accepts only a JSON true or false token and throws otherwise.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FileListResponseRealmProxyInterface) obj).realmSet$preSale(null);
                } else {
                    ((FileListResponseRealmProxyInterface) obj).realmSet$preSale((boolean) reader.nextBoolean());
                }
            } else if (name.equals("residentialStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FileListResponseRealmProxyInterface) obj).realmSet$residentialStatus(null);
                } else {
                    ((FileListResponseRealmProxyInterface) obj).realmSet$residentialStatus((short) reader.nextInt());
                }
            } else if (name.equals("titleDeedType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FileListResponseRealmProxyInterface) obj).realmSet$titleDeedType(null);
                } else {
                    ((FileListResponseRealmProxyInterface) obj).realmSet$titleDeedType((short) reader.nextInt());
                }
            } else if (name.equals("partnershipInConstruction")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FileListResponseRealmProxyInterface) obj).realmSet$partnershipInConstruction(null);
                } else {
                    ((FileListResponseRealmProxyInterface) obj).realmSet$partnershipInConstruction((boolean) reader.nextBoolean());
                }
            } else if (name.equals("partnershipInConstructionPercentage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FileListResponseRealmProxyInterface) obj).realmSet$partnershipInConstructionPercentage(null);
                } else {
                    ((FileListResponseRealmProxyInterface) obj).realmSet$partnershipInConstructionPercentage((short) reader.nextInt());
                }
            } else if (name.equals("facilities")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FileListResponseRealmProxyInterface) obj).realmSet$facilities(null);
                } else {
                    // Elements are appended one by one as they are read, in array order.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ir.dalrebex.user.models.database.RealmString item = RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        ((FileListResponseRealmProxyInterface) obj).realmGet$facilities().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("photos")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FileListResponseRealmProxyInterface) obj).realmSet$photos(null);
                } else {
                    // Photos are read and linked one element at a time from the shared reader.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ir.dalrebex.user.models.database.FilePhotoListResponse item = FilePhotoListResponseRealmProxy.createUsingJsonStream(realm, reader);
                        ((FileListResponseRealmProxyInterface) obj).realmGet$photos().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("description")) {
                // Strings are read with nextString, after the null check.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FileListResponseRealmProxyInterface) obj).realmSet$description(null);
                } else {
                    ((FileListResponseRealmProxyInterface) obj).realmSet$description((String) reader.nextString());
                }
            } else if (name.equals("advertDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FileListResponseRealmProxyInterface) obj).realmSet$advertDescription(null);
                } else {
                    ((FileListResponseRealmProxyInterface) obj).realmSet$advertDescription((String) reader.nextString());
                }
            } else if (name.equals("heart")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FileListResponseRealmProxyInterface) obj).realmSet$heart(null);
                } else {
                    ((FileListResponseRealmProxyInterface) obj).realmSet$heart((boolean) reader.nextBoolean());
                }
            } else if (name.equals("originalFileUuid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FileListResponseRealmProxyInterface) obj).realmSet$originalFileUuid(null);
                } else {
                    ((FileListResponseRealmProxyInterface) obj).realmSet$originalFileUuid((String) reader.nextString());
                }
            } else if (name.equals("hasRequest")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FileListResponseRealmProxyInterface) obj).realmSet$hasRequest(null);
                } else {
                    ((FileListResponseRealmProxyInterface) obj).realmSet$hasRequest((boolean) reader.nextBoolean());
                }
            } else {
                // A key that matches no field is skipped along with its whole value, including
                // nested objects or arrays, so extra keys do not break parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so the reader is left just after this object for the caller.
        reader.endObject();
        // Returns the managed proxy whose fields were set during the loop.
        return obj;
    }

    /**
     * Returns a managed FileListResponse in realm for object. An object already managed by a Realm
     * at the same path is returned as it is. Anything else, a standalone object or one from
     * another path, is copied field by field through copy.
     */
    public static ir.dalrebex.user.models.database.FileListResponse copyOrUpdate(Realm realm, ir.dalrebex.user.models.database.FileListResponse object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy whose Realm belongs to another thread is refused before any path comparison. A
        // standalone model object is not a RealmObjectProxy, so it skips both checks.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Compares paths, not instances, so a proxy from another Realm instance of the same file
        // on this thread is also returned unchanged.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // Reached for standalone objects and for proxies from a Realm at another path.
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row and copies every field from newObject, recursing into linked objects
     * through their proxies' copyOrUpdate. cache maps each source object to the managed proxy made
     * for it, so a source object reached again through cache during this copy gets no second row.
     */
    public static ir.dalrebex.user.models.database.FileListResponse copy(Realm realm, ir.dalrebex.user.models.database.FileListResponse newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // createObject requires a write transaction, so this whole copy must run inside one.
        ir.dalrebex.user.models.database.FileListResponse realmObject = realm.createObject(ir.dalrebex.user.models.database.FileListResponse.class);
        // Registered before any link is followed, so a nested copy that reaches newObject again
        // finds this row in cache instead of creating another.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((FileListResponseRealmProxyInterface) realmObject).realmSet$id(((FileListResponseRealmProxyInterface) newObject).realmGet$id());
        ((FileListResponseRealmProxyInterface) realmObject).realmSet$advertisementDate(((FileListResponseRealmProxyInterface) newObject).realmGet$advertisementDate());
        ((FileListResponseRealmProxyInterface) realmObject).realmSet$fileType(((FileListResponseRealmProxyInterface) newObject).realmGet$fileType());
        ((FileListResponseRealmProxyInterface) realmObject).realmSet$dealType(((FileListResponseRealmProxyInterface) newObject).realmGet$dealType());
        ((FileListResponseRealmProxyInterface) realmObject).realmSet$pricePerMeterOrRent(((FileListResponseRealmProxyInterface) newObject).realmGet$pricePerMeterOrRent());
        ((FileListResponseRealmProxyInterface) realmObject).realmSet$totalPriceOrMortgage(((FileListResponseRealmProxyInterface) newObject).realmGet$totalPriceOrMortgage());
        // A null source list is skipped. Otherwise its items are appended to the new row's regions
        // in the same order.
        RealmList<ir.dalrebex.user.models.database.TypeResponse> regionsList = ((FileListResponseRealmProxyInterface) newObject).realmGet$regions();
        if (regionsList != null) {
            RealmList<ir.dalrebex.user.models.database.TypeResponse> regionsRealmList = ((FileListResponseRealmProxyInterface) realmObject).realmGet$regions();
            for (int i = 0; i < regionsList.size(); i++) {
                ir.dalrebex.user.models.database.TypeResponse regionsItem = regionsList.get(i);
                // A cache hit reuses the proxy already created during this copy for the same
                // source item.
                ir.dalrebex.user.models.database.TypeResponse cacheregions = (ir.dalrebex.user.models.database.TypeResponse) cache.get(regionsItem);
                if (cacheregions != null) {
                    regionsRealmList.add(cacheregions);
                } else {
                    // A miss goes through TypeResponseRealmProxy.copyOrUpdate, which is given the
                    // same cache so that its own nested links can be shared as well.
                    regionsRealmList.add(TypeResponseRealmProxy.copyOrUpdate(realm, regionsList.get(i), update, cache));
                }
            }
        }
        // A null agent is written as null explicitly, leaving the new row without an agent link.
        ir.dalrebex.user.models.database.AgentListResponse agentObj = ((FileListResponseRealmProxyInterface) newObject).realmGet$agent();
        if (agentObj != null) {
            // Checked in cache before copying, as for list items.
            ir.dalrebex.user.models.database.AgentListResponse cacheagent = (ir.dalrebex.user.models.database.AgentListResponse) cache.get(agentObj);
            if (cacheagent != null) {
                ((FileListResponseRealmProxyInterface) realmObject).realmSet$agent(cacheagent);
            } else {
                ((FileListResponseRealmProxyInterface) realmObject).realmSet$agent(AgentListResponseRealmProxy.copyOrUpdate(realm, agentObj, update, cache));
            }
        } else {
            ((FileListResponseRealmProxyInterface) realmObject).realmSet$agent(null);
        }
        // Same cache-or-copy step for the building profile.
        ir.dalrebex.user.models.database.BuildingProfileListResponse buildingProfileObj = ((FileListResponseRealmProxyInterface) newObject).realmGet$buildingProfile();
        if (buildingProfileObj != null) {
            ir.dalrebex.user.models.database.BuildingProfileListResponse cachebuildingProfile = (ir.dalrebex.user.models.database.BuildingProfileListResponse) cache.get(buildingProfileObj);
            if (cachebuildingProfile != null) {
                ((FileListResponseRealmProxyInterface) realmObject).realmSet$buildingProfile(cachebuildingProfile);
            } else {
                ((FileListResponseRealmProxyInterface) realmObject).realmSet$buildingProfile(BuildingProfileListResponseRealmProxy.copyOrUpdate(realm, buildingProfileObj, update, cache));
            }
        } else {
            ((FileListResponseRealmProxyInterface) realmObject).realmSet$buildingProfile(null);
        }
        // Same cache-or-copy step for the land profile.
        ir.dalrebex.user.models.database.LandProfileListResponse landProfileObj = ((FileListResponseRealmProxyInterface) newObject).realmGet$landProfile();
        if (landProfileObj != null) {
            ir.dalrebex.user.models.database.LandProfileListResponse cachelandProfile = (ir.dalrebex.user.models.database.LandProfileListResponse) cache.get(landProfileObj);
            if (cachelandProfile != null) {
                ((FileListResponseRealmProxyInterface) realmObject).realmSet$landProfile(cachelandProfile);
            } else {
                ((FileListResponseRealmProxyInterface) realmObject).realmSet$landProfile(LandProfileListResponseRealmProxy.copyOrUpdate(realm, landProfileObj, update, cache));
            }
        } else {
            ((FileListResponseRealmProxyInterface) realmObject).realmSet$landProfile(null);
        }
        ((FileListResponseRealmProxyInterface) realmObject).realmSet$direction(((FileListResponseRealmProxyInterface) newObject).realmGet$direction());
        ((FileListResponseRealmProxyInterface) realmObject).realmSet$preSale(((FileListResponseRealmProxyInterface) newObject).realmGet$preSale());
        ((FileListResponseRealmProxyInterface) realmObject).realmSet$residentialStatus(((FileListResponseRealmProxyInterface) newObject).realmGet$residentialStatus());
        ((FileListResponseRealmProxyInterface) realmObject).realmSet$titleDeedType(((FileListResponseRealmProxyInterface) newObject).realmGet$titleDeedType());
        ((FileListResponseRealmProxyInterface) realmObject).realmSet$partnershipInConstruction(((FileListResponseRealmProxyInterface) newObject).realmGet$partnershipInConstruction());
        ((FileListResponseRealmProxyInterface) realmObject).realmSet$partnershipInConstructionPercentage(((FileListResponseRealmProxyInterface) newObject).realmGet$partnershipInConstructionPercentage());
        // Facilities are copied item by item, with each RealmString looked up in cache before a
        // new row is made.
        RealmList<ir.dalrebex.user.models.database.RealmString> facilitiesList = ((FileListResponseRealmProxyInterface) newObject).realmGet$facilities();
        if (facilitiesList != null) {
            RealmList<ir.dalrebex.user.models.database.RealmString> facilitiesRealmList = ((FileListResponseRealmProxyInterface) realmObject).realmGet$facilities();
            for (int i = 0; i < facilitiesList.size(); i++) {
                ir.dalrebex.user.models.database.RealmString facilitiesItem = facilitiesList.get(i);
                ir.dalrebex.user.models.database.RealmString cachefacilities = (ir.dalrebex.user.models.database.RealmString) cache.get(facilitiesItem);
                if (cachefacilities != null) {
                    facilitiesRealmList.add(cachefacilities);
                } else {
                    facilitiesRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, facilitiesList.get(i), update, cache));
                }
            }
        }
        // Photos follow the same lookup-then-copy pattern, keeping their source order.
        RealmList<ir.dalrebex.user.models.database.FilePhotoListResponse> photosList = ((FileListResponseRealmProxyInterface) newObject).realmGet$photos();
        if (photosList != null) {
            RealmList<ir.dalrebex.user.models.database.FilePhotoListResponse> photosRealmList = ((FileListResponseRealmProxyInterface) realmObject).realmGet$photos();
            for (int i = 0; i < photosList.size(); i++) {
                ir.dalrebex.user.models.database.FilePhotoListResponse photosItem = photosList.get(i);
                ir.dalrebex.user.models.database.FilePhotoListResponse cachephotos = (ir.dalrebex.user.models.database.FilePhotoListResponse) cache.get(photosItem);
                if (cachephotos != null) {
                    photosRealmList.add(cachephotos);
                } else {
                    photosRealmList.add(FilePhotoListResponseRealmProxy.copyOrUpdate(realm, photosList.get(i), update, cache));
                }
            }
        }
        ((FileListResponseRealmProxyInterface) realmObject).realmSet$description(((FileListResponseRealmProxyInterface) newObject).realmGet$description());
        ((FileListResponseRealmProxyInterface) realmObject).realmSet$advertDescription(((FileListResponseRealmProxyInterface) newObject).realmGet$advertDescription());
        ((FileListResponseRealmProxyInterface) realmObject).realmSet$heart(((FileListResponseRealmProxyInterface) newObject).realmGet$heart());
        ((FileListResponseRealmProxyInterface) realmObject).realmSet$originalFileUuid(((FileListResponseRealmProxyInterface) newObject).realmGet$originalFileUuid());
        ((FileListResponseRealmProxyInterface) realmObject).realmSet$hasRequest(((FileListResponseRealmProxyInterface) newObject).realmGet$hasRequest());
        // Returns the managed proxy of the new row; the caller's newObject is not changed.
        return realmObject;
    }

    /**
     * Builds a standalone FileListResponse from a managed one, following links down to maxDepth.
     * cache maps each managed object to its standalone copy and to the shallowest depth at which
     * that copy was filled.
     */
    public static ir.dalrebex.user.models.database.FileListResponse createDetachedCopy(ir.dalrebex.user.models.database.FileListResponse realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        ir.dalrebex.user.models.database.FileListResponse standaloneObject;
        // Past the depth limit, or for a null source, the result is null. This is how links
        // reached deeper than maxDepth end up null in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // For example, an object first reached at depth 2 and later at depth 1 is not returned
        // from cache as it is. Since 1 < 2, its copy is refilled with minDepth 1, so its links can
        // go one level deeper.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The cached copy was filled at this depth or shallower, so it already holds at
                // least as much data as a refill would give.
                return (ir.dalrebex.user.models.database.FileListResponse)cachedObject.object;
            }
            // The same standalone instance is refilled rather than replaced, so any references
            // already handed out to it see the deeper data.
            standaloneObject = (ir.dalrebex.user.models.database.FileListResponse) cachedObject.object;
            // Records the shallower depth, so a later visit at depth 1 or more returns this copy
            // without refilling.
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new ir.dalrebex.user.models.database.FileListResponse();
            // Cached before the fields are copied, so a cycle back to this object gets the same
            // standalone instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        ((FileListResponseRealmProxyInterface) standaloneObject).realmSet$id(((FileListResponseRealmProxyInterface) realmObject).realmGet$id());
        ((FileListResponseRealmProxyInterface) standaloneObject).realmSet$advertisementDate(((FileListResponseRealmProxyInterface) realmObject).realmGet$advertisementDate());
        ((FileListResponseRealmProxyInterface) standaloneObject).realmSet$fileType(((FileListResponseRealmProxyInterface) realmObject).realmGet$fileType());
        ((FileListResponseRealmProxyInterface) standaloneObject).realmSet$dealType(((FileListResponseRealmProxyInterface) realmObject).realmGet$dealType());
        ((FileListResponseRealmProxyInterface) standaloneObject).realmSet$pricePerMeterOrRent(((FileListResponseRealmProxyInterface) realmObject).realmGet$pricePerMeterOrRent());
        ((FileListResponseRealmProxyInterface) standaloneObject).realmSet$totalPriceOrMortgage(((FileListResponseRealmProxyInterface) realmObject).realmGet$totalPriceOrMortgage());
        // At the depth limit lists are set to null, not to empty lists. With maxDepth 0 the copy
        // carries scalars, null lists, and single links requested at depth 1, beyond the limit.
        if (currentDepth == maxDepth) {
            ((FileListResponseRealmProxyInterface) standaloneObject).realmSet$regions(null);
        } else {
            RealmList<ir.dalrebex.user.models.database.TypeResponse> managedregionsList = ((FileListResponseRealmProxyInterface) realmObject).realmGet$regions();
            // A RealmList built with no arguments is standalone and holds plain Java references.
            RealmList<ir.dalrebex.user.models.database.TypeResponse> standaloneregionsList = new RealmList<ir.dalrebex.user.models.database.TypeResponse>();
            ((FileListResponseRealmProxyInterface) standaloneObject).realmSet$regions(standaloneregionsList);
            // nextDepth never exceeds maxDepth here, because this branch runs only when
            // currentDepth < maxDepth.
            int nextDepth = currentDepth + 1;
            // Size is read once, before the loop, from the managed list.
            int size = managedregionsList.size();
            for (int i = 0; i < size; i++) {
                // Each item is detached one level deeper, with the shared cache, so an item met
                // twice maps to one copy.
                ir.dalrebex.user.models.database.TypeResponse item = TypeResponseRealmProxy.createDetachedCopy(managedregionsList.get(i), nextDepth, maxDepth, cache);
                standaloneregionsList.add(item);
            }
        }
        ((FileListResponseRealmProxyInterface) standaloneObject).realmSet$agent(AgentListResponseRealmProxy.createDetachedCopy(((FileListResponseRealmProxyInterface) realmObject).realmGet$agent(), currentDepth + 1, maxDepth, cache));
        ((FileListResponseRealmProxyInterface) standaloneObject).realmSet$buildingProfile(BuildingProfileListResponseRealmProxy.createDetachedCopy(((FileListResponseRealmProxyInterface) realmObject).realmGet$buildingProfile(), currentDepth + 1, maxDepth, cache));
        ((FileListResponseRealmProxyInterface) standaloneObject).realmSet$landProfile(LandProfileListResponseRealmProxy.createDetachedCopy(((FileListResponseRealmProxyInterface) realmObject).realmGet$landProfile(), currentDepth + 1, maxDepth, cache));
        ((FileListResponseRealmProxyInterface) standaloneObject).realmSet$direction(((FileListResponseRealmProxyInterface) realmObject).realmGet$direction());
        ((FileListResponseRealmProxyInterface) standaloneObject).realmSet$preSale(((FileListResponseRealmProxyInterface) realmObject).realmGet$preSale());
        ((FileListResponseRealmProxyInterface) standaloneObject).realmSet$residentialStatus(((FileListResponseRealmProxyInterface) realmObject).realmGet$residentialStatus());
        ((FileListResponseRealmProxyInterface) standaloneObject).realmSet$titleDeedType(((FileListResponseRealmProxyInterface) realmObject).realmGet$titleDeedType());
        ((FileListResponseRealmProxyInterface) standaloneObject).realmSet$partnershipInConstruction(((FileListResponseRealmProxyInterface) realmObject).realmGet$partnershipInConstruction());
        ((FileListResponseRealmProxyInterface) standaloneObject).realmSet$partnershipInConstructionPercentage(((FileListResponseRealmProxyInterface) realmObject).realmGet$partnershipInConstructionPercentage());
        // Same depth cut-off for facilities: null at the limit, a detached list otherwise.
        if (currentDepth == maxDepth) {
            ((FileListResponseRealmProxyInterface) standaloneObject).realmSet$facilities(null);
        } else {
            RealmList<ir.dalrebex.user.models.database.RealmString> managedfacilitiesList = ((FileListResponseRealmProxyInterface) realmObject).realmGet$facilities();
            RealmList<ir.dalrebex.user.models.database.RealmString> standalonefacilitiesList = new RealmList<ir.dalrebex.user.models.database.RealmString>();
            ((FileListResponseRealmProxyInterface) standaloneObject).realmSet$facilities(standalonefacilitiesList);
            int nextDepth = currentDepth + 1;
            // Items are copied in the managed list's order.
            int size = managedfacilitiesList.size();
            for (int i = 0; i < size; i++) {
                ir.dalrebex.user.models.database.RealmString item = RealmStringRealmProxy.createDetachedCopy(managedfacilitiesList.get(i), nextDepth, maxDepth, cache);
                standalonefacilitiesList.add(item);
            }
        }
        // Same depth cut-off for photos.
        if (currentDepth == maxDepth) {
            ((FileListResponseRealmProxyInterface) standaloneObject).realmSet$photos(null);
        } else {
            RealmList<ir.dalrebex.user.models.database.FilePhotoListResponse> managedphotosList = ((FileListResponseRealmProxyInterface) realmObject).realmGet$photos();
            RealmList<ir.dalrebex.user.models.database.FilePhotoListResponse> standalonephotosList = new RealmList<ir.dalrebex.user.models.database.FilePhotoListResponse>();
            ((FileListResponseRealmProxyInterface) standaloneObject).realmSet$photos(standalonephotosList);
            int nextDepth = currentDepth + 1;
            int size = managedphotosList.size();
            for (int i = 0; i < size; i++) {
                // Each photo is detached one level deeper, using the shared cache.
                ir.dalrebex.user.models.database.FilePhotoListResponse item = FilePhotoListResponseRealmProxy.createDetachedCopy(managedphotosList.get(i), nextDepth, maxDepth, cache);
                standalonephotosList.add(item);
            }
        }
        ((FileListResponseRealmProxyInterface) standaloneObject).realmSet$description(((FileListResponseRealmProxyInterface) realmObject).realmGet$description());
        ((FileListResponseRealmProxyInterface) standaloneObject).realmSet$advertDescription(((FileListResponseRealmProxyInterface) realmObject).realmGet$advertDescription());
        ((FileListResponseRealmProxyInterface) standaloneObject).realmSet$heart(((FileListResponseRealmProxyInterface) realmObject).realmGet$heart());
        ((FileListResponseRealmProxyInterface) standaloneObject).realmSet$originalFileUuid(((FileListResponseRealmProxyInterface) realmObject).realmGet$originalFileUuid());
        ((FileListResponseRealmProxyInterface) standaloneObject).realmSet$hasRequest(((FileListResponseRealmProxyInterface) realmObject).realmGet$hasRequest());
        // Returns the filled standalone copy, which has no Realm behind it.
        return standaloneObject;
    }

    /**
     * Returns a one-line text of the scalar values. Links show only their class name or null, and
     * lists only their size, so the text never walks into linked objects.
     */
    @Override
    public String toString() {
        // Checked first, because every getter below checks the Realm and reads the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The fields are written in FIELD_NAMES order, each as {name:value} separated by commas.
        StringBuilder stringBuilder = new StringBuilder("FileListResponse = [");
        stringBuilder.append("{id:");
        // The getter is called twice per field, once for the null test and once for the value.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{advertisementDate:");
        stringBuilder.append(realmGet$advertisementDate() != null ? realmGet$advertisementDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileType:");
        stringBuilder.append(realmGet$fileType() != null ? realmGet$fileType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dealType:");
        stringBuilder.append(realmGet$dealType() != null ? realmGet$dealType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pricePerMeterOrRent:");
        stringBuilder.append(realmGet$pricePerMeterOrRent() != null ? realmGet$pricePerMeterOrRent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalPriceOrMortgage:");
        stringBuilder.append(realmGet$totalPriceOrMortgage() != null ? realmGet$totalPriceOrMortgage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{regions:");
        // For example, three linked regions print as {regions:RealmList<TypeResponse>[3]}.
        stringBuilder.append("RealmList<TypeResponse>[").append(realmGet$regions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{agent:");
        // Only the class name is printed, to keep the text flat.
        stringBuilder.append(realmGet$agent() != null ? "AgentListResponse" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{buildingProfile:");
        stringBuilder.append(realmGet$buildingProfile() != null ? "BuildingProfileListResponse" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{landProfile:");
        stringBuilder.append(realmGet$landProfile() != null ? "LandProfileListResponse" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{direction:");
        stringBuilder.append(realmGet$direction() != null ? realmGet$direction() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{preSale:");
        stringBuilder.append(realmGet$preSale() != null ? realmGet$preSale() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{residentialStatus:");
        stringBuilder.append(realmGet$residentialStatus() != null ? realmGet$residentialStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{titleDeedType:");
        stringBuilder.append(realmGet$titleDeedType() != null ? realmGet$titleDeedType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partnershipInConstruction:");
        stringBuilder.append(realmGet$partnershipInConstruction() != null ? realmGet$partnershipInConstruction() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partnershipInConstructionPercentage:");
        stringBuilder.append(realmGet$partnershipInConstructionPercentage() != null ? realmGet$partnershipInConstructionPercentage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{facilities:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$facilities().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photos:");
        stringBuilder.append("RealmList<FilePhotoListResponse>[").append(realmGet$photos().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{advertDescription:");
        stringBuilder.append(realmGet$advertDescription() != null ? realmGet$advertDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{heart:");
        stringBuilder.append(realmGet$heart() != null ? realmGet$heart() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{originalFileUuid:");
        stringBuilder.append(realmGet$originalFileUuid() != null ? realmGet$originalFileUuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasRequest:");
        stringBuilder.append(realmGet$hasRequest() != null ? realmGet$hasRequest() : "null");
        stringBuilder.append("}");
        // Closes the list opened in the StringBuilder's initial text.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        // Other code reads the proxy's Realm and row through this method, as the same-Realm checks
        // in the link setters and copyOrUpdate do.
        return proxyState;
    }

    /**
     * Hashes the row's identity, not its field values: Realm path, table name and row index,
     * combined with the usual 17-and-31 scheme. It agrees with equals, which compares the same
     * three values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // A null path or table name contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR of its two halves. For 4294967297 (2^32 + 1),
        // 4294967297 ^ 1 = 4294967296, whose low 32 bits are 0, so it contributes 0; an index of 5
        // contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point to the same row index of the same table in a Realm at
     * the same path. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means that a plain FileListResponse, or any other class, is
        // never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        FileListResponseRealmProxy aFileListResponse = (FileListResponseRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aFileListResponse.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: equal when both paths are null or both hold the same text.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFileListResponse.proxyState.getRow$realm().getTable().getName();
        // Table names are compared the same null-safe way.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index comparison comes last. Equal path and table with a different index still means
        // a different object.
        if (proxyState.getRow$realm().getIndex() != aFileListResponse.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
