package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes on the method and the path only (every host name of the app points at this one server).
 * Patterns are segment lists; "{name}" matches one segment. The first route that matches wins, so
 * literal routes are registered before the ones with variables at the same place.
 */
final class Router {
    interface Handler {
        Object handle(Req req);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = split(pattern);
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    void add(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    static String[] split(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.isEmpty() ? new String[0] : p.split("/");
    }

    /** Runs the matching handler; 404 when no path matches, 405 when the path matches but not the method. */
    Object dispatch(Req req) {
        String[] segs = split(req.path);
        boolean pathMatched = false;
        for (Route r : routes) {
            Map<String, String> vars = match(r.segments, segs);
            if (vars == null) continue;
            pathMatched = true;
            if (!r.method.equals(req.method)) continue;
            req.vars = vars;
            return r.handler.handle(req);
        }
        if (pathMatched) throw new ApiException(405, "method " + req.method + " not allowed on " + req.path);
        throw new ApiException(404, "no endpoint " + req.method + " " + req.path);
    }

    private static Map<String, String> match(String[] pattern, String[] segs) {
        boolean tail = pattern.length > 0 && pattern[pattern.length - 1].equals("**");
        if (tail ? segs.length < pattern.length : segs.length != pattern.length) return null;
        Map<String, String> vars = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            if (p.equals("**")) {
                vars.put("**", String.join("/", java.util.Arrays.copyOfRange(segs, i, segs.length)));
                return vars;
            }
            if (p.startsWith("{") && p.endsWith("}")) {
                vars.put(p.substring(1, p.length() - 1), segs[i]);
            } else if (!p.equals(segs[i])) {
                return null;
            }
        }
        return vars;
    }
}
