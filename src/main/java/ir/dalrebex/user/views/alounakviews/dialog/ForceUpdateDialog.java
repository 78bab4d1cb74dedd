package ir.dalrebex.user.views.alounakviews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
 * Forced update, built by SplashScreen when this version is below the server's least valid one.
 * Its only button opens NEW_VERSION_URL; the dialog cannot be cancelled and stays up, so the app
 * goes no further.
 */
@EBean
public class ForceUpdateDialog {

    @RootContext
    Context context;
    @Bean
    Utils utils;

    Dialog dialog;

    /**
     * Called from SplashScreen's background version check, hence posted to the UI thread.
     */
    @UiThread
    public void build() {
        try {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.dialog_force_update);

            Button bUpdate = (Button) dialog.findViewById(R.id.buttonUpdateForceUpdateDialog);
            bUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewVersionDialog.openNewVersionUrl(context, utils.loadString("NEW_VERSION_URL"));
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
