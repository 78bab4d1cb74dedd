/*
 * Subclass that supplies DalrebexDrawer's dependencies from a single context and moves its
 * annotated methods onto the right threads. init_ creates the helper beans, sets both root-context
 * fields and builds the four REST clients. Only then does it call afterInject, which needs those
 * clients. updateDrawer, setBadges and successfulLogout are posted to the main thread, while
 * getBadges and logout run on the background executor.
 */
package ir.dalrebex.user.views;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import ir.dalrebex.user.network.AdvertServiceInterface_;
import ir.dalrebex.user.network.AgentServiceInterface_;
import ir.dalrebex.user.network.DalrebexErrorHandler_;
import ir.dalrebex.user.network.AuthenticationServiceInterface_;
import ir.dalrebex.user.network.RequestServiceInterface_;
import ir.dalrebex.user.utils.TrackerHelper_;
import ir.dalrebex.user.utils.Utils_;
import ir.dalrebex.user.views.alounakviews.dialog.EditProfileDialog_;
import ir.dalrebex.user.views.alounakviews.dialog.LoadingDialog_;
import ir.dalrebex.user.views.alounakviews.dialog.LoginDialog_;
import ir.dalrebex.user.views.alounakviews.dialog.NetworkErrorDialog_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

public final class DalrebexDrawer_
    extends DalrebexDrawer
{

    private Context context_;

    private DalrebexDrawer_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call returns a new instance with its own beans and clients.
     */
    public static DalrebexDrawer_ getInstance_(Context context) {
        return new DalrebexDrawer_(context);
    }

    private void init_() {
        dalrebexErrorHandler = DalrebexErrorHandler_.getInstance_(context_);
        utils = Utils_.getInstance_(context_);
        loadingDialog = LoadingDialog_.getInstance_(context_);
        editProfileDialog = EditProfileDialog_.getInstance_(context_);
        networkErrorDialog = NetworkErrorDialog_.getInstance_(context_);
        trackerHelper = TrackerHelper_.getInstance_(context_);
        loginDialog = LoginDialog_.getInstance_(context_);
        context = context_;
        // If the context is not an Activity, activity stays unset and only a warning is logged.
        // setDrawer and the click handlers use activity, so they need an Activity context.
        if (context_ instanceof Activity) {
            activity = ((Activity) context_);
        } else {
            Log.w("DalrebexDrawer_", ("Due to Context class "+ context_ .getClass().getSimpleName())+", the @RootContext Activity won't be populated");
        }
        authenticationServiceInterface = new AuthenticationServiceInterface_(context_);
        requestServiceInterface = new RequestServiceInterface_(context_);
        advertServiceInterface = new AdvertServiceInterface_(context_);
        agentServiceInterface = new AgentServiceInterface_(context_);
        // Must come last, because it sets the error handler on the clients created just above.
        afterInject();
    }

    /**
     * Recreates every bean and client for the new context; the drawer, its items and the badge
     * style are kept.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public void updateDrawer() {
        // The call is posted to the main thread with no delay, so the super method runs later
        // rather than before this returns.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                DalrebexDrawer_. super.updateDrawer();
            }
        }, 0);
    }

    void setBadges(final int heart, final int request, final int agentHeart) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                DalrebexDrawer_. super.setBadges(heart, request, agentHeart);
            }
        }, 0);
    }

    void successfulLogout() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                DalrebexDrawer_. super.successfulLogout();
            }
        }, 0);
    }

    void getBadges() {
        // Runs the super method on a background thread. Any Throwable is passed to the default
        // uncaught exception handler instead of being lost inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    DalrebexDrawer_.super.getBadges();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        } );
    }

    void logout() {
        // The network dialog's tryAgain re-enters here, so each retry becomes a new background
        // task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    DalrebexDrawer_.super.logout();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        } );
    }

}
