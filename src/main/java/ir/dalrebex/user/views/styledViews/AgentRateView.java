/*
 * Read-only rating row that inflates view_rate_agent into itself and shows a RatingBar, a level
 * label and a measure caption. Every constructor goes through init, which binds the three children
 * and makes the bar an indicator; setIndicator can make it editable again. setRating updates both
 * the bar and the level label, taking the label from a string array of badge names.
 */
package ir.dalrebex.user.views.styledViews;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fuzzproductions.ratingbar.RatingBar;

import ir.dalrebex.user.R;

public class AgentRateView extends LinearLayout {

    Context mContext;

    RatingBar ratingBar;
    TextView txtLevel,  txtCommentMeasure;

    public AgentRateView(Context context) {
        super(context);
        init(context);
    }

    public AgentRateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AgentRateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    void init(Context context) {
        mContext = context;
        inflate(mContext, R.layout.view_rate_agent, this);

        txtCommentMeasure = (TextView) findViewById(R.id.txtCommentMeasure);
        txtLevel = (TextView) findViewById(R.id.txtLevel);
        ratingBar = (RatingBar) findViewById(R.id.ratingBar);

        // setLayoutDirection exists only from API 17, so older devices keep the default direction
        // for the stars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            ratingBar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        // Starts as display-only, so a user cannot change the score unless setIndicator(false) is
        // called later.
        ratingBar.setIsIndicator(true);
    }

    public void setIndicator(Boolean bool){
        ratingBar.setIsIndicator(bool);
    }

    public void setRating(int rate){
        ratingBar.setRating(rate);
            // The level label follows every rating change; setTextLevel can overwrite it
            // afterwards.
            txtLevel.setText(levelName(rate));
    }

    public int getRating(){
        // The cast truncates a fractional rating, so 3.5 becomes 3.
        return (int)ratingBar.getRating();
    }

    public void setTextLevel(String txt){
        txtLevel.setText( txt);
    }

    public void setTextCommentMeasure(String txt){
        txtCommentMeasure.setText( txt);
    }

    private String levelName(int rate){
        // The rate is used directly as an index into badges_name: rate 3 picks the fourth entry,
        // and any rate of 6 or more yields an empty label.
        return rate < 6 ? mContext.getResources().getStringArray(R.array.badges_name)[rate] : "";
    }

    /**
     * Replaces the caption's layout params with fresh RelativeLayout params, which drops any
     * earlier rules or margins. The rules only take effect if the caption sits inside a
     * RelativeLayout.
     */
    public void repositionCommentMeasureName(boolean alignCenter){

        RelativeLayout.LayoutParams lp_position = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );


        if(alignCenter){
            lp_position.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else {
            lp_position.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp_position.addRule(RelativeLayout.CENTER_VERTICAL);
        }

        txtCommentMeasure.setLayoutParams(lp_position);

    }

}
