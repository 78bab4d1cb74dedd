/*
 * Builds a FileTypeAdapter for a given Context by setting utils and context. rebind swaps in a new
 * context and sets both fields again.
 */
package ir.dalrebex.user.views.adapters;

import android.content.Context;

import ir.dalrebex.user.utils.Utils_;

public final class FileTypeAdapter_
        extends FileTypeAdapter {

    private Context context_;

    private FileTypeAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static FileTypeAdapter_ getInstance_(Context context) {
        return new FileTypeAdapter_(context);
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
