/*
 * Starts the splash screen with a main intent through AppHost and follows the activities it asks
 * for. It checks the phone-state permission, the version check with its update and network-error
 * dialogs, and the tutorial before the search form. Each test sets the server's version answer or
 * a failure through the admin interface before launch, which picks the path the start takes.
 */
package ir.dalrebex.user;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ir.dalrebex.user.activities.SearchingActivity_;
import ir.dalrebex.user.activities.SplashScreen_;
import ir.dalrebex.user.utils.Utils_;
import za.co.riggaroo.materialhelptutorial.tutorial.MaterialTutorialActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start — permission, version check, update dialogs, tutorial, search screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private AppHost host;

    @Before
    public void setUp() {
        AppHost.admin("POST", "reset", null);
        host = AppHost.granted();
    }

    private SplashScreen_ launch() {
        // Each call builds a new splash, so one test can launch twice, as
        // declinedVersionIsNotOfferedAgain does.
        return host.start(SplashScreen_.class, new Intent(Intent.ACTION_MAIN));
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    @Test
    public void firstStartShowsTutorialThenSearch() {
        launch();
        MaterialTutorialActivity tutorial = (MaterialTutorialActivity) host.follow();
        assertTrue(tutorial != null);
        Utils_ utils = Utils_.getInstance_(RuntimeEnvironment.getApplication());
        // A first start has stored the photo server address by the time the tutorial shows.
        assertEquals("https://cdn.example/media/", utils.loadString("SERVER_PHOTO_URL"));
        tutorial.finish();
        assertTrue(host.follow() instanceof SearchingActivity_);
        assertTrue(utils.loadBoolean("SEEN_TUTORIAL"));
    }

    @Test
    public void seenTutorialGoesStraightToSearch() {
        // After returningUser, the splash skips the tutorial and goes straight to the search form.
        AppHost.returningUser();
        launch();
        assertTrue(host.follow() instanceof SearchingActivity_);
    }

    @Test
    public void forcedUpdateStopsTheStart() {
        // leastValidVersion 35 makes the update mandatory: back leaves the dialog showing and no
        // next activity starts.
        AppHost.admin("PUT", "version", "{\"leastValidVersion\":35,\"latestVersion\":35}");
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertNull(host.follow());
    }

    @Test
    public void declinedVersionIsNotOfferedAgain() {
        AppHost.admin("PUT", "version", "{\"latestVersion\":36}");
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Later on an offer of version 36 saves 36 as LAST_NEW_VERSION_CODE and lets the start go
        // on to the tutorial.
        click(dialog, R.id.buttonLaterNewVersionDialog);
        host.settle();
        assertTrue(host.follow() instanceof MaterialTutorialActivity);
        assertEquals(36, Utils_.getInstance_(RuntimeEnvironment.getApplication()).loadInt("LAST_NEW_VERSION_CODE"));

        // Resetting clears the latest-dialog record, so null after the second launch proves no
        // dialog was shown.
        ShadowDialog.reset();
        launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(host.follow() instanceof MaterialTutorialActivity);
    }

    @Test
    public void unavailableServerOffersRetry() {
        // One 503 on the version request shows the network-error dialog and holds the start until
        // retry.
        AppHost.admin("POST", "fail", "{\"path\":\"/userapi/version\",\"status\":503,\"count\":1}");
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(host.follow());
        click(dialog, R.id.buttonRetryNetworkErrorDialog);
        host.settle();
        assertTrue(host.follow() instanceof MaterialTutorialActivity);
    }

    @Test
    public void deniedPhoneStateClosesTheApp() {
        // A plain host, unlike granted(), leaves permissions to the test, which denies phone
        // state.
        AppHost plain = new AppHost();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.READ_PHONE_STATE);
        SplashScreen_ splash = plain.start(SplashScreen_.class, new Intent(Intent.ACTION_MAIN));
        assertNull(plain.follow());
        // Delivers the denial as the permission result with request code 46, after which the
        // splash finishes.
        splash.onRequestPermissionsResult(46, new String[]{android.Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(splash.isFinishing());
    }
}
