/*
 * Fills a horizontal RecyclerView with fixed-size agent cards, each showing a name, a related-file
 * count, a photo and a medal. Callers hand over the data with setAgentListResponseList.
 * getItemCount and onBindViewHolder then read that list directly, and the setter calls no notify
 * method. Each bind wires two click handlers. The call button opens the agent call dialog, and a
 * tap anywhere else on the card opens the agent profile screen. Both handlers first log an
 * analytics event under the current AnalyticsCategory.
 */
package ir.dalrebex.user.views.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import ir.dalrebex.user.R;
import ir.dalrebex.user.activities.AgentActivity_;
import ir.dalrebex.user.managers.DalrebexConfig;
import ir.dalrebex.user.models.network.AgentListResponse;
import ir.dalrebex.user.utils.PegahImageLoader;
import ir.dalrebex.user.utils.TrackerHelper;
import ir.dalrebex.user.utils.Utils;
import ir.dalrebex.user.views.alounakviews.dialog.AgentCallInfoDialog;
import ir.dalrebex.user.views.alounakviews.dialog.AgentCallInfoInterface;
import ir.dalrebex.user.views.styledViews.ProfileImageView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Instances come from the generated AllAgentHorizontalListAdapter_ subclass, which fills the
 * injected fields below from the context it is given.
 */
@EBean
public class AllAgentHorizontalListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Bean
    PegahImageLoader imageLoader;
    @Bean
    Utils utils;
    @RootContext
    Context context;
    @Bean
    TrackerHelper trackerHelper;
    @Bean
    AgentCallInfoDialog agentCallInfoDialog;
    /**
     * Starts empty, so the list shows no cards until a list is set. If null is passed to the
     * setter, getItemCount will throw.
     */
    List<AgentListResponse> agentListResponseList = new ArrayList<>();
    /**
     * Used as the event category for both card clicks, and defaults to "RESULT". The listeners
     * read this field when the click happens, so a later setAnalyticsCategory call also changes
     * the category for cards that are already bound.
     */
    private String AnalyticsCategory = "RESULT";

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with a null parent, so the root's XML layout params are not applied; explicit
        // params are set just below.
        View view = LayoutInflater.from(context).inflate(R.layout.view_agent_item_horizontal, null, false);
        // Converts 150 by 220 dp to pixels, and the +0.5f rounds to the nearest pixel. At density
        // 2.0 this gives 300 by 440. At density 0.75, 150 dp is 112.5, plus 0.5 gives 113.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                (int) (150 * DalrebexConfig.DENSITY + 0.5f), (int) (220 * DalrebexConfig.DENSITY + 0.5f));
        view.setLayoutParams(lp);
        return new AgentListItemViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates AgentListItemViewHolder, as
        // there is a single view type.
        AgentListItemViewHolder itemViewHolder = (AgentListItemViewHolder) holder;
        // Declared final so that the click listeners created below capture this position's agent.
        final AgentListResponse agentListResponse = agentListResponseList.get(position);

        itemViewHolder.tvAgentName.setText(agentListResponse.getName());

        // The file-count text is only written when the response carries a value; else it is
        // cleared, so a recycled card does not keep the previous agent's count.
        if (agentListResponse.getRelatedFile() != null) {
            itemViewHolder.tvFileCount.setText(String.format(context.getResources().getString(R.string.related_file), agentListResponse.getRelatedFile()));
        } else
            itemViewHolder.tvFileCount.setText("");
        // The photo URL is the stored SERVER_PHOTO_URL prefix joined to the agent's path. The
        // default avatar shows while the image loads. Without a path, the avatar is set directly
        // so a recycled card does not keep an older photo.
        if (agentListResponse.getOriginalPhotoUrl() != null) {
            Glide.with(context)
                    .load(utils.loadString("SERVER_PHOTO_URL") + agentListResponse.getOriginalPhotoUrl())
                    .placeholder(R.drawable.avatar_default)
                    .dontAnimate()
                    .into(itemViewHolder.profileImageView.getImgAgent());
        } else
            itemViewHolder.profileImageView.getImgAgent().setImageResource(R.drawable.avatar_default);

        // A null medal is passed on as 0.
        itemViewHolder.profileImageView.setMedalType(agentListResponse.getAquiredMedal() != null ? agentListResponse.getAquiredMedal() : 0);

        // Each bind sets a new listener, which replaces the one a recycled holder had for its
        // previous agent.
        itemViewHolder.btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trackerHelper.sendEvent(AnalyticsCategory, "CALL_POPUP_", "LEADPOPUP");
                // Both callbacks are empty, so adding or removing a request in the dialog has no
                // effect on this adapter.
                agentCallInfoDialog.build(agentListResponse, new AgentCallInfoInterface() {
                    @Override
                    public void addRequest() {

                    }

                    @Override
                    public void removeRequest() {

                    }
                }, false, "RESULT");
            }
        });

        // The card's root view is the click target, so a tap anywhere on the card outside the call
        // button opens the profile.
        itemViewHolder.mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trackerHelper.sendEvent(AnalyticsCategory, "AGENT_PROFILE_", "AGENTPROFILE");
                Intent intent = new Intent(context, AgentActivity_.class);
                // The whole response object is sent under the key AGENT_LIST_RESPONSE.
                intent.putExtra("AGENT_LIST_RESPONSE", agentListResponse);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return agentListResponseList.size();
    }

    public void setAgentListResponseList(List<AgentListResponse> agentListResponseList) {
        this.agentListResponseList = agentListResponseList;
    }

    public List<AgentListResponse> getAgentListResponseList() {
        return agentListResponseList;
    }

    public String getAnalyticsCategory() {
        return AnalyticsCategory;
    }

    /**
     * Takes effect on the next click of any card, with no rebind needed.
     */
    public void setAnalyticsCategory(String analyticsCategory) {
        AnalyticsCategory = analyticsCategory;
    }

    /**
     * Looks up the card's child views once per inflated view, so binding only sets their contents.
     */
    public class AgentListItemViewHolder extends RecyclerView.ViewHolder {

        private View mainView;
        private TextView tvAgentName;
        private TextView tvFileCount;
        private ProfileImageView profileImageView;
        private TextView btnCall;

        public AgentListItemViewHolder(View itemView) {
            super(itemView);
            mainView = itemView;
            tvAgentName = (TextView) itemView.findViewById(R.id.textAgentNameItem);
            tvFileCount = (TextView) itemView.findViewById(R.id.textAgentFileCountItem);
            profileImageView = (ProfileImageView) itemView.findViewById(R.id.profileImage);
            btnCall = (TextView) itemView.findViewById(R.id.btnCall);
        }
    }
}
