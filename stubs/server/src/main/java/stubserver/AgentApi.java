package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Views.obj;

/** Agents, their files, hearts and rates; comments, reports, shares and contact-us messages. */
final class AgentApi {
    private final Store store;
    private final Views views;

    AgentApi(Store store, Views views) {
        this.store = store;
        this.views = views;
    }

    private List<Model.Advert> newestOf(String agentId) {
        List<Model.Advert> list = store.advertsOf(agentId);
        Search.sort(list, Search.SORT_DATE);
        return list;
    }

    /** The mean of the users' rates, or 0 with none. */
    private double meanRate(String agentId) {
        double sum = 0;
        int n = 0;
        for (Map<String, Double> m : store.rates.values()) {
            Double v = m.get(agentId);
            if (v != null) {
                sum += v;
                n++;
            }
        }
        return n == 0 ? 0 : sum / n;
    }

    private Object comments(String agentId, String username) {
        List<Object> out = new ArrayList<>();
        Model.Agent ag = store.agent(agentId);
        for (int i = store.comments.size() - 1; i >= 0; i--) {
            Model.Comment c = store.comments.get(i);
            if (!c.agentId.equals(agentId) || (username != null && !username.equals(c.username))) continue;
            List<Object> measures = new ArrayList<>();
            for (Model.Measure m : c.commentMeasures)
                measures.add(obj("code", m.code, "score", m.score,
                        "title", store.measureTitles.getOrDefault(m.code, m.title)));
            out.add(obj("commentMeasures", measures, "agentName", ag.name, "agentUUID", ag.id,
                    "userName", c.userName, "commentDate", c.commentDate));
        }
        return Views.message(out);
    }

    void register(Router r) {
        r.add("GET", "/userapi/agents/hearts", req -> {
            Model.User u = store.requireUser(req);
            List<Object> all = new ArrayList<>();
            for (String id : store.agentHeartsOf(u)) {
                Model.Agent ag = store.agentById.get(id);
                if (ag != null) all.add(views.agent(ag, newestOf(id), u));
            }
            return obj("agentListResponses", Search.page(all, req.qInt("page", 0), req.qInt("size", 20)));
        });
        r.add("GET", "/userapi/agents/{id}", req -> {
            Model.Agent ag = store.agent(req.var("id"));
            return views.agent(ag, newestOf(ag.id), store.userOf(req));
        });
        r.add("GET", "/userapi/agents/{id}/files", req -> {
            Model.Agent ag = store.agent(req.var("id"));
            return views.compactList(Search.page(newestOf(ag.id), req.qInt("page", 0), req.qInt("size", 20)),
                    store.heartsOf(store.userOf(req)));
        });
        r.add("GET", "/userapi/agents/{id}/files/{fileType}", req -> {
            Model.Agent ag = store.agent(req.var("id"));
            short type = AdvertApi.parseShort(req.var("fileType"));
            List<Model.Advert> list = new ArrayList<>();
            for (Model.Advert a : newestOf(ag.id)) if (a.fileType == type) list.add(a);
            return views.compactList(Search.page(list, req.qInt("page", 0), req.qInt("size", 20)),
                    store.heartsOf(store.userOf(req)));
        });
        r.add("GET", "/userapi/agents/{id}/countFilesByType", req ->
                Views.grouping(store.advertsOf(store.agent(req.var("id")).id)));
        r.add("GET", "/userapi/agents/{id}/rate", req -> obj("rate", meanRate(store.agent(req.var("id")).id)));
        r.add("GET", "/userapi/agents/{id}/rateByUser", req -> {
            Model.User u = store.requireUser(req);
            Model.Agent ag = store.agent(req.var("id"));
            Double v = store.rates.getOrDefault(u.username, Map.of()).get(ag.id);
            return obj("rate", v == null ? 0.0 : v);
        });
        // AgentRateRequest {rate} (0..5) -> AgentRateResponse with the new mean
        r.add("POST", "/userapi/agents/{id}/rate", req -> {
            Model.User u = store.requireUser(req);
            Model.Agent ag = store.agent(req.var("id"));
            JsonElement e = req.json().get("rate");
            if (e == null || e.isJsonNull()) throw new ApiException(400, "rate is required");
            double rate = e.getAsDouble();
            if (rate < 0 || rate > 5) throw new ApiException(400, "rate must be 0..5");
            store.rates.computeIfAbsent(u.username, k -> new java.util.HashMap<>()).put(ag.id, rate);
            return obj("rate", meanRate(ag.id));
        });
        r.add("POST", "/userapi/agents/{id}/hearts", req -> {
            Model.User u = store.requireUser(req);
            Model.Agent ag = store.agent(req.var("id"));
            if (!store.agentHeartsOf(u).contains(ag.id) && store.agentHeartsOf(u).size() >= store.config.maxAgentHeartsPerUser)
                throw new ApiException(429, "at most " + store.config.maxAgentHeartsPerUser + " hearted agents are allowed");
            store.agentHeartsOf(u).add(ag.id);
            return Views.success(true);
        });
        r.add("DELETE", "/userapi/agents/{id}/hearts", req -> {
            Model.User u = store.requireUser(req);
            Model.Agent ag = store.agent(req.var("id"));
            store.agentHeartsOf(u).remove(ag.id);
            return Views.success(true);
        });

        // comments: ResponseMessage with a list of CommentDTO, newest first
        r.add("GET", "/userapi/comments", req -> {
            String agentId = req.q("agentId");
            if (agentId == null) throw new ApiException(400, "agentId is required");
            return comments(agentId, req.q("username"));
        });
        // CommentForm {commentMeasures[{code, score, title}], relatedAgentUuid}; one comment per user and agent (a new one replaces it);
        // 403 when the user has no request on any of the agent's adverts
        r.add("POST", "/userapi/comments/addComment", req -> {
            Model.User u = store.requireUser(req);
            JsonObject b = req.json();
            String agentId = Search.str(b, "relatedAgentUuid");
            if (agentId == null) throw new ApiException(400, "relatedAgentUuid is required");
            store.agent(agentId);
            // only a user who has asked about one of the agent's adverts may rate the agent
            boolean asked = false;
            for (Model.Advert a : store.advertsOf(agentId)) asked |= store.requestsOf(u).containsKey(a.id);
            if (!asked) throw new ApiException(403, "no request to this agent");
            Model.Comment c = new Model.Comment();
            c.agentId = agentId;
            c.username = u.username;
            c.userName = u.name;
            c.commentDate = System.currentTimeMillis();
            if (b.has("commentMeasures") && b.get("commentMeasures").isJsonArray()) {
                for (JsonElement e : b.getAsJsonArray("commentMeasures")) {
                    JsonObject m = e.getAsJsonObject();
                    int code = m.get("code").getAsInt();
                    int score = m.get("score").getAsInt();
                    if (code < 1 || code > 4 || score < 0 || score > 5) throw new ApiException(400, "bad measure " + m);
                    c.commentMeasures.add(new Model.Measure(code, score, store.measureTitles.getOrDefault(code, "")));
                }
            }
            if (c.commentMeasures.isEmpty()) throw new ApiException(400, "commentMeasures are required");
            store.comments.removeIf(x -> x.agentId.equals(agentId) && x.username.equals(u.username));
            store.comments.add(c);
            return Views.message(null);
        });

        // reports: ReportForm {relatedAgentUuid, message}
        r.add("GET", "/userapi/reports", req -> {
            String agentId = req.q("agentId");
            String username = req.q("username");
            List<Object> out = new ArrayList<>();
            for (JsonObject o : store.reports)
                if ((agentId == null || agentId.equals(Search.str(o, "relatedAgentUuid")))
                        && (username == null || username.equals(Search.str(o, "username")))) out.add(o);
            return Views.message(out);
        });
        r.add("POST", "/userapi/reports/addReport", req -> {
            Model.User u = store.requireUser(req);
            JsonObject b = req.json();
            String agentId = Search.str(b, "relatedAgentUuid");
            if (agentId == null) throw new ApiException(400, "relatedAgentUuid is required");
            store.agent(agentId);
            String message = Search.str(b, "message");
            if (message == null || message.trim().isEmpty()) throw new ApiException(400, "message is required");
            JsonObject o = b.deepCopy();
            o.addProperty("username", u.username);
            o.addProperty("date", System.currentTimeMillis());
            store.reports.add(o);
            return Views.message(null);
        });

        // shares: ShareForm {relatedAgentUuid, sharedObjectType, sharedDevice, sharedBy}
        r.add("POST", "/userapi/share/addShare", req -> {
            JsonObject b = req.json();
            String agentId = Search.str(b, "relatedAgentUuid");
            if (agentId == null) throw new ApiException(400, "relatedAgentUuid is required");
            store.agent(agentId);
            JsonObject o = b.deepCopy();
            Model.User u = store.userOf(req);
            if (u != null) o.addProperty("username", u.username);
            store.shares.add(o);
            return Views.message(null);
        });

        // contact us: ContactUsMessageCreationRequest {message} -> CreationResponse
        r.add("POST", "/userapi/contactUsMessage", req -> {
            Model.User u = store.requireUser(req);
            String message = Search.str(req.json(), "message");
            if (message == null || message.trim().isEmpty()) throw new ApiException(400, "message is required");
            JsonObject o = new JsonObject();
            o.addProperty("username", u.username);
            o.addProperty("message", message);
            o.addProperty("date", System.currentTimeMillis());
            store.contactMessages.add(o);
            return obj();
        });
    }
}
