/*
 * Holds one price-trend point for a region: a date plus minimum, mean and maximum prices, all
 * primitive longs that cannot be null.
 */
package ir.dalrebex.user.models.network;

import java.util.UUID;

public class PriceTrendResponse {
    private UUID regionId;
    private long date;
    private long minPrice;
    private long meanPrice;
    private long maxPrice;

    /**
     * The only constructor takes every field, so there is no no-argument form. Values are stored
     * as given, with no check that the minimum is at most the mean and the mean at most the
     * maximum.
     */
    public PriceTrendResponse(UUID regionId, long date, long minPrice, long meanPrice, long maxPrice) {
        this.regionId = regionId;
        this.date = date;
        this.minPrice = minPrice;
        this.meanPrice = meanPrice;
        this.maxPrice = maxPrice;
    }

    public long getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(long minPrice) {
        this.minPrice = minPrice;
    }

    public long getMeanPrice() {
        return meanPrice;
    }

    public void setMeanPrice(long meanPrice) {
        this.meanPrice = meanPrice;
    }

    public long getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(long maxPrice) {
        this.maxPrice = maxPrice;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public UUID getRegionId() {
        return regionId;
    }

    public void setRegionId(UUID regionId) {
        this.regionId = regionId;
    }
}
