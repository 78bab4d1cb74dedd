/*
 * Makes the activity's R.id.toolbar its support action bar and clears the built-in title, then
 * shows an inflated custom view holding a title text and a toggle image. With no drawer the toggle
 * finishes the activity; with a drawer it sends a tracker event and opens the drawer. The title
 * TextView is kept as the toolbar's tag so that setTitle can change the text later. setToolbar
 * must run first, because setTitle reads the toolbar field it assigns.
 */
package ir.dalrebex.user.views;

import android.graphics.drawable.Drawable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ir.dalrebex.user.R;
import ir.dalrebex.user.utils.TrackerHelper;
import ir.brirorio.Drawer;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class DalrebexToolbar {

    private Toolbar toolbar;
    protected ActionBar actionBar;

    @Bean
    TrackerHelper trackerHelper;

    /**
     * If the layout has no R.id.toolbar, nothing is set up and the toolbar field stays null.
     */
    public void setToolbar(final AppCompatActivity activity, final Drawer drawer, String title) {
        toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        if (toolbar != null) {
            // The empty built-in title keeps it from showing beside the custom title view.
            toolbar.setTitle("");
            activity.setSupportActionBar(toolbar);
            // Zero content insets let the custom view start at the toolbar's very edge.
            toolbar.setContentInsetsAbsolute(0, 0);
            actionBar = activity.getSupportActionBar();
            Drawable drawable = activity.getResources().getDrawable(R.drawable.actionbar_background);
            actionBar.setBackgroundDrawable(drawable);

            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

            // The layout is inflated without a parent, so the ActionBar.LayoutParams passed to
            // setCustomView below decide its size.
            View v = LayoutInflater.from(activity).inflate(R.layout.toolbar_dalrebex, null);
            TextView tvToolbarTitle = (TextView) v.findViewById(R.id.toolbarTitle);
            tvToolbarTitle.setText(title);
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
                        // Sends the "RESULT"/"MENU_" event before the drawer opens, so every menu
                        // tap is counted.
                        trackerHelper.sendEvent("RESULT", "MENU_");
                        drawer.openDrawer();
                    }
                });
            }

            ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.WRAP_CONTENT);
            actionBar.setCustomView(v, layout);
            // The tag lets setTitle find the title view through the toolbar alone, without a
            // separate field.
            toolbar.setTag(tvToolbarTitle);
        }
    }

    public void setTitle(String title) {
        // Precondition: setToolbar has run and found a toolbar, or toolbar is null here; a missing
        // tag leaves the title unchanged.
        TextView tvToolbarTitle = (TextView) toolbar.getTag();
        if (tvToolbarTitle != null) {
            tvToolbarTitle.setText(title);
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }
}
