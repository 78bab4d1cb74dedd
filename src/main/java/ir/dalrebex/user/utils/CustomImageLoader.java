/*
 * Adapts Universal Image Loader to the gallery view's MediaLoader contract for one full image and
 * its thumbnail. The full image is drawn with a loading placeholder, and the gallery's callback
 * fires when it arrives. The thumbnail uses a blank placeholder and never reports back. Both
 * option sets cache on disk but not in memory. The two static arrays map an index to a default
 * list drawable and a default detail drawable.
 */
package ir.dalrebex.user.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.veinhorn.scrollgalleryview.loader.MediaLoader;

import ir.dalrebex.user.R;

public class CustomImageLoader implements MediaLoader {



    /**
     * Address of the full-size image that loadMedia displays.
     */
    private String url;
    private String thumbnailUrl;

    /**
     * Process-wide singleton; the constructor configures this same instance.
     */
    ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Full-image options: the view is cleared before each load, and one drawable covers the
     * empty-address, failure and in-progress states.
     */
    DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(false)
            .cacheOnDisc(true)
            .resetViewBeforeLoading(true)
            .showImageForEmptyUri(R.drawable.loading_150)
            .showImageOnFail(R.drawable.loading_150)
            .showImageOnLoading(R.drawable.loading_150)
            .build();


    DisplayImageOptions displayImageOptionsSmall = new DisplayImageOptions.Builder()
            .cacheInMemory(false)
            .cacheOnDisc(true)
            .resetViewBeforeLoading(true)
            .showImageForEmptyUri(R.drawable.white)
            .showImageOnFail(R.drawable.white)
            .showImageOnLoading(R.drawable.white)
            .build();


    /**
     * Indexes 0 and 1 both hold appartment_list, and the detail array repeats that pattern, so
     * each array has nine entries.
     */
    public final static int[] IMAGE_DEFAULT_LIST_PHOTO =
            {R.drawable.appartment_list,
                    R.drawable.appartment_list,
                    R.drawable.office_list,
                    R.drawable.villa_list,
                    R.drawable.mostaghelat_list,
                    R.drawable.old_home_list,
                    R.drawable.land_list,
                    R.drawable.shop_list,
                    R.drawable.penthouse_list};

    public final static int[] IMAGE_DEFAULT_DETAIL_PHOTO =
            {R.drawable.appartment_detail,
                    R.drawable.appartment_detail,
                    R.drawable.office_detail,
                    R.drawable.villa_detail,
                    R.drawable.mostaghelat_detail,
                    R.drawable.old_home_detail,
                    R.drawable.land_detail,
                    R.drawable.shop_detail,
                    R.drawable.penthouse_detail};

    public CustomImageLoader(String url, String thumbnailUrl, Context context) {
        this.url = url;
        this.thumbnailUrl = thumbnailUrl;
        // Runs on every construction, but Universal Image Loader keeps its first configuration and
        // only logs a warning on later init calls.
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
    }

    @Override
    public boolean isImage() {
        return true;
    }

    @Override
    public void loadMedia(Context context, ImageView imageView, final SuccessCallback callback) {
        ImageLoader.getInstance().displayImage(url, imageView, displayImageOptions, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Fires only on success. A failed load leaves the placeholder in place, and the
                // gallery is never called back.
                callback.onSuccess();
            }
        });

        // Shrinks the image to fit inside the view without cropping.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    @Override
    public void loadThumbnail(Context context, ImageView thumbnailView, SuccessCallback callback) {
        // The callback is not used here, so the gallery gets no signal when a thumbnail finishes.
        ImageLoader.getInstance().displayImage(thumbnailUrl, thumbnailView, displayImageOptionsSmall);
    }


}
