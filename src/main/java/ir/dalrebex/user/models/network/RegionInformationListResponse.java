/*
 * Wraps a list of RegionInformationResponse entries in one object; the list is null until set.
 */
package ir.dalrebex.user.models.network;

import java.util.List;

public class RegionInformationListResponse {
    private List<RegionInformationResponse> list;

    public List<RegionInformationResponse> getList() {
        return list;
    }

    public void setList(List<RegionInformationResponse> list) {
        this.list = list;
    }
}
