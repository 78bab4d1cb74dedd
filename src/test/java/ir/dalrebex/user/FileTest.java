/*
 * Drives a property's page under Robolectric against a stub server that is reset before each test.
 * Tests reach the page either through splash, search, results and a tap (fromResults), or by
 * starting it directly with an advert id (open). They compare what the screen shows, the intents
 * it starts and the server's state with what the same server returns for that advert.
 * AppHost.follow moves into each child screen and leaves host.current pointing at it. Tests set
 * host.current back to the page before the next follow, so the page's own started intents are the
 * ones read.
 */
package ir.dalrebex.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veinhorn.scrollgalleryview.ScrollGalleryView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import ir.dalrebex.user.activities.AgentActivity_;
import ir.dalrebex.user.activities.FileActivity_;
import ir.dalrebex.user.activities.GalleryActivity_;
import ir.dalrebex.user.activities.SearchResultActivityV1_;
import ir.dalrebex.user.activities.SearchingActivity_;
import ir.dalrebex.user.activities.SplashScreen_;
import ir.dalrebex.user.activities.TrendActivity_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A property's page — photos, details, agent, neighbourhood, trend, requests. */
@RunWith(RobolectricTestRunner.class)
public class FileTest {

    /** An apartment for sale in Tajrish (data/adverts.json), two photos. */
    private static final String APARTMENT = "1001";
    /**
     * The phone number each test logs in with; the server's state keys requests and rates by it.
     */
    private static final String USER = "09121111111";

    private AppHost host;

    @Before
    public void setUp() {
        // Resetting first keeps requests and rates from an earlier test out of state(). The
        // permissions and the returning-user flags then let the splash go straight to the search
        // form.
        AppHost.admin("POST", "reset", null);
        host = AppHost.granted();
        AppHost.returningUser();
    }

    @Test
    public void openAPropertyFromTheResults() {
        FileActivity_ file = fromResults();
        String id = file.getIntent().getStringExtra("FILE_ID");
        JsonObject advert = advert(id);
        // Expected values come from the server's copy of the advert, not constants, so the test
        // follows whichever advert the results list puts first.
        int photos = advert.getAsJsonArray("photos").size();

        String page = texts(file);
        assertTrue(page, page.contains(photos + " عکس"));
        assertTrue(page, page.contains(advert.getAsJsonObject("agent").get("name").getAsString()));
        assertTrue(page, page.contains(advert.get("advertDescription").getAsString()));
        RatingBar rating = file.findViewById(R.id.ratingAgentFile);
        // The agent's rate comes from its own endpoint and is compared within half a star, since
        // the bar need not show the server's exact float.
        assertEquals(JsonParser.parseString(get("/userapi/agents/" + advert.getAsJsonObject("agent")
                .get("relatedAgentId").getAsString() + "/rate")).getAsJsonObject().get("rate").getAsFloat(),
                rating.getRating(), 0.5f);

        assertTrue(page, page.contains(advert.getAsJsonArray("facilities").get(0).getAsString()));
        // Element 1 of the advert's regions is used as the neighbourhood. The page must show the
        // title of the first item the region-information call returns for it.
        String neighbourhood = advert.getAsJsonArray("regions").get(1).getAsJsonObject().get("id").getAsString();
        assertTrue(page, page.contains(JsonParser.parseString(get("/userapi/region-information/" + neighbourhood + "?media=2"))
                .getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("title").getAsString()));
        RecyclerView similar = file.findViewById(R.id.similarFiles);
        assertEquals(JsonParser.parseString(get("/userapi/adverts/" + id + "/similars")).getAsJsonObject()
                .getAsJsonArray("payLoad").size(), similar.getAdapter().getItemCount());

        // the arrows turn the photos
        ViewPager pager = file.findViewById(R.id.viewPagerFileActivity);
        // The pager starts on photo 0, so one tap on the right arrow must land on 1; this needs at
        // least two photos.
        file.findViewById(R.id.imageRightArrowFileActivity).performClick();
        assertEquals(1, pager.getCurrentItem());

        // share: the chooser's text
        file.findViewById(R.id.shareFileActivity).performClick();
        // Sharing starts a chooser whose wrapped EXTRA_INTENT carries the text. That text must
        // hold the photo count and the download link.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains(photos + " ") && shared.contains("http://download.example/app"));

        // the photo count opens the gallery, which loads the photos from the photo host
        file.findViewById(R.id.photoCountLayoutFileActivity).performClick();
        GalleryActivity_ gallery = (GalleryActivity_) host.follow();
        assertEquals(photos, ((ScrollGalleryView) gallery.findViewById(R.id.galleryPhotoFile)).getMediaCount());
        String thumbnail = advert.getAsJsonArray("photos").get(0).getAsJsonObject().get("largeThumbnailUrl").getAsString();
        // Photos load on their own threads, which settle() does not wait for, so the test polls
        // the server's request log for the first thumbnail instead.
        assertTrue(eventually("requests?path=/media/" + thumbnail));
        // follow left current on the gallery; without this the next follow would look at the
        // gallery's started intents instead of the page's.
        host.current = file;

        // the agent card opens the agent's profile; the map preview the neighbourhood's trend
        file.findViewById(R.id.viewVisitProfileFile).performClick();
        assertTrue(host.follow() instanceof AgentActivity_);
        host.current = file;
        file.findViewById(R.id.viewMapFile).performClick();
        // The map preview opens the trend screen titled with the same element-1 region's name.
        TrendActivity_ trend = (TrendActivity_) host.follow();
        assertEquals(advert.getAsJsonArray("regions").get(1).getAsJsonObject().get("name").getAsString(),
                trend.getIntent().getStringExtra("REGION_TITLE"));
    }

    @Test
    public void trendChartShowsPercentOfMeanByPersianMonth() {
        FileActivity_ file = open(APARTMENT);
        LineChart chart = file.findViewById(R.id.chartTrendFile);
        // Tajrish's apartments for sale: monthly means 66,333,333 (Jan 2026), 62,000,000 (Jun 2026)
        // and 57,000,000 (Sep 2026) toman per metre; their mean is 61,777,777.
        List<Float> ys = new ArrayList<>();
        List<String> months = new ArrayList<>();
        List<String> percents = new ArrayList<>();
        for (Entry e : chart.getData().getDataSetByIndex(0).getValues()) {
            ys.add(e.getY());
            // Each point's labels come from the chart's own axis formatters, the same text the
            // user sees.
            months.add(chart.getXAxis().getValueFormatter().getFormattedValue(e.getX(), chart.getXAxis()));
            percents.add(chart.getAxisLeft().getValueFormatter().getFormattedValue(e.getY(), chart.getAxisLeft()).trim());
        }
        // Each y is the month's mean as a rounded percent of the overall mean. For example,
        // 66,333,333 / 61,777,777 ≈ 1.074 gives 107, 62,000,000 gives 100 and 57,000,000 gives 92.
        assertEquals(List.of(107f, 100f, 92f), ys);
        assertEquals(List.of("دی 4", "خرداد 5", "شهریور 5"), months);
        // The left axis labels a point by its difference from 100. So 107 reads +7 and 92 reads
        // -8, while exactly 100 shows the mean-price title instead of a percent.
        assertEquals(List.of("% +7", file.getString(R.string.trend_mean_price_title), "% -8"), percents);
    }

    @Test
    public void guestLogsInSendsARequestAndRatesTheAgent() {
        FileActivity_ file = fromResults();
        String id = file.getIntent().getStringExtra("FILE_ID");
        requestRow(file);
        // As a guest, the request row opens the login dialog first, and its first visible text is
        // that dialog's title.
        assertEquals(file.getString(R.string.dialog_login_request_title), texts(shown(R.id.buttonLoginLoginDialog)).get(0));
        logIn();
        host.current = file;

        requestRow(file);
        // Confirming sends the request. The last body posted to the requests endpoint must name
        // this advert and its deal type, and the server must now hold it under USER.
        click(R.id.buttonOkConfirmDialog);
        JsonObject sent = lastRequest("/userapi/requests");
        assertEquals(id, sent.get("relatedFileId").getAsString());
        assertEquals(advert(id).get("dealType").getAsInt(), sent.get("dealType").getAsInt());
        assertTrue(state().getAsJsonObject("requests").getAsJsonObject(USER).has(id));

        ((RatingBar) shown(R.id.buttonOkRequestSuccessful).findViewById(R.id.ratingAgent)).setRating(1);
        // Setting the rating on the success dialog starts a background call, and settle lets it
        // reach the server before state is read.
        host.settle();
        String agentId = advert(id).getAsJsonObject("agent").get("relatedAgentId").getAsString();
        assertEquals(1, state().getAsJsonObject("rates").getAsJsonObject(USER).get(agentId).getAsInt());
    }

    @Test
    public void cancelARequest() {
        FileActivity_ file = fromResults();
        String id = file.getIntent().getStringExtra("FILE_ID");
        requestRow(file);
        logIn();
        host.current = file;
        requestRow(file);
        click(R.id.buttonOkConfirmDialog);
        click(R.id.buttonOkRequestSuccessful);

        // Once a request exists, the call button's dialog offers cancelling in the same request
        // row; confirming removal must drop the advert from USER's requests.
        file.findViewById(R.id.buttonCallFile).performClick();
        host.settle();
        assertTrue(texts(shown(R.id.viewRequestAgentDialog)).contains(file.getString(R.string.dialog_cancel_request)));
        click(R.id.viewRequestAgentDialog);
        click(R.id.buttonOkRemoveDialog);
        assertFalse(state().getAsJsonObject("requests").getAsJsonObject(USER).has(id));
    }

    @Test
    public void unknownAdvertShowsNotFound() {
        FileActivity_ file = open("999999");
        // An id the server does not know must end in the not-found toast rather than an empty
        // page.
        assertEquals(file.getString(R.string.not_found_file_title), ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers

    /** Start → search → the first agent row's first property. */
    private FileActivity_ fromResults() {
        // The splash is started as the launcher would start it, and follow then opens the search
        // form it asks for.
        host.start(SplashScreen_.class, new Intent(Intent.ACTION_MAIN));
        ((SearchingActivity_) host.follow()).findViewById(R.id.findBtn).performClick();
        SearchResultActivityV1_ results = (SearchResultActivityV1_) host.follow();
        // Each result row is a group with its own nested list of properties; the first property of
        // the first row is tapped.
        View row = ((RecyclerView) results.findViewById(R.id.recyclerSearchResult)).getChildAt(0);
        ((RecyclerView) row.findViewById(R.id.listFiles)).getChildAt(0).performClick();
        return (FileActivity_) host.follow();
    }

    private FileActivity_ open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileActivity_.class).putExtra("FILE_ID", id);
        FileActivity_ file = host.start(FileActivity_.class, intent);
        // lay out the list so its footer row (details, agent, neighbourhood) is built
        file.findViewById(R.id.listFile).measure(1080, 1920);
        file.findViewById(R.id.listFile).layout(0, 0, 1080, 1920);
        host.settle();
        return file;
    }

    /** Call → the request row of the agent dialog. */
    private void requestRow(FileActivity_ file) {
        file.findViewById(R.id.buttonCallFile).performClick();
        host.settle();
        click(R.id.viewRequestAgentDialog);
    }

    /** The login dialog on screen → the login screen → back. */
    private void logIn() {
        click(R.id.buttonLoginLoginDialog);
        // follow records the page as the caller when the login screen was started for a result.
        Activity login = host.follow();
        ((EditText) login.findViewById(R.id.editPhoneNumberLogin)).setText(USER);
        ((EditText) login.findViewById(R.id.editPasswordLogin)).setText("123456");
        login.findViewById(R.id.buttonLoginLogin).performClick();
        host.settle();
        // returnResults hands the finished login screen's result back to the page, as Android
        // would on return.
        host.returnResults();
    }

    /** Taps a view of the newest dialog on screen that has it. */
    private void click(int id) {
        shown(id).findViewById(id).performClick();
        host.settle();
    }

    private static Dialog shown(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Searching from the newest dialog down, and skipping ones no longer showing, picks the
        // dialog the user currently sees, because dismissed dialogs stay in the shown list.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) return dialogs.get(i);
        }
        throw new AssertionError("no dialog on screen with " + id);
    }

    private static String texts(Activity activity) {
        // The list is joined with List.toString, so callers can search it with contains for any
        // text on screen.
        return AppHost.texts(activity.getWindow().getDecorView()).toString();
    }

    private static List<String> texts(Dialog dialog) {
        return AppHost.texts(dialog.getWindow().getDecorView());
    }

    /** Whether the server's request log shows a match within a few seconds (photos load on their own threads). */
    private static boolean eventually(String adminQuery) {
        // Polls up to 50 times at 100 ms, about five seconds. A reply longer than two characters
        // means the log is more than an empty JSON array.
        for (int i = 0; i < 50; i++) {
            if (AppHost.admin("GET", adminQuery, null).length() > 2) return true;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return false;
    }

    private static JsonObject state() {
        return JsonParser.parseString(AppHost.admin("GET", "state", null)).getAsJsonObject();
    }

    private static JsonObject lastRequest(String path) {
        com.google.gson.JsonArray all = JsonParser.parseString(AppHost.admin("GET", "requests?path=" + path, null)).getAsJsonArray();
        // The log is in arrival order, so the last entry is the newest call to that path, and only
        // its body is returned.
        return all.get(all.size() - 1).getAsJsonObject().getAsJsonObject("body");
    }

    private static JsonObject advert(String id) {
        return JsonParser.parseString(get("/userapi/adverts/" + id)).getAsJsonObject();
    }

    /** A GET on the stub server, as the app's hosts see it. */
    private static String get(String path) {
        try {
            // Reads the stub server directly on the host the app uses, so the test's expected
            // values match what the app received.
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("https://homes.example" + path).openConnection();
            return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(path, e);
        }
    }
}
