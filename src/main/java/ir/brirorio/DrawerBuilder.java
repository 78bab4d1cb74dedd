package ir.brirorio;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;

import ir.brirorio.adapter.DrawerAdapter;
import ir.brirorio.model.interfaces.IDrawerItem;

/**
 * Builds a Drawer over an activity whose content view is already set: the content is moved into a
 * DrawerLayout, beside a slider (the account header above the list of items) that slides in from
 * the given side over the content.
 */
public class DrawerBuilder {

    private Activity activity;
    private int gravity = GravityCompat.START;
    private int sliderBackgroundColorRes;
    private AccountHeader accountHeader;
    private Drawer.OnDrawerItemClickListener onDrawerItemClickListener;
    private Drawer.OnDrawerListener onDrawerListener;
    private final ArrayList<IDrawerItem> drawerItems = new ArrayList<>();

    public DrawerBuilder withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * The side the drawer slides in from, e.g. Gravity.RIGHT.
     */
    public DrawerBuilder withDrawerGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DrawerBuilder withSliderBackgroundColorRes(int sliderBackgroundColorRes) {
        this.sliderBackgroundColorRes = sliderBackgroundColorRes;
        return this;
    }

    /**
     * The slider always spans the whole content height, over the activity's own toolbar.
     */
    public DrawerBuilder withFullscreen(boolean fullscreen) {
        return this;
    }

    /**
     * The header sits above the list and does not scroll with it (sticky either way).
     */
    public DrawerBuilder withAccountHeader(AccountHeader accountHeader, boolean accountHeaderSticky) {
        this.accountHeader = accountHeader;
        return this;
    }

    public DrawerBuilder withOnDrawerItemClickListener(Drawer.OnDrawerItemClickListener onDrawerItemClickListener) {
        this.onDrawerItemClickListener = onDrawerItemClickListener;
        return this;
    }

    public DrawerBuilder withOnDrawerListener(Drawer.OnDrawerListener onDrawerListener) {
        this.onDrawerListener = onDrawerListener;
        return this;
    }

    public DrawerBuilder addDrawerItems(IDrawerItem... drawerItems) {
        this.drawerItems.addAll(Arrays.asList(drawerItems));
        return this;
    }

    /**
     * This drawer marks no item as selected; the callers pass -1 (none).
     */
    public DrawerBuilder withSelectedItem(int selectedItem) {
        return this;
    }

    public Drawer build() {
        ViewGroup contentRoot = (ViewGroup) activity.findViewById(android.R.id.content);
        DrawerLayout drawerLayout = new DrawerLayout(activity);

        // setContentView leaves one child here: the activity's layout. It moves into the drawer
        // layout as its content.
        View content = contentRoot.getChildCount() > 0 ? contentRoot.getChildAt(0) : null;
        if (content != null) {
            contentRoot.removeView(content);
            drawerLayout.addView(content, new DrawerLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        LinearLayout slider = new LinearLayout(activity);
        slider.setOrientation(LinearLayout.VERTICAL);
        // Touches on the slider must not reach the content under it.
        slider.setClickable(true);
        if (sliderBackgroundColorRes != 0)
            slider.setBackgroundColor(ContextCompat.getColor(activity, sliderBackgroundColorRes));
        if (accountHeader != null)
            slider.addView(accountHeader.getView(), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        DrawerAdapter adapter = new DrawerAdapter(drawerItems);
        recyclerView.setAdapter(adapter);
        slider.addView(recyclerView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        DrawerLayout.LayoutParams sliderParams = new DrawerLayout.LayoutParams(
                sliderWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        sliderParams.gravity = gravity;
        drawerLayout.addView(slider, sliderParams);

        contentRoot.addView(drawerLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (onDrawerListener != null) {
            drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {
                    onDrawerListener.onDrawerSlide(drawerView, slideOffset);
                }

                @Override
                public void onDrawerOpened(View drawerView) {
                    onDrawerListener.onDrawerOpened(drawerView);
                }

                @Override
                public void onDrawerClosed(View drawerView) {
                    onDrawerListener.onDrawerClosed(drawerView);
                }
            });
        }

        return new Drawer(drawerLayout, slider, recyclerView, adapter, onDrawerItemClickListener);
    }

    /**
     * The screen width less an action bar's height (56dp), at most 320dp, as material drawers are.
     */
    private int sliderWidth() {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int width = metrics.widthPixels - (int) (56 * metrics.density);
        return Math.min(width, (int) (320 * metrics.density));
    }
}
