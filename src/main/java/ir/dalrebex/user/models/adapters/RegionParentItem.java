/*
 * Groups region items under a named parent for the bignerdranch expandable RecyclerView, which
 * reads the children through getChildItemList and the start state through isInitiallyExpanded.
 */
package ir.dalrebex.user.models.adapters;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.List;

public class RegionParentItem implements ParentListItem {
    private String regionName;
    /**
     * The list reference is kept as passed, so later changes the caller makes to that list are
     * seen by the adapter.
     */
    List<RegionChildItem> childItems;

    public RegionParentItem(String regionName, List<RegionChildItem> childItems) {
        this.regionName = regionName;
        this.childItems = childItems;
    }

    @Override
    public List<?> getChildItemList() {
        return childItems;
    }

    /**
     * Always returns true, so every region group opens expanded.
     */
    @Override
    public boolean isInitiallyExpanded() {
        return true;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
