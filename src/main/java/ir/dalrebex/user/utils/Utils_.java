/*
 * Gives Utils its context, creating a new instance on each getInstance_ call. toast is moved onto
 * the UI thread through UiThreadExecutor, so worker threads such as the search service's loop can
 * call it.
 */
package ir.dalrebex.user.utils;

import android.content.Context;

import org.androidannotations.api.UiThreadExecutor;

public final class Utils_ extends Utils {

    private Context context_;

    private Utils_(Context context) {
        context_ = context;
        init_();
    }

    public static Utils_ getInstance_(Context context) {
        return new Utils_(context);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void toast(final String toast) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                Utils_.super.toast(toast);
            }
        }, 0);
    }
}
