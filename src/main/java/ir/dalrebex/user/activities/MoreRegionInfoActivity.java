/*
 * Shows information about one region, identified and titled by the REGION_ID and REGION_TITLE
 * intent extras. After the views are injected, the toolbar title is set from the title extra. A
 * background request then loads the region data into the region information view bound to vMain.
 */
package ir.dalrebex.user.activities;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import ir.dalrebex.user.R;
import ir.dalrebex.user.models.network.RegionInformationListResponse;
import ir.dalrebex.user.network.RegionInformationServiceInterface;
import ir.dalrebex.user.views.DalrebexToolbar;
import ir.dalrebex.user.views.RegionInformationView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.HttpClientErrorException;

@EActivity(R.layout.activity_more_info_region)
public class MoreRegionInfoActivity extends AppCompatActivity {

    public static final String REGION_ID = "REGION_ID";
    public static final String REGION_TITLE = "REGION_TITLE";

    @ViewById(R.id.viewRegionInformation)
    View vMain;

    @Bean
    RegionInformationView regionInformationView;

    @Bean
    DalrebexToolbar dalrebexToolbar;

    @RestService
    RegionInformationServiceInterface regionInformationServiceInterface;

    String regionId;
    String regionTitle;

    @AfterViews
    void afterViews() {
        regionId = getIntent().getStringExtra(REGION_ID);
        regionTitle = getIntent().getStringExtra(REGION_TITLE);

        dalrebexToolbar.setToolbar(this, null, "");
        // The title is a localized prefix, then a space, then the region title.
        dalrebexToolbar.setTitle(getString(R.string.region_information_title) + " " + regionTitle);

        getRegionInformation();
    }

    @Background
    void getRegionInformation() {
        try {
            // Runs on a background thread. A client error is only printed as a stack trace, with
            // no retry or dialog.
            ResponseEntity<RegionInformationListResponse> regionInformation = regionInformationServiceInterface.getRegionInformation(regionId, 2);
            regionInformationView.setRegionInformation(vMain, regionInformation.getBody(), null);
        } catch (HttpClientErrorException httpClientErrorException) {
            httpClientErrorException.printStackTrace();
        }
        // Runs after the request whether it succeeded or failed with a client error.
        regionInformationView.setRegionInformationVisibility(vMain, View.GONE);
    }
}
