/*
 * Subclass of ChangePasswordDialog that fills its fields and switches threads for it. getInstance_
 * builds a new instance on every call. init_ fills each injected bean from the context, creates
 * the user rest service and then runs afterView, so the error handler is set before any request.
 * changePassword and resendVerificationCode are overridden to queue the parent's body on
 * BackgroundExecutor, and dismiss posts the parent's body to the UI thread with no delay.
 */
package ir.dalrebex.user.views.alounakviews.login;

import android.content.Context;
import android.util.Log;

import ir.dalrebex.user.activities.LoginActivity;
import ir.dalrebex.user.models.network.PasswordChangeRequest;
import ir.dalrebex.user.network.DalrebexErrorHandler_;
import ir.dalrebex.user.network.UserServiceInterface_;
import ir.dalrebex.user.utils.TrackerHelper_;
import ir.dalrebex.user.utils.Utils_;
import ir.dalrebex.user.views.alounakviews.dialog.LoadingDialog_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

public final class ChangePasswordDialog_ extends ChangePasswordDialog {
  
  private Context context_;

  private ChangePasswordDialog_(Context context) {
    context_ = context;
    init_();
  }

  public static ChangePasswordDialog_ getInstance_(Context context) {
    return new ChangePasswordDialog_(context);
  }

  private void init_() {
    utils = Utils_.getInstance_(context_);
    dalrebexErrorHandler = DalrebexErrorHandler_.getInstance_(context_);
    loadingDialog = LoadingDialog_.getInstance_(context_);
    trackerHelper = TrackerHelper_.getInstance_(context_);
    context = context_;
    // The activity reference is set only when the context really is a LoginActivity. Otherwise a
    // warning is logged and loginActivity is left unchanged.
    if (context_ instanceof LoginActivity) {
      loginActivity = ((LoginActivity) context_);
    } else {
      Log.w("ChangePasswordDialog_", "Due to Context class " + context_.getClass().getSimpleName() + ", the @RootContext LoginActivity won't be populated");
    }
    userServiceInterface = new UserServiceInterface_(context_);
    afterView();
  }

  /**
   * Points the bean at a new context and reruns init_, which replaces every injected field,
   * including the rest service.
   */
  public void rebind(Context context) {
    context_ = context;
    init_();
  }

  @Override
  void dismiss() {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        ChangePasswordDialog_.super.dismiss();
      }
    }, 0L);
  }

  @Override
  void changePassword(final PasswordChangeRequest passwordChangeRequest, final String password) {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
      @Override
      public void execute() {
        try {
          ChangePasswordDialog_.super.changePassword(passwordChangeRequest, password);
        } catch (Throwable e) {
          // Any throwable from the parent body, including runtime ones, is passed to the default
          // uncaught exception handler instead of staying inside the executor task.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  @Override
  void resendVerificationCode(final String phoneNumber) {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
      @Override
      public void execute() {
        try {
          ChangePasswordDialog_.super.resendVerificationCode(phoneNumber);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

}
