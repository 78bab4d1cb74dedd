/*
 * Asks the user to confirm removing a request and offers a rating bar for the related agent. build
 * starts a background fetch of the user's existing rating for that agent, then builds and shows
 * the dialog. The fetched value reaches the UI thread through setRating, which fills the bar and
 * clears isRateFromServer. From then on, user changes to the bar call rateAgent, which sends the
 * new rating in the background unless the stored user name equals the agent's first phone number.
 * OK runs the caller's removeRequest callback and closes; Cancel and back only close.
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
import ir.dalrebex.user.models.network.AgentRateByUserResponse;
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
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.HttpClientErrorException;

@EBean
public class RemoveRequestDialog {

    @RootContext
    Context context;
    Dialog dialog;

    @Bean
    DalrebexErrorHandler dalrebexErrorHandler;
    @RestService
    AgentServiceInterface agentServiceInterface;
    @Bean
    Utils utils;
    @Bean
    PegahImageLoader imageLoader;
    DisplayImageOptions agentImageOptions;

    TextView tvLoading;
    RatingBar rbAgent;
    ImageView ivAgent;
    TextView tvRateTo;

    /**
     * Starts true and is cleared only by setRating. If the rating fetch fails, it stays true and
     * the bar never sends ratings.
     */
    boolean isRateFromServer=true;

    @UiThread
    public void build(final RemoveRequestInterface removeRequestInterface, final AgentListResponse agentListResponse) {
        // Disk-cached only. The default agent drawable shows while loading, on failure, and for an
        // empty URI, which covers the empty-string branch below.
        agentImageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisc(true)
                .resetViewBeforeLoading(false)
                .showImageForEmptyUri(R.drawable.default_agent_photo)
                .showImageOnFail(R.drawable.default_agent_photo)
                .showImageOnLoading(R.drawable.default_agent_photo)
                .build();

        try {
            // Attached before the next line starts the first request, so that request already uses
            // this error handler.
            agentServiceInterface.setRestErrorHandler(dalrebexErrorHandler);

            // Runs on a background thread. Its result comes back through setRating, and the
            // loading label is toggled through setLoadingVisibility.
            getRateAgentByUser(agentListResponse.getRelatedAgentId());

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

            // Back still cancels, but taps outside the window do not.
            dialog.setCanceledOnTouchOutside(false);

            dialog.setContentView(R.layout.view_remove_request_dialog);

            Button bOk = (Button) dialog.findViewById(R.id.buttonOkRemoveDialog);
            Button bCancel = (Button) dialog.findViewById(R.id.buttonCancelRemoveDialog);
            rbAgent = (RatingBar) dialog.findViewById(R.id.ratingAgent);
            tvLoading = (TextView) dialog.findViewById(R.id.textLoadingRatingBar);
            ivAgent = (ImageView) dialog.findViewById(R.id.imageAgentRemoveRequest);
            tvRateTo = (TextView) dialog.findViewById(R.id.textRateToRemoveRequest);

            // Starts with the generic loading text; a rating change replaces it with the rating
            // text.
            tvLoading.setText(context.getString(R.string.loading_title));

            // For agent name N the label reads the to string, N and the rate_it string, joined by
            // single spaces.
            tvRateTo.setText(context.getString(R.string.to)+" "+agentListResponse.getName()+" "+context.getString(R.string.rate_it));

            if(agentListResponse.getOriginalPhotoUrl()!=null) {
                imageLoader.displayImage(utils.loadString("SERVER_PHOTO_URL")+agentListResponse.getOriginalPhotoUrl(), ivAgent, agentImageOptions);
            }
            else {
                imageLoader.displayImage("", ivAgent, agentImageOptions);
            }

            bOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The caller's removal runs first, then the dialog closes. The rating bar has
                    // no part in this button.
                    removeRequestInterface.removeRequest();
                    dismiss();
                }
            });

            bCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            rbAgent.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, final float rate, boolean b) {
                    // The listener fires for programmatic changes too. The flag keeps the value
                    // loaded from the server from being sent straight back as a new rating.
                    if(!isRateFromServer){
                        tvLoading.setText(context.getString(R.string.rating_loading_title));

                        // The bar's float value is passed unchanged, together with the agent data
                        // needed for the self-rating check.
                        rateAgent(agentListResponse.getRelatedAgentId(), rate, agentListResponse);
                    }
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Background
    void getRateAgentByUser(UUID agentUuid) {
        // The label stays visible while the request is in flight. On success, setRating hides it
        // as well.
        setLoadingVisibility(View.VISIBLE);
        try {
            ResponseEntity<AgentRateByUserResponse> agentRateByUserResponse =  agentServiceInterface.getAgentRateByUser(agentUuid.toString());
            setRating(agentRateByUserResponse.getBody().getRate());
        }
        catch (HttpClientErrorException e){
            utils.toast(context.getString(R.string.server_error));
        }
        // Reached after a success or a client error, so in both cases the label ends hidden.
        setLoadingVisibility(View.INVISIBLE);
    }

    @Background
    void rateAgent(UUID agentUuid, float rate, AgentListResponse agentListResponse) {
        // Guards against self-rating by comparing the stored login name with the agent's first
        // phone number. get(0) needs at least one number in the list.
        if (utils.loadString("USER_NAME").equals(agentListResponse.getPhoneNumber().get(0))) {
            utils.toast(context.getString(R.string.cant_rate_you));
        } else {
            setLoadingVisibility(View.VISIBLE);
            try {
                AgentRateRequest agentRateRequest = new AgentRateRequest();
                agentRateRequest.setRate(rate);
                // The response is not read. The request counts as done unless an
                // HttpClientErrorException is thrown.
                agentServiceInterface.rateAgent(agentUuid.toString(), agentRateRequest);
            } catch (HttpClientErrorException e) {
                utils.toast(context.getString(R.string.server_error));
            }
            setLoadingVisibility(View.INVISIBLE);
        }
    }

    @UiThread
    void setRating(double rate) {
        rbAgent.setRating((float)rate);
        // Cleared only after the bar has been set. The listener therefore ignores this
        // programmatic update, and only later user changes send ratings.
        isRateFromServer = false;
        setLoadingVisibility(View.INVISIBLE);
    }

    @UiThread
    void dismiss() {
        dialog.dismiss();
    }

    @UiThread
    void setLoadingVisibility(int visibility){
        tvLoading.setVisibility(visibility);
    }
}
