/*
 * Shows regions as a two-level expandable list: parent rows show region names and child rows show
 * sub-region names. The library superclass tracks expansion and positions. This class inflates the
 * two row layouts and binds their names. Tapping a child's name passes that RegionChildItem to the
 * RegionSearchInterface given to the constructor.
 */
package ir.dalrebex.user.views.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

import ir.dalrebex.user.R;
import ir.dalrebex.user.activities.RegionSearchInterface;
import ir.dalrebex.user.models.adapters.RegionChildItem;
import ir.dalrebex.user.models.adapters.RegionParentItem;

import java.util.List;

public class ExpandableRegionListAdapter extends ExpandableRecyclerAdapter<ExpandableRegionListAdapter.RegionParentViewHolder, ExpandableRegionListAdapter.RegionChildViewHolder> {

    /**
     * Used only as the context for inflating rows.
     */
    Activity activity;
    /**
     * Receives the child item a user taps.
     */
    RegionSearchInterface regionSearchInterface;

    /**
     * The superclass owns the parent list. Bind methods cast its entries, so they must be
     * RegionParentItem objects with RegionChildItem children.
     */
    public ExpandableRegionListAdapter(List<RegionParentItem> parentItemList, Activity activity, RegionSearchInterface regionSearchInterface) {
        super(parentItemList);
        this.activity = activity;
        this.regionSearchInterface = regionSearchInterface;
    }

    @Override
    public RegionParentViewHolder onCreateParentViewHolder(ViewGroup viewGroup) {
        // Inflated against the parent for its layout params but not attached; the RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.view_region_search_parent_item, viewGroup, false);
        return new RegionParentViewHolder(view);
    }

    @Override
    public RegionChildViewHolder onCreateChildViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(activity).inflate(R.layout.view_region_search_child_item, viewGroup, false);
        return new RegionChildViewHolder(view);
    }

    @Override
    public void onBindParentViewHolder(RegionParentViewHolder regionParentViewHolder, int position, ParentListItem parentListItem) {
        // Any other ParentListItem type would throw ClassCastException here.
        RegionParentItem regionParentItem = (RegionParentItem) parentListItem;
        regionParentViewHolder.tvParentRegion.setText(regionParentItem.getRegionName());
    }

    @Override
    public void onBindChildViewHolder(RegionChildViewHolder regionChildViewHolder, int position, Object child) {
        final RegionChildItem regionChildItem = (RegionChildItem) child;
        regionChildViewHolder.tvChildRegion.setText(regionChildItem.getRegionName());
        // The listener sits on the text view, not the whole row. Each bind replaces it, so a
        // recycled holder reports its current child.
        regionChildViewHolder.tvChildRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                regionSearchInterface.onRegionClickListener(regionChildItem);
            }
        });
    }

    public void clear() {

    }

    /**
     * Caches the parent row's name view.
     */
    public class RegionParentViewHolder extends ParentViewHolder {

        TextView tvParentRegion;

        public RegionParentViewHolder(View itemView) {
            super(itemView);
            tvParentRegion = (TextView) itemView.findViewById(R.id.textParentRegionSearch);
        }
    }

    /**
     * Caches the child row's name view, which is also the tap target.
     */
    public class RegionChildViewHolder extends ChildViewHolder{

        TextView tvChildRegion;

        public RegionChildViewHolder(View itemView) {
            super(itemView);
            tvChildRegion = (TextView) itemView.findViewById(R.id.textChildRegionSearch);
        }
    }
}
