/*
 * Builds the sign-up body through setters; only username also has a getter, so a caller can read
 * it back after building.
 */
package ir.dalrebex.user.models.network;

/**
 * Request body of UserServiceInterface.register. password holds an MD5 hex.
 */
public class UserCreationRequest {
    private String name;
    private String username;
    private String password;
    /**
     * Boxed Short, left null unless setMedia runs.
     */
    private Short media;

    public UserCreationRequest() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Stores the value as given; nothing here hashes it.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setMedia(Short media) {
        this.media = media;
    }
}
