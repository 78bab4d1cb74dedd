/*
 * Subclass that supplies RateAgentDialogNew's collaborators and moves its methods onto the right
 * threads. init_ fills every injected field from the stored context, including a new
 * AgentRateCommentInterface_ client. build, setRating and dismiss are reposted to the UI thread,
 * while rateAgent is queued on the background executor.
 */
package ir.dalrebex.user.views.alounakviews.dialog;

import android.content.Context;

import ir.dalrebex.user.models.network.AgentListResponse;
import ir.dalrebex.user.network.AgentRateCommentInterface_;
import ir.dalrebex.user.network.DalrebexErrorHandler_;
import ir.dalrebex.user.utils.Utils_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

public final class RateAgentDialogNew_
        extends RateAgentDialogNew {
    private Context context_;

    private RateAgentDialogNew_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call constructs a new instance, so the dialog, rows and callback are not kept from one
     * call to the next.
     */
    public static RateAgentDialogNew_ getInstance_(Context context) {
        return new RateAgentDialogNew_(context);
    }

    private void init_() {
        dalrebexErrorHandler = DalrebexErrorHandler_.getInstance_(context_);
        loadingDialog = LoadingDialog_.getInstance_(context_);
        ratingUnsuccessfulDialog = RatingUnsuccessfulDialog_.getInstance_(context_);
        utils = Utils_.getInstance_(context_);
        context = context_;
        agentRateCommentInterface = new AgentRateCommentInterface_(context_);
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
    public void build(final AgentListResponse agentListResponse, final RatingAgentInterface ratingAgentInterface) {
        // Posted with zero delay, so the super call runs on the UI thread even when invoked from
        // the background rateAgent.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                RateAgentDialogNew_.super.build(agentListResponse, ratingAgentInterface);
            }
        }, 0L);
    }

    @Override
    void setRating() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                RateAgentDialogNew_.super.setRating();
            }
        }, 0L);
    }

    @Override
    void dismiss() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                RateAgentDialogNew_.super.dismiss();
            }
        }, 0L);
    }

    @Override
    void rateAgent(final AgentListResponse agentListResponse) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    RateAgentDialogNew_.super.rateAgent(agentListResponse);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
