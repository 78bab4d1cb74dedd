/*
 * Starts an HTTPS server and turns each exchange into a Req that the Router dispatches. main reads
 * each setting from a --name=value argument, then a system property, then a default, builds the
 * Store and the handlers, and loads the keystore for TLS. handle reads the body and the first
 * value of each header (names lowercased), then, under the store's lock, logs non-admin requests,
 * raises any planned failure for them, and dispatches. A Resp result is sent as it is; any other
 * result becomes JSON with status 200, and null becomes an empty body. ApiException gives its own
 * status and any other runtime exception a 500, each with a JSON error body of timestamp, status,
 * reason, message and path. The request log keeps the newest 500 entries.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.Instant;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's back-end: the REST services behind the fixed https names the app calls
 * (service.example, www.service.example, homes.example, app.example, property-listings.example,
 * api.example, www.price-service.example, and cdn.example for photos). Every name maps to
 * 127.0.0.1 (stubs/hosts), so the server routes on the path only. Data comes from JSON files in
 * the data folder; what requests change is kept in memory.
 *
 * Settings (system property, or argument --name=value): stub.port (443), stub.host (127.0.0.1),
 * stub.keystore (required; made by keystore.sh), stub.storepass (changeit), stub.data (the data
 * folder; default stubs/server/data or data under the working directory).
 */
public final class StubServer {
    private static final Gson OUT = new GsonBuilder().disableHtmlEscaping().create();
    private static final int LOG_KEEP = 500;

    private final Store store;
    private final Router router = new Router();

    StubServer(Store store) {
        this.store = store;
        Views views = new Views(store);
        Search search = new Search(store);
        new AdminApi(store).register(router);
        new PublicApi(store, views).register(router);
        new SearchApi(store, views, search).register(router);
        new AdvertApi(store, views).register(router);
        new AccountApi(store).register(router);
        new AgentApi(store, views).register(router);
        router.add("POST", "/__admin/shutdown", req -> {
            new Thread(() -> {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException ignored) {
                }
                log("shutdown requested");
                System.exit(0);
            }).start();
            return Views.obj("shutdown", true);
        });
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> opts = new HashMap<>();
        for (String a : args) {
            if (!a.startsWith("--") || !a.contains("=")) throw new IllegalArgumentException("expected --name=value, got " + a);
            opts.put("stub." + a.substring(2, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
        }
        int port = Integer.parseInt(setting(opts, "stub.port", "443"));
        String host = setting(opts, "stub.host", "127.0.0.1");
        String keystore = setting(opts, "stub.keystore", null);
        String storepass = setting(opts, "stub.storepass", "changeit");
        String data = setting(opts, "stub.data", null);
        if (keystore == null) throw new IllegalArgumentException("stub.keystore is required (make one with keystore.sh)");
        Path dataDir = data != null ? Paths.get(data)
                : Files.isDirectory(Paths.get("stubs/server/data")) ? Paths.get("stubs/server/data") : Paths.get("data");

        Store store = new Store(dataDir.toAbsolutePath());
        StubServer server = new StubServer(store);

        KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
        try (InputStream in = Files.newInputStream(Paths.get(keystore))) {
            ks.load(in, storepass.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, storepass.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer https = HttpsServer.create(new InetSocketAddress(host, port), 64);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", server::handle);
        https.setExecutor(Executors.newFixedThreadPool(8));
        https.start();
        log("stub server listening on https://" + host + ":" + port + " with data from " + store.dataDir
                + " (" + store.regions.size() + " regions, " + store.agents.size() + " agents, "
                + store.adverts.size() + " adverts, " + store.users.size() + " users)");
    }

    private static String setting(Map<String, String> opts, String name, String dflt) {
        String v = opts.get(name);
        if (v == null) v = System.getProperty(name);
        return v == null || v.isEmpty() ? dflt : v;
    }

    static synchronized void log(String line) {
        System.out.println(Instant.now() + " " + line);
        System.out.flush();
    }

    /** Parses a=b&c=d (URL-encoded) into a map; the last of repeated names wins. */
    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int i = part.indexOf('=');
            String k = i < 0 ? part : part.substring(0, i);
            String v = i < 0 ? "" : part.substring(i + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private void handle(HttpExchange ex) throws IOException {
        int status;
        byte[] body;
        String contentType = "application/json;charset=UTF-8";
        String method = ex.getRequestMethod().toUpperCase();
        String path = ex.getRequestURI().getPath();
        String rawQuery = ex.getRequestURI().getRawQuery();
        String text = "";
        try {
            text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet())
                if (!h.getValue().isEmpty()) headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            Req req = new Req(method, path, parseQuery(rawQuery), headers, text);
            Object result;
            synchronized (store) {
                boolean admin = path.startsWith("/__admin");
                if (!admin) logRequest(req, rawQuery);
                Model.Failure f = admin ? null : store.takeFailure(method, path);
                if (f != null) {
                    log("planned failure " + f.status + " for " + method + " " + path);
                    throw new ApiException(f.status, "planned failure");
                }
                result = router.dispatch(req);
            }
            if (result instanceof Resp) {
                Resp r = (Resp) result;
                status = r.status;
                body = r.body;
                contentType = r.contentType;
            } else {
                status = 200;
                body = result == null ? new byte[0] : OUT.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiException e) {
            status = e.status;
            body = error(e.status, e.getMessage(), path);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = error(500, String.valueOf(e), path);
        }
        log(method + " " + path + (rawQuery == null ? "" : "?" + rawQuery) + " -> " + status
                + (method.equals("GET") || text.isEmpty() ? "" : " body " + abbreviate(text))
                + (status >= 400 ? " " + new String(body, StandardCharsets.UTF_8) : ""));
        Headers h = ex.getResponseHeaders();
        if (contentType != null && body.length > 0) h.set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
        ex.close();
    }

    private void logRequest(Req req, String rawQuery) {
        JsonObject o = new JsonObject();
        o.addProperty("time", System.currentTimeMillis());
        o.addProperty("method", req.method);
        o.addProperty("path", req.path);
        if (rawQuery != null) o.add("query", OUT.toJsonTree(req.query));
        JsonObject hs = new JsonObject();
        for (String name : new String[]{"x-auth-token", "device-id", "device-imei", "content-type"})
            if (req.header(name) != null) hs.addProperty(name, req.header(name));
        o.add("headers", hs);
        if (!req.body.isEmpty()) {
            try {
                JsonElement e = JsonParser.parseString(req.body);
                o.add("body", e);
            } catch (RuntimeException e) {
                o.addProperty("body", req.body);
            }
        }
        store.requestLog.addLast(o);
        while (store.requestLog.size() > LOG_KEEP) store.requestLog.removeFirst();
    }

    private static byte[] error(int status, String message, String path) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("timestamp", System.currentTimeMillis());
        m.put("status", status);
        m.put("error", reason(status));
        m.put("message", message);
        m.put("path", path);
        return OUT.toJson(m).getBytes(StandardCharsets.UTF_8);
    }

    private static String reason(int status) {
        switch (status) {
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            case 405: return "Method Not Allowed";
            case 409: return "Conflict";
            case 410: return "Gone";
            case 423: return "Locked";
            case 429: return "Too Many Requests";
            case 500: return "Internal Server Error";
            case 503: return "Service Unavailable";
            default: return "Status " + status;
        }
    }

    private static String abbreviate(String s) {
        String t = s.replace('\n', ' ');
        return t.length() > 400 ? t.substring(0, 400) + "..." : t;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
