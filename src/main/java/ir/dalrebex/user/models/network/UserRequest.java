package ir.dalrebex.user.models.network;

/**
 * Request body of UserServiceInterface.editProfile: the user's new name.
 */
public class UserRequest {
    private String name;

    public UserRequest() {
    }

    public void setName(String name) {
        this.name = name;
    }
}
