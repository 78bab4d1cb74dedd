/*
 * Names the account and channel for sending a new verification code; both fields are filled only
 * through setters.
 */
package ir.dalrebex.user.models.network;

/**
 * Request body of UserServiceInterface.resendVerificationCode.
 */
public class SendVerificationCodeRequest {
    private String username;
    /**
     * Boxed, so it stays null unless setMedia is called.
     */
    private Short media;

    public SendVerificationCodeRequest() {
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setMedia(Short media) {
        this.media = media;
    }
}
