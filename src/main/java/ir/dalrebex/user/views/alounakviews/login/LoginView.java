/*
 * Drives the login panel: it logs in, starts a password reset and opens the verification or change
 * password dialog. Clicks reach buttonLoginLogin and buttonForgotPasswordLogin, which start the
 * @Background login and resetPassword. Those methods call the server and return to the UI thread
 * through successfulLogin, setVerificationDialog and setChangePasswordDialog. A successful login
 * stores the logged-in flag, token, name and username through utils, then finishes the activity.
 * isLogin decides whether the panel is visible when views are bound, so setLogin only affects that
 * first state if it is called before binding.
 */
package ir.dalrebex.user.views.alounakviews.login;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import ir.dalrebex.user.R;
import ir.dalrebex.user.activities.LoginActivity;
import ir.dalrebex.user.models.network.AuthenticationResponse;
import ir.dalrebex.user.models.network.LoginRequest;
import ir.dalrebex.user.models.network.PasswordResetRequest;
import ir.dalrebex.user.models.network.UserResponse;
import ir.dalrebex.user.network.DalrebexErrorHandler;
import ir.dalrebex.user.network.AuthenticationServiceInterface;
import ir.dalrebex.user.network.UserServiceInterface;
import ir.dalrebex.user.utils.HashingUtility;
import ir.dalrebex.user.utils.TrackerHelper;
import ir.dalrebex.user.utils.Utils;
import ir.dalrebex.user.views.alounakviews.NetworkErrorInterface;
import ir.dalrebex.user.views.alounakviews.dialog.LoadingDialog;
import ir.dalrebex.user.views.alounakviews.dialog.NetworkErrorDialog;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.HttpClientErrorException;

@EBean
public class LoginView {

  @Bean
  VerificationCodeDialog verificationCodeDialog;
  @Bean
  ChangePasswordDialog changePasswordDialog;
  @RootContext
  Context context;
  @RootContext
  LoginActivity loginActivity;
  @Bean
  TrackerHelper trackerHelper;
  @ViewById(R.id.viewLoginLogin)
  View vLogin;
  @ViewById(R.id.buttonLoginLogin)
  Button bLogin;
  @ViewById(R.id.buttonForgotPasswordLogin)
  Button bForgotPassword;
  @ViewById(R.id.editPhoneNumberLogin)
  EditText etPhoneNumber;
  @ViewById(R.id.editPasswordLogin)
  EditText etPassword;
  @Bean
  DalrebexErrorHandler dalrebexErrorHandler;
  @Bean
  LoadingDialog loadingDialog;
  @Bean
  Utils utils;
  @Bean
  NetworkErrorDialog networkErrorDialog;
  @RestService
  AuthenticationServiceInterface authenticationServiceInterface;
  @RestService
  UserServiceInterface userServiceInterface;
  /**
   * Read only in afterView. Changing it later has no effect until setVisibility is called
   * directly.
   */
  private boolean isLogin = false;

  /**
   * Runs once views are bound. vLogin stays null if the layout lacks it, and setVisibility then
   * does nothing.
   */
  @AfterViews
  void afterView() {
    if (isLogin) {
      setVisibility(View.VISIBLE);
    } else {
      setVisibility(View.GONE);
    }

    authenticationServiceInterface.setRestErrorHandler(dalrebexErrorHandler);
    userServiceInterface.setRestErrorHandler(dalrebexErrorHandler);
  }

  public void setVisibility(int visibility) {
    if (vLogin != null) {
      vLogin.setVisibility(visibility);
    }
  }

  @Click
  void buttonLoginLogin() {
    login();
  }

  /**
   * Only an empty phone number is rejected here. Any other text is sent to the server as it is.
   */
  @Click
  void buttonForgotPasswordLogin() {
    if (etPhoneNumber.getText().toString().equals("")) {
      utils.toast(context.getString(R.string.login_enter_phone_number));
    } else {
      resetPassword();
    }
  }

  @Background
  void resetPassword() {
    // Reads the phone field again inside the background task. If the response is true, the change
    // password dialog opens on the UI thread for that same text.
    loadingDialog.show();
    PasswordResetRequest passwordResetRequest = new PasswordResetRequest();
    passwordResetRequest.setMedia((short) 3);
    passwordResetRequest.setUsername(etPhoneNumber.getText().toString());
    try {
      ResponseEntity<Boolean> passwordResetResponseResponseEntity =
          userServiceInterface.resetPassword(passwordResetRequest);
      if (passwordResetResponseResponseEntity.getBody()) {
        utils.toast(context.getString(R.string.login_verification_code_requested));
        setChangePasswordDialog(etPhoneNumber.getText().toString());
      } else {
        utils.toast(context.getString(R.string.login_verification_code_not_requested));
      }
    } catch (HttpClientErrorException e) {
      // 429 means locked, 409 no such user and 400 a bad number. On 503, a network error dialog
      // offers a retry that repeats the empty check and the reset. Other statuses show nothing.
      if (e.getStatusCode() == HttpStatus.TOO_MANY_REQUESTS) {
        utils.toast(context.getString(R.string.login_locked_error));
      } else if (e.getStatusCode() == HttpStatus.CONFLICT) {
        utils.toast(context.getString(R.string.login_not_found_user));
      } else if (e.getStatusCode() == HttpStatus.BAD_REQUEST) {
        utils.toast(context.getString(R.string.login_phone_number_incorrect));
      } else if (e.getStatusCode() == HttpStatus.SERVICE_UNAVAILABLE) {
        networkErrorDialog.build(new NetworkErrorInterface() {
          @Override
          public void tryAgain() {
            buttonForgotPasswordLogin();
          }
        }, false);
      }
    }
    loadingDialog.hide();
  }

  @Background
  void login() {
    loadingDialog.show();
    LoginRequest loginRequest = new LoginRequest();
    loginRequest.setUsername(etPhoneNumber.getText().toString());
    // Only the MD5 hash of the typed password is sent.
    loginRequest.setPassword(HashingUtility.md5Hash(etPassword.getText().toString()));
    try {

      ResponseEntity<AuthenticationResponse> authenticationResponseEntity =
          authenticationServiceInterface.login(loginRequest);
      // Any non-null response counts as success. The flag and token are saved first, then getUser
      // is called and its name and username are saved.
      if (authenticationResponseEntity != null) {
        utils.saveBoolean("IS_LOGGED_IN", true);
        utils.saveString("TOKEN", authenticationResponseEntity.getBody().getToken());
        ResponseEntity<UserResponse> userResponseEntity = userServiceInterface.getUser();
        utils.saveString("FIRST_NAME", userResponseEntity.getBody().getName());
        utils.saveString("USER_NAME", userResponseEntity.getBody().getUsername());
        successfulLogin();
      }
    } catch (HttpClientErrorException e) {
      // A 401 whose body contains the localized disabled-account text is handled like a 403: the
      // not enabled toast, then the verification dialog with the username and plain password. Any
      // other 401 shows the failed login toast.
      if (e.getStatusCode() == HttpStatus.UNAUTHORIZED) {
        if (e.getResponseBodyAsString()
            .contains(context.getString(R.string.login_disabled_account))) {
          utils.toast(context.getString(R.string.login_user_not_enabled));
          setVerificationDialog(loginRequest.getUsername(), etPassword.getText().toString());
        } else {
          utils.toast(context.getString(R.string.login_failed));
        }
      } else if (e.getStatusCode() == HttpStatus.FORBIDDEN) {
        utils.toast(context.getString(R.string.login_user_not_enabled));
        setVerificationDialog(loginRequest.getUsername(), etPassword.getText().toString());
      } else if (e.getStatusCode() == HttpStatus.SERVICE_UNAVAILABLE) {
        networkErrorDialog.build(new NetworkErrorInterface() {
          @Override
          public void tryAgain() {
            buttonLoginLogin();
          }
        }, false);
      }
    }
    loadingDialog.hide();
  }

  @UiThread
  void successfulLogin() {
    utils.toast(context.getString(R.string.login_successful_login));
    // -1 is Activity.RESULT_OK, reported to the caller before the activity finishes.
    loginActivity.setResult(-1);
    trackerHelper.sendEvent("MENU", "LOGIN_");
    loginActivity.finish();
  }

  @UiThread
  void setVerificationDialog(String phoneNumber, String password) {
    verificationCodeDialog.build(phoneNumber, password);
  }

  @UiThread
  void setChangePasswordDialog(String phoneNumber) {
    changePasswordDialog.build(phoneNumber);
  }

  /**
   * Fills both fields with the sign-up values. Nothing is sent until the login button is pressed.
   */
  public void setAfterSignUpView(String phoneNumber, String password) {
    etPhoneNumber.setText(phoneNumber);
    etPassword.setText(password);
  }

  /**
   * Puts the new plain password in the field. The phone field keeps its text.
   */
  public void afterChangePassword(String password) {
    etPassword.setText(password);
  }

  public boolean isLogin() {
    return isLogin;
  }

  public void setLogin(boolean login) {
    isLogin = login;
  }
}
