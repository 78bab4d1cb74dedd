// Stand-in for ScrollGalleryView's MediaInfo (not served): one gallery item, made from the app's
// MediaLoader (mediaLoader) and loaded through it by the stand-in ScrollGalleryView.
package com.veinhorn.scrollgalleryview;

import com.veinhorn.scrollgalleryview.loader.MediaLoader;

public class MediaInfo {

    private final MediaLoader loader;

    private MediaInfo(MediaLoader loader) {
        this.loader = loader;
    }

    public static MediaInfo mediaLoader(MediaLoader mediaLoader) {
        return new MediaInfo(mediaLoader);
    }

    public MediaLoader getLoader() {
        return loader;
    }
}
