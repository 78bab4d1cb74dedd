/*
 * The user's name and username as two strings, each null when not set.
 */
package ir.dalrebex.user.models.network;

/**
 * The logged-in user.
 */
public class UserResponse {
    private String name;
    private String username;

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }
}
