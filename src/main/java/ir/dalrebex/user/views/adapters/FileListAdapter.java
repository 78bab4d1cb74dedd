/*
 * Shows a list of advert items in a RecyclerView, with an optional header view placed before them
 * at position 0. Each row shows the item's thumbnail and agent photo, price lines that depend on
 * the deal type, a like icon, a "new" badge, the photo count, the area, the agent and agency names
 * and the region. Tapping a row opens FileActivity_ with the item's id. Tapping the like icon
 * sends a heart or un-heart request off the main thread, stores the result on the item and redraws
 * the icon on the UI thread. setInitValue supplies the header, the region level and the
 * FileListHelper used by the per-row "show all" control, and setFileCompactListResponseList
 * supplies the rows.
 */
package ir.dalrebex.user.views.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import ir.dalrebex.user.R;
import ir.dalrebex.user.activities.FileActivity_;
import ir.dalrebex.user.managers.FileListHelper;
import ir.dalrebex.user.models.network.FileCompactListResponse;
import ir.dalrebex.user.models.network.SuccessResponse;
import ir.dalrebex.user.models.network.TypeResponse;
import ir.dalrebex.user.network.AdvertServiceInterface;
import ir.dalrebex.user.network.DalrebexErrorHandler;
import ir.dalrebex.user.utils.CustomImageLoader;
import ir.dalrebex.user.utils.PegahImageLoader;
import ir.dalrebex.user.utils.PriceUtils;
import ir.dalrebex.user.utils.TrackerHelper;
import ir.dalrebex.user.utils.Utils;
import ir.dalrebex.user.views.alounakviews.dialog.LoginDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.HttpClientErrorException;

@EBean
public class FileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes. TYPE_HEADER is only returned when headerView is non-null, and then only for
     * position 0.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    @RootContext
    Context context;
    @RestService
    AdvertServiceInterface advertServiceInterface;
    @Bean
    PriceUtils priceUtils;
    @Bean
    PegahImageLoader imageLoader;
    @Bean
    Utils utils;
    @Bean
    LoginDialog loginDialog;
    @Bean
    DalrebexErrorHandler dalrebexErrorHandler;
    @Bean
    TrackerHelper trackerHelper;
    private FileListHelper nextHelper;
    /**
     * setFileCompactListResponseList replaces this reference with the caller's list rather than
     * copying it.
     */
    private List<FileCompactListResponse> fileCompactListResponseList = new ArrayList<>();
    /**
     * When non-null, every item shifts down one adapter position. getItemCount, getItemViewType
     * and onBindViewHolder all apply this offset.
     */
    private View headerView;
    /**
     * Only the value 1 turns on the per-row header block in onBindViewHolder. Any other value
     * hides it.
     */
    private Integer regionLevel;
    private DisplayImageOptions agentImageOptions;
    private DisplayImageOptions fileImageOptions;

    /**
     * Attaches dalrebexErrorHandler to the REST service before any heart request is made. It also
     * builds the display options for the agent photo and the default file photo. Both sets of
     * options cache on disk only, and show the same placeholder for an empty URI, a failure and
     * while loading.
     */
    @AfterInject
    void afterInject() {
        advertServiceInterface.setRestErrorHandler(dalrebexErrorHandler);
        // showImageForEmptyUri is what makes the empty-string displayImage calls in
        // onBindViewHolder show the default agent photo.
        agentImageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(false).cacheOnDisc(true).resetViewBeforeLoading(false)
                .showImageForEmptyUri(R.drawable.default_agent_photo).showImageOnFail(R.drawable.default_agent_photo)
                .showImageOnLoading(R.drawable.default_agent_photo)
                .build();
        // This value is only a starting default, because onBindViewHolder replaces it on each
        // bind.
        fileImageOptions = new DisplayImageOptions.Builder()
                .cacheOnDisc(true).resetViewBeforeLoading(false)
                .cacheInMemory(false)
                .showImageForEmptyUri(R.drawable.default_photo).showImageOnFail(R.drawable.default_photo)
                .showImageOnLoading(R.drawable.default_photo)
                .build();
    }

    /**
     * The header holder wraps the single headerView instance that was passed in, so only one
     * header row can exist.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_HEADER) {
            viewHolder = new HeaderViewHolder(headerView);
        } else {
            // Inflated with no parent, so the root's layout_ attributes from the XML are not
            // applied.
            View view = LayoutInflater.from(context).inflate(R.layout.view_file_item, null);
            viewHolder = new FileListItemViewHolder(view);
        }
        return viewHolder;
    }

    /**
     * Header holders are left as they are. Only item holders are filled.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof FileListItemViewHolder) {
            // Turns the adapter position into a list index. For example, with a header, position 3
            // reads list element 2. Without a header, it reads element 3.
            int holderPosition;
            if (headerView == null) {
                holderPosition = position;
            } else {
                holderPosition = position - 1;
            }
            final FileListItemViewHolder itemViewHolder = (FileListItemViewHolder) viewHolder;
            final FileCompactListResponse item = fileCompactListResponseList.get(holderPosition);
            // The placeholder is picked by indexing IMAGE_DEFAULT_LIST_PHOTO with the item's file
            // type, so getFileType must be a valid index into that array. The field is overwritten
            // on every bind.
            fileImageOptions = new DisplayImageOptions.Builder()
                    .cacheOnDisc(true).resetViewBeforeLoading(false)
                    .cacheInMemory(false)
                    .showImageForEmptyUri(CustomImageLoader.IMAGE_DEFAULT_LIST_PHOTO[item.getFileType()])
                    .showImageOnFail(CustomImageLoader.IMAGE_DEFAULT_LIST_PHOTO[item.getFileType()])
                    .showImageOnLoading(CustomImageLoader.IMAGE_DEFAULT_LIST_PHOTO[item.getFileType()])
                    .build();

            // Thumbnail URLs are relative and get the stored SERVER_PHOTO_URL prefix. A null URL
            // passes an empty URI, so a recycled view shows the placeholder instead of the
            // previous row's image.
            if (item.getThumbnailUrl() != null) {
                imageLoader.displayImage(utils.loadString("SERVER_PHOTO_URL") + item.getThumbnailUrl(), itemViewHolder.ivImage, fileImageOptions);
            } else {
                imageLoader.displayImage("", itemViewHolder.ivImage, fileImageOptions);
            }

            if (item.getAgentThumbnailUrl() != null) {
                imageLoader.displayImage(utils.loadString("SERVER_PHOTO_URL") + item.getAgentThumbnailUrl(), itemViewHolder.ivAgent, agentImageOptions);
            } else {
                imageLoader.displayImage("", itemViewHolder.ivAgent, agentImageOptions);
            }

            // Deal type 1 shows two lines: a mortgage from getTotalPriceOrMortgage and a rent from
            // getPricePerMeterOrRent. Any other deal type shows only the total price and swaps the
            // second line for tvFake. Both branches set every visibility explicitly because
            // holders are reused.
            if (item.getDealType() == 1) {
                itemViewHolder.tvFirstPrice.setText(context.getString(R.string.file_item_mortgage_title) + " " +
                        priceUtils.getNumber(item.getTotalPriceOrMortgage()) + " " + context.getString(R.string.tuman));
                itemViewHolder.tvSecondPrice.setText(context.getString(R.string.file_item_rent_title) + " " +
                        priceUtils.getNumber(item.getPricePerMeterOrRent()) + " " + context.getString(R.string.tuman));
                itemViewHolder.tvSecondPrice.setVisibility(View.VISIBLE);
                itemViewHolder.tvFake.setVisibility(View.GONE);
                itemViewHolder.tvRegion.setTextColor(ContextCompat.getColor(context, R.color.blue));
            } else {
                itemViewHolder.tvFirstPrice.setText(priceUtils.getNumber(item.getTotalPriceOrMortgage()) + " " + context.getString(R.string.tuman));
                itemViewHolder.tvSecondPrice.setVisibility(View.GONE);
                itemViewHolder.tvFake.setVisibility(View.VISIBLE);
                itemViewHolder.tvRegion.setTextColor(ContextCompat.getColor(context, R.color.blue));
            }


            // Draws the icon from the item's stored heart flag. heartAdvert and unHeartAdvert
            // update that flag, so a later rebind shows the latest state.
            if (item.getHeart()) {
                itemViewHolder.ivLike.setImageResource(R.drawable.like_in_list_page_liked);
            } else {
                itemViewHolder.ivLike.setImageResource(R.drawable.like_in_list_page_empty);
            }
            // The badge shows only when the advert date is later than the stored LAST_DATE_SEARCH
            // and that stored value is non-zero. For example, stored 1000 and advert 1500 shows
            // the badge, while stored 0 hides it on every row.
            if (item.getAdvertisementDate() > utils.loadLong("LAST_DATE_SEARCH") && utils.loadLong("LAST_DATE_SEARCH") != 0) {
                itemViewHolder.tvNewAdvert.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.tvNewAdvert.setVisibility(View.GONE);
            }
            // The count is padded with two spaces on each side.
            itemViewHolder.tvPhotoCount.setText("  " + item.getPhotoCount() + "  ");

            itemViewHolder.tvArea.setText(item.getAreaInMeters() + " " + context.getString(R.string.meter));

            itemViewHolder.tvAgentName.setText(context.getString(R.string.file_item_agent_title) + " " + item.getAgentName());

            itemViewHolder.tvAgencyName.setText(context.getString(R.string.file_item_agency_title) + " " + item.getAgencyName());

            // Listeners are set again on every bind so they capture the current row's item, not
            // the one a recycled holder showed before.
            itemViewHolder.vMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, FileActivity_.class);
                    intent.putExtra("FILE_ID", item.getId());
                    context.startActivity(intent);
                }
            });

            itemViewHolder.ivLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A logged-out user gets the login dialog instead. When logged in, the icon
                    // switches to the in-progress drawable and the request is chosen from the
                    // item's current heart flag.
                    if (utils.loadBoolean("IS_LOGGED_IN")) {
                        itemViewHolder.ivLike.setImageResource(R.drawable.like_in_list_page_prosses);
                        if (item.getHeart()) {
                            unHeartAdvert(itemViewHolder, item);
                        } else {
                            heartAdvert(itemViewHolder, item);
                        }
                    } else {
                        loginDialog.build(context.getString(R.string.dialog_login_heart_title));
                    }
                }
            });

            // Requires getRegions to hold at least one entry. The level-1 header below also reads
            // the second entry.
            itemViewHolder.tvRegion.setText(item.getRegions().get(0).getName());

            // A level other than 1 hides the header block. At level 1 it shows the best-suggestion
            // text with the item's second region name.
            if (regionLevel != 1) {
                itemViewHolder.vHeader.setVisibility(View.GONE);
            } else {
                itemViewHolder.vHeader.setVisibility(View.VISIBLE);
                if (regionLevel == 1) {
                    itemViewHolder.tvHeaderRegion.setText(context.getString(R.string.file_item_best_suggestion) + " " + item.getRegions().get(1).getName());
                    itemViewHolder.bShowAllItems.setText(context.getString(R.string.file_item_other_region_2));
                }
                // Collects the id of every region on the item (none if getRegions is null) and
                // hands them to nextHelper. nextHelper must already be set through setInitValue or
                // setNextHelper, or this click has nothing to call.
                itemViewHolder.vShowAllFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        trackerHelper.sendEvent("SEARCH", "OTHER_FILES");
                        ArrayList<UUID> uuidList = new ArrayList<>();
                        if (item.getRegions() != null) {
                            for (TypeResponse typeResponse : item.getRegions()) {
                                uuidList.add(typeResponse.getId());
                            }
                        }
                        nextHelper.getFileList(0, 20, uuidList);
                    }
                });
            }
        }
    }

    /**
     * Runs off the main thread through the subclass override. A successful response means the
     * heart was removed, so the stored flag becomes !isSuccess: success gives false, and an
     * unsuccessful body leaves it true. A 409 CONFLICT shows the not-found toast, and any other
     * client error is dropped without a message.
     */
    @Background
    void unHeartAdvert(final FileListItemViewHolder itemViewHolder, final FileCompactListResponse item) {
        try {
            ResponseEntity<SuccessResponse> body = advertServiceInterface.unHeartAdvert(item.getId());
            // The item is changed from a background thread, and the next bind reads the new flag.
            item.setHeart(!body.getBody().isSuccess());
            setHeartView(itemViewHolder, !body.getBody().isSuccess());
            // The tracking event is sent whenever a body came back, whatever its success value.
            trackerHelper.sendEvent("FILE", "UN_FAVOURITE_FILE_");
        } catch (HttpClientErrorException e) {
            if (e.getStatusCode() == HttpStatus.CONFLICT) {
                utils.toast(context.getString(R.string.not_found_file_title));
            }
        }
    }

    /**
     * Mirrors unHeartAdvert, except the stored flag becomes isSuccess directly. A 429 shows the
     * too-many-hearts toast and a 409 shows the not-found toast. Other client errors are dropped.
     */
    @Background
    void heartAdvert(final FileListItemViewHolder itemViewHolder, final FileCompactListResponse item) {
        try {
            ResponseEntity<SuccessResponse> body = advertServiceInterface.heartAdvert(item.getId());
            item.setHeart(body.getBody().isSuccess());
            setHeartView(itemViewHolder, body.getBody().isSuccess());
            trackerHelper.sendEvent("FILE", "FAVOURITE_FILE_");
        } catch (HttpClientErrorException e) {
            if (e.getStatusCode() == HttpStatus.TOO_MANY_REQUESTS) {
                utils.toast(context.getString(R.string.max_allowed_hearts_title));
            } else if (e.getStatusCode() == HttpStatus.CONFLICT) {
                utils.toast(context.getString(R.string.not_found_file_title));
            }
        }
    }

    /**
     * The subclass override posts this to the UI thread, because it touches views and is called
     * from the background heart methods.
     */
    @UiThread
    void setHeartView(FileListItemViewHolder itemViewHolder, boolean heart) {
        if (heart) {
            itemViewHolder.ivLike.setImageResource(R.drawable.like_in_list_page_liked);
        } else {
            itemViewHolder.ivLike.setImageResource(R.drawable.like_in_list_page_empty);
        }
    }

    /**
     * Adds one row for the header when it exists. For example, five items with a header gives 6.
     */
    @Override
    public int getItemCount() {
        if (headerView == null) {
            return fileCompactListResponseList.size();
        } else {
            return 1 + fileCompactListResponseList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public Integer getRegionLevel() {
        return regionLevel;
    }

    public void setRegionLevel(Integer regionLevel) {
        this.regionLevel = regionLevel;
    }

    /**
     * Sets the header, region level and helper in one call. Call it before the adapter is bound so
     * the position offset and header visibility are right from the first row.
     */
    public void setInitValue(View headerView, Integer regionLevel, FileListHelper nextHelper) {
        setHeaderView(headerView);
        setRegionLevel(regionLevel);
        setNextHelper(nextHelper);
    }

    public FileListHelper getNextHelper() {
        return nextHelper;
    }

    public void setNextHelper(FileListHelper nextHelper) {
        this.nextHelper = nextHelper;
    }

    /**
     * The caller still has to notify the adapter after swapping the list.
     */
    public void setFileCompactListResponseList(List<FileCompactListResponse> fileCompactListResponseList) {
        this.fileCompactListResponseList = fileCompactListResponseList;
    }

    public List<FileCompactListResponse> getFileCompactListResponseList() {
        return fileCompactListResponseList;
    }

    /**
     * Holds the header view only. onBindViewHolder binds nothing to it.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up each child view once, at construction, so binding does no findViewById calls.
     */
    public class FileListItemViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        ImageView ivLike;
        ImageView ivAgent;
        TextView tvFirstPrice;
        TextView tvSecondPrice;
        TextView tvRegion;
        TextView tvArea;
        TextView tvFake;
        TextView tvAgentName;
        TextView tvAgencyName;
        TextView tvHeaderRegion;
        Button bShowAllItems;
        View vShowAllFile;
        View vMain;
        View vHeader;
        TextView tvNewAdvert;
        TextView tvPhotoCount;


        public FileListItemViewHolder(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.imageFileItem);
            ivLike = (ImageView) itemView.findViewById(R.id.imageLikeFileItem);
            ivAgent = (ImageView) itemView.findViewById(R.id.imageAgentFileItem);
            tvFirstPrice = (TextView) itemView.findViewById(R.id.textFirstPriceFileItem);
            tvSecondPrice = (TextView) itemView.findViewById(R.id.textSecondPriceFileItem);
            tvRegion = (TextView) itemView.findViewById(R.id.textRegionFileItem);
            tvArea = (TextView) itemView.findViewById(R.id.textAreaFileItem);
            tvFake = (TextView) itemView.findViewById(R.id.textFakeFileItem);
            tvAgentName = (TextView) itemView.findViewById(R.id.textAgentNameFileItem);
            tvAgencyName = (TextView) itemView.findViewById(R.id.textAgencyNameFileItem);
            tvHeaderRegion = (TextView) itemView.findViewById(R.id.textHeaderRegionFileItem);
            bShowAllItems = (Button) itemView.findViewById(R.id.buttonShowAllFileItem);
            vShowAllFile = itemView.findViewById(R.id.viewShowAllFileItem);
            // The whole row is the click target for opening the advert.
            vMain = itemView;
            vHeader = itemView.findViewById(R.id.viewFileItemHeader);
            tvNewAdvert = (TextView) itemView.findViewById(R.id.textNewFileItem);
            tvPhotoCount = (TextView) itemView.findViewById(R.id.textPhotoCountFileItem);
        }
    }
}
