/*
 * Binds a list of property listings into a vertical RecyclerView, with an optional caller-supplied
 * header view at adapter position 0. Callers set the header, the next-page helper and the
 * analytics category through setInitValue or the setters, and set the listings through
 * setFileCompactListResponse. afterInject attaches the REST error handler before any request runs.
 * Each item row shows price, area, type, thumbnail, region and date, and opens FileActivity_ when
 * tapped. The heart icon calls heartAdvert or unHeartAdvert off the UI thread, records the result
 * on the item, and redraws the icon through setHeartView on the UI thread.
 */
package ir.dalrebex.user.views.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import ir.dalrebex.user.R;
import ir.dalrebex.user.activities.FileActivity_;
import ir.dalrebex.user.managers.DalrebexConfig;
import ir.dalrebex.user.managers.FileListHelper;
import ir.dalrebex.user.models.network.FileCompactListResponse;
import ir.dalrebex.user.models.network.SuccessResponse;
import ir.dalrebex.user.network.AdvertServiceInterface;
import ir.dalrebex.user.network.DalrebexErrorHandler;
import ir.dalrebex.user.utils.PegahImageLoader;
import ir.dalrebex.user.utils.PriceUtils;
import ir.dalrebex.user.utils.TrackerHelper;
import ir.dalrebex.user.utils.Utils;
import ir.dalrebex.user.utils.date.DateModifier;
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
public class AllRegionVerticalListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned by getItemViewType only for position 0, and only while a header view is set.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    @Bean
    Utils utils;
    @Bean
    PriceUtils priceUtils;
    @Bean
    PegahImageLoader imageLoader;
    @Bean
    DalrebexErrorHandler dalrebexErrorHandler;
    @Bean
    LoginDialog loginDialog;
    @Bean
    TrackerHelper trackerHelper;
    /**
     * Not injected: onCreateViewHolder creates it for item rows, and onBindViewHolder uses it to
     * format each item's date.
     */
    DateModifier dateModifier;
    @RootContext
    Context context;
    @RestService
    AdvertServiceInterface advertServiceInterface;
    /**
     * Holds the same list reference that the getter returns and the setter stores. When a header
     * is present, adapter positions are list indexes plus one.
     */
    private List<FileCompactListResponse> fileCompactListResponse = new ArrayList<>();
    private View headerView;
    /**
     * Only stored and returned; no other method in this class reads it.
     */
    private FileListHelper nextHelper;
    private DisplayImageOptions fileImageOptions;
    /**
     * Event category for the click and heart events; it starts as "RESULT" and setInitValue
     * replaces it.
     */
    private String AnalyticsCategory = "RESULT";

    @AfterInject
    void afterInject() {
        // Runs after injection, so advertServiceInterface and dalrebexErrorHandler are both already
        // set.
        advertServiceInterface.setRestErrorHandler(dalrebexErrorHandler);

        // These default_photo placeholders are replaced by the default_item options in
        // onBindViewHolder before any image load.
        fileImageOptions = new DisplayImageOptions.Builder().cacheOnDisc(true)
                .resetViewBeforeLoading(false).cacheInMemory(false)
                .showImageForEmptyUri(R.drawable.default_photo)
                .showImageOnFail(R.drawable.default_photo)
                .showImageOnLoading(R.drawable.default_photo)
                .build();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        // Every header holder wraps the same headerView instance, so the header is never inflated
        // here.
        if (viewType == TYPE_HEADER) {
            holder = new HeaderViewHolder(headerView);
        } else {
            // The view is inflated with a null parent, so the RecyclerView layout params and
            // margin are set by hand below.
            View view = LayoutInflater.from(context).inflate(R.layout.view_file_item_vertical, null, false);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT);
            // The cast applies to DENSITY alone, before the multiply: a density of 2.75 gives 2 *
            // 15 = 30 px.
            lp.topMargin = (int) DalrebexConfig.DENSITY * 15;
            view.setLayoutParams(lp);
            // Reassigned each time an item holder is created; binding always reads the most recent
            // instance.
            dateModifier = new DateModifier(context);
            holder = new FileListItemViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {

        // Header holders fall through with nothing to bind.
        if (viewHolder instanceof FileListItemViewHolder) {

            // the header occupies adapter position 0 when present
            int itemPosition = headerView != null ? position - 1 : position;

            final FileListItemViewHolder itemViewHolder = (FileListItemViewHolder) viewHolder;
            // With a header, adapter position 3 reads list index 2; without one, it reads index 3.
            final FileCompactListResponse item = fileCompactListResponse.get(itemPosition);
            // Rebuilt on every bind and stored in the field, so every thumbnail load below uses
            // the default_item placeholders.
            DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisc(true)
                    .resetViewBeforeLoading(false).cacheInMemory(false)
                    .showImageForEmptyUri(R.drawable.default_item)
                    .showImageOnFail(R.drawable.default_item)
                    .showImageOnLoading(R.drawable.default_item)
                    .build();
            this.fileImageOptions = options;

            // longValue drops any fractional part before the number is comma-grouped and suffixed
            // with the tuman unit.
            itemViewHolder.tvMortgage.setText(priceUtils.getNumberWithComma(item.getTotalPriceOrMortgage().longValue()) + " " + context.getString(R.string.tuman));

            itemViewHolder.tvRent.setText(priceUtils.getNumberWithComma(item.getPricePerMeterOrRent().longValue()) + " " + context.getString(R.string.tuman));

            // The file type is an index into R.array.file_type and must be within that array's
            // bounds.
            itemViewHolder.tvFileType.setText(context.getResources().getStringArray(R.array.file_type)[item.getFileType().shortValue()]);

            if (item.getThumbnailUrl() != null) {
                try {
                    // The thumbnail path is appended to the base URL stored under
                    // "SERVER_PHOTO_URL". Any exception is logged, and the row keeps the
                    // placeholder.
                    imageLoader.displayImage(utils.loadString("SERVER_PHOTO_URL") + item.getThumbnailUrl(), itemViewHolder.ivFile, fileImageOptions);
                } catch (Exception e) {
                    Log.e("Error Loading", e.getMessage());
                }
            } else {
                imageLoader.displayImage("", itemViewHolder.ivFile, fileImageOptions);
            }

            itemViewHolder.tvArea.setText(priceUtils.getNumber(item.getAreaInMeters().intValue()) + " " + context.getString(R.string.meter));
            itemViewHolder.tvNumberOfImages.setText(item.getPhotoCount() + " عکس");

            itemViewHolder.tvDayIn.setText(item.getStringDate(dateModifier));
            // Reads only the first region, so the regions list must be non-empty. A null name
            // leaves the view's existing text unchanged.
            String regionName = item.getRegions().get(0).getName();
            if (regionName != null)
                itemViewHolder.tvRegion.setText(regionName);

            // Deal type 1 shows the mortgage and rent labels and the rent row; any other value
            // shows the total-price label and hides the rent row. Both branches set visibility, so
            // a recycled row does not keep the other layout.
            if (item.getDealType().shortValue() == 1) {
                itemViewHolder.tvMortgageTitle.setText(context.getString(R.string.search_mortgage_title));
                itemViewHolder.tvMortgageTitle.setVisibility(View.VISIBLE);

                itemViewHolder.tvRentTitle.setText(context.getString(R.string.search_rent_title));
                itemViewHolder.vRent.setVisibility(View.VISIBLE);
                itemViewHolder.ivMortgage.setImageResource(R.drawable.mortgage_white);
            } else {
                itemViewHolder.ivMortgage.setImageResource(R.drawable.buy_white);
                itemViewHolder.tvMortgageTitle.setText(context.getString(R.string.search_total_price_title));
                itemViewHolder.tvMortgageTitle.setVisibility(View.VISIBLE);

                itemViewHolder.vRent.setVisibility(View.GONE);
            }

            // Passes the item's id as "FILE_ID" and sends the tracking event before the activity
            // starts.
            itemViewHolder.vMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, FileActivity_.class);
                    intent.putExtra("FILE_ID", item.getId());
                    trackerHelper.sendEvent(AnalyticsCategory, "FILE_", "FILE");
                    context.startActivity(intent);
                }
            });

            // The initial icon reflects the item's stored heart state. The heart calls below keep
            // that state in step with the server.
            if (item.getHeart()) {
                itemViewHolder.ivLike.setImageResource(R.drawable.heart_filled);
            } else {
                itemViewHolder.ivLike.setImageResource(R.drawable.heart_black);
            }

            itemViewHolder.ivLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The logged-in flag comes from stored preferences. A logged-out user gets the
                    // login dialog, and no request is sent.
                    if (utils.loadBoolean("IS_LOGGED_IN")) {
                        // Shows the plain heart while the request runs. setHeartView later
                        // replaces it with filled or black.
                        itemViewHolder.ivLike.setImageResource(R.drawable.heart);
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
        }
    }

    /**
     * The item's heart state becomes the inverse of the server's success flag: success true clears
     * the heart and draws it black, while success false leaves it hearted. A 409 shows the
     * not-found toast; other client errors show nothing.
     */
    @Background
    void unHeartAdvert(final FileListItemViewHolder itemViewHolder, final FileCompactListResponse item) {
        try {
            ResponseEntity<SuccessResponse> responseEntity = advertServiceInterface.unHeartAdvert(item.getId());
            item.setHeart(!responseEntity.getBody().isSuccess());
            setHeartView(itemViewHolder, !responseEntity.getBody().isSuccess());
            trackerHelper.sendEvent(AnalyticsCategory, "UN_FAVOURITE_FILE_", "UNFAVOURITE_FILE");
        } catch (HttpClientErrorException e) {
            if (e.getStatusCode() == HttpStatus.CONFLICT) {
                utils.toast(context.getString(R.string.not_found_file_title));
            }
        }
    }

    /**
     * The heart state equals the success flag. A 429 response means the user has reached the heart
     * limit, and a 409 means the file was not found; each shows its own toast.
     */
    @Background
    void heartAdvert(final FileListItemViewHolder itemViewHolder, final FileCompactListResponse item) {
        try {
            ResponseEntity<SuccessResponse> responseEntity = advertServiceInterface.heartAdvert(item.getId());
            item.setHeart(responseEntity.getBody().isSuccess());
            setHeartView(itemViewHolder, responseEntity.getBody().isSuccess());
            trackerHelper.sendEvent(AnalyticsCategory, "FAVOURITE_FILE_", "FAVOURITE_FILE");
        } catch (HttpClientErrorException e) {
            if (e.getStatusCode() == HttpStatus.TOO_MANY_REQUESTS) {
                utils.toast(context.getString(R.string.max_allowed_hearts_title));
            } else if (e.getStatusCode() == HttpStatus.CONFLICT) {
                utils.toast(context.getString(R.string.not_found_file_title));
            }
        }
    }

    /**
     * Touches views, so it has to run on the UI thread. A true value draws the filled heart, and
     * false draws the black one.
     */
    @UiThread
    void setHeartView(FileListItemViewHolder itemViewHolder, boolean success) {
        if (success) {
            itemViewHolder.ivLike.setImageResource(R.drawable.heart_filled);
        } else itemViewHolder.ivLike.setImageResource(R.drawable.heart_black);
    }

    @Override
    public int getItemCount() {
        // With a header, ten listings give 11 rows.
        return (headerView == null) ? fileCompactListResponse.size() : fileCompactListResponse.size() + 1;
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

    /**
     * Sets all three values together. The header decides whether positions are shifted by one.
     */
    public void setInitValue(View headerView, FileListHelper nextHelper, String analyticsCategory) {
        setHeaderView(headerView);
        setNextHelper(nextHelper);
        this.AnalyticsCategory = analyticsCategory;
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

    /**
     * Only swaps the reference; nothing here notifies the RecyclerView of the change.
     */
    public void setFileCompactListResponse(List<FileCompactListResponse> fileCompactListResponse) {
        this.fileCompactListResponse = fileCompactListResponse;
    }

    /**
     * Looks up every row view once, by id, from view_file_item_vertical. vMain is the whole row
     * and receives the open-file click.
     */
    public class FileListItemViewHolder extends RecyclerView.ViewHolder {

        private View vMain;
        private TextView tvMortgage;
        private TextView tvMortgageTitle;
        private TextView tvRent;
        private TextView tvRentTitle;
        private TextView tvArea;
        private RoundedImageView ivFile;
        private TextView tvNumberOfImages;
        private ImageView ivLike;
        private View vRent;
        private TextView tvRegion;
        private TextView tvDayIn;
        private ImageView ivMortgage;
        private TextView tvFileType;

        public FileListItemViewHolder(View itemView) {
            super(itemView);
            vMain = itemView;
            tvMortgage = (TextView) itemView.findViewById(R.id.textMortgageFileItem);
            tvMortgageTitle = (TextView) itemView.findViewById(R.id.textMortgageTitleFileItem);
            tvRent = (TextView) itemView.findViewById(R.id.textRentFileItem);
            tvRentTitle = (TextView) itemView.findViewById(R.id.textRentTitleFileItem);
            tvArea = (TextView) itemView.findViewById(R.id.textAreaFileItem);
            ivFile = (RoundedImageView) itemView.findViewById(R.id.imageVerticalFileItem);
            tvNumberOfImages = (TextView) itemView.findViewById(R.id.textNumberOfImagesVerticalFileItem);
            ivLike = (ImageView) itemView.findViewById(R.id.imageLikeVerticalFileItem);
            vRent = itemView.findViewById(R.id.viewRentVerticalFileItem);
            tvRegion = (TextView) itemView.findViewById(R.id.textRegionVerticalFileItem);
            tvDayIn = (TextView) itemView.findViewById(R.id.textDayInVerticalFileItem);
            ivMortgage = (ImageView) itemView.findViewById(R.id.imageMortgageFileItem);
            tvFileType = (TextView) itemView.findViewById(R.id.txtFileType);
        }
    }

    /**
     * Wraps the caller's header view and binds no data to it.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

}
