package ir.dalrebex.user.views.alounakviews.dialog;

import org.androidannotations.annotations.EBean;

/**
 * Injected by SearchResultActivity and SearchResultActivityV1, which call no member of it: their
 * not-found state is a layout (setNotFoundLayoutVisible). So the bean has nothing to show.
 */
@EBean
public class NotFoundDialog {
}
