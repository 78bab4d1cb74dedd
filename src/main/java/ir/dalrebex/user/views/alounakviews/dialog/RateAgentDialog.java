/*
 * Shows a dialog with a single rating bar for an agent and sends the chosen rating to the agent
 * service. build runs on the UI thread. It fills the view from an AgentListResponse and wires the
 * Ok button, whose click passes the bar's value to rateAgent on a background thread. rateAgent
 * blocks self-rating and posts the request. On success, setRating updates the bar on the UI
 * thread, calls the caller's afterRating and closes the dialog; a 403 opens
 * ratingUnsuccessfulDialog instead. build must run first, since rateAgent, setRating and dismiss
 * all use the dialog, bar and callback it stores.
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
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import ir.dalrebex.user.R;
import ir.dalrebex.user.models.network.AgentListResponse;
import ir.dalrebex.user.models.network.AgentRateRequest;
import ir.dalrebex.user.network.AgentServiceInterface;
import ir.dalrebex.user.network.DalrebexErrorHandler;
import ir.dalrebex.user.utils.PegahImageLoader;
import ir.dalrebex.user.utils.Utils;

import java.util.UUID;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.http.HttpStatus;
import org.springframework.web.client.HttpClientErrorException;

@EBean
public class RateAgentDialog {
    @RestService
    AgentServiceInterface agentServiceInterface;
    @Bean
    LoadingDialog loadingDialog;
    @RootContext
    Context context;
    @Bean
    Utils utils;
    @Bean
    DalrebexErrorHandler dalrebexErrorHandler;

    @Bean
    PegahImageLoader imageLoader;
    /**
     * Rebuilt on every build call: it caches to disc only, and uses the default agent photo while
     * loading, on failure and for an empty URI.
     */
    DisplayImageOptions agentImageOptions;

    Dialog dialog;
    RatingBar rbAgent;
    ImageView ivAgent;
    TextView tvRateTo;
    /**
     * Callback stored by build and invoked from setRating once the rate request returns without a
     * client error.
     */
    RatingAgentInterface ratingAgentInterface;
    @Bean
    RatingUnsuccessfulDialog ratingUnsuccessfulDialog;

    @UiThread
    public void build(RatingAgentInterface ratingAgentInterface, final AgentListResponse
            agentListResponse) {
        agentImageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisc(true)
                .resetViewBeforeLoading(false)
                .showImageForEmptyUri(R.drawable.default_agent_photo)
                .showImageOnFail(R.drawable.default_agent_photo)
                .showImageOnLoading(R.drawable.default_agent_photo)
                .build();

        this.ratingAgentInterface = ratingAgentInterface;
        try {
            // Set before any request so request errors pass through DalrebexErrorHandler.
            agentServiceInterface.setRestErrorHandler(dalrebexErrorHandler);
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
            // The back key cancels and closes the dialog, but a touch outside it does not.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.view_rate_agent_dialog);

            Button bOk = (Button) dialog.findViewById(R.id
                    .buttonOkRatingDialog);
            rbAgent = (RatingBar) dialog.findViewById(R.id.ratingAgent);
            ivAgent = (ImageView) dialog.findViewById(R.id.imageAgentRatingRequest);
            tvRateTo = (TextView) dialog.findViewById(R.id.textRateToRatingRequest);

            tvRateTo.setText(context.getString(R.string.to) + " " + agentListResponse.getName() +
                    " " + context.getString(R.string.rate_it));

            // The photo URL is the stored SERVER_PHOTO_URL value with the agent's photo path
            // appended; the prefix is used only when that path is not null.
            if (agentListResponse.getOriginalPhotoUrl() != null){
                imageLoader.displayImage(utils.loadString("SERVER_PHOTO_URL") + agentListResponse
                        .getOriginalPhotoUrl(), ivAgent, agentImageOptions);
            }else {
                imageLoader.displayImage("", ivAgent, agentImageOptions);
            }

            bOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A bar left at 0 means nothing was picked. For example, 0.0 shows the
                    // not-rated toast, while 3.5 is sent to rateAgent with the agent's related id.
                    if (rbAgent.getRating() != 0.0f) {
                        rateAgent(agentListResponse.getRelatedAgentId(), rbAgent.getRating(), agentListResponse);
                    } else {
                        utils.toast(context.getString(R.string.dialog_not_rate_yet));
                    }
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Background
    void rateAgent(UUID relatedAgentId, float rate, AgentListResponse agentListResponse) {
        // The logged-in user can't rate their own agent profile
        if (utils.loadString("USER_NAME").equals(agentListResponse.getPhoneNumber().get(0))){
            utils.toast(context.getString(R.string.cant_rate_you));
        }else {
            // The loading dialog stays up across the blocking request and is hidden after either a
            // success or a caught client error.
            loadingDialog.show();
            try {
                AgentRateRequest agentRateRequest = new AgentRateRequest();
                agentRateRequest.setRate(rate);
                // Blocking network call, which is why this method runs off the UI thread.
                agentServiceInterface.rateAgent(relatedAgentId.toString(), agentRateRequest);
                setRating(rate);
            } catch (HttpClientErrorException e){
                if (e.getStatusCode() == HttpStatus.FORBIDDEN){
                    ratingUnsuccessfulDialog.build(agentListResponse);
                    dismiss();
                } else {
                    utils.toast(context.getString(R.string.server_error));
                }
            }
            loadingDialog.hide();
        }
    }

    @UiThread
    void setRating(double rate){
        rbAgent.setRating((float) rate);
        ratingAgentInterface.afterRating();
        dismiss();
    }

    @UiThread
    void dismiss(){
        // Runs on the UI thread, so both the cancel listener and the background rateAgent can call
        // it.
        dialog.dismiss();
    }
}
