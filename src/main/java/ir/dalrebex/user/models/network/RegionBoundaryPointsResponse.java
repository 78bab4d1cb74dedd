/*
 * Pairs a region's search result with the list of its boundary points; both are plain references,
 * null until set, and the list is stored as passed rather than copied.
 */
package ir.dalrebex.user.models.network;

import java.util.List;

public class RegionBoundaryPointsResponse {
    private RegionSearchResponse region;
    private List<BoundaryPointSearchResponse> boundaryPoints;

    public RegionSearchResponse getRegion() {
        return region;
    }

    public void setRegion(RegionSearchResponse region) {
        this.region = region;
    }

    public List<BoundaryPointSearchResponse> getBoundaryPoints() {
        return boundaryPoints;
    }

    public void setBoundaryPoints(List<BoundaryPointSearchResponse> boundaryPoints) {
        this.boundaryPoints = boundaryPoints;
    }
}
