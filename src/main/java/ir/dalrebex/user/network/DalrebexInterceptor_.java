/*
 * Creates DalrebexInterceptor instances bound to a Context; each getInstance_ call returns a new
 * one whose utils comes from Utils_ for that Context. rebind replaces the Context and reloads
 * utils.
 */
package ir.dalrebex.user.network;

import android.content.Context;

import ir.dalrebex.user.utils.Utils_;

public final class DalrebexInterceptor_
        extends DalrebexInterceptor {

    private Context context_;

    private DalrebexInterceptor_(Context context) {
        context_ = context;
        init_();
    }

    public static DalrebexInterceptor_ getInstance_(Context context) {
        return new DalrebexInterceptor_(context);
    }

    private void init_() {
        utils = Utils_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
