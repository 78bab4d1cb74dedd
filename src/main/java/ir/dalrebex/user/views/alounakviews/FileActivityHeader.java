/*
 * Inflates and manages the header of a property-listing screen. After injection it inflates its
 * own layout and finds its widgets. setHeaderContent then fills the photo count and listing age,
 * opens the gallery on photo taps, toggles the favourite heart through the advert service, and
 * builds a plain-text share summary. The root context must be a FileActivity, because the arrow
 * clicks ask it to change the main image. Heart requests run on a background thread and set the
 * icon through setHeartView on the UI thread. The last response passed in is kept in a field,
 * because the share text is built from it when the user clicks share.
 */
package ir.dalrebex.user.views.alounakviews;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.dalrebex.user.R;
import ir.dalrebex.user.activities.FileActivity;
import ir.dalrebex.user.activities.GalleryActivity_;
import ir.dalrebex.user.models.network.FileListResponse;
import ir.dalrebex.user.models.network.SuccessResponse;
import ir.dalrebex.user.network.AdvertServiceInterface;
import ir.dalrebex.user.network.DalrebexErrorHandler;
import ir.dalrebex.user.utils.PriceUtils;
import ir.dalrebex.user.utils.TrackerHelper;
import ir.dalrebex.user.utils.Utils;
import ir.dalrebex.user.utils.date.DateModifier;
import ir.dalrebex.user.views.ClickableViewPager;
import ir.dalrebex.user.views.alounakviews.dialog.LoginDialog;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.HttpClientErrorException;

@EBean
public class FileActivityHeader {

    @Bean
    Utils utils;

    @Bean
    LoginDialog loginDialog;

    @Bean
    PriceUtils priceUtils;

    @RootContext
    Context context;

    /**
     * Same root context as context, typed as FileActivity. The bean must therefore be created with
     * a FileActivity.
     */
    @RootContext
    FileActivity fileActivity;

    /**
     * The arrows are bound from the activity's views, not from headerView, which this class
     * inflates itself.
     */
    @ViewById(R.id.imageLeftArrowFileActivity)
    ImageView ivLeftArrow;

    @ViewById(R.id.imageRightArrowFileActivity)
    ImageView ivRightArrow;

    @RestService
    AdvertServiceInterface advertServiceInterface;

    @Bean
    DalrebexErrorHandler dalrebexErrorHandler;

    @Bean
    TrackerHelper trackerHelper;


    private View headerView;
    private ImageView ivFileImages;
    private ImageView ivLike;
    private ImageView ivShare;
    private TextView tvNumOfImages;
    private TextView tvDaysInDalrebex;
    private ClickableViewPager vpFileImages;
    private LinearLayout llShowImages;

    /**
     * Set by setHeaderContent. getShareContent and getSMSContent read it, so sharing needs
     * setHeaderContent to have run first.
     */
    private FileListResponse fileListResponse;

    /**
     * Sets the error handler, then inflates view_file_header with no parent. The caller must add
     * getHeaderView() to its own hierarchy. Every header widget is found here, so setHeaderContent
     * can run at any time afterwards.
     */
    @AfterInject
    public void afterView() {
        advertServiceInterface.setRestErrorHandler(dalrebexErrorHandler);

        headerView = LayoutInflater.from(context).inflate(R.layout.view_file_header, null);
        ivLike = (ImageView) headerView.findViewById(R.id.likeFileActivity);
        ivShare = (ImageView) headerView.findViewById(R.id.shareFileActivity);
        tvDaysInDalrebex = (TextView) headerView.findViewById(R.id.daysInDalrebexFileActivity);
        tvNumOfImages = (TextView) headerView.findViewById(R.id.photoCountTextFileActivity);
        vpFileImages = (ClickableViewPager) headerView.findViewById(R.id.viewPagerFileActivity);
        ivFileImages = (ImageView) headerView.findViewById(R.id.imageFileActivity);
        llShowImages = (LinearLayout) headerView.findViewById(R.id.photoCountLayoutFileActivity);
    }

    @Click
    void imageLeftArrowFileActivity() {
        // Passes the pager's current index minus one. At index 0 this passes -1, and no bounds
        // check happens here.
        fileActivity.setMainImage(vpFileImages.getCurrentItem() - 1);
    }

    @Click
    void imageRightArrowFileActivity() {
        fileActivity.setMainImage(vpFileImages.getCurrentItem() + 1);
    }

    /**
     * Requires afterView to have run. Each call replaces the stored response and reattaches every
     * listener.
     */
    public void setHeaderContent(final FileListResponse fileListResponse) {

        this.fileListResponse = fileListResponse;

        // For example, 3 photos show "3 " followed by the file_image_title string.
        tvNumOfImages.setText(fileListResponse.getPhotos().size() + " " + context.getResources().getString(R.string.file_image_title));
        tvDaysInDalrebex.setText(new DateModifier(this.context).getStringTime(fileListResponse.getAdvertisementDate()));

        vpFileImages.setOnItemClickListener(new ClickableViewPager.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showGalleryActivity(fileListResponse);
            }
        });

        llShowImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGalleryActivity(fileListResponse);
            }
        });

        if (fileListResponse.getHeart()) {
            ivLike.setImageResource(R.drawable.heart_filled_file);
        } else {
            ivLike.setImageResource(R.drawable.heart_black_file);
        }

        ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (utils.loadBoolean("IS_LOGGED_IN")) {

                    // The icon shows the empty heart before the request. setHeartView sets the
                    // final icon only when the background call gets a response. The branch chosen
                    // depends on the current heart flag, which the background methods update.
                    ivLike.setImageResource(R.drawable.heart_black_file);
                    if (fileListResponse.getHeart()) {
                        unHeartAdvert(fileListResponse);
                        trackerHelper.sendEvent("FILE", "UN_FAVOURITE_FILE_", "UNFAVOURITE_FILE");
                    } else {
                        heartAdvert(fileListResponse);
                        trackerHelper.sendEvent("FILE", "FAVOURITE_FILE_", "FAVOURITE_FILE");
                    }
                } else {
                    // A logged-out user gets the login dialog, and no request is sent.
                    loginDialog.build(context.getString(R.string.dialog_login_heart_title));
                }

            }
        });

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareContent();
            }
        });

        // The arrows are hidden when there are fewer than two photos. This method never makes them
        // visible.
        if (fileListResponse.getPhotos().size() == 0 || fileListResponse.getPhotos().size() == 1) {
            ivLeftArrow.setVisibility(View.GONE);
            ivRightArrow.setVisibility(View.GONE);
        }

    }

    /**
     * An empty photo list does nothing. Otherwise the whole response is passed to the gallery as
     * an extra.
     */
    private void showGalleryActivity(FileListResponse fileListResponse) {
        if (fileListResponse.getPhotos().size() > 0) {
            trackerHelper.sendEvent("FILE", "PICTURE_");
            Intent intent = new Intent(context, GalleryActivity_.class);
            intent.putExtra("FILE_PHOTOS", fileListResponse);
            this.context.startActivity(intent);
        }
    }

    private void shareContent() {
        trackerHelper.sendEvent("FILE", "SHARE_FILE_");
        String shareContent = getShareContent();
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
        shareIntent.setType("text/plain");
        context.startActivity(Intent.createChooser(shareIntent, ""));
    }

    /**
     * Each section is separated by a blank line. Features, heating/cooling, facilities, free text
     * and the photo count are added only when present. The agent's name, agency and first phone
     * are always added, so getAgent() must be non-null and have at least one phone. The banner and
     * download link close the text.
     */
    private String getShareContent() {

        String shareContent = getSMSContent();

        if (!fileListResponse.getFeatures(context).equals("")) {
            shareContent += "\n\n" + fileListResponse.getFeatures(context);
        }

        // The condition checks the building profile's raw heating/cooling value, but the shown
        // text comes from getCooling(context).
        if (fileListResponse.getBuildingProfile() != null && fileListResponse.getBuildingProfile().getHeatingCooling() != null && !fileListResponse.getBuildingProfile().getHeatingCooling().equals("")) {
            shareContent += "\n\n" + context.getString(R.string.file_cooling_healing_title) + " " + fileListResponse.getCooling(context);
        }

        if (!fileListResponse.getFacilitiesText(context).equals("")) {
            shareContent += "\n\n" + context.getString(R.string.file_facility_title) + " " + fileListResponse.getFacilitiesText(context);
        }

        if (fileListResponse.getAdvertInformation() != null && !fileListResponse.getAdvertInformation().equals("")) {
            shareContent += "\n\n" + fileListResponse.getAdvertInformation();
        }

        shareContent += "\n\n" + context.getString(R.string.owner_title_shared) + " " + fileListResponse.getAgent().getName();
        shareContent += "\n" + context.getString(R.string.agency_title) + " " + fileListResponse.getAgent().getAgencyName();
        shareContent += "\n" + context.getString(R.string.agent_phone) + " " + fileListResponse.getAgent().getPhoneNumber().get(0);

        if (fileListResponse.getPhotos().size() > 0) {
            shareContent += "\n\n" + context.getString(R.string.file_share_body_image_1) + " " + fileListResponse.getPhotos().size() + " " + context.getString(R.string.file_share_body_image_2);
        }

        shareContent += "\n\n" + context.getString(R.string.dalrebex_banner);
        shareContent += "\n" + context.getString(R.string.download_dalrebex) + "\n" + "http://download.example/app";

        return shareContent;
    }

    /**
     * Each line, including the first, starts with a newline, so the summary begins with an empty
     * line. At least one region is needed.
     */
    private String getSMSContent() {
        String smsContent = "";

        smsContent += "\n" + fileListResponse.getFileTypeText(context);
        smsContent += "\n" + fileListResponse.getRegions().get(0).getName();


        // The area source depends on the file type. Types 1, 2 and 7 read the building area. Types
        // 5 and 6 read the land profile area. Types 3 and 4 add two lines: land area with the land
        // label, then building area with the land_no label. For example, a type 4 listing with
        // land 200 and area 150 yields "200" and "150" lines. Any other type adds no area line.
        if (fileListResponse.getFileType() == 1 || fileListResponse.getFileType() == 2 || fileListResponse.getFileType() == 7) {
            smsContent += "\n" + fileListResponse.getBuildingProfile().getAreaInMeters() + " " + context.getString(R.string.area_unit);
        } else if (fileListResponse.getFileType() == 6 || fileListResponse.getFileType() == 5) {
            smsContent += "\n" + fileListResponse.getLandProfile().getAreaInMeters() + " " + context.getString(R.string.area_unit);
        } else if (fileListResponse.getFileType() == 4 || fileListResponse.getFileType() == 3) {
            smsContent += "\n" + fileListResponse.getBuildingProfile().getLandAreaInMeters() + " " + context.getString(R.string.area_unit) + " " + context.getString(R.string.land);
            smsContent += "\n" + fileListResponse.getBuildingProfile().getAreaInMeters() + " " + context.getString(R.string.area_unit) + " " + context.getString(R.string.land_no);
        }

        // The bedroom line is added only when the bedroom count is set. The age line is skipped
        // when the age is null or -1.
        if (fileListResponse.getBuildingProfile() != null) {

            if (fileListResponse.getBuildingProfile().getNumberOfBedroom() != null)
                smsContent += "\n" + fileListResponse.getBed(context);

            if (fileListResponse.getBuildingProfile().getBuildingAge() != null && fileListResponse.getBuildingProfile().getBuildingAge() != -1)
                smsContent += "\n" + fileListResponse.getAge(context);
        }

        // Deal type 1 labels the two price values with the mortgage and rent titles. Any other
        // deal type shows the first value with no label and the second with the per-meter title.
        // Both values go through priceUtils.getNumber and get the tuman unit.
        if (fileListResponse.getDealType() == 1) {
            smsContent += "\n" + context.getString(R.string.file_item_mortgage_title) + " " + priceUtils.getNumber(fileListResponse.getTotalPriceOrMortgage()) + " " + context.getString(R.string.tuman);
            smsContent += "\n" + context.getString(R.string.file_item_rent_title) + " " + priceUtils.getNumber(fileListResponse.getPricePerMeterOrRent()) + " " + context.getString(R.string.tuman);
        } else {
            smsContent += "\n" + priceUtils.getNumber(fileListResponse.getTotalPriceOrMortgage()) + " " + context.getString(R.string.tuman);
            smsContent += "\n" + context.getString(R.string.file_item_per_meter_title) + " " + priceUtils.getNumber(fileListResponse.getPricePerMeterOrRent()) + " " + context.getString(R.string.tuman);
        }

        return smsContent;
    }

    @Background
    void unHeartAdvert(FileListResponse item) {
        try {

            ResponseEntity<SuccessResponse> response = advertServiceInterface.unHeartAdvert(item.getId());
            item.setHeart(!response.getBody().isSuccess());
            setHeartView(!response.getBody().isSuccess());
            trackerHelper.sendEvent("FILE", "UN_FAVOURITE_FILE_");

        } catch (HttpClientErrorException exception) {
            if (exception.getStatusCode() == HttpStatus.CONFLICT)
                utils.toast(context.getString(R.string.not_found_file_title));
        }
    }

    @Background
    void heartAdvert(FileListResponse item) {

        try {

            ResponseEntity<SuccessResponse> response = advertServiceInterface.heartAdvert(item.getId());
            item.setHeart(response.getBody().isSuccess());
            setHeartView(response.getBody().isSuccess());
            trackerHelper.sendEvent("FILE", "FAVOURITE_FILE_");

        } catch (HttpClientErrorException exception) {

            if (exception.getStatusCode() == HttpStatus.TOO_MANY_REQUESTS)
                utils.toast(context.getString(R.string.max_allowed_hearts_title));
            if (exception.getStatusCode() == HttpStatus.CONFLICT)
                utils.toast(context.getString(R.string.not_found_file_title));
        }

    }

    /**
     * Runs on the UI thread so that the background heart methods can change the icon.
     */
    @UiThread
    void setHeartView(boolean success) {

        if (success) {
            ivLike.setImageResource(R.drawable.heart_filled_file);
        } else {
            ivLike.setImageResource(R.drawable.heart_black_file);
        }

    }

    /**
     * Must be added to a parent view by the caller, because afterView inflates it with no parent.
     */
    public View getHeaderView() {
        return headerView;
    }

    public ViewPager getVpFileImages() {
        return vpFileImages;
    }

    public ImageView getIvFileImages() {
        return ivFileImages;
    }
}
