package ir.dalrebex.user.models.network;

/**
 * Request body of UserServiceInterface.changePassword. newPassword holds an MD5 hex; media is the
 * channel code of the verification message.
 */
public class PasswordChangeRequest {
    private String code;
    private String username;
    private String newPassword;
    private Short media;

    public PasswordChangeRequest() {
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setMedia(Short media) {
        this.media = media;
    }
}
