/*
 * Shows a dialog with four measure rows for rating an agent and posts the ratings together as one
 * comment form. build runs on the UI thread. It inflates the layout, labels the four AgentRateView
 * rows and wires the register and close buttons. Register passes control to rateAgent on a
 * background thread, which refuses self-rating and incomplete ratings and then posts the form. A
 * response code matching OK leads to setRating, which shows a toast, calls the stored afterRating
 * callback and closes the dialog; a 403 instead shows a toast, opens ratingUnsuccessfulDialog and
 * closes this dialog.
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

import ir.dalrebex.user.R;
import ir.dalrebex.user.models.ResponseMessage;
import ir.dalrebex.user.models.comment.CommentForm;
import ir.dalrebex.user.models.comment.CommentMeasureModel;
import ir.dalrebex.user.models.network.AgentListResponse;
import ir.dalrebex.user.network.AgentRateCommentInterface;
import ir.dalrebex.user.network.DalrebexErrorHandler;
import ir.dalrebex.user.utils.Utils;
import ir.dalrebex.user.views.styledViews.AgentRateView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.HttpClientErrorException;

@EBean
public class RateAgentDialogNew {
    @RestService
    AgentRateCommentInterface agentRateCommentInterface;
    @Bean
    LoadingDialog loadingDialog;
    @RootContext
    Context context;
    @Bean
    Utils utils;
    @Bean
    DalrebexErrorHandler dalrebexErrorHandler;

    Dialog dialog;
    RatingAgentInterface ratingAgentInterface;
    @Bean
    RatingUnsuccessfulDialog ratingUnsuccessfulDialog;

    /**
     * The four measure rows. build finds them in the layout, and rateAgent later reads their
     * ratings from the background thread.
     */
    AgentRateView agentRateBehaviour;
    AgentRateView agentRateResponsibility;
    AgentRateView agentRateNegotioation;
    AgentRateView agentRateDomination;

    Button btnRegisterScore;
    ImageView btnClose;

    @UiThread
    public void build(final AgentListResponse agentListResponse, RatingAgentInterface
            ratingAgentInterface){
        try {
            // Set before any request so request errors pass through DalrebexErrorHandler.
            agentRateCommentInterface.setRestErrorHandler(dalrebexErrorHandler);
            this.ratingAgentInterface = ratingAgentInterface;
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
            dialog.setContentView(R.layout.view_rate_agent_dialog_new);

            agentRateBehaviour = (AgentRateView) dialog.findViewById(R.id.rateviewBehaviour);
            agentRateResponsibility = (AgentRateView) dialog.findViewById(R.id.rateviewResponsibility);
            agentRateNegotioation = (AgentRateView) dialog.findViewById(R.id.rateviewNegotioation);
            agentRateDomination = (AgentRateView) dialog.findViewById(R.id.rateviewDomination);
            btnRegisterScore = (Button) dialog.findViewById(R.id.btnRegisterScore);
            btnClose = (ImageView) dialog.findViewById(R.id.btnClose);

            // Labels are applied in the order behaviour, responsibility, domination, negotioation,
            // which is not the order of the measure ids sent in rateAgent.
            agentRateBehaviour.setTextCommentMeasure(context.getString(R.string.behaviour));
            agentRateResponsibility.setTextCommentMeasure(context.getString(R.string.responsibility));
            agentRateDomination.setTextCommentMeasure(context.getString(R.string.domination));
            agentRateNegotioation.setTextCommentMeasure(context.getString(R.string.negotioation));

            // Every row gets the same label position and indicator setting, so the four rows
            // behave alike.
            agentRateBehaviour.repositionCommentMeasureName(true);
            agentRateResponsibility.repositionCommentMeasureName(true);
            agentRateDomination.repositionCommentMeasureName(true);
            agentRateNegotioation.repositionCommentMeasureName(true);

            agentRateBehaviour.setIndicator(false);
            agentRateResponsibility.setIndicator(false);
            agentRateDomination.setIndicator(false);
            agentRateNegotioation.setIndicator(false);

            btnRegisterScore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rateAgent(agentListResponse);
                }
            });
            // Close calls dialog.dismiss directly instead of dismiss(); click listeners already
            // run on the UI thread, so no posting is needed.
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Background
    void rateAgent(AgentListResponse agentListResponse) {
        // The logged-in user can't rate their own agent profile; all four measures must be rated
        if (utils.loadString("USER_NAME").equals(agentListResponse.getPhoneNumber().get(0))){
            utils.toast(context.getString(R.string.cant_rate_you));
        }else if( agentRateResponsibility.getRating() != 0 && agentRateBehaviour.getRating() != 0
                && agentRateNegotioation.getRating() != 0 && agentRateDomination.getRating() != 0){
            loadingDialog.show();
            try {
                // Measure ids are fixed by these calls: 1 is responsibility, 2 is behaviour, 3 is
                // negotioation and 4 is domination.
                List<CommentMeasureModel> commentMeasureModelList = new ArrayList<>();
                commentMeasureModelList.add(new CommentMeasureModel(1, agentRateResponsibility.getRating(), ""));
                commentMeasureModelList.add(new CommentMeasureModel(2, agentRateBehaviour.getRating(), ""));
                commentMeasureModelList.add(new CommentMeasureModel(3, agentRateNegotioation.getRating(), ""));
                commentMeasureModelList.add(new CommentMeasureModel(4, agentRateDomination.getRating(), ""));

                // The form ties the four measures to the agent's related id.
                CommentForm commentForm = new CommentForm(commentMeasureModelList, agentListResponse.getRelatedAgentId());

                ResponseEntity<ResponseMessage> agentRateByUser = agentRateCommentInterface.postComment(commentForm);

                // Success is judged by the code in the response body, compared with the string
                // form of HttpStatus.OK. Any other code only leads to the loading dialog being
                // hidden, and the dialog stays open.
                if (agentRateByUser.getBody().getCode().equals(HttpStatus.OK.toString())){
                    setRating();
                }
            } catch (HttpClientErrorException e){
                if (e.getStatusCode() == HttpStatus.FORBIDDEN){
                    utils.toast(context.getString(R.string.not_found_request));
                    ratingUnsuccessfulDialog.build(agentListResponse);
                    dismiss();
                } else {
                    utils.toast(context.getString(R.string.server_error));
                }
            }
            // Reached after a success, a non-OK body code or a caught client error.
            loadingDialog.hide();
        }else {
            utils.toast(context.getString(R.string.error_comments));
        }
    }

    @UiThread
    void setRating(){
        utils.toast(context.getString(R.string.submit_successful));
        ratingAgentInterface.afterRating();
        dismiss();
    }

    @UiThread
    void dismiss(){
        // Called from the cancel listener, from setRating, and from the background rateAgent
        // through the UI-thread wrapper.
        dialog.dismiss();
    }
}
