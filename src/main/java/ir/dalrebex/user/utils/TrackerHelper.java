/*
 * Wraps an analytics Tracker that is created once injection completes. The app's version name is
 * appended to every event action and screen name it sends. getTracker exposes the same tracker for
 * direct use.
 */
package ir.dalrebex.user.utils;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class TrackerHelper {
    private final String TRACKING_ID = "UA-000000000-0";

    GoogleAnalytics analytics;
    String version_name;

    @RootContext
    Context context;

    private Tracker tracker;

    @AfterInject
    void afterInject() {
        analytics = GoogleAnalytics.getInstance(context);
        tracker = analytics.newTracker(TRACKING_ID);
        try {
            // If the package lookup fails, a fixed marker string is appended instead, so sends
            // still go out.
            version_name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;

        } catch (Exception e) {
            version_name = "Error_Getting_Version";
        }
    }

    public void sendEvent(String category, String action) {
        // The two-argument form sends an empty label.
        sendEvent(category, action, "");
    }

    public void sendEvent(String category, String action, String label) {
        // Action and version are joined with no separator: action "open" with version "1.2" is
        // sent as "open1.2".
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action + version_name)
                .setLabel(label)
                .build());
    }

    public void sendScreen(String screenName) {
        // The screen name stays set on the tracker, so later hits from the same tracker carry it
        // too.
        tracker.setScreenName(screenName + version_name);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public Tracker getTracker() {
        return tracker;
    }
}
