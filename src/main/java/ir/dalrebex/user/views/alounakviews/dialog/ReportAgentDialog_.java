/*
 * Subclass that supplies ReportAgentDialog's dependencies for a given Context and moves its
 * annotated methods onto the right thread. build and dismiss are posted to the UI thread, and
 * reportAgent runs on BackgroundExecutor. Each override copies its arguments into the task and
 * calls the superclass body there. Because the superclass already catches Exception in
 * reportAgent, only Throwables that are not Exceptions reach the default uncaught handler.
 */
package ir.dalrebex.user.views.alounakviews.dialog;

import android.content.Context;

import ir.dalrebex.user.network.AgentReportInterface_;
import ir.dalrebex.user.network.DalrebexErrorHandler_;
import ir.dalrebex.user.utils.TrackerHelper_;
import ir.dalrebex.user.utils.Utils_;

import java.util.UUID;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

public final class ReportAgentDialog_
    extends ReportAgentDialog
{

    private Context context_;

    private ReportAgentDialog_(Context context) {
        context_ = context;
        init_();
    }

    public static ReportAgentDialog_ getInstance_(Context context) {
        return new ReportAgentDialog_(context);
    }

    /**
     * Builds a new AgentReportInterface_ each time. After rebind, the error handler is missing
     * until build attaches it again, which build does before wiring submit.
     */
    private void init_() {
        utils = Utils_.getInstance_(context_);
        loginDialog = LoginDialog_.getInstance_(context_);
        dalrebexErrorHandler = DalrebexErrorHandler_.getInstance_(context_);
        trackerHelper = TrackerHelper_.getInstance_(context_);
        context = context_;
        // Created after context is assigned, but it takes context_ directly, so the order here
        // does not change which Context it gets.
        agentReportInterface = new AgentReportInterface_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void build(final UUID uuid, final String startPage) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ReportAgentDialog_.super.build(uuid, startPage);
            }
        }, 0L);
    }

    @Override
    void dismiss() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ReportAgentDialog_.super.dismiss();
            }
        }, 0L);
    }

    @Override
    void reportAgent(final UUID uuid) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    ReportAgentDialog_.super.reportAgent(uuid);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
