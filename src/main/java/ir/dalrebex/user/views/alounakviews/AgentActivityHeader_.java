/*
 * Supplies the dependencies of AgentActivityHeader and moves postShare off the calling thread.
 * getInstance_ builds a new object on every call. init_ fills every injected field from the given
 * context and then calls afterInject, so both REST clients have their error handler before first
 * use. rebind repeats that whole wiring for a new context.
 */
package ir.dalrebex.user.views.alounakviews;

import android.content.Context;

import ir.dalrebex.user.models.network.AgentListResponse;
import ir.dalrebex.user.network.AgentServiceInterface_;
import ir.dalrebex.user.network.AgentShareInterface_;
import ir.dalrebex.user.network.DalrebexErrorHandler_;
import ir.dalrebex.user.utils.PegahImageLoader_;
import ir.dalrebex.user.utils.TrackerHelper_;
import ir.dalrebex.user.utils.Utils_;
import ir.dalrebex.user.views.alounakviews.dialog.LoginDialog_;
import ir.dalrebex.user.views.alounakviews.dialog.RateAgentDialog_;
import ir.dalrebex.user.views.alounakviews.dialog.RatingUnsuccessfulDialog_;
import ir.dalrebex.user.views.alounakviews.dialog.ReportAgentDialog_;

import org.androidannotations.api.BackgroundExecutor;

public final class AgentActivityHeader_
    extends AgentActivityHeader
{

    /**
     * Kept so that init_ can build every dependency from the same context.
     */
    private Context context_;

    private AgentActivityHeader_(Context context) {
        context_ = context;
        init_();
    }

    public static AgentActivityHeader_ getInstance_(Context context) {
        return new AgentActivityHeader_(context);
    }

    /**
     * All helpers and both REST clients are assigned before afterInject, which dereferences the
     * two clients.
     */
    private void init_() {
        utils = Utils_.getInstance_(context_);
        imageLoader = PegahImageLoader_.getInstance_(context_);
        loginDialog = LoginDialog_.getInstance_(context_);
        ratingUnsuccessfulDialog = RatingUnsuccessfulDialog_.getInstance_(context_);
        dalrebexErrorHandler = DalrebexErrorHandler_.getInstance_(context_);
        rateAgentDialog = RateAgentDialog_.getInstance_(context_);
        trackerHelper = TrackerHelper_.getInstance_(context_);
        reportAgentDialog = ReportAgentDialog_.getInstance_(context_);
        context = context_;
        agentServiceInterface = new AgentServiceInterface_(context_);
        agentShareInterface = new AgentShareInterface_(context_);
        afterInject();
    }

    /**
     * Replaces every dependency with instances built from the new context. The header view and the
     * cached widgets are left unchanged.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    void postShare(final AgentListResponse agentListResponse) {
        // The task is queued with zero delay, so postShare returns to the share click handler
        // immediately.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    AgentActivityHeader_.super.postShare(agentListResponse);
                } catch (final Throwable e) {
                    // The parent method already catches Exception, so only throwables that are not
                    // Exceptions reach the thread's default uncaught handler here.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
