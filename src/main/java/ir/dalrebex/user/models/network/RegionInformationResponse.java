package ir.dalrebex.user.models.network;

import java.util.List;

/**
 * One section of a region's information (for example schools or transport), with its items.
 * order can be null; the view sorts by it.
 */
public class RegionInformationResponse {
    private Integer order;
    private String title;
    private String logoUrl;
    private List<RegionInformationItemResponse> items;

    public Integer getOrder() {
        return order;
    }

    public String getTitle() {
        return title;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public List<RegionInformationItemResponse> getItems() {
        return items;
    }
}
