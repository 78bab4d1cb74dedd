/*
 * Subclass of AllRegionHorizontalList that creates instances for a Context, fills every injected
 * field and moves the annotated methods onto their threads. getInstance_ and rebind both go
 * through init_, which assigns each bean and the rest client and then calls afterInject.
 * setHeartView is posted to the UI thread with no delay, while heartAdvert and unHeartAdvert run
 * their parent versions through BackgroundExecutor.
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

public final class AllRegionHorizontalList_
        extends AllRegionHorizontalList {

    /**
     * Context used for every bean lookup in init_; replaced by rebind.
     */
    private Context context_;

    private AllRegionHorizontalList_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call builds a new instance; nothing is shared or cached between calls.
     */
    public static AllRegionHorizontalList_ getInstance_(Context context) {
        return new AllRegionHorizontalList_(context);
    }

    /**
     * All fields are assigned before afterInject, because afterInject uses advertServiceInterface
     * and dalrebexErrorHandler.
     */
    private void init_() {
        priceUtils = PriceUtils_.getInstance_(context_);
        imageLoader = PegahImageLoader_.getInstance_(context_);
        utils = Utils_.getInstance_(context_);
        loginDialog = LoginDialog_.getInstance_(context_);
        dalrebexErrorHandler = DalrebexErrorHandler_.getInstance_(context_);
        trackerHelper = TrackerHelper_.getInstance_(context_);
        context = context_;
        advertServiceInterface = new AdvertServiceInterface_(context_);
        afterInject();
    }

    /**
     * Swaps the context and reruns init_, so every bean, the rest client and the image options are
     * set up again for the new context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    void setHeartView(final AllRegionHorizontalList.AllRegionHorizontalListAdapter.FileListItemViewHolder itemViewHolder, final boolean success) {
        // Queued on the UI thread with zero delay, so the icon change happens after the calling
        // background task hands it over.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                AllRegionHorizontalList_.super.setHeartView(itemViewHolder, success);
            }
        }, 0L);
    }

    @Override
    void unHeartAdvert(final AllRegionHorizontalList.AllRegionHorizontalListAdapter.FileListItemViewHolder itemViewHolder, final FileCompactListResponse item) {
        // The parent's network call runs off the UI thread; the caller returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    AllRegionHorizontalList_.super.unHeartAdvert(itemViewHolder, item);
                } catch (Throwable e) {
                    // Any throwable escaping the parent method is forwarded to the default
                    // uncaught exception handler rather than being lost on the executor thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void heartAdvert(final AllRegionHorizontalList.AllRegionHorizontalListAdapter.FileListItemViewHolder itemViewHolder, final FileCompactListResponse item) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    AllRegionHorizontalList_.super.heartAdvert(itemViewHolder, item);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
