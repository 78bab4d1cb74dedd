package ir.dalrebex.user.models.network;

/**
 * Request body of UserServiceInterface.resetPassword: whom to send a verification code, and
 * through which channel.
 */
public class PasswordResetRequest {
    private Short media;
    private String username;

    public PasswordResetRequest() {
    }

    public void setMedia(Short media) {
        this.media = media;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
