package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.Views.obj;

/**
 * Test hooks under /__admin (no app calls them): reset, version data, settings, verification
 * codes, planned failures, token revocation, user flags, the request log and the whole state.
 */
final class AdminApi {
    private final Store store;

    AdminApi(Store store) {
        this.store = store;
    }

    private static void merge(JsonObject target, JsonObject changes) {
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            if (e.getValue().isJsonNull()) target.remove(e.getKey());
            else target.add(e.getKey(), e.getValue());
        }
    }

    private Map<String, Object> codeView(String username, Model.Code c) {
        return obj("username", username, "code", c.code, "expiresAt", c.expiresAt,
                "expired", System.currentTimeMillis() > c.expiresAt, "attempts", c.attempts, "sends", c.sends);
    }

    void register(Router r) {
        // reads the data files again and drops all state (users, tokens, hearts, codes, failures, log)
        r.add("POST", "/__admin/reset", req -> {
            try {
                store.load();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return obj("reset", true);
        });

        r.add("GET", "/__admin/version", req -> store.version);
        // merges a VersionResponse body into the served version data (null removes a field)
        r.add("PUT", "/__admin/version", req -> {
            merge(store.version, req.json());
            return store.version;
        });

        r.add("GET", "/__admin/config", req -> store.config);
        r.add("PUT", "/__admin/config", req -> {
            JsonObject c = Store.GSON.toJsonTree(store.config).getAsJsonObject();
            merge(c, req.json());
            store.config = Store.GSON.fromJson(c, Model.Config.class);
            return store.config;
        });

        // verification codes as "sent by SMS"
        r.add("GET", "/__admin/codes", req -> {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Model.Code> e : store.codes.entrySet()) out.put(e.getKey(), e.getValue().code);
            return out;
        });
        r.add("GET", "/__admin/codes/{username}", req -> {
            Model.Code c = store.codes.get(req.var("username"));
            if (c == null) throw new ApiException(404, "no code for " + req.var("username"));
            return codeView(req.var("username"), c);
        });
        r.add("POST", "/__admin/codes/{username}/expire", req -> {
            Model.Code c = store.codes.get(req.var("username"));
            if (c == null) throw new ApiException(404, "no code for " + req.var("username"));
            c.expiresAt = System.currentTimeMillis() - 1;
            return codeView(req.var("username"), c);
        });

        // plans failures: {"path": "/userapi/version", "method": "GET", "status": 503, "count": 1}
        r.add("POST", "/__admin/fail", req -> {
            Model.Failure f = Store.GSON.fromJson(req.json(), Model.Failure.class);
            if (f.path == null || f.path.isEmpty()) throw new ApiException(400, "path is required");
            store.failures.add(f);
            return store.failures;
        });
        r.add("GET", "/__admin/fail", req -> store.failures);
        r.add("DELETE", "/__admin/fail", req -> {
            store.failures.clear();
            return store.failures;
        });

        // revokes every token, or the tokens of {"username": ...}; the next call needing a user gets 401
        r.add("POST", "/__admin/tokens/revoke", req -> {
            String username = Search.str(req.json(), "username");
            int before = store.tokens.size();
            store.tokens.values().removeIf(u -> username == null || username.equals(u));
            return obj("revoked", before - store.tokens.size());
        });

        // changes a user: {"enabled": b, "locked": b, "name": s, "password": plain, "passwordMd5": hex}; creates it when new
        r.add("PUT", "/__admin/users/{username}", req -> {
            String username = req.var("username");
            JsonObject b = req.json();
            Model.User u = store.users.get(username);
            if (u == null) {
                u = new Model.User();
                u.username = username;
                u.name = username;
                u.passwordMd5 = md5("");
                store.users.put(username, u);
            }
            if (b.has("enabled")) u.enabled = b.get("enabled").getAsBoolean();
            if (b.has("locked")) {
                u.locked = b.get("locked").getAsBoolean();
                u.failedLogins = 0;
            }
            if (b.has("name")) u.name = b.get("name").getAsString();
            if (b.has("password")) u.passwordMd5 = md5(b.get("password").getAsString());
            if (b.has("passwordMd5")) u.passwordMd5 = b.get("passwordMd5").getAsString().toLowerCase();
            return userView(u);
        });

        // the log of app requests (newest last), optionally those whose path starts with ?path=
        r.add("GET", "/__admin/requests", req -> {
            String prefix = req.q("path");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : store.requestLog)
                if (prefix == null || o.get("path").getAsString().startsWith(prefix)) out.add(o);
            return out;
        });
        r.add("DELETE", "/__admin/requests", req -> {
            store.requestLog.clear();
            return new ArrayList<>();
        });

        r.add("GET", "/__admin/state", req -> {
            List<Object> users = new ArrayList<>();
            for (Model.User u : store.users.values()) users.add(userView(u));
            Map<String, Object> codes = new LinkedHashMap<>();
            for (Map.Entry<String, Model.Code> e : store.codes.entrySet()) codes.put(e.getKey(), codeView(e.getKey(), e.getValue()));
            Map<String, Object> requests = new LinkedHashMap<>();
            for (Map.Entry<String, LinkedHashMap<String, JsonObject>> e : store.requests.entrySet())
                requests.put(e.getKey(), e.getValue());
            return obj("users", users, "tokens", store.tokens, "hearts", store.hearts, "agentHearts", store.agentHearts,
                    "codes", codes, "rates", store.rates, "requests", requests, "comments", store.comments.size(),
                    "contactMessages", store.contactMessages, "shares", store.shares, "reports", store.reports,
                    "failures", store.failures, "config", store.config, "version", store.version);
        });
    }

    private Map<String, Object> userView(Model.User u) {
        Set<String> hearts = store.hearts.get(u.username);
        return obj("username", u.username, "name", u.name, "enabled", u.enabled, "locked", u.locked,
                "failedLogins", u.failedLogins, "hearts", hearts == null ? 0 : hearts.size());
    }

    static String md5(String s) {
        try {
            byte[] h = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : h) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
