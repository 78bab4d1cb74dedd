/*
 * Holds one property listing as received from the network, using nullable boxed fields for type
 * codes, prices and flags, and nested building and land profiles. Plain getters and setters expose
 * the raw values. The methods that take a Context turn them into display text by looking up string
 * and string-array resources. getFeatures builds a multi-line summary, while getFileTypeText,
 * getAge, getBed, getCooling and getFacilitiesText each return one label. Numeric codes serve as
 * indexes into resource arrays, and direction and heating/cooling values are decoded as bit flags,
 * lowest bit first.
 */
package ir.dalrebex.user.models.network;

import android.content.Context;

import ir.dalrebex.user.R;
import ir.dalrebex.user.models.PropertySnippet;

import java.io.Serializable;
import java.util.List;
import java.util.UUID;

public class FileListResponse implements Serializable{

    private String id;
    private Long advertisementDate;
    /**
     * Used by getFileTypeText as a 0-based index into the file_type array, and checked against 3,
     * 4, 5 and 6 in getFeatures to pick which lines apply.
     */
    private Short fileType;
    /**
     * Used by getFileTypeText as a 1-based index into the price_type array; the value 2 together
     * with preSale adds the pish prefix.
     */
    private Short dealType;
    private Long pricePerMeterOrRent;
    private Long totalPriceOrMortgage;
    private AgentListResponse agent;
    private BuildingProfileListResponse buildingProfile;
    private LandProfileListResponse landProfile;
    private Boolean preSale;
    /**
     * Bit i set means location_type[i] is shown; getFeatures reads only bits 0 to 3.
     */
    private Short direction;
    /**
     * A 1-based index into the residence_status array; 0 or less means not set.
     */
    private Short residentialStatus;
    /**
     * A 1-based index into the deed_type array; 0 or less means not set.
     */
    private Short titleDeedType;
    private Boolean partnershipInConstruction;
    /**
     * Shown by getFeatures only when partnershipInConstruction is true and the value lies strictly
     * between 0 and 100.
     */
    private Short partnershipInConstructionPercentage;
    private List<String> facilities;
    private List<FilePhotoListResponse> photos;
    private String description;
    private List<TypeResponse> regions;
    private Boolean heart;
    private UUID originalFileUuid;
    private List<PropertySnippet> propertySnippets;
    private String advertDescription;
    private Boolean hasRequest;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getAdvertisementDate() {
        return advertisementDate;
    }

    public void setAdvertisementDate(Long advertisementDate) {
        this.advertisementDate = advertisementDate;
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

    public AgentListResponse getAgent() {
        return agent;
    }

    public void setAgent(AgentListResponse agent) {
        this.agent = agent;
    }

    public BuildingProfileListResponse getBuildingProfile() {
        return buildingProfile;
    }

    public void setBuildingProfile(BuildingProfileListResponse buildingProfile) {
        this.buildingProfile = buildingProfile;
    }

    public LandProfileListResponse getLandProfile() {
        return landProfile;
    }

    public void setLandProfile(LandProfileListResponse landProfile) {
        this.landProfile = landProfile;
    }

    public Short getDirection() {
        return direction;
    }

    public void setDirection(Short direction) {
        this.direction = direction;
    }

    public Boolean getPreSale() {
        return preSale;
    }

    public void setPreSale(Boolean preSale) {
        this.preSale = preSale;
    }

    public Short getResidentialStatus() {
        return residentialStatus;
    }

    public void setResidentialStatus(Short residentialStatus) {
        this.residentialStatus = residentialStatus;
    }

    public Short getTitleDeedType() {
        return titleDeedType;
    }

    public void setTitleDeedType(Short titleDeedType) {
        this.titleDeedType = titleDeedType;
    }

    public Boolean getPartnershipInConstruction() {
        return partnershipInConstruction;
    }

    public void setPartnershipInConstruction(Boolean partnershipInConstruction) {
        this.partnershipInConstruction = partnershipInConstruction;
    }

    public Short getPartnershipInConstructionPercentage() {
        return partnershipInConstructionPercentage;
    }

    public void setPartnershipInConstructionPercentage(Short partnershipInConstructionPercentage) {
        this.partnershipInConstructionPercentage = partnershipInConstructionPercentage;
    }

    public List<String> getFacilities() {
        return facilities;
    }

    /**
     * Joins the facilities with the Farsi comma resource followed by a space, with no separator
     * before the first item; for example, ["A", "B", "C"] gives "A" + comma + " B" + comma + " C",
     * and an empty list gives "".
     */
    public String getFacilitiesText(Context context){
        String facilitiesText = "";
        for(int i=0; i<this.facilities.size(); i++){
            if (i==0) {
                facilitiesText += this.facilities.get(i);
            }
            else
                facilitiesText += context.getString(R.string.comma_farsi) + " " + this.facilities.get(i);
        }
        return facilitiesText;
    }

    public void setFacilities(List<String> facilities) {
        this.facilities = facilities;
    }

    public List<FilePhotoListResponse> getPhotos() {
        return photos;
    }

    public void setPhotos(List<FilePhotoListResponse> photos) {
        this.photos = photos;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    /**
     * Returns the same advertDescription field as getAdvertDescription.
     */
    public String getAdvertInformation() {
        return advertDescription;
    }

    public void setAdvertDescription(String advertDescription) {
        this.advertDescription = advertDescription;
    }

    public UUID getOriginalFileUuid() {
        return originalFileUuid;
    }

    public void setOriginalFileUuid(UUID originalFileUuid) {
        this.originalFileUuid = originalFileUuid;
    }

    public Boolean getHasRequest() {
        return hasRequest;
    }

    public void setHasRequest(Boolean hasRequest) {
        this.hasRequest = hasRequest;
    }

    public String getAdvertDescription() {
        return advertDescription;
    }

    public List<PropertySnippet> getPropertySnippets() {
        return propertySnippets;
    }

    public void setPropertySnippets(List<PropertySnippet> propertySnippets) {
        this.propertySnippets = propertySnippets;
    }

    /**
     * Each attribute that is present adds a line of the form "title value\n", in a fixed order, so
     * the result is "" when nothing applies. Null, 0, -1, "" and the text "null" mark a field as
     * not set, depending on the field.
     */
    public String getFeatures(Context context) {
        String features = "";
        String selectedDirectionTmp = "";
        String[] direction = context.getResources().getStringArray(R.array.location_type);
        // direction is a bit mask over the first four location types
        if (getDirection() != null) {
            int n = getDirection();
            // With n = 5 (binary 101), i = 0 adds direction[0], i = 1 adds nothing, i = 2 adds
            // direction[2], and i = 3 adds nothing, because n is halved after each step.
            for (int i = 0; i < 4; i++) {
                if (n % 2 == 1)
                    selectedDirectionTmp += direction[i] + context.getString(R.string.comma) + " ";
                n /= 2;
            }
        }
        if (!selectedDirectionTmp.equalsIgnoreCase("")){
            // Removes the last two characters, which are the separator appended after the final
            // direction name.
            selectedDirectionTmp = (String) selectedDirectionTmp.subSequence(0, selectedDirectionTmp.length() - 2);
            features+= context.getString(R.string.file_location_title) + " " + selectedDirectionTmp+ "\n";
        }

        // Land area is reported from the building profile only for file types 3 and 4.
        if(getFileType()==4 || getFileType()==3)
            if(getBuildingProfile()!=null && getBuildingProfile().getLandAreaInMeters()!=null)
                features+= context.getString(R.string.file_land_area_title) + " " + getBuildingProfile().getLandAreaInMeters() + "\n";

        // -1 marks floor and unit counts as not set, so those lines are omitted.
        if(getBuildingProfile()!=null)
            if(getBuildingProfile().getNumberOfFloors()!=null && getBuildingProfile().getNumberOfFloors()!=-1)
                features+= context.getString(R.string.file_number_of_floor_title) + " " + getBuildingProfile().getNumberOfFloors() + "\n";

        if(getBuildingProfile()!=null)
            if(getBuildingProfile().getNumberOfUnitsInFloors()!=null && getBuildingProfile().getNumberOfUnitsInFloors()!=-1)
                features+= context.getString(R.string.file_unit_number_title) + " " + getBuildingProfile().getNumberOfUnitsInFloors() + "\n";

        // Parking lines are skipped for file types 5 and 6. Otherwise 0 parkings shows the "have
        // no" text, -1 shows nothing, and any other count is printed.
        if(getFileType()!=6 && getFileType()!=5) {
            if (getBuildingProfile() != null)
                if (getBuildingProfile().getNumberOfParkings() != null) {
                    if(getBuildingProfile().getNumberOfParkings()==0)
                        features+= context.getString(R.string.file_parking_title) + " " + context.getString(R.string.have_no) + "\n";
                    else if(getBuildingProfile().getNumberOfParkings()!=-1)
                        features+= context.getString(R.string.file_num_of_parking) + " " + getBuildingProfile().getNumberOfParkings() + "\n";
                }
        }

        if(getTitleDeedType()!=null)
            if(getTitleDeedType() > 0) {
                String[] deed = context.getResources().getStringArray(R.array.deed_type);
                // Codes past the end of deed_type are skipped, so a code of 0 or out of range adds
                // no line; code 1 maps to deed[0].
                if(getTitleDeedType() - 1 < deed.length)
                    features+= context.getString(R.string.file_deed_title) + " " + deed[getTitleDeedType() - 1] + "\n";
            }

        if(getResidentialStatus()!=null)
            if(getResidentialStatus() > 0) {
                String[] residenceStatus = context.getResources().getStringArray(R.array.residence_status);
                // Uses the same 1-based lookup as the deed type, with the residence_status array.
                if(getResidentialStatus() - 1 < residenceStatus.length)
                    features+= context.getString(R.string.file_residence_status_title) + " " + residenceStatus[getResidentialStatus() - 1] + "\n";
            }

        // The frontage, cabinet and floor texts count as absent when they are empty or the literal
        // string "null".
        if(getBuildingProfile()!=null)
            if(getBuildingProfile().getFrontageType()!=null)
                if(!getBuildingProfile().getFrontageType().equals("") && !getBuildingProfile().getFrontageType().equals("null"))
                    features+= context.getString(R.string.file_front_title) + " " + getBuildingProfile().getFrontageType() + "\n";

        if(getBuildingProfile()!=null)
            if(getBuildingProfile().getKitchenCabinetType()!=null)
                if(!getBuildingProfile().getKitchenCabinetType().equals("") && !getBuildingProfile().getKitchenCabinetType().equals("null"))
                    features+= context.getString(R.string.file_cabinet_title) + " " + getBuildingProfile().getKitchenCabinetType() + "\n";

        if(getBuildingProfile()!=null)
            if(getBuildingProfile().getFloorType()!=null)
                if(!getBuildingProfile().getFloorType().equals("") && !getBuildingProfile().getFloorType().equals("null"))
                    features+= context.getString(R.string.file_floor_poosh_title) + " " + getBuildingProfile().getFloorType() + "\n";

        // Villa type applies only to file type 3; buildingType 0 means not set, and buildingType k
        // picks building_profile_villa[k - 1].
        if(getFileType()==3) {
            if (getBuildingProfile() != null) {
                if (getBuildingProfile().getBuildingType() != null) {
                    if (getBuildingProfile().getBuildingType() != 0) {
                        String[] villa = context.getResources().getStringArray(R.array.building_profile_villa);
                        features += context.getString(R.string.file_villa_type_title) + " " + villa[getBuildingProfile().getBuildingType() - 1] + "\n";
                    }
                }
            }
        }

        // The building and land profiles are checked separately, so the same title can appear
        // twice if both carry a non-zero value.
        if(getBuildingProfile()!=null)
            if(getBuildingProfile().getMainDimension()!=null)
                if(getBuildingProfile().getMainDimension() != 0)
                    features+= context.getString(R.string.file_bar_length_title) + " " + getBuildingProfile().getMainDimension() + "\n";
        if(getLandProfile()!=null)
            if(getLandProfile().getMainDimension()!=null)
                if(getLandProfile().getMainDimension() != 0)
                    features+= context.getString(R.string.file_bar_length_title) + " " + getLandProfile().getMainDimension() + "\n";

        if(getBuildingProfile()!=null)
            if(getBuildingProfile().getPathWidth()!=null)
                if(getBuildingProfile().getPathWidth() != 0)
                    features+= context.getString(R.string.file_passage_width_title) + " " + getBuildingProfile().getPathWidth() + "\n";
        if(getLandProfile()!=null)
            if(getLandProfile().getPathWidth()!=null)
                if(getLandProfile().getPathWidth() != 0)
                    features+= context.getString(R.string.file_passage_width_title) + " " + getLandProfile().getPathWidth() + "\n";

        if(getBuildingProfile()!=null)
            if(getBuildingProfile().getRevisory()!=null)
                if(getBuildingProfile().getRevisory() != 0)
                    features+= context.getString(R.string.file_revisory_title) + " " + getBuildingProfile().getRevisory() + "\n";
        if(getLandProfile()!=null)
            if(getLandProfile().getRevisory()!=null)
                if(getLandProfile().getRevisory() != 0)
                    features+= context.getString(R.string.file_revisory_title) + " " + getLandProfile().getRevisory() + "\n";

        // The partnership line appears whenever the flag is true, and the percentage line follows
        // it only for values from 1 to 99.
        if(getPartnershipInConstruction()!=null)
            if(getPartnershipInConstruction()){
                features += context.getString(R.string.file_partnership_title) + " " + context.getString(R.string.file_have_title) + "\n";
                if (getPartnershipInConstructionPercentage() > 0 && getPartnershipInConstructionPercentage() < 100)
                    features+= context.getString(R.string.file_partnership_percent_title) + " % " + getPartnershipInConstructionPercentage() + "\n";

            }
        // The map-instruction line is written as a title only, with no value after it.
        if(getLandProfile()!=null)
            if(getLandProfile().getMapInstruction()!=null)
                if(getLandProfile().getMapInstruction())
                    features+= context.getString(R.string.file_map_instruction_title) + " \n";
        if(getBuildingProfile()!=null)
            if(getBuildingProfile().getOfficeSetting()!=null)
                if(getBuildingProfile().getOfficeSetting())
                    features+= context.getString(R.string.file_office_setting_title) + " " + context.getString(R.string.file_have_title) + "\n";

        return features;
    }

    public String getFileTypeText(Context context) {
        String fileType = "";
        String[] fileTypeList = context.getResources().getStringArray(R.array.file_type);
        String[] priceTypeList = context.getResources().getStringArray(R.array.price_type);
        if(getPreSale() && getDealType() == 2)
            fileType += context.getString(R.string.pish)+" ";
        fileType += priceTypeList[getDealType() - 1]+" ";
        fileType += fileTypeList[getFileType()];
        return fileType;
    }

    /**
     * Age 0 returns the new_build text, a positive age returns "age + title", and a missing
     * profile or age returns not_set.
     */
    public String getAge(Context context) {
        if (getBuildingProfile() != null) {
            if (getBuildingProfile().getBuildingAge() != null) {
                if (getBuildingProfile().getBuildingAge() == 0)
                    return context.getString(R.string.new_build);
                else
                    return getBuildingProfile().getBuildingAge() + " " + context.getString(R.string.file_age_title);
            }
        }
        return context.getString(R.string.not_set);
    }

    /**
     * Only a bedroom count above 0 is shown; null, 0 or negative values give not_set.
     */
    public String getBed(Context context) {
        if (getBuildingProfile() != null)
            if (getBuildingProfile().getNumberOfBedroom() != null)
                if (getBuildingProfile().getNumberOfBedroom() > 0)
                    return getBuildingProfile().getNumberOfBedroom() + " " + context.getString(R.string.bedroom_title);
        return context.getString(R.string.not_set);
    }

    /**
     * Returns "" when there is no profile or the value is null or 0.
     */
    public String getCooling(Context context) {
        String result = "";
        if (getBuildingProfile() != null)
            if (getBuildingProfile().getHeatingCooling() != null)
                if (getBuildingProfile().getHeatingCooling() != 0) {
                    String[] hc = context.getResources().getStringArray(R.array.heating_cooling_type);
                    // heatingCooling is a bit mask over the heating/cooling types
                    int n = getBuildingProfile().getHeatingCooling();
                    // The loop runs over hc.length entries, so bits above the array size are
                    // ignored. For example, n = 6 (binary 110) yields hc[1] and hc[2].
                    for (int i = 0; i < hc.length; i++) {
                        if (n % 2 == 1) {
                            result += hc[i] + context.getString(R.string.comma_farsi) + " ";
                        }
                        n /= 2;
                    }
                    // Removes the last two characters, the separator appended after the final
                    // name.
                    result = result.substring(0, result.length() - 2);
                }
        return result;
    }
}
