// Stand-in for ScrollGalleryView's MediaLoader (not served): what the app's CustomImageLoader
// implements; the stand-in ScrollGalleryView calls loadMedia for each page's image and
// loadThumbnail for each thumbnail. SuccessCallback is the type those calls pass; the app calls
// onSuccess once a page's image has loaded.
package com.veinhorn.scrollgalleryview.loader;

import android.content.Context;
import android.widget.ImageView;

public interface MediaLoader {

    boolean isImage();

    void loadMedia(Context context, ImageView imageView, SuccessCallback callback);

    void loadThumbnail(Context context, ImageView thumbnailView, SuccessCallback callback);

    interface SuccessCallback {
        void onSuccess();
    }
}
