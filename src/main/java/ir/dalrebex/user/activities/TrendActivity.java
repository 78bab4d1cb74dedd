/*
 * Shows a map on which the region around a point is outlined, with that region's latest mean price
 * and a price chart. The flag hasLocation sets the mode. With a LATITUDE extra, the region is
 * fixed, the title names it, and taps are ignored. Without it, each tap marks the point, fetches
 * the region boundary from the region service, then fetches price trends for the region centre
 * over HTTPS. Network work runs in @Background methods that hand results to @UiThread methods,
 * which replace the single marker and polygon held in fields. Network location updates are
 * registered when permission is held and removed in onDestroy.
 */
package ir.dalrebex.user.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.gson.Gson;
import com.google.maps.android.ui.IconGenerator;

import ir.dalrebex.user.R;
import ir.dalrebex.user.models.network.BoundaryPointSearchResponse;
import ir.dalrebex.user.models.network.PriceTrendListResponse;
import ir.dalrebex.user.models.network.RegionBoundaryPointsResponse;
import ir.dalrebex.user.network.DalrebexErrorHandler;
import ir.dalrebex.user.network.RegionServiceInterface;
import ir.dalrebex.user.network.StatisticsServiceInterface;
import ir.dalrebex.user.utils.HttpsConnectionUtility;
import ir.dalrebex.user.utils.PriceUtils;
import ir.dalrebex.user.utils.TrackerHelper;
import ir.dalrebex.user.utils.Utils;
import ir.dalrebex.user.views.DalrebexToolbar;
import ir.dalrebex.user.views.TrendViews.TrendDataHelper;
import ir.dalrebex.user.views.map.StyledIconGenerator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.HttpClientErrorException;

@EActivity(R.layout.activity_trend)
public class TrendActivity extends AppCompatActivity implements LocationListener {

    @RestService
    StatisticsServiceInterface statisticsServiceInterface;
    @RestService
    RegionServiceInterface regionServiceInterface;

    @Bean
    DalrebexErrorHandler dalrebexErrorHandler;
    @Bean
    DalrebexToolbar dalrebexToolbar;
    @Bean
    TrackerHelper trackerHelper;
    @Bean
    Utils utils;
    @Bean
    PriceUtils priceUtils;
    @Bean
    HttpsConnectionUtility httpsConnectionUtility;
    @Bean
    TrendDataHelper trendDataHelper;

    /**
     * Panel that holds the chart; bTrend toggles it, and a trend result opens it.
     */
    @ViewById(R.id.viewTrendLayoutTrend)
    View vTrendLayout;
    @ViewById(R.id.textRegionTitleTrend)
    TextView tvRegionTitle;
    @ViewById(R.id.textTitleTrendHelper)
    TextView tvTitle;
    @ViewById(R.id.buttonMoreRegionInfoTrend)
    Button bMoreRegionInfo;
    @ViewById(R.id.buttonTrendTrend)
    Button bTrend;
    @ViewById(R.id.viewDescriptionTrend)
    View vDescription;
    @ViewById(R.id.textDescriptionTrend)
    TextView tvDescription;
    @ViewById(R.id.viewChartTrend)
    View vChart;

    /**
     * Default camera target when no coordinates arrive in the intent. Each value is replaced only
     * by its own extra.
     */
    double latitude = 35.699501;
    double longitude = 51.399816;

    /**
     * Set once by initializeMap. It stays null if the fragment yields no map.
     */
    private GoogleMap googleMap;
    /**
     * The one marker on the map. Every caller of addIcon, and onLocationChanged, removes it before
     * a new one is assigned.
     */
    Marker regionMarker = null;
    /**
     * Outline of the last looked-up region, removed before the next one is drawn.
     */
    Polygon polygon;
    private LocationManager mLocationManager;

    /**
     * Set by each region lookup (the title also from the intent) and handed to
     * MoreRegionInfoActivity.
     */
    String regionId;
    String regionTitle;
    /**
     * True only when a LATITUDE extra is present. A LONGITUDE extra alone does not switch to the
     * fixed-region mode.
     */
    boolean hasLocation = false;

    private static final int MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 52;

    @AfterViews
    void afterView() {

        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);

        } else {

            afterPermissionGranted();
        }

    }

    /**
     * The result is not inspected, so setup continues whether or not the permission was granted.
     * setMapConfig checks the permission again before using location, so a denial only leaves the
     * location features off.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION: {

                afterPermissionGranted();

            }

        }
    }

    /**
     * The map must be set up before getRegionBoundaryByPoint runs, because that lookup's UI
     * callbacks draw on googleMap.
     */
    void afterPermissionGranted() {

        regionServiceInterface.setRestErrorHandler(dalrebexErrorHandler);

        // Example: with LATITUDE set and no LONGITUDE extra, latitude comes from the intent and
        // longitude keeps its default.
        if (getIntent().hasExtra("LATITUDE")) {
            latitude = getIntent().getDoubleExtra("LATITUDE", latitude);
            hasLocation = true;
        }

        if (getIntent().hasExtra("LONGITUDE")) {
            longitude = getIntent().getDoubleExtra("LONGITUDE", longitude);
        }

        if (getIntent().hasExtra("REGION_TITLE")) {
            regionTitle = getIntent().getStringExtra("REGION_TITLE");
        }

        setMapConfig();

        if (hasLocation) {

            tvRegionTitle.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
            tvRegionTitle.setText(getString(R.string.zone) + " " + regionTitle + " " + getString(R.string.on_map));
            dalrebexToolbar.setToolbar(this, null, getString(R.string.trend_view_zone));
            // In the fixed-region mode the boundary is fetched once for the given point. No trend
            // request follows, because getRegionBoundaryByPoint asks for trends only in tap mode.
            getRegionBoundaryByPoint(new LatLng(latitude, longitude));

        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvRegionTitle.setVisibility(View.GONE);
            dalrebexToolbar.setToolbar(this, null, getString(R.string.trend_trend_title));
        }

        trackerHelper.sendScreen("TREND_");

    }

    /**
     * initializeMap runs first because every later step uses googleMap. If it left googleMap null,
     * the first call on it throws a NullPointerException. That exception, and any other, is caught
     * below, shown as a toast, and the activity finishes.
     */
    private void setMapConfig() {

        try {

            initializeMap();

            mLocationManager = (LocationManager)
                    getSystemService(Context.LOCATION_SERVICE);

            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Location fixes from the network provider arrive in onLocationChanged at most
                // once per 1000 ms, and only after 100 m of movement.
                mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                        1000L, 100.0F, this);

                googleMap.setMyLocationEnabled(true);
                googleMap.getUiSettings().setMyLocationButtonEnabled(true);
            }

            googleMap.getUiSettings().setRotateGesturesEnabled(true);
            googleMap.getUiSettings().setZoomControlsEnabled(true);

            // The camera centres at zoom 13 on latitude and longitude, which hold either the
            // intent values or the defaults.
            CameraPosition cameraPosition = new CameraPosition.Builder().target(
                    new LatLng(latitude, longitude)).zoom(13.0F).build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

            if (!hasLocation) {

                // Taps are handled only in tap mode. The chart shows a loading state before the
                // lookup starts.
                googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng latLng) {
                        trendDataHelper.setLoading(vChart);
                        getRegionBoundaryByPoint(latLng);
                    }
                });

            }

            // Runs after the map exists, since it looks up the built-in buttons inside the map
            // fragment's view.
            setLocationButton();

        } catch (Exception e) {

            e.printStackTrace();
            utils.toast(getString(R.string.trend_map_failed));
            finish();

        }

    }

    /**
     * Opens details for the last looked-up region. In tap mode this button is made visible by
     * afterMapClick only after regionId has been set.
     */
    @Click
    void buttonMoreRegionInfoTrend() {

        Intent mainIntent = new Intent(this, MoreRegionInfoActivity_.class);
        mainIntent.putExtra("REGION_ID", regionId);
        mainIntent.putExtra("REGION_TITLE", regionTitle);
        startActivity(mainIntent);

    }

    /**
     * Called with the region centre, not the tapped point. It first posts a blank marker there,
     * then requests the trend list. Only an HTTP 200 reply is parsed with Gson and redrawn with
     * the region name and chart. Other statuses leave the blank marker, and IOExceptions are only
     * printed.
     */
    @Background
    void getTrendInfo(LatLng point) {

        onClickMap(point, null);

        Map<String, String> geoPointMap = new HashMap<>();
        // Coordinates are sent as their decimal string form through concatenation, so 35.7 becomes
        // "35.7".
        geoPointMap.put("latitude", point.latitude + "");
        geoPointMap.put("longitude", point.longitude + "");
        // Uses the same level value, 2, that getRegionBoundaryByPoint passes to the boundary
        // lookup.
        geoPointMap.put("level", "2");

        Pair<Integer, String> response = null;
        try {
            response = httpsConnectionUtility.getDataFromUrl("https://www.price-service.example/panel/api/user-service/price-trend",
                    "GET", geoPointMap, null, null);

            if (response.first == 200) {

                PriceTrendListResponse priceTrendListResponse =
                        new Gson().fromJson(response.second, PriceTrendListResponse.class);

                onClickMap(point, priceTrendListResponse);

            }

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * If the MapFragment with id map returns no GoogleMap, a toast is shown and googleMap stays
     * null for the caller to deal with.
     */
    private void initializeMap() {
        if (googleMap == null) {
            googleMap = ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();

            if (googleMap == null) {
                Toast.makeText(getApplicationContext(),
                        "Sorry! unable to create maps", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    /**
     * With a null list, only a blank marker is placed; getTrendInfo uses this as a placeholder
     * while loading. With data, the marker shows the region name when there is one, and the
     * previous marker is gone even when the name is null. The last list entry is taken as the
     * latest price. For example, mean prices 100, 120 and 150 give 150, formatted by
     * getTwoLevelNumber with the tuman unit. The panel is then opened and the chart drawn.
     */
    @UiThread
    void onClickMap(LatLng point, PriceTrendListResponse prioceTrendList) {

        vDescription.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.GONE);

        if (regionMarker != null) {
            regionMarker.remove();
        }

        StyledIconGenerator iconFactory = new StyledIconGenerator(this);
        iconFactory.setStyle(2);

        if (prioceTrendList == null) {
            addIcon(iconFactory, "", point);
        } else {
            if (prioceTrendList.getName() != null) {
                addIcon(iconFactory, prioceTrendList.getName(), point);
            }

            if (prioceTrendList.getPriceTrendList() != null &&
                    prioceTrendList.getPriceTrendList().size() > 0) {
                long lastMeanPrice = prioceTrendList.getPriceTrendList().
                        get(prioceTrendList.getPriceTrendList().size() - 1).getMeanPrice();
                tvDescription.setText(getString(R.string.trend_mean_header_title) +
                        " " + prioceTrendList.getName() + ":\n" + priceUtils.
                        getTwoLevelNumber(lastMeanPrice) + " " + getString(R.string.tuman));

                vTrendLayout.setVisibility(View.VISIBLE);
                bTrend.setCompoundDrawablesWithIntrinsicBounds
                        (R.drawable.map_up, 0, 0, 0);
                trendDataHelper.showData(prioceTrendList, vChart, true);
            }

        }

    }

    /**
     * The anchor comes from the icon generator, so the label's anchor point sits on the given
     * position. The new marker replaces regionMarker without removing the old one; callers do that
     * first.
     */
    private void addIcon(IconGenerator iconFactory, String text, LatLng position) {
        MarkerOptions markerOptions = new MarkerOptions().
                icon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon(text))).
                position(position).
                anchor(iconFactory.getAnchorU(), iconFactory.getAnchorV());

        regionMarker = googleMap.addMarker(markerOptions);
    }

    /**
     * Flips the chart panel and its arrow icon: map_up while open, map_dawn while closed.
     */
    @Click
    void buttonTrendTrend() {

        if (vTrendLayout.getVisibility() == View.GONE) {

            vTrendLayout.setVisibility(View.VISIBLE);
            bTrend.setCompoundDrawablesWithIntrinsicBounds
                    (R.drawable.map_up, 0, 0, 0);

        } else {
            vTrendLayout.setVisibility(View.GONE);
            bTrend.setCompoundDrawablesWithIntrinsicBounds
                    (R.drawable.map_dawn, 0, 0, 0);
        }
    }

    /**
     * In tap mode a blank marker is posted first, so the tap is marked at once. A null response
     * stops here. Otherwise the polygon is drawn on the UI thread, and in tap mode getTrendInfo
     * follows for the region centre the server reports. HTTP client errors are caught and leave
     * the map as it was.
     */
    @Background
    void getRegionBoundaryByPoint(LatLng point) {

        if (!hasLocation) {
            setEmptyIcon(point);
        }

        try {
            ResponseEntity<RegionBoundaryPointsResponse> regionBoundaryPoint =
                    regionServiceInterface.getRegionBoundaryPointsByPoint(2,
                            point.latitude, point.longitude);

            if (regionBoundaryPoint == null) {
                return;
            }

            afterMapClick(regionBoundaryPoint.getBody());

            if (!hasLocation) {
                getTrendInfo(new LatLng
                        (regionBoundaryPoint.getBody().getRegion().getCenterLat(),
                                regionBoundaryPoint.getBody().getRegion().getCenterLong()));
            }

        } catch (HttpClientErrorException hce) {
            // A failed region lookup leaves the map unchanged.
        }

    }

    /**
     * A null point only clears the current marker.
     */
    @UiThread
    void setEmptyIcon(LatLng point) {

        if (regionMarker != null) {
            regionMarker.remove();
        }
        if (point != null) {
            StyledIconGenerator iconFactory = new StyledIconGenerator(this);
            iconFactory.setStyle(2);
            addIcon(iconFactory, "", point);
        }

    }

    /**
     * Stores the region's id and title for the details screen, and in tap mode shows the details
     * button. The boundary points are added to the polygon in the order the server returns them;
     * the Maps API closes the outline itself.
     */
    @UiThread
    void afterMapClick(RegionBoundaryPointsResponse regionInfoResponse) {

        regionId = regionInfoResponse.getRegion().getUuid().toString();
        regionTitle = regionInfoResponse.getRegion().getTitle();

        if (!hasLocation) {
            bMoreRegionInfo.setVisibility(View.VISIBLE);
        }

        double latitude = 0;
        double longitude = 0;

        int size = regionInfoResponse.getBoundaryPoints().size();

        LatLng[] points = new LatLng[regionInfoResponse.getBoundaryPoints().size()];

        for (int i = 0; i < size; i++) {
            BoundaryPointSearchResponse boundaryResponse =
                    regionInfoResponse.getBoundaryPoints().get(i);
            points[i] = new LatLng(boundaryResponse.getLatitude(),
                    boundaryResponse.getLongitude());
            latitude += boundaryResponse.getLatitude();
            longitude += boundaryResponse.getLongitude();
        }

        if (size != 0) {
            latitude /= size;
            longitude /= size;
        }

        LatLng centralPoint = new LatLng(regionInfoResponse.getRegion().getCenterLat(),
                regionInfoResponse.getRegion().getCenterLong());

        if (centralPoint.latitude == 0 || centralPoint.longitude == 0) {
            centralPoint = new LatLng(latitude, longitude);
        }

        if (polygon != null) {
            polygon.remove();
        }

        PolygonOptions polygonOptions = new PolygonOptions()
                .add(points)
                .strokeWidth(2.0F)
                .strokeColor(ContextCompat.getColor(this, R.color.mapTransparentBlack))
                .fillColor(ContextCompat.getColor(this, R.color.mapTransparentBlack));
        polygon =
                googleMap.addPolygon(polygonOptions);

    }

    /**
     * Only in tap mode does each fix replace the marker with a default pin at the device position
     * and zoom to 14. In the fixed-region mode fixes are ignored, so the given region stays in
     * view.
     */
    @Override
    public void onLocationChanged(Location location) {

        if (!hasLocation) {

            LatLng loc = new LatLng(location.getLatitude(),
                    location.getLongitude());

            if (googleMap != null) {
                if (regionMarker != null) {
                    regionMarker.remove();
                }
                regionMarker = googleMap.addMarker(new MarkerOptions().position(loc));
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(loc,
                        14.0F));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the listener registered in setMapConfig. mLocationManager is null if
        // setMapConfig failed before assigning it.
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    /**
     * Empty because LocationListener requires these callbacks and this screen reacts only to
     * position changes.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    // Hides the map's first built-in button and moves the location button to the bottom right.
    private void setLocationButton() {

        int mapButtonId = 1;
        int locationButton = 2;

        View mapView = getFragmentManager().findFragmentById(R.id.map)
                .getView().findViewById(mapButtonId);
        mapView.setVisibility(View.GONE);

        View locationButtonView = getFragmentManager().findFragmentById(R.id.map)
                .getView().findViewById(locationButton);

        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) locationButtonView
                .getLayoutParams();

        // addRule with 0 removes an earlier rule, so the top and left alignments are cleared
        // before bottom and right are set. Without that, the opposing alignments would both apply.
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

        // Map padding is in pixels. It moves the map's own controls 30 px up from the bottom edge.
        googleMap.setPadding(0, 0, 0, 30);

    }

}
