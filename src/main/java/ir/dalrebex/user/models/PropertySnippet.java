/*
 * Carries the short summary of one property for a list entry: its file id, deal type, two price
 * figures, area, thumbnail address and a heart flag. The class is Serializable, and every field is
 * set either by the seven-argument constructor or by the setters. No field is checked or derived
 * from another, so callers fill and read them as they stand.
 */
package ir.dalrebex.user.models;

import java.io.Serializable;

public class PropertySnippet implements Serializable {
    /**
     * Starts as false, so a snippet built with the no-arg constructor reports false rather than
     * null; the seven-argument constructor overwrites it with whatever is passed, null included.
     */
    private Boolean heart = false;
    String fileId;
    private Short dealType;
    /**
     * Holds one of two figures, per-meter price or rent, and nothing in this class records which;
     * the reader has to decide from dealType.
     */
    private Long pricePerMeterOrRent;
    /**
     * Holds one of two figures, total price or mortgage, in the same way as pricePerMeterOrRent,
     * so it is read the same way as that field.
     */
    private Long totalPriceOrMortgage;
    private Integer areaInMeters;
    private String thumbnailUrl;

    public PropertySnippet() {
    }

    /**
     * The heart flag comes last in the argument list, unlike the field order, so a call lists the
     * identifying and price data first and the flag at the end.
     */
    public PropertySnippet(String fileId, Short dealType, Long pricePerMeterOrRent, Long totalPriceOrMortgage, Integer areaInMeters, String thumbnailUrl, Boolean heart) {
        this.fileId = fileId;
        this.dealType = dealType;
        this.pricePerMeterOrRent = pricePerMeterOrRent;
        this.totalPriceOrMortgage = totalPriceOrMortgage;
        this.areaInMeters = areaInMeters;
        this.thumbnailUrl = thumbnailUrl;
        this.heart = heart;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public Short getDealType() {
        return dealType;
    }

    public void setDealType(Short dealType) {
        this.dealType = dealType;
    }

    public Long getPricePerMeterOrRent() {
        return pricePerMeterOrRent;
    }

    public void setPricePerMeterOrRent(Long pricePerMeterOrRent) {
        this.pricePerMeterOrRent = pricePerMeterOrRent;
    }

    public Long getTotalPriceOrMortgage() {
        return totalPriceOrMortgage;
    }

    public void setTotalPriceOrMortgage(Long totalPriceOrMortgage) {
        this.totalPriceOrMortgage = totalPriceOrMortgage;
    }

    public Integer getAreaInMeters() {
        return areaInMeters;
    }

    public void setAreaInMeters(Integer areaInMeters) {
        this.areaInMeters = areaInMeters;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public Boolean getHeart() {
        return heart;
    }

    public void setHeart(Boolean heart) {
        this.heart = heart;
    }
}
