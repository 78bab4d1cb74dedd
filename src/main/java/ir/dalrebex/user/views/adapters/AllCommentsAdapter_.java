/*
 * Builds AllCommentsAdapter for a context. Each getInstance_ call creates a new adapter, and init_
 * fills Utils and the context field; rebind repeats this for a new context.
 */
package ir.dalrebex.user.views.adapters;

import android.content.Context;

import ir.dalrebex.user.utils.Utils_;

public final class AllCommentsAdapter_
        extends AllCommentsAdapter {

    private Context context_;

    private AllCommentsAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static AllCommentsAdapter_ getInstance_(Context context) {
        return new AllCommentsAdapter_(context);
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
