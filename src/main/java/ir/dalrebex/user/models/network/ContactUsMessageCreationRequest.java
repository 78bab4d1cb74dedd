/*
 * Holds one message text, which stays null until setMessage is called after construction.
 */
package ir.dalrebex.user.models.network;

/**
 * Request body of ContactUsServiceInterface.sendMessage.
 */
public class ContactUsMessageCreationRequest {
    private String message;

    public ContactUsMessageCreationRequest() {
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
