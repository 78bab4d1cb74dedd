/*
 * Asks the user to confirm a request to an agent, showing the agent's photo and a greeting built
 * from the stored first name. build creates the dialog, fills the title and photo, and wires OK to
 * the caller's confirmRequest callback followed by closing; Cancel and back only close. All
 * construction sits in one try block, so an exception is printed and stops everything after it,
 * including show. dismiss acts on the dialog field that build assigns, so it needs a prior build.
 */
package ir.dalrebex.user.views.alounakviews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import ir.dalrebex.user.R;
import ir.dalrebex.user.models.network.AgentListResponse;
import ir.dalrebex.user.utils.PegahImageLoader;
import ir.dalrebex.user.utils.Utils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;

@EBean
public class RequestConfirmDialog {

    @RootContext
    Context context;
    /**
     * Replaced by each build, so dismiss closes only the most recent dialog.
     */
    Dialog dialog;

    @Bean
    RateDalrebexDialog rateDalrebexDialog;
    @Bean
    Utils utils;

    @Bean
    PegahImageLoader imageLoader;
    DisplayImageOptions agentImageOptions;

    @UiThread
    public void build(final AgentListResponse agentListResponse, final RequestConfirmInterface requestConfirmInterface) {
        try {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dismiss();
                }
            });

            // Back cancels through the listener above, but taps outside the window do not.
            dialog.setCanceledOnTouchOutside(false);

            dialog.setContentView(R.layout.view_request_confirm_dialog);

            Button bOk = (Button) dialog.findViewById(R.id.buttonOkConfirmDialog);
            Button bCancel = (Button) dialog.findViewById(R.id.buttonCancelConfirmDialog);
            TextView tvTitle = (TextView) dialog.findViewById(R.id.textTitleConfirmDialog);
            ImageView ivAgent = (ImageView) dialog.findViewById(R.id.imageAgentConfirmDialog);

            // Starts empty so that a missing first name still gives a valid title, just with a
            // leading space.
            String name = "";

            // The equals call needs loadString to return a non-null value for FIRST_NAME.
            if(!utils.loadString("FIRST_NAME").equals("")){
                name+=utils.loadString("FIRST_NAME");
            }

            // The URL is the stored SERVER_PHOTO_URL base followed by the agent's relative photo
            // path. Without a path, an empty URI is passed instead.
            if(agentListResponse.getOriginalPhotoUrl()!=null) {
                imageLoader.displayImage(utils.loadString("SERVER_PHOTO_URL")+agentListResponse.getOriginalPhotoUrl(), ivAgent, agentImageOptions);
            }
            else {
                imageLoader.displayImage("", ivAgent, agentImageOptions);
            }

            // With stored first name X, the title reads X, a space, the dear string, the
            // comma_farsi string, a space, then the confirm title. With no name it starts with a
            // single space.
            tvTitle.setText(name+" "+context.getString(R.string.dear)+context.getString(R.string.comma_farsi)+" "+context.getString(R.string.dialog_request_confirm_title));


            bOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirmation goes to the caller first, and the dialog closes after the
                    // callback returns.
                    requestConfirmInterface.confirmRequest();
                    dismiss();
                }
            });

            bCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only closes the dialog. The caller is not told, since the interface
                    // has no method for it.
                    dismiss();
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @UiThread
    void dismiss() {
        dialog.dismiss();
    }
}
