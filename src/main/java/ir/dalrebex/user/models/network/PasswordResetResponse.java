/*
 * Carries a password-reset reply: whether a validation code was sent, as a nullable Boolean, and a
 * creationDate held as a primitive long that reads 0 until set.
 */
package ir.dalrebex.user.models.network;

public class PasswordResetResponse {
    private Boolean validationCodeSentSuccess;
    private long creationDate;
    public Boolean getValidationCodeSentSuccess() {
        return validationCodeSentSuccess;
    }
    public long getCreationDate() {
        return creationDate;
    }

    public void setValidationCodeSentSuccess(Boolean validationCodeSentSuccess) {
        this.validationCodeSentSuccess = validationCodeSentSuccess;
    }

    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }
}
