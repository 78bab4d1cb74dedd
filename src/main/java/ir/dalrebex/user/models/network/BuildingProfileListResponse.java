/*
 * Carries the measurements and features of one building or unit as boxed numeric, boolean and
 * string fields, each with a getter and a setter that return and store the value unchanged. The
 * accessors are in alphabetical order, not field order, so look one up by name. Being Serializable
 * and made only of boxed and String fields, the whole object can go through Java serialization.
 */
package ir.dalrebex.user.models.network;

import java.io.Serializable;

public class BuildingProfileListResponse implements Serializable {
    /**
     * Area and land area are two separate Integers; no check relates them, so either may be null
     * or larger than the other.
     */
    private Integer areaInMeters;
    private Integer landAreaInMeters;
    /**
     * Nothing checks that floorNumber fits within numberOfFloors; both are stored as given and may
     * be null.
     */
    private Integer floorNumber;
    private Integer numberOfFloors;
    private Integer numberOfParkings;
    private String frontageType;
    /**
     * Boolean flags here have three states: true, false, or null when never set, which callers
     * must handle apart from false.
     */
    private Boolean penthouse;
    private Boolean officeSetting;
    /**
     * An Integer, not a Boolean, so it can hold more than two states; this class gives the numbers
     * no meaning.
     */
    private Integer heatingCooling;
    private String kitchenCabinetType;
    private Integer numberOfBedroom;
    private Integer numberOfUnitsInFloors;
    private String floorType;

    /**
     * Unlike areaInMeters, these names carry no unit, and no setter converts or scales what it
     * stores.
     */
    private Integer buildingHeight;
    private Integer buildingAge;
    /**
     * Short rather than Integer, so a value passed to setBuildingType must already fit in -32768
     * to 32767.
     */
    private Short buildingType;
    private Integer numberOfPhone;
    private Integer pathWidth;
    private Integer mainDimension;
    private Integer revisory;
    private Boolean mapInstruction;
    /**
     * No range check, so values below 0 or above 100 are stored unchanged.
     */
    private Integer densityPercentage;

    public Integer getAreaInMeters() {
        return areaInMeters;
    }

    public void setAreaInMeters(Integer areaInMeters) {
        this.areaInMeters = areaInMeters;
    }

    public Integer getBuildingAge() {
        return buildingAge;
    }

    public void setBuildingAge(Integer buildingAge) {
        this.buildingAge = buildingAge;
    }

    public Integer getBuildingHeight() {
        return buildingHeight;
    }

    public void setBuildingHeight(Integer buildingHeight) {
        this.buildingHeight = buildingHeight;
    }

    /**
     * Returns the boxed Short; reading it into a primitive short while unset throws
     * NullPointerException.
     */
    public Short getBuildingType() {
        return buildingType;
    }

    public void setBuildingType(Short buildingType) {
        this.buildingType = buildingType;
    }

    public Integer getDensityPercentage() {
        return densityPercentage;
    }

    public void setDensityPercentage(Integer densityPercentage) {
        this.densityPercentage = densityPercentage;
    }

    public Integer getFloorNumber() {
        return floorNumber;
    }

    public void setFloorNumber(Integer floorNumber) {
        this.floorNumber = floorNumber;
    }

    public String getFloorType() {
        return floorType;
    }

    public void setFloorType(String floorType) {
        this.floorType = floorType;
    }

    public String getFrontageType() {
        return frontageType;
    }

    public void setFrontageType(String frontageType) {
        this.frontageType = frontageType;
    }

    public Integer getHeatingCooling() {
        return heatingCooling;
    }

    public void setHeatingCooling(Integer heatingCooling) {
        this.heatingCooling = heatingCooling;
    }

    public String getKitchenCabinetType() {
        return kitchenCabinetType;
    }

    public void setKitchenCabinetType(String kitchenCabinetType) {
        this.kitchenCabinetType = kitchenCabinetType;
    }

    public Integer getLandAreaInMeters() {
        return landAreaInMeters;
    }

    public void setLandAreaInMeters(Integer landAreaInMeters) {
        this.landAreaInMeters = landAreaInMeters;
    }

    public Integer getMainDimension() {
        return mainDimension;
    }

    public void setMainDimension(Integer mainDimension) {
        this.mainDimension = mainDimension;
    }

    public Boolean getMapInstruction() {
        return mapInstruction;
    }

    public void setMapInstruction(Boolean mapInstruction) {
        this.mapInstruction = mapInstruction;
    }

    public Integer getNumberOfBedroom() {
        return numberOfBedroom;
    }

    public void setNumberOfBedroom(Integer numberOfBedroom) {
        this.numberOfBedroom = numberOfBedroom;
    }

    public Integer getNumberOfFloors() {
        return numberOfFloors;
    }

    public void setNumberOfFloors(Integer numberOfFloors) {
        this.numberOfFloors = numberOfFloors;
    }

    public Integer getNumberOfParkings() {
        return numberOfParkings;
    }

    public void setNumberOfParkings(Integer numberOfParkings) {
        this.numberOfParkings = numberOfParkings;
    }

    public Integer getNumberOfPhone() {
        return numberOfPhone;
    }

    public void setNumberOfPhone(Integer numberOfPhone) {
        this.numberOfPhone = numberOfPhone;
    }

    public Integer getNumberOfUnitsInFloors() {
        return numberOfUnitsInFloors;
    }

    public void setNumberOfUnitsInFloors(Integer numberOfUnitsInFloors) {
        this.numberOfUnitsInFloors = numberOfUnitsInFloors;
    }

    public Boolean getOfficeSetting() {
        return officeSetting;
    }

    public void setOfficeSetting(Boolean officeSetting) {
        this.officeSetting = officeSetting;
    }

    public Integer getPathWidth() {
        return pathWidth;
    }

    public void setPathWidth(Integer pathWidth) {
        this.pathWidth = pathWidth;
    }

    public Boolean getPenthouse() {
        return penthouse;
    }

    public void setPenthouse(Boolean penthouse) {
        this.penthouse = penthouse;
    }

    public Integer getRevisory() {
        return revisory;
    }

    public void setRevisory(Integer revisory) {
        this.revisory = revisory;
    }

}
