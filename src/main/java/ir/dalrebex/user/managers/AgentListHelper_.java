/*
 * Subclass that sets up the helper from a Context, creating the adapter and filling the context
 * field. It runs setAgentList on the main thread and asyncGetAgentList on a background executor,
 * so callers get the right thread just by calling these methods.
 */
package ir.dalrebex.user.managers;

import android.content.Context;

import ir.dalrebex.user.models.network.AgentListResponse;
import ir.dalrebex.user.views.adapters.AllAgentHorizontalListAdapter_;

import java.util.List;
import java.util.UUID;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

public final class AgentListHelper_
    extends AgentListHelper
{

    private Context context_;

    private AgentListHelper_(Context context) {
        context_ = context;
        init_();
    }

    public static AgentListHelper_ getInstance_(Context context) {
        return new AgentListHelper_(context);
    }

    /**
     * rebind runs this again and reassigns the adapter field, but only setInitialInfo attaches an
     * adapter to the list.
     */
    private void init_() {
        agentListAdapter = AllAgentHorizontalListAdapter_.getInstance_(context_);
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void setAgentList(final List<AgentListResponse> agentListResponseList) {
        // With zero delay the task is queued on the main thread at once, and the base method runs
        // there with the same list.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                AgentListHelper_.super.setAgentList(agentListResponseList);
            }

        }
        , 0L);
    }

    @Override
    public void asyncGetAgentList(final int _page, final int pageSize, final List<UUID> _regionIds) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    AgentListHelper_.super.asyncGetAgentList(_page, pageSize, _regionIds);
                } catch (Throwable e) {
                    // Any exception from the fetch or the callback goes to the default uncaught
                    // handler, so it does not end silently on the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
