/*
 * Subclass of RequestSuccessfulDialog that wires its helpers and REST client from one context and
 * moves each annotated method to its thread. Build, setRating, dismiss and setLoadingVisibility
 * are posted to the UI thread, while getRateAgentByUser and rateAgent run on BackgroundExecutor.
 * The parent's flow of fetch, fill and rate depends on this split, so it works as written only
 * through instances from getInstance_.
 */
package ir.dalrebex.user.views.alounakviews.dialog;

import android.content.Context;

import ir.dalrebex.user.models.network.AgentListResponse;
import ir.dalrebex.user.network.AgentServiceInterface_;
import ir.dalrebex.user.network.DalrebexErrorHandler_;
import ir.dalrebex.user.utils.PegahImageLoader_;
import ir.dalrebex.user.utils.Utils_;

import java.util.UUID;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

public final class RequestSuccessfulDialog_
        extends ir.dalrebex.user.views.alounakviews.dialog.RequestSuccessfulDialog {

    private Context context_;

    private RequestSuccessfulDialog_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call makes a new instance with its own REST client and its own isRateFromServer flag.
     */
    public static RequestSuccessfulDialog_ getInstance_(Context context) {
        return new RequestSuccessfulDialog_(context);
    }

    /**
     * Creates a new REST client on each init and takes the other helpers from their own
     * getInstance_ factories for context_.
     */
    private void init_() {
        dalrebexErrorHandler = DalrebexErrorHandler_.getInstance_(context_);
        imageLoader = PegahImageLoader_.getInstance_(context_);
        utils = Utils_.getInstance_(context_);
        rateDalrebexDialog = RateDalrebexDialog_.getInstance_(context_);
        shareDalrebexDialog = ShareDalrebexDialog_.getInstance_(context_);
        context = context_;
        agentServiceInterface = new AgentServiceInterface_(context_);
    }

    /**
     * Reruns init_, replacing every helper and the REST client with ones for the new context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void build(final AgentListResponse agentListResponse) {
        // Queues the parent's build on the UI thread, so the views are created there whatever
        // thread calls it.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                RequestSuccessfulDialog_.super.build(agentListResponse);
            }
        }, 0L);
    }

    @Override
    void setRating(final double rating) {
        // setRating is called from the background fetch, so posting it lets it touch rbAgent on
        // the UI thread, as Android views require.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                RequestSuccessfulDialog_.super.setRating(rating);
            }
        }, 0L);
    }

    @Override
    void dismiss() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                RequestSuccessfulDialog_.super.dismiss();
            }
        }, 0L);
    }

    @Override
    void setLoadingVisibility(final int vis) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                RequestSuccessfulDialog_.super.setLoadingVisibility(vis);
            }
        }, 0L);
    }

    @Override
    void getRateAgentByUser(final UUID relatedAgentId) {
        // Hands the parent's fetch to BackgroundExecutor and returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    RequestSuccessfulDialog_.super.getRateAgentByUser(relatedAgentId);
                } catch (Throwable e) {
                    // Anything the parent throws, including exceptions it does not catch itself,
                    // is passed to the default uncaught exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void rateAgent(final UUID relatedAgentId, final float rating, final AgentListResponse agentListResponse) {
        // Same hand-off for rateAgent, so each change to the rating starts its own background
        // send.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    RequestSuccessfulDialog_.super.rateAgent(relatedAgentId, rating, agentListResponse);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
