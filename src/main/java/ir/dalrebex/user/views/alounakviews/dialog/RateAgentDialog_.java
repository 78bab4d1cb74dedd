/*
 * Subclass that supplies RateAgentDialog's collaborators and moves its methods onto the right
 * threads. init_ fills every injected field from the stored context, including the image loader
 * used for the agent photo and a new AgentServiceInterface_ client. build, setRating and dismiss
 * are reposted to the UI thread, while rateAgent is queued on the background executor.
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

public final class RateAgentDialog_
        extends RateAgentDialog {

    private Context context_;
    private RateAgentDialog_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call constructs a new instance, so the dialog, rating bar and callback are not kept
     * from one call to the next.
     */
    public static RateAgentDialog_ getInstance_(Context context) {
        return new RateAgentDialog_(context);
    }

    private void init_() {
        dalrebexErrorHandler = DalrebexErrorHandler_.getInstance_(context_);
        imageLoader = PegahImageLoader_.getInstance_(context_);
        loadingDialog = LoadingDialog_.getInstance_(context_);
        ratingUnsuccessfulDialog = RatingUnsuccessfulDialog_.getInstance_(context_);
        utils = Utils_.getInstance_(context_);
        context = context_;
        agentServiceInterface = new AgentServiceInterface_(context_);
    }

    /**
     * Swaps the context and reruns init_, which replaces the REST client. build sets the error
     * handler again on every call, so calling build after rebind still attaches it to the new
     * client.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void build(final RatingAgentInterface ratingAgentInterface, final AgentListResponse agentListResponse)
    {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                RateAgentDialog_.super.build(ratingAgentInterface, agentListResponse);
            }
        }, 0L);
    }

    @Override
    void setRating(final double rate) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                RateAgentDialog_.super.setRating(rate);
            }
        }, 0L);
    }

    @Override
    void dismiss() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                RateAgentDialog_.super.dismiss();
            }
        }, 0L);
    }

    @Override
    void rateAgent(final UUID relatedAgentId, final float rate, final AgentListResponse agentListResponse
    ) {
        // Queued with zero delay. The super call does its blocking request on the executor thread,
        // not the caller's.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    RateAgentDialog_.super.rateAgent(relatedAgentId, rate, agentListResponse);
                } catch (Throwable e) {
                    // Any throwable from the body is forwarded, with the current thread, to the
                    // default uncaught-exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                            e);
                }
            }
        });
    }

}
