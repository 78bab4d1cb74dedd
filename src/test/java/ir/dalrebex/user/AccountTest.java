/*
 * Robolectric tests that walk the app's account flows against the server AppHost reaches, checking
 * toasts, dialogs, the drawer header, the saved IS_LOGGED_IN flag and the server's state. Each
 * test starts from a state reset through AppHost.admin, so an account made or locked in one test
 * never reaches another. Helpers click and then call host.settle before anything is asserted.
 * host.follow hands back the activity the last action started. Codes and state come from admin
 * calls, not the UI.
 */
package ir.dalrebex.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ir.dalrebex.user.activities.LoginActivity_;
import ir.dalrebex.user.activities.SearchResultActivityV1_;
import ir.dalrebex.user.activities.SearchingActivity_;
import ir.dalrebex.user.utils.Utils_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The account — log in, sign up, verify, reset the password, log out, edit the name. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private AppHost host;
    private Utils_ utils;

    @Before
    public void setUp() {
        // Without this reset, test order would matter: signUpVerifyLogInRenameAndLogOut registers
        // the phone that mismatchedPasswordsAreNotSent expects the server never to hold.
        AppHost.admin("POST", "reset", null);
        host = AppHost.granted();
        utils = Utils_.getInstance_(RuntimeEnvironment.getApplication());
    }

    /** The search screen as the start leaves it, then its search, which opens the results with the drawer. */
    private SearchResultActivityV1_ results() {
        // The search button launches the results screen, which follow returns and the cast expects
        // to be the V1 screen.
        SearchingActivity_ searching = host.searchForm();
        searching.findViewById(R.id.findBtn).performClick();
        return (SearchResultActivityV1_) host.follow();
    }

    /** Taps the drawer's header (guest: login screen; user: edit profile). */
    private void tapHeader(Activity activity) {
        ((View) activity.findViewById(R.id.drawerHeaderName).getParent()).performClick();
        // Settled so the login screen a guest gets, or the edit-profile dialog a user gets, is in
        // place before the caller looks for it.
        host.settle();
    }

    private String headerName(Activity activity) {
        return ((TextView) activity.findViewById(R.id.drawerHeaderName)).getText().toString();
    }

    private LoginActivity_ loginScreen() {
        return host.start(LoginActivity_.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity_.class));
    }

    private void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        host.settle();
    }

    private void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        host.settle();
    }

    /**
     * The fields keep these values, so later clicks on the login button retry with them, as the
     * lockout test does.
     */
    private void logIn(LoginActivity_ login, String phone, String password) {
        type(login, R.id.editPhoneNumberLogin, phone);
        type(login, R.id.editPasswordLogin, password);
        click(login, R.id.buttonLoginLogin);
    }

    private static String code(String phone) {
        String json = AppHost.admin("GET", "codes/" + phone, null);
        // (?s) lets .* cross line breaks, and the group keeps only the digits of the quoted "code"
        // field, e.g. {"code": "48213"} gives 48213. With no match, replaceAll returns the whole
        // JSON unchanged, which then fails as a code.
        return json.replaceAll("(?s).*\"code\"\\s*:\\s*\"(\\d+)\".*", "$1");
    }

    private static boolean toasted(int id) {
        return ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(id));
    }

    private void signUp(LoginActivity_ login, String name, String phone, String password, String repeat) {
        // The sign-up fields are filled only after the screen is switched to its sign-up form.
        click(login, R.id.buttonViewSignUpLogin);
        type(login, R.id.editUsernameSignUp, name);
        type(login, R.id.editPhoneNumberSignUp, phone);
        type(login, R.id.editPasswordSignUp, password);
        type(login, R.id.editRepeatPasswordSignUp, repeat);
        click(login, R.id.buttonSignUpSignUp);
    }

    /** Taps a drawer item by its text. */
    private void drawerItem(Activity activity, int text) {
        String wanted = activity.getString(text);
        View slider = (View) activity.findViewById(R.id.drawerHeaderName).getParent().getParent();
        RecyclerView list = find(slider, RecyclerView.class);
        // An exact 800 by 2000 measure and layout makes the RecyclerView bind its rows; without
        // it, getChildCount would be 0 and no item would be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows are matched by any text inside them. The first row holding the label is
            // clicked; if none holds it, the AssertionError below is thrown.
            if (AppHost.texts(row).contains(wanted)) {
                row.performClick();
                host.settle();
                return;
            }
        }
        throw new AssertionError("no drawer item " + wanted);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first, with the view itself checked first; returns the first match in child order,
        // or null when there is none.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void signUpVerifyLogInRenameAndLogOut() {
        SearchResultActivityV1_ results = results();
        assertEquals(results.getString(R.string.default_account_name), headerName(results));
        tapHeader(results);
        LoginActivity_ login = (LoginActivity_) host.follow();

        signUp(login, "Sara", "09125555555", "secret", "secret");
        // Matching passwords open the verification dialog; its code is read from the admin codes
        // endpoint.
        Dialog verify = ShadowDialog.getLatestDialog();
        assertTrue(verify.isShowing());
        ((TextView) verify.findViewById(R.id.editVerificationCodeDialogSignUp)).setText(code("09125555555"));
        click(verify, R.id.buttonVerificationCodeDialogSignUp);
        assertTrue(toasted(R.string.login_verify_correct));
        assertFalse(verify.isShowing());

        // verified: the login tab opens filled in
        click(login, R.id.buttonLoginLogin);
        assertTrue(toasted(R.string.login_successful_login));
        // A successful login finishes the login screen; the same results activity then shows the
        // logged-in name.
        assertTrue(login.isFinishing());
        host.follow();
        assertTrue(utils.loadBoolean("IS_LOGGED_IN"));
        assertEquals("Sara", headerName(results));

        tapHeader(results);
        // Once logged in, the same header tap opens the edit-profile dialog instead of the login
        // screen.
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.editNameEditProfileDialog)).setText("Sara K");
        click(edit, R.id.buttonSaveEditProfileDialog);
        assertEquals("Sara K", headerName(results));
        // The new name reaches the server as well as the header.
        assertTrue(AppHost.admin("GET", "state", null).contains("Sara K"));

        drawerItem(results, R.string.drawer_item_exit);
        assertTrue(toasted(R.string.logout_successful));
        assertFalse(utils.loadBoolean("IS_LOGGED_IN"));
        assertEquals(results.getString(R.string.default_account_name), headerName(results));
    }

    @Test
    public void mismatchedPasswordsAreNotSent() {
        LoginActivity_ login = loginScreen();
        // The repeat differs only in letter case, which still counts as a mismatch.
        signUp(login, "Sara", "09125555555", "secret", "secreT");
        assertTrue(toasted(R.string.login_password_not_match));
        // The server state never gains the phone, so the form stopped before sending anything.
        assertFalse(AppHost.admin("GET", "state", null).contains("09125555555"));
    }

    @Test
    public void repeatedSignUpIsRefused() {
        LoginActivity_ login = loginScreen();
        // This phone already has an account in the reset state, one the other tests log in with.
        signUp(login, "Ali", "09121111111", "secret", "secret");
        assertTrue(toasted(R.string.login_prev_sign_up));
    }

    /** A not yet verified account asks for the code at login; a wrong code, then an expired one. */
    @Test
    public void wrongAndExpiredCodes() {
        LoginActivity_ login = loginScreen();
        // Logging in to an account not yet enabled toasts login_user_not_enabled and opens the
        // verification dialog.
        logIn(login, "09122222222", "123456");
        assertTrue(toasted(R.string.login_user_not_enabled));
        Dialog verify = ShadowDialog.getLatestDialog();
        click(verify, R.id.buttonResendVerificationCodeDialogSignUp);
        assertTrue(toasted(R.string.login_verification_code_requested));
        String good = code("09122222222");

        ((TextView) verify.findViewById(R.id.editVerificationCodeDialogSignUp)).setText(good.equals("00000") ? "11111" : "00000");
        // The wrong code is 00000, or 11111 when the issued code happens to be 00000, so it never
        // equals the good one.
        click(verify, R.id.buttonVerificationCodeDialogSignUp);
        assertTrue(toasted(R.string.login_verify_incorrect));

        // Expires the issued code on the server; entering it now toasts login_verify_gone_error
        // and keeps the dialog open for another try.
        AppHost.admin("POST", "codes/09122222222/expire", null);
        ((TextView) verify.findViewById(R.id.editVerificationCodeDialogSignUp)).setText(good);
        click(verify, R.id.buttonVerificationCodeDialogSignUp);
        assertTrue(toasted(R.string.login_verify_gone_error));
        assertTrue(verify.isShowing());

        // a new code verifies the account, and the filled-in login goes through
        click(verify, R.id.buttonResendVerificationCodeDialogSignUp);
        ((TextView) verify.findViewById(R.id.editVerificationCodeDialogSignUp)).setText(code("09122222222"));
        click(verify, R.id.buttonVerificationCodeDialogSignUp);
        assertTrue(toasted(R.string.login_verify_correct));
        click(login, R.id.buttonLoginLogin);
        assertTrue(toasted(R.string.login_successful_login));
    }

    /** Wrong passwords fail, then lock the account (423) until a code sets a new password. */
    @Test
    public void wrongPasswordsLockUntilThePasswordIsReset() {
        LoginActivity_ login = loginScreen();
        logIn(login, "09121111111", "wrong");
        assertTrue(toasted(R.string.login_failed));
        // Five more attempts with the same fields; by then the server answers locked and the lock
        // toast shows.
        for (int i = 0; i < 5; i++) click(login, R.id.buttonLoginLogin);
        assertTrue(toasted(R.string.login_locked_error));

        // The forgot-password button opens the change-password dialog. The server's code for this
        // phone, plus a new password typed twice, resets the password.
        click(login, R.id.buttonForgotPasswordLogin);
        Dialog change = ShadowDialog.getLatestDialog();
        ((TextView) change.findViewById(R.id.editVerificationCodeChangePasswordDialog)).setText(code("09121111111"));
        ((TextView) change.findViewById(R.id.editPasswordChangePasswordDialog)).setText("fresh1");
        ((TextView) change.findViewById(R.id.editRepeatPasswordChangePasswordDialog)).setText("fresh1");
        click(change, R.id.buttonVerificationCodeChangePasswordDialog);
        assertTrue(toasted(R.string.login_changed_password));

        click(login, R.id.buttonLoginLogin);
        assertTrue(toasted(R.string.login_successful_login));
        assertTrue(utils.loadBoolean("IS_LOGGED_IN"));
    }

    /** A 401 while logged in (the token was dropped) logs out and opens the login screen. */
    @Test
    public void unauthorizedLogsOutAndOpensLogin() {
        SearchResultActivityV1_ results = results();
        tapHeader(results);
        logIn((LoginActivity_) host.follow(), "09121111111", "123456");
        host.follow();
        // The header shows the name stored for this account on the server.
        assertEquals("علی", headerName(results));

        // Revokes tokens on the server, so the app's next authorized call, the profile save, gets
        // a 401.
        AppHost.admin("POST", "tokens/revoke", null);
        tapHeader(results);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.editNameEditProfileDialog)).setText("Ali");
        click(edit, R.id.buttonSaveEditProfileDialog);
        assertTrue(toasted(R.string.login_login_again_title));
        assertFalse(utils.loadBoolean("IS_LOGGED_IN"));
        assertTrue(host.follow() instanceof LoginActivity_);
    }
}
