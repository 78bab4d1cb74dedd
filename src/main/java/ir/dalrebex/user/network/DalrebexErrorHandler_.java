/*
 * Creates DalrebexErrorHandler instances for a Context: getInstance_ returns a new one on each
 * call, and init_ fills utils and context from the stored Context. rebind swaps the Context and
 * runs init_ again, so utils is replaced too.
 */
package ir.dalrebex.user.network;

import android.content.Context;

import ir.dalrebex.user.utils.Utils_;

public final class DalrebexErrorHandler_
        extends DalrebexErrorHandler {

    private Context context_;

    private DalrebexErrorHandler_(Context context) {
        context_ = context;
        init_();
    }

    public static DalrebexErrorHandler_ getInstance_(Context context) {
        return new DalrebexErrorHandler_(context);
    }

    private void init_() {
        utils = Utils_.getInstance_(context_);
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
