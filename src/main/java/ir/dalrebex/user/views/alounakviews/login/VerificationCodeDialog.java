/*
 * Shows the modal that completes sign-up. build creates a new Dialog on each call, binds its three
 * buttons and stores it in the dialog field. Submit calls verifyUser with the typed code, phone
 * number and plain password; a true reply closes the dialog and passes the phone number and
 * password to loginActivity.afterSignUp. Resend calls resendVerificationCode with only the phone
 * number. Both network calls run on background threads and report their results as toasts. While a
 * dialog is open, its code field is held in DalrebexConfig.etVerificationCode.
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
import ir.dalrebex.user.models.network.SendVerificationCodeRequest;
import ir.dalrebex.user.models.network.VerifyUserRequest;
import ir.dalrebex.user.network.DalrebexErrorHandler;
import ir.dalrebex.user.network.UserServiceInterface;
import ir.dalrebex.user.utils.Utils;
import ir.dalrebex.user.views.alounakviews.dialog.LoadingDialog;

import org.androidannotations.annotations.AfterViews;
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
public class VerificationCodeDialog
{
    @RootContext
    Context context;

    @RootContext
    LoginActivity loginActivity;

    @Bean
    Utils utils;

    @RestService
    UserServiceInterface userServiceInterface;

    @Bean
    DalrebexErrorHandler dalrebexErrorHandler;

    /**
     * Holds the most recently built dialog, which is the one dismiss closes.
     */
    Dialog dialog;

    @Bean
    LoadingDialog loadingDialog;

    /**
     * Installs the shared error handler on the REST client before any verify or resend call is
     * made.
     */
    @AfterViews
    void afterView() {
        userServiceInterface.setRestErrorHandler(dalrebexErrorHandler);
    }

    public Dialog build(final String phoneNumber, final String password) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The back key can close the dialog, but a touch outside it cannot.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.view_verification_code_dialog);

        final EditText etVerificationCode = (EditText) dialog.findViewById(R.id.editVerificationCodeDialogSignUp);
        // Published in a static field for as long as this dialog stays open.
        DalrebexConfig.etVerificationCode = etVerificationCode;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // The identity check clears the static only if it still points to this dialog's
                // field. Dismissing an older dialog therefore leaves a newer dialog's field in
                // place.
                if (DalrebexConfig.etVerificationCode == etVerificationCode) {
                    DalrebexConfig.etVerificationCode = null;
                }
            }
        });

        Button bVerificationCode = (Button) dialog.findViewById(R.id.buttonVerificationCodeDialogSignUp);
        Button bCancel = (Button) dialog.findViewById(R.id.buttonCancelDialogSignUp);
        Button bResendVerificationCode = (Button) dialog.findViewById(R.id.buttonResendVerificationCodeDialogSignUp);

        bVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code is read at click time, and an empty entry is sent unchanged.
                verifyUser(etVerificationCode.getText().toString(), phoneNumber, password);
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
            public void onClick(View v) {
                // Dismissing also triggers the listener above, which clears the static field.
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Sends the phone number as username with media code 3, matching the sign-up request. A false
     * reply shows the incorrect-code toast and leaves the dialog open for another try.
     */
    @Background
    void verifyUser(String verificationCode, String phoneNumber, String password) {
        loadingDialog.show();
        VerifyUserRequest verifyUserRequest = new VerifyUserRequest();
        verifyUserRequest.setUsername(phoneNumber);
        verifyUserRequest.setCode(verificationCode);
        verifyUserRequest.setMedia((short) 3);
        try {
            ResponseEntity<Boolean> responseEntity = userServiceInterface.verifyUser(verifyUserRequest);

            if (responseEntity.getBody()) {
                utils.toast(context.getString(R.string.login_verify_correct));
                // Closes the dialog on the UI thread before handing off to the login activity.
                dismiss();
                loginActivity.afterSignUp(phoneNumber, password);
            } else {
                utils.toast(context.getString(R.string.login_verify_incorrect));
            }
        } catch (HttpClientErrorException e) {
            // 500 and 503 share the server-error toast, 429 shows the locked message, 409 shows
            // user-not-found and 410 shows the expired-code message. Any other status shows
            // nothing, but its stack trace is still printed.
            if (e.getStatusCode() == HttpStatus.INTERNAL_SERVER_ERROR || e.getStatusCode() == HttpStatus.SERVICE_UNAVAILABLE) {
                utils.toast(context.getString(R.string.server_error));
            } else if (e.getStatusCode() == HttpStatus.TOO_MANY_REQUESTS) {
                utils.toast(context.getString(R.string.login_locked_error));
            } else if (e.getStatusCode() == HttpStatus.CONFLICT) {
                utils.toast(context.getString(R.string.login_not_found_user));
            } else if (e.getStatusCode() == HttpStatus.GONE) {
                utils.toast(context.getString(R.string.login_verify_gone_error));
            }
            e.printStackTrace();
        }
        loadingDialog.hide();
    }

    /**
     * Called from verifyUser's background thread; the subclass reposts it to the UI thread.
     */
    @UiThread
    void dismiss() {
        dialog.dismiss();
    }

    /**
     * Unlike verifyUser, any status not listed falls through to the not-requested toast, so every
     * caught client error produces a message.
     */
    @Background
    void resendVerificationCode(String phoneNumber) {
        loadingDialog.show();
        SendVerificationCodeRequest sendVerificationCodeRequest = new SendVerificationCodeRequest();
        sendVerificationCodeRequest.setUsername(phoneNumber);
        sendVerificationCodeRequest.setMedia((short) 3);
        try {
            ResponseEntity<Boolean> responseEntity = userServiceInterface.resendVerificationCode(sendVerificationCodeRequest);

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
            e.printStackTrace();
        }
        // Hides the loading dialog after both a reply and a caught client error.
        loadingDialog.hide();
    }



}
