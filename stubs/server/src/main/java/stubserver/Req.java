package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/** One HTTP request as the handlers see it: method, path, query, headers, body and path variables. */
final class Req {
    final String method;
    final String path;
    final Map<String, String> query;
    final Map<String, String> headers; // lower-case names
    final String body;
    Map<String, String> vars;

    Req(String method, String path, Map<String, String> query, Map<String, String> headers, String body) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.headers = headers;
        this.body = body;
    }

    String var(String name) {
        return vars.get(name);
    }

    String header(String name) {
        return headers.get(name.toLowerCase());
    }

    String q(String name) {
        return query.get(name);
    }

    int qInt(String name, int dflt) {
        String v = query.get(name);
        if (v == null || v.isEmpty()) return dflt;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiException(400, "bad number for " + name + ": " + v);
        }
    }

    double qDouble(String name) {
        String v = query.get(name);
        if (v == null || v.isEmpty()) throw new ApiException(400, "missing parameter " + name);
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiException(400, "bad number for " + name + ": " + v);
        }
    }

    boolean qBool(String name, boolean dflt) {
        String v = query.get(name);
        if (v == null || v.isEmpty()) return dflt;
        return Boolean.parseBoolean(v.trim());
    }

    /** The body as a JSON object; an empty body gives an empty object, anything but an object is a 400. */
    JsonObject json() {
        // An empty or blank body, or the JSON literal null, gives an empty object, so handlers
        // read every field as absent instead of failing.
        if (body == null || body.trim().isEmpty()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(body);
            if (e == null || e instanceof JsonNull) return new JsonObject();
            if (!e.isJsonObject()) throw new ApiException(400, "a JSON object is expected");
            return e.getAsJsonObject();
        } catch (com.google.gson.JsonParseException e) {
            throw new ApiException(400, "malformed JSON: " + e.getMessage());
        }
    }
}
