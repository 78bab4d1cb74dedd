/*
 * FileListAdapter_ is a FileListAdapter obtained from getInstance_ with a Context. It sets the
 * injected fields and then runs afterInject. It overrides setHeartView, unHeartAdvert and
 * heartAdvert, so the base class's own calls to them are redirected. The two heart requests run on
 * BackgroundExecutor, and the icon update is posted to the UI thread.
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

/**
 * Generated subclass that wires the beans and context. afterInject runs last because it uses
 * advertServiceInterface and dalrebexErrorHandler.
 */
public final class FileListAdapter_
        extends FileListAdapter {

    /**
     * Kept so that rebind can run the same setup against a new context.
     */
    private Context context_;

    private FileListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Every call builds a new adapter, so no state is shared between instances.
     */
    public static FileListAdapter_ getInstance_(Context context) {
        return new FileListAdapter_(context);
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
        afterInject();
    }

    /**
     * Rebuilds every bean and the REST service from the new context and runs afterInject again,
     * which also rebuilds the image options and the error-handler link.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    void setHeartView(final FileListAdapter.FileListItemViewHolder itemViewHolder, final boolean heart) {
        // Posts the base method to the main thread with no delay, since it is reached from
        // background heart requests.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FileListAdapter_.super.setHeartView(itemViewHolder, heart);
            }
        }, 0L);
    }

    void unHeartAdvert(final FileListAdapter.FileListItemViewHolder itemViewHolder, final FileCompactListResponse item) {
        // The base method runs on the executor. Any throwable other than the
        // HttpClientErrorException it handles goes to the default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            public void execute() {
                try {
                    FileListAdapter_.super.unHeartAdvert(itemViewHolder, item);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    void heartAdvert(final FileListAdapter.FileListItemViewHolder itemViewHolder, final FileCompactListResponse item) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            public void execute() {
                try {
                    FileListAdapter_.super.heartAdvert(itemViewHolder, item);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
