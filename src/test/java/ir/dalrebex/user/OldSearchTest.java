/*
 * Robolectric tests of the older search screen: they fill the form by clicks and synthetic touch
 * drags, follow to the results screen, and compare what the screen lists with the request bodies
 * the test backend recorded. The `last` and `requests` helpers read those bodies through the admin
 * endpoint, so each check links what the form sent with what the lists show. One test also runs
 * the background search service through its controller, with saved timestamps set by the test. In
 * that test, only the launcher badge broadcasts show what the service did. Form screens are
 * started through `form`, which keeps the controller so a test can later take the screen through
 * pause, stop and destroy.
 */
package ir.dalrebex.user;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.util.List;

import ir.dalrebex.user.activities.RegionSearchActivity_;
import ir.dalrebex.user.activities.SearchActivity;
import ir.dalrebex.user.activities.SearchActivity_;
import ir.dalrebex.user.activities.SearchResultActivity_;
import ir.dalrebex.user.models.network.AgentListResponse;
import ir.dalrebex.user.models.network.FileCompactListResponse;
import ir.dalrebex.user.services.SearchService;
import ir.dalrebex.user.services.SearchService_;
import ir.dalrebex.user.utils.Utils_;
import ir.dalrebex.user.views.adapters.AllAgentHorizontalListAdapter;
import ir.dalrebex.user.views.adapters.AllRegionVerticalListAdapter;
import ir.dalrebex.user.views.styledViews.BriroRioPriceRangeBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older search screen (SearchActivity), its file results and the new-advert check. */
@RunWith(RobolectricTestRunner.class)
public class OldSearchTest {

    /**
     * One hour in milliseconds, 3,600,000, used to set the service's last check relative to now.
     */
    private static final long HOUR = 3600 * 1000L;
    /**
     * Action of the broadcasts that badge() reads to get the launcher count.
     */
    private static final String BADGE = "android.intent.action.BADGE_COUNT_UPDATE";

    private final Application app = RuntimeEnvironment.getApplication();
    private AppHost host;

    @Before
    public void setUp() {
        // Each test starts from an empty backend, so each recorded request body comes from that
        // test.
        AppHost.admin("POST", "reset", null);
        host = AppHost.granted();
    }

    @Test
    public void rentWithAMinimumAreaListsTheAdvertsAndTheirAgentsAndIsReplayedOnTheNextStart() {
        SearchActivity_ form = form(new Intent(app, SearchActivity_.class)).get();
        click(form, R.id.buttonRentSearch);
        drag((BriroRioPriceRangeBar) form.findViewById(R.id.rangeAreaSearch), 0.5f); // 100 m² and up
        click(form, R.id.buttonFindSearch);

        SearchResultActivity_ results = (SearchResultActivity_) host.follow();
        JsonObject sent = last("/userapi/search/simple");
        // Rent is sent as deal type 1, and the bar dragged to half gives a minimum area of 100.
        assertEquals(1, sent.get("dealType").getAsInt());
        assertEquals(100, sent.get("minAreaInMeters").getAsInt());
        List<FileCompactListResponse> files = files(results);
        assertFalse(files.isEmpty());
        // Every returned file must match both filters, which shows the server applied what was
        // sent.
        for (FileCompactListResponse f : files) {
            assertEquals(1, f.getDealType().intValue());
            assertTrue(f.getAreaInMeters() >= 100);
        }
        assertEquals(View.GONE, results.findViewById(R.id.viewNotFoundSearchResult).getVisibility());
        assertFalse(agents(results).isEmpty());
        // The agent search sent alongside the file search carries the same minimum area.
        assertEquals(100, last("/userapi/search/agent").get("minAreaInMeters").getAsInt());

        // The next start with SEARCH_IS_FIRST runs the saved search again at once (setLastSearch
        // always reopens it in the advanced mode).
        form(new Intent(app, SearchActivity_.class).putExtra(SearchActivity.SEARCH_IS_FIRST, true));
        assertTrue(host.follow() instanceof SearchResultActivity_);
        JsonObject replayed = last("/userapi/search/advanced");
        assertEquals(1, replayed.get("dealType").getAsInt());
        assertEquals(100, replayed.get("minAreaInMeters").getAsInt());
    }

    @Test
    public void anAdvancedSearchIsSortedByPrice() {
        SearchActivity_ form = form(new Intent(app, SearchActivity_.class)).get();
        // Switching to advanced mode before ticking parking makes the search go to the advanced
        // path.
        click(form, R.id.buttonAdvancedSearchSearch);
        click(form, R.id.checkParkingSearch);
        click(form, R.id.buttonFindSearch);
        SearchResultActivity_ results = (SearchResultActivity_) host.follow();
        assertTrue(last("/userapi/search/advanced").get("hasParking").getAsBoolean());
        // Kept to check that re-sorting returns the same number of files.
        int count = files(results).size();
        assertTrue(count > 0);

        results.findViewById(R.id.linearSortType).performClick();
        // The sort options are read from the latest popup window; position 2 must be the
        // cheapest-first label.
        ListView items = (ListView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.popup_list);
        assertEquals("ارزان‌ترین", AppHost.texts(items.getAdapter().getView(2, null, items)).get(0));
        // Clicks position 2 with id 2 and no view, which must send sort 2.
        items.performItemClick(null, 2, 2);
        host.settle();
        assertEquals(2, last("/userapi/search/advanced").get("sort").getAsInt());
        List<FileCompactListResponse> sorted = files(results);
        assertEquals(count, sorted.size());
        // Prices must never decrease from one row to the next, e.g. 500, 500, 800 passes while 800
        // then 500 fails.
        for (int i = 1; i < sorted.size(); i++) {
            assertTrue(sorted.get(i - 1).getTotalPriceOrMortgage() <= sorted.get(i).getTotalPriceOrMortgage());
        }

        results.findViewById(R.id.drawerToggle).performClick();
        assertTrue(drawerOpen(results));
        results.onBackPressed(); // closes the drawer first
        // After back, the drawer is closed and the screen keeps running.
        assertFalse(drawerOpen(results) || results.isFinishing());
    }

    @Test
    public void nothingFoundInARegionOffersTheSuggestion() {
        SearchActivity_ form = form(new Intent(app, SearchActivity_.class)).get();
        click(form, R.id.viewRegionSimpleSearch);
        // The region picker is a separate screen opened from the form.
        RegionSearchActivity_ picker = (RegionSearchActivity_) host.follow();
        ((MapFragment) picker.getFragmentManager().findFragmentById(R.id.mapRegionSearch)).getMap()
                .performMapClick(new LatLng(35.757, 51.41)); // Vanak
        host.settle();
        click(picker, R.id.imageOkRegionSearch);
        host.follow(); // back on the form with the region
        click(form, R.id.buttonRentSearch);
        // Dragging the lower thumb to the far end with rent chosen leaves nothing in that region.
        drag((BriroRioPriceRangeBar) form.findViewById(R.id.rangeAreaSearch), 1f); // 500 m² only
        click(form, R.id.buttonFindSearch);

        SearchResultActivity_ results = (SearchResultActivity_) host.follow();
        // Exactly one region is sent with the search.
        assertEquals(1, last("/userapi/search/simple").getAsJsonArray("regions").size());
        assertTrue(files(results).isEmpty());
        assertEquals(View.VISIBLE, results.findViewById(R.id.viewNotFoundSearchResult).getVisibility());
        assertEquals(View.VISIBLE, results.findViewById(R.id.buttonSuggestionSearchResult).getVisibility());
        // The suggestion search keeps the deal type but drops both the region and the minimum
        // area, so it returns files again.
        click(results, R.id.buttonSuggestionSearchResult);
        JsonObject suggested = last("/userapi/search/simple");
        assertEquals(1, suggested.get("dealType").getAsInt());
        assertFalse(suggested.has("regions") || suggested.has("minAreaInMeters"));
        assertFalse(files(results).isEmpty());
        assertEquals(View.GONE, results.findViewById(R.id.viewNotFoundSearchResult).getVisibility());
    }

    @Test
    public void afterFourHoursTheServiceBadgesTheAdvertsNewerThanTheLastSearch() throws Exception {
        // A launcher that shows badges listens for ShortcutBadger's broadcast.
        ComponentName launcher = new ComponentName("com.example.launcher", "com.example.launcher.Badges");
        // The package manager is given a receiver with a filter for BADGE, as a launcher that
        // shows badges would have.
        ActivityInfo receiver = new ActivityInfo();
        receiver.name = launcher.getClassName();
        receiver.packageName = launcher.getPackageName();
        shadowOf(app.getPackageManager()).addOrUpdateReceiver(receiver);
        shadowOf(app.getPackageManager()).addIntentFilterForReceiver(launcher, new IntentFilter(BADGE));

        ActivityController<SearchActivity_> controller = form(new Intent(app, SearchActivity_.class));
        // Sent with the form's defaults.
        click(controller.get(), R.id.buttonFindSearch); // buy, apartments
        host.follow();
        // Leaving the search screen starts the service.
        controller.pause().stop().destroy();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(SearchService_.class.getName(), start.getComponent().getClassName());

        Utils_ utils = Utils_.getInstance_(app);
        utils.saveLong("LAST_DATE_SEARCH", 1790812800000L); // the last search was on 2026-10-01
        long now = System.currentTimeMillis();
        // Three hours is below the four-hour mark, so this start must not search.
        utils.saveLong("LAST_DATE_SERVICE_SEARCH", now - 3 * HOUR); // its last check: 3 hours ago
        // The service is created from the same intent the screen started it with.
        ServiceController<SearchService_> service = Robolectric.buildService(SearchService_.class, start).create();
        service.startCommand(0, 1);
        // The sleep gives the service's thread time to run before the checks that nothing was
        // sent.
        Thread.sleep(500);
        host.settle();
        assertEquals(0, requests("/userapi/search/advanced").size());
        assertEquals(0, badge()); // as the results screen left it

        // Four hours and one minute ago, just past the mark, so the next start has to search.
        utils.saveLong("LAST_DATE_SERVICE_SEARCH", now - 4 * HOUR - 60000);
        service.startCommand(0, 2); // a new start checks at once (its loop then every five minutes)
        // Settles up to 100 times until a nonzero badge arrives; if none does, the assertion below
        // fails.
        for (int i = 0; i < 100 && badge() == 0; i++) {
            host.settle();
        }
        // The first page of the saved search (10 adverts) holds 4 dated after 2026-10-01.
        assertEquals(4, badge());
        // The check asks for one page of 10 adverts from the advanced search.
        assertEquals(10, last("/userapi/search/advanced").get("size").getAsInt());
        // After checking, the service stores a last-check time no earlier than this test's now.
        assertTrue(utils.loadLong("LAST_DATE_SERVICE_SEARCH") >= now);
        // Without this, the polling thread keeps sleeping after the test ends.
        stop(service.get());
    }

    // ------------------------------------------------------------------ helpers

    /** Starts the search screen from its intent, keeping its controller so the test can leave it. */
    private ActivityController<SearchActivity_> form(Intent intent) {
        // setup() takes the activity through create, start and resume, so the form is ready for
        // clicks.
        ActivityController<SearchActivity_> controller = Robolectric.buildActivity(SearchActivity_.class, intent).setup();
        // Follow calls then start from this form.
        host.current = controller.get();
        host.settle();
        return controller;
    }

    private static boolean drawerOpen(android.app.Activity activity) {
        View slider = activity.findViewById(R.id.drawerHeaderName);
        while (!(slider.getParent() instanceof DrawerLayout)) slider = (View) slider.getParent();
        return ((DrawerLayout) slider.getParent()).isDrawerOpen(slider);
    }

    /** The count on the launcher icon: the last badge broadcast's, -1 when none was sent. */
    private int badge() {
        int count = -1;
        for (Intent b : shadowOf(app).getBroadcastIntents()) {
            // A later broadcast overwrites an earlier one, and one without the extra gives -1.
            if (BADGE.equals(b.getAction())) count = b.getIntExtra("badge_count", -1);
        }
        return count;
    }

    /** Ends the service's polling thread, which otherwise sleeps on (each start command replaces it). */
    private static void stop(SearchService service) throws Exception {
        // The field is read by reflection from SearchService, the class that declares it, not from
        // the generated subclass.
        Field thread = SearchService.class.getDeclaredField("thread");
        thread.setAccessible(true);
        ((Thread) thread.get(service)).interrupt();
    }

    private void click(android.app.Activity activity, int id) {
        // Each click is settled, so the next step sees its result.
        activity.findViewById(id).performClick();
        host.settle();
    }

    /** Drags the bar's lower thumb from its start to the given share of the bar, as a finger does. */
    private void drag(BriroRioPriceRangeBar bar, float share) {
        View seek = bar.getRangeBar();
        long t = SystemClock.uptimeMillis();
        // Down at x 0, then move and up at the same x, 50 ms apart; e.g. a 400 px wide bar and
        // share 0.5 release the thumb at 200 px.
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 10, 0));
        // If the bar is not laid out, its width is 0, and every event lands at x 0.
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, seek.getWidth() * share, 10, 0));
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, seek.getWidth() * share, 10, 0));
        host.settle();
    }

    private static List<FileCompactListResponse> files(SearchResultActivity_ results) {
        // Looks up the list inside the results part of the screen, because the id listAdverts
        // alone does not tell which list is meant.
        RecyclerView list = (RecyclerView) results.findViewById(R.id.secondListSearchResult).findViewById(R.id.listAdverts);
        return ((AllRegionVerticalListAdapter) list.getAdapter()).getFileCompactListResponse();
    }

    private static List<AgentListResponse> agents(SearchResultActivity_ results) {
        // Looks up the agent list inside the agent results part, in the same way as for files.
        RecyclerView list = (RecyclerView) results.findViewById(R.id.agentSearchListResult).findViewById(R.id.listAgents);
        return ((AllAgentHorizontalListAdapter) list.getAdapter()).getAgentListResponseList();
    }

    /** The bodies the app sent to a path, oldest first. */
    private static JsonArray requests(String path) {
        // The admin endpoint answers with a JSON array of the recorded requests for the path.
        return JsonParser.parseString(AppHost.admin("GET", "requests?path=" + path, null)).getAsJsonArray();
    }

    private static JsonObject last(String path) {
        JsonArray all = requests(path);
        // Takes the last recorded request's body; when nothing was sent to the path, get(-1)
        // throws.
        return all.get(all.size() - 1).getAsJsonObject().getAsJsonObject("body");
    }
}
