/*
 * Subclass of SearchResultAdapter that fills its injected fields: getInstance_ builds a new one
 * per call, and init_ assigns every dependency from the given Context.
 */
package ir.dalrebex.user.views.adapters;

import android.content.Context;

import ir.dalrebex.user.network.AdvertServiceInterface_;
import ir.dalrebex.user.utils.PegahImageLoader_;
import ir.dalrebex.user.utils.PriceUtils_;
import ir.dalrebex.user.utils.TrackerHelper_;
import ir.dalrebex.user.utils.Utils_;
import ir.dalrebex.user.views.alounakviews.dialog.AgentCallInfoDialog_;
import ir.dalrebex.user.views.alounakviews.dialog.LoginDialog_;

public final class SearchResultAdapter_
        extends SearchResultAdapter {

    private Context context_;

    private SearchResultAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static SearchResultAdapter_ getInstance_(Context context) {
        return new SearchResultAdapter_(context);
    }

    private void init_() {
        imageLoader = PegahImageLoader_.getInstance_(context_);
        utils = Utils_.getInstance_(context_);
        trackerHelper = TrackerHelper_.getInstance_(context_);
        agentCallInfoDialog = AgentCallInfoDialog_.getInstance_(context_);
        priceUtils = PriceUtils_.getInstance_(context_);
        loginDialog = LoginDialog_.getInstance_(context_);
        // The base class's context is set to the same Context the dependencies were built with.
        context = context_;
        // A new REST client is made on every init_.
        advertServiceInterface = new AdvertServiceInterface_(context_);
    }

    /**
     * Replaces the Context and reruns init_, rebuilding all dependencies for it.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
