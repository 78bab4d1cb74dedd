package ir.dalrebex.user.models.network;

/**
 * Request body of AuthenticationServiceInterface.login. password holds the MD5 hex of the
 * password, never the password itself.
 */
public class LoginRequest {
    private String username;
    private String password;

    public LoginRequest() {
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
