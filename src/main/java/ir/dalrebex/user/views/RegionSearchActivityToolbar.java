/*
 * Makes the activity's R.id.toolbar its support action bar, clears the built-in title and shows an
 * inflated custom view. The view holds the given title, a toggle image and a confirm button.
 * Confirm taps go to regionSearchInterface.onConfirmRegion. The toggle finishes the activity when
 * drawer is null and opens the drawer otherwise. The title TextView is stored as the toolbar's tag
 * so setTitle can change it after setToolbar has run.
 */
package ir.dalrebex.user.views;

import android.graphics.drawable.Drawable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ir.dalrebex.user.R;
import ir.dalrebex.user.activities.RegionSearchInterface;
import ir.brirorio.Drawer;

import org.androidannotations.annotations.EBean;

@EBean
public class RegionSearchActivityToolbar {

    private Toolbar toolbar;
    private ActionBar actionBar;

    /**
     * regionSearchInterface is only captured here and used on a confirm tap, so a null value fails
     * at that tap, not during setup.
     */
    public void setToolbar(final AppCompatActivity activity, final Drawer drawer, String title, final RegionSearchInterface regionSearchInterface) {
        toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            activity.setSupportActionBar(toolbar);
            toolbar.setContentInsetsAbsolute(0, 0);
            actionBar = activity.getSupportActionBar();
            Drawable drawable = activity.getResources().getDrawable(R.drawable.actionbar_background);
            actionBar.setBackgroundDrawable(drawable);

            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

            // Inflated without a parent; the LayoutParams given to setCustomView below size it to
            // the full bar width.
            View v = LayoutInflater.from(activity).inflate(R.layout.toolbar_region_search, null);
            TextView tvToolbarTitle = (TextView) v.findViewById(R.id.toolbarTitle);
            Button bConfirm = (Button) v.findViewById(R.id.buttonConfirmSearchRegion);
            tvToolbarTitle.setText(title);
            bConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    regionSearchInterface.onConfirmRegion();
                }
            });

            ImageView ibToggle = (ImageView) v.findViewById(R.id.drawerToggle);
            // With a null drawer the toggle shows the back image and closes the screen instead of
            // opening a menu.
            if (drawer == null) {
                ibToggle.setImageResource(R.drawable.back);
                ibToggle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.finish();
                    }
                });
            } else {
                ibToggle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        drawer.openDrawer();
                    }
                });
            }

            ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.WRAP_CONTENT);
            actionBar.setCustomView(v, layout);
            // The tag lets setTitle reach the title view through the toolbar alone.
            toolbar.setTag(tvToolbarTitle);
        }
    }

    /**
     * Requires an earlier setToolbar call that found a toolbar, or toolbar is null here; a missing
     * tag leaves the title unchanged.
     */
    public void setTitle(String title) {
        TextView tvToolbarTitle = (TextView) toolbar.getTag();
        if (tvToolbarTitle != null) {
            tvToolbarTitle.setText(title);
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }
}
