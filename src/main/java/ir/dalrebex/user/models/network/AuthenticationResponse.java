package ir.dalrebex.user.models.network;

/**
 * The answer to a login: the token that later requests send as X-AUTH-TOKEN.
 */
public class AuthenticationResponse {
    private String token;

    public String getToken() {
        return token;
    }
}
