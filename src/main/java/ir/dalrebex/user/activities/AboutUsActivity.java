/*
 * Shows a static about-us screen: once the views are injected it sets the toolbar title, fills a
 * justified text view with the about text and reports the screen to the tracker.
 */
package ir.dalrebex.user.activities;

import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;

import ir.dalrebex.user.R;
import ir.dalrebex.user.utils.TrackerHelper;
import ir.dalrebex.user.views.DalrebexToolbar;
import ir.dalrebex.user.views.styledViews.Justified.JustifiedTextView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * the about us activity
 */
@EActivity(R.layout.activity_about_us)
public class AboutUsActivity extends AppCompatActivity {

    @Bean DalrebexToolbar dalrebexToolbar;
    @Bean TrackerHelper trackerHelper;

    @ViewById(R.id.textAboutUs)
    JustifiedTextView jtvAboutUs;

    /**
     * Runs after the injected views are bound, so jtvAboutUs is non-null here.
     */
    @AfterViews
    void afterView() {
        dalrebexToolbar.setToolbar(this, null, getString(R.string.actionbar_title_about_us_activity));
        jtvAboutUs.setText(getString(R.string.about_us_body));
        // COMPLEX_UNIT_SP makes 14 follow the user's font size setting rather than raw pixels.
        jtvAboutUs.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        trackerHelper.sendScreen("ABOUT_US_");
    }
}
