/*
 * Builds a new cancellable dialog on each call, showing the caller's message above two buttons,
 * and both buttons dismiss it first. Login then starts LoginActivity_ for a result from the
 * injected activity, or, when there is none, starts it as a plain new task, so no result comes
 * back. Cancel, back and an outside touch only close it.
 */
package ir.dalrebex.user.views.alounakviews.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import ir.dalrebex.user.R;
import ir.dalrebex.user.activities.LoginActivity;
import ir.dalrebex.user.activities.LoginActivity_;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;

/**
 * Tells a guest that the action needs a login. Its login button opens LoginActivity_ for result
 * LoginActivity.LOGIN_REQUEST_CODE (120) from the root activity, whose @OnActivityResult(120)
 * refreshes what depends on the login.
 */
@EBean
public class LoginDialog {

    /**
     * Both fields come from the same root context; activity is null when that context is not an
     * Activity.
     */
    @RootContext
    Context context;
    @RootContext
    Activity activity;

    Dialog dialog;

    /**
     * @param title the message that says why a login is needed
     */
    @UiThread
    public void build(String title) {
        // Any exception while building or showing is printed and swallowed, so the caller gets no
        // signal and no dialog appears.
        try {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_login);

            TextView tvTitle = (TextView) dialog.findViewById(R.id.textTitleLoginDialog);
            Button bLogin = (Button) dialog.findViewById(R.id.buttonLoginLoginDialog);
            Button bCancel = (Button) dialog.findViewById(R.id.buttonCancelLoginDialog);
            tvTitle.setText(title);

            bLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closed first, so it is gone whichever way the login screen is then opened.
                    dismiss();
                    Intent intent = new Intent(context, LoginActivity_.class);
                    if (activity != null) {
                        // The result comes back to this activity's onActivityResult under
                        // LOGIN_REQUEST_CODE.
                        activity.startActivityForResult(intent, LoginActivity.LOGIN_REQUEST_CODE);
                    } else {
                        // No activity to return a result to: just open the login screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            });
            bCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks for null and isShowing, so a call before build, or on a dialog that is already
     * closed, does nothing.
     */
    void dismiss() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }
}
