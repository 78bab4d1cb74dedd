/*
 * Creates a new TrackerHelper on each getInstance_ call, each with its own Tracker. rebind swaps
 * the context and reruns afterInject, which builds a new tracker.
 */
package ir.dalrebex.user.utils;

import android.content.Context;

public final class TrackerHelper_ extends TrackerHelper {

    private Context context_;

    private TrackerHelper_(Context context) {
        context_ = context;
        init_();
    }

    public static TrackerHelper_ getInstance_(Context context) {
        return new TrackerHelper_(context);
    }

    private void init_() {
        context = context_;
        afterInject();
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
