/*
 * Holds one photo of a listing as a Realm object, with a sort position and three image URL
 * strings; each accessor just reads or writes its field.
 */
package ir.dalrebex.user.models.database;

import io.realm.RealmObject;

public class FilePhotoListResponse extends RealmObject {
    /**
     * This is a boxed Short, so an unset position reads as null, and no uniqueness or ordering is
     * enforced here.
     */
    private Short sortOrder;
    private String photoUrl;
    private String thumbnailUrl;
    private String largeThumbnailUrl;

    public Short getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Short sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getLargeThumbnailUrl() {
        return largeThumbnailUrl;
    }

    public void setLargeThumbnailUrl(String largeThumbnailUrl) {
        this.largeThumbnailUrl = largeThumbnailUrl;
    }
}
