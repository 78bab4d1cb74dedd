/*
 * Carries one flag; as a primitive, success starts false rather than null.
 */
package ir.dalrebex.user.models.network;

/**
 * The answer to RequestServiceInterface.removeRequest.
 */
public class DeleteRequestResponse {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
