/*
 * Shows a cancelable dialog with no title bar and a transparent window background, holding the
 * agent's photo and one button that closes it. build inflates the layout and wires the back key
 * and the button to dismiss. It then loads the photo through the injected image loader and finally
 * shows the dialog. An exception in any of these steps is printed and stops the remaining ones,
 * including show. dismiss acts on the dialog field that build sets.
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
public class RatingUnsuccessfulDialog {
    @RootContext
    Context context;
    /**
     * Assigned anew by each build call, so dismiss only ever closes the most recently built
     * dialog.
     */
    Dialog dialog;

    @Bean
    Utils utils;

    @Bean
    PegahImageLoader imageLoader;
    DisplayImageOptions agentImageOptions;

    @UiThread
    public void build(AgentListResponse agentListResponse) {
        try {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Clears the default window frame so only the shapes drawn by the layout itself are
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            // The back-key cancel goes through dismiss, so both ways of closing use the same
            // UI-thread method.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dismiss();
                }
            });

            dialog.setContentView(R.layout.view_rating_unsuccessful_dialog);

            Button bKhob = (Button) dialog.findViewById(R.id.buttonKhobRatingUnsuccessful);
            ImageView ivAgent = (ImageView) dialog.findViewById(R.id.imageAgentUnsuccessfulDialog);

            bKhob.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // The URL is the base stored under SERVER_PHOTO_URL followed by the agent's relative
            // path, e.g. base B and path p/a.jpg give B + p/a.jpg.
            if(agentListResponse.getOriginalPhotoUrl()!=null) {
                imageLoader.displayImage(utils.loadString("SERVER_PHOTO_URL")+agentListResponse.getOriginalPhotoUrl(), ivAgent, agentImageOptions);
            }
            else {
                imageLoader.displayImage("", ivAgent, agentImageOptions);
            }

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
