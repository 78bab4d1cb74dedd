/*
 * Robolectric tests of the agent profile screen, run on a fixed w360dp-h760dp screen against the
 * server AppHost reaches. Each test resets that server's state, takes a host from AppHost.granted
 * and calls AppHost.returningUser. openProfile then walks splash, search and results to the first
 * listed agent, and every helper reads views from the activity it stores. The profile test runs
 * its steps in a fixed order, because later ones depend on earlier ones, such as the login made at
 * the heart. Outcomes are checked through toasts, dialogs, started intents, the requests the
 * server recorded (sent) and its state JSON (state).
 */
package ir.dalrebex.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ir.dalrebex.user.activities.AgentActivity_;
import ir.dalrebex.user.activities.FileActivity_;
import ir.dalrebex.user.activities.SearchResultActivityV1_;
import ir.dalrebex.user.activities.SearchingActivity_;
import ir.dalrebex.user.activities.SplashScreen_;
import ir.dalrebex.user.models.network.RequestOnAdvertCreationRequest;
import ir.dalrebex.user.network.RequestServiceInterface_;
import ir.dalrebex.user.views.styledViews.AgentRateView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An agent's profile — header, comments, about and files tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class AgentTest {

    /** The first agent the default search lists (stubs/server/data/agents.json). */
    private static final String AGENT = "b968cab5-cb86-555a-b40f-b02e425a9385";
    /**
     * The agent's number, expected in the tel: and SMS intents and at the end of the share link;
     * agentCannotRateOwnProfile gives it an account.
     */
    private static final String AGENT_PHONE = "09121858153";
    /**
     * Logged in by login() with the password 123456.
     */
    private static final String USER = "09121111111";

    private AppHost host;
    /**
     * Set by openProfile, which each test must call before any helper that reads views.
     */
    private AgentActivity_ agent;

    @Before
    public void setUp() {
        AppHost.admin("POST", "reset", null);
        host = AppHost.granted();
        AppHost.returningUser();
    }

    @Test
    public void profile() {
        openProfile();
        String name = text(R.id.textAgentNameAgent);
        // Kept for the share text checked further down.
        assertEquals("کاوه نجفی", name);
        // The agency line joins the file_item_agency_title string and the agency's name with a
        // space.
        assertEquals(str(R.string.file_item_agency_title) + " املاک گیشا", text(R.id.textAgencyNameAgent));

        // a badge tap explains the badge
        agent.findViewById(R.id.badgeActivity).performClick();
        assertTrue(dialogTexts().contains(str(R.string.dlg_badge_activity_information)));

        // a guest's heart asks for a login; once logged in the heart goes to the server and back
        agent.findViewById(R.id.imgFavourite).performClick();
        host.settle();
        // A guest's heart tap only shows the login dialog.
        assertTrue(dialogTexts().contains(str(R.string.dialog_login_heart_title)));
        login(USER);
        agent.findViewById(R.id.imgFavourite).performClick();
        host.settle();
        // The server keeps agent hearts per user phone; after the heart tap, this user's list
        // holds the agent.
        assertTrue(state().getAsJsonObject("agentHearts").getAsJsonArray(USER).toString().contains(AGENT));
        // drawable() compares the resource the ImageView's drawable was created from, so this
        // checks that the icon flips to filled and, on the next tap, back.
        assertEquals(R.drawable.heart_filled, drawable(R.id.imgFavourite));
        agent.findViewById(R.id.imgFavourite).performClick();
        host.settle();
        assertEquals(R.drawable.heart_black, drawable(R.id.imgFavourite));

        // report
        agent.findViewById(R.id.imgReport).performClick();
        host.settle();
        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.editReportMessage)).setText("wrong phone");
        report.findViewById(R.id.btnReportSubmit).performClick();
        host.settle();
        assertEquals(str(R.string.report_successful), ShadowToast.getTextOfLatestToast());
        assertTrue(state().getAsJsonArray("reports").toString().contains("wrong phone"));

        // share: the tap only opens the chooser; the share is reported in the background
        host.hold();
        agent.findViewById(R.id.imgShare).performClick();
        // While the host is held, no share is recorded yet; release lets the background report
        // run, which gives one share.
        assertEquals(0, state().getAsJsonArray("shares").size());
        host.release();
        assertEquals(1, state().getAsJsonArray("shares").size());
        Intent chooser = nextIntent();
        // The chooser wraps the share intent in EXTRA_INTENT. Its text is agent_share with the
        // name, then the agency, a line break and the link.
        String shared = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertEquals(String.format(str(R.string.agent_share), name) + " املاک گیشا\nhttps://profiles.example/"
                + AGENT_PHONE, shared);

        // the enlarged photo
        agent.findViewById(R.id.profileImage).performClick();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.imageExpanded) != null);

        // contact: call and SMS
        agent.findViewById(R.id.buttonCallFile).performClick();
        host.settle();
        Dialog call = ShadowDialog.getLatestDialog();
        TextView callee = call.findViewById(R.id.textAgentNameAgentDialog);
        assertTrue(callee.getWidth() > call.findViewById(R.id.imageAgentCallInfoDialog).getWidth()); // not cut to the photo
        call.findViewById(R.id.viewCallAgentDialog).performClick();
        // nextIntent consumes the started intents in order, so each read matches the click just
        // before it.
        assertEquals("tel:" + AGENT_PHONE, nextIntent().getData().toString());
        call.findViewById(R.id.viewMessageAgentDialog).performClick();
        Intent sms = nextIntent();
        assertEquals(AGENT_PHONE, sms.getStringExtra("address"));
        assertTrue(sms.getStringExtra("sms_body").startsWith(str(R.string.agent_sms_body)));
        call.dismiss();

        // comments tab: no ratings yet; rate the agent, having asked about one of its files (the
        // server takes ratings only from users with a request on the agent's adverts)
        tab(0);
        // With no ratings yet, the mean shows no_comments.
        assertTrue(AppHost.texts(agent.findViewById(R.id.agentMeanRate)).contains(str(R.string.no_comments)));
        RequestOnAdvertCreationRequest request = new RequestOnAdvertCreationRequest();
        request.setRelatedFileId("1068");
        // The request on file 1068 is made straight through the request service, so the server
        // accepts this user's rating; forbiddenRatingShowsUnsuccessfulDialog skips this step.
        new RequestServiceInterface_(agent).createRequest(request);
        // All four measures get 4 stars.
        Dialog rate = rateDialog(4);
        rate.findViewById(R.id.btnRegisterScore).performClick();
        host.settle();
        assertEquals(str(R.string.submit_successful), ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.texts(agent.findViewById(R.id.agentMeanRate))
                .contains(String.format(str(R.string.comment_counts), 1)));
        // One comment is now listed, and the mean shows a count of 1.
        assertEquals(1, ((RecyclerView) agent.findViewById(R.id.recycler_allcomments)).getAdapter().getItemCount());
        // each measure under the title the app gives its code
        View mean = agent.findViewById(R.id.agentMeanRate);
        // Pairs each measure view with the title string it must show.
        int[][] measures = {{R.id.rateviewResponsibility, R.string.responsibility}, {R.id.rateviewBehaviour, R.string.behaviour},
                {R.id.rateviewNegotioation, R.string.negotioation}, {R.id.rateviewDomination, R.string.domination}};
        for (int[] m : measures) assertTrue(AppHost.texts(mean.findViewById(m[0])).contains(str(m[1])));

        // about tab
        tab(1);
        // The about tab shows the agency's address, phone and area, the area followed by the meter
        // string.
        assertTrue(AppHost.texts(agent.getWindow().getDecorView()).containsAll(Arrays.asList(
                "تهران، گیشا، خیابان نهم، پلاک ۲", "02188273030", "150 " + str(R.string.meter))));
        agent.findViewById(R.id.call_agency).performClick();
        // The agency phone dials as a tel: URI.
        assertEquals("tel:02188273030", nextIntent().getData().toString());
        agent.findViewById(R.id.agencyLocation).performClick();
        // The location opens a geo: URI.
        assertTrue(nextIntent().getData().toString().startsWith("geo:"));
        // the deal-type pie: its three files are all for sale, so one full slice
        PieChart pie = agent.findViewById(R.id.pieChartDealType);
        // The first entry's value is 3, the count of the agent's three files, all of one deal
        // type.
        assertEquals(3f, pie.getData().getDataSet().getEntryForIndex(0).getValue(), 0f);

        // files tab: related files, all files, sorting, hearting and opening a file
        tab(2);
        RecyclerView files = agent.findViewById(R.id.listAdverts);
        assertEquals(3, files.getAdapter().getItemCount());
        agent.findViewById(R.id.linearSortType).performClick();
        // The sort menu is the latest popup window; picking position 2 sends "sort":2 in the
        // related-files search.
        ListView sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_list);
        sorts.performItemClick(sorts.getChildAt(2), 2, 2);
        host.settle();
        assertTrue(sent("/userapi/search/agentrelatedfile").contains("\"sort\":2"));
        ((Switch) agent.findViewById(R.id.showRelatedFiles)).setChecked(false);
        host.settle();
        // Turning the related switch off still lists three files, and a request to the agent's
        // files path was recorded.
        assertEquals(3, files.getAdapter().getItemCount());
        assertFalse(sent("/userapi/agents/" + AGENT + "/files").equals("[]"));
        files.getChildAt(0).findViewById(R.id.imageLikeVerticalFileItem).performClick();
        host.settle();
        // A file's heart, unlike the agent's, is stored under the user's hearts.
        assertEquals(1, state().getAsJsonObject("hearts").getAsJsonArray(USER).size());
        files.getChildAt(0).performClick();
        // Tapping the row opens the file screen.
        assertTrue(host.follow() instanceof FileActivity_);
    }

    @Test
    public void ratingNeedsAllFourMeasures() {
        openProfile();
        // Logs in first, so the refusal below comes only from the missing fourth measure.
        guestLogin(USER);
        Dialog rate = rateDialog(3);
        rate.findViewById(R.id.btnRegisterScore).performClick();
        host.settle();
        // With three of four measures, error_comments shows, the dialog stays open and no
        // addComment request reaches the server.
        assertEquals(str(R.string.error_comments), ShadowToast.getTextOfLatestToast());
        assertTrue(rate.isShowing());
        assertEquals("[]", sent("/userapi/comments/addComment"));
    }

    @Test
    public void agentCannotRateOwnProfile() {
        // Creates an enabled account with the agent's phone and the password login() types, so the
        // agent can log in.
        AppHost.admin("PUT", "users/" + AGENT_PHONE, "{\"enabled\":true,\"name\":\"Kaveh\",\"password\":\"123456\"}");
        openProfile();
        guestLogin(AGENT_PHONE);
        rateDialog(4).findViewById(R.id.btnRegisterScore).performClick();
        host.settle();
        // Rating oneself is refused in the app, before any request is sent.
        assertEquals(str(R.string.cant_rate_you), ShadowToast.getTextOfLatestToast());
        assertEquals("[]", sent("/userapi/comments/addComment"));
    }

    @Test
    public void forbiddenRatingShowsUnsuccessfulDialog() {
        openProfile();
        guestLogin(USER);
        // No request on the agent's files was made, so the server refuses the rating; the app
        // toasts not_found_request and swaps the dialogs.
        Dialog rate = rateDialog(4);
        rate.findViewById(R.id.btnRegisterScore).performClick();
        host.settle();
        assertEquals(str(R.string.not_found_request), ShadowToast.getTextOfLatestToast());
        assertFalse(rate.isShowing());
        // The unsuccessful-rating dialog is recognized by its button.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.buttonKhobRatingUnsuccessful) != null);
    }

    @Test
    public void emptyReportIsRefused() {
        openProfile();
        agent.findViewById(R.id.imgReport).performClick();
        host.settle();
        Dialog report = ShadowDialog.getLatestDialog();
        // Submitting with the message left empty is stopped in the app.
        report.findViewById(R.id.btnReportSubmit).performClick();
        host.settle();
        assertEquals(str(R.string.report_empty_error), ShadowToast.getTextOfLatestToast());
        assertTrue(report.isShowing());
        // The report dialog stays open and nothing reaches the reports path.
        assertEquals("[]", sent("/userapi/reports"));
    }

    // ---- helpers

    /** Start → search → the results' first agent row → the agent's profile. */
    private void openProfile() {
        // The splash starts as a MAIN launch and leads to the search screen.
        host.start(SplashScreen_.class, new Intent(Intent.ACTION_MAIN));
        SearchingActivity_ search = (SearchingActivity_) host.follow();
        search.findViewById(R.id.findBtn).performClick();
        SearchResultActivityV1_ results = (SearchResultActivityV1_) host.follow();
        ((RecyclerView) results.findViewById(R.id.recyclerSearchResult)).getChildAt(0).performClick();
        agent = (AgentActivity_) host.follow();
    }

    /** Logs in through the login dialog on screen and comes back to the profile. */
    private void login(String phone) {
        // Uses the login dialog that a guest action just showed, so it must be the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonLoginLoginDialog).performClick();
        Activity login = host.follow();
        ((EditText) login.findViewById(R.id.editPhoneNumberLogin)).setText(phone);
        ((EditText) login.findViewById(R.id.editPasswordLogin)).setText("123456");
        login.findViewById(R.id.buttonLoginLogin).performClick();
        host.settle();
        host.returnResults();
    }

    /** A guest taps "rate" on the comments tab, gets the login dialog and logs in. */
    private void guestLogin(String phone) {
        tab(0);
        agent.findViewById(R.id.submitComment).performClick();
        host.settle();
        // The comments tab's rate button shows the not_login dialog to a guest.
        assertTrue(dialogTexts().contains(str(R.string.not_login)));
        login(phone);
    }

    /** Opens the rating dialog of the comments tab and gives the first `measures` measures 4 stars. */
    private Dialog rateDialog(int measures) {
        tab(0);
        agent.findViewById(R.id.submitComment).performClick();
        host.settle();
        Dialog rate = ShadowDialog.getLatestDialog();
        // Same order as the measures array in profile; a count of 3 leaves the domination measure
        // unrated.
        int[] ids = {R.id.rateviewResponsibility, R.id.rateviewBehaviour, R.id.rateviewNegotioation, R.id.rateviewDomination};
        for (int i = 0; i < measures; i++) ((AgentRateView) rate.findViewById(ids[i])).setRating(4);
        return rate;
    }

    /**
     * Tab positions: 0 comments, 1 about, 2 files.
     */
    private void tab(int position) {
        ((TabLayout) agent.findViewById(R.id.pagerTabAgent)).getTabAt(position).select();
        host.settle();
    }

    private String text(int id) {
        return ((TextView) agent.findViewById(id)).getText().toString();
    }

    private int drawable(int id) {
        // Returns a resource id, so it is compared with R.drawable constants.
        return shadowOf(((ImageView) agent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static List<String> dialogTexts() {
        // Every text in the latest dialog's window.
        return AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static Intent nextIntent() {
        // Pops the next started intent, so calls return intents in the order they were started and
        // none twice.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The app's requests to the server whose path starts with `path`, as JSON. */
    private static String sent(String path) {
        // A path prefix query; "[]" means no such request was recorded.
        return AppHost.admin("GET", "requests?path=" + path, null);
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static JsonObject state() {
        // The whole server state, parsed as one JSON object.
        return JsonParser.parseString(AppHost.admin("GET", "state", null)).getAsJsonObject();
    }
}
