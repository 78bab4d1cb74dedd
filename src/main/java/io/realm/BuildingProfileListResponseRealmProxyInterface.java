/*
 * Declares the Realm accessor pairs for a building profile record, with a getter and a matching
 * setter of the same type for each stored field. The fields cover sizes, counts, flags and a few
 * text values. Every numeric and flag field uses a wrapper type, so any of them can be null.
 */
package io.realm;

public interface BuildingProfileListResponseRealmProxyInterface {
    /**
     * A null from any Integer getter here means the value is unset, and code that unboxes it
     * straight into an int will throw a NullPointerException.
     */
    public Integer realmGet$floorNumber();
    public Integer realmGet$buildingAge();
    /**
     * buildingType is the only Short in this interface. Its setter also takes a Short, so an int
     * value must be cast before it is passed; for example, 3 becomes (short) 3.
     */
    public Short realmGet$buildingType();
    /**
     * Boolean flags here have three states: true, false, or null when nothing was stored.
     */
    public Boolean realmGet$mapInstruction();
    public Boolean realmGet$penthouse();
    public Integer realmGet$mainDimension();
    public Integer realmGet$areaInMeters();
    public Integer realmGet$numberOfUnitsInFloors();
    /**
     * floorType, kitchenCabinetType and frontageType are the only String fields in this interface.
     * All the others are numbers or flags.
     */
    public String realmGet$floorType();
    public Integer realmGet$buildingHeight();
    public Integer realmGet$numberOfFloors();
    public String realmGet$kitchenCabinetType();
    public Integer realmGet$numberOfParkings();
    public Boolean realmGet$officeSetting();
    public Integer realmGet$densityPercentage();
    public Integer realmGet$landAreaInMeters();
    public Integer realmGet$numberOfBedroom();
    public Integer realmGet$pathWidth();
    public Integer realmGet$heatingCooling();
    public Integer realmGet$revisory();
    public String realmGet$frontageType();
    public Integer realmGet$numberOfPhone();
    /**
     * The setters follow the getters above in the same order and with the same types, one setter
     * per field.
     */
    public void realmSet$floorNumber(Integer value);
    public void realmSet$buildingAge(Integer value);
    public void realmSet$buildingType(Short value);
    public void realmSet$mapInstruction(Boolean value);
    public void realmSet$penthouse(Boolean value);
    public void realmSet$mainDimension(Integer value);
    public void realmSet$areaInMeters(Integer value);
    public void realmSet$numberOfUnitsInFloors(Integer value);
    public void realmSet$floorType(String value);
    public void realmSet$buildingHeight(Integer value);
    public void realmSet$numberOfFloors(Integer value);
    public void realmSet$kitchenCabinetType(String value);
    public void realmSet$numberOfParkings(Integer value);
    public void realmSet$officeSetting(Boolean value);
    public void realmSet$densityPercentage(Integer value);
    public void realmSet$landAreaInMeters(Integer value);
    public void realmSet$numberOfBedroom(Integer value);
    public void realmSet$pathWidth(Integer value);
    public void realmSet$heatingCooling(Integer value);
    public void realmSet$revisory(Integer value);
    public void realmSet$frontageType(String value);
    public void realmSet$numberOfPhone(Integer value);
}
