/*
 * Shows a vertical list of region groups, optionally preceded by one header view at position 0.
 * Each group row has a region title, a "show all" control and a nested horizontal RecyclerView of
 * that group's compact files. The nested adapters are kept in the shared fileAdapter bean, one per
 * row index, and are reused across binds. Tapping "show all" logs an event, collects the group's
 * region ids and asks nextHelper for the files. The header view must be set before rows are
 * counted, and the helper must be set before any click; setInitValue sets both at once.
 */
package ir.dalrebex.user.views.adapters;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import ir.dalrebex.user.R;
import ir.dalrebex.user.managers.FileListHelper;
import ir.dalrebex.user.models.network.RegionFileCompactListResponse;
import ir.dalrebex.user.models.network.TypeResponse;
import ir.dalrebex.user.network.AdvertServiceInterface;
import ir.dalrebex.user.network.DalrebexErrorHandler;
import ir.dalrebex.user.utils.PegahImageLoader;
import ir.dalrebex.user.utils.PriceUtils;
import ir.dalrebex.user.utils.TrackerHelper;
import ir.dalrebex.user.utils.Utils;
import ir.dalrebex.user.views.alounakviews.dialog.LoginDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.rest.spring.annotations.RestService;

/**
 * Instances come from the generated AllRegionFileListAdapter_, which fills these fields and then
 * calls afterInject.
 */
@EBean
public class AllRegionFileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Bean
    AllRegionHorizontalList fileAdapter;
    @Bean
    DalrebexErrorHandler dalrebexErrorHandler;
    @RestService
    AdvertServiceInterface advertServiceInterface;
    @RootContext
    Context context;
    @Bean
    TrackerHelper trackerHelper;
    @Bean
    PriceUtils priceUtils;
    @Bean
    Utils utils;
    @Bean
    PegahImageLoader imageLoader;
    @Bean
    LoginDialog loginDialog;
    private View headerView;
    private FileListHelper nextHelper;
    private List<RegionFileCompactListResponse> fileCompactListResponseList = new ArrayList<>();

    /**
     * TYPE_HEADER doubles as the header's adapter position in getItemViewType, so the header can
     * only sit at position 0.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * Runs once the injected fields are filled. From then on, errors from the advert REST calls go
     * to dalrebexErrorHandler.
     */
    @AfterInject
    void afterInject() {
        advertServiceInterface.setRestErrorHandler(dalrebexErrorHandler);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Every header holder wraps the same headerView that the caller supplied.
        if (viewType == TYPE_HEADER)
            holder = new HeaderViewHolder(headerView);
        else {
            View view = LayoutInflater.from(context).inflate(R.layout.view_file_horizontal_list, null);
            holder = new FileListItemViewHolder(view);
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Header holders are skipped, because the header view arrives already filled by the
        // caller.
        if (viewHolder instanceof FileListItemViewHolder) {
            // The header occupies the first adapter position
            if (headerView != null)
                position--;
            FileListItemViewHolder itemViewHolder = (FileListItemViewHolder) viewHolder;
            // For example, with a header present, adapter position 3 is reduced to list index 2.
            final RegionFileCompactListResponse item = fileCompactListResponseList.get(position);
            itemViewHolder.vHeader.setVisibility(View.VISIBLE);
            // Shows the name of the second region, or of the first when the item holds only one.
            itemViewHolder.tvHeaderRegion.setText(item.getRegions().get(item.getRegions().size() > 1 ? 1 : 0).getName());
            itemViewHolder.bShowAllItems.setText(context.getString(R.string.file_item_other_region_2));
            itemViewHolder.vShowAllFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    trackerHelper.sendEvent("SEARCH", "OTHER_FILES");
                    ArrayList<UUID> uuids = new ArrayList<>();
                    // A group whose region list is null sends an empty id list.
                    if (item.getRegions() != null)
                        for (TypeResponse typeResponse : item.getRegions()) {
                            uuids.add(typeResponse.getId());
                        }
                    // The request passes 0, 20 and the collected ids through the helper given to
                    // setInitValue or setNextHelper. If neither was called, this click throws.
                    nextHelper.getFileList(0, 20, uuids);
                }
            });
            // Adds nested adapters until one exists for this row, so rows may be bound in any order.
            while (fileAdapter.getAdapters().size() <= position)
                fileAdapter.addItem();
            // If no nested adapters exist yet, binding row 2 first adds three, for rows 0, 1 and
            // 2. The row's file list is set again on every bind, so a recycled holder shows this
            // group's files.
            fileAdapter.getAdapters().get(position).setFileCompactListResponse(fileCompactListResponseList.get(position).getCompactFileList());
            itemViewHolder.rcHorizontalList.setAdapter(fileAdapter.getAdapters().get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Adds one for the header. For example, 4 groups with a header give 5 positions.
        return headerView == null ? fileCompactListResponseList.size() : fileCompactListResponseList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Without a header, position 0 is an item like every other position.
        return headerView != null && position == TYPE_HEADER ? TYPE_HEADER : TYPE_ITEM;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setInitValue(View headerView, FileListHelper nextHelper) {
        setHeaderView(headerView);
        setNextHelper(nextHelper);
    }

    public FileListHelper getNextHelper() {
        return nextHelper;
    }

    public void setNextHelper(FileListHelper nextHelper) {
        this.nextHelper = nextHelper;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class FileListItemViewHolder extends RecyclerView.ViewHolder {

        TextView tvHeaderRegion;
        Button bShowAllItems;
        View vShowAllFile;
        View vHeader;
        RecyclerView rcHorizontalList;

        public FileListItemViewHolder(View itemView) {
            super(itemView);
            tvHeaderRegion = (TextView) itemView.findViewById(R.id.textHeaderRegionFileItem);
            bShowAllItems = (Button) itemView.findViewById(R.id.buttonShowAllFileItem);
            vShowAllFile = itemView.findViewById(R.id.viewShowAllFileItem);
            vHeader = itemView.findViewById(R.id.viewFileItemHeader);
            rcHorizontalList = (RecyclerView) itemView.findViewById(R.id.recyclerFileList);
            // Each row's nested list gets its own horizontal manager with reverse layout, so items
            // are laid out from the end side.
            LinearLayoutManager llm = new LinearLayoutManager(context);
            llm.setOrientation(LinearLayoutManager.HORIZONTAL);
            llm.setReverseLayout(true);
            rcHorizontalList.setLayoutManager(llm);
        }
    }

    public List<RegionFileCompactListResponse> getFileCompactListResponseList() {
        return fileCompactListResponseList;
    }

    /**
     * Only swaps the reference; the caller has to notify the adapter after changing the list.
     */
    public void setFileCompactListResponseList(List<RegionFileCompactListResponse> fileCompactListResponseList) {
        this.fileCompactListResponseList = fileCompactListResponseList;
    }

}
