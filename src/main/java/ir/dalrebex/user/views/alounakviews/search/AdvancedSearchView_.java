package ir.dalrebex.user.views.alounakviews.search;

import android.content.Context;

import ir.dalrebex.user.R;
import ir.dalrebex.user.views.styledViews.BriroRioCheckBox;
import ir.dalrebex.user.views.styledViews.BriroRioPriceRangeBar;
import ir.dalrebex.user.views.styledViews.RadioGroup.BriroRioSegmentedRadioGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AdvancedSearchView_ extends AdvancedSearchView
        implements OnViewChangedListener {

    private Context context_;

    private AdvancedSearchView_(Context context) {
        context_ = context;
        init_();
    }

    public static AdvancedSearchView_ getInstance_(Context context) {
        return new AdvancedSearchView_(context);
    }

    private void init_() {
        // Registers with whichever notifier is current, so onViewChanged fires when the hosting
        // layout's views become available.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        context = context_;
    }

    /**
     * Points the bean at a new context and registers it again, so the next view change rebinds all
     * the widgets.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        vRoot = hasViews.internalFindViewById(R.id.viewRootSearch);
        rgBedroom = (BriroRioSegmentedRadioGroup) hasViews.internalFindViewById(R.id.radioBedroomSearch);
        vBedroom = hasViews.internalFindViewById(R.id.viewBedroomSearch);
        rAge = (BriroRioPriceRangeBar) hasViews.internalFindViewById(R.id.rangeAgeSearch);
        cbParking = (BriroRioCheckBox) hasViews.internalFindViewById(R.id.checkParkingSearch);
        cbStoreSpace = (BriroRioCheckBox) hasViews.internalFindViewById(R.id.checkStoreSpaceSearch);
        cbOfficeSetting = (BriroRioCheckBox) hasViews.internalFindViewById(R.id.checkOfficeSettingSearch);
        cbPreSale = (BriroRioCheckBox) hasViews.internalFindViewById(R.id.checkPreSaleSearch);
        // Must come after all the lookups above, because afterViews uses rgBedroom and, through
        // setValues, every other widget.
        afterViews();
    }
}
