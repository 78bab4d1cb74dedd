/*
 * Drives a property search form: the user picks buy or rent, property type, regions and min/max
 * ranges in bottom-sheet pickers, and submitting opens the result screen with a request built from
 * the form. Range pickers and switches write to two request objects kept in step. One holds real
 * values (table entry times factor); the other holds picker positions, so a stored search can be
 * put back into the pickers. Both are saved through utils on submit and reloaded in afterView,
 * onResume and recentSearch. With IS_FILTERPAGE set, the same screen acts as a filter page that
 * opens all filters, restores widgets and finishes after submitting.
 */
package ir.dalrebex.user.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.dalrebex.user.R;
import ir.dalrebex.user.managers.DalrebexApp;
import ir.dalrebex.user.managers.DalrebexEnums;
import ir.dalrebex.user.models.ResponseMessage;
import ir.dalrebex.user.models.adapters.RegionChildItem;
import ir.dalrebex.user.models.network.CityResponse;
import ir.dalrebex.user.models.network.OriginalFileSearchQueryRequest;
import ir.dalrebex.user.network.CityServiceInterface;
import ir.dalrebex.user.network.RegionServiceInterface;
import ir.dalrebex.user.utils.TrackerHelper;
import ir.dalrebex.user.utils.Utils;
import ir.dalrebex.user.views.alounakviews.dialog.RateDalrebexDialog;
import ir.dalrebex.user.views.alounakviews.dialog.ShareDalrebexDialog;
import ir.dalrebex.user.views.styledViews.ChooseLayoutInterface;
import ir.dalrebex.user.views.styledViews.OneColumnPicker;
import ir.dalrebex.user.views.styledViews.RadioGroup.BriroRioSegmentedRadioGroup;
import ir.dalrebex.user.views.styledViews.RecentSearchView;
import ir.dalrebex.user.views.styledViews.TwoColumnPicker;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.http.ResponseEntity;

@EActivity(R.layout.activity_searching)
public class SearchingActivity extends AppCompatActivity {
    @ViewById(R.id.filterPageLinearLayout)
    LinearLayout filterPageLinearLayout;
    /**
     * Intent extra key; when the boolean under it is true, the screen runs as the filter page (see
     * afterView and onResume).
     */
    public static final String IS_FILTERPAGE = "IS_FILTERPAGE";
    /**
     * Preference key for the back-press counter that onBackPressed uses to decide when to show the
     * rate and share dialogs.
     */
    public static final String SESSION_NUMBER ="SESSION_NUMBER";
    /**
     * Set to true by findBtn once a search has been submitted. After that, onResume reloads the
     * stored search and skips its one-time form reset.
     */
    private boolean isFirstActivity = false;
    /**
     * Set by onResult so the onResume that follows a region pick skips reloading, which would
     * otherwise replace the regions just chosen with the stored ones.
     */
    private boolean isFromResult = false;
    /**
     * Makes the empty-form reset in onResume happen at most once per activity instance.
     */
    private boolean isFormCleared = false;
    /**
     * Armed by the first back press and cleared by a delayed runnable after 2000 ms; a second
     * press inside that window leaves the screen.
     */
    private boolean doubleBackToExitPressedOnce = false;
    /**
     * Read once from the intent in afterView. It decides whether the filter-page layout, the
     * widget restore in onResume and finish-after-submit apply.
     */
    Boolean isFilterPage = false;
    @ViewById(R.id.rentbtn)
    Button rentbtn;
    @ViewById(R.id.buybtn)
    Button buybtn;
    @ViewById(R.id.bottom_sheet)
    View bottomSheet;
    @ViewById(R.id.transparentLayer)
    RelativeLayout transparentLayer;
    @ViewById(R.id.backgroundimage)
    ImageView backgroundimage;
    @ViewById(R.id.alounaklogo)
    ImageView alounaklogo;
    @ViewById(R.id.meterSearch)
    TextView meterSearch;
    @ViewById(R.id.priceSearch)
    TextView priceSearch;
    @ViewById(R.id.typeSearch)
    TextView typeSearch;
    @ViewById(R.id.citySearch)
    TextView citySearch;
    @ViewById(R.id.mortageSearch)
    TextView mortageSearch;
    @ViewById(R.id.rentSearch)
    TextView rentSearch;
    @ViewById(R.id.meterVillageSearch)
    TextView meterVillageSearch;
    @ViewById(R.id.buildingAgeSearch)
    TextView buildingAgeSearch;
    @ViewById(R.id.meterPicker)
    TwoColumnPicker meterPicker;
    @ViewById(R.id.pricePicker)
    TwoColumnPicker pricePicker;
    @ViewById(R.id.mortagePicker)
    TwoColumnPicker mortagePicker;
    @ViewById(R.id.rentPicker)
    TwoColumnPicker rentPicker;
    @ViewById(R.id.meterVillagePicker)
    TwoColumnPicker meterVillagePicker;
    @ViewById(R.id.buildingPicker)
    TwoColumnPicker buildingPicker;
    @ViewById(R.id.cityPicker)
    OneColumnPicker cityPicker;
    @ViewById(R.id.moreFilterLayout)
    LinearLayout moreFilterLayout;
    @ViewById(R.id.hasParking)
    Switch hasParking;
    @ViewById(R.id.parkingLayout)
    LinearLayout parkingLayout;
    @ViewById(R.id.isExchangable)
    Switch isExchangable;
    @ViewById(R.id.preSale)
    Switch preSale;
    @ViewById(R.id.hasPartnerShip)
    Switch hasPartnerShip;
    @ViewById(R.id.officeSetting)
    Switch officeSetting;
    @ViewById(R.id.storeSpace)
    Switch storeSpace;
    @ViewById(R.id.moreFilter)
    Button moreFilter;
    @ViewById(R.id.radioBedroomSearch)
    BriroRioSegmentedRadioGroup radioBedroomSearch;
    @ViewById(R.id.typePicker)
    OneColumnPicker typePicker;
    @ViewById(R.id.findBtn)
    Button findBtn;
    @ViewById(R.id.deleteFields)
    TextView deleteFields;
    @ViewById(R.id.preSaleLayout)
    LinearLayout preSaleLayout;
    @ViewById(R.id.partnershipLayout)
    LinearLayout partnershipLayout;
    @ViewById(R.id.officeSettingLayout)
    LinearLayout officeSettingLayout;
    @ViewById(R.id.storeSpaceLayout)
    LinearLayout storeSpaceLayout;
    @ViewById(R.id.recentSearch)
    RecentSearchView recentSearchView;
    @ViewById(R.id.rentlayout)
    LinearLayout rentlayout;
    @ViewById(R.id.viewBedroomSearch)
    LinearLayout viewBedroomSearch;
    /**
     * Drives the bottom sheet that hosts every picker. Its peek height is set to 0, so the sheet
     * is either expanded by visibleOne or fully collapsed.
     */
    private BottomSheetBehavior mBottomSheetBehavior;
    /**
     * Written by rentbtn and buybtn; setTrackerHelper works from a local of the same name derived
     * from the request instead.
     */
    Boolean isSale = true;
    /**
     * True while the extra filters panel is open. setSimpleSearchQueryRegions copies fields beyond
     * deal type and regions only when it is true, and onResume hides the recent-search row while
     * it is.
     */
    Boolean isMoreFilter = false;
    /**
     * Range tables for the pickers. Each supplies a value array and a factor: a picker position is
     * an index into the array, and the real value is that entry times the factor. fillWidgetArrays
     * swaps metrages, prices and mortages to match the chosen property type.
     */
    DalrebexEnums.rangeBarTargets metrages;
    DalrebexEnums.rangeBarTargets metragesvillage;
    DalrebexEnums.rangeBarTargets prices;
    DalrebexEnums.rangeBarTargets rents;
    DalrebexEnums.rangeBarTargets mortages;
    DalrebexEnums.rangeBarTargets ages;
    /**
     * Labels of the type picker. Position i stands for file type i; position 0 is sent as no type
     * by setSimpleSearchQueryRegions and restored from a null type by fillWidgets.
     */
    String[] fileTypes;
    /**
     * City titles filled by getCities and shown by the city picker; cityIndex is a position in
     * this array.
     */
    private String[] cities;
    private int cityIndex = 0;
    Gson gson;
    /**
     * Request code for the region picker screen, matched by onResult.
     */
    public final static int REGION_SEARCH_REQUEST_CODE = 100;
    /**
     * Result extra key under which the region screen returns the chosen RegionChildItem list.
     */
    public static String REGION_SEARCH_REGION = "REGION_SEARCH_REGION";
    /**
     * Regions chosen for the search. Their ids go into the request on submit, their names feed the
     * region label and the recent-search summary, and the list is stored on its own under
     * LAST_REGIONS_SEARCH.
     */
    private ArrayList<RegionChildItem> regionChildItems;
    @ViewById(R.id.textRegionSimpleSearch)
    TextView tvRegionSimpleSearch;
    @ViewById(R.id.imageRemoveRegionSimpleSearch)
    ImageView ivRemoveRegion;
    @RestService
    RegionServiceInterface regionServiceInterface;
    @RestService
    CityServiceInterface cityServiceInterface;
    @Bean
    Utils utils;
    @Bean
    TrackerHelper trackerHelper;
    /**
     * Thresholds and divisors for showNumber: 1,000, 1,000,000 and 1,000,000,000.
     */
    long THOUSAND = 1000;
    long MILLION = THOUSAND * THOUSAND;
    long MILLIARD = MILLION * THOUSAND;
    @Bean
    RateDalrebexDialog rateDalrebexDialog;
    @Bean
    ShareDalrebexDialog shareDalrebexDialog;

    /**
     * Working request holding real values, that is range entries multiplied by their factor. Its
     * fields are what get sent and shown as row text.
     */
    OriginalFileSearchQueryRequest simpleSearchQueryRequest;
    /**
     * Twin of simpleSearchQueryRequest. For the range fields it holds picker positions instead of
     * values; flags, deal type and file type are the same. fillWidgets feeds these positions back
     * into the pickers.
     */
    OriginalFileSearchQueryRequest unprocessed;
    /**
     * The setup order matters. The bottom sheet behaviour must exist before the pickers are
     * initialised, because each picker receives it. The stored requests are loaded before any
     * listener can write to them. The range tables are set before the initial*Picker calls read
     * them.
     */
    @AfterViews
    void afterView() {
        gson = new Gson();
        isFilterPage = getIntent().getBooleanExtra(IS_FILTERPAGE, false);
        mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        mBottomSheetBehavior.setPeekHeight(0);
        loadFromShared();
        loadRegionChildsFromShared();
        // loadFromShared already falls back to fresh requests. This repeats the guarantee that
        // both requests are non-null from here on, which every listener below relies on.
        if(simpleSearchQueryRequest==null || unprocessed==null)
            initilizeSimpleSearchRequest();
        // Starts with the apartment and age tables; fillWidgetArrays replaces the type-dependent
        // ones when a property type is chosen.
        metrages = DalrebexEnums.rangeBarTargets.ApartmentMetrage;
        prices = DalrebexEnums.rangeBarTargets.ApartmentTotal;
        rents = DalrebexEnums.rangeBarTargets.AllRent;
        metragesvillage = DalrebexEnums.rangeBarTargets.VillaMetrage;
        ages = DalrebexEnums.rangeBarTargets.Age;
        mortages = DalrebexEnums.rangeBarTargets.ApartmentMortgage;
        fileTypes = getResources().getStringArray(R.array.file_type);

        initialMeterPicker();
        initialMeterVillagePicker();
        initialPricePicker();
        initialMortagePicker();
        initialRentPicker();
        initialTypePicker();
        initialBuildingPicker();

        // Each switch writes its flag to both requests so they stay in step.
        // setSimpleSearchQueryRegions later decides which flags are sent, based on which rows are
        // visible.
        isExchangable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                simpleSearchQueryRequest.setExchangeable(isChecked);
                unprocessed.setExchangeable(isChecked);
            }
        });
        hasPartnerShip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                simpleSearchQueryRequest.setHasPartnershipInConstruction(isChecked);
                unprocessed.setHasPartnershipInConstruction(isChecked);
            }
        });
        officeSetting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                simpleSearchQueryRequest.setHasOfficeSetting(isChecked);
                unprocessed.setHasOfficeSetting(isChecked);
            }
        });
        storeSpace.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                simpleSearchQueryRequest.setHasStoreSpace(isChecked);
                unprocessed.setHasStoreSpace(isChecked);
            }
        });
        preSale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                simpleSearchQueryRequest.setIsPreSale(isChecked);
                unprocessed.setIsPreSale(isChecked);
            }
        });
        hasParking.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                simpleSearchQueryRequest.setHasParking(isChecked);
                unprocessed.setHasParking(isChecked);
            }
        });

        // Bedroom options come from a resource array. The choice is read back from the group only
        // in setSimpleSearchQueryRegions and set from the stored search only in fillWidgets.
        radioBedroomSearch.setItems(Arrays.asList(getResources().getStringArray(R.array.bedroom_items)), this);
        // On the filter page the extra filters are shown and kept open by hiding their toggle. The
        // toggle is put in its collapse state, and the rows are trimmed to the current property
        // and deal type.
        if (isFilterPage) {
            moreFilter.setVisibility(View.GONE);
            moreFilterLayout.setVisibility(View.VISIBLE);
            isMoreFilter = true;
            moreFilter.setText(getResources().getString(R.string.less_filter));
            moreFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.total_search_up, 0);
            filterPageLinearLayout.setVisibility(View.VISIBLE);
            setFilterPage();
            backgroundimage.setVisibility(View.INVISIBLE);
            alounaklogo.setVisibility(View.INVISIBLE);
        }
        trackerHelper.sendScreen("SEARCH_");

    }

    /**
     * Both requests start with the same constructor arguments and deal type 2, the buy mode that
     * buybtn selects. Callers use this both as a first-run default and to clear the form.
     */
    private void initilizeSimpleSearchRequest() {
        simpleSearchQueryRequest = new OriginalFileSearchQueryRequest(0,20,3);
        simpleSearchQueryRequest.setDealType((short) 2);
        unprocessed = new OriginalFileSearchQueryRequest(0,20,3);
        unprocessed.setDealType((short) 2);
    }

    /**
     * Refreshes the form each time the screen comes back, except on the return from the region
     * picker. The stored search may be reloaded first. Then the filter page restores widgets from
     * it, while the main screen builds a one-line summary for the recent-search row.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isFromResult) {
            isFromResult = false;
        } else {
            if (isFirstActivity) {
                loadFromShared();
                loadRegionChildsFromShared();
            }
            if (isFilterPage) {
                fillWidgets();
                recentSearchView.setVisibility(View.GONE);
            } else {
                // Only the presence of a stored search is checked on this fresh load; the summary
                // text itself comes from the working request.
                if (utils.loadObject("LAST_SIMPLE_SEARCH", OriginalFileSearchQueryRequest.class) != null) {
                    StringBuilder builder = new StringBuilder();
                    // price_type is indexed by deal type minus one, so deal type 1 takes entry 0
                    // and deal type 2 takes entry 1.
                    builder.append(getResources().getStringArray(R.array.price_type)[simpleSearchQueryRequest.getDealType().shortValue() - 1]).append(" - ");
                    if (regionChildItems != null && regionChildItems.size() > 0) {
                        builder.append(getRegionNames(regionChildItems))
                                .append(" - ");
                    }
                    if (simpleSearchQueryRequest.getDealType().shortValue() == 2) {
                        // A bound is listed only when both twins have it, meaning the picker has
                        // been moved and a value is known.
                        if (unprocessed.getMinTotalPrice() != null && simpleSearchQueryRequest.getMinTotalPrice() != null) {
                            builder.append("از ").append(showNumber(simpleSearchQueryRequest.getMinTotalPrice())).append(" ").append(getResources().getString(R.string.tuman))
                                    .append(" - ");
                        }
                        if (unprocessed.getMaxTotalPrice() != null && simpleSearchQueryRequest.getMaxTotalPrice() != null) {
                            builder.append("تا ").append(showNumber(simpleSearchQueryRequest.getMaxTotalPrice())).append(" ").append(getResources().getString(R.string.tuman))
                                    .append(" - ");
                        }
                    } else if (simpleSearchQueryRequest.getDealType().shortValue() == 1) {
                        if (unprocessed.getMinRent() != null && simpleSearchQueryRequest.getMinRent() != null) {
                            builder.append("اجاره از ").append(showNumber(simpleSearchQueryRequest.getMinRent())).append(" ").append(getResources().getString(R.string.tuman))
                                    .append(" - ");
                        }
                        if (unprocessed.getMaxRent() != null && simpleSearchQueryRequest.getMaxRent() != null) {
                            builder.append("اجاره تا ").append(showNumber(simpleSearchQueryRequest.getMaxRent())).append(" ").append(getResources().getString(R.string.tuman))
                                    .append(" - ");
                        }
                        if (unprocessed.getMinMortgage() != null && simpleSearchQueryRequest.getMinMortgage() != null) {
                            builder.append("رهن از ").append(showNumber(simpleSearchQueryRequest.getMinMortgage())).append(" ").append(getResources().getString(R.string.tuman))
                                    .append(" - ");
                        }
                        if (unprocessed.getMaxMortgage() != null && simpleSearchQueryRequest.getMaxMortgage() != null) {
                            builder.append("رهن تا ").append(showNumber(simpleSearchQueryRequest.getMaxMortgage())).append(" ").append(getResources().getString(R.string.tuman))
                                    .append(" - ");
                        }
                    }
                    // Every part above already ends with a separator, so the ellipsis follows the
                    // last one, as in deal label - regions - bounds - ...
                    builder.append("...");
                    recentSearchView.setText(builder.toString());
                    // Shown again once a search is stored, unless the extra filters are open.
                    recentSearchView.setVisibility(isMoreFilter ? View.GONE : View.VISIBLE);
                    // The summary above was built from the stored search. The first time the
                    // screen is shown before any search has been submitted, the working request is
                    // then reset so the form starts empty; recentSearch reloads the stored one on
                    // demand.
                    if(isFirstActivity==false && !isFormCleared){
                        isFormCleared = true;
                        regionChildItems = new ArrayList<>();
                        initilizeSimpleSearchRequest();
                    }
                } else {
                    recentSearchView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Replaces both working requests with the stored pair. If either is missing, both are reset
     * together, so the twins never come from different searches.
     */
    void loadFromShared() {
        simpleSearchQueryRequest = utils.loadObject("LAST_SIMPLE_SEARCH", OriginalFileSearchQueryRequest.class);
        unprocessed = utils.loadObject("LAST_SIMPLE_SEARCH_UNPROCESSED", OriginalFileSearchQueryRequest.class);
        if(simpleSearchQueryRequest==null || unprocessed==null)
            initilizeSimpleSearchRequest();
    }

    /**
     * Only a stored, non-null list replaces regionChildItems. The region label is written only on
     * the filter page, where the widgets mirror the stored search.
     */
    void loadRegionChildsFromShared() {
        ArrayList<RegionChildItem> temp = utils.loadRegionChildItems("LAST_REGIONS_SEARCH");
        if (temp != null) {
            setRegionChildItems(temp);
            if (isFilterPage) {
                setRegionText();
            }
        }
    }

    /**
     * Hides the optional rows, then re-shows those that fit the current file and deal type.
     * Parking, age and bedrooms show unless the type is 5 or 6. Pre-sale also needs deal type 2,
     * office setting needs type 2 and store space needs type 7. For example, type 7 with deal 1
     * shows parking, age, bedrooms and store space, but not pre-sale.
     */
    void setFilterPage() {
        parkingLayout.setVisibility(View.GONE);
        buildingAgeSearch.setVisibility(View.GONE);
        viewBedroomSearch.setVisibility(View.GONE);
        preSaleLayout.setVisibility(View.GONE);
        officeSettingLayout.setVisibility(View.GONE);
        storeSpaceLayout.setVisibility(View.GONE);

        // && binds tighter than ||, so this reads: no type, or a type that is neither 6 nor 5.
        if (simpleSearchQueryRequest.getFileType() == null || simpleSearchQueryRequest.getFileType().shortValue() != 6 && simpleSearchQueryRequest.getFileType().shortValue() != 5) {
            parkingLayout.setVisibility(View.VISIBLE);
            buildingAgeSearch.setVisibility(View.VISIBLE);
            viewBedroomSearch.setVisibility(View.VISIBLE);

            if (simpleSearchQueryRequest.getDealType() != null && simpleSearchQueryRequest.getDealType().shortValue() == 2) {
                preSaleLayout.setVisibility(View.VISIBLE);
            }
            if (simpleSearchQueryRequest.getFileType() != null) {
                if (simpleSearchQueryRequest.getFileType().shortValue() == 2) {
                    officeSettingLayout.setVisibility(View.VISIBLE);
                } else if (simpleSearchQueryRequest.getFileType().shortValue() == 7) {
                    storeSpaceLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Tapping the dim layer behind the sheet closes the picker without any other change.
     */
    @Click
    void transparentLayer() {
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        transparentLayer.setVisibility(View.GONE);
    }

    /**
     * Toggles the extra filters panel, flipping the button label and arrow, and hides the
     * recent-search row while the panel is open.
     */
    @Click
    void moreFilter() {
        if (moreFilterLayout.getVisibility() == View.VISIBLE) {
            moreFilterLayout.setVisibility(View.GONE);
            isMoreFilter = false;
            moreFilter.setText(getResources().getString(R.string.more_filter));
            moreFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.total_search_dawn, 0);
            recentSearchView.setVisibility(View.VISIBLE);
        } else {
            trackerHelper.sendEvent("SEARCH", "MORE_FILTER_");
            moreFilterLayout.setVisibility(View.VISIBLE);
            isMoreFilter = true;
            moreFilter.setText(getResources().getString(R.string.less_filter));
            moreFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.total_search_up, 0);
            recentSearchView.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads the stored regions and request and opens the results with them as advanced, whatever
     * is currently on the form.
     */
    @Click
    void recentSearch() {
        loadRegionChildsFromShared();
        loadFromShared();
        goToNextActivity(simpleSearchQueryRequest, true);
        trackerHelper.sendEvent("SEARCH", "RECENTSEARCH_");
    }

    /**
     * Submits the form. It builds the outgoing request and stores it with the position twin and
     * the regions, so recentSearch, onResume and the filter page can restore them, then opens the
     * results.
     */
    @Click
    void findBtn() {
        isFirstActivity = true;
        OriginalFileSearchQueryRequest passingObject = setSimpleSearchQueryRegions();

        // The filtered copy, not the working request, is stored as the last search, so fields left
        // out by setSimpleSearchQueryRegions are also absent when it is reloaded.
        utils.saveObject("LAST_SIMPLE_SEARCH", passingObject);
        utils.saveObject("LAST_SIMPLE_SEARCH_UNPROCESSED", unprocessed);
        utils.saveArrayOfObjects("LAST_REGIONS_SEARCH", getRegionChildItems());
        // Here the advanced flag is simply isFilterPage.
        goToNextActivity(passingObject, isFilterPage);

        setTrackerHelper(passingObject);//send event
        // Only the filter page closes itself after submitting; the main search screen stays open.
        if (isFilterPage) {
            finish();
        }
    }

    /**
     * Starts the result screen with the request, the region list as JSON and the advanced flag.
     * FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing result screen in the task
     * instead of stacking another one.
     */
    void goToNextActivity(OriginalFileSearchQueryRequest originalFileSearchQueryRequest, boolean isAdvanced) {
        Intent intent = new Intent(this, SearchResultActivityV1_.class);
        intent.putExtra("SIMPLE_SEARCH", originalFileSearchQueryRequest);
        intent.putExtra("REGION_TITLE", gson.toJson(getRegionChildItems()));
        intent.putExtra("IS_ADVANCED", isAdvanced);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Each range row opens its own picker in the bottom sheet through visibleOne.
     */
    @Click
    void meterSearch() {
        visibleOne(meterPicker);
    }

    @Click
    void meterVillageSearch() {
        visibleOne(meterVillagePicker);
    }

    @Click
    void priceSearch() {
        visibleOne(pricePicker);
    }

    @Click
    void mortageSearch() {
        visibleOne(mortagePicker);
    }

    @Click
    void rentSearch() {
        visibleOne(rentPicker);
    }

    @Click
    void typeSearch() {
        visibleOne(typePicker);
    }

    @Click
    void citySearch() {
        visibleOne(cityPicker);
    }

    /**
     * Hides every picker, shows the one asked for and expands the sheet. INVISIBLE keeps each
     * picker's space in the layout. The transparent layer is shown so that a tap outside closes
     * the sheet.
     */
    void visibleOne(LinearLayout view) {
        meterPicker.setVisibility(View.INVISIBLE);
        pricePicker.setVisibility(View.INVISIBLE);
        mortagePicker.setVisibility(View.INVISIBLE);
        rentPicker.setVisibility(View.INVISIBLE);
        meterVillagePicker.setVisibility(View.INVISIBLE);
        typePicker.setVisibility(View.INVISIBLE);
        buildingPicker.setVisibility(View.INVISIBLE);
        cityPicker.setVisibility(View.INVISIBLE);
        view.setVisibility(View.VISIBLE);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        transparentLayer.setVisibility(View.VISIBLE);
    }

    @Click
    void buildingAgeSearch() {
        visibleOne(buildingPicker);
    }

    /**
     * Switches to rent. The total-price row is replaced by the rent and mortgage rows, whose
     * visibility later tells setSimpleSearchQueryRegions which prices to send, and deal type 1
     * goes into both requests.
     */
    @Click
    void rentbtn() {
        priceSearch.setVisibility(View.GONE);
        rentlayout.setVisibility(View.VISIBLE);
        isSale = false;
        rentbtn.setTypeface(rentbtn.getTypeface(), Typeface.BOLD);
        rentbtn.setTextColor(ContextCompat.getColor(this, R.color.blue));
        buybtn.setTypeface(buybtn.getTypeface(), Typeface.NORMAL);
        buybtn.setTextColor(ContextCompat.getColor(this, R.color.black));
        simpleSearchQueryRequest.setDealType((short) 1);
        unprocessed.setDealType((short) 1);
        if (isFilterPage)
            setFilterPage();
    }

    /**
     * Mirror of rentbtn for buying, with deal type 2. The filter page re-runs setFilterPage
     * because the pre-sale row depends on the deal type.
     */
    @Click
    void buybtn() {
        priceSearch.setVisibility(View.VISIBLE);
        rentlayout.setVisibility(View.GONE);
        isSale = true;
        buybtn.setTypeface(buybtn.getTypeface(), Typeface.BOLD);
        buybtn.setTextColor(ContextCompat.getColor(this, R.color.blue));
        rentbtn.setTypeface(rentbtn.getTypeface(), Typeface.NORMAL);
        rentbtn.setTextColor(ContextCompat.getColor(this, R.color.black));
        simpleSearchQueryRequest.setDealType((short) 2);
        unprocessed.setDealType((short) 2);
        if (isFilterPage)
            setFilterPage();
    }

    /**
     * Builds a row label from the title plus optional bounds; a null or non-positive bound is left
     * out. With min 50, max 0 and unit meter, the text is the title, the from-word, 50 and the
     * unit. With both bounds null, only the title and a trailing space remain.
     */
    void changeSearchText(Long min, Long max, TextView view, String unit, String title) {
        {
            StringBuilder builder = new StringBuilder();
            builder.append(title).append(" ");
            if (min != null && min > 0)
                builder.append("از ").append(showNumber(min)).append(" ").append(unit);
            if (max != null && max > 0)
                builder.append(" تا ").append(showNumber(max)).append(" ").append(unit);
            view.setText(builder.toString());
        }
    }

    /**
     * Turns a range table into picker labels by scaling each entry by the factor and formatting it
     * with showNumber. With entries 1, 2 and 5 and factor 1000, the labels are 1, 2 and 5 with the
     * thousand word, each followed by the postfix.
     */
    String[] getStringOfValues(long[] list, String postfix, int factor) {
        String resul[] = new String[list.length];
        for (int i = 0; i < list.length; i++) {
            //نحوه نمایش اعداد کنار رنج بار
            resul[i] = showNumber(list[i] * factor) + " " + postfix;
        }
        return resul;
    }

    /**
     * Divides by the largest of thousand, million or milliard that is not above the number, and
     * appends the matching unit word. 750 stays 750. 1,234 gives 1.234 with the thousand word.
     * 2,500,000 is below a milliard, so it is divided by a million and gives 2.5 with the million
     * word.
     */
    public String showNumber(long number) {
        String ret;
        if (number < THOUSAND) {
            ret = "" + number;
        } else if (number < MILLION) {
            String value = getDoubleValue(number, THOUSAND);
            ret = value + " " + getString(R.string.thousand);
        } else if (number < MILLIARD) {
            String value = getDoubleValue(number, MILLION);
            ret = value + " " + getString(R.string.million);
        } else {
            String value = getDoubleValue(number, MILLIARD);
            ret = value + " " + getString(R.string.milliard);
        }
        return ret;
    }

    /**
     * Divides in floating point and keeps at most three decimals with no trailing zeros, so
     * 3,000,000 over 1,000,000 prints 3. The decimal mark follows the device locale.
     */
    private static String getDoubleValue(long number, long unit) {
        return new DecimalFormat("#.###").format((double) number / (unit * 1.0));
    }

    /**
     * Clears the chosen regions from the label, the list and both requests. The region level goes
     * back to null, so no level is sent.
     */
    @Click(R.id.imageRemoveRegionSimpleSearch)
    void imageRemoveRegionSimpleSearch() {
        tvRegionSimpleSearch.setText("");
        regionChildItems.clear();
        ivRemoveRegion.setVisibility(View.GONE);
        simpleSearchQueryRequest.setRegions(new ArrayList<>());
        unprocessed.setRegions(new ArrayList<>());
        simpleSearchQueryRequest.setRegionLevel(null);
        unprocessed.setRegionLevel(null);
    }

    /**
     * Opens the region picker with the current selection as JSON so that it can pre-select it; the
     * result comes back to onResult.
     */
    @Click
    void viewRegionSimpleSearch() {
        trackerHelper.sendEvent("SEARCH", "REGION_CLICKED_SEARCH_");
        Intent activityRegionSearch = new Intent(this, RegionSearchActivity_.class);
        activityRegionSearch.putExtra("REGION_TITLE", gson.toJson(getRegionChildItems()));
        startActivityForResult(activityRegionSearch, REGION_SEARCH_REQUEST_CODE);
    }

    /**
     * Only OK results are applied: the returned list replaces the current one and the label is
     * redrawn. isFromResult makes the following onResume skip its reload.
     */
    @OnActivityResult(REGION_SEARCH_REQUEST_CODE)
    void onResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            setRegionChildItems((ArrayList<RegionChildItem>) data.getExtras().getSerializable(REGION_SEARCH_REGION));
            setRegionText();
            isFromResult = true;
        }
    }

    public ArrayList<RegionChildItem> getRegionChildItems() {
        return regionChildItems;
    }

    public void setRegionChildItems(ArrayList<RegionChildItem> regionChildItems) {
        this.regionChildItems = regionChildItems;
    }

    /**
     * Shows the region names and the remove icon; regionChildItems must be set before this is
     * called.
     */
    public void setRegionText() {
        tvRegionSimpleSearch.setText(getRegionNames(regionChildItems));
        ivRemoveRegion.setVisibility(View.VISIBLE);
    }

    /**
     * Joins the items with commas using each item's toString; a null list gives an empty string.
     */
    public String getRegionNames(ArrayList<RegionChildItem> regionChildItems) {
        String title = "";
        if (regionChildItems != null)
            title = TextUtils.join(",", regionChildItems);
        return title;
    }

    /**
     * Builds an analytics label from which fields of the outgoing request are set, treating a null
     * deal type as buying. For example, a buy search with regions and only a maximum price gives
     * BUY_REGION_PRICE_. The event category is FILTER on the filter page and SEARCH otherwise.
     */
    void setTrackerHelper(OriginalFileSearchQueryRequest origfile) {
        boolean isSale;
        StringBuilder analyticslabel = new StringBuilder();
        if (origfile.getDealType() != null) {
            if (origfile.getDealType().shortValue() == 2) {
                isSale = true;
            } else {
                isSale = false;
            }
        }else{
            isSale = true;
        }
        analyticslabel.append((isSale ? "BUY_" : "RENT_"));
        if (getRegionChildItems() != null && getRegionChildItems().size() > 0) {
            analyticslabel.append("REGION_");
        }
        if (origfile.getFileType() != null && origfile.getFileType().shortValue() != 0) {
            analyticslabel.append("PROPERTY_TYPE_");
        }
        // At most one price tag is added; when renting, a rent bound wins over a mortgage bound.
        if (isSale && (origfile.getMinTotalPrice() != null || origfile.getMaxTotalPrice() != null)) {
            analyticslabel.append("PRICE_");
        } else if (!isSale && (origfile.getMinRent() != null || origfile.getMaxRent() != null)) {
            analyticslabel.append("RENT_PRICE_");
        } else if (!isSale && (origfile.getMinMortgage() != null || origfile.getMaxMortgage() != null)) {
            analyticslabel.append("MORTGAGE_PRICE_");
        }
        if (origfile.getMinAreaInMeters() != null || origfile.getMaxAreaInMeters() != null || origfile.getMaxLandAreaInMeters() != null || origfile.getMinLandAreaInMeters() != null) {
            analyticslabel.append("METER_");
        }


        // Bedroom, age and flag tags are collected only on the filter page. Age needs both bounds,
        // and a bedroom count of 0 is not tagged.
        if (isFilterPage) {
            if (origfile.getMinNumberOfBedrooms() != null && origfile.getMinNumberOfBedrooms() != 0) {
                analyticslabel.append("BEDROOM_");
            }

            if (origfile.getMinBuildingAge() != null && origfile.getMaxBuildingAge() != null) {
                analyticslabel.append("AGE_");
            }

            if (origfile.getHasParking() != null && origfile.getHasParking()) {
                analyticslabel.append("PARKING_");
            }
            if (isSale == true && origfile.getIsPreSale() != null && origfile.getIsPreSale()) {
                analyticslabel.append("PREBUY_");
            }
            if (isSale == true && origfile.getHasPartnershipInConstruction() != null && origfile.getHasPartnershipInConstruction()) {
                analyticslabel.append("CONTRIBUTION_");
            }
            if (isSale == false && origfile.getExchangeable() != null && origfile.getExchangeable()) {
                analyticslabel.append("CONVERTIBLE_");
            }
        }

        trackerHelper.sendEvent(isFilterPage?"FILTER":"SEARCH", analyticslabel.toString());
    }


    /**
     * Builds the outgoing request from the working one. When regions are chosen, their ids and
     * level 2 are first written into the working request; otherwise its existing regions and level
     * pass through. Deal type and regions are always copied. Other fields are copied only when the
     * extra filters are open, most of them only for rows that are currently visible.
     */
    OriginalFileSearchQueryRequest setSimpleSearchQueryRegions() {
        // A fresh object, so any field not set below keeps its constructor default.
        OriginalFileSearchQueryRequest passSimpleSearch = new OriginalFileSearchQueryRequest(0,20,3);

        // The id list is rebuilt on each call, so submitting twice does not add the same ids
        // twice.
        if (regionChildItems != null && regionChildItems.size() > 0) {
            simpleSearchQueryRequest.setRegions(new ArrayList<>());
            unprocessed.setRegions(new ArrayList<>());
            for (RegionChildItem regionChildItem : regionChildItems) {
                simpleSearchQueryRequest.getRegions().add(regionChildItem.getRegionId());
            }
            simpleSearchQueryRequest.setRegionLevel(2);
            unprocessed.setRegionLevel(2);
        }
        passSimpleSearch.setRegions(simpleSearchQueryRequest.getRegions());
        passSimpleSearch.setDealType(simpleSearchQueryRequest.getDealType());
        passSimpleSearch.setRegionLevel(simpleSearchQueryRequest.getRegionLevel());
        if (isMoreFilter) {
            // File type 0 is sent as null.
            passSimpleSearch.setFileType(simpleSearchQueryRequest.getFileType() != null && simpleSearchQueryRequest.getFileType().shortValue() != 0 ? simpleSearchQueryRequest.getFileType() : null);
            passSimpleSearch.setMinAreaInMeters(simpleSearchQueryRequest.getMinAreaInMeters());
            passSimpleSearch.setMaxAreaInMeters(simpleSearchQueryRequest.getMaxAreaInMeters());

            // The visible price rows decide which prices go out: rent, mortgage and the
            // exchangeable flag when renting, total price when buying.
            if (rentlayout.getVisibility() == View.VISIBLE) {
                passSimpleSearch.setMinRent(simpleSearchQueryRequest.getMinRent());
                passSimpleSearch.setMaxRent(simpleSearchQueryRequest.getMaxRent());
                passSimpleSearch.setMinMortgage(simpleSearchQueryRequest.getMinMortgage());
                passSimpleSearch.setMaxMortgage(simpleSearchQueryRequest.getMaxMortgage());
                passSimpleSearch.setExchangeable(simpleSearchQueryRequest.getExchangeable());

            } else {
                passSimpleSearch.setMinTotalPrice(simpleSearchQueryRequest.getMinTotalPrice());
                passSimpleSearch.setMaxTotalPrice(simpleSearchQueryRequest.getMaxTotalPrice());
            }

            // The land-area row is visible only for file types 3 and 4 (see fillWidgetArrays).
            if (meterVillageSearch.getVisibility() == View.VISIBLE) {
                passSimpleSearch.setMinLandAreaInMeters(simpleSearchQueryRequest.getMinLandAreaInMeters());
                passSimpleSearch.setMaxLandAreaInMeters(simpleSearchQueryRequest.getMaxLandAreaInMeters());
            }
            if (partnershipLayout.getVisibility() == View.VISIBLE)
                passSimpleSearch.setHasPartnershipInConstruction(simpleSearchQueryRequest.getHasPartnershipInConstruction());
            if (parkingLayout.getVisibility() == View.VISIBLE)
                passSimpleSearch.setHasParking(simpleSearchQueryRequest.getHasParking());
            if (buildingAgeSearch.getVisibility() == View.VISIBLE) {
                passSimpleSearch.setMinBuildingAge(simpleSearchQueryRequest.getMinBuildingAge());
                passSimpleSearch.setMaxBuildingAge(simpleSearchQueryRequest.getMaxBuildingAge());
            }
            if (preSaleLayout.getVisibility() == View.VISIBLE)
                passSimpleSearch.setIsPreSale(simpleSearchQueryRequest.getIsPreSale());
            if (officeSettingLayout.getVisibility() == View.VISIBLE)
                passSimpleSearch.setHasOfficeSetting(simpleSearchQueryRequest.getHasOfficeSetting());
            if (storeSpaceLayout.getVisibility() == View.VISIBLE)
                passSimpleSearch.setHasStoreSpace(simpleSearchQueryRequest.getHasStoreSpace());
            // The bedroom choice is taken from the radio group at this point. It is written into
            // both requests before copying, so the stored search keeps it.
            if (viewBedroomSearch.getVisibility() == View.VISIBLE) {
                simpleSearchQueryRequest.setMinNumberOfBedrooms(radioBedroomSearch.getCheckedId());
                unprocessed.setMinNumberOfBedrooms(radioBedroomSearch.getCheckedId());
                passSimpleSearch.setMinNumberOfBedrooms(simpleSearchQueryRequest.getMinNumberOfBedrooms());
            }
        }
        return passSimpleSearch;
    }

    /**
     * Types 1, 2 and 8 use the apartment mortgage table and all others the villa one. Rebuilding
     * the picker also resets its row text.
     */
    private void setMortgageView(int fileType) {
        if (fileType == 2 || fileType == 1 || fileType == 8) {
            mortages = DalrebexEnums.rangeBarTargets.ApartmentMortgage;
        } else {
            mortages = DalrebexEnums.rangeBarTargets.VillaMortgage;
        }
        initialMortagePicker();
    }

    /**
     * Types 1, 2 and 8 use apartment prices, type 7 commercial prices and all others villa prices;
     * the price picker is then rebuilt.
     */
    private void setTotalPriceView(int fileType) {
        if (fileType == 2 || fileType == 1 || fileType == 8) {
            prices = DalrebexEnums.rangeBarTargets.ApartmentTotal;
        } else if (fileType == 7) {
            prices = DalrebexEnums.rangeBarTargets.CommercialTotal;
        } else {
            prices = DalrebexEnums.rangeBarTargets.VillaTotal;
        }
        initialPricePicker();
    }

    /**
     * The area table is the apartment one for types 1, 2, 7 and 8 and the villa one otherwise, so
     * type 7 is grouped differently here than in setTotalPriceView.
     */
    private void setAreaView(int fileType) {
        if (fileType == 2 || fileType == 1 || fileType == 8 || fileType == 7) {
            metrages = DalrebexEnums.rangeBarTargets.ApartmentMetrage;
        } else {
            metrages = DalrebexEnums.rangeBarTargets.VillaMetrage;
        }
        initialMeterPicker();
    }

    /**
     * Clears the area, land-area, price, mortgage and bedroom bounds in both requests, because the
     * old values belong to another range table. The type picker calls it before switching type.
     * Rent and building age are not touched.
     */
    void resetMeterAndPrice() {
        simpleSearchQueryRequest.setMinAreaInMeters(null);
        unprocessed.setMinAreaInMeters(null);
        simpleSearchQueryRequest.setMaxAreaInMeters(null);
        unprocessed.setMaxAreaInMeters(null);
        simpleSearchQueryRequest.setMinTotalPrice(null);
        unprocessed.setMinTotalPrice(null);
        simpleSearchQueryRequest.setMaxTotalPrice(null);
        unprocessed.setMaxTotalPrice(null);
        simpleSearchQueryRequest.setMinMortgage(null);
        unprocessed.setMinMortgage(null);
        simpleSearchQueryRequest.setMaxMortgage(null);
        unprocessed.setMaxMortgage(null);
        simpleSearchQueryRequest.setMinLandAreaInMeters(null);
        unprocessed.setMinLandAreaInMeters(null);
        simpleSearchQueryRequest.setMaxLandAreaInMeters(null);
        unprocessed.setMaxLandAreaInMeters(null);
        simpleSearchQueryRequest.setMinNumberOfBedrooms(null);
        unprocessed.setMinNumberOfBedrooms(null);
    }

    /**
     * Rebuilds the area picker from the current metrages table and resets the row to its
     * no-preference text.
     */
    void initialMeterPicker() {
        meterSearch.setText(getResources().getString(R.string.file_area_title_no_diffrence));
        // The picker spans positions 0 to length minus 1. Each callback writes the scaled value to
        // the working request and the raw position to its twin.
        meterPicker.initialInfo(0, metrages.getValue().length - 1, getStringOfValues(metrages.getValue(), getResources().getString(R.string.meter), metrages.getFactor()), transparentLayer, mBottomSheetBehavior, new ChooseLayoutInterface() {
            @Override
            public void onMinChange(Integer oldVal, Integer newVal) {
                if (newVal != null) {
                    // Example: if position 3 held 10 with factor 10, the working request would get
                    // 100 while the twin gets 3. The product is cast to int for the area field.
                    simpleSearchQueryRequest.setMinAreaInMeters((int) (metrages.getValue()[newVal] * metrages.getFactor()));
                    unprocessed.setMinAreaInMeters(newVal);
                }
            }

            @Override
            public void onMaxChange(Integer oldVal, Integer newVal) {
                if (newVal != null) {
                    simpleSearchQueryRequest.setMaxAreaInMeters((int) (metrages.getValue()[newVal] * metrages.getFactor()));
                    unprocessed.setMaxAreaInMeters(newVal);
                }
            }

            // Missing bounds count as 0, so changeSearchText leaves them out.
            @Override
            public void changeText() {
                long min = 0, max = 0;
                if (simpleSearchQueryRequest.getMinAreaInMeters() != null)
                    min = simpleSearchQueryRequest.getMinAreaInMeters();
                if (simpleSearchQueryRequest.getMaxAreaInMeters() != null)
                    max = simpleSearchQueryRequest.getMaxAreaInMeters();
                changeSearchText(min, max, meterSearch, getResources().getString(R.string.meter), getResources().getString(R.string.file_area_title));
            }
        }, getResources().getString(R.string.meterrange));
    }

    /**
     * Same scheme as the area picker, applied to land area with the metragesvillage table.
     */
    void initialMeterVillagePicker() {
        meterVillageSearch.setText(getResources().getString(R.string.file_land_area_title_no_diffrence));
        meterVillagePicker.initialInfo(0, metragesvillage.getValue().length - 1, getStringOfValues(metragesvillage.getValue(), getResources().getString(R.string.meter), metragesvillage.getFactor()), transparentLayer, mBottomSheetBehavior, new ChooseLayoutInterface() {
            @Override
            public void onMinChange(Integer oldVal, Integer newVal) {
                if (newVal != null) {
                    simpleSearchQueryRequest.setMinLandAreaInMeters((int) (metragesvillage.getValue()[newVal] * metragesvillage.getFactor()));
                    unprocessed.setMinLandAreaInMeters(newVal);
                }
            }

            @Override
            public void onMaxChange(Integer oldVal, Integer newVal) {
                if (newVal != null) {
                    simpleSearchQueryRequest.setMaxLandAreaInMeters((int) (metragesvillage.getValue()[newVal] * metragesvillage.getFactor()));
                    unprocessed.setMaxLandAreaInMeters(newVal);
                }
            }

            @Override
            public void changeText() {
                long min = 0, max = 0;
                if (simpleSearchQueryRequest.getMinLandAreaInMeters() != null)
                    min = simpleSearchQueryRequest.getMinLandAreaInMeters();
                if (simpleSearchQueryRequest.getMaxLandAreaInMeters() != null)
                    max = simpleSearchQueryRequest.getMaxLandAreaInMeters();
                changeSearchText(min, max, meterVillageSearch, getResources().getString(R.string.meter), getResources().getString(R.string.file_land_area_title));
            }
        }, getResources().getString(R.string.meterlandrange));
    }

    /**
     * Price picker. The scaled value stays a long here; the area pickers cast theirs to int.
     */
    void initialPricePicker() {
        priceSearch.setText(getResources().getString(R.string.file_item_buy_title_no_diffrence));
        pricePicker.initialInfo(0, prices.getValue().length - 1, getStringOfValues(prices.getValue(), getResources().getString(R.string.tuman), prices.getFactor()), transparentLayer, mBottomSheetBehavior, new ChooseLayoutInterface() {
            @Override
            public void onMinChange(Integer oldVal, Integer newVal) {
                if (newVal != null) {
                    simpleSearchQueryRequest.setMinTotalPrice(prices.getValue()[newVal] * prices.getFactor());
                    // The Integer position is unboxed to int and widened to long for the twin's
                    // long field.
                    unprocessed.setMinTotalPrice((long) (int) newVal);
                }
            }

            @Override
            public void onMaxChange(Integer oldVal, Integer newVal) {
                if (newVal != null) {
                    simpleSearchQueryRequest.setMaxTotalPrice(prices.getValue()[newVal] * prices.getFactor());
                    unprocessed.setMaxTotalPrice((long) (int) newVal);
                }
            }

            @Override
            public void changeText() {
                changeSearchText(simpleSearchQueryRequest.getMinTotalPrice(), simpleSearchQueryRequest.getMaxTotalPrice(), priceSearch, getResources().getString(R.string.tuman), getResources().getString(R.string.file_item_buy_title));
            }
        }, getResources().getString(R.string.pricerange));
    }

    /**
     * Mortgage picker, using the same scheme as the price picker with the mortages table chosen by
     * setMortgageView.
     */
    void initialMortagePicker() {
        mortageSearch.setText(getResources().getString(R.string.file_item_mortgage_title_no_diffrence));
        mortagePicker.initialInfo(0, mortages.getValue().length - 1, getStringOfValues(mortages.getValue(), getResources().getString(R.string.tuman), mortages.getFactor()), transparentLayer, mBottomSheetBehavior, new ChooseLayoutInterface() {
            @Override
            public void onMinChange(Integer oldVal, Integer newVal) {
                if (newVal != null) {
                    simpleSearchQueryRequest.setMinMortgage(mortages.getValue()[newVal] * mortages.getFactor());
                    unprocessed.setMinMortgage((long) (int) newVal);
                }
            }

            @Override
            public void onMaxChange(Integer oldVal, Integer newVal) {
                if (newVal != null) {
                    simpleSearchQueryRequest.setMaxMortgage(mortages.getValue()[newVal] * mortages.getFactor());
                    unprocessed.setMaxMortgage((long) (int) newVal);
                }
            }

            @Override
            public void changeText() {
                changeSearchText(simpleSearchQueryRequest.getMinMortgage(), simpleSearchQueryRequest.getMaxMortgage(), mortageSearch, getResources().getString(R.string.tuman), getResources().getString(R.string.file_item_mortgage_title));
            }
        }, getResources().getString(R.string.mortagerange));
    }

    /**
     * Rent picker. It sets no no-preference row text, and fillWidgetArrays never changes its table
     * or rebuilds it.
     */
    void initialRentPicker() {
        rentPicker.initialInfo(0, rents.getValue().length - 1, getStringOfValues(rents.getValue(), getResources().getString(R.string.tuman), rents.getFactor()), transparentLayer, mBottomSheetBehavior, new ChooseLayoutInterface() {
            @Override
            public void onMinChange(Integer oldVal, Integer newVal) {
                if (newVal != null) {
                    simpleSearchQueryRequest.setMinRent(rents.getValue()[newVal] * rents.getFactor());
                    unprocessed.setMinRent((long) (int) newVal);
                }
            }

            @Override
            public void onMaxChange(Integer oldVal, Integer newVal) {
                if (newVal != null) {
                    simpleSearchQueryRequest.setMaxRent(rents.getValue()[newVal] * rents.getFactor());
                    unprocessed.setMaxRent((long) (int) newVal);
                }
            }

            @Override
            public void changeText() {
                changeSearchText(simpleSearchQueryRequest.getMinRent(), simpleSearchQueryRequest.getMaxRent(), rentSearch, getResources().getString(R.string.tuman), getResources().getString(R.string.file_item_rent_title));
            }
        }, getResources().getString(R.string.rentrange));
    }

    /**
     * Fetches the city list off the UI thread, collects each title in order and hands over to
     * initialCityPicker on the UI thread. Any exception ends the call and leaves cities unchanged.
     */
    @Background
    void getCities() {
        try {
            ResponseEntity<ResponseMessage> response = cityServiceInterface.getRegions();
            if (response != null && response.getBody() != null) {
                Type dtoType = new TypeToken<List<CityResponse>>() {
                }.getType();
                // The payload is written back to JSON and parsed as a list of CityResponse, which
                // turns the loosely typed payload into typed objects.
                ArrayList<CityResponse> cityResponseArrayList = gson.fromJson(gson.toJson(response.getBody().getPayLoad()), dtoType);
                cities = new String[cityResponseArrayList.size()];
                for (int i = 0; i < cityResponseArrayList.size(); i++) {
                    cities[i] = cityResponseArrayList.get(i).getTitle();
                }
                initialCityPicker();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds the single-column city picker; the min callback records the position and changeText
     * shows that city's title.
     */
    @UiThread
    void initialCityPicker() {
        cityPicker.initialInfo(0, cities.length - 1, cities, transparentLayer, mBottomSheetBehavior, new ChooseLayoutInterface() {
            @Override
            public void onMinChange(Integer oldVal, Integer newVal) {
                if (newVal != null)
                    cityIndex = newVal;
            }

            @Override
            public void onMaxChange(Integer oldVal, Integer newVal) {

            }

            @Override
            public void changeText() {
                citySearch.setText(cities[cityIndex]);
            }
        }, getString(R.string.city_search));
    }

    /**
     * Property type picker. Picking a type first clears the range bounds, then swaps range tables
     * and rows for the new type. changeText reads the type back from the working request, so
     * fillWidgetArrays must already have set it.
     */
    void initialTypePicker() {
        typePicker.initialInfo(0, fileTypes.length - 1, fileTypes, transparentLayer, mBottomSheetBehavior, new ChooseLayoutInterface() {
            @Override
            public void onMinChange(Integer oldVal, Integer newVal) {
                if (newVal != null) {
                    resetMeterAndPrice();
                    fillWidgetArrays(newVal);
                }
            }

            @Override
            public void onMaxChange(Integer oldVal, Integer newVal) {

            }

            @Override
            public void changeText() {
                // fileTypes is indexed by the file type code, so this expects a type to be set on
                // the working request.
                typeSearch.setText(fileTypes[simpleSearchQueryRequest.getFileType().shortValue()]);
            }
        }, getResources().getString(R.string.hometype));
    }

    /**
     * Applies a property type. It picks the range tables and rebuilds the pickers, clears the
     * bedroom choice and stores the type in both requests. It shows the land-area row only for
     * types 3 and 4 and the partnership row only for types 5 and 6. Values already in the requests
     * are kept, so callers wanting a clean slate call resetMeterAndPrice first.
     */
    void fillWidgetArrays(Integer newVal) {
        setMortgageView(newVal);
        setTotalPriceView(newVal);
        setAreaView(newVal);
        initialMeterVillagePicker();
        initialBuildingPicker();
        radioBedroomSearch.clearCheck();
        unprocessed.setFileType(newVal.shortValue());
        simpleSearchQueryRequest.setFileType(newVal.shortValue());
        if (newVal == 3 || newVal == 4) {
            meterVillageSearch.setVisibility(View.VISIBLE);
        } else {
            meterVillageSearch.setVisibility(View.GONE);
        }
        if (newVal == 6 || newVal == 5) {
            partnershipLayout.setVisibility(View.VISIBLE);
        } else {
            partnershipLayout.setVisibility(View.GONE);
        }
        if (isFilterPage) {
            setFilterPage();
        }
    }

    /**
     * Building age picker, using the ages table with a fixed year postfix; its title doubles as
     * the empty label.
     */
    void initialBuildingPicker() {
        buildingAgeSearch.setText(getResources().getString(R.string.search_age_title));
        buildingPicker.initialInfo(0, ages.getValue().length - 1, getStringOfValues(ages.getValue(), "سال", ages.getFactor()), transparentLayer, mBottomSheetBehavior, new ChooseLayoutInterface() {
            @Override
            public void onMinChange(Integer oldVal, Integer newVal) {
                if (newVal != null) {
                    simpleSearchQueryRequest.setMinBuildingAge((int) (ages.getValue()[newVal] * ages.getFactor()));
                    unprocessed.setMinBuildingAge(newVal);
                }
            }

            @Override
            public void onMaxChange(Integer oldVal, Integer newVal) {
                if (newVal != null) {
                    simpleSearchQueryRequest.setMaxBuildingAge((int) (ages.getValue()[newVal] * ages.getFactor()));
                    unprocessed.setMaxBuildingAge(newVal);
                }
            }

            @Override
            public void changeText() {
                long min = 0, max = 0;
                if (simpleSearchQueryRequest.getMinBuildingAge() != null)
                    min = simpleSearchQueryRequest.getMinBuildingAge();
                if (simpleSearchQueryRequest.getMaxBuildingAge() != null)
                    max = simpleSearchQueryRequest.getMaxBuildingAge();
                changeSearchText(min, max, buildingAgeSearch, getResources().getString(R.string.year), getResources().getString(R.string.search_age_title));
            }
        }, getResources().getString(R.string.buildingrange));
    }

    /**
     * Pushes the stored search back into the widgets: deal buttons, type, picker positions from
     * the twin, row texts from the value request, switches and the bedroom choice. Does nothing
     * when unprocessed is null.
     */
    void fillWidgets() {
        if (unprocessed != null) {
            // The matching deal button is applied so the visible rows follow the deal type.
            if (unprocessed.getDealType() .shortValue() == 1)
                rentbtn();
            else
                buybtn();
            int i = unprocessed.getFileType() != null ? unprocessed.getFileType() : 0;
            typePicker.setValue(i);
            typeSearch.setText(fileTypes[i]);
            // Type 0 is treated as type 1 when choosing ranges only; the type stays unset.
            // fillWidgetArrays does not call resetMeterAndPrice, so the saved values survive.
            fillWidgetArrays(i == 0 ? 1 : i);
            if (i == 0) {
                unprocessed.setFileType(null);
                simpleSearchQueryRequest.setFileType(null);
            }
            // Picker positions come from the twin, because the pickers work in positions, not
            // values.
            meterPicker.setMinValue(unprocessed.getMinAreaInMeters());
            meterPicker.setMaxValue(unprocessed.getMaxAreaInMeters());
            pricePicker.setMinValue(unprocessed.getMinTotalPrice());
            pricePicker.setMaxValue(unprocessed.getMaxTotalPrice());
            rentPicker.setMinValue(unprocessed.getMinRent());
            rentPicker.setMaxValue(unprocessed.getMaxRent());
            mortagePicker.setMinValue(unprocessed.getMinMortgage());
            mortagePicker.setMaxValue(unprocessed.getMaxMortgage());
            meterVillagePicker.setMinValue(unprocessed.getMinLandAreaInMeters());
            meterVillagePicker.setMaxValue(unprocessed.getMaxLandAreaInMeters());
            buildingPicker.setMinValue(unprocessed.getMinBuildingAge());
            buildingPicker.setMaxValue(unprocessed.getMaxBuildingAge());
            // Row texts are redrawn from the values after the positions are set. Null area,
            // land-area and age bounds become 0; price bounds are passed as they are, and
            // changeSearchText drops nulls as well.
            changeSearchText(simpleSearchQueryRequest.getMinAreaInMeters() == null ? 0L : simpleSearchQueryRequest.getMinAreaInMeters(), simpleSearchQueryRequest.getMaxAreaInMeters() == null ? 0L : simpleSearchQueryRequest.getMaxAreaInMeters(), meterSearch, getResources().getString(R.string.meter), getResources().getString(R.string.file_area_title));
            changeSearchText(simpleSearchQueryRequest.getMinTotalPrice(), simpleSearchQueryRequest.getMaxTotalPrice(), priceSearch, getResources().getString(R.string.tuman), getResources().getString(R.string.file_item_buy_title));
            changeSearchText(simpleSearchQueryRequest.getMinMortgage(), simpleSearchQueryRequest.getMaxMortgage(), mortageSearch, getResources().getString(R.string.tuman), getResources().getString(R.string.file_item_mortgage_title));
            changeSearchText(simpleSearchQueryRequest.getMinRent(), simpleSearchQueryRequest.getMaxRent(), rentSearch, getResources().getString(R.string.tuman), getResources().getString(R.string.file_item_rent_title));
            changeSearchText(simpleSearchQueryRequest.getMinLandAreaInMeters() == null ? 0L : simpleSearchQueryRequest.getMinLandAreaInMeters(), simpleSearchQueryRequest.getMaxLandAreaInMeters() == null ? 0L : simpleSearchQueryRequest.getMaxLandAreaInMeters(), meterVillageSearch, getResources().getString(R.string.meter), getResources().getString(R.string.file_land_area_title));
            changeSearchText(simpleSearchQueryRequest.getMinBuildingAge() == null ? 0L : simpleSearchQueryRequest.getMinBuildingAge(), simpleSearchQueryRequest.getMaxBuildingAge() == null ? 0L : simpleSearchQueryRequest.getMaxBuildingAge(), buildingAgeSearch, getResources().getString(R.string.year), getResources().getString(R.string.search_age_title));

            // A switch whose state changes fires its listener, which writes the same value back
            // into both requests.
            isExchangable.setChecked(unprocessed.getExchangeable() != null && unprocessed.getExchangeable());
            officeSetting.setChecked(unprocessed.getHasOfficeSetting() != null && unprocessed.getHasOfficeSetting());
            hasParking.setChecked(unprocessed.getHasParking() != null && unprocessed.getHasParking());
            hasPartnerShip.setChecked(unprocessed.getHasPartnershipInConstruction() != null && unprocessed.getHasPartnershipInConstruction());
            storeSpace.setChecked(unprocessed.getHasStoreSpace() != null && unprocessed.getHasStoreSpace());
            preSale.setChecked(unprocessed.getIsPreSale() != null && unprocessed.getIsPreSale());
            if (unprocessed.getMinNumberOfBedrooms() != null)
                radioBedroomSearch.setChecked(unprocessed.getMinNumberOfBedrooms());
            else
                radioBedroomSearch.clearCheck();
        }
    }

    /**
     * On the filter page, back simply closes the screen. On the main screen, leaving takes two
     * presses within 2000 ms, and the first press may show a rate or share dialog instead.
     */
    @Override
    public void onBackPressed() {
        if (isFilterPage) {
            super.onBackPressed();
            finish();
        } else {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
            } else {
                // rate or share dialog
                utils.saveInt(SESSION_NUMBER, utils.loadInt(SESSION_NUMBER) + 1);
                // The counter goes up on every first back press. It shows the rate dialog at 5 and
                // the share dialog at 3, 6 and 10, unless that dialog was turned off or
                // DalrebexApp.shareDalrebex is already true. A press that shows a dialog does not
                // arm the exit flag.
                int sessionNumber = utils.loadInt(SESSION_NUMBER);
                // DalrebexApp.shareDalrebex is set before either dialog is built, so no further
                // dialog is offered while it stays true.
                if (sessionNumber == 5 && !DalrebexApp.shareDalrebex && !utils.loadBoolean("RATE_DALREBEX_DONT_ASK_AGAIN")) {
                    DalrebexApp.shareDalrebex = true;
                    rateDalrebexDialog.build();
                } else if((sessionNumber == 3 || sessionNumber == 6 || sessionNumber == 10) && !DalrebexApp.shareDalrebex && !utils.loadBoolean("SHARE_DALREBEX_DONT_ASK_AGAIN")){
                    DalrebexApp.shareDalrebex = true;
                    shareDalrebexDialog.build();
                }else{
                    // No dialog was shown: arm the exit flag, show the hint and disarm the flag
                    // after 2000 ms.
                    this.doubleBackToExitPressedOnce = true;
                    Toast.makeText(this, getString(R.string.click_back_again_for_exit), Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            doubleBackToExitPressedOnce = false;
                        }
                    }, 2000);
                }
            }
        }
    }

    /**
     * Resets both requests to their defaults, leaving the chosen regions as they are; only the
     * filter page redraws the widgets from the reset requests.
     */
    @Click
    void deleteFields() {
        initilizeSimpleSearchRequest();
        if (isFilterPage)
            fillWidgets();
    }
}
