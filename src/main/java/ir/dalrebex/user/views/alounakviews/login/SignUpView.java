/*
 * Drives the sign-up form. A click on the sign-up button checks the four text fields, builds a
 * creation request with an MD5-hashed password and sends it on a background thread. On success it
 * opens the verification-code dialog with the phone number and the typed password, and posts a
 * toast and a tracking event to the UI thread. HTTP client errors become toasts or a retry dialog.
 * The isSignUp flag must be set before views are bound, because afterView reads it once to show or
 * hide the form.
 */
package ir.dalrebex.user.views.alounakviews.login;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import ir.dalrebex.user.R;
import ir.dalrebex.user.activities.LoginActivity;
import ir.dalrebex.user.models.network.UserCreationRequest;
import ir.dalrebex.user.models.network.UserCreationResponse;
import ir.dalrebex.user.network.DalrebexErrorHandler;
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
public class SignUpView
{
    /**
     * Read only by afterView, so changing it after binding has no visible effect until
     * setVisibility is called.
     */
    private boolean isSignUp = false;

    @RootContext
    Context context;

    /**
     * Filled only when the root context is a LoginActivity.
     */
    @RootContext
    LoginActivity loginActivity;

    @ViewById(R.id.viewSignUpLogin)
    View vSignUp;
    @ViewById(R.id.buttonSignUpSignUp)
    Button      bSignUp;
    @ViewById(R.id.editUsernameSignUp)
    EditText    etUsername;
    @ViewById(R.id.editPhoneNumberSignUp)
    EditText    etPhoneNumber;
    @ViewById(R.id.editPasswordSignUp)
    EditText    etPassword;
    @ViewById(R.id.editRepeatPasswordSignUp)
    EditText    etRepeatPassword;
    @Bean
    Utils                    utils;
    @RestService
    UserServiceInterface     userServiceInterface;
    @Bean
    VerificationCodeDialog   verificationCodeDialog;
    @Bean
    DalrebexErrorHandler      dalrebexErrorHandler;
    @Bean
    LoadingDialog            loadingDialog;
    @Bean
    NetworkErrorDialog       networkErrorDialog;
    @Bean
    TrackerHelper      trackerHelper;

    /**
     * Runs once the widgets are looked up. It applies the isSignUp flag and installs
     * dalrebexErrorHandler on the REST client that register uses.
     */
    @AfterViews
    void afterView()
    {
        if (isSignUp) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
        userServiceInterface.setRestErrorHandler(dalrebexErrorHandler);
    }


    /**
     * The null check lets callers toggle visibility before views are bound without failing. Such
     * an early call is later overwritten when afterView applies isSignUp.
     */
    public void setVisibility(int visibility) {
        if (vSignUp != null) {
            vSignUp.setVisibility(visibility);
        }
    }

    @Click
    void buttonSignUpSignUp() {
        checkRegisterInfo();
    }


    /**
     * Checks run in order and stop at the first failure, so only one toast shows: mismatched
     * passwords, then an empty name, then an empty phone number. For example, a name with an empty
     * phone and equal passwords gives the enter-phone-number toast. An empty password passes as
     * long as both fields match.
     */
    private void checkRegisterInfo() {
        UserCreationRequest userCreationRequest = new UserCreationRequest();
        String password = etPassword.getText().toString();
        String repeatPassword = etRepeatPassword.getText().toString();
        String name = etUsername.getText().toString();
        // The phone number field is sent as the request's username.
        String username = etPhoneNumber.getText().toString();

        if (!password.equals(repeatPassword)) {
            utils.toast(context.getString(R.string.login_password_not_match));
        } else if (name.equals("")) {
            utils.toast(context.getString(R.string.login_enter_username));
        } else if (username.equals("")) {
            utils.toast(context.getString(R.string.login_enter_phone_number));
        } else {
            userCreationRequest.setName(name);
            userCreationRequest.setUsername(username);
            // Only the hash goes into the request; media code 3 is the same value the verification
            // requests send.
            userCreationRequest.setPassword(HashingUtility.md5Hash(password));
            userCreationRequest.setMedia((short) 3);
            register(userCreationRequest);
        }
    }

    /**
     * Runs on a background thread through the subclass. The verification dialog and the success
     * toast are posted to the UI thread before the response body is read. Only statuses 500, 409
     * and 503 get a reaction; other client errors pass with no message. The loading dialog is
     * hidden after both the success path and a caught client error.
     */
    @Background
    void register(UserCreationRequest userCreationRequest) {
        loadingDialog.show();
        try {
            ResponseEntity<UserCreationResponse> userCreationResponse = userServiceInterface.register(userCreationRequest);
            // Reads the password field again, so the dialog gets the plain text rather than the
            // hash sent above.
            setVerificationDialog(userCreationRequest.getUsername(), etPassword.getText().toString());
            successfulRegister();

            // The body flag decides which toast reports whether the server sent the code.
            if (userCreationResponse.getBody().getValidationCodeSentSuccess()) {
                utils.toast(context.getString(R.string.login_verification_code_requested));
            } else {
                utils.toast(context.getString(R.string.login_verification_code_not_requested));
            }
        } catch (HttpClientErrorException e) {
            if (e.getStatusCode() == HttpStatus.INTERNAL_SERVER_ERROR) {
                utils.toast(context.getString(R.string.server_error));
            } else if (e.getStatusCode() == HttpStatus.CONFLICT) {
                utils.toast(context.getString(R.string.login_prev_sign_up));
            } else if (e.getStatusCode() == HttpStatus.SERVICE_UNAVAILABLE) {
                // The retry action reruns the whole click path, so validation uses whatever the
                // fields hold at that moment.
                networkErrorDialog.build(new NetworkErrorInterface() {
                    @Override
                    public void tryAgain() {
                        buttonSignUpSignUp();
                    }
                }, false);
            }
        }
        loadingDialog.hide();
    }

    @UiThread
    void successfulRegister() {
        utils.toast(context.getString(R.string.login_successful_sign_up));
        // Records the sign-up in the tracker under the MENU category.
        trackerHelper.sendEvent("MENU", "SIGNUP_");
    }

    @UiThread
    void setVerificationDialog(String phoneNumber, String password) {
        verificationCodeDialog.build(phoneNumber, password);
    }

    public boolean isSignUp() {
        return isSignUp;
    }

    /**
     * Takes effect only if called before views are bound, since afterView is the only reader.
     */
    public void setSignUp(boolean signUp) {
        isSignUp = signUp;
    }
}
