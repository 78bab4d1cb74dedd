/*
 * Builds AllRegionFileListAdapter for a context. Each getInstance_ call creates a new adapter.
 * init_ fetches every helper bean, including the nested-list holder fileAdapter, through its
 * generated getInstance_, and it constructs a new REST client. It then calls afterInject to attach
 * the error handler.
 */
package ir.dalrebex.user.views.adapters;

import android.content.Context;

import ir.dalrebex.user.network.AdvertServiceInterface_;
import ir.dalrebex.user.network.DalrebexErrorHandler_;
import ir.dalrebex.user.utils.PegahImageLoader_;
import ir.dalrebex.user.utils.PriceUtils_;
import ir.dalrebex.user.utils.TrackerHelper_;
import ir.dalrebex.user.utils.Utils_;
import ir.dalrebex.user.views.alounakviews.dialog.LoginDialog_;

public final class AllRegionFileListAdapter_
        extends AllRegionFileListAdapter {

    private Context context_;

    private AllRegionFileListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static AllRegionFileListAdapter_ getInstance_(Context context) {
        return new AllRegionFileListAdapter_(context);
    }

    private void init_() {
        priceUtils = PriceUtils_.getInstance_(context_);
        imageLoader = PegahImageLoader_.getInstance_(context_);
        utils = Utils_.getInstance_(context_);
        loginDialog = LoginDialog_.getInstance_(context_);
        dalrebexErrorHandler = DalrebexErrorHandler_.getInstance_(context_);
        trackerHelper = TrackerHelper_.getInstance_(context_);
        fileAdapter = AllRegionHorizontalList_.getInstance_(context_);
        context = context_;
        // The REST client is constructed directly from the context instead of being fetched
        // through getInstance_.
        advertServiceInterface = new AdvertServiceInterface_(context_);
        // Must come after the client and the error handler are assigned, because afterInject hands
        // dalrebexErrorHandler to advertServiceInterface.
        afterInject();
    }

    /**
     * Runs init_ again for the new context. This fetches fileAdapter again through its
     * getInstance_, builds another REST client and re-attaches the error handler.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
