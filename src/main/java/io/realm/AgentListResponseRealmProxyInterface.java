/*
 * Declares the Realm accessor pairs for an agent record, with one getter and one setter per stored
 * field, where each setter takes the type its getter returns.
 */
package io.realm;

import ir.dalrebex.user.models.database.RealmString;

public interface AgentListResponseRealmProxyInterface {
    public String realmGet$agencyName();
    /**
     * Phone numbers come back as a RealmList of RealmString objects rather than plain Strings.
     */
    public RealmList<RealmString> realmGet$phoneNumber();
    public String realmGet$relatedAgentId();
    public String realmGet$name();
    public String realmGet$originalPhotoUrl();
    public String realmGet$thumbnailPhotoUrl();
    public void realmSet$agencyName(String value);
    public void realmSet$phoneNumber(RealmList<RealmString> value);
    public void realmSet$relatedAgentId(String value);
    public void realmSet$name(String value);
    public void realmSet$originalPhotoUrl(String value);
    public void realmSet$thumbnailPhotoUrl(String value);
}
