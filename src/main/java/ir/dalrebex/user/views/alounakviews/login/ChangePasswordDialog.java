/*
 * Shows a dialog where the user enters a verification code and a new password twice, then sends a
 * password change for the given phone number and reports the result in toasts. build inflates the
 * layout and wires three buttons: confirm runs checkChangePasswordInfo, which validates on the
 * spot and passes a request to changePassword; resend calls resendVerificationCode; cancel
 * dismisses the dialog. Both network methods are @Background, so they run off the UI thread. On
 * success, changePassword closes the dialog through the @UiThread dismiss and hands the plain
 * password to the login activity. While the dialog exists, its code field is also kept in the
 * static DalrebexConfig.etVerificationCode slot.
 */
package ir.dalrebex.user.views.alounakviews.login;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import ir.dalrebex.user.R;
import ir.dalrebex.user.activities.LoginActivity;
import ir.dalrebex.user.managers.DalrebexConfig;
import ir.dalrebex.user.models.network.PasswordChangeRequest;
import ir.dalrebex.user.models.network.SendVerificationCodeRequest;
import ir.dalrebex.user.network.DalrebexErrorHandler;
import ir.dalrebex.user.network.UserServiceInterface;
import ir.dalrebex.user.utils.HashingUtility;
import ir.dalrebex.user.utils.TrackerHelper;
import ir.dalrebex.user.utils.Utils;
import ir.dalrebex.user.views.alounakviews.dialog.LoadingDialog;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.HttpClientErrorException;

@EBean
public class ChangePasswordDialog {

  /**
   * Holds the dialog from the latest build call. dismiss and the cancel button both act on this
   * field, so building again replaces the dialog they close.
   */
  Dialog dialog;
  @RootContext
  Context context;
  /**
   * Set only when the root context is a LoginActivity. changePassword calls afterChangePassword on
   * it after a successful change.
   */
  @RootContext
  LoginActivity loginActivity;
  @Bean
  TrackerHelper trackerHelper;
  @Bean
  DalrebexErrorHandler dalrebexErrorHandler;
  @Bean
  LoadingDialog loadingDialog;
  @RestService
  UserServiceInterface userServiceInterface;
  @Bean
  Utils utils;


  /**
   * Runs after injection, once the rest service exists. Error responses from the user service then
   * go to the shared error handler before any request is made.
   */
  @AfterInject
  void afterView() {
    userServiceInterface.setRestErrorHandler(dalrebexErrorHandler);
  }

  /**
   * Each call creates and shows a new dialog and returns it. Any exception while building is
   * printed and swallowed. If the Dialog constructor itself throws, the field's previous value is
   * returned, which is null on the first call.
   */
  public Dialog build(String phoneNumber) {
    try {
      dialog = new Dialog(context);
      // The title feature is requested before setContentView, as Android requires. The transparent
      // window background means only the layout's own background shows.
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      // The back button can cancel the dialog, but a tap outside it does not, so typed input stays
      // in place.
      dialog.setCancelable(true);
      dialog.setCanceledOnTouchOutside(false);
      dialog.setContentView(R.layout.view_change_password_dialog);
      final EditText etVerificationCode = (EditText) dialog.findViewById(
          R.id.editVerificationCodeChangePasswordDialog);
      // Puts this dialog's code field in a static slot on DalrebexConfig for as long as the dialog
      // lives.
      DalrebexConfig.etVerificationCode = etVerificationCode;
      dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
          // Clears the slot only if it still points at this dialog's field. This way, dismissing
          // an older dialog does not wipe the field of a newer one that replaced it.
          if (DalrebexConfig.etVerificationCode == etVerificationCode) {
            DalrebexConfig.etVerificationCode = null;
          }
        }
      });
      final EditText etPassword = (EditText) dialog.findViewById(
          R.id.editPasswordChangePasswordDialog);
      final EditText etRepeatPassword = (EditText) dialog.findViewById(
          R.id.editRepeatPasswordChangePasswordDialog);
      final Button bVerificationCode = (Button) dialog.findViewById(
          R.id.buttonVerificationCodeChangePasswordDialog);
      Button bCancel = (Button) dialog.findViewById(R.id.buttonCancelPasswordDialog);
      Button bResendVerificationCode = (Button) dialog.findViewById(
          R.id.buttonResendVerificationCodeChangePasswordDialog);


      // The three fields are read when the button is clicked, not when the dialog is built, so the
      // values are the user's latest input.
      bVerificationCode.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          checkChangePasswordInfo(phoneNumber, etVerificationCode.getText().toString(),
              etPassword.getText().toString(), etRepeatPassword.getText().toString());
        }
      });
      bResendVerificationCode.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          resendVerificationCode(phoneNumber);
        }
      });
      bCancel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          dialog.dismiss();
        }
      });
      dialog.show();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return dialog;
  }

  /**
   * Runs on the UI thread from the click. The password match is checked before the phone number,
   * so with mismatched passwords and an empty number only the mismatch toast shows. For example,
   * "abc" repeated as "abd" stops at the first check. An empty verification code is not checked
   * here and is sent to the server.
   */
  private void checkChangePasswordInfo(String username, String verificationCode, String password,
      String repeatPassword) {
    PasswordChangeRequest passwordChangeRequest = new PasswordChangeRequest();
    if (!password.equals(repeatPassword)) {
      utils.toast(context.getString(R.string.login_password_not_match));
    } else if (username.equals("")) {
      utils.toast(context.getString(R.string.login_enter_phone_number));
    } else {
      passwordChangeRequest.setCode(verificationCode);
      passwordChangeRequest.setUsername(username);
      // Only an MD5 hash of the new password is sent. The plain text is passed separately to
      // changePassword for the login screen.
      passwordChangeRequest.setNewPassword(HashingUtility.md5Hash(password));
      // Media is the fixed value 3, the same value resendVerificationCode sends.
      passwordChangeRequest.setMedia((short) 3);
      changePassword(passwordChangeRequest, password);
    }
  }

  /**
   * Runs on a background thread. The loading dialog is shown first and hidden after the success
   * path and after every HttpClientErrorException branch.
   */
  @Background
  void changePassword(PasswordChangeRequest passwordChangeRequest, String password) {
    loadingDialog.show();
    try {
      ResponseEntity<Boolean> responseEntity =
          userServiceInterface.changePassword(passwordChangeRequest);
      // A true body means success: a toast, a tracking event, a dismiss posted to the UI thread,
      // then the plain password goes to the activity. A false body gives the generic server error
      // toast.
      if (responseEntity.getBody()) {
        utils.toast(context.getString(R.string.login_changed_password));
        trackerHelper.sendEvent("MENU", "FORGOTPASSWORD_");
        dismiss();
        loginActivity.afterChangePassword(password);
      } else {
        utils.toast(context.getString(R.string.server_error));
      }
    } catch (HttpClientErrorException e) {
      // Maps status codes to messages. 500 and 503 give the server error text, 429 the lock
      // message, 409 user not found, and 403 and 410 both give the not enabled text. Any other
      // status shows no toast.
      if (e.getStatusCode() == HttpStatus.INTERNAL_SERVER_ERROR || e.getStatusCode()
          == HttpStatus.SERVICE_UNAVAILABLE) {
        utils.toast(context.getString(R.string.server_error));
      } else if (e.getStatusCode() == HttpStatus.TOO_MANY_REQUESTS) {
        utils.toast(context.getString(R.string.login_locked_error));
      } else if (e.getStatusCode() == HttpStatus.CONFLICT) {
        utils.toast(context.getString(R.string.login_not_found_user));
      } else if (e.getStatusCode() == HttpStatus.FORBIDDEN) {
        utils.toast(context.getString(R.string.login_user_not_enabled));
      } else if (e.getStatusCode() == HttpStatus.GONE) {
        utils.toast(context.getString(R.string.login_user_not_enabled));
      }
    }
    loadingDialog.hide();
  }

  /**
   * Builds the request from the phone number passed to build, so the code is resent to the same
   * account. Unlike changePassword, any status not listed gets the "not requested" toast.
   */
  @Background
  void resendVerificationCode(String phoneNumber) {
    loadingDialog.show();
    SendVerificationCodeRequest sendVerificationCodeRequest = new SendVerificationCodeRequest();
    sendVerificationCodeRequest.setUsername(phoneNumber);
    sendVerificationCodeRequest.setMedia((short) 3);
    try {
      ResponseEntity<Boolean> responseEntity =
          userServiceInterface.resendVerificationCode(sendVerificationCodeRequest);
      if (responseEntity.getBody()) {
        utils.toast(context.getString(R.string.login_verification_code_requested));
      } else {
        utils.toast(context.getString(R.string.login_verification_code_not_requested));
      }
    } catch (HttpClientErrorException e) {
      if (e.getStatusCode() == HttpStatus.INTERNAL_SERVER_ERROR) {
        utils.toast(context.getString(R.string.server_error));
      } else if (e.getStatusCode() == HttpStatus.TOO_MANY_REQUESTS) {
        utils.toast(context.getString(R.string.login_locked_error));
      } else if (e.getStatusCode() == HttpStatus.CONFLICT) {
        utils.toast(context.getString(R.string.login_not_found_user));
      } else {
        utils.toast(context.getString(R.string.login_verification_code_not_requested));
      }
    }
    loadingDialog.hide();
  }

  /**
   * Runs on the UI thread so the background changePassword can close the dialog.
   */
  @UiThread
  void dismiss() {
    dialog.dismiss();
  }
}
