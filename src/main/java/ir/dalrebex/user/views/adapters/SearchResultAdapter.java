/*
 * Binds agent search results, each row showing name, related-file count, the first expertise area
 * range, up to two regions, a photo with a medal, and a horizontal nested list of property
 * snippets. getItemCount and onBindViewHolder read agentListResponseList directly, and
 * setAgentListResponseList only swaps that reference. Every nested list shares one
 * RecycledViewPool, made lazily in onCreateViewHolder unless one was set first, so snippet views
 * are reused across rows. The call button opens AgentCallInfoDialog and a row tap starts
 * AgentActivity_; each sends a tracking event before doing so.
 */
package ir.dalrebex.user.views.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import ir.dalrebex.user.R;
import ir.dalrebex.user.activities.AgentActivity_;
import ir.dalrebex.user.models.network.AgentListResponse;
import ir.dalrebex.user.network.AdvertServiceInterface;
import ir.dalrebex.user.utils.PegahImageLoader;
import ir.dalrebex.user.utils.PriceUtils;
import ir.dalrebex.user.utils.TrackerHelper;
import ir.dalrebex.user.utils.Utils;
import ir.dalrebex.user.views.alounakviews.dialog.AgentCallInfoDialog;
import ir.dalrebex.user.views.alounakviews.dialog.AgentCallInfoInterface;
import ir.dalrebex.user.views.alounakviews.dialog.LoginDialog;
import ir.dalrebex.user.views.styledViews.ProfileImageView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.rest.spring.annotations.RestService;

/**
 * The annotated fields below are filled by SearchResultAdapter_, whose init_ assigns each of them
 * from one Context.
 */
@EBean
public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    @RootContext
    Context context;
    @RestService
    AdvertServiceInterface advertServiceInterface;
    @Bean
    PegahImageLoader imageLoader;
    @Bean
    Utils utils;
    @Bean
    TrackerHelper trackerHelper;
    @Bean
    AgentCallInfoDialog agentCallInfoDialog;
    @Bean
    PriceUtils priceUtils;
    @Bean
    LoginDialog loginDialog;

    /**
     * Starts empty, so getItemCount returns 0 until a list is set.
     */
    List<AgentListResponse> agentListResponseList = new ArrayList<>();
    RecyclerView.RecycledViewPool viewPool;

    /**
     * Category shared by both click events sent from a row.
     */
    private String AnalyticsCategory = "RESULT";

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // With a null parent the root's layout attributes are dropped, so the width, height and
        // top margin are set in code below.
        View view = LayoutInflater.from(context).inflate(R.layout.view_search_result_adapter, null, false);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) context.getResources().getDimension(R.dimen.search_result_margin_top);
        view.setLayoutParams(lp);
        SearchResultItemViewHolder viewHolder = new SearchResultItemViewHolder(view);
        // Created on the first holder only; a pool given through setViewPool beforehand is used
        // instead.
        if (viewPool == null)
        {
            viewPool = new RecyclerView.RecycledViewPool();
        }
        viewHolder.listFiles.setRecycledViewPool(viewPool);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position)
    {
        // Every holder comes from onCreateViewHolder, which only makes SearchResultItemViewHolder.
        SearchResultItemViewHolder itemViewHolder = (SearchResultItemViewHolder) holder;

        final AgentListResponse agentListResponse = agentListResponseList.get(position);
        itemViewHolder.textAgentNameItem.setText(agentListResponse.getName());
        // A recycled holder may still be GONE from an earlier row with no snippets, so visibility
        // is restored before the check below.
        itemViewHolder.listFiles.setVisibility(View.VISIBLE);
        // Null or zero clears the text; a count of 5 is formatted into the related_file string.
        if (agentListResponse.getRelatedFile() != null && agentListResponse.getRelatedFile() > 0)
        {
            itemViewHolder.textRelatedFileCount.setText(String.format(
                    context.getResources().getString(R.string.related_file), agentListResponse.getRelatedFile()));
        }
        else
        {
            itemViewHolder.textRelatedFileCount.setText("");
        }

        // Only the first expertise is shown, and only when both area bounds exist, giving expert,
        // min, ta_word, max and meter joined by spaces.
        if (agentListResponse.getAgentExpertises() != null &&
                agentListResponse.getAgentExpertises().size() > 0 &&
                agentListResponse.getAgentExpertises().get(0).getMinArea() != null &&
                agentListResponse.getAgentExpertises().get(0).getMaxArea() != null)
        {
            itemViewHolder.textAgentExpertise.setText(
                    context.getResources().getString(R.string.expert) + " " +
                            agentListResponse.getAgentExpertises().get(0).getMinArea().toString() + " " +
                            context.getResources().getString(R.string.ta_word) + " " +
                            agentListResponse.getAgentExpertises().get(0).getMaxArea().toString() + " " +
                            context.getResources().getString(R.string.meter));
        }
        else
        {
            // clear text left over from a recycled item
            itemViewHolder.textAgentExpertise.setText("");
        }

        if (agentListResponse.getAgentRegions() != null &&
                agentListResponse.getAgentRegions().size() > 0)
        {
            //region names
            String regionNames = agentListResponse.getAgentRegions().get(0).getRegionName();

            // With regions A, B and C this gives "A - B ..."; exactly two regions also get the
            // trailing "...", and one region shows alone.
            if (agentListResponse.getAgentRegions().size() > 1)
            {
                regionNames = regionNames + " - " + agentListResponse.getAgentRegions().get(1).getRegionName();
                regionNames = regionNames + " " + "...";
            }
            itemViewHolder.textAgentRegions.setText(regionNames);
        }
        else
        {
            // clear text left over from a recycled item
            itemViewHolder.textAgentRegions.setText("");
        }


        // The stored path is appended to the SERVER_PHOTO_URL value read through utils.
        if (agentListResponse.getOriginalPhotoUrl() != null)
        {
            Glide.with(context)
                    .load(utils.loadString("SERVER_PHOTO_URL") + agentListResponse.getOriginalPhotoUrl())
                    .placeholder(R.drawable.avatar_default)
                    .dontAnimate()
                    .into(itemViewHolder.profileImageView.getImgAgent());
        }
        else
        {
            // Cancels any Glide load still running for this recycled image view, so a previous
            // agent's photo cannot replace the default avatar later.
            Glide.clear(itemViewHolder.profileImageView.getImgAgent());
            itemViewHolder.profileImageView.getImgAgent().setImageResource(R.drawable.avatar_default);
        }
        // A missing medal is passed as 0.
        itemViewHolder.profileImageView.setMedalType(
                agentListResponse.getAquiredMedal() != null ? agentListResponse.getAquiredMedal() : 0);

        // Stores an empty list on the model itself, so the child adapter and the size check below
        // never see null.
        if (agentListResponse.getPropertySnippets() == null)
            agentListResponse.setPropertySnippets(new ArrayList<>());

        // A new layout manager is set on each bind; reverse layout puts the first snippet at the
        // end side of the horizontal row.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        itemViewHolder.listFiles.setLayoutManager(layoutManager);

        // More than three related files turns the flag on: 4 gives true, 3 or null gives false.
        boolean isMoreItemExists = agentListResponse.getRelatedFile() != null && agentListResponse.getRelatedFile() > 3;
        // A fresh child adapter is built on every bind from the shared helpers and this row's
        // agent and snippets.
        final SearchResultFileAdapter searchResultAdapter = new SearchResultFileAdapter(context,
                priceUtils, utils, loginDialog, trackerHelper, advertServiceInterface, agentListResponse,
                agentListResponse.getPropertySnippets(), isMoreItemExists);
        itemViewHolder.listFiles.setAdapter(searchResultAdapter);
        searchResultAdapter.notifyDataSetChanged();

        // Empty rows hide the nested list, which the reset near the top undoes for the next bind.
        if (agentListResponse.getPropertySnippets().size() == 0)
            itemViewHolder.listFiles.setVisibility(View.GONE);


        // Listeners are replaced on each bind so they capture this row's agentListResponse, not
        // one from a recycled row.
        itemViewHolder.btnCall.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                trackerHelper.sendEvent(AnalyticsCategory, "CALL_POPUP_", "LEADPOPUP");
                agentCallInfoDialog.build(agentListResponse, new AgentCallInfoInterface()
                {
                    @Override
                    public void addRequest()
                    {
                    }

                    @Override
                    public void removeRequest()
                    {

                    }

                }, false, "RESULT");
            }
        });

        itemViewHolder.mainView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                trackerHelper.sendEvent(AnalyticsCategory, "AGENT_PROFILE_", "AGENTPROFILE");
                Intent intent = new Intent(context, AgentActivity_.class);
                // The whole agent model travels as an extra, which requires AgentListResponse to
                // be Serializable or Parcelable.
                intent.putExtra("AGENT_LIST_RESPONSE", agentListResponse);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount()
    {
        return agentListResponseList.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Returns the live list, so outside changes alter what the adapter binds.
     */
    public List<AgentListResponse> getAgentListResponseList()
    {
        return agentListResponseList;
    }

    public void setAgentListResponseList(List<AgentListResponse> agentListResponseList)
    {
        this.agentListResponseList = agentListResponseList;
    }

    public RecyclerView.RecycledViewPool getViewPool()
    {

        return viewPool;
    }

    public void setViewPool(RecyclerView.RecycledViewPool viewPool)
    {

        this.viewPool = viewPool;
    }

    /**
     * Looks up each row's views once so binding does not repeat findViewById.
     */
    public class SearchResultItemViewHolder extends RecyclerView.ViewHolder
    {
        private View mainView;
        private TextView textRelatedFileCount;
        private TextView textAgentRegions;
        private TextView textAgentExpertise;
        private TextView textAgentNameItem;
        private ProfileImageView profileImageView;
        private TextView btnCall;
        private RecyclerView listFiles;

        public SearchResultItemViewHolder(View itemView)
        {
            super(itemView);
            mainView = itemView;
            textRelatedFileCount = (TextView) itemView.findViewById(R.id.textRelatedFileCount);
            textAgentRegions = (TextView) itemView.findViewById(R.id.textAgentRegions);
            textAgentExpertise = (TextView) itemView.findViewById(R.id.textAgentExpertise);
            textAgentNameItem = (TextView) itemView.findViewById(R.id.textAgentNameItem);
            profileImageView = (ProfileImageView) itemView.findViewById(R.id.profileImage);
            btnCall = (TextView) itemView.findViewById(R.id.btnCall);
            listFiles = (RecyclerView) itemView.findViewById(R.id.listFiles);
        }
    }
}
