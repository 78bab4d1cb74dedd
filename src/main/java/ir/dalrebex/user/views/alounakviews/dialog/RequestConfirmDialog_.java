/*
 * Subclass of RequestConfirmDialog made for one context. Its constructor fills the injected
 * helpers (utils, image loader, rate dialog) and the context from that context. Build and dismiss
 * are handed to the UI thread before the parent's code runs.
 */
package ir.dalrebex.user.views.alounakviews.dialog;

import android.content.Context;

import ir.dalrebex.user.models.network.AgentListResponse;
import ir.dalrebex.user.utils.PegahImageLoader_;
import ir.dalrebex.user.utils.Utils_;

import org.androidannotations.api.UiThreadExecutor;

public final class RequestConfirmDialog_
        extends ir.dalrebex.user.views.alounakviews.dialog.RequestConfirmDialog {

    private Context context_;

    private RequestConfirmDialog_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call makes a new instance, so every caller gets its own helpers and context.
     */
    public static RequestConfirmDialog_ getInstance_(Context context) {
        return new RequestConfirmDialog_(context);
    }

    private void init_() {
        utils = Utils_.getInstance_(context_);
        imageLoader = PegahImageLoader_.getInstance_(context_);
        rateDalrebexDialog = RateDalrebexDialog_.getInstance_(context_);
        context = context_;
    }

    /**
     * Replaces the stored context and reruns init_, so every helper is fetched again for the new
     * context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void build(final AgentListResponse agentListResponse, final RequestConfirmInterface requestConfirmInterface) {
        // Queues the parent's build on the UI thread with no delay, so it can be called from any
        // thread and returns before the dialog is built.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                RequestConfirmDialog_.super.build(agentListResponse, requestConfirmInterface);
            }
        }, 0L);
    }

    @Override
    void dismiss() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                RequestConfirmDialog_.super.dismiss();
            }
        }, 0L);
    }

}
