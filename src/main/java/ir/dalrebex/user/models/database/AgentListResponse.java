/*
 * Stores one agent list entry as a Realm object: id, name, agency name, phone list and two photo
 * addresses. Each public getter and setter goes only through the matching realmGet$ or realmSet$
 * method. Realm's managed proxy overrides those methods to read and write the stored row, while an
 * unmanaged instance falls back to the plain fields below. Callers therefore use the public
 * accessors rather than the fields.
 */
package ir.dalrebex.user.models.database;

import io.realm.AgentListResponseRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Extending RealmObject makes the class storable in Realm, and the proxy interface declares the
 * realmGet$ and realmSet$ pair for each field.
 */
public class AgentListResponse extends RealmObject implements AgentListResponseRealmProxyInterface {
    /**
     * Kept as a String rather than a UUID, so any parsing to a UUID happens outside this class.
     */
    private String relatedAgentId;
    private String name;
    private String agencyName;
    /**
     * Phone numbers are a RealmList of RealmString elements rather than plain strings.
     */
    private RealmList<RealmString> phoneNumber;
    private String originalPhotoUrl;
    private String thumbnailPhotoUrl;

    /**
     * Routed through realmGet$ so that on a managed object the value comes from the database, not
     * from the field.
     */
    public String getRelatedAgentId() {
        return realmGet$relatedAgentId();
    }

    public void setRelatedAgentId(String relatedAgentId) {
        realmSet$relatedAgentId(relatedAgentId);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getAgencyName() {
        return realmGet$agencyName();
    }

    public void setAgencyName(String agencyName) {
        realmSet$agencyName(agencyName);
    }

    /**
     * On a managed object this yields the list held by Realm, so changes to it are changes to
     * stored data.
     */
    public RealmList<RealmString> getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    public void setPhoneNumber(RealmList<RealmString> phoneNumber) {
        realmSet$phoneNumber(phoneNumber);
    }

    public String getOriginalPhotoUrl() {
        return realmGet$originalPhotoUrl();
    }

    public void setOriginalPhotoUrl(String originalPhotoUrl) {
        realmSet$originalPhotoUrl(originalPhotoUrl);
    }

    public String getThumbnailPhotoUrl() {
        return realmGet$thumbnailPhotoUrl();
    }

    public void setThumbnailPhotoUrl(String thumbnailPhotoUrl) {
        realmSet$thumbnailPhotoUrl(thumbnailPhotoUrl);
    }

    /**
     * The realmGet$ methods are the unmanaged fallbacks and simply return the field.
     */
    @Override
    public String realmGet$agencyName() {
        return agencyName;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$originalPhotoUrl() {
        return originalPhotoUrl;
    }

    /**
     * Declared with the raw RealmList type, so the element type is only checked by the typed
     * public getter and setter.
     */
    @Override
    public RealmList realmGet$phoneNumber() {
        return phoneNumber;
    }

    @Override
    public String realmGet$relatedAgentId() {
        return relatedAgentId;
    }

    @Override
    public String realmGet$thumbnailPhotoUrl() {
        return thumbnailPhotoUrl;
    }

    /**
     * The realmSet$ methods write the field directly, with no validation, so null is accepted for
     * every field.
     */
    @Override
    public void realmSet$agencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$originalPhotoUrl(String originalPhotoUrl) {
        this.originalPhotoUrl = originalPhotoUrl;
    }

    /**
     * Accepts a raw RealmList, so a list of another element type is not rejected here.
     */
    @Override
    public void realmSet$phoneNumber(RealmList phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void realmSet$relatedAgentId(String relatedAgentId) {
        this.relatedAgentId = relatedAgentId;
    }

    @Override
    public void realmSet$thumbnailPhotoUrl(String thumbnailPhotoUrl) {
        this.thumbnailPhotoUrl = thumbnailPhotoUrl;
    }
}
