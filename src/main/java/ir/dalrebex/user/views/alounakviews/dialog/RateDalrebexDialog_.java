/*
 * Subclass that injects Utils and the root context into RateDalrebexDialog and posts build and
 * dismiss to the UI thread with zero delay.
 */
package ir.dalrebex.user.views.alounakviews.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import ir.dalrebex.user.utils.Utils_;

import org.androidannotations.api.UiThreadExecutor;

public final class RateDalrebexDialog_
        extends RateDalrebexDialog {
    private Context context_;

    private RateDalrebexDialog_(Context context) {
        context_ = context;
        init_();
    }

    public static RateDalrebexDialog_ getInstance_(Context context) {
        return new RateDalrebexDialog_(context);
    }

    private void init_() {
        utils = Utils_.getInstance_(context_);
        context = context_;
        // activity is set only for an Activity context. Otherwise the field keeps its previous
        // value and a warning is logged.
        if (context_ instanceof Activity) {
            activity = ((Activity) context_);
        } else {
            Log.w("RateDalrebexDialog_", "Due to Context class " + context_.getClass().getSimpleName() + ", the @RootContext Activity won't be populated");
        }
    }

    /**
     * Reruns init_ against the new context; build must be called again to create a dialog from it.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void build() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                RateDalrebexDialog_.super.build();
            }
        }, 0L);
    }

    @Override
    void dismiss() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                RateDalrebexDialog_.super.dismiss();
            }
        }, 0L);
    }

}
