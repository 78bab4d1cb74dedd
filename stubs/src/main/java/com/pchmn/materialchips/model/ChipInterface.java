// Stand-in for MaterialChips' ChipInterface (not served): what a chip shows, as the app's
// RegionChildItem implements it (id, avatar uri and drawable, label, info).
package com.pchmn.materialchips.model;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public interface ChipInterface {
    Object getId();

    Uri getAvatarUri();

    Drawable getAvatarDrawable();

    String getLabel();

    String getInfo();
}
