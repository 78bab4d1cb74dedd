package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** The server's own data records, read by Gson from the files in the data folder. */
final class Model {
    private Model() {
    }

    /** A region: level 1 (a city district) or level 2 (a neighbourhood whose parentId is its district). */
    static final class Region {
        String id;
        String title;
        List<String> aliases = new ArrayList<>();
        int level;
        String parentId;
        String cityTitle;
        int zoom;
        double centerLat;
        double centerLong;
        /** Polygon corners as [latitude, longitude] pairs, in order, not closed. */
        double[][] boundary;
    }

    static final class Agent {
        String id;
        String name;
        String agencyName;
        List<String> phoneNumber;
        String originalPhotoUrl;
        String thumbnailPhotoUrl;
        List<Integer> aquiredBadges;
        Integer aquiredMedal;
        String aboutme;
        JsonArray agentExpertises;
        List<String> regionIds = new ArrayList<>();
        JsonObject agency;
    }

    /** An advert (file). Prices are in tomans: for a sale, price per metre and total price; for a rent, monthly rent and mortgage. */
    static final class Advert {
        String id;
        String originalFileUuid;
        String agentId;
        String regionId;
        short fileType;
        short dealType;
        Integer areaInMeters;
        Integer landAreaInMeters;
        Long pricePerMeterOrRent;
        Long totalPriceOrMortgage;
        long advertisementDate;
        Boolean preSale;
        Boolean exchangeable;
        Boolean partnershipInConstruction;
        Short partnershipInConstructionPercentage;
        Boolean hasStoreSpace;
        Short direction;
        Short residentialStatus;
        Short titleDeedType;
        List<String> facilities = new ArrayList<>();
        JsonArray photos = new JsonArray();
        String thumbnailUrl;
        JsonObject buildingProfile;
        JsonObject landProfile;
        String description;
        String advertDescription;

        Integer bedrooms() {
            return intOf(buildingProfile, "numberOfBedroom");
        }

        Integer parkings() {
            return intOf(buildingProfile, "numberOfParkings");
        }

        Integer buildingAge() {
            return intOf(buildingProfile, "buildingAge");
        }

        boolean officeSetting() {
            return buildingProfile != null && buildingProfile.has("officeSetting")
                    && buildingProfile.get("officeSetting").getAsBoolean();
        }

        boolean penthouse() {
            return buildingProfile != null && buildingProfile.has("penthouse")
                    && buildingProfile.get("penthouse").getAsBoolean();
        }

        boolean isRent() {
            return dealType == 1;
        }

        private static Integer intOf(JsonObject o, String name) {
            if (o == null) return null;
            JsonElement e = o.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsInt();
        }
    }

    static final class User {
        String username;
        String name;
        String passwordMd5;
        boolean enabled;
        boolean locked;
        int failedLogins;
    }

    static final class Measure {
        int code;
        int score;
        String title;

        Measure() {
        }

        Measure(int code, int score, String title) {
            this.code = code;
            this.score = score;
            this.title = title;
        }
    }

    static final class Comment {
        String agentId;
        String username;
        String userName;
        long commentDate;
        List<Measure> commentMeasures = new ArrayList<>();
    }

    /** A verification code sent to a phone (logged, as an SMS would be). */
    static final class Code {
        String code;
        long expiresAt;
        int attempts;
        int sends;
    }

    static final class Config {
        int maxHeartsPerUser = 30;
        int maxAgentHeartsPerUser = 30;
        int codeTtlSeconds = 120;
        int codeLength = 5;
        int maxCodeAttempts = 5;
        int maxCodeSends = 5;
        int maxLoginAttempts = 5;
        int snippetsPerAgent = 3;
    }

    /** A planned failure: the next `count` requests whose path starts with `path` (and method, if set) get `status`. */
    static final class Failure {
        String path;
        String method;
        int status = 503;
        int count = 1;
    }
}
