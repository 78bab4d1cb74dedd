/*
 * Builds the adapter from a plain Context: getInstance_ calls the constructor, and init_ creates
 * each collaborator from that context, sets the root context and REST client, and then runs
 * afterInject. Overrides make heartAdvert and unHeartAdvert run the parent body on
 * BackgroundExecutor, and make setHeartView run on UiThreadExecutor. This keeps the network calls
 * off the main thread and the icon change on it.
 */
package ir.dalrebex.user.views.adapters;

import android.content.Context;

import ir.dalrebex.user.models.network.FileCompactListResponse;
import ir.dalrebex.user.network.AdvertServiceInterface_;
import ir.dalrebex.user.network.DalrebexErrorHandler_;
import ir.dalrebex.user.utils.PegahImageLoader_;
import ir.dalrebex.user.utils.PriceUtils_;
import ir.dalrebex.user.utils.TrackerHelper_;
import ir.dalrebex.user.utils.Utils_;
import ir.dalrebex.user.views.alounakviews.dialog.LoginDialog_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

public final class AllRegionVerticalListAdapter_
        extends AllRegionVerticalListAdapter {

    /**
     * The context every collaborator was last created from. rebind replaces it.
     */
    private Context context_;

    /**
     * Private, so instances come only from getInstance_.
     */
    private AllRegionVerticalListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static AllRegionVerticalListAdapter_ getInstance_(Context context) {
        return new AllRegionVerticalListAdapter_(context);
    }

    private void init_() {
        priceUtils = PriceUtils_.getInstance_(context_);
        imageLoader = PegahImageLoader_.getInstance_(context_);
        utils = Utils_.getInstance_(context_);
        loginDialog = LoginDialog_.getInstance_(context_);
        dalrebexErrorHandler = DalrebexErrorHandler_.getInstance_(context_);
        trackerHelper = TrackerHelper_.getInstance_(context_);
        context = context_;
        advertServiceInterface = new AdvertServiceInterface_(context_);
        // Called last because it needs advertServiceInterface and dalrebexErrorHandler to be set.
        afterInject();
    }

    /**
     * Re-creates every collaborator and the REST client from the new context, then runs
     * afterInject again against them.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    void setHeartView(final FileListItemViewHolder itemViewHolder, final boolean success) {
        // Posts the parent body to the main thread with no delay, so callers on the background
        // thread can redraw the icon.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                AllRegionVerticalListAdapter_.super.setHeartView(itemViewHolder, success);
            }
        }, 0L);
    }

    @Override
    void unHeartAdvert(final FileListItemViewHolder itemViewHolder, final FileCompactListResponse item) {
        // Runs the parent request body on a background thread. Any Throwable goes to the default
        // uncaught-exception handler instead of being lost inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    AllRegionVerticalListAdapter_.super.unHeartAdvert(itemViewHolder, item);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void heartAdvert(final FileListItemViewHolder itemViewHolder, final FileCompactListResponse item) {
        // Dispatches the same way as unHeartAdvert, for the heart request.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    AllRegionVerticalListAdapter_.super.heartAdvert(itemViewHolder, item);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
