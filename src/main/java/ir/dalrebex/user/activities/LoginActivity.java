/*
 * Hosts the login and sign-up forms as two views switched by a pair of tab buttons. It opens on
 * the tab asked for by the LOGIN_DEFAULT_STATE intent extra. The public after methods run on the
 * UI thread, so they can be called from background work. After a sign-up the login tab is shown
 * prefilled, and after a login the screen closes.
 */
package ir.dalrebex.user.activities;

import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import ir.dalrebex.user.R;
import ir.dalrebex.user.utils.TrackerHelper;
import ir.dalrebex.user.views.DalrebexToolbar;
import ir.dalrebex.user.views.alounakviews.login.LoginView;
import ir.dalrebex.user.views.alounakviews.login.SignUpView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_login)
public class LoginActivity extends AppCompatActivity {

    public final static String LOGIN_DEFAULT_STATE = "LOGIN_DEFAULT_STATE";
    public final static int LOGIN_DEFAULT_LOGIN = 1;
    public final static int LOGIN_DEFAULT_SIGN_UP = 2;
    public final static int LOGIN_REQUEST_CODE = 120;

    @ViewById(R.id.buttonViewLoginLogin)
    Button bViewLogin;

    @ViewById(R.id.buttonViewSignUpLogin)
    Button bViewSignUp;

    @Bean
    LoginView loginView;

    @Bean
    SignUpView signUpView;

    @Bean
    TrackerHelper trackerHelper;

    @Bean
    DalrebexToolbar dalrebexToolbar;

    @AfterViews
    void afterViews() {
        dalrebexToolbar.setToolbar(this, null, "");
        // Any extra value other than LOGIN_DEFAULT_LOGIN opens sign-up, so both 2 and an unknown
        // value such as 7 show sign-up. A missing intent or extra opens login.
        if (getIntent() != null && getIntent().hasExtra(LOGIN_DEFAULT_STATE)) {
            int extra = getIntent().getIntExtra(LOGIN_DEFAULT_STATE, LOGIN_DEFAULT_LOGIN);
            if (extra == LOGIN_DEFAULT_LOGIN)
                buttonViewLoginLogin();
            else
                buttonViewSignUpLogin();
        } else
            buttonViewLoginLogin();

        trackerHelper.sendScreen("LOGIN_");
    }

    /**
     * Also the click handler of the button with the matching id. The active tab gets a blue
     * background with white text, and the other tab gets light gray with gray text.
     * buttonViewSignUpLogin mirrors this.
     */
    @Click
    public void buttonViewLoginLogin() {
        loginView.setLogin(true);
        loginView.setVisibility(View.VISIBLE);
        signUpView.setVisibility(View.GONE);
        bViewLogin.setBackgroundColor(ContextCompat.getColor(this, R.color.blue));
        bViewSignUp.setBackgroundColor(ContextCompat.getColor(this, R.color.lightGray));

        bViewLogin.setTextColor(ContextCompat.getColor(this, R.color.white));
        bViewSignUp.setTextColor(ContextCompat.getColor(this, R.color.titleGray));

        trackerHelper.sendEvent("MENU", "LOGIN_TAB_");
    }

    @Click
    public void buttonViewSignUpLogin() {
        signUpView.setSignUp(true);
        loginView.setVisibility(View.GONE);
        signUpView.setVisibility(View.VISIBLE);
        bViewSignUp.setBackgroundColor(ContextCompat.getColor(this, R.color.blue));
        bViewLogin.setBackgroundColor(ContextCompat.getColor(this, R.color.lightGray));

        bViewSignUp.setTextColor(ContextCompat.getColor(this, R.color.white));
        bViewLogin.setTextColor(ContextCompat.getColor(this, R.color.titleGray));

        trackerHelper.sendEvent("MENU", "SIGNUP_TAB_");
    }

    @UiThread
    public void afterSignUp(String phoneNumber, String password) {
        // Switching to the login tab first makes the login view visible, and only then is it
        // filled with the new phone number and password.
        buttonViewLoginLogin();
        loginView.setAfterSignUpView(phoneNumber, password);
    }

    @UiThread
    public void afterLogin() {
        // Closing the screen returns the user to whatever launched the login.
        finish();
    }

    @UiThread
    public void afterChangePassword(String password) {
        loginView.afterChangePassword(password);
    }
}
