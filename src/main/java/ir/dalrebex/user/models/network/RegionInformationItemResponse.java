package ir.dalrebex.user.models.network;

/**
 * One item of a region information section. order and logoUrl can be null.
 */
public class RegionInformationItemResponse {
    private Integer order;
    private String title;
    private String details;
    private String logoUrl;

    public Integer getOrder() {
        return order;
    }

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }

    public String getLogoUrl() {
        return logoUrl;
    }
}
