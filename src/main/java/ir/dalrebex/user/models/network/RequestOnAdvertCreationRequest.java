/*
 * Carries the criteria of a request created on an advert: file and deal type, min and max pairs
 * for area, land area, rent, mortgage, total price and building age, yes-or-no features, a region
 * with its level, and a related file id. Every field is a boxed type or String and stays null
 * until set. Getters and setters store values with no checks, so a minimum above its maximum or an
 * unknown type code is kept as given. Unlike OriginalFileSearchQueryRequest, it does not implement
 * Serializable and has no conversion method.
 */
package ir.dalrebex.user.models.network;

import java.util.UUID;

public class RequestOnAdvertCreationRequest {
    /**
     * Short codes with no constants declared here; any value, or null, is accepted.
     */
    private Short fileType;
    private Short dealType;
    /**
     * Bounds come in min and max pairs, and each side can be set or left null independently of the
     * other.
     */
    private Integer minAreaInMeters;
    private Integer maxAreaInMeters;
    private Integer minLandAreaInMeters;
    private Integer maxLandAreaInMeters;
    private Long minRent;
    private Long maxRent;
    private Long minMortgage;
    private Long maxMortgage;
    private Long minTotalPrice;
    private Long maxTotalPrice;
    private Boolean exchangeable;
    private Boolean hasPartnershipInConstruction;
    private Integer minBuildingAge;
    private Integer maxBuildingAge;
    private Boolean hasParking;
    private Boolean isPreSale;
    private Boolean hasOfficeSetting;
    /**
     * Held as a String, unlike the UUID regionId, so no identifier format is checked when it is
     * set.
     */
    private String relatedFileId;
    private UUID regionId;
    private Integer minNumberOfBedrooms;
    /**
     * A bare Integer; nothing here ties it to the REGION_LEVEL codes of the search request.
     */
    private Integer regionLevel;
    private Boolean hasStoreSpace;

    public String getRelatedFileId() {
        return relatedFileId;
    }

    public void setRelatedFileId(String relatedFileId) {
        this.relatedFileId = relatedFileId;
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

    public Integer getMinAreaInMeters() {
        return minAreaInMeters;
    }

    public void setMinAreaInMeters(Integer minAreaInMeters) {
        this.minAreaInMeters = minAreaInMeters;
    }

    public Integer getMaxAreaInMeters() {
        return maxAreaInMeters;
    }

    public void setMaxAreaInMeters(Integer maxAreaInMeters) {
        this.maxAreaInMeters = maxAreaInMeters;
    }

    public Integer getMinLandAreaInMeters() {
        return minLandAreaInMeters;
    }

    public void setMinLandAreaInMeters(Integer minLandAreaInMeters) {
        this.minLandAreaInMeters = minLandAreaInMeters;
    }

    public Integer getMaxLandAreaInMeters() {
        return maxLandAreaInMeters;
    }

    public void setMaxLandAreaInMeters(Integer maxLandAreaInMeters) {
        this.maxLandAreaInMeters = maxLandAreaInMeters;
    }

    public Long getMinRent() {
        return minRent;
    }

    public void setMinRent(Long minRent) {
        this.minRent = minRent;
    }

    public Long getMaxRent() {
        return maxRent;
    }

    public void setMaxRent(Long maxRent) {
        this.maxRent = maxRent;
    }

    public Long getMinMortgage() {
        return minMortgage;
    }

    public void setMinMortgage(Long minMortgage) {
        this.minMortgage = minMortgage;
    }

    public Long getMaxMortgage() {
        return maxMortgage;
    }

    public void setMaxMortgage(Long maxMortgage) {
        this.maxMortgage = maxMortgage;
    }

    public Long getMinTotalPrice() {
        return minTotalPrice;
    }

    public void setMinTotalPrice(Long minTotalPrice) {
        this.minTotalPrice = minTotalPrice;
    }

    public Long getMaxTotalPrice() {
        return maxTotalPrice;
    }

    public void setMaxTotalPrice(Long maxTotalPrice) {
        this.maxTotalPrice = maxTotalPrice;
    }

    public Boolean getExchangeable() {
        return exchangeable;
    }

    public void setExchangeable(Boolean exchangeable) {
        this.exchangeable = exchangeable;
    }

    public Boolean getHasPartnershipInConstruction() {
        return hasPartnershipInConstruction;
    }

    public void setHasPartnershipInConstruction(Boolean hasPartnershipInConstruction) {
        this.hasPartnershipInConstruction = hasPartnershipInConstruction;
    }

    public UUID getRegionId() {
        return regionId;
    }

    public void setRegionId(UUID regionId) {
        this.regionId = regionId;
    }

    public Integer getRegionLevel() {
        return regionLevel;
    }

    public void setRegionLevel(Integer regionLevel) {
        this.regionLevel = regionLevel;
    }

    public Integer getMinNumberOfBedrooms() {
        return minNumberOfBedrooms;
    }

    public void setMinNumberOfBedrooms(Integer minNumberOfBedrooms) {
        this.minNumberOfBedrooms = minNumberOfBedrooms;
    }

    public Integer getMinBuildingAge() {
        return minBuildingAge;
    }

    public void setMinBuildingAge(Integer minBuildingAge) {
        this.minBuildingAge = minBuildingAge;
    }

    public Integer getMaxBuildingAge() {
        return maxBuildingAge;
    }

    public void setMaxBuildingAge(Integer maxBuildingAge) {
        this.maxBuildingAge = maxBuildingAge;
    }

    public Boolean getHasParking() {
        return hasParking;
    }

    public void setHasParking(Boolean hasParking) {
        this.hasParking = hasParking;
    }

    /**
     * Under JavaBeans naming, this pair describes a property called preSale, while the search
     * request's getIsPreSale and setIsPreSale describe isPreSale. The two classes therefore expose
     * the same flag under different property names.
     */
    public Boolean getPreSale() {
        return isPreSale;
    }

    public void setPreSale(Boolean preSale) {
        isPreSale = preSale;
    }

    public Boolean getHasOfficeSetting() {
        return hasOfficeSetting;
    }

    public void setHasOfficeSetting(Boolean hasOfficeSetting) {
        this.hasOfficeSetting = hasOfficeSetting;
    }

    public Boolean getHasStoreSpace() {
        return hasStoreSpace;
    }

    public void setHasStoreSpace(Boolean hasStoreSpace) {
        this.hasStoreSpace = hasStoreSpace;
    }
}
