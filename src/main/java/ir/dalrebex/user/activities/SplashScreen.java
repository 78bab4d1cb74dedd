/*
 * Holds app start-up until the phone-state permission is answered, then sets up the shared image
 * loader and asks the version service for its version limits on a background thread. The reply
 * decides the next step: a forced-update dialog, an optional new-version dialog, the tutorial, or
 * the search screen. When the tutorial returns, onActivityResult also leads to the search screen.
 * Preferences stored through Utils carry state between launches: a one-time reset flag, the
 * tutorial-seen flag, the photo base URL and the new-version link.
 */
package ir.dalrebex.user.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import ir.dalrebex.user.R;
import ir.dalrebex.user.managers.DalrebexConfig;
import ir.dalrebex.user.models.network.VersionResponse;
import ir.dalrebex.user.network.DalrebexErrorHandler;
import ir.dalrebex.user.network.VersionServiceInterface;
import ir.dalrebex.user.utils.Utils;
import ir.dalrebex.user.views.DalrebexTutorial;
import ir.dalrebex.user.views.alounakviews.NetworkErrorInterface;
import ir.dalrebex.user.views.alounakviews.dialog.ForceUpdateDialog;
import ir.dalrebex.user.views.alounakviews.dialog.NetworkErrorDialog;
import ir.dalrebex.user.views.alounakviews.dialog.NewVersionDialog;

import java.io.File;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.HttpClientErrorException;

@EActivity(R.layout.activity_splash)
public class SplashScreen extends Activity {

    @RestService
    VersionServiceInterface versionServiceInterface;

    @Bean
    DalrebexErrorHandler dalrebexErrorHandler;
    @Bean
    NetworkErrorDialog networkErrorDialog;
    @Bean
    Utils utils;
    @Bean
    DalrebexTutorial dalrebexTutorial;
    @Bean
    NewVersionDialog newVersionDialog;
    @Bean
    ForceUpdateDialog forceUpdateDialog;

    private final int SPLASH_DISPLAY_LENGTH = 2000;

    /**
     * Request code that lets onRequestPermissionsResult recognise the answer to the dialog started
     * in afterView.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 46;

    @AfterViews
    void afterView() {

        // Only READ_PHONE_STATE is checked, so if it is already granted, storage access is not
        // requested here and start-up continues at once.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

            // Both permissions are asked in one dialog. The answer arrives later in
            // onRequestPermissionsResult, so nothing else runs until the user responds.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_READ_PHONE_STATE);


        } else {

            afterPermissionGranted();

        }

    }

    /**
     * Shared continuation for both permission paths. The error handler is attached before
     * getVersion makes its request, so that request's errors go through DalrebexErrorHandler.
     */
    void afterPermissionGranted() {

        versionServiceInterface.setRestErrorHandler(dalrebexErrorHandler);

        initImageLoader();
        getVersion();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_PHONE_STATE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    afterPermissionGranted();

                } else {

                    finish();

                }

            }

        }
    }

    /**
     * Runs on a background thread, so the blocking REST call stays off the UI thread. Every path
     * out of here ends in a dialog, the tutorial or startDalrebex.
     */
    @Background
    void getVersion() {

        try {

            // One-time reset: when the AGENT_VERSION flag reads false, all stored values are
            // wiped, the flag is set so later launches skip this, and the user is marked as logged
            // out.
            if (!utils.loadBoolean("AGENT_VERSION")) {
                utils.clearAll();
                utils.saveBoolean("AGENT_VERSION", true);
                utils.saveBoolean("IS_LOGGED_IN", false);
            }

            ResponseEntity<VersionResponse> versionResponse = versionServiceInterface.
                    getVersion(DalrebexConfig.OS_MODEL_ANDROID);

            // Both URLs are saved before the version comparison, so they are stored whichever
            // branch follows.
            utils.saveString("SERVER_PHOTO_URL", versionResponse.getBody().getCdnBaseUrl());
            utils.saveString("NEW_VERSION_URL", versionResponse.getBody().getLatestVersionUrl());

            int versionCode = 34;

            // Example: with versionCode 34 and leastValidVersion 35, the forced update is shown.
            // With leastValidVersion 30, latestVersion 36 and LAST_NEW_VERSION_CODE not 36, the
            // new-version dialog is shown. If 36 is already stored there, that dialog is skipped
            // and start-up continues. Neither dialog branch opens the next screen from here.
            if (versionCode < versionResponse.getBody().getLeastValidVersion()) {
                forceUpdateDialog.build();
            } else if (versionCode < versionResponse.getBody().getLatestVersion() &&
                    versionResponse.getBody().getLatestVersion() != utils.loadInt("LAST_NEW_VERSION_CODE")) {
                newVersionDialog.build(versionResponse.getBody().getLatestVersion());
            } else {

                if (utils.loadBoolean("SEEN_TUTORIAL")) {
                    startDalrebex();
                } else {
                    dalrebexTutorial.loadTutorial();
                }

            }

        } catch (HttpClientErrorException hce) {
            // Only a SERVICE_UNAVAILABLE status leads to the retry dialog. Any other status caught
            // here leaves the splash screen showing with nothing further started.
            if (hce.getStatusCode().equals(HttpStatus.SERVICE_UNAVAILABLE)) {
                networkErrorDialog.build(new NetworkErrorInterface() {

                    @Override
                    public void tryAgain() {
                        // Retrying repeats the whole check, including the one-time reset test.
                        getVersion();
                    }

                }, false);
            }
        }

    }

    @UiThread
    void startDalrebex() {

        DalrebexConfig.DENSITY = (getResources().getDisplayMetrics().density);

        utils.saveBoolean("SEEN_TUTORIAL", true);

        Intent mainIntent = new Intent(SplashScreen.this, SearchingActivity_.class);
        mainIntent.putExtra(SearchActivity.SEARCH_IS_FIRST, true);
        startActivity(mainIntent);

        finish();

    }

    /**
     * Configures the global ImageLoader singleton before any screen displays images. It uses disk
     * caching only and RGB_565 bitmaps, which take 2 bytes per pixel instead of 4 for ARGB_8888.
     * Any exception is printed and swallowed, so start-up goes on.
     */
    private void initImageLoader() {

        try {

            String CACHE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.temp_tmp";
            new File(CACHE_DIR).mkdirs();

            DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(false)
                    .cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();

            ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(
                    getBaseContext())
                    .defaultDisplayImageOptions(defaultOptions);


            ImageLoaderConfiguration config = builder.build();
            ImageLoader.getInstance().init(config);

        } catch (Exception ex) {

            ex.printStackTrace();

        }

    }

    /**
     * Receives the tutorial's return under DalrebexTutorial.REQUEST_CODE. resultCode is ignored,
     * so any return opens the search screen.
     */
    @OnActivityResult(DalrebexTutorial.REQUEST_CODE)
    void onActivityResult(int resultCode, Intent data) {

        startDalrebex();

    }

}
