package ir.dalrebex.user.views.alounakviews.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import ir.dalrebex.user.R;
import ir.dalrebex.user.activities.SplashScreen_;
import ir.dalrebex.user.utils.Utils;
import ir.dalrebex.user.views.DalrebexTutorial;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;

/**
 * Optional update, offered by SplashScreen when the server has a newer version that the user has
 * not declined yet. "Update" opens NEW_VERSION_URL and leaves the dialog up, so the user can still
 * choose later on return. "Later" stores the version under LAST_NEW_VERSION_CODE (so it is not
 * offered again) and goes on as SplashScreen goes on when no dialog is built: the tutorial if it
 * was not seen yet, otherwise the search screen.
 */
@EBean
public class NewVersionDialog {

    @RootContext
    Context context;
    @RootContext
    Activity activity;
    @Bean
    Utils utils;
    @Bean
    DalrebexTutorial dalrebexTutorial;

    Dialog dialog;

    /**
     * Called from SplashScreen's background version check, hence posted to the UI thread.
     */
    @UiThread
    public void build(final int latestVersion) {
        try {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Only the buttons decide; otherwise the splash screen would stay open with nothing.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.dialog_new_version);

            Button bUpdate = (Button) dialog.findViewById(R.id.buttonUpdateNewVersionDialog);
            Button bLater = (Button) dialog.findViewById(R.id.buttonLaterNewVersionDialog);

            bUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openNewVersionUrl(context, utils.loadString("NEW_VERSION_URL"));
                }
            });
            bLater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    utils.saveInt("LAST_NEW_VERSION_CODE", latestVersion);
                    goOn();
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * SplashScreen's own continuation, as at the end of its getVersion: the tutorial when
     * SEEN_TUTORIAL is unset (its result comes back to SplashScreen's @OnActivityResult(100), which
     * opens search), else that same result hook, which calls startDalrebex and opens search.
     */
    private void goOn() {
        if (!(activity instanceof SplashScreen_))
            return;
        if (utils.loadBoolean("SEEN_TUTORIAL")) {
            ((SplashScreen_) activity).onActivityResult(DalrebexTutorial.REQUEST_CODE, Activity.RESULT_OK, null);
        } else {
            dalrebexTutorial.loadTutorial();
        }
    }

    /**
     * Opens the download address with ACTION_VIEW. Shared with ForceUpdateDialog.
     */
    static void openNewVersionUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof Activity))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // No app to open the address, or no address stored.
            e.printStackTrace();
        }
    }
}
