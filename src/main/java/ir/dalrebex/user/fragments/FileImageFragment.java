/*
 * Shows one media item from a URL: either a still image through Universal Image Loader or, when
 * the 3D flag is set, a page in a web view with JavaScript turned on. newInstance stores the URL
 * and the flag in the arguments bundle, onCreate reads them back, and onCreateView shows one of
 * the two views and hides the other. Because the values live in the arguments, they survive when
 * the system recreates the fragment.
 */
package ir.dalrebex.user.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import ir.dalrebex.user.R;
import ir.dalrebex.user.views.RoundedWebView;

public class FileImageFragment extends Fragment {

    private static final String FILE_IMAGE_URL = "FILE_IMAGE_URL";
    private static final String FILE_3D = "FILE_3D";
    ImageLoader imageLoader = ImageLoader.getInstance();
    String url;
    boolean is3D = false;

    /**
     * Use this instead of the constructor so the URL and the 3D flag reach onCreate through the
     * arguments.
     */
    public static FileImageFragment newInstance(String url, boolean is3D) {

        FileImageFragment ff = new FileImageFragment();
        Bundle b = new Bundle();
        b.putString(FILE_IMAGE_URL, url);
        b.putBoolean(FILE_3D, is3D);
        ff.setArguments(b);
        return ff;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        url = b.getString(FILE_IMAGE_URL);
        // A missing flag defaults to false, which means a plain image.
        is3D = b.getBoolean(FILE_3D, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The shared loader singleton is given a default configuration before displayImage uses it
        // below.
        imageLoader.init(ImageLoaderConfiguration.createDefault(getContext()));
        View v = inflater.inflate(R.layout.view_file_image_item, container, false);
        ImageView ivFileItem = (ImageView) v.findViewById(R.id.imageFileItem);
        RoundedWebView wvFile3D = (RoundedWebView) v.findViewById(R.id.webview3D);
        if (is3D) {
            ivFileItem.setVisibility(View.GONE);
            wvFile3D.setVisibility(View.VISIBLE);
            // With a WebViewClient set, page navigation stays inside this view and is not handed
            // to another app. The WebChromeClient covers JavaScript-driven browser features.
            wvFile3D.setWebViewClient(new WebViewClient());
            wvFile3D.setWebChromeClient(new WebChromeClient());
            wvFile3D.getSettings().setJavaScriptEnabled(true);
            wvFile3D.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            wvFile3D.loadUrl(url);
        } else {
            ivFileItem.setVisibility(View.VISIBLE);
            wvFile3D.setVisibility(View.GONE);
            // The loader fetches the URL and fills the ImageView itself.
            imageLoader.displayImage(url, ivFileItem);
        }
        return v;
    }
}
