/*
 * Shows or hides the advanced search filters (bedrooms, building age, parking, store space, office
 * setting, pre-sale) to suit a deal type and file type, and turns the visible filters into search
 * fields. setValues sets visibility first. getAdvancedSearchQueryRequest and setLastSearch then
 * act only on widgets that are VISIBLE, so they give the right result only after setValues has run
 * with the current types. Views and context are injected by AndroidAnnotations, so a widget field
 * is null until binding finishes.
 */
package ir.dalrebex.user.views.alounakviews.search;

import android.content.Context;
import android.view.View;

import ir.dalrebex.user.R;
import ir.dalrebex.user.managers.DalrebexEnums;
import ir.dalrebex.user.models.network.OriginalFileSearchQueryRequest;
import ir.dalrebex.user.views.styledViews.BriroRioCheckBox;
import ir.dalrebex.user.views.styledViews.BriroRioPriceRangeBar;
import ir.dalrebex.user.views.styledViews.RadioGroup.BriroRioSegmentedRadioGroup;

import java.util.Arrays;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.ViewById;

@EBean
public class AdvancedSearchView {
    @ViewById(R.id.rangeAgeSearch)
    BriroRioPriceRangeBar rAge;

    @ViewById(R.id.checkParkingSearch)
    BriroRioCheckBox cbParking;
    @ViewById(R.id.checkStoreSpaceSearch)
    BriroRioCheckBox cbStoreSpace;
    @ViewById(R.id.checkOfficeSettingSearch)
    BriroRioCheckBox cbOfficeSetting;
    @ViewById(R.id.checkPreSaleSearch)
    BriroRioCheckBox cbPreSale;

    @RootContext
    Context context;
    @ViewById(R.id.viewRootSearch)
    View vRoot;

    @ViewById(R.id.radioBedroomSearch)
    BriroRioSegmentedRadioGroup rgBedroom;
    @ViewById(R.id.viewBedroomSearch)
    View vBedroom;

    @AfterViews
    void afterViews() {
        // Fills the bedroom segments from a string-array resource once, when the views are bound;
        // setValues only changes visibility and does not touch these items.
        rgBedroom.setItems(Arrays.asList(context.getResources().getStringArray(R.array.bedroom_items)), context);
        // Applies the starting deal/file type pair (2, 1), the same pair SimpleSearchView uses at
        // startup, so both forms begin consistent.
        setValues(2, 1);
    }

    public void setValues(int dealType, int fileType) {
        // rgBedroom is null until views are bound, so a call made earlier does nothing; afterViews
        // calls setValues again once binding completes.
        if (rgBedroom != null) {
            setBedroomView(fileType);
            setAgeView(fileType);
            setParkingView(fileType);
            setStoreSpaceView(fileType);
            setOfficeSettingView(fileType);
            setPreSaleView(dealType, fileType);
        }
    }

    /**
     * Pre-sale appears only when dealType is 2 and fileType is neither 5 nor 6; for example
     * dealType 1 hides it whatever the file type.
     */
    private void setPreSaleView(int dealType, int fileType) {
        if (dealType == 2) {
            if (fileType == 6 || fileType == 5) {
                cbPreSale.setVisibility(View.GONE);
            } else {
                cbPreSale.setVisibility(View.VISIBLE);
                cbPreSale.setText(context.getString(R.string.search_pre_sale_title));
            }
        } else {
            cbPreSale.setVisibility(View.GONE);
        }
    }

    private void setStoreSpaceView(int fileType) {
        if (fileType == 7) {
            cbStoreSpace.setVisibility(View.VISIBLE);
            cbStoreSpace.setText(context.getString(R.string.search_store_space_title));
        } else {
            cbStoreSpace.setVisibility(View.GONE);
        }
    }

    private void setOfficeSettingView(int fileType) {
        if (fileType == 2) {
            cbOfficeSetting.setVisibility(View.VISIBLE);
            cbOfficeSetting.setText(context.getString(R.string.search_office_setting_title));
        } else {
            cbOfficeSetting.setVisibility(View.GONE);
        }
    }

    private void setParkingView(int fileType) {
        if (fileType == 6 || fileType == 5) {
            cbParking.setVisibility(View.GONE);
        } else {
            cbParking.setVisibility(View.VISIBLE);
            cbParking.setText(context.getString(R.string.file_parking_title));
        }
    }

    /**
     * Hides the whole bedroom container, not just the radio group, for file types 5, 6 and 7.
     */
    private void setBedroomView(int fileType) {
        if (fileType == 6 || fileType == 5 || fileType == 7) {
            vBedroom.setVisibility(View.GONE);
        } else {
            vBedroom.setVisibility(View.VISIBLE);
        }
    }

    private void setAgeView(int fileType) {
        if (fileType == 6 || fileType == 5) {
            rAge.setVisibility(View.GONE);
        } else {
            rAge.setVisibility(View.VISIBLE);
            // Sets the title, the year unit and the Age target's value and factor each time, which
            // resets the bar's configuration on every type change.
            rAge.setRangeBarField(context.getString(R.string.search_age_title), context.getString(R.string.year), DalrebexEnums.rangeBarTargets.Age.getValue(), DalrebexEnums.rangeBarTargets.Age.getFactor());
        }
    }

    /**
     * Writes into the request passed in and returns that same object. Hidden widgets leave their
     * fields untouched. An unchecked checkbox also adds nothing, except pre-sale, which writes its
     * state either way.
     */
    public OriginalFileSearchQueryRequest getAdvancedSearchQueryRequest(OriginalFileSearchQueryRequest advancedSearchQueryRequest) {
        // Both the container and the group must be visible; setBedroomView only toggles the
        // container.
        if (vBedroom.getVisibility() == View.VISIBLE && rgBedroom.getVisibility() == View.VISIBLE) {
            // A null checked id means no segment is selected, so no minimum bedroom count is sent.
            if (rgBedroom.getCheckedId() != null)
                advancedSearchQueryRequest.setMinNumberOfBedrooms(rgBedroom.getCheckedId());
        }

        if (rAge.getVisibility() == View.VISIBLE) {
            // The age range is sent only when getMinValue/getMaxValue differ from
            // getMinimumValue/getMaximumValue, so an untouched bar adds no age filter; the values
            // are truncated to int.
            if (rAge.getMinimumValue() != rAge.getMinValue() || rAge.getMaximumValue() != rAge.getMaxValue()) {
                advancedSearchQueryRequest.setMinBuildingAge((int) rAge.getMinValue());
                advancedSearchQueryRequest.setMaxBuildingAge((int) rAge.getMaxValue());
            }
        }

        if (cbParking.getVisibility() == View.VISIBLE) {
            if (cbParking.isChecked()) {
                advancedSearchQueryRequest.setHasParking(true);
            }
        }
        if (cbStoreSpace.getVisibility() == View.VISIBLE) {
            if (cbStoreSpace.isChecked()) {
                advancedSearchQueryRequest.setHasStoreSpace(true);
            }
        }
        if (cbOfficeSetting.getVisibility() == View.VISIBLE) {
            if (cbOfficeSetting.isChecked()) {
                advancedSearchQueryRequest.setHasOfficeSetting(true);
            }
        }
        // Unlike the other checkboxes, a visible pre-sale box sends false when it is unchecked,
        // which the search can use as an explicit filter.
        if (cbPreSale.getVisibility() == View.VISIBLE) {
            advancedSearchQueryRequest.setIsPreSale(cbPreSale.isChecked());
        }

        return advancedSearchQueryRequest;
    }

    public void setVisibility(int visibility) {
        if (vRoot != null)
            vRoot.setVisibility(visibility);
    }

    /**
     * vRoot is not null-checked here, so this may only be called after views are bound.
     */
    public int getVisibility() {
        return vRoot.getVisibility();
    }

    /**
     * A null request is ignored. Because each widget is restored only when it is visible,
     * setValues must already have run with the saved deal and file types.
     */
    public void setLastSearch(OriginalFileSearchQueryRequest advancedSearchQueryRequest) {
        if (advancedSearchQueryRequest != null) {
            if (rgBedroom.getVisibility() == View.VISIBLE) {
                rgBedroom.setChecked(advancedSearchQueryRequest.getMinNumberOfBedrooms());
            }

            if (rAge.getVisibility() == View.VISIBLE) {
                if (advancedSearchQueryRequest.getMinBuildingAge() != null && advancedSearchQueryRequest.getMaxBuildingAge() != null) {
                    rAge.setMinValue(advancedSearchQueryRequest.getMinBuildingAge());
                    rAge.setMaxValue(advancedSearchQueryRequest.getMaxBuildingAge());
                }
            }

            if (cbParking.getVisibility() == View.VISIBLE) {
                cbParking.setChecked(advancedSearchQueryRequest.getHasParking());
            }
            if (cbStoreSpace.getVisibility() == View.VISIBLE) {
                cbStoreSpace.setChecked(advancedSearchQueryRequest.getHasStoreSpace());
            }
            if (cbOfficeSetting.getVisibility() == View.VISIBLE) {
                cbOfficeSetting.setChecked(advancedSearchQueryRequest.getHasOfficeSetting());
            }
            if (cbPreSale.getVisibility() == View.VISIBLE) {
                cbPreSale.setChecked(advancedSearchQueryRequest.getIsPreSale());
            }
        }
    }
}
