/*
 * Subclass of SimpleSearchView that fills its dependency fields and binds its child views through
 * the AndroidAnnotations runtime API. getInstance_ or rebind stores the context and runs init_,
 * which registers this object with OnViewChangedNotifier and assigns utils, context,
 * searchActivity and regionServiceInterface. When the notifier later calls onViewChanged, the
 * views are looked up by id and three of them get click listeners that call the parent's handler
 * methods. afterView runs last, so it sees every view field already assigned.
 */
package ir.dalrebex.user.views.alounakviews.search;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ir.dalrebex.user.R;
import ir.dalrebex.user.activities.SearchActivity;
import ir.dalrebex.user.network.RegionServiceInterface_;
import ir.dalrebex.user.utils.Utils_;
import ir.dalrebex.user.views.styledViews.BriroRioCheckBox;
import ir.dalrebex.user.views.styledViews.BriroRioPriceRangeBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SimpleSearchView_
  extends SimpleSearchView
  implements OnViewChangedListener
{

  private Context context_;

  /**
   * Private, so instances are only made through getInstance_.
   */
  private SimpleSearchView_(Context context) {
    context_ = context;
    init_();
  }

  public static SimpleSearchView_ getInstance_(Context context) {
    return new SimpleSearchView_(context);
  }

  private void init_() {
    // Registering with the notifier is what makes onViewChanged run once the view hierarchy is
    // reported, so it has to happen before the views are bound.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    utils = Utils_.getInstance_(context_);
    context = context_;
    // searchActivity is set only when the context is a SearchActivity. With any other context it
    // keeps its previous value, which is null on first init, and a warning is logged instead.
    if (context_ instanceof SearchActivity) {
      searchActivity = ((SearchActivity) context_);
    } else {
      Log.w("SimpleSearchView_", ("Due to Context class " +
              context_.getClass().getSimpleName() + ", the " +
              "@RootContext SearchActivity" +
              " won't be populated"));
    }
    // A new RegionServiceInterface_ is built on every init_, so rebind replaces the previous one
    // along with the context.
    regionServiceInterface = new RegionServiceInterface_(context_);
  }

  /**
   * Reruns all of init_ with the new context, including a fresh registration with the notifier.
   */
  public void rebind(Context context) {
    context_ = context;
    init_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // A lookup returns null when the bound layout lacks that id, and the field is then left null.
    rFirstPrice = ((BriroRioPriceRangeBar) hasViews.internalFindViewById(R.id.rangeFirstPriceSearch));
    rSecondPrice = ((BriroRioPriceRangeBar) hasViews.internalFindViewById(R.id.rangeSecondPriceSearch));
    rLandArea = ((BriroRioPriceRangeBar) hasViews.internalFindViewById(R.id.rangeLandAreaSearch));
    rArea = ((BriroRioPriceRangeBar) hasViews.internalFindViewById(R.id.rangeAreaSearch));
    cbExchangeable = ((BriroRioCheckBox) hasViews.internalFindViewById(R.id.checkExchangeableSearch));
    cbPartnershipInConstruction = ((BriroRioCheckBox) hasViews.internalFindViewById(R.id.checkPartnershipInConstructionSearch));
    bAdvancedSearch = ((Button) hasViews.internalFindViewById(R.id.buttonAdvancedSearchSearch));
    tvRegionSimpleSearch = ((TextView) hasViews.internalFindViewById(R.id.textRegionSimpleSearch));
    ivRemoveRegion = ((ImageView) hasViews.internalFindViewById(R.id.imageRemoveRegionSimpleSearch));
    // This view is kept only in a local, because it is needed just for its click listener.
    View view_viewRegionSimpleSearch = hasViews.internalFindViewById(R.id.viewRegionSimpleSearch);
    if (view_viewRegionSimpleSearch != null) {
      view_viewRegionSimpleSearch.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          SimpleSearchView_.this.viewRegionSimpleSearch();
        }

      });
    }
    if (bAdvancedSearch != null) {
      bAdvancedSearch.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          SimpleSearchView_.this.buttonAdvancedSearchSearch();
        }

      });
    }
    if (ivRemoveRegion != null) {
      ivRemoveRegion.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          SimpleSearchView_.this.imageRemoveRegionSimpleSearch();
        }

      });
    }
    // Called after every field and listener above is set, so afterView may rely on all of them.
    afterView();
  }

}
