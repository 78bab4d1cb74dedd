package ir.dalrebex.user;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.androidannotations.api.BackgroundExecutor;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import ir.dalrebex.user.activities.SearchingActivity_;
import ir.dalrebex.user.models.network.LoginRequest;
import ir.dalrebex.user.network.AuthenticationServiceInterface_;
import ir.dalrebex.user.utils.HashingUtility;
import ir.dalrebex.user.utils.Utils_;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the host's part of running the app under Robolectric, for the tests and the start: grants
 * the permissions a user would allow, starts the activities the app asks for, hands results back
 * to the activity that asked for them, and runs the main looper until background work settles.
 */
public class AppHost {

    private final ThreadPoolExecutor background =
            new ThreadPoolExecutor(4, 4, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    private final List<Runnable> held = new ArrayList<>();
    private final Map<Activity, Activity> callers = new HashMap<>();
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    public Activity current;

    public AppHost() {
        BackgroundExecutor.setExecutor(background);
        // AsyncTasks are background work too: run them where settle() sees them.
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(background);
    }

    public static AppHost granted() {
        AppHost host = new AppHost();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return host;
    }

    /** A returning user: the first-start wipe and the tutorial are behind them. */
    public static void returningUser() {
        Utils_ utils = Utils_.getInstance_(RuntimeEnvironment.getApplication());
        utils.saveBoolean("AGENT_VERSION", true);
        utils.saveBoolean("SEEN_TUTORIAL", true);
    }

    /** The search form, as the start opens it (SplashScreen's intent). */
    public SearchingActivity_ searchForm() {
        return start(SearchingActivity_.class, new Intent(RuntimeEnvironment.getApplication(),
                SearchingActivity_.class).putExtra("SEARCH_IS_FIRST", true));
    }

    /** Runs the main looper until no background task runs and nothing is posted. */
    public void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 30000;
        int quiet = 0;
        while (quiet < 5 && System.currentTimeMillis() < end) {
            main.idle();
            boolean busy = background.getActiveCount() > 0 || !background.getQueue().isEmpty();
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** From now on background work waits in the returned list, until it is run or release() runs it. */
    public List<Runnable> hold() {
        BackgroundExecutor.setExecutor(held::add);
        return held;
    }

    /** Background work runs in the background again, starting with what is still held. */
    public void release() {
        BackgroundExecutor.setExecutor(background);
        for (Runnable task : held) {
            background.execute(task);
        }
        held.clear();
        settle();
    }

    public <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        current = activity;
        settle();
        return activity;
    }

    /**
     * Starts the next activity the app asked for, as Android would, first handing the result of a
     * finished activity back to its caller; returns it, or null when the app asked for none.
     */
    @SuppressWarnings("unchecked")
    public Activity follow() {
        returnResults();
        Application app = RuntimeEnvironment.getApplication();
        Intent next = shadowOf(app).getNextStartedActivity();
        int requestCode = -1;
        ShadowActivity.IntentForResult forResult = current == null ? null
                : shadowOf(current).peekNextStartedActivityForResult();
        if (forResult != null && forResult.intent == next) {
            requestCode = shadowOf(current).getNextStartedActivityForResult().requestCode;
        }
        if (next == null || next.getComponent() == null) {
            return null;
        }
        Activity caller = current;
        try {
            start((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (requestCode >= 0) {
            callers.put(current, caller);
            requestCodes.put(current, requestCode);
        }
        return current;
    }

    /** Hands the result of each finished activity to the activity that started it for a result. */
    public void returnResults() {
        for (Activity child : new ArrayList<>(callers.keySet())) {
            if (child.isFinishing()) {
                Activity caller = callers.remove(child);
                ShadowActivity shadow = shadowOf(child);
                shadowOf(caller).receiveResult(new Intent(child.getIntent()),
                        shadow.getResultCode(), shadow.getResultIntent());
                current = caller;
                settle();
            }
        }
    }

    /** The texts the screen shows, in view order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Logs in as LoginView does after a real login call: the flag and the token. */
    public static void logIn(String phone, String password) {
        LoginRequest request = new LoginRequest();
        request.setUsername(phone);
        request.setPassword(HashingUtility.md5Hash(password));
        Application app = RuntimeEnvironment.getApplication();
        String token = new AuthenticationServiceInterface_(app).login(request).getBody().getToken();
        Utils_ utils = Utils_.getInstance_(app);
        utils.saveBoolean("IS_LOGGED_IN", true);
        utils.saveString("TOKEN", token);
    }

    /** Calls the stub server's test hook (its /__admin paths); returns the response body. */
    public static String admin(String method, String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("https://service.example/__admin/" + path)
                    .openConnection();
            c.setRequestMethod(method);
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("stub server: " + path, e);
        }
    }
}
