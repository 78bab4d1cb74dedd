/*
 * Injectable ImageLoader subclass that sets itself up with default settings from its root context
 * as soon as injection completes. Callers therefore receive a loader that is already initialised.
 */
package ir.dalrebex.user.utils;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class PegahImageLoader extends ImageLoader {

    @RootContext
    Context context;

    @AfterInject
    void afterInject() {
        init(ImageLoaderConfiguration.createDefault(context));
    }

}
