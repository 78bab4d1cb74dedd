package stubserver;

import com.google.gson.JsonObject;

import static stubserver.Views.obj;

/**
 * Log in and out, sign up, verify the phone, resend a code, change the password, read and edit the
 * user. Passwords arrive as MD5 hex and are stored as such.
 */
final class AccountApi {
    /**
     * The text in the body of the 401 for an account that exists but is not verified (disabled).
     * LoginView looks for R.string.login_disabled_account in the error body, so that string must
     * hold exactly this text.
     */
    static final String DISABLED_ACCOUNT = "User is disabled";
    static final String BAD_CREDENTIALS = "Bad credentials";

    private final Store store;

    AccountApi(Store store) {
        this.store = store;
    }

    private static String need(JsonObject b, String name) {
        String v = Search.str(b, name);
        if (v == null || v.trim().isEmpty()) throw new ApiException(400, name + " is required");
        return v.trim();
    }

    private Model.User userOr409(String username) {
        Model.User u = store.users.get(username);
        if (u == null) throw new ApiException(409, "no user " + username);
        return u;
    }

    /** Checks a code: 410 when none is pending or it expired, 429 after too many wrong tries; false for a wrong code. */
    private boolean checkCode(Model.User u, String code) {
        Model.Code c = store.codes.get(u.username);
        if (c == null || System.currentTimeMillis() > c.expiresAt)
            throw new ApiException(410, "the verification code has expired; ask for a new one");
        if (c.attempts >= store.config.maxCodeAttempts)
            throw new ApiException(429, "too many wrong codes; ask for a new one");
        if (!c.code.equals(code == null ? "" : code.trim())) {
            c.attempts++;
            return false;
        }
        store.codes.remove(u.username);
        return true;
    }

    private boolean resend(Req req) {
        JsonObject b = req.json();
        Model.User u = userOr409(need(b, "username"));
        Model.Code c = store.codes.get(u.username);
        if (c != null && c.sends >= store.config.maxCodeSends)
            throw new ApiException(429, "too many codes sent to " + u.username);
        store.sendCode(u.username);
        return true;
    }

    void register(Router r) {
        r.add("POST", "/userapi/auth/login", req -> {
            JsonObject b = req.json();
            String username = need(b, "username");
            String password = need(b, "password");
            Model.User u = store.users.get(username);
            if (u == null) throw new ApiException(401, BAD_CREDENTIALS);
            if (u.locked) throw new ApiException(423, "User account is locked");
            if (!u.passwordMd5.equalsIgnoreCase(password)) {
                if (++u.failedLogins >= store.config.maxLoginAttempts) u.locked = true;
                throw new ApiException(401, BAD_CREDENTIALS);
            }
            if (!u.enabled) throw new ApiException(401, DISABLED_ACCOUNT);
            u.failedLogins = 0;
            return obj("token", store.newToken(u.username));
        });

        r.add("POST", "/userapi/auth/logout", req -> {
            store.requireUser(req);
            store.tokens.remove(req.header("X-AUTH-TOKEN"));
            return Resp.empty(200);
        });

        // UserResponse {name, username}
        r.add("GET", "/userapi/users", req -> {
            Model.User u = store.requireUser(req);
            return obj("name", u.name, "username", u.username);
        });

        // sign up: UserCreationRequest {name, username, password, media} -> UserCreationResponse; 409 when the phone is taken
        r.add("POST", "/userapi/users", req -> {
            JsonObject b = req.json();
            String name = need(b, "name");
            String username = need(b, "username");
            String password = need(b, "password");
            if (store.users.containsKey(username)) throw new ApiException(409, "user " + username + " exists");
            Model.User u = new Model.User();
            u.username = username;
            u.name = name;
            u.passwordMd5 = password.toLowerCase();
            u.enabled = false;
            store.users.put(username, u);
            store.sendCode(username);
            return obj("validationCodeSentSuccess", true);
        });

        // edit the profile: {name} (firstName is read too)
        r.add("PUT", "/userapi/users", req -> {
            Model.User u = store.requireUser(req);
            JsonObject b = req.json();
            String name = Search.str(b, "name");
            if (name == null) name = Search.str(b, "firstName");
            if (name == null || name.trim().isEmpty()) throw new ApiException(400, "name is required");
            u.name = name.trim();
            return obj("name", u.name, "username", u.username);
        });

        // VerifyUserRequest {username, code, media} -> true (account enabled) or false (wrong code)
        r.add("POST", "/userapi/users/verify", req -> {
            JsonObject b = req.json();
            Model.User u = userOr409(need(b, "username"));
            if (!checkCode(u, Search.str(b, "code"))) return false;
            u.enabled = true;
            return true;
        });

        // also the path of resetPassword (PasswordResetRequest {media, username})
        r.add("POST", "/userapi/users/resendVerificationCode", this::resend);

        // PasswordChangeRequest {code, username, newPassword, media} -> true, or false for a wrong code
        r.add("POST", "/userapi/users/changePassword", req -> {
            JsonObject b = req.json();
            Model.User u = userOr409(need(b, "username"));
            String newPassword = need(b, "newPassword");
            if (!checkCode(u, Search.str(b, "code"))) return false;
            u.passwordMd5 = newPassword.toLowerCase();
            u.enabled = true; // the code proved the phone
            u.locked = false;
            u.failedLogins = 0;
            return true;
        });
    }
}
