/*
 * Shows a dialog that asks the user to share the app. OK sends a tracker event, opens the system
 * share chooser with a text body, and then opens the rate dialog unless the user has opted out of
 * it. Don't ask stores a flag that RequestSuccessfulDialog checks before offering this dialog
 * again. Cancel only closes the dialog.
 */
package ir.dalrebex.user.views.alounakviews.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import ir.dalrebex.user.R;
import ir.dalrebex.user.utils.TrackerHelper;
import ir.dalrebex.user.utils.Utils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;

@EBean
public class ShareDalrebexDialog {
    /**
     * Filled only when the root context is an Activity; used only to finish that activity from the
     * cancel listener.
     */
    @RootContext
    Activity activity;
    @RootContext
    Context context;

    Dialog dialog;


    @Bean
    Utils utils;

    @Bean
    TrackerHelper trackerHelper;
    @Bean
    RateDalrebexDialog rateDalrebexDialog;

    /**
     * Preference key; once it is true, RequestSuccessfulDialog no longer offers this dialog.
     */
    public static final String SHARE_DALREBEX_DONT_ASK_AGAIN = "SHARE_DALREBEX_DONT_ASK_AGAIN";


    @UiThread
    public void build() {
        try {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Because the dialog is not cancelable, a back press leaves it open. The listener
            // below, which also finishes the activity, runs only if cancel is called directly.
            dialog.setCancelable(false);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dismiss();
                    activity.finish();
                }
            });
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.share_dalrebex_dialog);

            Button bOk = (Button) dialog.findViewById(R.id.buttonOkShareDalrebexDialog);
            Button bCancel = (Button) dialog.findViewById(R.id.buttonCancelShareDalrebexDialog);
            Button bDontAsk = (Button) dialog.findViewById(R.id.buttonDontAskShareDalrebexDialog);

            bOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes this dialog before the chooser starts; the rate dialog is built
                    // afterwards in this dialog's context.
                    dismiss();
                    trackerHelper.sendEvent("SHARE", "SHARE_APP_");
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_app_body));
                    intent.setType("text/plain");
                    context.startActivity(Intent.createChooser(intent, ""));

                    // Uses the same preference key that RequestSuccessfulDialog checks before
                    // offering the rate dialog.
                    if (!utils.loadBoolean("RATE_DALREBEX_DONT_ASK_AGAIN")) {
                        rateDalrebexDialog.build();
                    }
                }
            });
            bCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            bDontAsk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    utils.saveBoolean(SHARE_DALREBEX_DONT_ASK_AGAIN, true);
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posted to the UI thread like build; dialog is only set once build has run.
     */
    @UiThread
    void dismiss() {
        dialog.dismiss();
    }
}
