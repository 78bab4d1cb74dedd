package stubserver;

import com.google.gson.JsonElement;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static stubserver.Views.obj;

/** Endpoints that need no user: version, photos, regions, cities, region information, price trends. */
final class PublicApi {
    /** The path under which photos are served; version.json's cdnBaseUrl must end with it. */
    static final String MEDIA_PREFIX = "media";

    private final Store store;
    private final Views views;

    PublicApi(Store store, Views views) {
        this.store = store;
        this.views = views;
    }

    void register(Router r) {
        // GET /userapi/version/{os} -> VersionResponse (os 1 is Android, DalrebexConfig.OS_MODEL_ANDROID)
        r.add("GET", "/userapi/version/{os}", req -> {
            int os;
            try {
                os = Integer.parseInt(req.var("os"));
            } catch (NumberFormatException e) {
                throw new ApiException(400, "bad os " + req.var("os"));
            }
            if (os != 1) throw new ApiException(404, "no version data for os " + os);
            return store.version;
        });

        // photos under the cdnBaseUrl: known names only, drawn as placeholder PNGs
        r.add("GET", "/" + MEDIA_PREFIX + "/**", req -> {
            String name = req.var("**");
            if (!store.photoPaths.contains(name)) throw new ApiException(404, "no photo " + name);
            // A name containing "large", or not containing "thumb", gets 320×240, for example
            // "x/large_thumb.jpg"; "x/thumb.jpg" gets 120×120.
            boolean large = name.contains("large") || !name.contains("thumb");
            return new Resp(200, "image/png", Png.placeholder(name, large ? 320 : 120, large ? 240 : 120));
        });

        // region search: ?title=&includeLevel2=&limitToLevel2=
        r.add("GET", "/userapi/regions/search", req -> {
            String title = req.q("title");
            if (title == null) throw new ApiException(400, "missing parameter title");
            String needle = norm(title);
            boolean include2 = req.qBool("includeLevel2", false);
            boolean limit2 = req.qBool("limitToLevel2", false);
            List<Model.Region> found = new ArrayList<>();
            if (!needle.isEmpty()) {
                for (Model.Region reg : store.regions) {
                    boolean levelOk = limit2 ? reg.level == 2 : (reg.level == 1 || (include2 && reg.level == 2));
                    if (levelOk && matches(reg, needle)) found.add(reg);
                }
            }
            // grouped by ancestor (the app groups adjacent rows), then by title
            found.sort(Comparator.comparing((Model.Region x) -> (String) views.regionSearch(x).get("ancestorTitle"))
                    .thenComparing(x -> x.title));
            List<Object> list = new ArrayList<>();
            for (Model.Region reg : found) list.add(views.regionSearch(reg));
            return obj("list", list);
        });

        // the region of a level whose polygon contains the point
        r.add("GET", "/userapi/regions/boundaryPoints/contains", req -> {
            int level = req.qInt("level", 2);
            double lat = req.qDouble("latitude");
            double lng = req.qDouble("longitude");
            for (Model.Region reg : store.regions)
                if (reg.level == level && Geo.contains(reg.boundary, lat, lng)) return views.boundary(reg);
            throw new ApiException(404, "no level-" + level + " region contains " + lat + "," + lng);
        });

        r.add("GET", "/userapi/regions/{id}/boundaryPoints", req -> views.boundary(store.region(req.var("id"))));

        // RegionInfoResponse {centerLat, centerLong, title}
        r.add("GET", "/userapi/regions/{id}", req -> {
            Model.Region reg = store.region(req.var("id"));
            return obj("centerLat", reg.centerLat, "centerLong", reg.centerLong, "title", reg.title);
        });

        // ResponseMessage whose payLoad is a list of CityResponse {title}
        r.add("GET", "/userapi/cities", req -> Views.message(store.cities));

        // RegionInformationListResponse: market figures from the adverts, then the region's facilities
        r.add("GET", "/userapi/region-information/{regionId}", req -> {
            Model.Region reg = store.region(req.var("regionId"));
            List<Object> list = new ArrayList<>();
            List<Object> market = new ArrayList<>();
            long sum = 0;
            int n = 0;
            long rentSum = 0;
            int rents = 0;
            // The market figures come from this server's own adverts on every call: for example,
            // two apartment sales at 50,000,000 and 70,000,000 per metre give "60,000,000 تومان".
            // A figure with no adverts shows "-".
            for (Model.Advert a : store.adverts) {
                boolean in = false;
                for (Model.Region x : store.regionsOf(a)) in |= x.id.equals(reg.id);
                if (!in) continue;
                if (a.isRent()) {
                    rentSum += a.pricePerMeterOrRent;
                    rents++;
                } else if (a.fileType == 1 || a.fileType == 8) {
                    sum += a.pricePerMeterOrRent;
                    n++;
                }
            }
            market.add(obj("order", 1, "title", "میانگین قیمت هر متر آپارتمان",
                    "details", n == 0 ? "-" : toman(sum / n)));
            market.add(obj("order", 2, "title", "میانگین اجاره ماهانه", "details", rents == 0 ? "-" : toman(rentSum / rents)));
            market.add(obj("order", 3, "title", "تعداد آگهی‌ها", "details", String.valueOf(countIn(reg))));
            list.add(obj("order", 1, "title", "بازار مسکن " + reg.title, "items", market));
            JsonElement extra = store.regionInformation.get(reg.id);
            if (extra != null) for (JsonElement g : extra.getAsJsonArray()) list.add(g);
            return obj("list", list);
        });

        // price trends, read by HttpsConnectionUtility: ?regionId= or ?latitude=&longitude=&level=
        Router.Handler trend = req -> {
            Model.Region reg;
            if (req.vars.containsKey("regionId")) {
                reg = store.region(req.var("regionId"));
            } else if (req.q("regionId") != null) {
                reg = store.region(req.q("regionId"));
            } else {
                int level = req.qInt("level", 2);
                double lat = req.qDouble("latitude");
                double lng = req.qDouble("longitude");
                reg = null;
                for (Model.Region x : store.regions)
                    if (x.level == level && Geo.contains(x.boundary, lat, lng)) reg = x;
                if (reg == null) throw new ApiException(404, "no level-" + level + " region contains " + lat + "," + lng);
            }
            return priceTrend(reg);
        };
        r.add("GET", "/panel/api/user-service/price-trend", trend);
        r.add("GET", "/panel/api/user-service/price-trend/{regionId}", trend);
    }

    /** PriceTrendListResponse: per month, min/mean/max price per metre of the region's apartments for sale. */
    Map<String, Object> priceTrend(Model.Region reg) {
        TreeMap<Long, List<Long>> months = new TreeMap<>();
        for (Model.Advert a : store.adverts) {
            // apartments (1) and penthouses (8) for sale: the price per metre people compare
            if (a.isRent() || a.pricePerMeterOrRent == null || (a.fileType != 1 && a.fileType != 8)) continue;
            boolean in = false;
            for (Model.Region x : store.regionsOf(a)) in |= x.id.equals(reg.id);
            if (!in) continue;
            ZonedDateTime d = Instant.ofEpochMilli(a.advertisementDate).atZone(ZoneOffset.UTC);
            // The advert's date becomes the first day of its UTC month at 00:00 in epoch
            // milliseconds, so adverts of the 3rd and the 28th of one month share an entry, and
            // the TreeMap yields months in ascending order.
            long month = d.withDayOfMonth(1).toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
            months.computeIfAbsent(month, k -> new ArrayList<>()).add(a.pricePerMeterOrRent);
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Long, List<Long>> e : months.entrySet()) {
            long min = Long.MAX_VALUE, max = 0, sum = 0;
            for (long p : e.getValue()) {
                min = Math.min(min, p);
                max = Math.max(max, p);
                sum += p;
            }
            list.add(obj("regionId", reg.id, "date", e.getKey(), "minPrice", min,
                    "meanPrice", sum / e.getValue().size(), "maxPrice", max));
        }
        return obj("name", reg.title, "priceTrendList", list);
    }

    private int countIn(Model.Region reg) {
        int n = 0;
        for (Model.Advert a : store.adverts)
            for (Model.Region x : store.regionsOf(a)) if (x.id.equals(reg.id)) n++;
        return n;
    }

    private static String toman(long v) {
        return String.format(Locale.ROOT, "%,d تومان", v);
    }

    private static boolean matches(Model.Region reg, String needle) {
        if (norm(reg.title).contains(needle)) return true;
        for (String a : reg.aliases) if (norm(a).contains(needle)) return true;
        return false;
    }

    /** Lower case, Arabic yeh/kaf as Persian, zero-width non-joiners and spaces dropped. */
    static String norm(String s) {
        return s.toLowerCase(Locale.ROOT).replace('\u064A', '\u06CC').replace('\u0643', '\u06A9')
                .replace("\u200C", "").replace(" ", "").replace("-", "").trim();
    }

}
