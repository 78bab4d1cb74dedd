/*
 * Subclass of DalrebexToolbar that creates instances from a Context and fills the inherited
 * trackerHelper field from TrackerHelper_.getInstance_. rebind stores a new context and repeats
 * that injection.
 */
package ir.dalrebex.user.views;

import android.content.Context;

import ir.dalrebex.user.utils.TrackerHelper_;

public final class DalrebexToolbar_ extends DalrebexToolbar {

    private Context context_;

    private DalrebexToolbar_(Context context) {
        context_ = context;
        init_();
    }

    public static DalrebexToolbar_ getInstance_(Context context) {
        return new DalrebexToolbar_(context);
    }

    private void init_() {
        trackerHelper = TrackerHelper_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
