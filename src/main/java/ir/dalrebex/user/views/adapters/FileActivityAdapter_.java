/*
 * Builds FileActivityAdapter from a plain Context. It creates utilities, a facility adapter, a
 * region information view and four REST clients. It sets the context, and also the activity when
 * the context is a FragmentActivity, then runs afterInject. The view-updating methods
 * setSimilarFiles, setMapVisible, setRating and setMapConfig are overridden to run their parent
 * bodies on the main thread. The fetch methods getRegionInformation, getRegionInfo and
 * getAgentRate are overridden to run theirs on a background thread.
 */
package ir.dalrebex.user.views.adapters;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.RatingBar;

import ir.dalrebex.user.network.AdvertServiceInterface_;
import ir.dalrebex.user.network.AgentServiceInterface_;
import ir.dalrebex.user.network.DalrebexErrorHandler_;
import ir.dalrebex.user.network.RegionInformationServiceInterface_;
import ir.dalrebex.user.network.RegionServiceInterface_;
import ir.dalrebex.user.utils.PegahImageLoader_;
import ir.dalrebex.user.utils.PriceUtils_;
import ir.dalrebex.user.utils.TrackerHelper_;
import ir.dalrebex.user.utils.Utils_;
import ir.dalrebex.user.views.RegionInformationView_;
import ir.dalrebex.user.views.alounakviews.dialog.LoginDialog_;

import java.util.UUID;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

public final class FileActivityAdapter_
        extends FileActivityAdapter {

    /**
     * The context every collaborator was last created from. rebind replaces it.
     */
    private Context context_;

    /**
     * Private, so instances come only from getInstance_.
     */
    private FileActivityAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static FileActivityAdapter_ getInstance_(Context context) {
        return new FileActivityAdapter_(context);
    }

    /**
     * Assigns every dependency before afterInject runs at the end, so afterInject can use all of
     * them.
     */
    private void init_() {
        priceUtils = PriceUtils_.getInstance_(context_);
        utils = Utils_.getInstance_(context_);
        fileFacilityAdapter = FileFacilityAdapter_.getInstance_(context_);
        dalrebexErrorHandler = DalrebexErrorHandler_.getInstance_(context_);
        regionInformationView = RegionInformationView_.getInstance_(context_);
        imageLoader = PegahImageLoader_.getInstance_(context_);
        trackerHelper = TrackerHelper_.getInstance_(context_);
        loginDialog = LoginDialog_.getInstance_(context_);
        context = context_;
        // The activity is set only for a FragmentActivity. Any other context logs a warning and
        // leaves the field as it was, which after a rebind means the previous activity.
        if (context_ instanceof FragmentActivity) {
            activity = ((FragmentActivity) context_);
        } else {
            Log.w(getClass().getSimpleName(), "Due to Context class " + context_.getClass().getSimpleName() + ", the @RootContext FragmentActivity won't be populated");
        }
        // Each REST client is a new instance bound to the current context.
        regionServiceInterface = new RegionServiceInterface_(context_);
        agentServiceInterface = new AgentServiceInterface_(context_);
        regionInformationServiceInterface = new RegionInformationServiceInterface_(context_);
        advertServiceInterface = new AdvertServiceInterface_(context_);
        afterInject();
    }

    /**
     * Replaces the context, re-creates all collaborators and REST clients, and runs afterInject
     * again.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    void setSimilarFiles() {
        // Posts the parent body to the main thread with no delay, so this method can be called
        // from any thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FileActivityAdapter_.super.setSimilarFiles();
            }
        }, 0L);
    }

    @Override
    void setMapVisible() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FileActivityAdapter_.super.setMapVisible();
            }
        }, 0L);
    }

    @Override
    void setRating(final double rate, final RatingBar rbAgent) {
        // rate and rbAgent are final so the posted task can capture them. The parent applies the
        // rating on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FileActivityAdapter_.super.setRating(rate, rbAgent);
            }
        }, 0L);
    }

    @Override
    void setMapConfig() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FileActivityAdapter_.super.setMapConfig();
            }
        }, 0L);
    }

    @Override
    void getRegionInformation(final View view) {
        // Runs the parent fetch on a background thread. Any Throwable goes to the default
        // uncaught-exception handler instead of being lost inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    FileActivityAdapter_.super.getRegionInformation(view);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void getRegionInfo() {
        // Runs the parent fetch on a background thread and reports any Throwable the same way as
        // getRegionInformation.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    FileActivityAdapter_.super.getRegionInfo();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void getAgentRate(final UUID relatedAgentId, final RatingBar rbAgent) {
        // Runs the agent-rate fetch on a background thread, with the same error reporting; the
        // arguments are captured as finals.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    FileActivityAdapter_.super.getAgentRate(relatedAgentId, rbAgent);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
