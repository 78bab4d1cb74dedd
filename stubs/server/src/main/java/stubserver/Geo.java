package stubserver;

/** Point-in-polygon on [latitude, longitude] corners (ray casting; the polygon need not be closed). */
final class Geo {
    private Geo() {
    }

    static boolean contains(double[][] polygon, double lat, double lng) {
        if (polygon == null || polygon.length < 3) return false;
        boolean inside = false;
        for (int i = 0, j = polygon.length - 1; i < polygon.length; j = i++) {
            double yi = polygon[i][0], xi = polygon[i][1];
            double yj = polygon[j][0], xj = polygon[j][1];
            if ((yi > lat) != (yj > lat) && lng < (xj - xi) * (lat - yi) / (yj - yi) + xi) inside = !inside;
        }
        return inside;
    }
}
