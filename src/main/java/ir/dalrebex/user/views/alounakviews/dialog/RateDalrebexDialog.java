/*
 * Builds and shows a non-cancelable prompt with three buttons that asks the user to rate the app
 * in a store app. Each button closes the dialog first. Ok opens the store's details page for this
 * app's package and saves the don't-ask flag, Don't ask only saves the flag, and Cancel only
 * closes the dialog.
 */
package ir.dalrebex.user.views.alounakviews.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import ir.dalrebex.user.R;
import ir.dalrebex.user.utils.Utils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;

/**
 * Prompt asking the user to rate the app in Cafe Bazaar. Ok and Don't ask both save
 * RATE_DALREBEX_DONT_ASK_AGAIN; Cancel saves nothing, so the prompt can appear again.
 */
@EBean
public class RateDalrebexDialog {
    public static final String MYKET_PACKAGE_NAME = "ir.mservices.market";
    public static final String CAFE_BAZAAR_PACKAGE_NAME = "com.farsitel.bazaar";
    /**
     * Preference key that Ok and Don't ask write as true; nothing in this class reads it.
     */
    public static final String RATE_DALREBEX_DONT_ASK_AGAIN = "RATE_DALREBEX_DONT_ASK_AGAIN";

    @RootContext
    Context context;
    /**
     * Filled only when the root context is an Activity; the cancel listener calls finish on it.
     */
    @RootContext
    Activity activity;
    @Bean
    Utils utils;

    Dialog dialog;

    @UiThread
    public void build(){
            try {
                dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Because the dialog is not cancelable, the back key and outside touches do
                // nothing. The cancel listener below runs only if cancel() is called on the dialog
                // directly.
                dialog.setCancelable(false);
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dismiss();
                        activity.finish();
                    }
                });
                dialog.setCanceledOnTouchOutside(false);
                dialog.setContentView(R.layout.rate_dalrebex_dialog);

                Button bOk = (Button) dialog.findViewById(R.id.buttonOkRateDalrebexDialog);
                Button bCancel = (Button) dialog.findViewById(R.id.buttonCancelRateDalrebexDialog);
                Button bDontAsk = (Button) dialog.findViewById(R.id.buttonDontAskRateDalrebexDialog);

                bOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        Intent rateIntent = new Intent(Intent.ACTION_EDIT);
                        String packageName = context.getPackageName();
                        Uri cafeBazaarUri = Uri.parse("bazaar://details?id="+packageName);
                        rateIntent.setData(cafeBazaarUri);
                        rateIntent.setPackage(CAFE_BAZAAR_PACKAGE_NAME);
                        context.startActivity(rateIntent);
                        // The flag is saved only after startActivity returns, so if startActivity
                        // throws, the flag stays unset.
                        utils.saveBoolean(RATE_DALREBEX_DONT_ASK_AGAIN, true);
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
                        utils.saveBoolean(RATE_DALREBEX_DONT_ASK_AGAIN, true);
                    }
                });

                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    @UiThread
    void dismiss(){
        // Runs on the UI thread through the wrapper; each button calls it before doing its own
        // work.
        dialog.dismiss();
    }

}
