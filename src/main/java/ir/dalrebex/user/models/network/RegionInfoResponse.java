/*
 * Region data with getters only.
 */
package ir.dalrebex.user.models.network;

/**
 * A region's title and map centre.
 */
public class RegionInfoResponse {
    /**
     * Primitive doubles, so an unset centre reads 0.0, while an unset title reads null.
     */
    private double centerLat;
    private double centerLong;
    private String title;

    public double getCenterLat() {
        return centerLat;
    }

    public double getCenterLong() {
        return centerLong;
    }

    public String getTitle() {
        return title;
    }
}
