/*
 * Shows a file-type image, a type label and a count shown as a percentage, inflated from
 * view_count_filetype.
 */
package ir.dalrebex.user.views.styledViews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.dalrebex.user.R;

public class FileTypeCountView extends LinearLayout {

    Context mContext;

    ImageView fileTypeImage;
    TextView countText;
    TextView txtType;

    public FileTypeCountView(Context context) {
        super(context);
        init(context);
    }

    public FileTypeCountView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FileTypeCountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        inflate(mContext, R.layout.view_count_filetype, this);

        fileTypeImage = (ImageView) findViewById(R.id.img_filetype);
        countText = (TextView) findViewById(R.id.txt_filetype_count);
        txtType= (TextView) findViewById(R.id.txt_type);

    }

    /**
     * resID must be a drawable resource id.
     */
    public void setFileTypeImage(int resID){
        fileTypeImage.setImageResource(resID);
    }

    public void setCountText( Long count){
        // A null count keeps the previous text; otherwise a count of 42 is shown as "42%".
        if (count != null) countText.setText( count.toString() + "%");
    }

    public void setTxtType ( String s){
        txtType.setText(s);
    }

}
