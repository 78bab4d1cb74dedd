/*
 * Toolbar for search results. After the base DalrebexToolbar setup, it finds the llFilter view
 * inside the action bar's custom view and makes it visible. getIbSearch returns null until
 * setToolbar has run.
 */
package ir.dalrebex.user.views;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import ir.dalrebex.user.R;
import ir.brirorio.Drawer;

import org.androidannotations.annotations.EBean;

@EBean
public class DalrebexSearchResultToolbar extends DalrebexToolbar {
    private LinearLayout ibSearch;

    @Override
    public void setToolbar(AppCompatActivity activity, Drawer drawer, String title) {
        super.setToolbar(activity, drawer, title);
        ibSearch = (LinearLayout) actionBar.getCustomView().findViewById(R.id.llFilter);
        ibSearch.setVisibility(View.VISIBLE);
    }

    public LinearLayout getIbSearch() {
        return ibSearch;
    }
}
