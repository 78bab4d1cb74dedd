/*
 * Callbacks through which the region list reports a tapped region and confirmation.
 */
package ir.dalrebex.user.activities;

import ir.dalrebex.user.models.adapters.RegionChildItem;

public interface RegionSearchInterface {
    void onRegionClickListener(RegionChildItem regionChildItem);
    void onConfirmRegion();
}
