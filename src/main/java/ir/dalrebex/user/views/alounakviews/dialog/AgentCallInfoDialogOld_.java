/*
 * Creates AgentCallInfoDialogOld instances from a Context, filling the tracker, utils and both
 * prompt dialogs from it, and posts dismiss to the main thread. getInstance_ returns a new object
 * on every call, and rebind swaps the Context and reassigns all of these fields.
 */
package ir.dalrebex.user.views.alounakviews.dialog;

import android.content.Context;

import ir.dalrebex.user.utils.TrackerHelper_;
import ir.dalrebex.user.utils.Utils_;

import org.androidannotations.api.UiThreadExecutor;

public final class AgentCallInfoDialogOld_ extends AgentCallInfoDialogOld {

    private Context context_;

    private AgentCallInfoDialogOld_(Context context) {
        context_ = context;
        init_();
    }

    public static AgentCallInfoDialogOld_ getInstance_(Context context) {
        return new AgentCallInfoDialogOld_(context);
    }

    private void init_() {
        trackerHelper = TrackerHelper_.getInstance_(context_);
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
        // Posts the superclass dismiss to the main thread with no delay.
        UiThreadExecutor.runTask("", new Runnable() {


                    @Override
                    public void run() {
                        AgentCallInfoDialogOld_.super.dismiss();
                    }
                }
                , 0);
    }

}
