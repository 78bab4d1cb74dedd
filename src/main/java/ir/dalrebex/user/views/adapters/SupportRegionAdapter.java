/*
 * Shows agent regions in a RecyclerView, one SupportRegionView per region displaying its name. As
 * an annotation bean, it gets its context and utils by injection instead of through a constructor.
 * The region list starts empty and is replaced through its setter.
 */
package ir.dalrebex.user.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.dalrebex.user.R;
import ir.dalrebex.user.models.AgentRegion;
import ir.dalrebex.user.utils.Utils;
import ir.dalrebex.user.views.styledViews.SupportRegionView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class SupportRegionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @RootContext
    Context context;

    List<AgentRegion> agentRegions = new ArrayList<>();
    @Bean
    Utils utils;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout's root width and height params are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.view_supportregion_adapter, null, false);
        return new SupportRegionHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SupportRegionHolder itemViewHolder = (SupportRegionHolder) holder;
        // Position is always below the list size because getItemCount returns exactly that size.
        final AgentRegion agentRegion = agentRegions.get(position);

        itemViewHolder.supportRegionView.setRegionName(agentRegion.getRegionName());
    }

    @Override
    public int getItemCount() {
        return agentRegions.size();
    }


    public List<AgentRegion> getAgentRegions() {
        return agentRegions;
    }

    /**
     * Stores the given reference with no change notification, so the list shown changes only when
     * the RecyclerView rebinds.
     */
    public void setAgentRegions(List<AgentRegion> agentRegions) {
        this.agentRegions = agentRegions;
    }

    public class SupportRegionHolder extends RecyclerView.ViewHolder {
        private SupportRegionView supportRegionView;

        public SupportRegionHolder(View itemView) {
            super(itemView);
            supportRegionView = (SupportRegionView) itemView.findViewById(R.id.supportRegionView);
        }
    }
}
