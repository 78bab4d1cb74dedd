/*
 * Shows a dialog after a request succeeds that lets the user rate the agent while loading the
 * user's earlier rating. Build runs on the UI thread, starts getRateAgentByUser in the background,
 * and then lays out the views. When the rating arrives, setRating fills the bar and clears
 * isRateFromServer; after that, each change to the bar calls rateAgent in the background. On
 * dismissal, a stored count of successful requests decides whether the rate dialog or the share
 * dialog comes next.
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
import ir.dalrebex.user.managers.DalrebexApp;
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
public class RequestSuccessfulDialog {

    @RestService
    AgentServiceInterface agentServiceInterface;

    @Bean
    ShareDalrebexDialog shareDalrebexDialog;

    @Bean
    RateDalrebexDialog rateDalrebexDialog;

    @Bean
    DalrebexErrorHandler dalrebexErrorHandler;

    @Bean
    Utils utils;

    @Bean
    PegahImageLoader imageLoader;

    TextView tvRateTo, tvLoading;
    RatingBar rbAgent;
    ImageView ivAgent;

    @RootContext
    Context context;

    /**
     * Preference key under which utils keeps the count of closed success dialogs; the dismiss
     * listener reads it and increases it.
     */
    public static final String SEND_REQUEST_NUMBER = "SEND_REQUEST_NUMBER";

    Dialog dialog;
    /**
     * Rebuilt on every build: no memory cache, a disk cache, and the default agent photo while
     * loading, on failure and for an empty URI.
     */
    DisplayImageOptions agentImageOptions;

    // Stays true until the user's existing rating has been loaded, so that setting it doesn't send a new rating
    boolean isRateFromServer = true;


    @UiThread
    public void build(final AgentListResponse agentListResponse) {
        agentImageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisc(true)
                .resetViewBeforeLoading(false)
                .showImageForEmptyUri(R.drawable.default_agent_photo)
                .showImageOnFail(R.drawable.default_agent_photo)
                .showImageOnLoading(R.drawable.default_agent_photo)
                .build();
        try {
            // Installed before the fetch below is started, so that request already goes through
            // dalrebexErrorHandler.
            agentServiceInterface.setRestErrorHandler(dalrebexErrorHandler);

            // Only queues the fetch. Its result reaches the bar through setRating, which is posted
            // to the UI thread and so runs after this build has assigned rbAgent.
            getRateAgentByUser(agentListResponse.getRelatedAgentId());

            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A back press may close the dialog, but touches outside it may not.
            dialog.setCancelable(true);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dismiss();
                }
            });
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.view_request_successful_dialog);

            Button bOk = (Button) dialog.findViewById(R.id.buttonOkRequestSuccessful);
            rbAgent = (RatingBar) dialog.findViewById(R.id.ratingAgent);
            tvLoading = (TextView) dialog.findViewById(R.id.textLoadingRatingBar);
            ivAgent = (ImageView) dialog.findViewById(R.id.imageAgentSuccessfulDialog);
            tvRateTo = (TextView) dialog.findViewById(R.id.textRateToSuccessfulDialog);

            tvLoading.setText(context.getString(R.string.loading_title));
            // Builds the prompt from the to string, the agent name and the rate_it string, joined
            // by single spaces.
            tvRateTo.setText(context.getString(R.string.to) + " " + agentListResponse.getName() + " " + context.getString(R.string.rate_it));

            // A photo path is prefixed with the stored SERVER_PHOTO_URL. With no path, an empty
            // URI is passed, which the showImageForEmptyUri option maps to the default photo.
            if (agentListResponse.getOriginalPhotoUrl() != null) {
                imageLoader.displayImage(utils.loadString("SERVER_PHOTO_URL") + agentListResponse.getOriginalPhotoUrl(), ivAgent, agentImageOptions);
            } else {
                imageLoader.displayImage("", ivAgent, agentImageOptions);
            }
            bOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            rbAgent.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // Changes made while the stored rating is still loading are ignored, including
                    // the one setRating itself causes. After that, every change is sent, whether
                    // it came from the user or not.
                    if (!isRateFromServer) {
                        tvLoading.setText(context.getString(R.string.rating_loading_title));
                        rateAgent(agentListResponse.getRelatedAgentId(), rating, agentListResponse);
                    }
                }
            });
            // Runs on every close, whether by OK, back press or dismiss, so each shown dialog
            // increases the count by one.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                    // Count the successful requests; ask for a rating after the first and for sharing after the second
                    utils.saveInt(SEND_REQUEST_NUMBER, utils.loadInt(SEND_REQUEST_NUMBER) + 1);
                    // On the first dismissal the count becomes 1 and rating is offered. On the
                    // second it becomes 2 and sharing is offered. Later counts match neither
                    // branch. While DalrebexApp.shareDalrebex stays true, both offers are skipped.
                    int viewNumber = utils.loadInt(SEND_REQUEST_NUMBER);
                    if (viewNumber == 2 && !DalrebexApp.shareDalrebex && !utils.loadBoolean(ShareDalrebexDialog.SHARE_DALREBEX_DONT_ASK_AGAIN)) {
                        DalrebexApp.shareDalrebex = true;
                        shareDalrebexDialog.build();
                    } else if (viewNumber == 1 && !DalrebexApp.shareDalrebex && !utils.loadBoolean("RATE_DALREBEX_DONT_ASK_AGAIN")) {
                        DalrebexApp.shareDalrebex = true;
                        rateDalrebexDialog.build();
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            // Any exception while building is printed and swallowed, so the caller is not told
            // that the dialog failed to show.
            e.printStackTrace();
        }
    }


    /**
     * Runs off the UI thread. On success, the stored rate goes to setRating. On an HTTP client
     * error, the user sees a toast, the bar is unlocked with no stored value, and the loading text
     * is hidden.
     */
    @Background
    void getRateAgentByUser(UUID relatedAgentId) {
        try {
            ResponseEntity<AgentRateByUserResponse> agentRateByUserResponseResponseEntity = agentServiceInterface.getAgentRateByUser(relatedAgentId.toString());
            setRating(agentRateByUserResponseResponseEntity.getBody().getRate());
        } catch (HttpClientErrorException e) {
            utils.toast(context.getString(R.string.server_error));
            isRateFromServer = false;
            setLoadingVisibility(View.INVISIBLE);
        }
    }

    /**
     * Runs off the UI thread and expects the agent to list at least one phone number. It compares
     * the stored USER_NAME with the agent's first phone number; if they match, it shows a toast
     * and sends nothing.
     */
    @Background
    void rateAgent(UUID relatedAgentId, float rating, AgentListResponse agentListResponse) {
        // Users may not rate themselves
        if (utils.loadString("USER_NAME").equals(agentListResponse.getPhoneNumber().get(0))) {
            utils.toast(context.getString(R.string.cant_rate_you));
        } else {
            // The loading text shows while the rate is posted and is hidden afterwards, even when
            // the request fails with a client error.
            setLoadingVisibility(View.VISIBLE);
            try {
                AgentRateRequest agentRateRequest = new AgentRateRequest();
                agentRateRequest.setRate(rating);
                agentServiceInterface.rateAgent(relatedAgentId.toString(), agentRateRequest);
            } catch (HttpClientErrorException e) {
                utils.toast(context.getString(R.string.server_error));
            }
            setLoadingVisibility(View.INVISIBLE);
        }
    }

    @UiThread
    void setRating(double rating) {
        // Cleared after the bar is set, so from here on the change listener sends ratings to the
        // server.
        rbAgent.setRating((float) rating);
        isRateFromServer = false;
        setLoadingVisibility(View.INVISIBLE);
    }

    /**
     * Closes the dialog; the dismiss listener set in build then updates the counter.
     */
    @UiThread
    void dismiss() {
        dialog.dismiss();
    }

    /**
     * vis is one of View's visibility constants, such as VISIBLE while a rate is being sent.
     */
    @UiThread
    void setLoadingVisibility(int vis) {
        tvLoading.setVisibility(vis);
    }
}
