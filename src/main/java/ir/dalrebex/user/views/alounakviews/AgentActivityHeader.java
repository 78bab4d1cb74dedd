/*
 * Binds an agent's profile data to a header view the caller has already inflated, and wires the
 * header's buttons. setHeaderContent first stores the view, then looks up its child widgets, fills
 * the photo, medal, names, badges and heart icon, and finally attaches click listeners. Favourite
 * and back clicks go to the caller's callback, and report opens the report dialog. Share opens a
 * system chooser and then reports the share to the server. The REST clients must receive the
 * shared error handler in afterInject before any share request is sent.
 */
package ir.dalrebex.user.views.alounakviews;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import ir.dalrebex.user.R;
import ir.dalrebex.user.models.agentshare.ShareForm;
import ir.dalrebex.user.models.network.AgentListResponse;
import ir.dalrebex.user.network.AgentServiceInterface;
import ir.dalrebex.user.network.AgentShareInterface;
import ir.dalrebex.user.network.DalrebexErrorHandler;
import ir.dalrebex.user.utils.PegahImageLoader;
import ir.dalrebex.user.utils.TrackerHelper;
import ir.dalrebex.user.utils.Utils;
import ir.dalrebex.user.views.alounakviews.dialog.AgentHeaderInterface;
import ir.dalrebex.user.views.alounakviews.dialog.LoginDialog;
import ir.dalrebex.user.views.alounakviews.dialog.RateAgentDialog;
import ir.dalrebex.user.views.alounakviews.dialog.RatingUnsuccessfulDialog;
import ir.dalrebex.user.views.alounakviews.dialog.ReportAgentDialog;
import ir.dalrebex.user.views.styledViews.BadgeView;
import ir.dalrebex.user.views.styledViews.ProfileImageView;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.rest.spring.annotations.RestService;

@EBean
public class AgentActivityHeader {

    /**
     * Root of the header layout. setView reads every widget from it, so it must be assigned before
     * setView runs.
     */
    private View headerView;

    @Bean
    Utils utils;

    @Bean
    TrackerHelper trackerHelper;

    @Bean
    PegahImageLoader imageLoader;

    @Bean
    LoginDialog loginDialog;

    @Bean
    RateAgentDialog rateAgentDialog;

    @Bean
    RatingUnsuccessfulDialog ratingUnsuccessfulDialog;

    @Bean
    ReportAgentDialog reportAgentDialog;

    @Bean
    DalrebexErrorHandler dalrebexErrorHandler;

    @RootContext
    Context context;

    @RestService
    AgentServiceInterface agentServiceInterface;

    @RestService
    AgentShareInterface agentShareInterface;

    ProfileImageView profileImageView;
    TextView tvAgentName;
    TextView tvAgencyName;
    LinearLayout agentMainLayout;
    ImageView imgFavourite;
    ImageView imgBack;
    ImageView imgShare;
    ImageView imgReport;
    BadgeView badgeActivity;
    BadgeView badgeFeedback;
    BadgeView badgePremiere;

    boolean isRateFromServer = true;

    /**
     * Both REST clients route HTTP errors to DalrebexErrorHandler. This must happen before
     * postShare can run.
     */
    @AfterInject
    void afterInject() {
        agentServiceInterface.setRestErrorHandler(dalrebexErrorHandler);
        agentShareInterface.setRestErrorHandler(dalrebexErrorHandler);
    }

    /**
     * Caches the child widgets of headerView in fields. fillWidgets and the listener setup
     * dereference these fields, so this call must come after headerView is assigned and before
     * either of them.
     */
    void setView() {
        profileImageView = headerView.findViewById(R.id.profileImage);
        tvAgentName = headerView.findViewById(R.id.textAgentNameAgent);
        tvAgencyName = headerView.findViewById(R.id.textAgencyNameAgent);
        agentMainLayout = headerView.findViewById(R.id.agentMainLayout);
        imgFavourite = headerView.findViewById(R.id.imgFavourite);
        badgeActivity = headerView.findViewById(R.id.badgeActivity);
        badgeFeedback = headerView.findViewById(R.id.badgeFeedback);
        badgePremiere = headerView.findViewById(R.id.badgePremiere);
        imgBack = headerView.findViewById(R.id.imgBack);
        imgReport = headerView.findViewById(R.id.imgReport);
        imgShare = headerView.findViewById(R.id.imgShare);
    }

    /**
     * The order matters: assign the view, look up widgets, fill them, then attach listeners. Each
     * listener captures the agentListResponse passed here, so later clicks act on this agent until
     * the method is called again and the listeners are replaced.
     */
    public void setHeaderContent(View vHeader, AgentListResponse agentListResponse, AgentHeaderInterface agentHeaderInterface) {
        headerView = vHeader;

        setView();

        fillWidgets(agentListResponse);

        imgFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback does the favourite toggling. This class sets the heart icon only
                // once, in fillWidgets.
                agentHeaderInterface.heartunHeart();
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agentHeaderInterface.finishActivity();
            }
        });

        imgReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackerHelper.sendEvent("AGENT_PROFILE", "REPORT_POPUP_");
                // Opens the report dialog for the related agent id and tags it with the same
                // AGENT_PROFILE source used for tracking.
                reportAgentDialog.build(agentListResponse.getRelatedAgentId(), "AGENT_PROFILE");
            }
        });

        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser is started first on the UI thread. The postShare call below returns
                // at once because the subclass queues it on a background executor.
                shareProfile(agentListResponse);
                trackerHelper.sendEvent("AGENT_PROFILE", "SHARE_POPUP_");
                postShare(agentListResponse);
            }
        });

    }

    /**
     * Reports the share off the UI thread. The chooser is already open by this point. A failed
     * share report is only logged and does not cancel the share.
     */
    @Background
    void postShare(AgentListResponse agentListResponse) {
        try {
            // Any exception from the request, including one raised through the error handler, is
            // caught here, so it never reaches the executor's uncaught-exception path.
            agentShareInterface.postShare(new ShareForm(agentListResponse.getRelatedAgentId(), 1,
                    2));
        } catch (Exception e) {
            Log.e("Share Wasnt SuccessFull", e.toString());
        }
    }

    /**
     * Wraps a plain-text ACTION_SEND intent in a chooser with an empty title, so the user picks
     * the target app. The root context starts the chooser.
     */
    private void shareProfile(AgentListResponse agentListResponse) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, getStringShare(agentListResponse));
        shareIntent.setType("text/plain");
        context.startActivity(Intent.createChooser(shareIntent, ""));
    }

    @NonNull
    private String getStringShare(AgentListResponse agentListResponse) {
        StringBuilder builder = new StringBuilder();
        builder.append(String.format(context.getString(R.string.agent_share), agentListResponse.getName() != null ? agentListResponse.getName() : ""));
        builder.append(agentListResponse.getAgencyName() != null ? " " + agentListResponse.getAgencyName() : "");
        builder.append("\n");
        builder.append("https://profiles.example/" + agentListResponse.getPhoneNumber().get(0));
        return builder.toString();
    }

    private void fillWidgets(AgentListResponse agentListResponse) {
        // A remote photo is loaded only when a relative URL is present, and it is appended to the
        // stored SERVER_PHOTO_URL prefix. The default avatar is both Glide's placeholder and the
        // image used when the URL is null. Failures while setting up the load are only logged.
        if (agentListResponse.getOriginalPhotoUrl() != null) {
            try {
                Glide.with(context)
                        .load(utils.loadString("SERVER_PHOTO_URL") + agentListResponse.getOriginalPhotoUrl())
                        .placeholder(R.drawable.avatar_default)
                        .dontAnimate()
                        .into(profileImageView.getImgAgent());
            } catch (Exception e) {
                Log.e("Error in Loading Image", e.toString());
            }
        } else {
            profileImageView.getImgAgent().setImageResource(R.drawable.avatar_default);
        }

        // A null medal value becomes 0.
        profileImageView.setMedalType(agentListResponse.getAquiredMedal() != null ? agentListResponse.getAquiredMedal() : 0);
        tvAgentName.setText(agentListResponse.getName());
        tvAgencyName.setText(context.getString(R.string.file_item_agency_title) + " " + agentListResponse.getAgencyName());

        // All three badge views receive the same acquired-badges value and differ only in the
        // first argument.
        badgeFeedback.setBadge(1, agentListResponse.getAquiredBadges(), true);
        badgeActivity.setBadge(2, agentListResponse.getAquiredBadges(), true);
        badgePremiere.setBadge(3, agentListResponse.getAquiredBadges(), true);

        // getHeart may be null, and null is treated the same as false, so the icon shows the empty
        // heart.
        if (agentListResponse.getHeart() != null && agentListResponse.getHeart()) {
            imgFavourite.setImageResource(R.drawable.heart_filled);
        } else {
            imgFavourite.setImageResource(R.drawable.heart_black);
        }

    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * Only assigns the view. The cached widgets still point into the previous view until
     * setHeaderContent runs setView again.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    /**
     * Null until setHeaderContent has run setView.
     */
    public LinearLayout getAgentMainLayout() {
        return agentMainLayout;
    }
}
