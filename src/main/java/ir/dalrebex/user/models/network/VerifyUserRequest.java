/*
 * Pairs a received code with its account and channel; all three fields are written only through
 * setters, and none is read back here.
 */
package ir.dalrebex.user.models.network;

/**
 * Request body of UserServiceInterface.verifyUser: the code the user received.
 */
public class VerifyUserRequest {
    private String username;
    private String code;
    private Short media;

    public VerifyUserRequest() {
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMedia(Short media) {
        this.media = media;
    }
}
