/*
 * Builds AllAgentHorizontalListAdapter for a given context. Each getInstance_ call creates a new
 * adapter, and init_ fills its injected helpers and context field from the stored context.
 */
package ir.dalrebex.user.views.adapters;

import android.content.Context;

import ir.dalrebex.user.utils.PegahImageLoader_;
import ir.dalrebex.user.utils.TrackerHelper_;
import ir.dalrebex.user.utils.Utils_;
import ir.dalrebex.user.views.alounakviews.dialog.AgentCallInfoDialog_;

public final class AllAgentHorizontalListAdapter_ extends AllAgentHorizontalListAdapter {
    private Context context_;

    private AllAgentHorizontalListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static AllAgentHorizontalListAdapter_ getInstance_(Context context) {
        return new AllAgentHorizontalListAdapter_(context);
    }

    /**
     * Each helper is fetched through its own generated getInstance_ using the same context. The
     * plain context field is set last.
     */
    private void init_() {
        imageLoader = PegahImageLoader_.getInstance_(context_);
        utils = Utils_.getInstance_(context_);
        trackerHelper = TrackerHelper_.getInstance_(context_);
        agentCallInfoDialog = AgentCallInfoDialog_.getInstance_(context_);
        context = context_;
    }

    /**
     * Points the adapter at another context and runs init_ again, so every helper and the context
     * field are replaced.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
