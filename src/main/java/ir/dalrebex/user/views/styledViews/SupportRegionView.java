/*
 * Shows a region name in a row inflated from view_support_region.
 */
package ir.dalrebex.user.views.styledViews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.dalrebex.user.R;

public class SupportRegionView extends LinearLayout {

    Context mContext;
    TextView txtRegionName;

    public SupportRegionView(Context context) {
        super(context);
        init(context);
    }

    public SupportRegionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SupportRegionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout and keeps its text view for setRegionName, which fails if called before
     * this runs.
     */
    void init (Context context) {
        mContext = context;
        inflate(mContext, R.layout.view_support_region,this);
        txtRegionName = findViewById(R.id.txt_region_name);
    }

    public void setRegionName(String regionName){
        txtRegionName.setText(regionName);
    }
}
