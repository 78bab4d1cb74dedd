/*
 * Turns store records into the nested maps that handlers return and that StubServer serialises
 * with Gson. obj pairs keys with values and drops a pair whose value is null, so unset fields
 * vanish from the JSON. agent counts all of an agent's adverts by file type and deal type, with
 * each type's percentage rounded from its share (1 of 3 adverts gives 33), takes snippets from the
 * matching list up to config.snippetsPerAgent, and averages comment scores per measure code,
 * rounding each mean. The heart and hasRequest flags come from the user's sets in the store, which
 * are empty for a null user.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Builds the response bodies. Keys are the app's model field names (getter names without get/is,
 * lowerCamel); a null value is left out, which the app reads as "not set".
 */
final class Views {
    private final Store store;

    Views(Store store) {
        this.store = store;
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** TypeResponse {id, name}. */
    static Map<String, Object> type(Model.Region r) {
        return obj("id", r.id, "name", r.title);
    }

    /** RegionSearchResponse {uuid, title, ancestorTitle, zoom, centerLat, centerLong}. */
    Map<String, Object> regionSearch(Model.Region r) {
        String ancestor;
        if (r.parentId != null && store.regionById.containsKey(r.parentId)) ancestor = store.regionById.get(r.parentId).title;
        else ancestor = r.cityTitle != null ? r.cityTitle : "";
        return obj("uuid", r.id, "title", r.title, "ancestorTitle", ancestor, "zoom", r.zoom,
                "centerLat", r.centerLat, "centerLong", r.centerLong);
    }

    /** RegionBoundaryPointsResponse {region, boundaryPoints[{latitude, longitude}]}. */
    Map<String, Object> boundary(Model.Region r) {
        List<Object> pts = new ArrayList<>();
        for (double[] p : r.boundary) pts.add(obj("latitude", p[0], "longitude", p[1]));
        return obj("region", regionSearch(r), "boundaryPoints", pts);
    }

    /** PropertySnippet {fileId, dealType, pricePerMeterOrRent, totalPriceOrMortgage, areaInMeters, thumbnailUrl, heart}. */
    Map<String, Object> snippet(Model.Advert a, Set<String> hearts) {
        return obj("fileId", a.id, "dealType", a.dealType, "pricePerMeterOrRent", a.pricePerMeterOrRent,
                "totalPriceOrMortgage", a.totalPriceOrMortgage, "areaInMeters", a.areaInMeters,
                "thumbnailUrl", a.thumbnailUrl, "heart", hearts.contains(a.id));
    }

    /** FileCompactListResponse: one row of a file list. */
    Map<String, Object> compact(Model.Advert a, Set<String> hearts) {
        Model.Agent ag = store.agentById.get(a.agentId);
        List<Object> regions = new ArrayList<>();
        for (Model.Region r : store.regionsOf(a)) regions.add(type(r));
        return obj("id", a.id, "fileType", a.fileType, "dealType", a.dealType, "areaInMeters", a.areaInMeters,
                "landAreaInMeters", a.landAreaInMeters, "advertisementDate", a.advertisementDate,
                "pricePerMeterOrRent", a.pricePerMeterOrRent, "totalPriceOrMortgage", a.totalPriceOrMortgage,
                "penthouse", a.penthouse(), "officeSetting", a.officeSetting(),
                "hasPartnershipInConstruction", a.partnershipInConstruction, "thumbnailUrl", a.thumbnailUrl,
                "relatedAgentId", ag.id, "agentName", ag.name, "agencyName", ag.agencyName,
                "agentThumbnailUrl", ag.thumbnailPhotoUrl, "regions", regions, "photoCount", a.photos.size(),
                "heart", hearts.contains(a.id));
    }

    /** FileCompactListResponseList {compactFileList}. */
    Map<String, Object> compactList(List<Model.Advert> page, Set<String> hearts) {
        List<Object> rows = new ArrayList<>();
        for (Model.Advert a : page) rows.add(compact(a, hearts));
        return obj("compactFileList", rows);
    }

    /** FileListResponse: the whole advert, with its agent and regions. */
    Map<String, Object> file(Model.Advert a, Model.User user) {
        Set<String> hearts = store.heartsOf(user);
        List<Object> regions = new ArrayList<>();
        for (Model.Region r : store.regionsOf(a)) regions.add(type(r));
        List<Model.Advert> agentAdverts = store.advertsOf(a.agentId);
        Search.sort(agentAdverts, 3);
        return obj("id", a.id, "advertisementDate", a.advertisementDate, "fileType", a.fileType, "dealType", a.dealType,
                "pricePerMeterOrRent", a.pricePerMeterOrRent, "totalPriceOrMortgage", a.totalPriceOrMortgage,
                "agent", agent(store.agentById.get(a.agentId), agentAdverts, user),
                "buildingProfile", a.buildingProfile, "landProfile", a.landProfile, "preSale", a.preSale,
                "direction", a.direction, "residentialStatus", a.residentialStatus, "titleDeedType", a.titleDeedType,
                "partnershipInConstruction", a.partnershipInConstruction,
                "partnershipInConstructionPercentage", a.partnershipInConstructionPercentage,
                "facilities", a.facilities, "photos", a.photos, "description", a.description, "regions", regions,
                "heart", hearts.contains(a.id), "originalFileUuid", a.originalFileUuid,
                "advertDescription", a.advertDescription,
                "hasRequest", user != null && store.requestsOf(user).containsKey(a.id));
    }

    /**
     * AgentListResponse for an agent. `matching` are the adverts that count for this view (the
     * search's matches, in the search's order, or all the agent's adverts): relatedFile is their
     * number and the first few are the property snippets.
     */
    Map<String, Object> agent(Model.Agent ag, List<Model.Advert> matching, Model.User user) {
        Set<String> hearts = store.heartsOf(user);
        List<Model.Advert> all = store.advertsOf(ag.id);

        Map<Short, Integer> byType = new TreeMap<>();
        Map<Short, Integer> byDeal = new TreeMap<>();
        for (Model.Advert a : all) {
            byType.merge(a.fileType, 1, Integer::sum);
            byDeal.merge(a.dealType, 1, Integer::sum);
        }
        List<Object> services = new ArrayList<>();
        for (Map.Entry<Short, Integer> e : byType.entrySet())
            services.add(obj("fileType", e.getKey(), "count", e.getValue(),
                    "percentage", Math.round(e.getValue() * 100.0 / all.size())));
        List<Object> deals = new ArrayList<>();
        for (Map.Entry<Short, Integer> e : byDeal.entrySet())
            deals.add(obj("dealType", e.getKey(), "count", e.getValue()));
        List<Object> agentRegions = new ArrayList<>();
        for (String rid : ag.regionIds) {
            Model.Region r = store.regionById.get(rid);
            if (r != null) agentRegions.add(obj("regionName", r.title));
        }
        List<Object> snippets = new ArrayList<>();
        for (int i = 0; i < matching.size() && i < store.config.snippetsPerAgent; i++)
            snippets.add(snippet(matching.get(i), hearts));

        int voters = 0;
        Map<Integer, int[]> sums = new TreeMap<>();
        for (Model.Comment c : store.comments) {
            if (!c.agentId.equals(ag.id)) continue;
            voters++;
            for (Model.Measure m : c.commentMeasures) {
                int[] s = sums.computeIfAbsent(m.code, k -> new int[2]);
                s[0] += m.score;
                s[1]++;
            }
        }
        List<Object> meanScore = new ArrayList<>();
        for (Map.Entry<Integer, int[]> e : sums.entrySet())
            meanScore.add(obj("code", e.getKey(), "score", Math.round((float) e.getValue()[0] / e.getValue()[1]),
                    "title", store.measureTitles.getOrDefault(e.getKey(), "")));

        return obj("relatedAgentId", ag.id, "name", ag.name, "agencyName", ag.agencyName,
                "phoneNumber", ag.phoneNumber, "originalPhotoUrl", ag.originalPhotoUrl,
                "thumbnailPhotoUrl", ag.thumbnailPhotoUrl, "relatedFile", matching.size(),
                "heart", store.agentHeartsOf(user).contains(ag.id), "aquiredBadges", ag.aquiredBadges,
                "aquiredMedal", ag.aquiredMedal, "aboutme", ag.aboutme, "agentServices", services,
                "agentExpertises", ag.agentExpertises, "agentRegions", agentRegions, "agentDealTypes", deals,
                "agentMeanScore", meanScore, "agentVotersCount", voters, "agency", ag.agency,
                "propertySnippets", snippets);
    }

    /** FileGroupingListResponse {list[{fileType, count}]}, fileType ascending, only types with a count. */
    static Map<String, Object> grouping(List<Model.Advert> adverts) {
        Map<Short, Integer> byType = new TreeMap<>();
        for (Model.Advert a : adverts) byType.merge(a.fileType, 1, Integer::sum);
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Short, Integer> e : byType.entrySet()) list.add(obj("fileType", e.getKey(), "count", e.getValue()));
        return obj("list", list);
    }

    /** ResponseMessage {code, payLoad}; code "200" is what the app tests for success. */
    static Map<String, Object> message(Object payLoad) {
        return obj("code", "200", "payLoad", payLoad);
    }

    static Map<String, Object> success(boolean success) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", success);
        return m;
    }

    static JsonElement json(Object o) {
        return Store.GSON.toJsonTree(o);
    }

    static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }
}
