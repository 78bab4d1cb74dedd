package ir.dalrebex.user.views.alounakviews.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import ir.dalrebex.user.R;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;

/**
 * Modal progress dialog that covers a request. show() and hide() are posted to the UI thread in
 * call order, so background methods call them around their requests. hide() tolerates a dialog
 * that is not showing and a host that is finishing or gone.
 */
@EBean
public class LoadingDialog {

    @RootContext
    Context context;

    Dialog dialog;

    @UiThread
    public void show() {
        try {
            if (context instanceof Activity && ((Activity) context).isFinishing())
                return;
            if (dialog == null) {
                dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Modal: neither back nor an outside touch closes it, only hide().
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setContentView(R.layout.dialog_loading);
            }
            if (!dialog.isShowing())
                dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @UiThread
    public void hide() {
        try {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        } catch (Exception e) {
            // The host window may already be gone after finish().
            e.printStackTrace();
        }
    }
}
