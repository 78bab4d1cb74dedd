/*
 * Simpler agent contact dialog: it shows the agent's name and first phone number with call and
 * message icons and a cancel button, and takes the message text ready-made from the caller.
 * Dismissing it updates the same stored counter and prompt logic as AgentCallInfoDialog. Its call
 * and message events are always recorded under the "AGENT_PROFILE" category.
 */
package ir.dalrebex.user.views.alounakviews.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ir.dalrebex.user.R;
import ir.dalrebex.user.managers.DalrebexApp;
import ir.dalrebex.user.models.network.AgentListResponse;
import ir.dalrebex.user.utils.TrackerHelper;
import ir.dalrebex.user.utils.Utils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;

@EBean
public class AgentCallInfoDialogOld {

    /**
     * Same key string as AgentCallInfoDialog, so dismissals of either dialog add to one stored
     * count.
     */
    public static final String AGENT_CALL_INFO_DIALOG_VIEW_NUMBER = "AGENT_CALL_INFO_DIALOG_VIEW_NUMBER";
    @Bean
    Utils utils;
    @RootContext
    Context context;
    @Bean
    ShareDalrebexDialog shareDalrebexDialog;
    @Bean
    RateDalrebexDialog rateDalrebexDialog;
    Dialog dialog;
    @Bean
    TrackerHelper trackerHelper;


    /**
     * Creates, wires and shows a new dialog each call and keeps it in dialog; the agent must have
     * at least one phone number, since the first is displayed and used.
     */
    public Dialog build(final AgentListResponse agentListResponse, final String message) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(true);
        // The back key closes it; a touch outside does not.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.view_call_info_dialog_old);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The count is read, incremented, saved and read back; exactly 3 may open the rate
                // prompt and exactly 2 the share prompt, only if no prompt has been shown in this
                // process and the matching don't-ask flag is unset.
                utils.saveInt(AGENT_CALL_INFO_DIALOG_VIEW_NUMBER, (utils.loadInt(AGENT_CALL_INFO_DIALOG_VIEW_NUMBER)) + 1);
                int agentCallInfoDialogViewNumber = utils.loadInt(AGENT_CALL_INFO_DIALOG_VIEW_NUMBER);
                if (agentCallInfoDialogViewNumber == 3 && DalrebexApp.shareDalrebex == false && !utils.loadBoolean("RATE_DALREBEX_DONT_ASK_AGAIN")) {
                    // Setting the shared flag before building keeps this logic, in either dialog,
                    // from opening another prompt while it stays true.
                    DalrebexApp.shareDalrebex = true;
                    rateDalrebexDialog.build();
                } else if (agentCallInfoDialogViewNumber == 2 && DalrebexApp.shareDalrebex == false && !utils.loadBoolean("SHARE_DALREBEX_DONT_ASK_AGAIN")) {
                    DalrebexApp.shareDalrebex = true;
                    shareDalrebexDialog.build();
                }
            }
        });

        final TextView tvAgentName = (TextView) dialog.findViewById(R.id.textAgentNameAgentDialog);
        final TextView tvPhoneNumber = (TextView) dialog.findViewById(R.id.textPhoneNumberAgentDialog);
        ImageView ivCall = (ImageView) dialog.findViewById(R.id.imageCallAgentDialog);
        ImageView ivMessage = (ImageView) dialog.findViewById(R.id.imageMessageAgentDialog);
        Button bCancel = (Button) dialog.findViewById(R.id.buttonCancelAgentDialog);


        tvAgentName.setText(context.getString(R.string.file_item_agent_title) + " " + agentListResponse.getName());
        // Only the first of the agent's numbers is displayed.
        tvPhoneNumber.setText(agentListResponse.getPhoneNumber().get(0));


        ivMessage.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                message(agentListResponse, message);

            }
        });


        ivCall.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                call(agentListResponse);

            }
        });


        // Closes directly; as with any dismissal, the listener runs and the count rises.
        bCancel.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        dialog.show();

        return dialog;


    }

    /**
     * Opens the dialer prefilled with the first number, then records a fixed AGENT_PROFILE event.
     */
    private void call(AgentListResponse agentListResponse) {
        Intent phoneIntent = new Intent(Intent.ACTION_DIAL,
                Uri.fromParts("tel", agentListResponse.getPhoneNumber().get(0), null));
        context.startActivity(phoneIntent);
        trackerHelper.sendEvent("AGENT_PROFILE", "CALL_FILE_");
    }

    /**
     * Falls back to a plain sms: URI, with no body and no analytics event, when no app handles the
     * typed messaging intent.
     */
    private void message(AgentListResponse agentListResponse, String message) {
        try {
            Intent smsIntent = new Intent(Intent.ACTION_VIEW);
            smsIntent.setType("vnd.android-dir/mms-sms");
            smsIntent.putExtra("sms_body", message);
            smsIntent.putExtra("address", agentListResponse.getPhoneNumber().get(0));
            context.startActivity(smsIntent);
            trackerHelper.sendEvent("AGENT_PROFILE", "MESSAGE_FILE_");
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", agentListResponse.getPhoneNumber().get(0), null));
            context.startActivity(smsIntent);
        }
    }

    /**
     * Marked for the main thread; the subclass posts the call there.
     */
    @UiThread
    void dismiss() {
        dialog.dismiss();
    }

}
