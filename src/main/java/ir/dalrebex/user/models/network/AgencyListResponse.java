package ir.dalrebex.user.models.network;

import java.io.Serializable;

/**
 * The agency of an agent: its address, phone and map position. Serializable because it travels
 * inside AgentListResponse. The coordinates are boxed; null means the agency has no position.
 */
public class AgencyListResponse implements Serializable {
    private String address;
    private String phoneNumber;
    private Double latitude;
    private Double longitude;

    public String getAddress() {
        return address;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
