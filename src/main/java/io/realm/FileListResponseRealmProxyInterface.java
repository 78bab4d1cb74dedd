/*
 * Declares the Realm accessor pairs for a record that ties the other models together. It links to
 * one agent, a land profile and a building profile, and holds lists of photos, regions and
 * facilities alongside its own scalar fields. Each getter has a setter taking the same type, and
 * every scalar uses a wrapper type that may be null.
 */
package io.realm;

import ir.dalrebex.user.models.database.AgentListResponse;
import ir.dalrebex.user.models.database.BuildingProfileListResponse;
import ir.dalrebex.user.models.database.FilePhotoListResponse;
import ir.dalrebex.user.models.database.LandProfileListResponse;
import ir.dalrebex.user.models.database.RealmString;
import ir.dalrebex.user.models.database.TypeResponse;

public interface FileListResponseRealmProxyInterface {
    public String realmGet$id();
    public String realmGet$advertDescription();
    /**
     * fileType and the other Short fields here need Short arguments in their setters, so an int
     * must be cast first.
     */
    public Short realmGet$fileType();
    public String realmGet$originalFileUuid();
    public Boolean realmGet$partnershipInConstruction();
    public Short realmGet$residentialStatus();
    /**
     * The prices and advertisementDate are Long, so they can exceed the int limit of
     * 2,147,483,647; for example, a total of 5,000,000,000 fits here but would not fit in an
     * Integer.
     */
    public Long realmGet$totalPriceOrMortgage();
    public Short realmGet$partnershipInConstructionPercentage();
    public Boolean realmGet$hasRequest();
    public Short realmGet$titleDeedType();
    public Long realmGet$advertisementDate();
    public Short realmGet$direction();
    /**
     * agent returns a single linked object, or null when no agent is linked.
     */
    public AgentListResponse realmGet$agent();
    public Long realmGet$pricePerMeterOrRent();
    /**
     * photos, regions and facilities are RealmLists. regions holds TypeResponse objects, and
     * facilities holds RealmString objects rather than plain Strings.
     */
    public RealmList<FilePhotoListResponse> realmGet$photos();
    /**
     * Land and building details sit in two separate linked objects, so a record can carry either
     * one, both, or neither.
     */
    public LandProfileListResponse realmGet$landProfile();
    public BuildingProfileListResponse realmGet$buildingProfile();
    public RealmList<TypeResponse> realmGet$regions();
    public Short realmGet$dealType();
    public RealmList<RealmString> realmGet$facilities();
    public String realmGet$description();
    public Boolean realmGet$heart();
    public Boolean realmGet$preSale();
    public void realmSet$id(String value);
    public void realmSet$advertDescription(String value);
    public void realmSet$fileType(Short value);
    public void realmSet$originalFileUuid(String value);
    public void realmSet$partnershipInConstruction(Boolean value);
    public void realmSet$residentialStatus(Short value);
    public void realmSet$totalPriceOrMortgage(Long value);
    public void realmSet$partnershipInConstructionPercentage(Short value);
    public void realmSet$hasRequest(Boolean value);
    public void realmSet$titleDeedType(Short value);
    public void realmSet$advertisementDate(Long value);
    public void realmSet$direction(Short value);
    /**
     * Setting agent, landProfile or buildingProfile replaces the single link held in that field.
     */
    public void realmSet$agent(AgentListResponse value);
    public void realmSet$pricePerMeterOrRent(Long value);
    /**
     * The list setters take a whole RealmList for the field instead of adding items one at a time.
     */
    public void realmSet$photos(RealmList<FilePhotoListResponse> value);
    public void realmSet$landProfile(LandProfileListResponse value);
    public void realmSet$buildingProfile(BuildingProfileListResponse value);
    public void realmSet$regions(RealmList<TypeResponse> value);
    public void realmSet$dealType(Short value);
    public void realmSet$facilities(RealmList<RealmString> value);
    public void realmSet$description(String value);
    public void realmSet$heart(Boolean value);
    public void realmSet$preSale(Boolean value);
}
