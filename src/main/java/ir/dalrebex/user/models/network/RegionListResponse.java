package ir.dalrebex.user.models.network;

import java.util.List;

/**
 * The regions whose title matches a search.
 */
public class RegionListResponse {
    private List<RegionSearchResponse> list;

    public List<RegionSearchResponse> getList() {
        return list;
    }
}
