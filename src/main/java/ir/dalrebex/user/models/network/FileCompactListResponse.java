/*
 * Holds a short summary of one listing, with prices, areas, flags, a thumbnail, agent details and
 * regions, behind plain getters and setters. The only logic is getStringDate, which turns the
 * stored advertisementDate into text through a DateModifier the caller passes in, so the object
 * keeps no formatter of its own. Unlike the other response classes here, it does not implement
 * Serializable.
 */
package ir.dalrebex.user.models.network;

import ir.dalrebex.user.utils.date.DateModifier;

import java.util.List;
import java.util.UUID;

public class FileCompactListResponse {
	/**
	 * Identifier kept as a String, while relatedAgentId uses UUID.
	 */
	private String id;
	private Short fileType;
	private Short dealType;
	private Integer areaInMeters;
	private Integer landAreaInMeters;
	/**
	 * Stored as a Long and only turned into text by getStringDate; null here yields an empty
	 * string there.
	 */
	private Long advertisementDate;

	/**
	 * Long rather than Integer, so amounts above 2147483647 fit; no setter checks sign or range.
	 */
	private Long pricePerMeterOrRent;
	private Long totalPriceOrMortgage;

	private Boolean penthouse;
	private Boolean officeSetting;
	private Boolean hasPartnershipInConstruction;

	private String thumbnailUrl;

	private UUID relatedAgentId;
	private String agentName;
	private String agencyName;
	private String agentThumbnailUrl;

	/**
	 * Regions come as TypeResponse entries; the getter hands back the stored list itself, not a
	 * copy.
	 */
	private List<TypeResponse> regions;

	private Integer photoCount;

	private Boolean heart;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Short getFileType() {
		return fileType;
	}

	public void setFileType(Short fileType) {
		this.fileType = fileType;
	}

	public Short getDealType() {
		return dealType;
	}

	public void setDealType(Short dealType) {
		this.dealType = dealType;
	}

	public Integer getAreaInMeters() {
		return areaInMeters;
	}

	public void setAreaInMeters(Integer areaInMeters) {
		this.areaInMeters = areaInMeters;
	}

	public Integer getLandAreaInMeters() {
		return landAreaInMeters;
	}

	public void setLandAreaInMeters(Integer landAreaInMeters) {
		this.landAreaInMeters = landAreaInMeters;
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

	public Boolean getPenthouse() {
		return penthouse;
	}

	public void setPenthouse(Boolean penthouse) {
		this.penthouse = penthouse;
	}

	public Boolean getOfficeSetting() {
		return officeSetting;
	}

	public void setOfficeSetting(Boolean officeSetting) {
		this.officeSetting = officeSetting;
	}

	public Boolean getHasPartnershipInConstruction() {
		return hasPartnershipInConstruction;
	}

	public void setHasPartnershipInConstruction(Boolean hasPartnershipInConstruction) {
		this.hasPartnershipInConstruction = hasPartnershipInConstruction;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}

	public UUID getRelatedAgentId() {
		return relatedAgentId;
	}

	public void setRelatedAgentId(UUID relatedAgentId) {
		this.relatedAgentId = relatedAgentId;
	}

	public String getAgentName() {
		return agentName;
	}

	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	public String getAgencyName() {
		return agencyName;
	}

	public void setAgencyName(String agencyName) {
		this.agencyName = agencyName;
	}

	public String getAgentThumbnailUrl() {
		return agentThumbnailUrl;
	}

	public void setAgentThumbnailUrl(String agentThumbnailUrl) {
		this.agentThumbnailUrl = agentThumbnailUrl;
	}

	public List<TypeResponse> getRegions() {
		return regions;
	}

	public void setRegions(List<TypeResponse> regions) {
		this.regions = regions;
	}

	public Boolean getHeart() {
		return heart;
	}

	public void setHeart(Boolean heart) {
		this.heart = heart;
	}

	public Long getAdvertisementDate() {
		return advertisementDate;
	}

	public void setAdvertisementDate(Long advertisementDate) {
		this.advertisementDate = advertisementDate;
	}

	public Integer getPhotoCount() {
		return photoCount;
	}

	public void setPhotoCount(Integer photoCount) {
		this.photoCount = photoCount;
	}

	/**
	 * Checks advertisementDate first: when null it returns an empty string without touching
	 * dateModifier, so a null modifier is tolerated only then; otherwise the modifier must be
	 * non-null and its getStringTime result is returned as is.
	 */
	public String getStringDate(DateModifier dateModifier) {
		return (advertisementDate != null) ? dateModifier.getStringTime(advertisementDate) : "";
	}
}
