/*
 * Registers four POST search routes: one groups filtered adverts by agent and pages over agents,
 * the others page over the filtered adverts themselves; the related-agent route first requires an
 * existing relatedAgentUuid.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.Views.obj;

/** POST /userapi/search/agent, /simple, /advanced and /agentrelatedfile, all with an OriginalFileSearchQueryRequest body. */
final class SearchApi {
    private final Store store;
    private final Views views;
    private final Search search;

    SearchApi(Store store, Views views, Search search) {
        this.store = store;
        this.views = views;
        this.search = search;
    }

    void register(Router r) {
        // agents with matching adverts, each with its first snippets; AgentListResponseList, paged over agents
        r.add("POST", "/userapi/search/agent", req -> {
            JsonObject q = req.json();
            Model.User user = store.userOf(req);
            List<Map.Entry<Model.Agent, List<Model.Advert>>> groups = search.byAgent(search.filter(q), Search.sortOf(q));
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<Model.Agent, List<Model.Advert>> e : Search.page(groups, Search.pageOf(q), Search.sizeOf(q)))
                rows.add(views.agent(e.getKey(), e.getValue(), user));
            return obj("agentListResponses", rows);
        });

        // matching adverts; FileCompactListResponseList, paged over adverts
        Router.Handler files = req -> {
            JsonObject q = req.json();
            Set<String> hearts = store.heartsOf(store.userOf(req));
            return views.compactList(Search.page(search.filter(q), Search.pageOf(q), Search.sizeOf(q)), hearts);
        };
        r.add("POST", "/userapi/search/simple", files);
        r.add("POST", "/userapi/search/advanced", files);
        r.add("POST", "/userapi/search/agentrelatedfile", req -> {
            JsonObject q = req.json();
            if (Search.str(q, "relatedAgentUuid") == null) throw new ApiException(400, "relatedAgentUuid is required");
            store.agent(Search.str(q, "relatedAgentUuid"));
            return files.handle(req);
        });
    }
}
