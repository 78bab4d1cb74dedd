/*
 * Subclass that fills RatingUnsuccessfulDialog's injected fields from a Context and makes build
 * and dismiss post their bodies to the UI thread through UiThreadExecutor. getInstance_ creates a
 * new object on every call, so no dialog state is shared between callers.
 */
package ir.dalrebex.user.views.alounakviews.dialog;

import android.content.Context;

import ir.dalrebex.user.models.network.AgentListResponse;
import ir.dalrebex.user.utils.PegahImageLoader_;
import ir.dalrebex.user.utils.Utils_;

import org.androidannotations.api.UiThreadExecutor;

public final class RatingUnsuccessfulDialog_
    extends RatingUnsuccessfulDialog
{

    private Context context_;

    private RatingUnsuccessfulDialog_(Context context) {
        context_ = context;
        init_();
    }

    public static RatingUnsuccessfulDialog_ getInstance_(Context context) {
        return new RatingUnsuccessfulDialog_(context);
    }

    /**
     * Dependencies are fetched for context_ before the context field is set; rebind reruns this to
     * point all of them at another Context.
     */
    private void init_() {
        utils = Utils_.getInstance_(context_);
        imageLoader = PegahImageLoader_.getInstance_(context_);
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void build(final AgentListResponse agentListResponse) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                RatingUnsuccessfulDialog_.super.build(agentListResponse);
            }
        }, 0L);
    }

    @Override
    void dismiss() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                RatingUnsuccessfulDialog_.super.dismiss();
            }
        }, 0L);
    }

}
