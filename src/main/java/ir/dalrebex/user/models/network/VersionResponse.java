/*
 * Holds version information: a base URL and a latest-version URL as Strings, plus three Integer
 * version numbers for the latest, least deprecated and least valid versions.
 */
package ir.dalrebex.user.models.network;

public class VersionResponse {
    private String cdnBaseUrl;
    private String latestVersionUrl;
    /**
     * The version numbers are boxed, so an absent value reads as null, and unboxing one for an int
     * comparison throws NullPointerException; callers must check for null first.
     */
    private Integer leastDeprecatedVersion;
    private Integer leastValidVersion;
    private Integer latestVersion;

    public String getCdnBaseUrl() {
        return cdnBaseUrl;
    }

    public void setCdnBaseUrl(String cdnBaseUrl) {
        this.cdnBaseUrl = cdnBaseUrl;
    }

    public String getLatestVersionUrl() {
        return latestVersionUrl;
    }

    public void setLatestVersionUrl(String latestVersionUrl) {
        this.latestVersionUrl = latestVersionUrl;
    }

    public Integer getLeastDeprecatedVersion() {
        return leastDeprecatedVersion;
    }

    public void setLeastDeprecatedVersion(Integer leastDeprecatedVersion) {
        this.leastDeprecatedVersion = leastDeprecatedVersion;
    }

    public Integer getLeastValidVersion() {
        return leastValidVersion;
    }

    public void setLeastValidVersion(Integer leastValidVersion) {
        this.leastValidVersion = leastValidVersion;
    }

    public Integer getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(Integer latestVersion) {
        this.latestVersion = latestVersion;
    }
}
