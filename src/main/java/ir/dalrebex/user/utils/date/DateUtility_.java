/*
 * Holds a context for DateUtility and returns a new instance on each getInstance_ call; init_ does
 * nothing, so rebind only swaps the stored context.
 */
package ir.dalrebex.user.utils.date;

import android.content.Context;

public final class DateUtility_
    extends DateUtility
{

    private Context context_;

    private DateUtility_(Context context) {
        context_ = context;
        init_();
    }

    public static DateUtility_ getInstance_(Context context) {
        return new DateUtility_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
