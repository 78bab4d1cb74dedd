/*
 * Fills the injected fields of the region adapter: each getInstance_ call creates a new adapter
 * whose init_ sets utils from Utils_ and context from the given context.
 */
package ir.dalrebex.user.views.adapters;

import android.content.Context;

import ir.dalrebex.user.utils.Utils_;

public final class SupportRegionAdapter_
    extends SupportRegionAdapter
{

    private Context context_;

    private SupportRegionAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static SupportRegionAdapter_ getInstance_(Context context) {
        return new SupportRegionAdapter_(context);
    }

    private void init_() {
        utils = Utils_.getInstance_(context_);
        context = context_;
    }

    /**
     * Swaps in a new context and reruns init_, which also fetches utils again for that context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
