/*
 * Holds a list of horizontal RecyclerView adapters, each showing an optional header view followed
 * by compact listing cards built from FileCompactListResponse items. The outer bean owns the
 * context, helper beans and rest service that every inner adapter reads while binding. Binding
 * fills price, area and photo-count text, picks mortgage/rent or buy labels from the deal type,
 * opens FileActivity_ with the item id on tap, and wires the like icon. A logged-in tap on that
 * icon shows a pending image and calls heartAdvert or unHeartAdvert, which are annotated to run in
 * the background and hand the final icon state to setHeartView on the UI thread.
 */
package ir.dalrebex.user.views.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import ir.dalrebex.user.R;
import ir.dalrebex.user.activities.FileActivity_;
import ir.dalrebex.user.managers.FileListHelper;
import ir.dalrebex.user.models.network.FileCompactListResponse;
import ir.dalrebex.user.models.network.SuccessResponse;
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
public class AllRegionHorizontalList {


    /**
     * Root context of the bean; used to inflate cards, read string resources and start
     * FileActivity_.
     */
    @RootContext
    Context context;

    /**
     * One adapter per horizontal row; addItem appends a fresh adapter with no header and no data,
     * and callers reach it through getAdapters to configure it.
     */
    private List<AllRegionHorizontalListAdapter> adapters = new ArrayList<>();

    public List<AllRegionHorizontalListAdapter> getAdapters() {
        return adapters;
    }

    public void setAdapters(List<AllRegionHorizontalListAdapter> adapters) {
        this.adapters = adapters;
    }

    public void addItem(){
        adapters.add(new AllRegionHorizontalListAdapter());
    }

    /**
     * Non-static inner class so bindings can read the outer context, priceUtils, imageLoader,
     * utils and loginDialog. When headerView is set, every item position is shifted by one.
     */
    class AllRegionHorizontalListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_HEADER = 0;
        private static final int TYPE_ITEM = 1;
        /**
         * Null means no header; getItemCount, getItemViewType and onBindViewHolder all branch on
         * it, so it should be set before the adapter is attached or refreshed.
         */
        private View headerView;
        /**
         * Only stored and returned here; nothing in this class reads it.
         */
        private FileListHelper nextHelper;

        /**
         * Backing data for the cards; setFileCompactListResponse replaces the reference rather
         * than copying into it.
         */
        private List<FileCompactListResponse> fileCompactListResponse = new ArrayList<>();

        public class HeaderViewHolder extends RecyclerView.ViewHolder {
            public HeaderViewHolder(View itemView) {
                super(itemView);
            }
        }

        public class FileListItemViewHolder extends RecyclerView.ViewHolder {
            private View vMain;
            private TextView tvMortgage;
            private TextView tvMortgageTitle;
            private TextView tvRent;
            private TextView tvRentTitle;
            private TextView tvArea;
            private ImageView ivFile;
            private TextView tvNumberOfImages;
            private ImageView ivLike;
            private View vRent;
            private ImageView ivMortgage;

            public FileListItemViewHolder(View itemView) {
                super(itemView);

                vMain = itemView;
                tvMortgage = (TextView) itemView.findViewById(R.id.textMortgageFileItem);
                tvMortgageTitle = (TextView) itemView.findViewById(R.id.textMortgageTitleFileItem);
                tvRent = (TextView) itemView.findViewById(R.id.textRentFileItem);
                tvRentTitle = (TextView) itemView.findViewById(R.id.textRentTitleFileItem);
                tvArea = (TextView) itemView.findViewById(R.id.textAreaFileItem);
                ivFile = (ImageView) itemView.findViewById(R.id.imageHorizontalFileItem);
                tvNumberOfImages = (TextView) itemView.findViewById(R.id.textNumberOfImagesHorizontalFileItem);
                ivLike = (ImageView) itemView.findViewById(R.id.imageLikeHorizontalFileItem);
                vRent = itemView.findViewById(R.id.viewRentHorizontalFileItem);
                ivMortgage = (ImageView) itemView.findViewById(R.id.imageMortgageFileItem);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            if (viewType == TYPE_HEADER) {
                // Every header holder wraps the same headerView instance passed in through
                // setHeaderView or setInitValue.
                holder = new HeaderViewHolder(headerView);
            } else {
                // Each item card is inflated from view_file_item_horizontal using the outer
                // context.
                View view = LayoutInflater.from(context).inflate(R.layout.view_file_item_horizontal, null);
                holder = new FileListItemViewHolder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            if (viewHolder instanceof FileListItemViewHolder) {
                // The header, when present, occupies position 0
                int i = position;
                if (headerView != null) {
                    // Example: with a header, position 3 reads item index 2; without one it reads
                    // index 3.
                    i = position - 1;
                }
                final FileListItemViewHolder itemViewHolder = (FileListItemViewHolder) viewHolder;
                final FileCompactListResponse item = fileCompactListResponse.get(i);
                // The placeholder drawable comes from indexing IMAGE_DEFAULT_LIST_PHOTO with the
                // item's file type, so the file type must be a valid index into that array. The
                // result is written to the outer fileImageOptions field, replacing the options
                // built in afterInject.
                fileImageOptions = new DisplayImageOptions.Builder()
                        .cacheOnDisc(true).resetViewBeforeLoading(false)
                        .cacheInMemory(false)
                        .showImageForEmptyUri(CustomImageLoader.IMAGE_DEFAULT_LIST_PHOTO[item.getFileType()])
                        .showImageOnFail(CustomImageLoader.IMAGE_DEFAULT_LIST_PHOTO[item.getFileType()])
                        .showImageOnLoading(CustomImageLoader.IMAGE_DEFAULT_LIST_PHOTO[item.getFileType()])
                        .build();
                // Both price fields are formatted by priceUtils and suffixed with the tuman
                // string.
                itemViewHolder.tvMortgage.setText(priceUtils.getNumber(item.getTotalPriceOrMortgage()) + " " + context.getString(R.string.tuman));
                itemViewHolder.tvRent.setText(priceUtils.getNumber(item.getPricePerMeterOrRent()) + " " + context.getString(R.string.tuman));
                // The thumbnail path is appended to the SERVER_PHOTO_URL value read through utils;
                // with no thumbnail an empty URI is passed, which the options above cover with the
                // type's default photo.
                if (item.getThumbnailUrl() != null)
                    imageLoader.displayImage(utils.loadString("SERVER_PHOTO_URL") + item.getThumbnailUrl(), itemViewHolder.ivFile, fileImageOptions);
                else
                    imageLoader.displayImage("", itemViewHolder.ivFile, fileImageOptions);
                itemViewHolder.tvArea.setText(priceUtils.getNumber(item.getAreaInMeters()) + " " + context.getString(R.string.meter));
                itemViewHolder.tvNumberOfImages.setText(item.getPhotoCount() + "");
                // Deal type 1 shows mortgage and rent titles and the rent row; any other value
                // switches to the buy title and hides the rent row, so the rent title is left
                // untouched there.
                if (item.getDealType() == 1) {
                    itemViewHolder.tvMortgageTitle.setText(context.getString(R.string.file_item_mortgage_title));
                    itemViewHolder.tvRentTitle.setText(context.getString(R.string.file_item_rent_title));
                    itemViewHolder.vRent.setVisibility(View.VISIBLE);
                    itemViewHolder.ivMortgage.setImageResource(R.drawable.mortgage_white);
                } else {
                    itemViewHolder.ivMortgage.setImageResource(R.drawable.buy_white);
                    itemViewHolder.tvMortgageTitle.setText(context.getString(R.string.file_item_buy_title));
                    itemViewHolder.vRent.setVisibility(View.GONE);
                }
                // The listener captures this binding's item, so a recycled holder gets a new
                // listener on each bind.
                itemViewHolder.vMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, FileActivity_.class);
                        intent.putExtra("FILE_ID", item.getId());
                        context.startActivity(intent);
                    }
                });

                // The tag records which item the holder currently shows; heartAdvert and
                // unHeartAdvert compare against it before touching the icon, so a holder recycled
                // for another item keeps its own state.
                itemViewHolder.ivLike.setTag(item);
                if (item.getHeart()) {
                    itemViewHolder.ivLike.setImageResource(R.drawable.like_in_list_page_liked);
                } else {
                    itemViewHolder.ivLike.setImageResource(R.drawable.like_in_list_page_empty);
                }

                itemViewHolder.ivLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (utils.loadBoolean("IS_LOGGED_IN")) {
                            // The in-progress icon stays until setHeartView replaces it with the
                            // server's result.
                            itemViewHolder.ivLike.setImageResource(R.drawable.like_in_list_page_prosses);

                            // The current heart flag chooses the request: a liked item is
                            // un-hearted, any other is hearted.
                            if (item.getHeart()) {
                                unHeartAdvert(itemViewHolder, item);
                            } else {
                                heartAdvert(itemViewHolder, item);
                            }
                        } else {
                            // Logged-out users get the login dialog and no request is sent.
                            loginDialog.build(context.getString(R.string.dialog_login_heart_title));
                        }
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            // Example: 5 items with a header gives 6 rows; with no header gives 5.
            return headerView == null ? fileCompactListResponse.size() : fileCompactListResponse.size() + 1;
        }


        @Override
        public int getItemViewType(int position) {
            return (headerView != null && position == 0) ? TYPE_HEADER : TYPE_ITEM;
        }

        public View getHeaderView() {
            return headerView;
        }

        public void setHeaderView(View headerView) {
            this.headerView = headerView;
        }

        /**
         * Sets header and helper together; call before attaching the adapter so positions are
         * counted correctly.
         */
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

        public List<FileCompactListResponse> getFileCompactListResponse() {
            return fileCompactListResponse;
        }

        public void setFileCompactListResponse(List<FileCompactListResponse> fileCompactListResponse) {
            this.fileCompactListResponse = fileCompactListResponse;
        }
    }

    /**
     * Default options using default_photo; each bind in the adapter overwrites this field with
     * options for that item's file type.
     */
    private DisplayImageOptions fileImageOptions;

    /**
     * Runs after all beans are injected, attaching the error handler to the rest service before
     * any heart or unheart request can be made.
     */
    @AfterInject
    void afterInject() {
        advertServiceInterface.setRestErrorHandler(dalrebexErrorHandler);

        fileImageOptions = new DisplayImageOptions.Builder().cacheOnDisc(true).resetViewBeforeLoading(false)
                .cacheInMemory(false).showImageForEmptyUri(R.drawable.default_photo)
                .showImageOnFail(R.drawable.default_photo)
                .showImageOnLoading(R.drawable.default_photo).build();
    }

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

    @RestService
    AdvertServiceInterface advertServiceInterface;

    @Bean
    TrackerHelper trackerHelper;

    /**
     * Calls the unheart endpoint and stores the inverse of the body's success flag, so a
     * successful removal clears the heart and a failed one keeps it. On HttpClientErrorException
     * the icon is restored from the unchanged heart flag, and a 409 shows the not-found toast.
     */
    @Background
    void unHeartAdvert(final AllRegionHorizontalListAdapter.FileListItemViewHolder itemViewHolder, FileCompactListResponse item) {
        try {
            ResponseEntity<SuccessResponse> responseEntity = advertServiceInterface.unHeartAdvert(item.getId());
            // Example: isSuccess true sets heart to false; isSuccess false leaves it true.
            item.setHeart(!responseEntity.getBody().isSuccess());
            // Only updates the icon if the holder still shows this item.
            if (itemViewHolder.ivLike.getTag() == item)
                setHeartView(itemViewHolder, !responseEntity.getBody().isSuccess());
            trackerHelper.sendEvent("FILE", "UN_FAVOURITE_FILE_");
        } catch (HttpClientErrorException e) {
            if (itemViewHolder.ivLike.getTag() == item)
                setHeartView(itemViewHolder, item.getHeart());
            if (e.getStatusCode() == HttpStatus.CONFLICT) {
                utils.toast(context.getString(R.string.not_found_file_title));
            }
        }
    }

    /**
     * Mirror of unHeartAdvert: the heart flag takes the body's success flag directly. On
     * HttpClientErrorException the icon reverts to the stored flag; 429 shows the maximum-hearts
     * toast and 409 the not-found toast.
     */
    @Background
    void heartAdvert(final AllRegionHorizontalListAdapter.FileListItemViewHolder itemViewHolder, FileCompactListResponse item) {
        try {
            ResponseEntity<SuccessResponse> responseEntity = advertServiceInterface.heartAdvert(item.getId());
            item.setHeart(responseEntity.getBody().isSuccess());
            if (itemViewHolder.ivLike.getTag() == item)
                setHeartView(itemViewHolder, responseEntity.getBody().isSuccess());

            trackerHelper.sendEvent("FILE", "FAVOURITE_FILE_");

        } catch (HttpClientErrorException e) {
            if (itemViewHolder.ivLike.getTag() == item)
                setHeartView(itemViewHolder, item.getHeart());
            if (e.getStatusCode() == HttpStatus.TOO_MANY_REQUESTS) {
                utils.toast(context.getString(R.string.max_allowed_hearts_title));
            } else if (e.getStatusCode() == HttpStatus.CONFLICT) {
                utils.toast(context.getString(R.string.not_found_file_title));
            }
        }
    }

    /**
     * Annotated for the UI thread because both callers run in the background and touch a view.
     */
    @UiThread
    void setHeartView(AllRegionHorizontalListAdapter.FileListItemViewHolder itemViewHolder, boolean success) {
        // True shows the liked icon, false the empty one.
        if (success) {
            itemViewHolder.ivLike.setImageResource(R.drawable.like_in_list_page_liked);
        } else {
            itemViewHolder.ivLike.setImageResource(R.drawable.like_in_list_page_empty);
        }
    }


}
