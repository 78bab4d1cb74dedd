/*
 * Subclass of SignUpView, created through getInstance_, that fills every injected field from the
 * given context and moves work onto the right threads. When views arrive, onViewChanged looks up
 * the form widgets, routes the sign-up button's clicks to buttonSignUpSignUp and then calls
 * afterView, so the widgets exist before visibility is applied. register runs as a
 * BackgroundExecutor task, while successfulRegister and setVerificationDialog are reposted to the
 * UI thread. This lets the base register call them from its background work.
 */
package ir.dalrebex.user.views.alounakviews.login;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import ir.dalrebex.user.R;
import ir.dalrebex.user.activities.LoginActivity;
import ir.dalrebex.user.models.network.UserCreationRequest;
import ir.dalrebex.user.network.DalrebexErrorHandler_;
import ir.dalrebex.user.network.UserServiceInterface_;
import ir.dalrebex.user.utils.TrackerHelper_;
import ir.dalrebex.user.utils.Utils_;
import ir.dalrebex.user.views.alounakviews.dialog.LoadingDialog_;
import ir.dalrebex.user.views.alounakviews.dialog.NetworkErrorDialog_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SignUpView_
        extends SignUpView
        implements OnViewChangedListener
{

    private Context context_;

    /**
     * Private, so instances come only from getInstance_.
     */
    private SignUpView_(Context context) {
        context_ = context;
        init_();
    }

    public static SignUpView_ getInstance_(Context context) {
        return new SignUpView_(context);
    }

    /**
     * Registers this object for the next view-changed notification, then assigns each helper from
     * its own getInstance_ bound to context_.
     */
    private void init_() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        utils = Utils_.getInstance_(context_);
        verificationCodeDialog = VerificationCodeDialog_.getInstance_(context_);
        dalrebexErrorHandler = DalrebexErrorHandler_.getInstance_(context_);
        loadingDialog = LoadingDialog_.getInstance_(context_);
        networkErrorDialog = NetworkErrorDialog_.getInstance_(context_);
        trackerHelper = TrackerHelper_.getInstance_(context_);
        context = context_;
        if (context_ instanceof LoginActivity) {
            loginActivity = ((LoginActivity) context_);
        } else {
            // loginActivity keeps its previous value, which is null on the first init; the rest of
            // the class does not read it.
            Log.w("SignUpView_", "Due to Context class " + context_.getClass().getSimpleName() + ", the @RootContext LoginActivity won't be populated");
        }
        userServiceInterface = new UserServiceInterface_(context_);
    }

    /**
     * Reinjects every helper and the REST client against the new context. View fields keep their
     * old widgets until the next onViewChanged.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        bSignUp = ((Button) hasViews.internalFindViewById(R.id.buttonSignUpSignUp));
        etUsername = ((EditText) hasViews.internalFindViewById(R.id.editUsernameSignUp));
        etPhoneNumber = ((EditText) hasViews.internalFindViewById(R.id.editPhoneNumberSignUp));
        etPassword = ((EditText) hasViews.internalFindViewById(R.id.editPasswordSignUp));
        etRepeatPassword = ((EditText) hasViews.internalFindViewById(R.id.editRepeatPasswordSignUp));
        // Looked up as a plain View because it is only shown or hidden.
        vSignUp = hasViews.internalFindViewById(R.id.viewSignUpLogin);
        // If the layout lacks the button, no click listener is attached.
        if (bSignUp != null) {
            bSignUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SignUpView_.this.buttonSignUpSignUp();
                }
            });
        }
        // Called last so setVisibility finds vSignUp already assigned.
        afterView();
    }

    @Override
    void successfulRegister() {
        // Hands the call to the UI thread executor with no delay, so the toast and tracking run
        // there even when register calls this from its worker thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SignUpView_.super.successfulRegister();
            }
        }, 0L);
    }

    @Override
    void setVerificationDialog(final String phoneNumber, final String password) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SignUpView_.super.setVerificationDialog(phoneNumber, password);
            }
        }, 0L);
    }

    @Override
    void register(final UserCreationRequest userCreationRequest) {
        // A Throwable from the base register is passed to the default uncaught exception handler
        // instead of being lost inside the executor task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    SignUpView_.super.register(userCreationRequest);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
