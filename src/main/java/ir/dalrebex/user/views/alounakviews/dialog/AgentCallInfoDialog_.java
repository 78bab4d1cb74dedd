/*
 * Creates AgentCallInfoDialog instances from a Context: init_ assigns the tracker, image loader,
 * utils and both prompt dialogs, and getInstance_ returns a new object on every call. rebind
 * replaces the Context and reassigns each of these fields.
 */
package ir.dalrebex.user.views.alounakviews.dialog;

import android.content.Context;

import ir.dalrebex.user.utils.PegahImageLoader_;
import ir.dalrebex.user.utils.TrackerHelper_;
import ir.dalrebex.user.utils.Utils_;

import org.androidannotations.api.UiThreadExecutor;

public final class AgentCallInfoDialog_
        extends AgentCallInfoDialog {

    private Context context_;

    private AgentCallInfoDialog_(Context context) {
        context_ = context;
        init_();
    }

    public static AgentCallInfoDialog_ getInstance_(Context context) {
        return new AgentCallInfoDialog_(context);
    }

    private void init_() {
        trackerHelper = TrackerHelper_.getInstance_(context_);
        imageLoader = PegahImageLoader_.getInstance_(context_);
        utils = Utils_.getInstance_(context_);
        rateDalrebexDialog = RateDalrebexDialog_.getInstance_(context_);
        shareDalrebexDialog = ShareDalrebexDialog_.getInstance_(context_);
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    void dismiss() {
        // Queues the superclass dismiss on the main thread with no delay, so the request-row
        // handler's close is applied there.
        UiThreadExecutor.runTask("", new Runnable() {


                    @Override
                    public void run() {
                        AgentCallInfoDialog_.super.dismiss();
                    }
                }
                , 0);
    }

}
