package ir.dalrebex.user.views.alounakviews.search;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ir.dalrebex.user.R;
import ir.dalrebex.user.activities.RegionSearchActivity_;
import ir.dalrebex.user.activities.SearchActivity;
import ir.dalrebex.user.activities.SimpleSearchInterface;
import ir.dalrebex.user.managers.DalrebexEnums;
import ir.dalrebex.user.models.adapters.RegionChildItem;
import ir.dalrebex.user.models.network.OriginalFileSearchQueryRequest;
import ir.dalrebex.user.network.RegionServiceInterface;
import ir.dalrebex.user.utils.Utils;
import ir.dalrebex.user.views.styledViews.BriroRioCheckBox;
import ir.dalrebex.user.views.styledViews.BriroRioPriceRangeBar;

import java.util.ArrayList;
import java.util.UUID;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;

@EBean
public class SimpleSearchView {

    @ViewById(R.id.rangeFirstPriceSearch)
    BriroRioPriceRangeBar rFirstPrice;
    @ViewById(R.id.rangeSecondPriceSearch)
    BriroRioPriceRangeBar rSecondPrice;
    @ViewById(R.id.rangeAreaSearch)
    BriroRioPriceRangeBar rArea;
    @ViewById(R.id.rangeLandAreaSearch)
    BriroRioPriceRangeBar rLandArea;

    @ViewById(R.id.buttonAdvancedSearchSearch)
    Button bAdvancedSearch;

    @ViewById(R.id.checkExchangeableSearch)
    BriroRioCheckBox cbExchangeable;
    @ViewById(R.id.checkPartnershipInConstructionSearch)
    BriroRioCheckBox cbPartnershipInConstruction;
    @RootContext
    Context context;
    @Bean
    Utils utils;
    /**
     * The same root context, typed as SearchActivity; the query builder reads the activity's
     * fileType and dealType fields instead of the values last given to setValues.
     */
    @RootContext
    SearchActivity searchActivity;

    @ViewById(R.id.imageRemoveRegionSimpleSearch)
    ImageView ivRemoveRegion;
    @ViewById(R.id.textRegionSimpleSearch)
    TextView tvRegionSimpleSearch;

    @RestService
    RegionServiceInterface regionServiceInterface;
    private SimpleSearchInterface simpleSearchInterface;
    /**
     * Tracks whether the advanced section is open; only buttonAdvancedSearchSearch flips it.
     */
    boolean isAdvanced = false;

    /**
     * Null until a region list is set. The list is held by reference, so clearing it also empties
     * any list that was passed in or returned by getRegionChildItems.
     */
    private ArrayList<RegionChildItem> regionChildItems;

    @AfterViews
    void afterView() {
        setValues(2, 1);
    }

    /**
     * With no id given, AndroidAnnotations binds this handler to the view whose id matches the
     * method name.
     */
    @Click
    void imageRemoveRegionSimpleSearch() {
        tvRegionSimpleSearch.setText("");
        regionChildItems.clear();
        ivRemoveRegion.setVisibility(View.GONE);
    }

    @Click
    void viewRegionSimpleSearch() {
        Intent intent = new Intent(searchActivity, RegionSearchActivity_.class);
        // Opens region selection for a result that SearchActivity receives under
        // REGION_SEARCH_REQUEST_CODE.
        searchActivity.startActivityForResult(intent, SearchActivity.REGION_SEARCH_REQUEST_CODE);
    }

    /**
     * Flips isAdvanced, switches the button to gray with the up arrow when open or blue with the
     * down arrow when closed, and then notifies simpleSearchInterface, which must be set before
     * the first click.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Click
    void buttonAdvancedSearchSearch() {
        isAdvanced = !isAdvanced;
        if (isAdvanced) {
            bAdvancedSearch.setTextColor(ContextCompat.getColor(context, R.color.titleGray));
            bAdvancedSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.total_search_up, 0, 0, 0);
        } else {
            bAdvancedSearch.setTextColor(ContextCompat.getColor(context, R.color.blue));
            bAdvancedSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.total_search_dawn, 0, 0, 0);
        }
        simpleSearchInterface.onClickAdvancedSearch(isAdvanced);
    }

    /**
     * Does nothing before views are bound (rFirstPrice null). With dealType 1 the first bar is
     * mortgage, the second is rent and exchangeable is shown. Any other dealType uses the first
     * bar for total price, hides the second bar and exchangeable, and shows partnership only for
     * file types 5 and 6.
     */
    public void setValues(int dealType, int fileType) {
        if (rFirstPrice != null) {
            cbExchangeable.setText(context.getString(R.string.search_exchangeable_title));
            cbPartnershipInConstruction.setText(context.getString(R.string.search_partnership_in_construction_title));
            if (dealType == 1) {
                setMortgageView(fileType);
                rSecondPrice.setRangeBarField(context.getString(R.string.search_rent_title), context.getString(R.string.tuman), DalrebexEnums.rangeBarTargets.AllRent.getValue(), DalrebexEnums.rangeBarTargets.AllRent.getFactor());
                rSecondPrice.setVisibility(View.VISIBLE);
                cbExchangeable.setVisibility(View.VISIBLE);
                cbPartnershipInConstruction.setVisibility(View.GONE);
            } else {
                setTotalPriceView(fileType);
                rSecondPrice.setVisibility(View.GONE);
                cbExchangeable.setVisibility(View.GONE);
                if (fileType == 6 || fileType == 5) {
                    cbPartnershipInConstruction.setVisibility(View.VISIBLE);
                } else {
                    cbPartnershipInConstruction.setVisibility(View.GONE);
                }
            }
            // File types 5 and 6 hide the advanced button, matching AdvancedSearchView, which
            // hides most of its filters for those types.
            if (fileType == 6 || fileType == 5) {
                bAdvancedSearch.setVisibility(View.GONE);
            } else {
                bAdvancedSearch.setVisibility(View.VISIBLE);
            }
            setAreaView(fileType);
            setLandAreaView(fileType);
        }
    }

    private void setAreaView(int fileType) {
        DalrebexEnums.rangeBarTargets rangeBarTarget;
        // Types 1, 2, 7 and 8 use the apartment area scale, and all others use the villa scale;
        // for example fileType 3 gets VillaMetrage with the building-area title.
        if (fileType == 2 || fileType == 1 || fileType == 8 || fileType == 7) {
            rangeBarTarget = DalrebexEnums.rangeBarTargets.ApartmentMetrage;
        } else {
            rangeBarTarget = DalrebexEnums.rangeBarTargets.VillaMetrage;
        }
        rArea.setVisibility(View.VISIBLE);
        String title;
        if (fileType == 3 || fileType == 4) {
            title = context.getString(R.string.search_building_area_title);
        } else {
            title = context.getString(R.string.search_area_title);
        }
        rArea.setRangeBarField(title, context.getString(R.string.meter), rangeBarTarget.getValue(), rangeBarTarget.getFactor());
    }

    private void setLandAreaView(int fileType) {
        // Land area always uses the villa area scale and is shown only for file types 3 and 4.
        DalrebexEnums.rangeBarTargets rangeBarTarget = DalrebexEnums.rangeBarTargets.VillaMetrage;
        if (fileType == 3 || fileType == 4) {
            rLandArea.setVisibility(View.VISIBLE);
            rLandArea.setRangeBarField(context.getString(R.string.search_land_area_title), context.getString(R.string.meter), rangeBarTarget.getValue(), rangeBarTarget.getFactor());
        } else {
            rLandArea.setVisibility(View.GONE);
        }
    }

    private void setTotalPriceView(int fileType) {
        DalrebexEnums.rangeBarTargets rangeBarTarget;
        // Types 1, 2 and 8 use the apartment total scale, 7 the commercial scale, and all others
        // the villa scale.
        if (fileType == 2 || fileType == 1 || fileType == 8) {
            rangeBarTarget = DalrebexEnums.rangeBarTargets.ApartmentTotal;
        } else if (fileType == 7) {
            rangeBarTarget = DalrebexEnums.rangeBarTargets.CommercialTotal;
        } else {
            rangeBarTarget = DalrebexEnums.rangeBarTargets.VillaTotal;
        }

        rFirstPrice.setRangeBarField(context.getString(R.string.search_total_price_title), context.getString(R.string.tuman), rangeBarTarget.getValue(), rangeBarTarget.getFactor());
    }

    private void setMortgageView(int fileType) {
        DalrebexEnums.rangeBarTargets rangeBarTarget;
        if (fileType == 2 || fileType == 1 || fileType == 8) {
            rangeBarTarget = DalrebexEnums.rangeBarTargets.ApartmentMortgage;
        } else {
            rangeBarTarget = DalrebexEnums.rangeBarTargets.VillaMortgage;
        }
        rFirstPrice.setRangeBarField(context.getString(R.string.search_mortgage_title), context.getString(R.string.tuman), rangeBarTarget.getValue(), rangeBarTarget.getFactor());
    }

    /**
     * Each call returns a new request, so nothing from earlier searches carries over. Deal and
     * file type come from searchActivity, which must match what setValues was last given, or the
     * wrong bars are read.
     */
    public OriginalFileSearchQueryRequest getSimpleSearchQueryRequest() {
        OriginalFileSearchQueryRequest simpleSearchQueryRequest = new OriginalFileSearchQueryRequest();
        simpleSearchQueryRequest.setFileType((short) searchActivity.fileType);
        simpleSearchQueryRequest.setDealType((short) searchActivity.dealType);
        if (rArea.getVisibility() == View.VISIBLE) {
            // Area is sent only when the bar's min/max values differ from its minimum/maximum
            // bounds, so an untouched bar sends no filter; the values are truncated to int.
            if (rArea.getMinimumValue() != rArea.getMinValue() || rArea.getMaximumValue() != rArea.getMaxValue()) {
                simpleSearchQueryRequest.setMinAreaInMeters((int) rArea.getMinValue());
                simpleSearchQueryRequest.setMaxAreaInMeters((int) rArea.getMaxValue());
            }
        }
        if (rLandArea.getVisibility() == View.VISIBLE) {
            if (rLandArea.getMinimumValue() != rLandArea.getMinValue() || rLandArea.getMaximumValue() != rLandArea.getMaxValue()) {

                simpleSearchQueryRequest.setMinLandAreaInMeters((int) rLandArea.getMinValue());
                simpleSearchQueryRequest.setMaxLandAreaInMeters((int) rLandArea.getMaxValue());
            }
        }

        if (searchActivity.dealType == 1) {
            // A checked, visible exchangeable box forces both the rent and mortgage ranges to be
            // sent even when the bars are untouched, for example their full default span.
            if (rSecondPrice.getMinimumValue() != rSecondPrice.getMinValue() || rSecondPrice.getMaximumValue() != rSecondPrice.getMaxValue() || (cbExchangeable.getVisibility() == View.VISIBLE && cbExchangeable.isChecked())) {
                simpleSearchQueryRequest.setMinRent(rSecondPrice.getMinValue());
                simpleSearchQueryRequest.setMaxRent(rSecondPrice.getMaxValue());
            }
            if (rFirstPrice.getMinimumValue() != rFirstPrice.getMinValue() || rFirstPrice.getMaximumValue() != rFirstPrice.getMaxValue() || (cbExchangeable.getVisibility() == View.VISIBLE && cbExchangeable.isChecked())) {
                simpleSearchQueryRequest.setMinMortgage(rFirstPrice.getMinValue());
                simpleSearchQueryRequest.setMaxMortgage(rFirstPrice.getMaxValue());
            }
        } else {
            if (rFirstPrice.getMinimumValue() != rFirstPrice.getMinValue() || rFirstPrice.getMaximumValue() != rFirstPrice.getMaxValue() || (cbExchangeable.getVisibility() == View.VISIBLE && cbExchangeable.isChecked())) {
                simpleSearchQueryRequest.setMinTotalPrice(rFirstPrice.getMinValue());
                simpleSearchQueryRequest.setMaxTotalPrice(rFirstPrice.getMaxValue());
            }
        }

        if (searchActivity.dealType == 1) {
            if (cbExchangeable.getVisibility() == View.VISIBLE) {
                if (cbExchangeable.isChecked()) {
                    simpleSearchQueryRequest.setExchangeable(true);
                }
            }
        }
        // Always asks for the first page of 10 results, with sort order 0.
        simpleSearchQueryRequest.setPage(0);
        simpleSearchQueryRequest.setSize(10);

        // Sends every chosen region id, but the region level comes from the first item's zoom
        // alone.
        if (regionChildItems != null && regionChildItems.size() > 0) {
            ArrayList<UUID> tempregion = new ArrayList<>();
            for (RegionChildItem regionChildItem : regionChildItems)
                tempregion.add(regionChildItem.getRegionId());
            simpleSearchQueryRequest.setRegions(tempregion);
            simpleSearchQueryRequest.setRegionLevel(regionChildItems.get(0).getZoom());
        }

        simpleSearchQueryRequest.setSort(0);
        return simpleSearchQueryRequest;
    }

    public SimpleSearchInterface getSimpleSearchInterface() {
        return simpleSearchInterface;
    }

    public void setSimpleSearchInterface(SimpleSearchInterface simpleSearchInterface) {
        this.simpleSearchInterface = simpleSearchInterface;
    }

    /**
     * Expects setValues to have run already, because the area fields are restored only into
     * visible bars. The price fields follow the saved request's own deal type.
     */
    public void setLastSearch(OriginalFileSearchQueryRequest simpleSearchQueryRequest, ArrayList<RegionChildItem> prefRegions, boolean isAdvanced) {
        if (rArea.getVisibility() == View.VISIBLE) {
            if (simpleSearchQueryRequest.getMinAreaInMeters() != null && simpleSearchQueryRequest.getMaxAreaInMeters() != null) {
                rArea.setMinValue(simpleSearchQueryRequest.getMinAreaInMeters());
                rArea.setMaxValue(simpleSearchQueryRequest.getMaxAreaInMeters());
            }
        }
        if (rLandArea.getVisibility() == View.VISIBLE) {
            if (simpleSearchQueryRequest.getMinLandAreaInMeters() != null && simpleSearchQueryRequest.getMaxLandAreaInMeters() != null) {
                rLandArea.setMinValue(simpleSearchQueryRequest.getMinLandAreaInMeters());
                rLandArea.setMaxValue(simpleSearchQueryRequest.getMaxLandAreaInMeters());
            }
        }

        if (simpleSearchQueryRequest.getDealType() == 1) {
            if (simpleSearchQueryRequest.getMinMortgage() != null && simpleSearchQueryRequest.getMaxMortgage() != null) {
                rFirstPrice.setMinValue(simpleSearchQueryRequest.getMinMortgage());
                rFirstPrice.setMaxValue(simpleSearchQueryRequest.getMaxMortgage());
            }
            if (simpleSearchQueryRequest.getMinRent() != null && simpleSearchQueryRequest.getMaxRent() != null) {
                rSecondPrice.setMinValue(simpleSearchQueryRequest.getMinRent());
                rSecondPrice.setMaxValue(simpleSearchQueryRequest.getMaxRent());
            }
        } else {
            if (simpleSearchQueryRequest.getMinTotalPrice() != null && simpleSearchQueryRequest.getMaxTotalPrice() != null) {
                rFirstPrice.setMinValue(simpleSearchQueryRequest.getMinTotalPrice());
                rFirstPrice.setMaxValue(simpleSearchQueryRequest.getMaxTotalPrice());
            }
        }

        if (searchActivity.dealType == 1) {
            if (cbExchangeable.getVisibility() == View.VISIBLE) {
                cbExchangeable.setChecked(simpleSearchQueryRequest.getExchangeable());
            }
        }

        // The prefRegions list is adopted only when the saved request carries at least one region,
        // so a request without regions keeps the current selection.
        if (simpleSearchQueryRequest.getRegions() != null && simpleSearchQueryRequest.getRegions().size() > 0) {
            regionChildItems = prefRegions;
            tvRegionSimpleSearch.setText(getRegionNames(regionChildItems));
            ivRemoveRegion.setVisibility(View.VISIBLE);
        }
        // Calls the click handler, which toggles the state instead of setting it. From the initial
        // closed state this opens the section and notifies simpleSearchInterface.
        if (isAdvanced)
            buttonAdvancedSearchSearch();
    }


    public ArrayList<RegionChildItem> getRegionChildItems() {
        return regionChildItems;
    }

    /**
     * Keeps the caller's list by reference, refreshes the label, and shows the remove icon even if
     * the list is empty.
     */
    public void setRegionChildItems(ArrayList<RegionChildItem> regionChildItems) {
        this.regionChildItems = regionChildItems;
        tvRegionSimpleSearch.setText(getRegionNames(regionChildItems));
        ivRemoveRegion.setVisibility(View.VISIBLE);
    }

    /**
     * Adds a comma after every name, including the last, so ["A", "B"] gives "A,B," and an empty
     * list gives an empty string.
     */
    public String getRegionNames(ArrayList<RegionChildItem> regionChildItems) {
        String title = "";
        for (RegionChildItem entry : regionChildItems) {
            title += entry.getRegionName() + ",";
        }
        return title;
    }
}
