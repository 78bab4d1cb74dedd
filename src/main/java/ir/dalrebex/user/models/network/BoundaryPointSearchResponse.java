package ir.dalrebex.user.models.network;

/**
 * One point of a region's boundary polygon.
 */
public class BoundaryPointSearchResponse {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
