/*
 * Holds one agent entry as a plain data holder: private boxed or list fields, each read by a
 * getter that returns the stored value and replaced by a setter, with no checks, copies or derived
 * values. It implements Serializable, so Java serialization writes every field, including the
 * nested agency, the snippet list and the model lists, whose element types must then also be
 * serializable for that to succeed.
 */
package ir.dalrebex.user.models.network;

import ir.dalrebex.user.models.AgentDealType;
import ir.dalrebex.user.models.AgentExpertise;
import ir.dalrebex.user.models.AgentRegion;
import ir.dalrebex.user.models.AgentService;
import ir.dalrebex.user.models.PropertySnippet;
import ir.dalrebex.user.models.comment.CommentMeasureModel;

import java.io.Serializable;
import java.util.List;
import java.util.UUID;

public class AgentListResponse implements Serializable {
    /**
     * UUID of the related agent; stays null until set, since no constructor or default fills it.
     */
    private UUID relatedAgentId;
    private String name;
    private String agencyName;
    /**
     * A list rather than a single string, so an agent may carry several entries here, none, or
     * null when never set.
     */
    private List<String> phoneNumber;
    private String originalPhotoUrl;
    private String thumbnailPhotoUrl;
    /**
     * Boxed type: when unset it stays null, and unboxing it into a primitive int throws
     * NullPointerException.
     */
    private Integer relatedFile;
    private Boolean heart;

    /**
     * Badges are plain Integers with no meaning attached in this class; the list may be null or
     * empty.
     */
    private List<Integer> aquiredBadges;
    private Integer aquiredMedal;
    private String aboutme;

    private List<AgentService> agentServices;
    private List<AgentExpertise> agentExpertises;
    private List<AgentRegion> agentRegions;
    private List<AgentDealType> agentDealTypes;
    /**
     * This class does not compute or check any mean; it only stores the list it is given.
     */
    private List<CommentMeasureModel> agentMeanScore;
    /**
     * No check ties this count to agentMeanScore, so the two can disagree or be null
     * independently.
     */
    private Integer agentVotersCount;


    /**
     * Nested agency object held alongside the flat agencyName string; nothing keeps the two
     * consistent.
     */
    private AgencyListResponse agency;

    private List<PropertySnippet> propertySnippets;

    public UUID getRelatedAgentId() {
        return relatedAgentId;
    }

    public void setRelatedAgentId(UUID relatedAgentId) {
        this.relatedAgentId = relatedAgentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object.
     */
    public List<String> getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list also change this object.
     */
    public void setPhoneNumber(List<String> phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getOriginalPhotoUrl() {
        return originalPhotoUrl;
    }

    public void setOriginalPhotoUrl(String originalPhotoUrl) {
        this.originalPhotoUrl = originalPhotoUrl;
    }

    public String getThumbnailPhotoUrl() {
        return thumbnailPhotoUrl;
    }

    public void setThumbnailPhotoUrl(String thumbnailPhotoUrl) {
        this.thumbnailPhotoUrl = thumbnailPhotoUrl;
    }

    public Integer getRelatedFile() {
        return relatedFile;
    }

    public void setRelatedFile(Integer relatedFile) {
        this.relatedFile = relatedFile;
    }

    public List<AgentService> getAgentServices() {
        return agentServices;
    }

    public void setAgentServices(List<AgentService> agentServices) {
        this.agentServices = agentServices;
    }

    public List<AgentExpertise> getAgentExpertises() {
        return agentExpertises;
    }

    public void setAgentExpertises(List<AgentExpertise> agentExpertises) {
        this.agentExpertises = agentExpertises;
    }

    public List<AgentRegion> getAgentRegions() {
        return agentRegions;
    }

    public void setAgentRegions(List<AgentRegion> agentRegions) {
        this.agentRegions = agentRegions;
    }

    public List<AgentDealType> getAgentDealTypes() {
        return agentDealTypes;
    }

    public AgencyListResponse getAgency() {
        return agency;
    }


    public void setAgency(AgencyListResponse agency) {
        this.agency = agency;
    }

    public void setAgentDealTypes(List<AgentDealType> agentDealTypes) {
        this.agentDealTypes = agentDealTypes;
    }

    public List<CommentMeasureModel> getAgentMeanScore() {
        return agentMeanScore;
    }

    public void setAgentMeanScore(List<CommentMeasureModel> agentMeanScore) {
        this.agentMeanScore = agentMeanScore;
    }

    public Integer getAgentVotersCount() {
        return agentVotersCount;
    }

    public void setAgentVotersCount(Integer agentVotersCount) {
        this.agentVotersCount = agentVotersCount;
    }

    public Boolean getHeart() {
        return heart;
    }

    public void setHeart(Boolean heart) {
        this.heart = heart;
    }

    public List<Integer> getAquiredBadges() {
        return aquiredBadges;
    }

    public void setAquiredBadges(List<Integer> aquiredBadges) {
        this.aquiredBadges = aquiredBadges;
    }

    public Integer getAquiredMedal() {
        return aquiredMedal;
    }

    public void setAquiredMedal(Integer aquiredMedal) {
        this.aquiredMedal = aquiredMedal;
    }

    public String getAboutme() {
        return aboutme;
    }

    public void setAboutme(String aboutme) {
        this.aboutme = aboutme;
    }

    public List<PropertySnippet> getPropertySnippets() {
        return propertySnippets;
    }

    public void setPropertySnippets(List<PropertySnippet> propertySnippets) {
        this.propertySnippets = propertySnippets;
    }
}
