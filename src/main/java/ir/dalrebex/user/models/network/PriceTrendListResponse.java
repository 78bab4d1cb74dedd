/*
 * Groups a named list of PriceTrendResponse entries; both fields start null, and the setter keeps
 * the given list reference rather than a copy.
 */
package ir.dalrebex.user.models.network;

import java.util.List;

public class PriceTrendListResponse {
    private String name;
    private List<PriceTrendResponse> priceTrendList;

    public List<PriceTrendResponse> getPriceTrendList() {
        return priceTrendList;
    }

    public void setPriceTrendList(List<PriceTrendResponse> priceTrendList) {
        this.priceTrendList = priceTrendList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
