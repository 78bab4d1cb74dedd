/*
 * Subclass of VerificationCodeDialog, created through getInstance_, that injects the helpers, the
 * root context and the REST client. It then routes work onto the right threads: verifyUser and
 * resendVerificationCode run as BackgroundExecutor tasks, and dismiss is posted to the UI thread.
 * It has no views of its own, so onViewChanged only runs afterView to install the error handler.
 */
package ir.dalrebex.user.views.alounakviews.login;

import android.content.Context;
import android.util.Log;

import ir.dalrebex.user.activities.LoginActivity;
import ir.dalrebex.user.network.DalrebexErrorHandler_;
import ir.dalrebex.user.network.UserServiceInterface_;
import ir.dalrebex.user.utils.Utils_;
import ir.dalrebex.user.views.alounakviews.dialog.LoadingDialog_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VerificationCodeDialog_
        extends VerificationCodeDialog
        implements OnViewChangedListener {

    private Context context_;

    private VerificationCodeDialog_(Context context) {
        context_ = context;
        init_();
    }

    public static VerificationCodeDialog_ getInstance_(Context context) {
        return new VerificationCodeDialog_(context);
    }

    /**
     * The listener is registered before the REST client is created. afterView, which uses that
     * client, runs only on a later view notification, by which time the client is assigned.
     */
    private void init_() {
        utils = Utils_.getInstance_(context_);
        dalrebexErrorHandler = DalrebexErrorHandler_.getInstance_(context_);
        loadingDialog = LoadingDialog_.getInstance_(context_);
        context = context_;
        if (context_ instanceof LoginActivity) {
            loginActivity = ((LoginActivity) context_);
        } else {
            Log.w("VerificationCodeDialog_", "Due to Context class " + context_.getClass().getSimpleName() + ", the @RootContext LoginActivity won't be populated");
        }
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        userServiceInterface = new UserServiceInterface_(context_);
    }

    /**
     * Reinjects every helper and creates a new REST client for the given context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        afterView();
    }

    /**
     * Posts the base dismiss to the UI thread with no delay, because verifyUser calls it from a
     * worker thread.
     */
    @Override
    void dismiss() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                VerificationCodeDialog_.super.dismiss();
            }
        }, 0L);
    }

    @Override
    void verifyUser(final String verificationCode, final String phoneNumber, final String password) {
        // Each task uses an empty id, no delay and an empty serial. A Throwable from the base call
        // is sent to the default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    VerificationCodeDialog_.super.verifyUser(verificationCode, phoneNumber, password);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void resendVerificationCode(final String phoneNumber) {
        // Same pattern as verifyUser, so a resend never blocks the click handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    VerificationCodeDialog_.super.resendVerificationCode(phoneNumber);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
