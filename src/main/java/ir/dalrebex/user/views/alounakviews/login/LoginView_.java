/*
 * Subclass of LoginView that supplies its beans, binds its views and runs its annotated methods on
 * the right threads. getInstance_ makes a new instance. init_ registers it for view-change
 * notices, then fills the dialogs, utils, tracker, error handler and both rest services from the
 * context. When the host's views are ready, onViewChanged looks up the five views and adds click
 * listeners to the two buttons if they exist. Only after that does it call afterView, so
 * visibility and error handlers are set after binding. login and resetPassword are queued on
 * BackgroundExecutor, while successfulLogin and the two dialog openers are posted to the UI
 * thread.
 */
package ir.dalrebex.user.views.alounakviews.login;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import ir.dalrebex.user.R;
import ir.dalrebex.user.activities.LoginActivity;
import ir.dalrebex.user.network.DalrebexErrorHandler_;
import ir.dalrebex.user.network.AuthenticationServiceInterface_;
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

public final class LoginView_ extends LoginView
    implements OnViewChangedListener {
  
  private Context context_;

  private LoginView_(Context context) {
    context_ = context;
    init_();
  }

  public static LoginView_ getInstance_(Context context) {
    return new LoginView_(context);
  }

  private void init_() {
    // This registration is what later lets onViewChanged bind the views and call afterView.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // ChangePasswordDialog_ builds a new instance on each call, so each LoginView gets its own
    // change password dialog bean, built with the same context.
    changePasswordDialog = ChangePasswordDialog_.getInstance_(context_);
    dalrebexErrorHandler = DalrebexErrorHandler_.getInstance_(context_);
    utils = Utils_.getInstance_(context_);
    loadingDialog = LoadingDialog_.getInstance_(context_);
    verificationCodeDialog = VerificationCodeDialog_.getInstance_(context_);
    networkErrorDialog = NetworkErrorDialog_.getInstance_(context_);
    trackerHelper = TrackerHelper_.getInstance_(context_);
    context = context_;
    // loginActivity is set only for a LoginActivity context. Otherwise a warning is logged, and
    // successfulLogin has no activity to finish.
    if (context_ instanceof LoginActivity) {
      loginActivity = ((LoginActivity) context_);
    } else {
      Log.w("LoginView_", "Due to Context class " + context_.getClass().getSimpleName() + ", the @RootContext LoginActivity won't be populated");
    }
    userServiceInterface = new UserServiceInterface_(context_);
    authenticationServiceInterface = new AuthenticationServiceInterface_(context_);
  }

  /**
   * Swaps the context and reruns init_, which also registers this listener again and replaces
   * every bean.
   */
  public void rebind(Context context) {
    context_ = context;
    init_();
  }

  /**
   * Looks up each view by id. A missing button stays null and gets no listener. afterView runs
   * last, once all fields are assigned.
   */
  @Override
  public void onViewChanged(HasViews hasViews) {
    bLogin = ((Button) hasViews.internalFindViewById(R.id.buttonLoginLogin));
    bForgotPassword = ((Button) hasViews.internalFindViewById(R.id.buttonForgotPasswordLogin));
    etPhoneNumber = ((EditText) hasViews.internalFindViewById(R.id.editPhoneNumberLogin));
    etPassword = ((EditText) hasViews.internalFindViewById(R.id.editPasswordLogin));
    vLogin = ((View) hasViews.internalFindViewById(R.id.viewLoginLogin));
    if (bLogin != null) {
      bLogin.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          LoginView_.this.buttonLoginLogin();
        }
      }
      );
    }
    if (bForgotPassword != null) {
      bForgotPassword.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          LoginView_.this.buttonForgotPasswordLogin();
        }
      }
      );
    }
    afterView();
  }

  @Override
  void successfulLogin() {
    // Posts with no delay and an empty id, so the parent body runs on the main thread, where it
    // can finish the activity.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        LoginView_.super.successfulLogin();
      }
    }, 0L);
  }

  @Override
  void setVerificationDialog(final String phoneNumber, final String password) {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        LoginView_.super.setVerificationDialog(phoneNumber, password);
      }
    }, 0L);
  }

  @Override
  void setChangePasswordDialog(final String phoneNumber) {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        LoginView_.super.setChangePasswordDialog(phoneNumber);
      }
    }, 0L);
  }

  @Override
  void resetPassword() {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
      @Override
      public void execute() {
        try {
          LoginView_.super.resetPassword();
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  @Override
  void login() {
    // The parent login runs on an executor thread. Any throwable from it goes to the default
    // uncaught exception handler.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
      @Override
      public void execute() {
        try {
          LoginView_.super.login();
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

}
