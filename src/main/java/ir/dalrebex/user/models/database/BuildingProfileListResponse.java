/*
 * Stores the attributes of one building profile as a Realm object: sizes, counts, age, type codes,
 * text descriptions and yes/no features. Each public getter and setter reaches its field only
 * through the matching realmGet$ or realmSet$ method. Realm's managed proxy overrides those
 * methods to use the stored row, while an unmanaged object uses the fields here. No value is
 * checked or computed, so ranges and units are left to whoever writes the data.
 */
package ir.dalrebex.user.models.database;

import io.realm.BuildingProfileListResponseRealmProxyInterface;
import io.realm.RealmObject;

/**
 * Extends RealmObject and implements the proxy interface, so every field has a realmGet$ and
 * realmSet$ pair that the public accessors call.
 */
public class BuildingProfileListResponse extends RealmObject implements BuildingProfileListResponseRealmProxyInterface {
    /**
     * All numeric fields are boxed Integer, so an unknown value can be stored as null; unboxing a
     * missing value into an int throws NullPointerException.
     */
    private Integer areaInMeters;
    private Integer buildingAge;
    private Integer buildingHeight;
    /**
     * The only Short field, holding a type code whose values are not defined in this class.
     */
    private Short buildingType;
    private Integer densityPercentage;
    private Integer floorNumber;
    /**
     * The floor, frontage and kitchen cabinet types are held as free Strings rather than numeric
     * codes, so any allowed set of values is enforced elsewhere.
     */
    private String floorType;
    private String frontageType;
    private Integer heatingCooling;
    private String kitchenCabinetType;
    private Integer landAreaInMeters;
    private Integer mainDimension;
    /**
     * Boxed Boolean, so together with officeSetting and penthouse it has three states: true, false
     * and null for not given.
     */
    private Boolean mapInstruction;
    private Integer numberOfBedroom;
    private Integer numberOfFloors;
    private Integer numberOfParkings;
    private Integer numberOfPhone;
    private Integer numberOfUnitsInFloors;
    private Boolean officeSetting;
    private Integer pathWidth;
    private Boolean penthouse;
    private Integer revisory;

    /**
     * Each getter returns the result of its realmGet$ method, so on a managed object the value
     * comes from the database, not from the field.
     */
    public Integer getAreaInMeters() {
        return realmGet$areaInMeters();
    }

    /**
     * Each setter delegates to realmSet$, so on a managed object the write goes to Realm, under
     * the rules Realm sets for managed writes.
     */
    public void setAreaInMeters(Integer areaInMeters) {
        realmSet$areaInMeters(areaInMeters);
    }

    public Integer getBuildingAge() {
        return realmGet$buildingAge();
    }

    public void setBuildingAge(Integer buildingAge) {
        realmSet$buildingAge(buildingAge);
    }

    public Integer getBuildingHeight() {
        return realmGet$buildingHeight();
    }

    public void setBuildingHeight(Integer buildingHeight) {
        realmSet$buildingHeight(buildingHeight);
    }

    /**
     * Passes the Short code through unchanged, null included.
     */
    public Short getBuildingType() {
        return realmGet$buildingType();
    }

    public void setBuildingType(Short buildingType) {
        realmSet$buildingType(buildingType);
    }

    public Integer getDensityPercentage() {
        return realmGet$densityPercentage();
    }

    public void setDensityPercentage(Integer densityPercentage) {
        realmSet$densityPercentage(densityPercentage);
    }

    public Integer getFloorNumber() {
        return realmGet$floorNumber();
    }

    public void setFloorNumber(Integer floorNumber) {
        realmSet$floorNumber(floorNumber);
    }

    /**
     * Returns whatever text was stored; there is no trimming or default.
     */
    public String getFloorType() {
        return realmGet$floorType();
    }

    public void setFloorType(String floorType) {
        realmSet$floorType(floorType);
    }

    public String getFrontageType() {
        return realmGet$frontageType();
    }

    public void setFrontageType(String frontageType) {
        realmSet$frontageType(frontageType);
    }

    public Integer getHeatingCooling() {
        return realmGet$heatingCooling();
    }

    public void setHeatingCooling(Integer heatingCooling) {
        realmSet$heatingCooling(heatingCooling);
    }

    public String getKitchenCabinetType() {
        return realmGet$kitchenCabinetType();
    }

    public void setKitchenCabinetType(String kitchenCabinetType) {
        realmSet$kitchenCabinetType(kitchenCabinetType);
    }

    public Integer getLandAreaInMeters() {
        return realmGet$landAreaInMeters();
    }

    public void setLandAreaInMeters(Integer landAreaInMeters) {
        realmSet$landAreaInMeters(landAreaInMeters);
    }

    public Integer getMainDimension() {
        return realmGet$mainDimension();
    }

    public void setMainDimension(Integer mainDimension) {
        realmSet$mainDimension(mainDimension);
    }

    /**
     * Callers testing this flag with a plain if unbox it, which throws NullPointerException when
     * the value is null.
     */
    public Boolean getMapInstruction() {
        return realmGet$mapInstruction();
    }

    public void setMapInstruction(Boolean mapInstruction) {
        realmSet$mapInstruction(mapInstruction);
    }

    /**
     * Returns the stored count, and a count of 0 stays distinct from null.
     */
    public Integer getNumberOfBedroom() {
        return realmGet$numberOfBedroom();
    }

    public void setNumberOfBedroom(Integer numberOfBedroom) {
        realmSet$numberOfBedroom(numberOfBedroom);
    }

    public Integer getNumberOfFloors() {
        return realmGet$numberOfFloors();
    }

    public void setNumberOfFloors(Integer numberOfFloors) {
        realmSet$numberOfFloors(numberOfFloors);
    }

    public Integer getNumberOfParkings() {
        return realmGet$numberOfParkings();
    }

    public void setNumberOfParkings(Integer numberOfParkings) {
        realmSet$numberOfParkings(numberOfParkings);
    }

    public Integer getNumberOfPhone() {
        return realmGet$numberOfPhone();
    }

    public void setNumberOfPhone(Integer numberOfPhone) {
        realmSet$numberOfPhone(numberOfPhone);
    }

    public Integer getNumberOfUnitsInFloors() {
        return realmGet$numberOfUnitsInFloors();
    }

    public void setNumberOfUnitsInFloors(Integer numberOfUnitsInFloors) {
        realmSet$numberOfUnitsInFloors(numberOfUnitsInFloors);
    }

    /**
     * Has the same three states as the other Boolean fields, so null has to be handled before the
     * value is used as a condition.
     */
    public Boolean getOfficeSetting() {
        return realmGet$officeSetting();
    }

    public void setOfficeSetting(Boolean officeSetting) {
        realmSet$officeSetting(officeSetting);
    }

    public Integer getPathWidth() {
        return realmGet$pathWidth();
    }

    public void setPathWidth(Integer pathWidth) {
        realmSet$pathWidth(pathWidth);
    }

    public Boolean getPenthouse() {
        return realmGet$penthouse();
    }

    public void setPenthouse(Boolean penthouse) {
        realmSet$penthouse(penthouse);
    }

    /**
     * Returns the stored Integer as is; its meaning is not set by this class.
     */
    public Integer getRevisory() {
        return realmGet$revisory();
    }

    public void setRevisory(Integer revisory) {
        realmSet$revisory(revisory);
    }

    /**
     * The realmGet$ methods are the unmanaged fallbacks and return the plain field, so a new
     * unsaved object reads back exactly what was set, null included.
     */
    @Override
    public Integer realmGet$areaInMeters() {
        return areaInMeters;
    }

    @Override
    public Integer realmGet$buildingAge() {
        return buildingAge;
    }

    @Override
    public Integer realmGet$buildingHeight() {
        return buildingHeight;
    }

    /**
     * Returns the Short field with no widening, keeping the type that the getter and setter use.
     */
    @Override
    public Short realmGet$buildingType() {
        return buildingType;
    }

    @Override
    public Integer realmGet$densityPercentage() {
        return densityPercentage;
    }

    @Override
    public Integer realmGet$floorNumber() {
        return floorNumber;
    }

    @Override
    public String realmGet$floorType() {
        return floorType;
    }

    @Override
    public String realmGet$frontageType() {
        return frontageType;
    }

    @Override
    public Integer realmGet$heatingCooling() {
        return heatingCooling;
    }

    @Override
    public String realmGet$kitchenCabinetType() {
        return kitchenCabinetType;
    }

    @Override
    public Integer realmGet$landAreaInMeters() {
        return landAreaInMeters;
    }

    @Override
    public Integer realmGet$mainDimension() {
        return mainDimension;
    }

    /**
     * Returns the boxed value unchanged, so null stays null.
     */
    @Override
    public Boolean realmGet$mapInstruction() {
        return mapInstruction;
    }

    @Override
    public Integer realmGet$numberOfBedroom() {
        return numberOfBedroom;
    }

    @Override
    public Integer realmGet$numberOfFloors() {
        return numberOfFloors;
    }

    @Override
    public Integer realmGet$numberOfParkings() {
        return numberOfParkings;
    }

    @Override
    public Integer realmGet$numberOfPhone() {
        return numberOfPhone;
    }

    @Override
    public Integer realmGet$numberOfUnitsInFloors() {
        return numberOfUnitsInFloors;
    }

    @Override
    public Boolean realmGet$officeSetting() {
        return officeSetting;
    }

    @Override
    public Integer realmGet$pathWidth() {
        return pathWidth;
    }

    @Override
    public Boolean realmGet$penthouse() {
        return penthouse;
    }

    @Override
    public Integer realmGet$revisory() {
        return revisory;
    }

    /**
     * The realmSet$ methods assign the field directly, with no checks for range, sign or null.
     */
    @Override
    public void realmSet$areaInMeters(Integer areaInMeters) {
        this.areaInMeters = areaInMeters;
    }

    @Override
    public void realmSet$buildingAge(Integer buildingAge) {
        this.buildingAge = buildingAge;
    }

    @Override
    public void realmSet$buildingHeight(Integer buildingHeight) {
        this.buildingHeight = buildingHeight;
    }

    /**
     * Takes a Short, so a caller holding an int must cast it, and a value outside the Short range
     * wraps on the cast.
     */
    @Override
    public void realmSet$buildingType(Short buildingType) {
        this.buildingType = buildingType;
    }

    @Override
    public void realmSet$densityPercentage(Integer densityPercentage) {
        this.densityPercentage = densityPercentage;
    }

    @Override
    public void realmSet$floorNumber(Integer floorNumber) {
        this.floorNumber = floorNumber;
    }

    @Override
    public void realmSet$floorType(String floorType) {
        this.floorType = floorType;
    }

    @Override
    public void realmSet$frontageType(String frontageType) {
        this.frontageType = frontageType;
    }

    @Override
    public void realmSet$heatingCooling(Integer heatingCooling) {
        this.heatingCooling = heatingCooling;
    }

    @Override
    public void realmSet$kitchenCabinetType(String kitchenCabinetType) {
        this.kitchenCabinetType = kitchenCabinetType;
    }

    @Override
    public void realmSet$landAreaInMeters(Integer landAreaInMeters) {
        this.landAreaInMeters = landAreaInMeters;
    }

    @Override
    public void realmSet$mainDimension(Integer mainDimension) {
        this.mainDimension = mainDimension;
    }

    /**
     * Stores the Boolean unchanged; null is kept as not given rather than read as false.
     */
    @Override
    public void realmSet$mapInstruction(Boolean mapInstruction) {
        this.mapInstruction = mapInstruction;
    }

    @Override
    public void realmSet$numberOfBedroom(Integer numberOfBedroom) {
        this.numberOfBedroom = numberOfBedroom;
    }

    @Override
    public void realmSet$numberOfFloors(Integer numberOfFloors) {
        this.numberOfFloors = numberOfFloors;
    }

    @Override
    public void realmSet$numberOfParkings(Integer numberOfParkings) {
        this.numberOfParkings = numberOfParkings;
    }

    @Override
    public void realmSet$numberOfPhone(Integer numberOfPhone) {
        this.numberOfPhone = numberOfPhone;
    }

    @Override
    public void realmSet$numberOfUnitsInFloors(Integer numberOfUnitsInFloors) {
        this.numberOfUnitsInFloors = numberOfUnitsInFloors;
    }

    @Override
    public void realmSet$officeSetting(Boolean officeSetting) {
        this.officeSetting = officeSetting;
    }

    @Override
    public void realmSet$pathWidth(Integer pathWidth) {
        this.pathWidth = pathWidth;
    }

    @Override
    public void realmSet$penthouse(Boolean penthouse) {
        this.penthouse = penthouse;
    }

    /**
     * This is the last accessor pair, and as in the rest no value is derived; the class only
     * carries data between Realm and its callers.
     */
    @Override
    public void realmSet$revisory(Integer revisory) {
        this.revisory = revisory;
    }
}
