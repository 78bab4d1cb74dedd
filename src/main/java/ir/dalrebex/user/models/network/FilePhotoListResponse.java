package ir.dalrebex.user.models.network;

import java.io.Serializable;

/**
 * One photo of a listing. The URLs are relative to the photo host (SERVER_PHOTO_URL).
 * Serializable because it travels inside FileListResponse.
 */
public class FilePhotoListResponse implements Serializable {
    private String photoUrl;
    private String largeThumbnailUrl;

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getLargeThumbnailUrl() {
        return largeThumbnailUrl;
    }
}
