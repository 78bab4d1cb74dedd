/*
 * Turns long amounts into short localised text by scaling them to thousands, millions or milliards
 * and appending the matching string resource. getNumber gives one scaled figure rounded to two
 * decimals. getTwoLevelNumber writes the whole-unit part, then adds the remainder through
 * getNumber, joined by the vav string. getNumberFilter joins two getNumber results into a range.
 * Every word comes from the root context's resources.
 */
package ir.dalrebex.user.utils;

import android.content.Context;

import ir.dalrebex.user.R;

import java.text.DecimalFormat;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class PriceUtils {

    private static long THOUSAND = 1000;
    private static long MILLION = 1000 * 1000;
    /**
     * 1000^3 still fits in int, so these int products reach the long fields without overflow.
     */
    private static long MILLIARD = 1000 * 1000 * 1000;

    @RootContext
    Context context;

    public String getNumber(long number) {
        String numberString;
        // Negative amounts are below THOUSAND, so they print as plain digits.
        if (number < THOUSAND)
            numberString = number + "";
        else if (number < MILLION) {
            // Example: 2,500 gives "2.5" plus the thousand word. Rounding can reach the next unit:
            // 999,999 gives "1000" plus the thousand word.
            numberString = getDoubleValue(number, THOUSAND);
            numberString = numberString + " " + context.getString(R.string.thousand);

        } else if (number < MILLIARD) {
            numberString = getDoubleValue(number, MILLION);
            numberString = numberString + " " + context.getString(R.string.million);

        } else {
            numberString = getDoubleValue(number, MILLIARD);
            numberString = numberString + " " + context.getString(R.string.milliard);

        }
        return numberString;
    }

    public String getTwoLevelNumber(long number) {
        long decimal;
        String numberString;
        if (number < THOUSAND)
            numberString = number + "";
        else if (number < MILLION) {
            numberString = number / THOUSAND + " " + context.getString(R.string.thousand);
            decimal = number - (number / THOUSAND * THOUSAND);
            // A zero remainder adds nothing, so 3,000 gives just "3" and the thousand word.
            if (decimal != 0)
                numberString = numberString + " " + context.getString(R.string.vav) + " " + getNumber(decimal);
        } else if (number < MILLIARD) {
            // Example: 2,500,300 gives "2" and the million word, leaving a remainder of 500,300.
            // That remainder is added after vav as getNumber(500300), which is "500.3" and the
            // thousand word.
            numberString = number / MILLION + " " + context.getString(R.string.million);
            decimal = number - (number / MILLION * MILLION);
            if (decimal != 0)
                numberString = numberString + " " + context.getString(R.string.vav) + " " + getNumber(decimal);
        } else {
            numberString = number / MILLIARD + " " + context.getString(R.string.milliard);
            decimal = number - (number / MILLIARD * MILLIARD);
            if (decimal != 0)
                numberString = numberString + " " + context.getString(R.string.vav) + " " + getNumber(decimal);
        }
        return numberString;
    }

    public String getNumberFilter(long min, long max) {

        String number;
        // Equal ends print a single value instead of a range.
        if (min == max)
            number = getNumber(min);
        else
            number = getNumber(min) + " " + context.getString(R.string.ta_word) + " " + getNumber(max);
        return number;

    }

    private String getDoubleValue(long number, long segment) {
        double value = number / (segment * 1.0);
        // "#.##" keeps at most two decimals and drops trailing zeros. The decimal sign follows the
        // default locale.
        return new DecimalFormat("#.##").format(value);
    }

    public String getNumberWithComma(long number){
        // Groups digits in threes, so 1234567 becomes 1,234,567, using the locale's grouping
        // character.
        return new DecimalFormat("#,###").format(number);
    }

}
