package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.Views.obj;

/** Adverts (files), their hearts and similars, and the user's requests on adverts. */
final class AdvertApi {
    private final Store store;
    private final Views views;

    AdvertApi(Store store, Views views) {
        this.store = store;
        this.views = views;
    }

    private Model.Advert advertOr409(String id) {
        Model.Advert a = store.advertById.get(id);
        if (a == null) throw new ApiException(409, "no advert " + id);
        return a;
    }

    private List<Model.Advert> heartedAdverts(Model.User u) {
        List<Model.Advert> out = new ArrayList<>();
        for (String id : store.heartsOf(u)) {
            Model.Advert a = store.advertById.get(id);
            if (a != null) out.add(a);
        }
        return out;
    }

    private List<Model.Advert> requestedAdverts(Model.User u) {
        List<Model.Advert> out = new ArrayList<>();
        for (String id : store.requestsOf(u).keySet()) {
            Model.Advert a = store.advertById.get(id);
            if (a != null) out.add(a);
        }
        return out;
    }

    void register(Router r) {
        // ---- hearts of the logged-in user
        r.add("GET", "/userapi/adverts/hearts", req -> {
            Model.User u = store.requireUser(req);
            return views.compactList(Search.page(heartedAdverts(u), req.qInt("page", 0), req.qInt("size", 20)), store.heartsOf(u));
        });
        r.add("GET", "/userapi/adverts/countHeartsByType", req -> Views.grouping(heartedAdverts(store.requireUser(req))));
        r.add("GET", "/userapi/adverts/{fileType}/hearts", req -> {
            Model.User u = store.requireUser(req);
            short type = parseShort(req.var("fileType"));
            List<Model.Advert> list = new ArrayList<>();
            for (Model.Advert a : heartedAdverts(u)) if (a.fileType == type) list.add(a);
            return views.compactList(Search.page(list, req.qInt("page", 0), req.qInt("size", 20)), store.heartsOf(u));
        });
        // heart: 401 for guests, 409 for an unknown advert, 429 past the allowed count; the body's success is the new heart state
        r.add("POST", "/userapi/adverts/{id}/heart", req -> {
            Model.User u = store.requireUser(req);
            Model.Advert a = advertOr409(req.var("id"));
            Set<String> hearts = store.heartsOf(u);
            if (!hearts.contains(a.id) && hearts.size() >= store.config.maxHeartsPerUser)
                throw new ApiException(429, "at most " + store.config.maxHeartsPerUser + " hearted adverts are allowed");
            hearts.add(a.id);
            return Views.success(true);
        });
        // unheart: success true means the advert is no longer hearted
        r.add("DELETE", "/userapi/adverts/{id}/heart", req -> {
            Model.User u = store.requireUser(req);
            Model.Advert a = advertOr409(req.var("id"));
            store.heartsOf(u).remove(a.id);
            return Views.success(true);
        });

        // ---- one advert and its similars
        r.add("GET", "/userapi/adverts/{id}/similars", req -> {
            Model.Advert a = store.advertById.get(req.var("id"));
            if (a == null) throw new ApiException(404, "no advert " + req.var("id"));
            Set<String> hearts = store.heartsOf(store.userOf(req));
            String district = store.regionsOf(a).get(0).id;
            List<Model.Advert> similar = new ArrayList<>();
            for (Model.Advert x : store.adverts) {
                if (x == a || x.fileType != a.fileType || x.dealType != a.dealType) continue;
                if (!store.regionsOf(x).get(0).id.equals(district)) continue;
                similar.add(x);
            }
            long p = Search.price(a);
            similar.sort((x, y) -> Long.compare(Math.abs(Search.price(x) - p), Math.abs(Search.price(y) - p)));
            List<Object> payload = new ArrayList<>();
            for (int i = 0; i < similar.size() && i < 6; i++) payload.add(views.snippet(similar.get(i), hearts));
            return Views.message(payload);
        });
        r.add("GET", "/userapi/adverts/{id}", req -> {
            Model.Advert a = store.advertById.get(req.var("id"));
            if (a == null) throw new ApiException(404, "no advert " + req.var("id"));
            return views.file(a, store.userOf(req));
        });

        // ---- requests (the user asks the agent about an advert)
        r.add("GET", "/userapi/requests/countByType", req -> Views.grouping(requestedAdverts(store.requireUser(req))));
        r.add("POST", "/userapi/requests", req -> {
            Model.User u = store.requireUser(req);
            JsonObject body = req.json();
            String fileId = Search.str(body, "relatedFileId");
            if (fileId == null) throw new ApiException(400, "relatedFileId is required");
            Model.Advert a = advertOr409(fileId);
            if (store.requestsOf(u).containsKey(a.id)) throw new ApiException(409, "already requested " + a.id);
            store.requestsOf(u).put(a.id, body);
            return obj();
        });
        // DELETE /requests/{fileId}: the app sends the advert's originalFileUuid
        r.add("DELETE", "/userapi/requests/{fileId}", req -> {
            Model.User u = store.requireUser(req);
            String key = req.var("fileId");
            String advertId = null;
            for (Model.Advert a : store.adverts)
                if (a.originalFileUuid.equals(key) || a.id.equals(key)) advertId = a.id;
            boolean removed = advertId != null && store.requestsOf(u).remove(advertId) != null;
            return Views.success(removed);
        });
        // GET /requests/{fileType}?page&size, and the literal /requests/page={page}&size={size} the app builds without '?'
        r.add("GET", "/userapi/requests/{x}", req -> {
            Model.User u = store.requireUser(req);
            String x = req.var("x");
            List<Model.Advert> list = requestedAdverts(u);
            int page = req.qInt("page", 0), size = req.qInt("size", 20);
            if (x.startsWith("page=")) {
                Map<String, String> kv = StubServer.parseQuery(x);
                page = parseInt(kv.get("page"), 0);
                size = parseInt(kv.get("size"), 20);
            } else {
                short type = parseShort(x);
                List<Model.Advert> typed = new ArrayList<>();
                for (Model.Advert a : list) if (a.fileType == type) typed.add(a);
                list = typed;
            }
            return views.compactList(Search.page(list, page, size), store.heartsOf(u));
        });
    }

    static short parseShort(String s) {
        try {
            return Short.parseShort(s);
        } catch (NumberFormatException e) {
            throw new ApiException(400, "bad number " + s);
        }
    }

    static int parseInt(String s, int dflt) {
        if (s == null || s.isEmpty()) return dflt;
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new ApiException(400, "bad number " + s);
        }
    }
}
