/*
 * Drives the search form and the agent result list on Robolectric through the shared AppHost,
 * checking both the screens and the search bodies the app sent. Each test sets fields with click
 * and turn, presses find, and takes the results activity with host.follow. It then reads what went
 * out through lastSearch, which pulls the recorded requests to the agent search path from the
 * server's admin interface. The picker indices the tests turn map to request values such as
 * dealType, fileType and price or area bounds, and the assertions pin those pairs. Hearts, exit
 * dialogs, paging and the filter page are checked in the same way.
 */
package ir.dalrebex.user;

import android.app.Application;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import ir.dalrebex.user.activities.SearchResultActivityV1_;
import ir.dalrebex.user.activities.SearchingActivity;
import ir.dalrebex.user.activities.SearchingActivity_;
import ir.dalrebex.user.managers.DalrebexApp;
import ir.dalrebex.user.network.AdvertServiceInterface_;
import ir.dalrebex.user.utils.Utils_;
import ir.dalrebex.user.views.adapters.SearchResultAdapter;
import ir.dalrebex.user.views.styledViews.RadioGroup.BriroRioSegmentedRadioGroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search form and the agent results. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * The running Application, used to build Utils_ and the advert service outside any activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private AppHost host;

    @Before
    public void setUp() {
        // The admin reset goes out before the host is built, so requests recorded here belong to
        // this test only.
        AppHost.admin("POST", "reset", null);
        host = AppHost.granted();
        // shareDalrebex is a static field, so it keeps its value between tests in one JVM;
        // clearing it keeps an earlier test's value from deciding whether the share dialog shows.
        DalrebexApp.shareDalrebex = false; // a new process
    }

    @Test
    public void buyAnApartmentListsTheAgents() {
        SearchingActivity_ form = host.searchForm();
        // The buy button makes the request carry dealType 2; rent sends 1 in the tests below.
        click(form, R.id.buybtn);
        // The extra filters must be open for the type to be sent, as onlyTheOpenFiltersAreSent
        // shows.
        click(form, R.id.moreFilter);
        click(form, R.id.typeSearch);
        // Type index 1 gives the label checked next and fileType 1 in the request.
        turn(form, R.id.typePicker, R.id.picker, 1);
        assertEquals("آپارتمان", text(form, R.id.typeSearch));
        click(form, R.id.findBtn);

        SearchResultActivityV1_ results = (SearchResultActivityV1_) host.follow();
        JsonObject sent = lastSearch();
        assertEquals(2, sent.get("dealType").getAsInt());
        assertEquals(1, sent.get("fileType").getAsInt());
        // The first page holds 20 agents.
        assertEquals(20, list(results).getAdapter().getItemCount());
        // getChildAt(0) is the first laid-out row, which is adapter position 0 only while the list
        // sits at its top.
        View row = list(results).getChildAt(0);
        assertFalse(((TextView) row.findViewById(R.id.textAgentNameItem)).getText().toString().isEmpty());
        RecyclerView snippets = (RecyclerView) row.findViewById(R.id.listFiles);
        assertTrue(snippets.getAdapter().getItemCount() > 0);
        // The nested snippet texts are joined by toString, so contains matches the total-price
        // label in any snippet.
        assertTrue(AppHost.texts(snippets).toString().contains("قیمت کل"));
    }

    @Test
    public void onlyTheOpenFiltersAreSent() {
        SearchingActivity_ form = host.searchForm();
        click(form, R.id.rentbtn);
        // The type is turned to index 2 but moreFilter is never clicked, so fileType must be
        // absent while dealType 1 still goes out.
        turn(form, R.id.typePicker, R.id.picker, 2);
        click(form, R.id.findBtn);
        host.follow();
        JsonObject sent = lastSearch();
        assertEquals(1, sent.get("dealType").getAsInt());
        assertFalse(sent.has("fileType"));
    }

    @Test
    public void rentSendsRentAndMortgageButNoPrice() {
        SearchingActivity_ form = host.searchForm();
        click(form, R.id.rentbtn);
        click(form, R.id.moreFilter);
        turn(form, R.id.typePicker, R.id.picker, 2);
        // Worked pairs: rent minimum index 2 sends minRent 1000000, and mortgage maximum index 3
        // sends maxMortgage 30000000.
        turn(form, R.id.rentPicker, R.id.minPicker, 2);
        turn(form, R.id.mortagePicker, R.id.maxPicker, 3);
        click(form, R.id.isExchangable);
        click(form, R.id.findBtn);
        host.follow();
        JsonObject sent = lastSearch();
        assertEquals(2, sent.get("fileType").getAsInt());
        assertEquals(1000000L, sent.get("minRent").getAsLong());
        assertEquals(30000000L, sent.get("maxMortgage").getAsLong());
        assertTrue(sent.get("exchangeable").getAsBoolean());
        // A rent search leaves out the total-price bounds and the land-area and partnership fields
        // that belong to other types.
        assertFalse(sent.has("minTotalPrice") || sent.has("maxTotalPrice"));
        assertFalse(sent.has("minLandAreaInMeters") || sent.has("hasPartnershipInConstruction"));
    }

    @Test
    public void villaSendsLandAreaAndPriceButNoRent() {
        SearchingActivity_ form = host.searchForm();
        click(form, R.id.moreFilter);
        // The deal stays at its default here; type index 3 sends fileType 3 and uses the land-area
        // row.
        turn(form, R.id.typePicker, R.id.picker, 3);
        turn(form, R.id.meterVillagePicker, R.id.minPicker, 2);
        // Land minimum index 2 sends 100 meters and price maximum index 5 sends 2000000000; the
        // bedroom item at position 2 is clicked through the group's item list and sends
        // minNumberOfBedrooms 2.
        turn(form, R.id.pricePicker, R.id.maxPicker, 5);
        ((BriroRioSegmentedRadioGroup) form.findViewById(R.id.radioBedroomSearch)).getItems().get(2).performClick();
        click(form, R.id.findBtn);
        host.follow();
        JsonObject sent = lastSearch();
        assertEquals(3, sent.get("fileType").getAsInt());
        assertEquals(100, sent.get("minLandAreaInMeters").getAsInt());
        assertEquals(2000000000L, sent.get("maxTotalPrice").getAsLong());
        assertEquals(2, sent.get("minNumberOfBedrooms").getAsInt());
        // No rent button was clicked, so the rent-only fields are absent.
        assertFalse(sent.has("minRent") || sent.has("maxMortgage") || sent.has("exchangeable"));
    }

    @Test
    public void filterPageRepeatsTheSearch() {
        SearchingActivity_ form = host.searchForm();
        click(form, R.id.moreFilter);
        // Meter minimum index 3 shows "60" on the form and sends minAreaInMeters 60.
        turn(form, R.id.meterPicker, R.id.minPicker, 3);
        click(form, R.id.findBtn);
        SearchResultActivityV1_ results = (SearchResultActivityV1_) host.follow();
        JsonObject first = lastSearch();

        // llFilter opens the filter page, a SearchingActivity_ prefilled from the search just
        // made.
        click(results, R.id.llFilter);
        SearchingActivity_ filter = (SearchingActivity_) host.follow();
        // An untouched type shows the all-types label and sends no fileType.
        assertEquals("همه انواع", text(filter, R.id.typeSearch));
        assertTrue(text(filter, R.id.meterSearch).contains("60"));
        click(filter, R.id.findBtn);
        // Find on the filter page finishes that page and starts a new results activity.
        assertTrue(filter.isFinishing());
        assertTrue(host.follow() instanceof SearchResultActivityV1_);
        JsonObject second = lastSearch();
        assertEquals(60, second.get("minAreaInMeters").getAsInt());
        // The two dealType JSON elements are compared by value, showing the deal carried over.
        assertEquals(first.get("dealType"), second.get("dealType"));
        assertFalse(second.has("fileType"));
    }

    @Test
    public void clearEmptiesTheFilterPage() {
        SearchingActivity_ form = host.searchForm();
        click(form, R.id.rentbtn);
        click(form, R.id.moreFilter);
        turn(form, R.id.meterPicker, R.id.minPicker, 3);
        click(form, R.id.hasParking);
        click(form, R.id.findBtn);
        click(host.follow(), R.id.llFilter);
        SearchingActivity_ filter = (SearchingActivity_) host.follow();
        // deleteFields clears the filter page: the area bound goes and the rent row is hidden even
        // though rent was chosen before.
        click(filter, R.id.deleteFields);
        assertFalse(text(filter, R.id.meterSearch).contains("60"));
        assertEquals(View.GONE, filter.findViewById(R.id.rentlayout).getVisibility());
        click(filter, R.id.findBtn);
        host.follow();
        JsonObject sent = lastSearch();
        assertFalse(sent.has("minAreaInMeters") || sent.has("fileType"));
        // After clearing, hasParking is still sent, as false, while the cleared bound and the type
        // are left out.
        assertFalse(sent.get("hasParking").getAsBoolean());
    }

    @Test
    public void filterPageShowsTheRowsOfTheTypeAndDeal() {
        click(searchBuy(), R.id.llFilter);
        SearchingActivity_ filter = (SearchingActivity_) host.follow();
        // Type index 2 shows the office-setting and pre-sale rows and hides store space; pre-sale
        // hides once the deal is switched to rent.
        turn(filter, R.id.typePicker, R.id.picker, 2);
        assertEquals(View.VISIBLE, filter.findViewById(R.id.officeSettingLayout).getVisibility());
        assertEquals(View.GONE, filter.findViewById(R.id.storeSpaceLayout).getVisibility());
        assertEquals(View.VISIBLE, filter.findViewById(R.id.preSaleLayout).getVisibility());
        click(filter, R.id.rentbtn);
        assertEquals(View.GONE, filter.findViewById(R.id.preSaleLayout).getVisibility());
        click(filter, R.id.officeSetting);
        click(filter, R.id.findBtn);
        host.follow();
        JsonObject sent = lastSearch();
        assertEquals(2, sent.get("fileType").getAsInt());
        assertTrue(sent.get("hasOfficeSetting").getAsBoolean());
        // Only the shown, set row goes out: hasOfficeSetting is true, and the hidden store-space
        // and pre-sale fields are absent.
        assertFalse(sent.has("hasStoreSpace") || sent.has("isPreSale"));
    }

    @Test
    public void theNextPageLoadsAtTheEndOfTheList() {
        SearchingActivity_ form = host.searchForm();
        click(form, R.id.findBtn);
        SearchResultActivityV1_ results = (SearchResultActivityV1_) host.follow();
        RecyclerView list = list(results);
        assertEquals(20, list.getAdapter().getItemCount());
        // Scrolls 2000 pixels at a time, up to 30 times, until a second search is recorded.
        for (int i = 0; i < 30 && searches().size() < 2; i++) {
            list.scrollBy(0, 2000);
            host.settle();
        }
        // If no second search came, lastSearch is still the first one and this fails; the second
        // request carries page 1 and adds 4 agents to the first 20, giving 24.
        assertEquals(1, lastSearch().get("page").getAsInt());
        assertEquals(24, list.getAdapter().getItemCount());
    }

    @Test
    public void nothingFoundOffersTheSuggestion() {
        SearchingActivity_ form = host.searchForm();
        click(form, R.id.rentbtn);
        click(form, R.id.moreFilter);
        // Rent with type index 3 finds no agents here, so the not-found view shows over an empty
        // list.
        turn(form, R.id.typePicker, R.id.picker, 3);
        click(form, R.id.findBtn);
        SearchResultActivityV1_ results = (SearchResultActivityV1_) host.follow();
        assertEquals(View.VISIBLE, results.findViewById(R.id.viewNotFoundSearchResult).getVisibility());
        assertEquals(0, list(results).getAdapter().getItemCount());

        // The suggestion repeats the search as rent without fileType, hides the not-found view and
        // its button, and fills the list with 11 agents.
        click(results, R.id.buttonSuggestionSearchResult);
        JsonObject sent = lastSearch();
        assertEquals(1, sent.get("dealType").getAsInt());
        assertFalse(sent.has("fileType"));
        assertEquals(View.GONE, results.findViewById(R.id.viewNotFoundSearchResult).getVisibility());
        assertFalse(results.findViewById(R.id.buttonSuggestionSearchResult).isShown());
        assertEquals(11, list(results).getAdapter().getItemCount());
    }

    @Test
    public void searchAgainShowsTheRecentSearchWhichRepeatsIt() {
        SearchingActivity_ form = host.searchForm();
        // A form that has not searched yet shows no recent-search row.
        assertEquals(View.GONE, form.findViewById(R.id.recentSearch).getVisibility());
        click(form, R.id.rentbtn);
        click(form, R.id.findBtn);
        SearchResultActivityV1_ results = (SearchResultActivityV1_) host.follow();
        JsonObject first = lastSearch();
        // back on the same form, the summary of the search just made shows
        ReflectionHelpers.callInstanceMethod(form, "onResume");
        assertEquals(View.VISIBLE, form.findViewById(R.id.recentSearch).getVisibility());

        // Search-again finishes the results page and opens a new form, whose recent-search row
        // starts with the rent label.
        click(results, R.id.buttonSearchAgainSearchResult);
        assertTrue(results.isFinishing());
        SearchingActivity_ again = (SearchingActivity_) host.follow();
        assertTrue(AppHost.texts(again.findViewById(R.id.recentSearch)).get(0).startsWith("اجاره"));
        click(again, R.id.recentSearch);
        assertTrue(host.follow() instanceof SearchResultActivityV1_);
        // Tapping the recent-search row sends a body equal to the first search's.
        assertEquals(first, lastSearch());
    }

    @Test
    public void exitOffersShareAtThreeAndRateAtFive() {
        Utils_ utils = Utils_.getInstance_(app);
        // The session count is stored before the form is built; with 2 here, the first back press
        // brings the share dialog.
        utils.saveInt(SearchingActivity.SESSION_NUMBER, 2);
        SearchingActivity_ form = host.searchForm();
        form.onBackPressed();
        host.settle();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing() && share.findViewById(R.id.buttonOkShareDalrebexDialog) != null);
        // Cancel closes the share dialog so the next getLatestDialog can only be the rate dialog.
        share.findViewById(R.id.buttonCancelShareDalrebexDialog).performClick();
        host.settle();

        DalrebexApp.shareDalrebex = false; // the next process
        // With the flag cleared and the count at 4, the next back press brings the rate dialog
        // instead.
        utils.saveInt(SearchingActivity.SESSION_NUMBER, 4);
        form.onBackPressed();
        host.settle();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing() && rate.findViewById(R.id.buttonOkRateDalrebexDialog) != null);
        // Don't-ask stores RATE_DALREBEX_DONT_ASK_AGAIN as true, so later back presses show
        // neither dialog.
        rate.findViewById(R.id.buttonDontAskRateDalrebexDialog).performClick();
        host.settle();
        assertTrue(utils.loadBoolean("RATE_DALREBEX_DONT_ASK_AGAIN"));

        // With no dialog due, the first back press only toasts and keeps the form; the second
        // finishes it.
        form.onBackPressed();
        assertEquals("برای خروج دوباره بازگشت را بزنید", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        form.onBackPressed();
        assertTrue(form.isFinishing());
    }

    @Test
    public void heartingASnippet() {
        SearchResultActivityV1_ results = searchBuy();
        ImageView heart = firstHeart(results);
        heart.performClick();
        host.settle();
        // While logged out, a heart tap opens a login dialog with the favourites message instead
        // of hearting.
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());
        assertTrue(AppHost.texts(login.getWindow().getDecorView()).contains("برای نگه داشتن محبوب‌ها وارد شوید"));

        // After logIn, the same heart is tapped again; the drawable's resource id shows its state,
        // and the server state then lists the snippet's advert id.
        AppHost.logIn("09121111111", "123456");
        heart.performClick();
        host.settle();
        assertEquals(R.drawable.heart_filled, shadowOf(heart.getDrawable()).getCreatedFromResId());
        assertTrue(AppHost.admin("GET", "state", null).contains(snippetId(results)));
        // A second tap unhearts, and the outline drawable returns.
        heart.performClick();
        host.settle();
        assertEquals(R.drawable.heart, shadowOf(heart.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void heartPastTheLimitOrOfAGoneAdvertToasts() {
        AppHost.logIn("09121111111", "123456");
        // With a limit of one heart per user, a single existing heart fills the quota.
        AppHost.admin("PUT", "config", "{\"maxHeartsPerUser\":1}");
        SearchResultActivityV1_ results = searchBuy();
        // Hearts an advert other than the first snippet's directly through the service, choosing
        // 1002 when the snippet is 1001 and 1001 otherwise, so the limit is reached before the
        // tap.
        new AdvertServiceInterface_(app).heartAdvert("1001".equals(snippetId(results)) ? "1002" : "1001");
        firstHeart(results).performClick();
        host.settle();
        assertEquals("به سقف محبوب‌ها رسیدید", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.heart, shadowOf(firstHeart(results).getDrawable()).getCreatedFromResId());

        // The limit is raised so that only the one-time 409 on this advert's heart POST decides
        // the outcome, shown as the file-not-found toast.
        AppHost.admin("PUT", "config", "{\"maxHeartsPerUser\":30}");
        AppHost.admin("POST", "fail", "{\"path\":\"/userapi/adverts/" + snippetId(results)
                + "/heart\",\"method\":\"POST\",\"status\":409,\"count\":1}");
        firstHeart(results).performClick();
        host.settle();
        assertEquals("فایل پیدا نشد", ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ helpers

    private SearchResultActivityV1_ searchBuy() {
        // Presses find on a fresh form with its default fields and returns the results it started.
        click(host.searchForm(), R.id.findBtn);
        return (SearchResultActivityV1_) host.follow();
    }

    /** Turns a picker column as a user does: the wheel moves and its change listener hears it. */
    private static void turn(android.app.Activity activity, int pickerView, int column, int value) {
        // The column is looked up inside the named picker view, because the min, max and single
        // columns share ids across pickers.
        NumberPicker picker = (NumberPicker) activity.findViewById(pickerView).findViewById(column);
        int old = picker.getValue();
        // NumberPicker.setValue does not call the change listener, so the listener from the shadow
        // is called by hand with the old and new values.
        picker.setValue(value);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    private void click(android.app.Activity activity, int id) {
        // The return of performClick is not asserted here, so a view without a listener passes
        // silently.
        activity.findViewById(id).performClick();
        host.settle();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(SearchResultActivityV1_ results) {
        return (RecyclerView) results.findViewById(R.id.recyclerSearchResult);
    }

    private static ImageView firstHeart(SearchResultActivityV1_ results) {
        // Uses the first laid-out agent row and the snippet holder at adapter position 0, which
        // exists only once that snippet is bound.
        RecyclerView snippets = (RecyclerView) list(results).getChildAt(0).findViewById(R.id.listFiles);
        return (ImageView) snippets.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgHeart);
    }

    /** The advert of the first row's first snippet. */
    private static String snippetId(SearchResultActivityV1_ results) {
        // Read from the adapter's data, not the views: the file id of the first agent's first
        // snippet.
        return ((SearchResultAdapter) list(results).getAdapter()).getAgentListResponseList().get(0)
                .getPropertySnippets().get(0).getFileId();
    }

    /** The bodies the app sent to /userapi/search/agent, oldest first. */
    private static JsonArray searches() {
        // The admin answer is a JSON array of recorded requests, each holding the sent JSON under
        // "body".
        return JsonParser.parseString(AppHost.admin("GET", "requests?path=/userapi/search/agent", null))
                .getAsJsonArray();
    }

    private static JsonObject lastSearch() {
        JsonArray all = searches();
        // Takes the body of the last recorded request; with none recorded, get(-1) throws.
        return all.get(all.size() - 1).getAsJsonObject().getAsJsonObject("body");
    }
}
