/*
 * Holds the in-memory data and request-driven state that every handler reads and changes. load
 * parses the JSON files from dataDir into lists and id maps, rejects an advert whose agent is
 * unknown or whose region is missing or not level 2, collects every non-empty photo path, and then
 * clears all per-user state; the constructor runs it once and it can be run again. Tokens map to
 * usernames, and userOf resolves the X-AUTH-TOKEN header through them, so a user is known only
 * while a token from newToken is still held. heartsOf, agentHeartsOf and requestsOf create and
 * keep an empty set or map for a logged-in user but hand a fresh, unkept one back for null.
 * takeFailure matches the first planned failure whose path is a prefix of the request path and
 * whose method is null or equal, counting it down and removing it once the count reaches zero.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The data read from the data folder, and the state that requests change (users, tokens, hearts,
 * codes, rates, requests, messages). Everything is in memory; POST /__admin/reset reads the files
 * again and drops the state. Callers hold the store's lock (the server runs one request at a time).
 */
final class Store {
    static final Gson GSON = new Gson();

    final Path dataDir;
    final SecureRandom random = new SecureRandom();

    // data
    JsonObject version;
    Model.Config config;
    final List<Model.Region> regions = new ArrayList<>();
    final Map<String, Model.Region> regionById = new HashMap<>();
    final List<Model.Agent> agents = new ArrayList<>();
    final Map<String, Model.Agent> agentById = new HashMap<>();
    final List<Model.Advert> adverts = new ArrayList<>();
    final Map<String, Model.Advert> advertById = new HashMap<>();
    final Map<String, Model.User> users = new LinkedHashMap<>();
    final List<Model.Comment> comments = new ArrayList<>();
    final Map<Integer, String> measureTitles = new HashMap<>();
    JsonObject regionInformation;
    JsonArray cities;
    final Set<String> photoPaths = new HashSet<>();

    // state
    final Map<String, String> tokens = new LinkedHashMap<>();                 // token -> username
    final Map<String, LinkedHashSet<String>> hearts = new HashMap<>();        // username -> advert ids
    final Map<String, LinkedHashSet<String>> agentHearts = new HashMap<>();   // username -> agent ids
    final Map<String, Model.Code> codes = new LinkedHashMap<>();              // username -> code
    final Map<String, Map<String, Double>> rates = new HashMap<>();           // username -> agent id -> rate
    final Map<String, LinkedHashMap<String, JsonObject>> requests = new HashMap<>(); // username -> advert id -> request
    final List<JsonObject> contactMessages = new ArrayList<>();
    final List<JsonObject> shares = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>();
    final List<Model.Failure> failures = new ArrayList<>();
    final Deque<JsonObject> requestLog = new ArrayDeque<>();

    Store(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        load();
    }

    /** Reads every data file and clears all state. */
    void load() throws IOException {
        version = JsonParser.parseString(read("version.json")).getAsJsonObject();
        config = GSON.fromJson(read("config.json"), Model.Config.class);

        regions.clear();
        regionById.clear();
        regions.addAll(GSON.fromJson(read("regions.json"), new TypeToken<List<Model.Region>>() {}.getType()));
        for (Model.Region r : regions) regionById.put(r.id, r);

        agents.clear();
        agentById.clear();
        agents.addAll(GSON.fromJson(read("agents.json"), new TypeToken<List<Model.Agent>>() {}.getType()));
        for (Model.Agent a : agents) agentById.put(a.id, a);

        adverts.clear();
        advertById.clear();
        adverts.addAll(GSON.fromJson(read("adverts.json"), new TypeToken<List<Model.Advert>>() {}.getType()));
        for (Model.Advert a : adverts) {
            if (!agentById.containsKey(a.agentId)) throw new IOException("advert " + a.id + ": unknown agent " + a.agentId);
            Model.Region r = regionById.get(a.regionId);
            if (r == null || r.level != 2) throw new IOException("advert " + a.id + ": regionId must be a level-2 region");
            advertById.put(a.id, a);
        }

        users.clear();
        List<Model.User> us = GSON.fromJson(read("users.json"), new TypeToken<List<Model.User>>() {}.getType());
        for (Model.User u : us) users.put(u.username, u);

        JsonObject c = JsonParser.parseString(read("comments.json")).getAsJsonObject();
        measureTitles.clear();
        for (Map.Entry<String, JsonElement> e : c.getAsJsonObject("measureTitles").entrySet())
            measureTitles.put(Integer.parseInt(e.getKey()), e.getValue().getAsString());
        comments.clear();
        comments.addAll(GSON.fromJson(c.get("comments"), new TypeToken<List<Model.Comment>>() {}.getType()));

        regionInformation = JsonParser.parseString(read("region-information.json")).getAsJsonObject();
        cities = JsonParser.parseString(read("cities.json")).getAsJsonArray();

        photoPaths.clear();
        for (Model.Agent a : agents) {
            addPhoto(a.originalPhotoUrl);
            addPhoto(a.thumbnailPhotoUrl);
        }
        for (Model.Advert a : adverts) {
            addPhoto(a.thumbnailUrl);
            for (JsonElement p : a.photos) {
                JsonObject o = p.getAsJsonObject();
                for (String k : o.keySet()) addPhoto(o.get(k).getAsString());
            }
        }
        for (Map.Entry<String, JsonElement> e : regionInformation.entrySet()) {
            for (JsonElement g : e.getValue().getAsJsonArray()) {
                JsonObject go = g.getAsJsonObject();
                if (go.has("logoUrl")) addPhoto(go.get("logoUrl").getAsString());
                for (JsonElement it : go.getAsJsonArray("items")) {
                    JsonObject io = it.getAsJsonObject();
                    if (io.has("logoUrl")) addPhoto(io.get("logoUrl").getAsString());
                }
            }
        }

        tokens.clear();
        hearts.clear();
        agentHearts.clear();
        codes.clear();
        rates.clear();
        requests.clear();
        contactMessages.clear();
        shares.clear();
        reports.clear();
        failures.clear();
        requestLog.clear();
    }

    private void addPhoto(String p) {
        if (p != null && !p.isEmpty()) photoPaths.add(p);
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8);
    }

    // ------------------------------------------------------------------ users and tokens

    /** The user whose token the request carries, or null (no header, or a token this server did not hand out). */
    Model.User userOf(Req req) {
        String token = req.header("X-AUTH-TOKEN");
        if (token == null || token.isEmpty()) return null;
        String username = tokens.get(token);
        return username == null ? null : users.get(username);
    }

    /** The logged-in user, or a 401. */
    Model.User requireUser(Req req) {
        Model.User u = userOf(req);
        if (u == null) throw new ApiException(401, "Full authentication is required to access this resource");
        return u;
    }

    String newToken(String username) {
        String token = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(random.nextLong());
        tokens.put(token, username);
        return token;
    }

    /** Makes a fresh code for the phone, valid for config.codeTtlSeconds, and logs it as the SMS. */
    Model.Code sendCode(String username) {
        Model.Code old = codes.get(username);
        Model.Code c = new Model.Code();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < config.codeLength; i++) sb.append(random.nextInt(10));
        c.code = sb.toString();
        c.expiresAt = System.currentTimeMillis() + config.codeTtlSeconds * 1000L;
        c.sends = old == null ? 1 : old.sends + 1;
        codes.put(username, c);
        StubServer.log("SMS to " + username + ": verification code " + c.code
                + " (valid " + config.codeTtlSeconds + " s)");
        return c;
    }

    Set<String> heartsOf(Model.User u) {
        if (u == null) return new HashSet<>();
        return hearts.computeIfAbsent(u.username, k -> new LinkedHashSet<>());
    }

    Set<String> agentHeartsOf(Model.User u) {
        if (u == null) return new HashSet<>();
        return agentHearts.computeIfAbsent(u.username, k -> new LinkedHashSet<>());
    }

    LinkedHashMap<String, JsonObject> requestsOf(Model.User u) {
        if (u == null) return new LinkedHashMap<>();
        return requests.computeIfAbsent(u.username, k -> new LinkedHashMap<>());
    }

    // ------------------------------------------------------------------ lookups

    Model.Region region(String id) {
        Model.Region r = regionById.get(id);
        if (r == null) throw new ApiException(404, "no region " + id);
        return r;
    }

    Model.Agent agent(String id) {
        Model.Agent a = agentById.get(id);
        if (a == null) throw new ApiException(404, "no agent " + id);
        return a;
    }

    List<Model.Advert> advertsOf(String agentId) {
        List<Model.Advert> out = new ArrayList<>();
        for (Model.Advert a : adverts) if (a.agentId.equals(agentId)) out.add(a);
        return out;
    }

    /** The advert's regions as the app reads them: [district, neighbourhood]. */
    List<Model.Region> regionsOf(Model.Advert a) {
        List<Model.Region> out = new ArrayList<>();
        Model.Region r = regionById.get(a.regionId);
        if (r.parentId != null && regionById.containsKey(r.parentId)) out.add(regionById.get(r.parentId));
        out.add(r);
        return out;
    }

    /** The failure planned for this request, if any (and counts it down). */
    Model.Failure takeFailure(String method, String path) {
        for (Model.Failure f : failures) {
            if (path.startsWith(f.path) && (f.method == null || f.method.equalsIgnoreCase(method))) {
                if (--f.count <= 0) failures.remove(f);
                return f;
            }
        }
        return null;
    }
}
