/*
 * Subclass of FileActivityHeader that fills its collaborators from a Context, binds the two arrow
 * image views to their click handlers once views exist, and moves some calls onto other threads.
 * getInstance_ runs init_, which assigns every injected field and only then calls afterView.
 * setHeartView is posted to the main thread, while heartAdvert and unHeartAdvert run the
 * superclass logic on a background executor.
 */
package ir.dalrebex.user.views.alounakviews;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import ir.dalrebex.user.R;
import ir.dalrebex.user.activities.FileActivity;
import ir.dalrebex.user.models.network.FileListResponse;
import ir.dalrebex.user.network.AdvertServiceInterface_;
import ir.dalrebex.user.network.DalrebexErrorHandler_;
import ir.dalrebex.user.utils.PriceUtils_;
import ir.dalrebex.user.utils.TrackerHelper_;
import ir.dalrebex.user.utils.Utils_;
import ir.dalrebex.user.views.alounakviews.dialog.LoginDialog_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FileActivityHeader_
        extends FileActivityHeader
        implements OnViewChangedListener {

    /**
     * Context from the last construction or rebind; init_ copies it into the inherited context
     * field.
     */
    private Context context_;

    private FileActivityHeader_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Returns a new instance on every call; nothing is cached between callers.
     */
    public static FileActivityHeader_ getInstance_(Context context) {
        return new FileActivityHeader_(context);
    }

    private void init_() {
        // Registers with the view-change notifier currently in place, so onViewChanged runs when
        // the host's views are bound.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        utils = Utils_.getInstance_(context_);
        dalrebexErrorHandler = DalrebexErrorHandler_.getInstance_(context_);
        loginDialog = LoginDialog_.getInstance_(context_);
        priceUtils = PriceUtils_.getInstance_(context_);
        trackerHelper = TrackerHelper_.getInstance_(context_);
        context = context_;
        // fileActivity is set only when the Context is a FileActivity; otherwise it keeps its
        // prior value and a warning is logged.
        if (context_ instanceof FileActivity) {
            fileActivity = ((FileActivity) context_);
        } else {
            Log.w("FileActivityHeader_", ("Due to Context class " + context_.getClass().getSimpleName()) + ", the @RootContext FileActivity won\'t be populated");
        }
        advertServiceInterface = new AdvertServiceInterface_(context_);
        afterView();
    }

    /**
     * Swaps in a new Context and repeats all of init_: registration, every dependency and
     * afterView run again.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup may return null if the layout lacks the id; each listener is attached only when
        // its view was found.
        ivLeftArrow = (ImageView) hasViews.internalFindViewById(R.id.imageLeftArrowFileActivity);
        ivRightArrow = (ImageView) hasViews.internalFindViewById(R.id.imageRightArrowFileActivity);
        if (ivLeftArrow != null) {
            ivLeftArrow.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FileActivityHeader_.this.imageLeftArrowFileActivity();
                }

            });
        }
        if (ivRightArrow != null) {
            ivRightArrow.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FileActivityHeader_.this.imageRightArrowFileActivity();
                }

            });
        }
    }

    @Override
    void setHeartView(final boolean success) {
        // Posts the superclass update to the main thread with no delay, so callers on other
        // threads still have the view change applied there.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FileActivityHeader_.super.setHeartView(success);
            }
        }
                , 0);
    }

    @Override
    void unHeartAdvert(final FileListResponse item) {
        // Runs the superclass request off the main thread; any Throwable goes to the default
        // uncaught-exception handler rather than being lost.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    FileActivityHeader_.super.unHeartAdvert(item);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void heartAdvert(final FileListResponse item) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    FileActivityHeader_.super.heartAdvert(item);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
