/*
 * Shows a dialog where the user types a report about an agent and submits it. build stores the
 * caller's page tag, builds the dialog and wires submit. Empty text gives a toast, a logged-out
 * user gets the login dialog, and otherwise reportAgent posts the text and the agent's UUID on a
 * background thread. A reply whose code matches OK shows a toast and closes the dialog. Any
 * exception shows a server-error toast and leaves it open.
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
import android.widget.EditText;
import android.widget.ImageView;

import ir.dalrebex.user.R;
import ir.dalrebex.user.models.ResponseMessage;
import ir.dalrebex.user.models.report.ReportForm;
import ir.dalrebex.user.network.AgentReportInterface;
import ir.dalrebex.user.network.DalrebexErrorHandler;
import ir.dalrebex.user.utils.TrackerHelper;
import ir.dalrebex.user.utils.Utils;

import java.util.UUID;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

@EBean
public class ReportAgentDialog {

    @RootContext
    Context context;
    @RestService
    AgentReportInterface agentReportInterface;
    @Bean
    DalrebexErrorHandler dalrebexErrorHandler;

    Dialog dialog;
    ImageView btnClose;
    Button btnSendReport;
    EditText editReportMessage;

    @Bean
    Utils utils;
    @Bean
    LoginDialog loginDialog;
    @Bean
    TrackerHelper trackerHelper;

    /**
     * Page tag sent with the tracking event. Every build call overwrites it with its argument.
     */
    private String startPage = "AGENT_PROFILE";

    @UiThread
    public void build(final UUID uuid, String startPage) {
        this.startPage = startPage;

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

        dialog.setCanceledOnTouchOutside(false);

        dialog.setContentView(R.layout.view_report_agent);

        editReportMessage = (EditText) dialog.findViewById(R.id.editReportMessage);
        btnSendReport = (Button) dialog.findViewById(R.id.btnReportSubmit);
        btnClose = (ImageView) dialog.findViewById(R.id.btnClose);

        // Attached on every build, before any submit can start a request.
        agentReportInterface.setRestErrorHandler(dalrebexErrorHandler);

        btnSendReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects null or zero-length text. Text made only of spaces still passes.
                if (editReportMessage.getText()==null || editReportMessage.getText().toString().equals("") || editReportMessage.getText().toString().length()==0) {
                    utils.toast(context.getString(R.string.report_empty_error));
                }  else {
                    // The login flag is read at each tap rather than once when the dialog opens.
                    if (!utils.loadBoolean("IS_LOGGED_IN")) {
                        loginDialog.build(context.getString(R.string.not_login));
                    } else {
                        reportAgent(uuid);
                    }
                }
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes straight from the click, which already runs on the UI thread, instead of
                // going through the posted dismiss.
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @UiThread
    void dismiss() {
        dialog.dismiss();
    }

    @Background
    void reportAgent(UUID uuid) {
        try {
            // The text is read inside the background method. A null Editable becomes an empty
            // message.
            ResponseEntity<ResponseMessage> responseMessageResponseEntity = agentReportInterface.postReport(new ReportForm(uuid, editReportMessage.getText() != null ? editReportMessage.getText().toString() : ""));
            // The event is sent as soon as the request returns, whether or not the body reports
            // success.
            trackerHelper.sendEvent(startPage, "REPORT_");

            // Only a body code equal to the string form of HttpStatus.OK counts as success. Any
            // other code leaves the dialog open with no message.
            if (responseMessageResponseEntity.getBody().getCode().equals(HttpStatus.OK.toString())) {
                utils.toast(context.getString(R.string.report_successful));
                dismiss();
            }
        }
        catch (Exception e) {
            // Any exception lands here, including failures from tracking or a null body, and all
            // of them give the same toast.
            utils.toast(context.getString(R.string.server_error));
        }
    }
}
