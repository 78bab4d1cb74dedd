/*
 * Shows one property listing fetched by the id passed in the intent, and lets the user call its
 * agent or create and withdraw a request on it. After the views are injected, afterView sets up
 * the error handlers and starts getFileInfo on a background thread. That call fetches the listing
 * and chains into getSimilarFiles, which attaches similar listings and posts setFileViews to the
 * UI thread to fill the header, list and toolbar. fileListResponse and isRequested are shared
 * state: the loads write them, and the click handlers and dialogs read them. finish counts views
 * and may show a rate or share prompt instead of closing.
 */
package ir.dalrebex.user.activities;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.dalrebex.user.R;
import ir.dalrebex.user.fragments.FileImageFragment;
import ir.dalrebex.user.managers.DalrebexApp;
import ir.dalrebex.user.models.PropertySnippet;
import ir.dalrebex.user.models.ResponseMessage;
import ir.dalrebex.user.models.network.DeleteRequestResponse;
import ir.dalrebex.user.models.network.FileListResponse;
import ir.dalrebex.user.models.network.OriginalFileSearchQueryRequest;
import ir.dalrebex.user.models.network.RequestOnAdvertCreationRequest;
import ir.dalrebex.user.network.AdvertServiceInterface;
import ir.dalrebex.user.network.DalrebexErrorHandler;
import ir.dalrebex.user.network.RequestServiceInterface;
import ir.dalrebex.user.utils.CustomImageLoader;
import ir.dalrebex.user.utils.PegahImageLoader;
import ir.dalrebex.user.utils.PriceUtils;
import ir.dalrebex.user.utils.TrackerHelper;
import ir.dalrebex.user.utils.Utils;
import ir.dalrebex.user.views.DalrebexToolbar;
import ir.dalrebex.user.views.adapters.FileActivityAdapter;
import ir.dalrebex.user.views.adapters.FileImageAdapter;
import ir.dalrebex.user.views.alounakviews.FileActivityHeader;
import ir.dalrebex.user.views.alounakviews.NetworkErrorInterface;
import ir.dalrebex.user.views.alounakviews.dialog.AgentCallInfoDialog;
import ir.dalrebex.user.views.alounakviews.dialog.AgentCallInfoInterface;
import ir.dalrebex.user.views.alounakviews.dialog.LoadingDialog;
import ir.dalrebex.user.views.alounakviews.dialog.LoginDialog;
import ir.dalrebex.user.views.alounakviews.dialog.NetworkErrorDialog;
import ir.dalrebex.user.views.alounakviews.dialog.RateDalrebexDialog;
import ir.dalrebex.user.views.alounakviews.dialog.RemoveRequestDialog;
import ir.dalrebex.user.views.alounakviews.dialog.RemoveRequestInterface;
import ir.dalrebex.user.views.alounakviews.dialog.RequestConfirmDialog;
import ir.dalrebex.user.views.alounakviews.dialog.RequestConfirmInterface;
import ir.dalrebex.user.views.alounakviews.dialog.RequestSuccessfulDialog;
import ir.dalrebex.user.views.alounakviews.dialog.ShareDalrebexDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.HttpClientErrorException;

@EActivity(R.layout.activity_file)
public class FileActivity extends AppCompatActivity {

    /**
     * Intent extra key that carries the id of the listing to show.
     */
    public static final String FILE_ID = "FILE_ID";
    /**
     * Preferences key for a running count of how many times this screen has been closed through
     * finish.
     */
    public static final String FILE_VIEW_NUMBER = "FILE_VIEW_NUMBER";

    @Bean
    DalrebexToolbar dalrebexToolbar;

    @RestService
    AdvertServiceInterface fileServiceInterface;

    @RestService
    RequestServiceInterface requestServiceInterface;

    @Bean
    FileActivityAdapter fileActivityAdapter;

    /**
     * Last simple search, loaded from "LAST_SIMPLE_SEARCH" in afterView; getRequestInfo copies its
     * criteria into a new request.
     */
    OriginalFileSearchQueryRequest originalFileSearchQueryRequest;

    @Bean
    FileActivityHeader fileHeader;

    /**
     * Read from the FILE_ID extra in afterView and used for the listing, similar-listings and
     * request-creation calls.
     */
    String fileId;
    /**
     * Null until getFileInfo succeeds; buttonCallFile checks for that, and setFileViews,
     * getToolbarTitle and getSMSContent run only after it is set.
     */
    FileListResponse fileListResponse;

    @ViewById(R.id.listFile)
    ListView lvFile;

    @Bean
    DalrebexErrorHandler dalrebexErrorHandler;

    @Bean
    AgentCallInfoDialog agentCallInfoDialog;

    @Bean
    RequestConfirmDialog requestConfirmDialog;

    @Bean
    RequestSuccessfulDialog requestSuccessfulDialog;

    @Bean
    LoadingDialog loadingDialog;

    @Bean
    Utils utils;

    @Bean
    LoginDialog loginDialog;

    @Bean
    NetworkErrorDialog networkErrorDialog;

    @Bean
    RateDalrebexDialog rateDalrebexDialog;

    @Bean
    ShareDalrebexDialog shareDalrebexDialog;

    @Bean
    RemoveRequestDialog removeRequestDialog;

    @Bean
    TrackerHelper trackerHelper;
    /**
     * Whether the user already has a request on this listing; it is set from the server in
     * setFileViews and flipped after a create or remove, and it decides whether buttonRequestFile
     * offers removal or creation.
     */
    private boolean isRequested = false;

    Gson gson;
    /**
     * Gson needs this generic Type because a plain Class cannot express List<PropertySnippet>.
     */
    Type propertySnippetType;

    @Bean
    PegahImageLoader imageLoader;

    @Bean
    PriceUtils priceUtils;

    FileImageAdapter fileImageAdapter;

    @AfterViews
    void afterView()
    {
        // Error handlers are attached before getFileInfo below starts the first REST call.
        fileServiceInterface.setRestErrorHandler(dalrebexErrorHandler);
        requestServiceInterface.setRestErrorHandler(dalrebexErrorHandler);

        originalFileSearchQueryRequest = utils.loadObject("LAST_SIMPLE_SEARCH",OriginalFileSearchQueryRequest.class);

        dalrebexToolbar.setToolbar(this, null, "");

        fileId = getIntent().getStringExtra(FILE_ID);

        // gson and propertySnippetType must be ready before getFileInfo, because the
        // getSimilarFiles it chains into uses both.
        gson = new Gson();
        propertySnippetType = new TypeToken<List<PropertySnippet>>() {}.getType();

        getFileInfo();

        // setFileViews is posted to the UI thread, so it cannot run until this method returns;
        // that keeps the header added before the list gets its adapter.
        lvFile.addHeaderView(fileHeader.getHeaderView());

        trackerHelper.sendScreen("FILE_");
    }

    /**
     * Runs off the UI thread. A 404 only shows a toast, and a 503 opens a retry dialog whose
     * button calls this method again. On any failure the similar listings and views are not
     * loaded, so the screen stays empty.
     */
    @Background
    void getFileInfo()
    {
        loadingDialog.show();
        try {
            ResponseEntity<FileListResponse> fileEntity = fileServiceInterface.getAdvertEntity(fileId);
            // Only a non-empty body continues the chain into getSimilarFiles.
            if (fileEntity != null && fileEntity.getBody() != null) {
                fileListResponse = fileEntity.getBody();
                getSimilarFiles();
            }
        } catch (HttpClientErrorException e) {
            if(e.getStatusCode() == HttpStatus.NOT_FOUND){
                utils.toast(getString(R.string.not_found_file_title));
            } else if(e.getStatusCode() == HttpStatus.SERVICE_UNAVAILABLE) {
                networkErrorDialog.build(new NetworkErrorInterface() {
                    @Override
                    public void tryAgain() {
                        getFileInfo();
                    }
                },true);
            }
        }
        loadingDialog.hide();
    }

    /**
     * Second step of the load: it needs fileListResponse already set by getFileInfo, adds the
     * similar listings to it and then hands it to setFileViews.
     */
    @Background
    void getSimilarFiles()
    {
        try {
            ResponseEntity<ResponseMessage> similarFiles = fileServiceInterface.getSimilarFiles(fileId);
            if(similarFiles != null && similarFiles.getBody() != null) {
                ResponseMessage responseMessage = similarFiles.getBody();
                // The payload comes back untyped, so it is written to JSON and parsed again with
                // propertySnippetType to get a List<PropertySnippet>.
                fileListResponse.setPropertySnippets(gson.fromJson(gson.toJson(responseMessage.getPayLoad()), propertySnippetType));
            }

            // Views are built even when the similar-listings body is empty, as long as no
            // exception was thrown.
            setFileViews();
        } catch (HttpClientErrorException e) {
            // Only a 503 offers a retry, and it re-runs just this step because the listing itself
            // is already loaded.
            if(e.getStatusCode() == HttpStatus.SERVICE_UNAVAILABLE) {
                networkErrorDialog.build(new NetworkErrorInterface() {
                    @Override
                    public void tryAgain() {
                        getSimilarFiles();
                    }
                },true);
            }
        }
    }

    /**
     * Sends the request built by getRequestInfo. On success the requested flag is set before the
     * success dialog, so the next tap on the request button offers removal. A client error ends in
     * a server-error toast, and the loading dialog is hidden on both paths.
     */
    @Background
    void createRequest(RequestOnAdvertCreationRequest requestOnAdvertCreationRequest)
    {
        loadingDialog.show();
        try {
            requestServiceInterface.createRequest(requestOnAdvertCreationRequest);
            setRequestedFile(true);
            requestSuccessfulDialog.build(fileListResponse.getAgent());
            trackerHelper.sendEvent("REQUEST","ADD_REQUEST_","LEAD");
        } catch (HttpClientErrorException e) {
            utils.toast(getString(R.string.server_error));
        }
        loadingDialog.hide();
    }

    @Background
    void removeRequest()
    {
        loadingDialog.show();
        try {
            // The request is identified by the listing's original file UUID, not by fileId.
            ResponseEntity<DeleteRequestResponse> removeResponseEntity = requestServiceInterface.removeRequest(fileListResponse.getOriginalFileUuid().toString());
            // A reply without success leaves isRequested unchanged and shows the same toast as a
            // failed call.
            if(removeResponseEntity.getBody().isSuccess()){
                setRequestedFile(false);
                trackerHelper.sendEvent("REQUEST","REMOVE_REQUEST_");
            } else {
                utils.toast(getString(R.string.server_error));
            }
        } catch (HttpClientErrorException e) {
            utils.toast(getString(R.string.server_error));
        }
        loadingDialog.hide();
    }

    /**
     * Posted to the UI thread, so background callers change the flag on the same thread where the
     * click handlers read it.
     */
    @UiThread
    void setRequestedFile(boolean isRequested)
    {
        this.isRequested = isRequested;
    }


    /**
     * Posted to the UI thread because it touches views; getSimilarFiles calls it once
     * fileListResponse holds both the listing and its similar listings.
     */
    @UiThread
    void setFileViews()
    {
        List<FileImageFragment> fragments = new ArrayList<>();
        // Builds one image page per photo; its URL is the stored SERVER_PHOTO_URL prefix followed
        // by the photo's relative path.
        for(int i = 0; i< fileListResponse.getPhotos().size();i++){
            fragments.add(FileImageFragment.newInstance(utils.loadString("SERVER_PHOTO_URL") + fileListResponse.getPhotos().get(i).getPhotoUrl(),false));
        }
        fileImageAdapter = new FileImageAdapter(getSupportFragmentManager(),fragments);
        fileHeader.getVpFileImages().setAdapter(fileImageAdapter);
        // With no photos the pager is empty, so a default picture is shown instead, picked by
        // indexing IMAGE_DEFAULT_DETAIL_PHOTO with the file type.
        if(fileListResponse.getPhotos().size() == 0){
            fileHeader.getIvFileImages().setImageResource(CustomImageLoader.IMAGE_DEFAULT_DETAIL_PHOTO[fileListResponse.getFileType()]);
            fileHeader.getIvFileImages().setVisibility(View.VISIBLE);
        }
        fileHeader.setHeaderContent(fileListResponse);

        fileActivityAdapter.setFileListResponse(fileListResponse);
        lvFile.setAdapter(fileActivityAdapter);
        dalrebexToolbar.setTitle(getToolbarTitle());

        // Sets the request flag from the server so the call dialog and request button open in the
        // right mode.
        setRequestedFile(fileListResponse.getHasRequest());
    }

    /**
     * Builds the title from two string arrays. Deal types are 1-based, hence the minus one, while
     * file types index their array directly. For a pre-sale listing with deal type 2 and file type
     * 1, the title is the pre-sale word, priceTypeList[1] and fileTypeList[1], separated by
     * spaces.
     */
    private String getToolbarTitle()
    {
        String title = "";
        String[] fileTypeList = getResources().getStringArray(R.array.file_type);
        String[] priceTypeList = getResources().getStringArray(R.array.price_type);

        if(fileListResponse.getPreSale() && fileListResponse.getDealType() == 2) {
            title += getString(R.string.pish) + " ";
        }
        title += priceTypeList[fileListResponse.getDealType() - 1] + " ";
        title += fileTypeList[fileListResponse.getFileType()];
        return title;
    }

    /**
     * Bound by method name to the view with id buttonCallFile. It does nothing until the listing
     * has loaded. Both the add and remove callbacks go to buttonRequestFile, which picks the
     * action from isRequested.
     */
    @Click
    void buttonCallFile()
    {
        if(fileListResponse != null) {
            agentCallInfoDialog.build(fileListResponse.getAgent(), getSMSContent(), new AgentCallInfoInterface() {
                @Override
                public void addRequest() {
                    buttonRequestFile();
                }

                @Override
                public void removeRequest() {
                    buttonRequestFile();
                }
            },isRequested,"FILE");
            trackerHelper.sendEvent("FILE", "CALL_POPUP_","LEADPOPUP");
        }
    }

    /**
     * Builds the message text passed to the agent dialog, one item per line: opening text, file
     * type, region, areas, bedrooms, age, prices and closing text.
     */
    private String getSMSContent() {
        //Add title info
        String smsContent = "";
        smsContent += getString(R.string.file_sms_body_1);
        smsContent += "\n" + fileListResponse.getFileTypeText(this);
        // Only the first region is used, and the region list must hold at least one entry.
        smsContent += "\n" + fileListResponse.getRegions().get(0).getName();

        //Find main Area
        if(fileListResponse.getFileType() == 1 || fileListResponse.getFileType() == 2 || fileListResponse.getFileType() == 7){
            smsContent += "\n" + fileListResponse.getBuildingProfile().getAreaInMeters() + " " + getString(R.string.area_unit);
        } else if(fileListResponse.getFileType() == 6 || fileListResponse.getFileType() == 5){
            smsContent += "\n" + fileListResponse.getLandProfile().getAreaInMeters() + " " + getString(R.string.area_unit);
        } else if(fileListResponse.getFileType() == 4 || fileListResponse.getFileType() == 3){
            smsContent += "\n" + fileListResponse.getBuildingProfile().getLandAreaInMeters() + " " + getString(R.string.area_unit) + " " + getString(R.string.land);
            smsContent += "\n" + fileListResponse.getBuildingProfile().getAreaInMeters() + " " + getString(R.string.area_unit) + " " + getString(R.string.land_no);
        }
        //Add age and bed room
        if(fileListResponse.getBuildingProfile() != null){
            if(fileListResponse.getBuildingProfile().getNumberOfBedroom() != null) {
                smsContent += "\n" + fileListResponse.getBed(this);
            }
            // An age of -1 is skipped, the same as a missing one.
            if(fileListResponse.getBuildingProfile().getBuildingAge() != null && fileListResponse.getBuildingProfile().getBuildingAge() != -1) {
                smsContent += "\n" + fileListResponse.getAge(this);
            }
        }
        //Add price info
        if(fileListResponse.getDealType() == 1){
            smsContent += "\n" + getString(R.string.file_item_mortgage_title) + " " + priceUtils.getNumber(fileListResponse.getTotalPriceOrMortgage()) + " " + getString(R.string.tuman);
            smsContent += "\n" + getString(R.string.file_item_rent_title) + " " + priceUtils.getNumber(fileListResponse.getPricePerMeterOrRent()) + " " + getString(R.string.tuman);
        } else {
            smsContent += "\n" + priceUtils.getNumber(fileListResponse.getTotalPriceOrMortgage()) + " " + getString(R.string.tuman);
            smsContent += "\n" + getString(R.string.file_item_per_meter_title) + " " + priceUtils.getNumber(fileListResponse.getPricePerMeterOrRent()) + " " + getString(R.string.tuman);
        }


        smsContent += "\n" + getString(R.string.file_sms_body_2);
        return smsContent;
    }

    /**
     * Toggles the user's request. A user who is not logged in gets the login dialog. With an
     * existing request it asks to remove it; otherwise it asks for confirmation and then sends a
     * new one.
     */
    void buttonRequestFile()
    {
        if (utils.loadBoolean("IS_LOGGED_IN")) {
            if(isRequested){
                removeRequestDialog.build(new RemoveRequestInterface() {
                    @Override
                    public void removeRequest() {
                        FileActivity.this.removeRequest();
                    }
                },fileListResponse.getAgent());
            } else {
                requestConfirmDialog.build(fileListResponse.getAgent(), new RequestConfirmInterface() {
                    @Override
                    public void confirmRequest() {
                        RequestOnAdvertCreationRequest requestOnAdvertCreationRequest = getRequestInfo();
                        createRequest(requestOnAdvertCreationRequest);
                    }
                });
                trackerHelper.sendEvent("FILE","REQUEST_POPUP_","LEADPOPUP");
            }
        } else {
            loginDialog.build(getString(R.string.dialog_login_request_title));
        }
    }

    /**
     * Takes the id, file type and deal type from the listing and every other filter from the last
     * saved simple search, so the request mirrors what the user was searching for.
     */
    private RequestOnAdvertCreationRequest getRequestInfo() {
        RequestOnAdvertCreationRequest requestOnAdvertCreationRequest = new RequestOnAdvertCreationRequest();
        requestOnAdvertCreationRequest.setRelatedFileId(fileId);
        requestOnAdvertCreationRequest.setFileType(fileListResponse.getFileType());
        requestOnAdvertCreationRequest.setDealType(fileListResponse.getDealType());
        requestOnAdvertCreationRequest.setMinAreaInMeters(originalFileSearchQueryRequest.getMinAreaInMeters());
        requestOnAdvertCreationRequest.setMaxAreaInMeters(originalFileSearchQueryRequest.getMaxAreaInMeters());
        requestOnAdvertCreationRequest.setMinLandAreaInMeters(originalFileSearchQueryRequest.getMinLandAreaInMeters());
        requestOnAdvertCreationRequest.setMaxLandAreaInMeters(originalFileSearchQueryRequest.getMaxLandAreaInMeters());
        requestOnAdvertCreationRequest.setMinRent(originalFileSearchQueryRequest.getMinRent());
        requestOnAdvertCreationRequest.setMaxRent(originalFileSearchQueryRequest.getMaxRent());
        requestOnAdvertCreationRequest.setMinMortgage(originalFileSearchQueryRequest.getMinMortgage());
        requestOnAdvertCreationRequest.setMaxMortgage(originalFileSearchQueryRequest.getMaxMortgage());
        requestOnAdvertCreationRequest.setMinTotalPrice(originalFileSearchQueryRequest.getMinTotalPrice());
        requestOnAdvertCreationRequest.setMaxTotalPrice(originalFileSearchQueryRequest.getMaxTotalPrice());
        requestOnAdvertCreationRequest.setExchangeable(originalFileSearchQueryRequest.getExchangeable());
        requestOnAdvertCreationRequest.setHasPartnershipInConstruction(originalFileSearchQueryRequest.getHasPartnershipInConstruction());
        requestOnAdvertCreationRequest.setRegionId(originalFileSearchQueryRequest.getRegionId());
        requestOnAdvertCreationRequest.setRegionLevel(originalFileSearchQueryRequest.getRegionLevel());
        requestOnAdvertCreationRequest.setMinNumberOfBedrooms(originalFileSearchQueryRequest.getMinNumberOfBedrooms());
        requestOnAdvertCreationRequest.setMinBuildingAge(originalFileSearchQueryRequest.getMinBuildingAge());
        requestOnAdvertCreationRequest.setMaxBuildingAge(originalFileSearchQueryRequest.getMaxBuildingAge());
        requestOnAdvertCreationRequest.setHasParking(originalFileSearchQueryRequest.getHasParking());
        requestOnAdvertCreationRequest.setPreSale(originalFileSearchQueryRequest.getIsPreSale());
        requestOnAdvertCreationRequest.setHasOfficeSetting(originalFileSearchQueryRequest.getHasOfficeSetting());
        requestOnAdvertCreationRequest.setHasStoreSpace(originalFileSearchQueryRequest.getHasStoreSpace());
        return requestOnAdvertCreationRequest;
    }

    /**
     * Moves the header's image pager to the given page index.
     */
    public void setMainImage(int currentPage) {
        fileHeader.getVpFileImages().setCurrentItem(currentPage);
    }

    /**
     * Counts each close. On the 10th count the share prompt, and on the 20th the rate prompt, is
     * shown instead of closing, unless the user opted out of that prompt. In those two cases
     * super.finish is not called and the activity stays open. For example, a stored count of 9
     * becomes 10 here and, with no opt-out and the flag unset, opens the share dialog.
     */
    @Override
    public void finish() {
        utils.saveInt(FILE_VIEW_NUMBER,utils.loadInt(FILE_VIEW_NUMBER) + 1);
        int viewNumber = utils.loadInt(FILE_VIEW_NUMBER);
        // Once DalrebexApp.shareDalrebex is set, neither prompt is shown again while it stays true.
        if(viewNumber == 20 && !DalrebexApp.shareDalrebex && !utils.loadBoolean("RATE_DALREBEX_DONT_ASK_AGAIN")){
            DalrebexApp.shareDalrebex = true;
            rateDalrebexDialog.build();
        } else if(viewNumber == 10 && !DalrebexApp.shareDalrebex && !utils.loadBoolean("SHARE_DALREBEX_DONT_ASK_AGAIN")){
            DalrebexApp.shareDalrebex = true;
            shareDalrebexDialog.build();
        } else {
            super.finish();
        }
    }

    /**
     * The default back handling closes the activity through finish, so back presses also go
     * through the view counter.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
