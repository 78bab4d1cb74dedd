package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The search over adverts with the fields of OriginalFileSearchQueryRequest. A filter applies when
 * its field is sent: a null field is "any". Yes/no features apply when true (false is "any", as
 * the form's switches mean). Ranges are inclusive; a maximum of 0 or less on a price or area is no
 * upper bound (the pickers' first step is 0, "no limit"), while a maximum building age of 0 means
 * new buildings only. Sort codes: 0 best, 1 area descending, 2 price ascending, 3 newest first.
 */
final class Search {
    static final int SORT_BEST = 0;
    static final int SORT_AREA_DESC = 1;
    static final int SORT_PRICE_ASC = 2;
    static final int SORT_DATE = 3;

    private final Store store;

    Search(Store store) {
        this.store = store;
    }

    List<Model.Advert> filter(JsonObject q) {
        Short dealType = shortOf(q, "dealType");
        Short fileType = shortOf(q, "fileType");
        if (fileType != null && fileType == 0) fileType = null;
        Set<String> regions = new HashSet<>();
        if (q.has("regions") && q.get("regions").isJsonArray())
            for (JsonElement e : q.getAsJsonArray("regions")) if (!e.isJsonNull()) regions.add(e.getAsString());
        String regionId = str(q, "regionId");
        if (regionId != null) regions.add(regionId);
        String agentId = str(q, "relatedAgentUuid");

        List<Model.Advert> out = new ArrayList<>();
        for (Model.Advert a : store.adverts) {
            if (dealType != null && a.dealType != dealType) continue;
            if (fileType != null && a.fileType != fileType) continue;
            if (agentId != null && !agentId.equals(a.agentId)) continue;
            if (!regions.isEmpty()) {
                boolean in = false;
                for (Model.Region r : store.regionsOf(a)) in |= regions.contains(r.id);
                if (!in) continue;
            }
            if (!range(q, "minAreaInMeters", "maxAreaInMeters", a.areaInMeters == null ? null : (long) a.areaInMeters, false)) continue;
            if (!range(q, "minLandAreaInMeters", "maxLandAreaInMeters", a.landAreaInMeters == null ? null : (long) a.landAreaInMeters, false)) continue;
            if (!range(q, "minRent", "maxRent", a.isRent() ? a.pricePerMeterOrRent : null, false)) continue;
            if (!range(q, "minMortgage", "maxMortgage", a.isRent() ? a.totalPriceOrMortgage : null, false)) continue;
            if (!range(q, "minTotalPrice", "maxTotalPrice", a.isRent() ? null : a.totalPriceOrMortgage, false)) continue;
            Integer age = a.buildingAge();
            if (!range(q, "minBuildingAge", "maxBuildingAge", age == null ? null : (long) age, true)) continue;
            if (isTrue(q, "exchangeable") && !Boolean.TRUE.equals(a.exchangeable)) continue;
            if (isTrue(q, "hasPartnershipInConstruction") && !Boolean.TRUE.equals(a.partnershipInConstruction)) continue;
            if (isTrue(q, "hasParking") && !(a.parkings() != null && a.parkings() > 0)) continue;
            if (isTrue(q, "isPreSale") && !Boolean.TRUE.equals(a.preSale)) continue;
            if (isTrue(q, "hasOfficeSetting") && !a.officeSetting()) continue;
            if (isTrue(q, "hasStoreSpace") && !Boolean.TRUE.equals(a.hasStoreSpace)) continue;
            Long minBed = longOf(q, "minNumberOfBedrooms");
            if (minBed != null && minBed > 0 && (a.bedrooms() == null || a.bedrooms() < minBed)) continue;
            out.add(a);
        }
        sort(out, sortOf(q));
        return out;
    }

    static int sortOf(JsonObject q) {
        Long s = longOf(q, "sort");
        return s == null ? SORT_DATE : s.intValue();
    }

    /** Orders adverts; ties go newest first, then by id. */
    static void sort(List<Model.Advert> list, int sort) {
        Comparator<Model.Advert> newest = Comparator.comparingLong((Model.Advert a) -> -a.advertisementDate)
                .thenComparing(a -> a.id);
        Comparator<Model.Advert> c;
        switch (sort) {
            case SORT_AREA_DESC:
                c = Comparator.comparingLong((Model.Advert a) -> a.areaInMeters == null ? Long.MAX_VALUE : -a.areaInMeters);
                break;
            case SORT_PRICE_ASC:
                c = Comparator.comparingLong(Search::price);
                break;
            case SORT_BEST:
                // more photos first, then newest
                c = Comparator.comparingInt((Model.Advert a) -> -a.photos.size());
                break;
            default:
                c = (x, y) -> 0;
        }
        list.sort(c.thenComparing(newest));
    }

    /** The price a buyer or tenant compares: the total price of a sale, the monthly rent of a rent. */
    static long price(Model.Advert a) {
        Long p = a.isRent() ? a.pricePerMeterOrRent : a.totalPriceOrMortgage;
        return p == null ? Long.MAX_VALUE : p;
    }

    /**
     * Groups the sorted matches by agent. Agents follow the order of their first match, except for
     * "best", which puts agents with more matches first (then higher medal, then that order).
     */
    List<Map.Entry<Model.Agent, List<Model.Advert>>> byAgent(List<Model.Advert> matches, int sort) {
        Map<String, List<Model.Advert>> groups = new LinkedHashMap<>();
        for (Model.Advert a : matches) groups.computeIfAbsent(a.agentId, k -> new ArrayList<>()).add(a);
        List<Map.Entry<Model.Agent, List<Model.Advert>>> out = new ArrayList<>();
        for (Map.Entry<String, List<Model.Advert>> e : groups.entrySet())
            out.add(Map.entry(store.agentById.get(e.getKey()), e.getValue()));
        if (sort == SORT_BEST) {
            List<Map.Entry<Model.Agent, List<Model.Advert>>> firstOrder = new ArrayList<>(out);
            out.sort(Comparator.comparingInt((Map.Entry<Model.Agent, List<Model.Advert>> e) -> -e.getValue().size())
                    .thenComparingInt(e -> -(e.getKey().aquiredMedal == null ? 0 : e.getKey().aquiredMedal))
                    .thenComparingInt(firstOrder::indexOf));
        }
        return out;
    }

    /** One page; a size of 0 or less is "all" (the drawer asks for page 0, size 0 to count). */
    static <T> List<T> page(List<T> all, int page, int size) {
        if (size <= 0) return page <= 0 ? all : new ArrayList<>();
        int from = Math.max(0, page) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static int pageOf(JsonObject q) {
        Long p = longOf(q, "page");
        return p == null ? 0 : p.intValue();
    }

    static int sizeOf(JsonObject q) {
        Long s = longOf(q, "size");
        return s == null ? 20 : s.intValue();
    }

    private static boolean range(JsonObject q, String minName, String maxName, Long value, boolean zeroMaxIsBound) {
        Long min = longOf(q, minName);
        Long max = longOf(q, maxName);
        boolean hasMin = min != null && min > 0;
        boolean hasMax = max != null && (max > 0 || (zeroMaxIsBound && max == 0));
        if (!hasMin && !hasMax) return true;
        if (value == null) return false;
        if (hasMin && value < min) return false;
        return !hasMax || value <= max;
    }

    static boolean isTrue(JsonObject q, String name) {
        JsonElement e = q.get(name);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static Long longOf(JsonObject q, String name) {
        JsonElement e = q.get(name);
        if (e == null || e.isJsonNull()) return null;
        try {
            return e.getAsLong();
        } catch (RuntimeException ex) {
            throw new ApiException(400, "bad number for " + name + ": " + e);
        }
    }

    static Short shortOf(JsonObject q, String name) {
        Long l = longOf(q, name);
        return l == null ? null : l.shortValue();
    }

    static String str(JsonObject q, String name) {
        JsonElement e = q.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
