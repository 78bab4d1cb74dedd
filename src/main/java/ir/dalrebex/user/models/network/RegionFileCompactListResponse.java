/*
 * Bundles a list of region types with a list of compact file entries returned together.
 */
package ir.dalrebex.user.models.network;

import java.util.List;

public class RegionFileCompactListResponse {
    private List<TypeResponse> regions;
    private List<FileCompactListResponse> compactFileList;

    /**
     * The only constructor requires both arguments, but either may be null. Both list references
     * are stored as passed, so later changes to those lists show through the getters.
     */
    public RegionFileCompactListResponse(List<TypeResponse> regions, List<FileCompactListResponse> compactFileList) {
        this.regions = regions;
        this.compactFileList = compactFileList;
    }

    public List<TypeResponse> getRegions() {
        return regions;
    }

    public void setRegions(List<TypeResponse> regions) {
        this.regions = regions;
    }

    public List<FileCompactListResponse> getCompactFileList() {
        return compactFileList;
    }

    public void setCompactFileList(List<FileCompactListResponse> compactFileList) {
        this.compactFileList = compactFileList;
    }
}
