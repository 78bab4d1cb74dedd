/*
 * IconGenerator subclass whose makeIcon(String) sets the text on the generator and then renders
 * the bitmap.
 */
package ir.dalrebex.user.views.map;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.maps.android.ui.IconGenerator;

public class StyledIconGenerator  extends IconGenerator {


    // region Properties

    private final Context mContext;

    // endregion

    // region Constructor

    public StyledIconGenerator(Context context) {
        super(context);
        this.mContext = context;
    }

    // endregion

    // region Override

    @Override
    public Bitmap makeIcon(String text) {

        // The bitmap this call returns is discarded; what remains is the text it sets, which the
        // no-argument makeIcon then renders.
        super.makeIcon(text);

        return super.makeIcon();
    }

    // endregion
}
