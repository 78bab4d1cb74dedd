package ir.dalrebex.user.views.alounakviews.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import ir.dalrebex.user.R;
import ir.dalrebex.user.views.alounakviews.NetworkErrorInterface;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;

/**
 * Says the server can't be reached (the 503 that DalrebexErrorHandler makes of every network
 * failure). Retry dismisses it and calls tryAgain(), which reruns the failed call.
 *
 * The flag: the callers pass true where the request loads the content the screen was opened for
 * (RequestedActivity, HeartedAdvertsActivity, HeartedAgentsActivty, AgentActivity, FileActivity,
 * and the agent, hearted and requested file fragments), and false for actions on a screen that
 * works without them (login, sign up, logout, contact us, region lookup, search, the splash
 * version check). So true means the host has nothing to show without this content: closing the
 * dialog without a retry (close button or back) finishes the host activity. With false, closing
 * only dismisses the dialog and the user stays where they are.
 */
@EBean
public class NetworkErrorDialog {

    @RootContext
    Context context;
    @RootContext
    Activity activity;

    Dialog dialog;

    /**
     * Called from background threads, hence posted to the UI thread.
     *
     * @param networkErrorInterface its tryAgain() is called on retry
     * @param finishOnClose         true: closing without a retry finishes the host activity
     */
    @UiThread
    public void build(final NetworkErrorInterface networkErrorInterface, final boolean finishOnClose) {
        try {
            if (activity != null && activity.isFinishing())
                return;
            // One error dialog at a time per host; a newer failure replaces the shown one.
            if (dialog != null && dialog.isShowing()) {
                dialog.setOnCancelListener(null);
                dialog.dismiss();
            }
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.dialog_network_error);

            final Dialog shown = dialog;
            Button bRetry = (Button) dialog.findViewById(R.id.buttonRetryNetworkErrorDialog);
            Button bClose = (Button) dialog.findViewById(R.id.buttonCloseNetworkErrorDialog);

            // Back press cancels, and cancel counts as closing without a retry.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    if (finishOnClose && activity != null)
                        activity.finish();
                }
            });
            bRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shown.setOnCancelListener(null);
                    shown.dismiss();
                    if (networkErrorInterface != null)
                        networkErrorInterface.tryAgain();
                }
            });
            bClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shown.cancel();
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
