package ir.dalrebex.user.models.network;

/**
 * A city the search covers. Built by Gson from ResponseMessage.payLoad.
 */
public class CityResponse {
    private String title;

    public String getTitle() {
        return title;
    }
}
