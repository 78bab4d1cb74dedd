/*
 * Binds one PropertySnippet into a compact search-result card. It loads the thumbnail with Glide
 * and writes the area and the prices formatted by PriceUtils. Tapping the card opens FileActivity_
 * for that file. setFields may be called again on the same view: it resets visibility, images and
 * click listeners each time, so nothing from an earlier item stays behind.
 */
package ir.dalrebex.user.views.styledViews;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import ir.dalrebex.user.R;
import ir.dalrebex.user.activities.FileActivity_;
import ir.dalrebex.user.models.PropertySnippet;
import ir.dalrebex.user.utils.PriceUtils;
import ir.dalrebex.user.utils.Utils;

public class SmallFileSearchResult extends RelativeLayout {

    private TextView txtMeter, txtPricePerMeterOrRent, txtTotalPriceOrMortgage;
    private View mainView;
    ImageView imgFile, imgHeart;
    Context context;

    public SmallFileSearchResult(Context context) {
        super(context);
        init(context);
    }

    public SmallFileSearchResult(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SmallFileSearchResult(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init (Context context) {
        this.context = context;
        inflate(context, R.layout.view_search_result_file_adapter,this);
        // Click handling is attached to the whole card, not to one child.
        mainView = this;
        txtMeter = findViewById(R.id.txtMeter);
        txtPricePerMeterOrRent = findViewById(R.id.txtPricePerMeterOrRent);
        txtTotalPriceOrMortgage = findViewById(R.id.txtTotalPriceOrMortgage);
        imgFile = findViewById(R.id.imgFile);
        imgHeart = findViewById(R.id.imgHeart);
    }

    public void setFields(final PropertySnippet item, Utils utils, PriceUtils priceUtils) {
        // The try/catch counts as a single statement, so the later else pairs with this null check
        // and shows the default image only when there is no thumbnail URL.
        if(item.getThumbnailUrl() != null)
            try {
                // The full image URL is the stored SERVER_PHOTO_URL value followed by the item's
                // relative thumbnail path; a failure thrown while starting the load is only
                // logged.
                Glide.with(context)
                        .load(utils.loadString("SERVER_PHOTO_URL") + item.getThumbnailUrl())
                        .dontAnimate()
                        .into(imgFile);
            } catch (Exception ex) {
                Log.e("Error Loading", ex.getMessage());
            }
            else {
                imgFile.setImageResource(R.drawable.default_item);
            }
        // The area is truncated to an int before PriceUtils formats it.
        txtMeter.setText(priceUtils.getNumber(item.getAreaInMeters().intValue()) + " " + context.getString(R.string.meter));
        // deal type 1 shows mortgage and rent instead of total price
        if (item.getDealType().shortValue() == 1) {
            txtTotalPriceOrMortgage.setText(context.getString(R.string.search_mortgage_title) +
                    " " + priceUtils.getNumberWithComma(item.getTotalPriceOrMortgage().longValue()) + " " +
                    context.getString(R.string.tuman));
            // Visibility is set in both branches, so a card reused after a deal-type-1 item hides
            // the rent line again.
            txtPricePerMeterOrRent.setVisibility(VISIBLE);
            txtPricePerMeterOrRent.setText(context.getString(R.string.search_rent_title) +
                    " " + priceUtils.getNumberWithComma(item.getPricePerMeterOrRent().longValue()) + " " +
                    context.getString(R.string.tuman));
        }
        else {
            txtTotalPriceOrMortgage.setText(context.getString(R.string.search_total_price_title) + " " + priceUtils.getNumberWithComma(item.getTotalPriceOrMortgage().longValue()) + " " + context.getString(R.string.tuman));
            txtPricePerMeterOrRent.setVisibility(GONE);
        }
        mainView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The file id goes to the detail screen as the FILE_ID extra; item is captured
                // final for this listener.
                Intent intent = new Intent(context, FileActivity_.class);
                intent.putExtra("FILE_ID", item.getFileId());
                context.startActivity(intent);
            }
        });
        // The icon follows the item's saved heart flag.
        if(item.getHeart()){
            imgHeart.setImageResource(R.drawable.heart_filled);
        } else {
            imgHeart.setImageResource(R.drawable.heart);
        }

        imgHeart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }
}
