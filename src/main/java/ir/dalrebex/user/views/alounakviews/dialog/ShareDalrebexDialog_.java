/*
 * Subclass of ShareDalrebexDialog made for one context. Init_ supplies utils, the tracker, the
 * rate dialog and both root-context fields. Build and dismiss are posted to the UI thread before
 * the parent's code runs.
 */
package ir.dalrebex.user.views.alounakviews.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import ir.dalrebex.user.utils.TrackerHelper_;
import ir.dalrebex.user.utils.Utils_;

import org.androidannotations.api.UiThreadExecutor;

public final class ShareDalrebexDialog_
        extends ir.dalrebex.user.views.alounakviews.dialog.ShareDalrebexDialog {

    private Context context_;

    private ShareDalrebexDialog_(Context context) {
        context_ = context;
        init_();
    }

    public static ShareDalrebexDialog_ getInstance_(Context context) {
        return new ShareDalrebexDialog_(context);
    }

    private void init_() {
        utils = Utils_.getInstance_(context_);
        trackerHelper = TrackerHelper_.getInstance_(context_);
        rateDalrebexDialog = RateDalrebexDialog_.getInstance_(context_);
        context = context_;
        // activity is set only for an Activity context. With any other context, a warning is
        // logged and the field keeps its earlier value.
        if (context_ instanceof Activity) {
            activity = ((Activity) context_);
        } else {
            Log.w("ShareDalrebexDialog_", "Due to Context class " + context_.getClass().getSimpleName() + ", the @RootContext Activity won't be populated");
        }
    }

    /**
     * Rerunning init_ with a non-Activity context keeps the previous activity, because the else
     * branch does not clear it.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void build() {
        // Queues the parent's build on the UI thread with no delay, so it can be called from any
        // thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ShareDalrebexDialog_.super.build();
            }
        }, 0L);
    }

    @Override
    void dismiss() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ShareDalrebexDialog_.super.dismiss();
            }
        }, 0L);
    }

}
