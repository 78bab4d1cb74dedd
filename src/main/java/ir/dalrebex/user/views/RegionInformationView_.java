/*
 * Subclass that wires RegionInformationView's helpers and root context from a Context, and moves
 * its two view-updating methods onto the main thread. Each override wraps the parent call in a
 * Runnable and posts it through UiThreadExecutor with no delay. The work therefore runs
 * asynchronously, not before the override returns. rebind stores a new context and rebuilds every
 * helper.
 */
package ir.dalrebex.user.views;

import android.content.Context;
import android.view.View;

import ir.dalrebex.user.models.network.FileListResponse;
import ir.dalrebex.user.models.network.RegionInformationListResponse;
import ir.dalrebex.user.utils.PegahImageLoader_;
import ir.dalrebex.user.utils.Utils_;
import ir.dalrebex.user.views.TrendViews.TrendDataHelper_;

import org.androidannotations.api.UiThreadExecutor;

public final class RegionInformationView_ extends RegionInformationView {

    private Context context_;

    private RegionInformationView_(Context context) {
        context_ = context;
        init_();
    }

    public static RegionInformationView_ getInstance_(Context context) {
        return new RegionInformationView_(context);
    }

    /**
     * The parent's context field is set here too; getItemView and getSpecView use it to inflate
     * views and read resources.
     */
    private void init_() {
        trendDataHelper = TrendDataHelper_.getInstance_(context_);
        utils = Utils_.getInstance_(context_);
        imageLoader = PegahImageLoader_.getInstance_(context_);
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void setRegionInformation(final View v, final RegionInformationListResponse regionInformationListResponse, final FileListResponse fileListResponse) {
        // The arguments are final so the Runnable can capture them for the deferred parent call.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                RegionInformationView_.super.setRegionInformation(v, regionInformationListResponse, fileListResponse);
            }
        }, 0L);
    }

    @Override
    public void setRegionInformationVisibility(final View view, final int visibility) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                RegionInformationView_.super.setRegionInformationVisibility(view, visibility);
            }
        }, 0L);
    }

}
