/*
 * Describes land measurements for a listing as a Realm object with five nullable Integer columns
 * and one Boolean, each exposed through a plain getter and setter with no validation.
 */
package ir.dalrebex.user.models.database;

import io.realm.RealmObject;

public class LandProfileListResponse extends RealmObject {
    /**
     * Integer rather than int lets a missing measurement be stored as null; unboxing a null value
     * into int throws NullPointerException.
     */
    private Integer areaInMeters;
    /**
     * There is no bounds check, so a percentage above 100 or below 0 is kept as given.
     */
    private Integer densityPercentage;
    private Integer mainDimension;
    private Boolean mapInstruction;
    private Integer pathWidth;
    private Integer revisory;

    public Integer getAreaInMeters() {
        return areaInMeters;
    }

    public void setAreaInMeters(Integer areaInMeters) {
        this.areaInMeters = areaInMeters;
    }

    public Integer getDensityPercentage() {
        return densityPercentage;
    }

    public void setDensityPercentage(Integer densityPercentage) {
        this.densityPercentage = densityPercentage;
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

    public Integer getPathWidth() {
        return pathWidth;
    }

    public void setPathWidth(Integer pathWidth) {
        this.pathWidth = pathWidth;
    }

    public Integer getRevisory() {
        return revisory;
    }

    public void setRevisory(Integer revisory) {
        this.revisory = revisory;
    }
}
