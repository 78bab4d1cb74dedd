package ir.dalrebex.user.models.network;

/**
 * The answer to a registration: whether the verification code went out.
 */
public class UserCreationResponse {
    private Boolean validationCodeSentSuccess;

    public Boolean getValidationCodeSentSuccess() {
        return validationCodeSentSuccess;
    }
}
