/*
 * Subclass that creates RegionSearchActivityToolbar instances from a Context. The parent has no
 * injected fields, so init_ does nothing and rebind only records the new context.
 */
package ir.dalrebex.user.views;

import android.content.Context;

public final class RegionSearchActivityToolbar_ extends RegionSearchActivityToolbar {

    private Context context_;

    private RegionSearchActivityToolbar_(Context context) {
        context_ = context;
        init_();
    }

    public static RegionSearchActivityToolbar_ getInstance_(Context context) {
        return new RegionSearchActivityToolbar_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
