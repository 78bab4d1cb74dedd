package ir.dalrebex.user.models.network;

/**
 * The answer to a heart or un-heart call.
 */
public class SuccessResponse {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
