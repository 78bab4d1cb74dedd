/*
 * Shows a profile picture with a medal badge, both taken from the inflated view_profile_image
 * layout; setMedalType picks the badge image and whether it is visible.
 */
package ir.dalrebex.user.views.styledViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ir.dalrebex.user.R;

public class ProfileImageView extends RelativeLayout {

    ImageView imgAgent;
    ImageView imgMedal;
    Context mContext;

    public ProfileImageView(Context context) {
        super(context);
        init(context);
    }

    public ProfileImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProfileImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        mContext = context;
        inflate(mContext, R.layout.view_profile_image, this);
        imgAgent = findViewById(R.id.imageAgentItem);
        imgMedal = findViewById(R.id.imgMedal);
    }

    public ImageView getImgAgent() {
        return imgAgent;
    }

    /**
     * Only replaces the stored reference; the inflated child stays in the layout, and later calls
     * act on whatever view was passed here.
     */
    public void setImgAgent(ImageView imgAgent) {
        this.imgAgent = imgAgent;
    }

    public ImageView getImgMedal() {
        return imgMedal;
    }

    public void setImgMedal(ImageView imgMedal) {
        this.imgMedal = imgMedal;
    }

    /**
     * Types 1, 2 and 3 show bronze, silver and gold; 0 and any other number make the badge
     * INVISIBLE, which keeps its space in the layout. A null type throws NullPointerException when
     * the switch unboxes it.
     */
    public void setMedalType(Integer type) {
        switch (type) {
            case 0: imgMedal.setVisibility(INVISIBLE); break;
            case 1: imgMedal.setVisibility(VISIBLE); imgMedal.setImageResource(R.drawable.medal_bronze); break;
            case 2: imgMedal.setVisibility(VISIBLE); imgMedal.setImageResource(R.drawable.medal_silver); break;
            case 3: imgMedal.setVisibility(VISIBLE); imgMedal.setImageResource(R.drawable.medal_gold); break;
            default:
                imgMedal.setVisibility(INVISIBLE);
        }
    }
}
