package ir.dalrebex.user.utils;

import android.content.Context;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Bean injected into AgentActivity (zoomingView). The first commit calls none of its members;
 * AgentActivity.profileImage() shows the enlarged photo itself.
 */
@EBean
public class ZoomingView {

    @RootContext
    Context context;
}
