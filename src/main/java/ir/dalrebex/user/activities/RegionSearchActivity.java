/*
 * Lets the user pick one or more regions, either by typing a name (server search results grouped
 * under their ancestor titles in an expandable list) or by tapping the map (server lookup of the
 * region holding that point). Each picked region is fetched with its boundary points, drawn as a
 * polygon with a titled marker, stored in regionChildItems keyed by UUID and shown as a deletable
 * chip; fetching a region already picked removes it instead. Network calls run in @Background
 * methods and hand results to @UiThread methods. Regions passed in the REGION_TITLE extra are
 * loaded at start, and confirming returns the selected set as a result extra.
 */
package ir.dalrebex.user.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.google.gson.reflect.TypeToken;
import com.google.maps.android.ui.IconGenerator;
import com.pchmn.materialchips.ChipView;

import ir.dalrebex.user.R;
import ir.dalrebex.user.models.adapters.RegionChildItem;
import ir.dalrebex.user.models.adapters.RegionParentItem;
import ir.dalrebex.user.models.network.BoundaryPointSearchResponse;
import ir.dalrebex.user.models.network.RegionBoundaryPointsResponse;
import ir.dalrebex.user.models.network.RegionListResponse;
import ir.dalrebex.user.models.network.RegionSearchResponse;
import ir.dalrebex.user.network.DalrebexErrorHandler;
import ir.dalrebex.user.network.RegionServiceInterface;
import ir.dalrebex.user.utils.Utils;
import ir.dalrebex.user.views.RegionSearchActivityToolbar;
import ir.dalrebex.user.views.adapters.ExpandableRegionListAdapter;
import ir.dalrebex.user.views.alounakviews.NetworkErrorInterface;
import ir.dalrebex.user.views.alounakviews.dialog.NetworkErrorDialog;
import ir.dalrebex.user.views.map.StyledIconGenerator;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.HttpClientErrorException;

/**
 * Implements LocationListener to recenter on the device position, and RegionSearchInterface so the
 * list adapter can report taps and confirmation back here.
 */
@EActivity(R.layout.activity_region_search)
public class RegionSearchActivity extends AppCompatActivity implements LocationListener, RegionSearchInterface {

    @Bean
    Utils utils;
    /**
     * Backs the adapter created in afterPermissionGranted; nothing fills it, so the list starts
     * blank until a search runs.
     */
    List<RegionParentItem> regionParentItemList = new ArrayList<>();
    @RestService
    RegionServiceInterface regionServiceInterface;
    @ViewById(R.id.listRegionsRegionSearch)
    RecyclerView rvRegions;
    @ViewById(R.id.editRegionRegionSearch)
    EditText etRegion;
    @ViewById(R.id.linearChips)
    LinearLayout linearChips;
    @ViewById(R.id.imageRemoveRegionSearch)
    ImageView ivRemove;
    @Bean
    RegionSearchActivityToolbar regionSearchActivityToolbar;
    @Bean
    DalrebexErrorHandler dalrebexErrorHandler;
    @Bean
    NetworkErrorDialog networkErrorDialog;
    /**
     * Working list of selected regions, decoded from the intent at start and later rebuilt from
     * regionChildItems whenever the selection changes; createChips draws from it.
     */
    ArrayList<RegionChildItem> regionChildItemArrayList;
    ArrayList<ChipView> chipviews;
    ExpandableRegionListAdapter expandableRegionListAdapter;
    /**
     * regionMarkers, regionChildItems and polygons share the region UUID as key; afterMapClick
     * keeps them in step, with regionChildItems as the selection and the other two holding the map
     * overlays to remove on deselection.
     */
    HashMap<UUID, Marker> regionMarkers;
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 52;
    private GoogleMap googleMap;
    private LocationManager mLocationManager;
    /**
     * Initial camera target used by setMapConfig until onLocationChanged moves the camera to the
     * device.
     */
    double latitude = 35.699501;
    double longitude = 51.399816;
    HashMap<UUID, RegionChildItem> regionChildItems;
    HashMap<UUID, Polygon> polygons;

    /**
     * When false, the next text change skips the search and resets the flag to true; afterMapClick
     * sets it false after clearing the search box.
     */
    boolean isManualChangeText = true;

    /**
     * Runs once views are bound; setup continues in afterPermissionGranted either at once or after
     * the permission dialog returns.
     */
    @AfterViews
    void afterView() {
        //Check Permission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
        } else {
            afterPermissionGranted();
        }
    }

    /**
     * Continues setup for this request code whatever grantResults holds; setMapConfig checks the
     * permission again before enabling location features.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION:
                afterPermissionGranted();
                break;
        }
    }

    /**
     * Must run before any user interaction, because it creates the maps and lists that the click,
     * text and map callbacks use.
     */
    void afterPermissionGranted() {
        //Get Fields
        Type listType = new TypeToken<List<RegionChildItem>>() {
        }.getType();
        // The extra holds a JSON array of RegionChildItem; when it is absent Gson returns null,
        // which is replaced by an empty list.
        regionChildItemArrayList = new Gson().fromJson(getIntent().getStringExtra("REGION_TITLE"), listType);
        if (regionChildItemArrayList == null) {
            regionChildItemArrayList = new ArrayList<>();
        }
        regionChildItems = new HashMap<>();
        polygons = new HashMap<>();
        regionMarkers = new HashMap<>();

        //Set ArrayList
        chipviews = new ArrayList<>();

        //Set Error Handler
        regionServiceInterface.setRestErrorHandler(dalrebexErrorHandler);

        //Set Toolbar
        regionSearchActivityToolbar.setToolbar(this, null, getString(R.string.actionbar_title_region_search_activity), this);

        //Set Recycler view
        rvRegions.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets this activity both as context and as the RegionSearchInterface for
        // region taps and confirmation.
        expandableRegionListAdapter = new ExpandableRegionListAdapter(regionParentItemList, this, this);
        rvRegions.setAdapter(expandableRegionListAdapter);

        //Set EditText Regional Search
        etRegion.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back pressed in the search box first dismisses a non-empty result list by
                // detaching the adapter and consumes the key; with no list shown it returns false
                // so normal back handling runs.
                if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
                    if (rvRegions.getAdapter() != null && rvRegions.getAdapter().getItemCount() != 0) {
                        rvRegions.setAdapter(null);
                        return true;
                    }
                }
                return false;
            }
        });

        //Set Map Config
        setMapConfig();
        // Each preselected region is fetched and drawn; since regionChildItems is still empty,
        // afterMapClick treats each one as new and adds it.
        if (regionChildItemArrayList.size() > 0) {
            for (RegionChildItem regionChildItem : regionChildItemArrayList)
                getRegionBoundary(regionChildItem.getRegionId().toString());
        }
    }

    /**
     * Any exception during map setup, including a null googleMap left by initializeMap, shows a
     * toast and closes the activity.
     */
    private void setMapConfig() {
        try {
            mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            initializeMap();
            //Get Location
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Asks the network provider for updates at most every 1000 ms and 100 m; onDestroy
                // removes them.
                mLocationManager.requestLocationUpdates("network", 1000, 100, this);
                googleMap.setMyLocationEnabled(true);
                googleMap.getUiSettings().setMyLocationButtonEnabled(true);
            }
            googleMap.getUiSettings().setRotateGesturesEnabled(true);
            googleMap.getUiSettings().setZoomControlsEnabled(true);

            CameraPosition cameraPosition = new CameraPosition.Builder().target(
                    new LatLng(latitude, longitude)).zoom(10).build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

            // A map tap looks up the region holding that point, which toggles it in or out of the
            // selection.
            googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    getRegionBoundaryByPoint(latLng);
                }
            });

            setLocationButton();

        } catch (Exception e) {
            e.printStackTrace();
            utils.toast(getString(R.string.trend_map_failed));
            finish();
        }
    }

    private void setLocationButton() {
        // Hides the map fragment's child view with id 0x1; the view with id 0x2 is then moved to
        // the bottom right corner.
        getFragmentManager().findFragmentById(R.id.mapRegionSearch).getView().findViewById(0x1).setVisibility(View.GONE);

        View locationButton = getFragmentManager().findFragmentById(R.id.mapRegionSearch).getView().findViewById(0x2);
        // The cast needs the button to sit in a RelativeLayout; TOP and LEFT are cleared before
        // BOTTOM and RIGHT are set so the old rules cannot pull it back.
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
        // position on right bottom
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

        //Set Offset
        googleMap.setPadding(0, 0, 0, (int) convertDpToPixel(60));
    }

    /**
     * Scales by densityDpi / 160, so 60 dp at 480 dpi gives 60 * 3 = 180 px.
     */
    public float convertDpToPixel(float dp) {
        Resources resources = this.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * (metrics.densityDpi / 160f);
    }

    /**
     * Runs off the UI thread and hands the body to afterMapClick; a client error response is
     * swallowed and leaves the map unchanged.
     */
    @Background
    void getRegionBoundaryByPoint(LatLng latLng) {
        try {

            ResponseEntity<RegionBoundaryPointsResponse> responseEntity = regionServiceInterface.getRegionBoundaryPointsByPoint(2, latLng.latitude, latLng.longitude);
            afterMapClick(responseEntity.getBody());

        } catch (HttpClientErrorException e) {

        }
    }

    @Background
    void getRegionBoundary(String regionId) {
        // Posts to the UI thread to detach the result list and hide the keyboard; with a null
        // point no marker is added.
        setEmptyIcon(null);
        try {
            ResponseEntity<RegionBoundaryPointsResponse> responseEntity = regionServiceInterface.getRegionBoundaryPoints(regionId);
            afterMapClick(responseEntity.getBody());
        } catch (HttpClientErrorException e) {

        }
    }

    /**
     * Clears the search state before a region is drawn; only a non-null point adds a blank marker.
     */
    @UiThread
    void setEmptyIcon(LatLng latLng) {
        rvRegions.setAdapter(null);
        utils.hideKeyboard(this);
        if (latLng != null) {
            StyledIconGenerator iconFactory = new StyledIconGenerator(this);
            iconFactory.setStyle(2);
            addIcon(iconFactory, "", null, null);
        }
    }

    /**
     * Rebuilds every chip from regionChildItemArrayList. Deleting a chip fetches that region
     * again, and since it is still in regionChildItems, afterMapClick takes the duplicate branch
     * and removes it.
     */
    void createChips() {
        linearChips.removeAllViews();
        for (RegionChildItem regionChildItem : regionChildItemArrayList) {
            final ChipView chipView = new ChipView(this);
            chipView.setChip(regionChildItem);
            chipView.setDeletable(true);
            chipView.setLabel(regionChildItem.getRegionName());
            chipView.setOnDeleteClicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getRegionBoundary(regionChildItem.getRegionId().toString());
                }
            });
            linearChips.addView(chipView);

        }

    }

    /**
     * Toggles a fetched region. isDuplicateRegion both tests and, for a new region, records it, so
     * the selection map already holds it when the else branch rebuilds the list and chips.
     */
    @UiThread
    void afterMapClick(RegionBoundaryPointsResponse regionInfoResponse) {
        RegionChildItem regionChildItem = new RegionChildItem(regionInfoResponse.getRegion().getTitle(), regionInfoResponse.getRegion().getUuid(), 2);
        final UUID theRegion = regionChildItem.getRegionId();
        boolean isDuplicate = isDuplicateRegion(regionChildItem);
        if (isDuplicate) {
            // Removes the polygon and marker from the map as well as from their maps, then
            // rebuilds the chips from the regions left.
            if (polygons.get(theRegion) != null) {
                polygons.get(theRegion).remove();
                polygons.remove(theRegion);
            }
            if (regionChildItems.get(theRegion) != null) {
                regionChildItems.remove(theRegion);
            }
            if (regionMarkers.get(theRegion) != null) {
                regionMarkers.get(theRegion).remove();
                regionMarkers.remove(theRegion);
            }
            regionChildItemArrayList = new ArrayList<>(regionChildItems.values());
            createChips();
            etRegion.setText("");
        } else {
            regionChildItemArrayList = new ArrayList<>(regionChildItems.values());
            createChips();
            etRegion.setText("");
            // Set after the box is cleared, so the next text change in afterRegionTextChange skips
            // the search once and resets the flag.
            isManualChangeText = false;

            // Averages the boundary points into a fallback center, e.g. points (35, 51) and (36,
            // 52) give (35.5, 51.5); with no points it stays (0, 0).
            double lat = 0.0;
            double lng = 0.0;
            final int size = regionInfoResponse.getBoundaryPoints().size();
            LatLng[] latLngArray = new LatLng[regionInfoResponse.getBoundaryPoints().size()];
            for (int i = 0; i < size; i++) {
                BoundaryPointSearchResponse item = regionInfoResponse.getBoundaryPoints().get(i);
                latLngArray[i] = new LatLng(item.getLatitude(), item.getLongitude());
                lat += item.getLatitude();
                lng += item.getLongitude();
            }
            if (size != 0) {
                lat = lat / size;
                lng = lng / size;
            }

            StyledIconGenerator iconFactory = new StyledIconGenerator(this);
            iconFactory.setStyle(2);

            LatLng latLng = new LatLng(regionInfoResponse.getRegion().getCenterLat(), regionInfoResponse.getRegion().getCenterLong());
            // A zero latitude or longitude from the server counts as missing, and the averaged
            // center is used instead.
            if (latLng.latitude == 0 || latLng.longitude == 0)
                latLng = new LatLng(lat, lng);
            if (regionInfoResponse == null) {
                addIcon(iconFactory, "", latLng, theRegion);
            } else {
                String title = "";
                // A marker is added only when the region has a title; the camera moves to the
                // center at zoom 13 either way.
                if (regionInfoResponse.getRegion().getTitle() != null) {
                    title = regionInfoResponse.getRegion().getTitle();
                    addIcon(iconFactory, title, latLng, theRegion);
                }

                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));
            }

            // Stored under the region UUID so a later toggle of the same region can remove the
            // polygon.
            polygons.put(regionChildItem.getRegionId(), googleMap.addPolygon(new PolygonOptions()
                    .add(latLngArray)
                    .strokeWidth(2)
                    .strokeColor(ContextCompat.getColor(this, R.color.mapTransparentBlack))
                    .fillColor(ContextCompat.getColor(this, R.color.mapTransparentBlack))));
        }
    }

    /**
     * Fetches the map only on the first call and reuses googleMap after that; returns false if the
     * fragment gives no map or throws.
     */
    private boolean initializeMap() {
        if (googleMap == null) {
            try
            {
                googleMap = ((MapFragment) getFragmentManager().findFragmentById(R.id.mapRegionSearch)).getMap();
                if (googleMap == null) {
                    Toast.makeText(getApplicationContext(), "Sorry! unable to create maps", Toast
                            .LENGTH_SHORT).show();
                    return false;
                }
            } catch (Exception e) {
                Log.d("RegionService", "Cannot Load Map");
                return false;
            }
        }

        return true;
    }

    /**
     * Empties every selection structure; googleMap.clear() drops all polygons and markers from the
     * map, and the maps are cleared so later toggles start fresh.
     */
    @Click
    void imageRemoveRegionSearch() {
        etRegion.setText("");
        ivRemove.setVisibility(View.GONE);
        googleMap.clear();
        polygons.clear();
        regionMarkers.clear();
        regionChildItems.clear();
        regionChildItemArrayList.clear();
        createChips();
    }

    @Click
    void imageOkRegionSearch() {
        onConfirmRegion();
    }

    @Click
    void imageSearchSearch() {
        onConfirmRegion();
    }

    /**
     * The remove icon is shown for any non-empty text and is hidden only by
     * imageRemoveRegionSearch. A search starts from two characters; shorter text swaps in an empty
     * list.
     */
    @TextChange(R.id.editRegionRegionSearch)
    void afterRegionTextChange(TextView tv, CharSequence text) {
        if (text.length() > 0) {
            ivRemove.setVisibility(View.VISIBLE);
        }
        if (!isManualChangeText) {
            isManualChangeText = true;
        } else {
            if (text.length() > 1)
                getRelatedRegions();
            else
                setRegionListAdapter(new ArrayList<RegionSearchResponse>());
        }
    }

    /**
     * Captures the text before the request and compares it afterwards, so results for text the
     * user has since changed are dropped, e.g. results for "te" are discarded once the box holds
     * "teh".
     */
    @Background
    void getRelatedRegions() {
        String requestedText = etRegion.getText().toString();
        try {
            ResponseEntity<RegionListResponse> responseEntity = regionServiceInterface.getRegions(etRegion.getText().toString(), true, true);
            if (requestedText.equals(etRegion.getText().toString())) {
                setRegionListAdapter(responseEntity.getBody().getList());
            }
        } catch (HttpClientErrorException e) {
            // A 503 status opens the network error dialog, whose retry runs the search again;
            // other client errors are ignored.
            if (e.getStatusCode() == HttpStatus.SERVICE_UNAVAILABLE) {
                networkErrorDialog.build(new NetworkErrorInterface() {
                    @Override
                    public void tryAgain() {
                        getRelatedRegions();
                    }
                }, false);
            }
        }
    }

    /**
     * Builds a fresh adapter each time, replacing whatever list was shown.
     */
    @UiThread
    void setRegionListAdapter(List<RegionSearchResponse> regionSearchResponseList) {
        expandableRegionListAdapter = new ExpandableRegionListAdapter(convertRegionList(regionSearchResponseList), this, this);
        rvRegions.setAdapter(expandableRegionListAdapter);
    }

    /**
     * Groups consecutive results that share a trimmed ancestor title into one parent, so input
     * must already be ordered by ancestor; e.g. ancestors A, A, B, A give parents A(2), B(1),
     * A(1).
     */
    private List<RegionParentItem> convertRegionList(List<RegionSearchResponse> regionSearchResponseList) {
        List<RegionParentItem> regionSearchResponses = new ArrayList<>();

        for (int i = 0; i < regionSearchResponseList.size(); ) {
            List<RegionChildItem> regionChildItems = new ArrayList<>();
            RegionSearchResponse parentRegion = regionSearchResponseList.get(i);
            // The first item always matches itself, so each pass of the outer loop advances i at
            // least once.
            while (i < regionSearchResponseList.size() && parentRegion.getAncestorTitle().trim().equals(regionSearchResponseList.get(i).getAncestorTitle().trim())) {
                regionChildItems.add(new RegionChildItem(regionSearchResponseList.get(i).getTitle(), regionSearchResponseList.get(i).getUuid(), regionSearchResponseList.get(i).getZoom().intValue()));
                i++;
            }
            regionSearchResponses.add(new RegionParentItem(parentRegion.getAncestorTitle(), regionChildItems));
        }
        return regionSearchResponses;
    }

    /**
     * Each marker is stored under its region UUID, replacing any earlier entry for that key.
     */
    void addIcon(IconGenerator iconFactory, String text, LatLng position, UUID region) {
        MarkerOptions markerOptions = new MarkerOptions().
                icon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon(text))).
                position(position).
                anchor(iconFactory.getAnchorU(), iconFactory.getAnchorV());

        regionMarkers.put(region, googleMap.addMarker(markerOptions));
    }

    /**
     * Each network location update moves the camera to the device at zoom 14.
     */
    @Override
    public void onLocationChanged(Location location) {
        LatLng loc = new LatLng(location.getLatitude(), location.getLongitude());
        if (googleMap != null) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(loc, 14));
        }
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {
    }

    @Override
    public void onProviderDisabled(String s) {

    }

    /**
     * Stops the location updates registered in setMapConfig so the manager no longer calls this
     * activity.
     */
    @Override
    protected void onDestroy() {
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    /**
     * A tapped search result takes the same fetch-and-toggle path as a map tap.
     */
    @Override
    public void onRegionClickListener(RegionChildItem regionChildItem) {
        getRegionBoundary(regionChildItem.getRegionId().toString());
    }

    /**
     * Needs at least one selected region. The result list is built from regionChildItems, so its
     * order follows HashMap iteration, not the order of selection.
     */
    @Override
    public void onConfirmRegion() {
        if (regionChildItems.size() == 0) {
            utils.toast(getString(R.string.not_select_region));
        } else {
            Intent intent = new Intent();
            intent.putExtra(SearchActivity.REGION_SEARCH_REGION, new ArrayList(Arrays.asList(regionChildItems.values().toArray())));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Has a side effect: a region not yet present is added, so two calls for the same region
     * return false and then true.
     */
    boolean isDuplicateRegion(RegionChildItem regionChildItem) {
        if (regionChildItems.get(regionChildItem.getRegionId()) != null) {
            return true;
        } else {
            regionChildItems.put(regionChildItem.getRegionId(), regionChildItem);
            return false;
        }
    }
}
