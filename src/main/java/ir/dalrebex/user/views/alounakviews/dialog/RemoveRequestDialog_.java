/*
 * Subclass that fills RemoveRequestDialog's dependencies from a Context and sends each annotated
 * method to its thread. build, setRating, dismiss and setLoadingVisibility are posted to the UI
 * thread through UiThreadExecutor, while getRateAgentByUser and rateAgent run on
 * BackgroundExecutor. Each override captures its arguments in final parameters and calls the
 * superclass body inside the task, so the caller does not wait for the work. getInstance_ returns
 * a fresh instance on every call.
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

public final class RemoveRequestDialog_
    extends RemoveRequestDialog
{

    private Context context_;

    private RemoveRequestDialog_(Context context) {
        context_ = context;
        init_();
    }

    public static RemoveRequestDialog_ getInstance_(Context context) {
        return new RemoveRequestDialog_(context);
    }

    /**
     * Creates a new AgentServiceInterface_ on every call, so after rebind the REST client has no
     * error handler until build attaches it again.
     */
    private void init_() {
        dalrebexErrorHandler = DalrebexErrorHandler_.getInstance_(context_);
        utils = Utils_.getInstance_(context_);
        imageLoader = PegahImageLoader_.getInstance_(context_);
        context = context_;
        agentServiceInterface = new AgentServiceInterface_(context_);
    }

    /**
     * Points all dependencies at another Context. The dialog, views and rating flag from an
     * earlier build are left as they are.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void build(final RemoveRequestInterface removeRequestInterface, final AgentListResponse agentListResponse) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                RemoveRequestDialog_.super.build(removeRequestInterface, agentListResponse);
            }
        }, 0L);
    }

    @Override
    void setRating(final double rate) {
        // setRating is reached from the background fetch and touches the rating bar, so it is
        // posted to the UI thread here.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                RemoveRequestDialog_.super.setRating(rate);
            }
        }, 0L);
    }

    @Override
    void dismiss() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                RemoveRequestDialog_.super.dismiss();
            }
        }, 0L);
    }

    @Override
    void setLoadingVisibility(final int visibility) {
        // Called from both background methods and from setRating, so every visibility change is
        // funnelled onto the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                RemoveRequestDialog_.super.setLoadingVisibility(visibility);
            }
        }, 0L);
    }

    @Override
    void getRateAgentByUser(final UUID agentUuid) {
        // The rating fetch runs off the UI thread, so the network call does not block build.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    RemoveRequestDialog_.super.getRateAgentByUser(agentUuid);
                } catch (Throwable e) {
                    // A Throwable the superclass lets escape, such as a non-HTTP failure, goes to
                    // the default uncaught exception handler instead of ending silently inside the
                    // executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void rateAgent(final UUID agentUuid, final float rate, final AgentListResponse agentListResponse) {
        // Each rating change submits its own task, so quick successive changes each send a
        // request.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    RemoveRequestDialog_.super.rateAgent(agentUuid, rate, agentListResponse);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
