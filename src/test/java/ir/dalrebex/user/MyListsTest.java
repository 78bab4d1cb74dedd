/*
 * Robolectric tests that drive the results screen's drawer and the screens it opens, checking
 * their contents against data seeded through the app's own service classes. Each test starts from
 * an empty backend, then logs in when it needs to, hearts adverts and agents or creates requests,
 * and only then starts screens. After that it walks the drawer, follows each opened screen and
 * finishes it before the next pick. The helpers share the `host` field: `resultsScreen` reaches
 * the drawer from the launcher, `click` finds a drawer row by its text, and `pick` follows the
 * screen that row opens. `drawerTexts` binds every adapter position into a new holder, so rows
 * outside the laid-out area are read too.
 */
package ir.dalrebex.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ir.dalrebex.user.activities.AboutUsActivity_;
import ir.dalrebex.user.activities.AgentActivity_;
import ir.dalrebex.user.activities.ContactUsActivity_;
import ir.dalrebex.user.activities.HeartedAdvertsActivity_;
import ir.dalrebex.user.activities.HeartedAgentsActivty_;
import ir.dalrebex.user.activities.RequestedActivity_;
import ir.dalrebex.user.activities.SearchResultActivityV1_;
import ir.dalrebex.user.activities.SearchingActivity_;
import ir.dalrebex.user.activities.SplashScreen_;
import ir.dalrebex.user.fragments.HeartedFilesFragment;
import ir.dalrebex.user.fragments.RequestedFilesFragment;
import ir.dalrebex.user.models.network.AgentListResponse;
import ir.dalrebex.user.models.network.FileCompactListResponse;
import ir.dalrebex.user.models.network.RequestOnAdvertCreationRequest;
import ir.dalrebex.user.network.AdvertServiceInterface_;
import ir.dalrebex.user.network.AgentServiceInterface_;
import ir.dalrebex.user.network.RequestServiceInterface_;
import ir.dalrebex.user.utils.Utils_;
import ir.dalrebex.user.views.adapters.AllAgentHorizontalListAdapter;
import ir.dalrebex.user.views.adapters.AllRegionVerticalListAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the drawer on the results screen, my favourite files, my requests, my favourite
 * agents, contact us, about us, share and back to search, with the drawer's counter badges.
 */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest {

    /**
     * Agent id that the drawer test hearts and whose card it expects to show the name and the dial
     * number asserted below.
     */
    private static final String AGENT = "2198aab6-0a2b-58fc-9966-1895be791664";
    /**
     * Twenty-two apartment ids, more than the first page of 20 holds, so the paging test has to
     * load a second page to reach all of them.
     */
    private static final String[] APARTMENTS = {"1001", "1002", "1005", "1007", "1009", "1011", "1013", "1016",
            "1018", "1021", "1022", "1025", "1027", "1029", "1031", "1033", "1036", "1038", "1041", "1042", "1045", "1047"};
    /**
     * Rebuilt in each setUp; every start, follow and settle in a test goes through this one host.
     */
    private AppHost host;
    private Context app;

    @Before
    public void setUp() {
        // Resetting first keeps hearts and requests from an earlier test out of this test's badge
        // counts.
        AppHost.admin("POST", "reset", null);
        host = AppHost.granted();
        app = RuntimeEnvironment.getApplication();
        AppHost.returningUser();
    }

    @Test
    public void loggedInUserWorksThroughTheDrawer() {
        // Logging in is what makes the three list rows with badges and the logout row appear; the
        // guest test sees none of them.
        login();
        heart("1001", "1003", "1004");  // apartment, penthouse, office
        request("1006", "1007");        // villa, apartment
        new AgentServiceInterface_(app).heartAgent(AGENT);
        Activity results = resultsScreen();

        openDrawer(results);
        // Each badge equals the number of seeding calls above: 3 hearted adverts, 2 requests and 1
        // hearted agent.
        assertEquals(Arrays.asList("فایل‌های محبوب من", "3", "درخواست‌های من", "2", "مشاوران محبوب من", "1",
                "جستجو", "روند قیمت", "درباره ما", "تماس با ما", "معرفی برنامه", "خروج از حساب"), drawerTexts(results));

        // my favourite files: a tab per hearted type, highest type first, the last one open
        Activity hearted = pick(results, "فایل‌های محبوب من");
        assertTrue(hearted instanceof HeartedAdvertsActivity_);
        assertEquals(Arrays.asList("پنت‌هاوس", "اداری", "آپارتمان"), tabs(hearted));
        // Page type 1 is the apartment tab, and 1001 is the only hearted apartment, so it holds
        // exactly one row of type 1.
        assertEquals(Arrays.asList((short) 1), types(list(hearted, 1)));
        hearted.finish();

        Activity requested = pick(results, "درخواست‌های من");
        assertTrue(requested instanceof RequestedActivity_);
        // Villa comes before apartment; the requests test shows these are types 3 and 1, so the
        // order is descending.
        assertEquals(Arrays.asList("ویلا", "آپارتمان"), tabs(requested));
        requested.finish();

        // my favourite agents: the grid, the call dialog, the profile
        Activity agents = pick(results, "مشاوران محبوب من");
        assertTrue(agents instanceof HeartedAgentsActivty_);
        RecyclerView grid = (RecyclerView) agents.findViewById(R.id.recyclerViewAgent);
        // One hearted agent gives one card, and child 0 is that card.
        assertEquals(1, grid.getAdapter().getItemCount());
        View card = grid.getChildAt(0);
        assertTrue(AppHost.texts(card).contains("محمد رضایی"));
        card.findViewById(R.id.btnCall).performClick();
        // Settling before reading the latest dialog, so the call dialog opened by the click is the
        // one inspected.
        host.settle();
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(call.getWindow().getDecorView()).toString().contains("محمد رضایی"));
        call.findViewById(R.id.viewCallAgentDialog).performClick();
        // Taking the next started activity also removes it, so later checks of started activities
        // do not see this dial intent.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:09121000000", dial.getDataString());
        call.dismiss();
        card.performClick();
        // The card click itself, not the call button, opens the agent's profile.
        Activity profile = host.follow();
        assertTrue(profile instanceof AgentActivity_);
        // Each opened screen is finished before the next pick, which starts again from the results
        // screen.
        profile.finish();
        agents.finish();

        // contact us: an empty message is refused, a sent one closes the screen
        Activity contact = pick(results, "تماس با ما");
        assertTrue(contact instanceof ContactUsActivity_);
        // Sending with the box still empty must only show the toast, not send anything.
        contact.findViewById(R.id.buttonSendContactUs).performClick();
        host.settle();
        assertEquals("لطفاً پیام خود را بنویسید", ShadowToast.getTextOfLatestToast());
        ((EditText) contact.findViewById(R.id.editContactUs)).setText("Please add Karaj");
        contact.findViewById(R.id.buttonSendContactUs).performClick();
        host.settle();
        assertEquals("پیام شما فرستاده شد", ShadowToast.getTextOfLatestToast());
        // A successful send finishes the screen.
        assertTrue(contact.isFinishing());
        // The backend's state holding the text shows the message actually reached the server.
        assertTrue(AppHost.admin("GET", "state", null).contains("Please add Karaj"));

        Activity about = pick(results, "درباره ما");
        assertTrue(about instanceof AboutUsActivity_);
        // The page must show the full about text taken from the app's resources.
        assertTrue(AppHost.texts(about.getWindow().getDecorView()).contains(app.getString(R.string.about_us_body)));
        about.finish();

        // share the app: a chooser over a plain-text send
        click(results, "معرفی برنامه");
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent as its EXTRA_INTENT; the shared text comes from
        // that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app.getString(R.string.share_app_body), send.getStringExtra(Intent.EXTRA_TEXT));

        // back to search
        assertTrue(pick(results, "جستجو") instanceof SearchingActivity_);
    }

    @Test
    public void badgesCountTheUsersListsEachTimeTheDrawerOpens() {
        login();
        heart("1001");
        Activity results = resultsScreen();
        openDrawer(results);
        // Only the first six entries, the three list rows and their badges, are compared.
        assertEquals(Arrays.asList("فایل‌های محبوب من", "1", "درخواست‌های من", "0", "مشاوران محبوب من", "0"),
                drawerTexts(results).subList(0, 6));
        ((SearchResultActivityV1_) results).onBackPressed();

        // Adding 2 hearts to the earlier 1 gives 3, 1 request and 2 agents, which shows the badges
        // are not cached from the first opening.
        heart("1003", "1004");
        request("1006");
        new AgentServiceInterface_(app).heartAgent(AGENT);
        new AgentServiceInterface_(app).heartAgent("8a35021a-ff39-5a1d-a39d-388f2ba4b47e");
        openDrawer(results);
        assertEquals(Arrays.asList("فایل‌های محبوب من", "3", "درخواست‌های من", "1", "مشاوران محبوب من", "2"),
                drawerTexts(results).subList(0, 6));
    }

    /** Back on the favourite agents after one is un-hearted; a card reused for another agent. */
    @Test
    public void favouriteAgentsChangeOnTheUiThreadAndAReusedCardShowsItsOwnCount() {
        login();
        new AgentServiceInterface_(app).heartAgent(AGENT);
        // The agents screen is started directly, without the drawer.
        Activity agents = host.start(HeartedAgentsActivty_.class, new Intent(app, HeartedAgentsActivty_.class));
        RecyclerView grid = (RecyclerView) agents.findViewById(R.id.recyclerViewAgent);
        assertEquals(1, grid.getAdapter().getItemCount());

        // The agent is un-hearted on the server while the screen still shows its card.
        new AgentServiceInterface_(app).unHeartAgent(AGENT);
        // The test runs the runnables that hold() returns itself; the count stays at 1 until
        // release(), so the list is swapped only after that point.
        List<Runnable> held = host.hold();
        // onResume is called by reflection to trigger the reload without running a lifecycle
        // change.
        ReflectionHelpers.callInstanceMethod(agents, "onResume");
        while (!held.isEmpty()) held.remove(0).run();  // the reload ends before the UI thread runs
        assertEquals(1, grid.getAdapter().getItemCount());
        host.release();
        assertEquals(0, grid.getAdapter().getItemCount());
        // Once the list is empty, the not-found view is shown.
        assertEquals(View.VISIBLE, agents.findViewById(R.id.viewNotFoundHeartedAgent).getVisibility());

        AllAgentHorizontalListAdapter adapter = (AllAgentHorizontalListAdapter) grid.getAdapter();
        AgentListResponse counted = new AgentListResponse();
        counted.setRelatedFile(4);
        // The first agent has a related-file count of 4, the second has none set.
        adapter.setAgentListResponseList(Arrays.asList(counted, new AgentListResponse()));
        RecyclerView.ViewHolder card = adapter.onCreateViewHolder(grid, 0);
        // One holder is bound to position 0 and then to position 1, as happens when a scrolled
        // card is reused; the count text must be empty after the second bind, so a leftover 4
        // would fail.
        adapter.onBindViewHolder(card, 0);
        adapter.onBindViewHolder(card, 1);
        assertEquals("", ((TextView) card.itemView.findViewById(R.id.textAgentFileCountItem)).getText().toString());
    }

    @Test
    public void favouritesHaveAPagedListPerType() {
        login();
        heart(APARTMENTS);
        // Two offices make a second tab; its type, 2, is lower than apartment's 1 in this order,
        // so it comes first.
        heart("1004", "1015");  // offices
        Activity hearted = host.start(HeartedAdvertsActivity_.class, new Intent(app, HeartedAdvertsActivity_.class));
        assertEquals(Arrays.asList("اداری", "آپارتمان"), tabs(hearted));

        // the apartments' tab is open: 20 a page, the next page when scrolled to the end
        RecyclerView apartments = list(hearted, 1);
        // The first page holds 20 of the 22 hearted apartments.
        assertEquals(Collections.nCopies(20, (short) 1), types(apartments));
        // a page that fails is asked for again at the next scroll to the end
        AppHost.admin("POST", "fail", "{\"path\":\"/userapi/adverts/1/hearts\",\"status\":503,\"count\":1}");
        // This first scroll to the end asks for page two and gets the failure.
        apartments.scrollBy(0, 100000);
        host.settle();
        // Scrolling back up 100 px and down to the end again has to retry the page; afterwards all
        // 22 apartments are listed.
        apartments.scrollBy(0, -100);
        apartments.scrollBy(0, 100000);
        host.settle();
        assertEquals(Collections.nCopies(22, (short) 1), types(apartments));

        ((TabLayout) hearted.findViewById(R.id.pagerTabHeartedAdverts)).getTabAt(0).select();
        host.settle();
        assertEquals(Arrays.asList((short) 2, (short) 2), types(list(hearted, 2)));
    }

    @Test
    public void requestsHaveAListPerTypeAndNoneWhenEmpty() {
        login();
        // With no requests there are no tabs at all, and the not-found view is visible.
        Activity none = host.start(RequestedActivity_.class, new Intent(app, RequestedActivity_.class));
        assertEquals(0, tabs(none).size());
        assertEquals(View.VISIBLE, none.findViewById(R.id.viewNotFoundRequested).getVisibility());

        // Requests for 1006 and 1019 give a villa tab with two rows of type 3; 1001 gives an
        // apartment tab with one row of type 1.
        request("1006", "1019", "1001");  // two villas, an apartment
        Activity requested = host.start(RequestedActivity_.class, new Intent(app, RequestedActivity_.class));
        assertEquals(Arrays.asList("ویلا", "آپارتمان"), tabs(requested));
        // Once any request exists, the not-found view is gone.
        assertEquals(View.GONE, requested.findViewById(R.id.viewNotFoundRequested).getVisibility());
        assertEquals(Arrays.asList((short) 1), types(list(requested, 1)));
        ((TabLayout) requested.findViewById(R.id.pagerTabRequested)).getTabAt(0).select();
        host.settle();
        assertEquals(Arrays.asList((short) 3, (short) 3), types(list(requested, 3)));
    }

    @Test
    public void guestSeesFiveItemsAndIsAskedToLogInToContactUs() {
        // No login here, so the drawer shows only the five rows a guest gets.
        Activity results = resultsScreen();
        openDrawer(results);
        assertEquals(Arrays.asList("جستجو", "روند قیمت", "درباره ما", "تماس با ما", "معرفی برنامه"),
                drawerTexts(results));
        click(results, "تماس با ما");
        // Contact us opens a login dialog for a guest; starting no activity at all is checked
        // below.
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());
        assertTrue(AppHost.texts(login.getWindow().getDecorView()).contains("برای تماس با ما وارد شوید"));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in as LoginView does after a real login call: the flag, the token and the name. */
    private void login() {
        AppHost.logIn("09121111111", "123456");
        // The first name is saved the way a real login would save it.
        Utils_.getInstance_(app).saveString("FIRST_NAME", "علی");
    }

    private void heart(String... ids) {
        // Each id is hearted by its own call through the app's advert service.
        for (String id : ids) new AdvertServiceInterface_(app).heartAdvert(id);
    }

    private void request(String... ids) {
        for (String id : ids) {
            // A new request object is built for each id and sent through the app's request
            // service.
            RequestOnAdvertCreationRequest r = new RequestOnAdvertCreationRequest();
            r.setRelatedFileId(id);
            new RequestServiceInterface_(app).createRequest(r);
        }
    }

    /** Start, search screen, find: the results screen that holds the drawer. */
    private Activity resultsScreen() {
        // Starts from the launcher intent, like a tap on the app icon, so the splash decides the
        // next screen.
        host.start(SplashScreen_.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        Activity search = host.follow();
        // The find button is pressed with the form's defaults unchanged.
        search.findViewById(R.id.findBtn).performClick();
        Activity results = host.follow();
        assertTrue(results instanceof SearchResultActivityV1_);
        return results;
    }

    private void openDrawer(Activity results) {
        results.findViewById(R.id.drawerToggle).performClick();
        // The drawer rows are settled before any of them is read.
        host.settle();
    }

    /** Names and badges of all the drawer's rows (also those scrolled out of sight), in order. */
    @SuppressWarnings("unchecked")
    private static List<String> drawerTexts(Activity activity) {
        // The first row's parent is the drawer's RecyclerView; when no row is laid out, get(0)
        // throws.
        RecyclerView list = (RecyclerView) rows(activity.getWindow().getDecorView(), new ArrayList<View>()).get(0).getParent();
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder is bound for every position, because the RecyclerView only has children
            // for rows laid out on screen.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            out.addAll(AppHost.texts(holder.itemView));
        }
        return out;
    }

    private static List<View> rows(View view, List<View> out) {
        // findViewById returns the view itself when the view's own id matches; the row is then the
        // name view's parent, and the search does not go below it.
        if (view.findViewById(R.id.drawerItemName) == view) {
            out.add((View) view.getParent());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) rows(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private void click(Activity results, String name) {
        openDrawer(results);
        // Only rows laid out in the window can be matched and clicked here, unlike drawerTexts.
        for (View row : rows(results.getWindow().getDecorView(), new ArrayList<View>())) {
            if (AppHost.texts(row).contains(name)) {
                row.performClick();
                host.settle();
                return;
            }
        }
        throw new AssertionError("no drawer item " + name);
    }

    /** Picks a drawer item and follows to the screen it opens. */
    private Activity pick(Activity results, String name) {
        // host.current is set to the results screen before each drawer click, whichever screen an
        // earlier pick followed to.
        host.current = results;
        click(results, name);
        Activity next = host.follow();
        // The item's name is the failure message if no screen was opened.
        assertNotNull(name, next);
        return next;
    }

    private static List<String> tabs(Activity activity) {
        // The requests screen and the favourites screen use different tab layout ids, chosen by
        // the activity's class.
        TabLayout tabs = (TabLayout) activity.findViewById(activity instanceof RequestedActivity_
                ? R.id.pagerTabRequested : R.id.pagerTabHeartedAdverts);
        List<String> out = new ArrayList<>();
        // String.valueOf turns a tab with no text into "null" rather than failing.
        for (int i = 0; i < tabs.getTabCount(); i++) out.add(String.valueOf(tabs.getTabAt(i).getText()));
        return out;
    }

    /** The list in the page of the given file type. */
    private static RecyclerView list(Activity activity, int fileType) {
        for (Fragment f : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
            // Fragments that are not one of the two page types get -1, so they are never taken as
            // a page for a valid type.
            int type = f instanceof HeartedFilesFragment ? ((HeartedFilesFragment) f).getFileType()
                    : f instanceof RequestedFilesFragment ? ((RequestedFilesFragment) f).getFileType() : -1;
            // A page whose view is not created yet is skipped, because its list is not there to
            // read.
            if (type == fileType && f.getView() != null)
                return (RecyclerView) f.getView().findViewById(R.id.listAdverts);
        }
        throw new AssertionError("no page for type " + fileType);
    }

    /** The file type of each row of a list. */
    private static List<Short> types(RecyclerView list) {
        List<Short> out = new ArrayList<>();
        // Reads the adapter's list of rows, not the views on screen, so rows off screen are
        // counted too.
        for (FileCompactListResponse row : ((AllRegionVerticalListAdapter) list.getAdapter()).getFileCompactListResponse())
            out.add(row.getFileType());
        return out;
    }
}
