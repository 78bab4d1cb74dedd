/*
 * Holds the paging, sort choice and filters of a file search as nullable fields, and can turn its
 * range bounds into positions on range-bar tables. Callers fill the object through the
 * constructors and setters. createUnprocessedRequest then reads fileType to pick which
 * DalrebexEnums.rangeBarTargets table backs each range. It copies the plain filters unchanged and
 * replaces each non-null bound with that bound's position in the chosen table. The conversion
 * never changes the object it is called on; it returns a new one.
 */
package ir.dalrebex.user.models.network;

import ir.dalrebex.user.managers.DalrebexEnums;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Implements Serializable, and the regions list is serialized along with it, so a list
 * implementation that is not serializable makes writing the object fail with
 * NotSerializableException.
 */
public class OriginalFileSearchQueryRequest implements Serializable {

    /**
     * Integer codes for the sort field; nothing in this class checks that sort holds one of them,
     * so any Integer or null is kept as given.
     */
    public static final int SORT_BY_BEST =0;
    public static final int SORT_BY_AREA_DESC =1;
    public static final int SORT_BY_PRICE_ASC =2;
    public static final int SORT_BY_DATE =3;

    /**
     * Codes for the regionLevel field, from 1 to 3; like the sort codes, the setter does not
     * enforce them.
     */
    public static final int REGION_LEVEL_FIRST =1;
    public static final int REGION_LEVEL_SECOND =2;
    public static final int REGION_LEVEL_THIRD =3;

    /**
     * Every field is a boxed type and stays null until set. createUnprocessedRequest leaves a null
     * range bound null in its result instead of converting it.
     */
    private Integer page;
    private Integer size;
    private Integer sort;
    private Integer resultsPerRegion;
    private Boolean hasParking;
    private Boolean isPreSale;
    private Boolean hasOfficeSetting;
    private Boolean hasStoreSpace;
    private Integer minNumberOfBedrooms;
    private Short fileType;
    private Short dealType;
    private Integer regionLevel;
    private UUID regionId;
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
    private Integer maxBuildingAge;
    private Integer minBuildingAge;
    private UUID relatedAgentUuid;
    /**
     * The setter stores the given list reference and createUnprocessedRequest passes the same
     * reference on, so a change made through one object shows in every object holding that list.
     */
    private List<UUID> regions;

    /**
     * Leaves every field null; createUnprocessedRequest starts from this constructor and fills
     * only what it copies or converts.
     */
    public OriginalFileSearchQueryRequest() {
    }

    /**
     * Sets only paging and sort, so every filter, including fileType, stays null; fileType must be
     * set before createUnprocessedRequest is called.
     */
    public OriginalFileSearchQueryRequest(Integer page, Integer size, Integer sort) {
        this.page = page;
        this.size = size;
        this.sort = sort;
    }

    /**
     * Same as the three-argument form plus dealType; fileType is still null afterwards.
     */
    public OriginalFileSearchQueryRequest(Integer page, Integer size, Integer sort, Short dealType) {
        this.page = page;
        this.size = size;
        this.sort = sort;
        this.dealType = dealType;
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

    public Integer getRegionLevel() {
        return regionLevel;
    }

    public void setRegionLevel(Integer regionLevel) {
        this.regionLevel = regionLevel;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Integer getResultsPerRegion() {
        return resultsPerRegion;
    }

    public void setResultsPerRegion(Integer resultsPerRegion) {
        this.resultsPerRegion = resultsPerRegion;
    }

    public UUID getRegionId() {
        return regionId;
    }

    public void setRegionId(UUID regionId) {
        this.regionId = regionId;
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

    public Boolean getIsPreSale() {
        return isPreSale;
    }

    public void setIsPreSale(Boolean preSale) {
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

    public UUID getRelatedAgentUuid() {
        return relatedAgentUuid;
    }

    public void setRelatedAgentUuid(UUID relatedAgentUuid) {
        this.relatedAgentUuid = relatedAgentUuid;
    }

    public List<UUID> getRegions() {
        return regions;
    }

    public void setRegions(List<UUID> regions) {
        this.regions = regions;
    }

    // Converts the actual range values into their indices on the range bars.
    public OriginalFileSearchQueryRequest createUnprocessedRequest(){
        // Mortgage, total price and floor area tables depend on fileType; land area, rent and
        // building age use the same table whatever the file type.
        DalrebexEnums.rangeBarTargets Mortages;
        DalrebexEnums.rangeBarTargets Totals;
        DalrebexEnums.rangeBarTargets Metrages;
        DalrebexEnums.rangeBarTargets Metragesvillage = DalrebexEnums.rangeBarTargets.VillaMetrage;
        DalrebexEnums.rangeBarTargets rents = DalrebexEnums.rangeBarTargets.AllRent;
        DalrebexEnums.rangeBarTargets ages = DalrebexEnums.rangeBarTargets.Age;
        // Comparing the Short field with int literals unboxes it, so a null fileType throws
        // NullPointerException here. File types 1, 2 and 8 get the apartment mortgage table, and
        // every other value gets the villa one.
        if(this.fileType != 2 && this.fileType != 1 && this.fileType != 8)
            Mortages = DalrebexEnums.rangeBarTargets.VillaMortgage;
        else
            Mortages = DalrebexEnums.rangeBarTargets.ApartmentMortgage;
        // Totals split three ways: 1, 2 and 8 use the apartment table, 7 the commercial table, and
        // anything else the villa table.
        if(this.fileType == 2 || this.fileType == 1 || this.fileType == 8)
            Totals = DalrebexEnums.rangeBarTargets.ApartmentTotal;
        else if(this.fileType == 7)
            Totals = DalrebexEnums.rangeBarTargets.CommercialTotal;
        else
            Totals = DalrebexEnums.rangeBarTargets.VillaTotal;
        // Floor area groups 7 with 1, 2 and 8, unlike the mortgage choice; for example, fileType 7
        // ends with VillaMortgage, CommercialTotal and ApartmentMetrage.
        if(this.fileType == 2 || this.fileType == 1 || this.fileType == 8 || this.fileType == 7)
            Metrages = DalrebexEnums.rangeBarTargets.ApartmentMetrage;
        else
            Metrages = DalrebexEnums.rangeBarTargets.VillaMetrage;
        // A fresh object keeps the caller's amounts intact; the copy holds table positions where
        // this object holds amounts.
        OriginalFileSearchQueryRequest temp = new OriginalFileSearchQueryRequest();
        // Fields that are not ranges are copied unchanged, including null values.
        temp.setDealType(this.getDealType());
        temp.setFileType(this.getFileType());
        temp.setExchangeable(this.getExchangeable());
        temp.setHasPartnershipInConstruction(this.getHasPartnershipInConstruction());
        temp.setRegionLevel(this.getRegionLevel());
        temp.setPage(this.getPage());
        temp.setSize(this.getSize());
        temp.setSort(this.getSort());
        temp.setResultsPerRegion(this.getResultsPerRegion());
        temp.setRegionId(this.getRegionId());
        temp.setMinNumberOfBedrooms(this.getMinNumberOfBedrooms());
        temp.setHasParking(this.getHasParking());
        temp.setIsPreSale(this.getIsPreSale());
        temp.setHasOfficeSetting(this.getHasOfficeSetting());
        temp.setHasStoreSpace(this.getHasStoreSpace());
        temp.setRelatedAgentUuid(this.getRelatedAgentUuid());
        // Copies the list reference, not its elements, so the returned request and this one share
        // a single list.
        temp.setRegions(this.getRegions());
        // Each bound is divided by its table's factor and then looked up with Arrays.binarySearch,
        // which needs the table sorted ascending. A key that is present gives its index, and an
        // absent key gives minus the insertion point minus one. For example, with factor 10 and
        // table entries 20 and 30 at indices 2 and 3, a bound of 300 gives key 30 and index 3,
        // while 250 gives key 25 and result -4.
        if(this.getMinAreaInMeters() != null)
            temp.setMinAreaInMeters(Arrays.binarySearch(Metrages.getValue(),this.getMinAreaInMeters()/Metrages.getFactor()));
        if(this.getMaxAreaInMeters() != null)
            temp.setMaxAreaInMeters(Arrays.binarySearch(Metrages.getValue(),this.getMaxAreaInMeters()/Metrages.getFactor()));
        // Land area always searches the villa floor-area table, even when fileType chose the
        // apartment table for floor area.
        if(this.getMinLandAreaInMeters() != null)
            temp.setMinLandAreaInMeters(Arrays.binarySearch(Metragesvillage.getValue(),this.getMinLandAreaInMeters()/Metragesvillage.getFactor()));
        if(this.getMaxLandAreaInMeters() != null)
            temp.setMaxLandAreaInMeters(Arrays.binarySearch(Metragesvillage.getValue(),this.getMaxLandAreaInMeters()/Metragesvillage.getFactor()));
        // The int returned by binarySearch is widened to long, so the Long fields also end up
        // holding indices, including negative not-found results.
        if(this.getMinRent() != null)
            temp.setMinRent((long) Arrays.binarySearch(rents.getValue(),this.getMinRent()/rents.getFactor()));
        if(this.getMaxRent() != null)
            temp.setMaxRent((long) Arrays.binarySearch(rents.getValue(),this.getMaxRent()/rents.getFactor()));
        // Mortgage bounds use the table chosen from fileType above.
        if(this.getMinMortgage() != null)
            temp.setMinMortgage((long) Arrays.binarySearch(Mortages.getValue(),this.getMinMortgage()/Mortages.getFactor()));
        if(this.getMaxMortgage() != null)
            temp.setMaxMortgage((long) Arrays.binarySearch(Mortages.getValue(),this.getMaxMortgage()/Mortages.getFactor()));
        // Total price bounds use the three-way table chosen from fileType.
        if(this.getMinTotalPrice() != null)
            temp.setMinTotalPrice((long) Arrays.binarySearch(Totals.getValue(),this.getMinTotalPrice()/Totals.getFactor()));
        if(this.getMaxTotalPrice() != null)
            temp.setMaxTotalPrice((long) Arrays.binarySearch(Totals.getValue(),this.getMaxTotalPrice()/Totals.getFactor()));
        // Building ages use the age table; as with the other ranges, a null bound stays null in
        // the copy.
        if(this.getMinBuildingAge() != null)
            temp.setMinBuildingAge(Arrays.binarySearch(ages.getValue(),this.getMinBuildingAge()/ages.getFactor()));
        if(this.getMaxBuildingAge() != null)
            temp.setMaxBuildingAge(Arrays.binarySearch(ages.getValue(),this.getMaxBuildingAge()/ages.getFactor()));
        // The bounds in the returned object are table positions, not amounts, so they cannot be
        // read as the same values this object holds.
        return temp;
    }
}
