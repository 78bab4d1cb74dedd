/*
 * Holds a listing's land measurements as nullable Integer and Boolean fields, exposed through
 * plain getters and setters.
 */
package ir.dalrebex.user.models.network;

import java.io.Serializable;

public class LandProfileListResponse implements Serializable {

    private Integer areaInMeters;
    private Integer densityPercentage;
    /**
     * FileListResponse.getFeatures prints this only when it is non-null and non-zero, and the same
     * applies to pathWidth and revisory.
     */
    private Integer mainDimension;
    /**
     * getFeatures adds its map-instruction line only when this is true; null and false both omit
     * it.
     */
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
