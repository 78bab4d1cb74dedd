/*
 * Persists one listing entry as a Realm object. Scalar details are nullable boxed columns.
 * Regions, facilities and photos are RealmLists, while agent, buildingProfile and landProfile are
 * links to other Realm objects. Each getter and setter only reads or writes its own field. On a
 * managed instance Realm routes these calls through its generated proxy, so any setter call needs
 * an open write transaction.
 */
package ir.dalrebex.user.models.database;

import io.realm.RealmList;
import io.realm.RealmObject;

public class FileListResponse extends RealmObject {
    /**
     * There is no primary-key annotation, so Realm does not enforce unique ids and duplicates can
     * be stored.
     */
    private String id;
    /**
     * This is a boxed type, so an absent value stays null instead of reading back as zero; the
     * same holds for every Long, Short and Boolean field here.
     */
    private Long advertisementDate;
    /**
     * Stored as a raw code with no mapping or range check in this class, as are dealType,
     * direction, residentialStatus and titleDeedType.
     */
    private Short fileType;
    private Short dealType;
    private Long pricePerMeterOrRent;
    private Long totalPriceOrMortgage;
    /**
     * On an unmanaged instance this list stays null until setRegions supplies one.
     */
    private RealmList<TypeResponse> regions;
    private AgentListResponse agent;
    /**
     * Building and land profiles are independent links; either, both or neither may be null, since
     * nothing here ties them to fileType.
     */
    private BuildingProfileListResponse buildingProfile;
    private LandProfileListResponse landProfile;
    private Short direction;
    private Boolean preSale;
    private Short residentialStatus;
    private Short titleDeedType;
    private Boolean partnershipInConstruction;
    /**
     * There is no range check, so a value outside 0 to 100 is stored unchanged.
     */
    private Short partnershipInConstructionPercentage;
    /**
     * Each facility is wrapped in a RealmString, so its text is reached through getStr() on every
     * element.
     */
    private RealmList<RealmString> facilities;
    /**
     * Photos come back in list order; this class does not apply the sortOrder carried by each
     * photo.
     */
    private RealmList<FilePhotoListResponse> photos;
    private String description;
    private String advertDescription;
    /**
     * Null, true and false are separate stored states, and unboxing a null value straight into
     * boolean throws NullPointerException.
     */
    private Boolean heart;
    private String originalFileUuid;
    private Boolean hasRequest;

    public String getId() {
        return id;
    }

    /**
     * On a managed instance this write throws IllegalStateException unless a write transaction is
     * open; on an unmanaged one it simply sets the field.
     */
    public void setId(String id) {
        this.id = id;
    }

    public Long getAdvertisementDate() {
        return advertisementDate;
    }

    public void setAdvertisementDate(Long advertisementDate) {
        this.advertisementDate = advertisementDate;
    }

    public Short getFileType() {
        return fileType;
    }

    public void setFileType(Short fileType) {
        this.fileType = fileType;
    }

    public Short getDealType() {
        return dealType;
    }

    public void setDealType(Short dealType) {
        this.dealType = dealType;
    }

    public Long getPricePerMeterOrRent() {
        return pricePerMeterOrRent;
    }

    public void setPricePerMeterOrRent(Long pricePerMeterOrRent) {
        this.pricePerMeterOrRent = pricePerMeterOrRent;
    }

    public Long getTotalPriceOrMortgage() {
        return totalPriceOrMortgage;
    }

    public void setTotalPriceOrMortgage(Long totalPriceOrMortgage) {
        this.totalPriceOrMortgage = totalPriceOrMortgage;
    }

    /**
     * For a managed instance this is Realm's live list, so adding or removing items writes to the
     * database and needs a transaction.
     */
    public RealmList<TypeResponse> getRegions() {
        return regions;
    }

    public void setRegions(RealmList<TypeResponse> regions) {
        this.regions = regions;
    }

    public AgentListResponse getAgent() {
        return agent;
    }

    public void setAgent(AgentListResponse agent) {
        this.agent = agent;
    }

    public BuildingProfileListResponse getBuildingProfile() {
        return buildingProfile;
    }

    public void setBuildingProfile(BuildingProfileListResponse buildingProfile) {
        this.buildingProfile = buildingProfile;
    }

    public LandProfileListResponse getLandProfile() {
        return landProfile;
    }

    public void setLandProfile(LandProfileListResponse landProfile) {
        this.landProfile = landProfile;
    }

    public Short getDirection() {
        return direction;
    }

    public void setDirection(Short direction) {
        this.direction = direction;
    }

    public Boolean getPreSale() {
        return preSale;
    }

    public void setPreSale(Boolean preSale) {
        this.preSale = preSale;
    }

    public Short getResidentialStatus() {
        return residentialStatus;
    }

    public void setResidentialStatus(Short residentialStatus) {
        this.residentialStatus = residentialStatus;
    }

    public Short getTitleDeedType() {
        return titleDeedType;
    }

    public void setTitleDeedType(Short titleDeedType) {
        this.titleDeedType = titleDeedType;
    }

    public Boolean getPartnershipInConstruction() {
        return partnershipInConstruction;
    }

    public void setPartnershipInConstruction(Boolean partnershipInConstruction) {
        this.partnershipInConstruction = partnershipInConstruction;
    }

    public Short getPartnershipInConstructionPercentage() {
        return partnershipInConstructionPercentage;
    }

    public void setPartnershipInConstructionPercentage(Short partnershipInConstructionPercentage) {
        this.partnershipInConstructionPercentage = partnershipInConstructionPercentage;
    }

    public RealmList<RealmString> getFacilities() {
        return facilities;
    }

    public void setFacilities(RealmList<RealmString> facilities) {
        this.facilities = facilities;
    }

    public RealmList<FilePhotoListResponse> getPhotos() {
        return photos;
    }

    public void setPhotos(RealmList<FilePhotoListResponse> photos) {
        this.photos = photos;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAdvertDescription() {
        return advertDescription;
    }

    public void setAdvertDescription(String advertDescription) {
        this.advertDescription = advertDescription;
    }

    public Boolean getHeart() {
        return heart;
    }

    public void setHeart(Boolean heart) {
        this.heart = heart;
    }

    public String getOriginalFileUuid() {
        return originalFileUuid;
    }

    public void setOriginalFileUuid(String originalFileUuid) {
        this.originalFileUuid = originalFileUuid;
    }

    public Boolean getHasRequest() {
        return hasRequest;
    }

    public void setHasRequest(Boolean hasRequest) {
        this.hasRequest = hasRequest;
    }
}
