/*
 * Builds PegahImageLoader objects. Each getInstance_ call creates a new one, stores the context
 * and runs afterInject. rebind swaps the context and runs initialisation again.
 */
package ir.dalrebex.user.utils;

import android.content.Context;

public final class PegahImageLoader_ extends PegahImageLoader {

    private Context context_;

    private PegahImageLoader_(Context context) {
        context_ = context;
        init_();
    }

    public static PegahImageLoader_ getInstance_(Context context) {
        return new PegahImageLoader_(context);
    }

    private void init_() {
        context = context_;
        afterInject();
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
