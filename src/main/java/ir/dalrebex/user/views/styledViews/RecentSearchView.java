/*
 * Shows one line of text in a row inflated from view_recent_search.
 */
package ir.dalrebex.user.views.styledViews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.dalrebex.user.R;

public class RecentSearchView extends LinearLayout {

    Context mContext;
    TextView txtdetail;

    public RecentSearchView(Context context) {
        super(context);
        init(context);
    }

    public RecentSearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecentSearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Must run before setText, because txtdetail is only found in the inflated layout here.
     */
    void init (Context context) {
        mContext = context;
        inflate(mContext,R.layout.view_recent_search,this);
        txtdetail = findViewById(R.id.txtdetails);
    }

    public void setText(String text){
        txtdetail.setText(text);
    }
}
