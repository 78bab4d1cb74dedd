/*
 * Builds a file screen's region-information section. It adds one expandable item for each entry,
 * sorted by order, and a final trend item when the file's type is 1. Each item has a title and a
 * logo, and a collapsible container holding its detail rows, which are also sorted by order. The
 * fileListResponse given to setRegionInformation is kept in a field so that setFileTrend, reached
 * through getItemView for the trailing item, can read it. Both public methods are @UiThread, so
 * their view changes run on the main thread.
 */
package ir.dalrebex.user.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ir.dalrebex.user.R;
import ir.dalrebex.user.models.network.FileListResponse;
import ir.dalrebex.user.models.network.RegionInformationItemResponse;
import ir.dalrebex.user.models.network.RegionInformationListResponse;
import ir.dalrebex.user.models.network.RegionInformationResponse;
import ir.dalrebex.user.utils.PegahImageLoader;
import ir.dalrebex.user.utils.Utils;
import ir.dalrebex.user.views.TrendViews.TrendDataHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;

@EBean
public class RegionInformationView {

    @RootContext
    Context context;

    @Bean
    TrendDataHelper trendDataHelper;
    @Bean
    Utils utils;
    @Bean
    PegahImageLoader imageLoader;

    /**
     * Set at the start of each setRegionInformation call and read by setFileTrend.
     */
    FileListResponse fileListResponse;

    /**
     * v must contain the region container, its divider and text views, and the outer section view.
     * Rows are appended without clearing, so a second call on the same v adds every row again.
     */
    @UiThread
    public void setRegionInformation(final View v, final RegionInformationListResponse regionInformationListResponse, FileListResponse fileListResponse) {

        this.fileListResponse = fileListResponse;

        final ViewGroup mainView = (ViewGroup) v.findViewById(R.id.viewRegionInformationFile);
        // getList() must not be null; an empty list hides the whole section, and no trend item is
        // added.
        if (regionInformationListResponse.getList().size() == 0) {
            v.findViewById(R.id.viewFileRegionInformation).setVisibility(View.GONE);
        } else {
            // The response's own list is sorted in place. Null orders count as 0, so orders null,
            // 2, -1 end up as -1, null, 2. Collections.sort is stable, so items with equal orders
            // keep their incoming order.
            Collections.sort(regionInformationListResponse.getList(), new Comparator<RegionInformationResponse>() {
                @Override
                public int compare(RegionInformationResponse r1, RegionInformationResponse r2) {
                    Integer order1 = 0;
                    Integer order2 = 0;
                    if (r1.getOrder() != null) {
                        order1 = r1.getOrder();
                    }
                    if (r2.getOrder() != null) {
                        order2 = r2.getOrder();
                    }
                    return order1.compareTo(order2);
                }
            });
            for (int i = 0; i < regionInformationListResponse.getList().size(); i++) {
                mainView.addView(getItemView(regionInformationListResponse.getList().get(i)));
            }
            // Only fileType 1 gets the trailing trend item, made by passing null to getItemView;
            // otherwise the file-section divider and text views are hidden instead.
            if (fileListResponse != null && fileListResponse.getFileType() == 1) {
                mainView.addView(getItemView(null));
            } else {
                View div = v.findViewById(R.id.viewDividerRegionInformationFile),
                        t = v.findViewById(R.id.textRegionInformationFile);
                div.setVisibility(View.GONE);
                t.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A non-null entry gives its title, a server logo and its sorted spec rows. Null gives the
     * trend item, with a fixed title, the trend icon and an inflated trend view.
     */
    private View getItemView(RegionInformationResponse regionInformationResponse) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.view_file_region_information_item, null);

        final ViewGroup mainView = (ViewGroup) itemView.findViewById(R.id.viewFileRegionInformationSpec);
        TextView tvTitle = (TextView) itemView.findViewById(R.id.textFileRegionInformationItem);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.activity_file_text_value_size));
        final ImageView ivItem = (ImageView) itemView.findViewById(R.id.imageFileRegionInformationItem),
                ivExpand = (ImageView) itemView.findViewById(R.id.imageFileRegionInformationExpand);
        View vExpand = itemView.findViewById(R.id.viewFileRegionInformationExpand);

        // Each tap switches the spec container between VISIBLE and GONE. Hiding shows the collapse
        // image and showing shows the expand image; the starting state comes from the layout.
        vExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mainView.getVisibility() == View.VISIBLE) {
                    mainView.setVisibility(View.GONE);
                    ivExpand.setImageResource(R.drawable.collapse);
                } else {
                    mainView.setVisibility(View.VISIBLE);
                    ivExpand.setImageResource(R.drawable.expand);
                }
            }
        });

        if (regionInformationResponse != null) {
            tvTitle.setText(regionInformationResponse.getTitle());
            // The logo address is the stored SERVER_PHOTO_URL string followed by the entry's
            // relative logo path.
            imageLoader.displayImage(utils.loadString("SERVER_PHOTO_URL") + regionInformationResponse.getLogoUrl(), ivItem);
            setRegionInformationSpec(mainView, regionInformationResponse.getItems());
        } else {
            tvTitle.setText(context.getString(R.string.trend_drop_down_title));
            ivItem.setImageResource(R.drawable.trend);
            View vTrend = LayoutInflater.from(context).inflate(R.layout.view_file_trend, null);
            setFileTrend(vTrend);
            mainView.addView(vTrend);
        }

        return itemView;
    }

    /**
     * A null list leaves the container empty. Otherwise the list is sorted in place by order, with
     * nulls as 0, and one spec row is added per item.
     */
    private void setRegionInformationSpec(ViewGroup mainView, final List<RegionInformationItemResponse> items) {

        if (items != null) {
            Collections.sort(items, new Comparator<RegionInformationItemResponse>() {
                @Override
                public int compare(RegionInformationItemResponse r1, RegionInformationItemResponse r2) {
                    Integer order1 = 0;
                    Integer order2 = 0;
                    if (r1.getOrder() != null) {
                        order1 = r1.getOrder();
                    }
                    if (r2.getOrder() != null) {
                        order2 = r2.getOrder();
                    }
                    return order1.compareTo(order2);
                }
            });
            for (int i = 0; i < items.size(); i++) {
                mainView.addView(getSpecView(items.get(i)));
            }
        }

    }

    /**
     * Three row shapes. A null or empty title moves the details into the title view in gray and
     * hides the details view. A title with null or empty details shows only the title. A title
     * with details shows both.
     */
    private View getSpecView(RegionInformationItemResponse regionInformationItemResponse) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.view_file_region_information_item_spec, null);
        TextView tvTitle = (TextView) itemView.findViewById(R.id.textFileRegionInformationSpec),
                tvDetails = (TextView) itemView.findViewById(R.id.textFileRegionInformationSpecDetails);
        ImageView ivSpec = (ImageView) itemView.findViewById(R.id.imageFileRegionInformationSpec);


        if (regionInformationItemResponse.getTitle() == null || regionInformationItemResponse.getTitle().equals("")) {
            tvTitle.setText(regionInformationItemResponse.getDetails());
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.bodyGray));
            tvDetails.setVisibility(View.GONE);
        } else {
            tvTitle.setText(regionInformationItemResponse.getTitle());
            if (regionInformationItemResponse.getDetails() == null || regionInformationItemResponse.getDetails().equals("")) {
                tvDetails.setVisibility(View.GONE);
            } else {
                tvDetails.setText(regionInformationItemResponse.getDetails());
            }
        }

        // Only a null path hides the logo; an empty path is still appended to the server URL and
        // requested.
        if (regionInformationItemResponse.getLogoUrl() != null) {
            imageLoader.displayImage(utils.loadString("SERVER_PHOTO_URL") + regionInformationItemResponse.getLogoUrl(), ivSpec);
        } else {
            ivSpec.setVisibility(View.GONE);
        }

        return itemView;
    }

    /**
     * Hands the file's regions to trendDataHelper, with false as the last argument. With a null
     * field or any other fileType, the trend view is hidden instead.
     */
    private void setFileTrend(View view) {
        if (fileListResponse != null && fileListResponse.getFileType() == 1) {
            trendDataHelper.showData(fileListResponse.getRegions(), view, false);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides viewLoadingFile inside view; visibility takes a View constant such as VISIBLE
     * or GONE.
     */
    @UiThread
    public void setRegionInformationVisibility(View view, int visibility) {
        view.findViewById(R.id.viewLoadingFile).setVisibility(visibility);
    }
}
