// Stand-in for LandProfileListResponseRealmProxyInterface, the interface that Realm's annotation
// processor (old Realm Java API, not served) would generate for the app's
// models/database/LandProfileListResponse: the accessors that the checked-in
// LandProfileListResponseRealmProxy implements and calls.
package io.realm;

public interface LandProfileListResponseRealmProxyInterface {
    public Integer realmGet$areaInMeters();
    public void realmSet$areaInMeters(Integer value);
    public Integer realmGet$densityPercentage();
    public void realmSet$densityPercentage(Integer value);
    public Integer realmGet$mainDimension();
    public void realmSet$mainDimension(Integer value);
    public Boolean realmGet$mapInstruction();
    public void realmSet$mapInstruction(Boolean value);
    public Integer realmGet$pathWidth();
    public void realmSet$pathWidth(Integer value);
    public Integer realmGet$revisory();
    public void realmSet$revisory(Integer value);
}
