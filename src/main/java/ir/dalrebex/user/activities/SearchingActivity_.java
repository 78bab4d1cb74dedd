/*
 * Concrete subclass of SearchingActivity that fills in its dependencies and view bindings.
 * onCreate makes its own view-change notifier current, injects beans and REST clients in init_,
 * runs the superclass onCreate, restores the previous notifier, then sets the layout. Each
 * setContentView form fires the notifier, which calls onViewChanged. That method looks up every
 * view, attaches click listeners that forward to same-named methods in SearchingActivity, and
 * finally calls afterView. It also routes request code 100 results to onResult, moves
 * initialCityPicker onto the UI thread and getCities onto a background thread, and provides
 * IntentBuilder_ for starting this activity from a context or a fragment.
 */
package ir.dalrebex.user.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import ir.dalrebex.user.R;
import ir.dalrebex.user.network.CityServiceInterface_;
import ir.dalrebex.user.network.RegionServiceInterface_;
import ir.dalrebex.user.utils.TrackerHelper_;
import ir.dalrebex.user.utils.Utils_;
import ir.dalrebex.user.views.alounakviews.dialog.RateDalrebexDialog_;
import ir.dalrebex.user.views.alounakviews.dialog.ShareDalrebexDialog_;
import ir.dalrebex.user.views.styledViews.OneColumnPicker;
import ir.dalrebex.user.views.styledViews.RadioGroup.BriroRioSegmentedRadioGroup;
import ir.dalrebex.user.views.styledViews.RecentSearchView;
import ir.dalrebex.user.views.styledViews.TwoColumnPicker;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Other screens launch this class rather than SearchingActivity, because only this subclass fills
 * the superclass fields and binds its clicks.
 */
public final class SearchingActivity_
    extends SearchingActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * One notifier per activity instance; the listener registered in init_ lands here because
     * onCreate makes it the current notifier first.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier current so the registerOnViewChangedListener call in
        // init_ registers with it, and keeps the old one to put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the injected fields are already set when the superclass
        // onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the notifier that was current before, so code outside this activity's setup
        // keeps seeing the one it had.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers the override below, which binds views and calls afterView;
        // afterView therefore runs only after injection and the notifier swap have finished.
        setContentView(R.layout.activity_searching);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: the type the caller assigns to decides T, so a view of another
        // class fails with ClassCastException at the assignment.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        // Registers this activity so the notifier calls onViewChanged each time content is set.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Fills dependency fields declared in SearchingActivity before any view exists, each
        // obtained with this activity as its context.
        trackerHelper = TrackerHelper_.getInstance_(this);
        rateDalrebexDialog = RateDalrebexDialog_.getInstance_(this);
        shareDalrebexDialog = ShareDalrebexDialog_.getInstance_(this);
        utils = Utils_.getInstance_(this);
        // Both REST clients are created new for each activity instance.
        regionServiceInterface = new RegionServiceInterface_(this);
        cityServiceInterface = new CityServiceInterface_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the layout is inflated, so the lookups in onViewChanged can find the
        // views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        // Same notification for the other setContentView forms, so any way of setting content
        // binds the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry points for IntentBuilder_; the fragment overloads make startForResult deliver the
     * result to that fragment instead of its activity.
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each view is found by id; findViewById returns null for an id missing from the layout,
        // leaving that field null.
        bottomSheet = hasViews.internalFindViewById(R.id.bottom_sheet);
        // An id whose widget is of another class makes its cast throw ClassCastException here.
        rentbtn = ((Button) hasViews.internalFindViewById(R.id.rentbtn));
        buybtn = ((Button) hasViews.internalFindViewById(R.id.buybtn));
        moreFilter = ((Button) hasViews.internalFindViewById(R.id.moreFilter));
        moreFilterLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.moreFilterLayout));
        rentlayout = ((LinearLayout) hasViews.internalFindViewById(R.id.rentlayout));
        typeSearch = ((TextView) hasViews.internalFindViewById(R.id.typeSearch));
        citySearch = ((TextView) hasViews.internalFindViewById(R.id.citySearch));
        priceSearch = ((TextView) hasViews.internalFindViewById(R.id.priceSearch));
        meterSearch = ((TextView) hasViews.internalFindViewById(R.id.meterSearch));
        meterVillageSearch = ((TextView) hasViews.internalFindViewById(R.id.meterVillageSearch));
        mortageSearch = ((TextView) hasViews.internalFindViewById(R.id.mortageSearch));
        rentSearch = ((TextView) hasViews.internalFindViewById(R.id.rentSearch));
        meterPicker = ((TwoColumnPicker) hasViews.internalFindViewById(R.id.meterPicker));
        meterVillagePicker = ((TwoColumnPicker) hasViews.internalFindViewById(R.id.meterVillagePicker));
        pricePicker = ((TwoColumnPicker) hasViews.internalFindViewById(R.id.pricePicker));
        mortagePicker = ((TwoColumnPicker) hasViews.internalFindViewById(R.id.mortagePicker));
        rentPicker = ((TwoColumnPicker) hasViews.internalFindViewById(R.id.rentPicker));
        buildingPicker = ((TwoColumnPicker) hasViews.internalFindViewById(R.id.buildingPicker));
        isExchangable = ((Switch) hasViews.internalFindViewById(R.id.isExchangable));
        hasPartnerShip = ((Switch) hasViews.internalFindViewById(R.id.hasPartnerShip));
        findBtn = ((Button) hasViews.internalFindViewById(R.id.findBtn));
        typePicker = ((OneColumnPicker) hasViews.internalFindViewById(R.id.typePicker));
        cityPicker = ((OneColumnPicker) hasViews.internalFindViewById(R.id.cityPicker));
        partnershipLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.partnershipLayout));
        filterPageLinearLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.filterPageLinearLayout));
        viewBedroomSearch = ((LinearLayout) hasViews.internalFindViewById(R.id.viewBedroomSearch));
        radioBedroomSearch = ((BriroRioSegmentedRadioGroup) hasViews.internalFindViewById(R.id.radioBedroomSearch));
        buildingAgeSearch = ((TextView) hasViews.internalFindViewById(R.id.buildingAgeSearch));
        parkingLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.parkingLayout));
        hasParking = ((Switch) hasViews.internalFindViewById(R.id.hasParking));
        preSaleLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.preSaleLayout));
        preSale = ((Switch) hasViews.internalFindViewById(R.id.preSale));
        storeSpaceLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.storeSpaceLayout));
        storeSpace = ((Switch) hasViews.internalFindViewById(R.id.storeSpace));
        officeSettingLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.officeSettingLayout));
        officeSetting = ((Switch) hasViews.internalFindViewById(R.id.officeSetting));
        deleteFields = ((TextView) hasViews.internalFindViewById(R.id.deleteFields));
        recentSearchView = ((RecentSearchView) hasViews.internalFindViewById(R.id.recentSearch));
        tvRegionSimpleSearch = ((TextView) hasViews.internalFindViewById(R.id.textRegionSimpleSearch));
        ivRemoveRegion = ((ImageView) hasViews.internalFindViewById(R.id.imageRemoveRegionSimpleSearch));
        backgroundimage = ((ImageView) hasViews.internalFindViewById(R.id.backgroundimage));
        alounaklogo = ((ImageView) hasViews.internalFindViewById(R.id.alounaklogo));
        transparentLayer = ((RelativeLayout) hasViews.internalFindViewById(R.id.transparentLayer));
        // The region row is held only in a local, since nothing but its click listener is needed.
        View view_viewRegionSimpleSearch = hasViews.internalFindViewById(R.id.viewRegionSimpleSearch);
        // Listeners are attached only to views present in the layout, so a missing id skips its
        // binding instead of throwing.
        if (transparentLayer!= null) {
            transparentLayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchingActivity_.this.transparentLayer();
                }
            });
        }
        if (moreFilter!= null) {
            moreFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchingActivity_.this.moreFilter();
                }
            });
        }
        if (recentSearchView!= null) {
            recentSearchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchingActivity_.this.recentSearch();
                }
            });
        }
        if (findBtn!= null) {
            findBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchingActivity_.this.findBtn();
                }
            });
        }
        if (meterSearch!= null) {
            meterSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchingActivity_.this.meterSearch();
                }
            });
        }
        if (meterVillageSearch!= null) {
            meterVillageSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchingActivity_.this.meterVillageSearch();
                }
            });
        }
        if (priceSearch!= null) {
            priceSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchingActivity_.this.priceSearch();
                }
            });
        }
        if (mortageSearch!= null) {
            mortageSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchingActivity_.this.mortageSearch();
                }
            });
        }
        if (rentSearch!= null) {
            rentSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchingActivity_.this.rentSearch();
                }
            });
        }
        if (typeSearch!= null) {
            typeSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchingActivity_.this.typeSearch();
                }
            });
        }
        if (citySearch!= null) {
            citySearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchingActivity_.this.citySearch();
                }
            });
        }
        if (buildingAgeSearch!= null) {
            buildingAgeSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchingActivity_.this.buildingAgeSearch();
                }
            });
        }
        if (rentbtn!= null) {
            rentbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchingActivity_.this.rentbtn();
                }
            });
        }
        if (buybtn!= null) {
            buybtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchingActivity_.this.buybtn();
                }
            });
        }
        if (ivRemoveRegion!= null) {
            ivRemoveRegion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchingActivity_.this.imageRemoveRegionSimpleSearch();
                }
            });
        }
        if (view_viewRegionSimpleSearch!= null) {
            view_viewRegionSimpleSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchingActivity_.this.viewRegionSimpleSearch();
                }
            });
        }
        if (deleteFields!= null) {
            deleteFields.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchingActivity_.this.deleteFields();
                }
            });
        }
        // Called last, once every field and listener is set, so afterView can rely on all of them.
        afterView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is forwarded, with both the result code and the data Intent; other
        // codes go only to the superclass.
        switch (requestCode) {
            case 100:
                onResult(resultCode, data);
                break;
        }
    }

    /**
     * Posts the superclass method to the main thread with no delay rather than running it inline,
     * so it always executes on the UI thread.
     */
    @Override
    void initialCityPicker() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SearchingActivity_.super.initialCityPicker();
            }
        }, 0L);
    }

    @Override
    void getCities() {
        // Runs the superclass getCities on BackgroundExecutor's thread pool with no delay; the
        // caller returns right away.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    SearchingActivity_.super.getCities();
                } catch (Throwable e) {
                    // Throwables go to the default uncaught exception handler, so a failure in
                    // getCities is reported as if thrown on that thread instead of vanishing in
                    // the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Builder for intents targeting SearchingActivity_; it remembers which kind of fragment, if
     * any, created it so startForResult can deliver the result there.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<SearchingActivity_.IntentBuilder_>
    {

        /**
         * At most one of these two is set, each by its own constructor; both null means the
         * builder was made from a plain context.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SearchingActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's activity as the context; an unattached fragment returns null
            // from getActivity().
            super(fragment.getActivity(), SearchingActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SearchingActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Checks in order: support fragment, then platform fragment, then an Activity context,
            // then any other context.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    // The platform Fragment overload that takes options exists only from API 16,
                    // so older versions drop lastOptions.
                    if (Build.VERSION.SDK_INT >= 16) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // An Activity context gets a real result through ActivityCompat, which also
                    // handles the options bundle across versions.
                    if ((context instanceof Activity)) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity can't receive results, so the activity
                        // is just started and requestCode is unused.
                        if (Build.VERSION.SDK_INT >= 16) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            // Returned so callers can chain further actions on the same context.
            return new PostActivityStarter(context);
        }

    }

}
