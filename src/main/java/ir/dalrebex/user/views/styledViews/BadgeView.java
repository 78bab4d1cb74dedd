/*
 * Badge icon with a label, inflated from view_badge. setBadge picks the text and the on or off
 * drawable for badge types 1 to 3, depending on whether the type is in the acquired list. When
 * asked, it also makes the view open a BadgeInformationDialog on click.
 */
package ir.dalrebex.user.views.styledViews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.dalrebex.user.R;
import ir.dalrebex.user.views.alounakviews.dialog.BadgeInformationDialog;

import java.util.ArrayList;
import java.util.List;

public class BadgeView extends LinearLayout {

    Context mContext;

    ImageView imgBadge;
    TextView txtBadge;

    public BadgeView(Context context) {
        super(context);
        init(context);
    }

    public BadgeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BadgeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        inflate(mContext, R.layout.view_badge, this);

        txtBadge = (TextView) findViewById(R.id.txtBadge);
        imgBadge = (ImageView) findViewById(R.id.imgBadge);

    }


    public void setBadge(int badgetype, List<Integer> aquiredBadges, Boolean clickable){

        // A null list is treated as empty, so the badge shows its off drawable.
        if (aquiredBadges == null ) aquiredBadges = new ArrayList<>();

        // For example, type 2 with the list [2] gives activity_on and the activity text. Any type
        // other than 1, 2 or 3 matches no case and leaves the image and text unchanged.
        switch (badgetype) {
            case 1:
                imgBadge.setImageResource(aquiredBadges.contains(badgetype) ? R.drawable.feedback_on : R.drawable.feedback_off);
                txtBadge.setText(R.string.badge_feedback);
                break;

            case 2:
                imgBadge.setImageResource(aquiredBadges.contains(badgetype) ? R.drawable.activity_on : R.drawable.activity_off);
                txtBadge.setText(R.string.badge_activity);
                break;

            case 3:
                imgBadge.setImageResource(aquiredBadges.contains(badgetype) ? R.drawable.premiere_on : R.drawable.premiere_off);
                txtBadge.setText(R.string.badge_premiere);
                break;

        }

        // With false, no listener is set here, and a listener installed by an earlier call stays
        // in place. clickable is unboxed, so it must not be null.
        if (clickable){
            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    BadgeInformationDialog badgeInformationDialog = new BadgeInformationDialog();
                    // The dialog is built with the badge type captured at the time setBadge was
                    // called.
                    badgeInformationDialog.build(badgetype, mContext);

                }
            });
        }
    }

}
