/*
 * Turns long amounts into text using localized words for thousand, million and milliard (10^9),
 * joined by the localized `vav` string. `showNumber(long)` gives one decimal figure with the
 * largest unit. `showNumberFilter` and `showNumber(long, int)` split a value into whole unit parts
 * recursively, and the two price methods join a pair of values with `ta_word`. Values below a
 * thousand, negatives included, are printed as plain digits.
 */
package ir.dalrebex.user.views.styledViews.RangeBar;

import android.content.Context;

import ir.dalrebex.user.R;

import java.text.DecimalFormat;

public class PriceUtility {


    long THOUSAND = 1000;
    long MILLION = THOUSAND * THOUSAND;
    long MILLIARD = MILLION * THOUSAND;
    Context mContext;


    public PriceUtility(Context context) {
        mContext = context;
    }


    public String showPriceFilter(long from, long to) {
        String toText = showNumber(to);
        String fromText = showNumber(from);
        String w = mContext.getString(R.string.ta_word);
        // Equal ends give a single value, so 5000 and 5000 print as "5" plus the thousand word
        // instead of a range.
        return from == to ? fromText : fromText + " " + w + " " + toText;
    }

    public String showNumberFilter(long from) {
        String fromText;
        // For 1,250,000 this writes "1" plus the million word, then appends `vav` and the result
        // of recursing on the remainder 250,000. A zero remainder ends the chain, and values of
        // 10^12 or more still use milliard with a quotient above 999.
        if (from < THOUSAND) {
            fromText = from + "";
        } else {
            if (from < MILLION) {
                fromText = from / THOUSAND + " " + mContext.getString(R.string.thousand);
                from = from - ((from / THOUSAND) * THOUSAND);
            } else if (from < MILLIARD) {
                fromText = from / MILLION + " " + mContext.getString(R.string.million);
                from = from - ((from / MILLION) * MILLION);
            } else {
                fromText = from / MILLIARD + " " + mContext.getString(R.string.milliard);
                from = from - ((from / MILLIARD) * MILLIARD);
            }
            if (from != 0)
                fromText = fromText + " " + mContext.getString(R.string.vav) + " " + showNumberFilter(from);
        }
        return fromText;
    }

    /**
     * All four branches build the same string with format 0. The countdown then goes 0, -1, -2 and
     * never reaches 1, so every nonzero unit part is written.
     */
    public String showPrice(long from, long to) {
        String fromText, toText, w = mContext.getString(R.string.ta_word);
        if (from < THOUSAND) {
            fromText = showNumber(from, 0);
            toText = showNumber(to, 0);
            return fromText + " " + w + " " + toText;
        } else if (from < MILLION) {
            fromText = showNumber(from, 0);
            toText = showNumber(to, 0);
            return fromText + " " + w + " " + toText;
        } else if (from < MILLIARD) {
            fromText = showNumber(from, 0);
            toText = showNumber(to, 0);
            return fromText + " " + w + " " + toText;
        } else {
            fromText = showNumber(from, 0);
            toText = showNumber(to, 0);
            return fromText + " " + w + " " + toText;
        }

    }

    // format limits how many unit parts are written; 1 writes only the largest part
    public String showNumber(long from, int format) {
        String fromText;
        if (from < THOUSAND) {
            fromText = from + "";
        } else {
            if (from < MILLION) {
                fromText = from / THOUSAND + " " + mContext.getString(R.string.thousand);
                from = from - ((from / THOUSAND) * THOUSAND);
            } else if (from < MILLIARD) {
                fromText = from / MILLION + " " + mContext.getString(R.string.million);
                from = from - ((from / MILLION) * MILLION);
            } else {
                fromText = from / MILLIARD + " " + mContext.getString(R.string.milliard);
                from = from - ((from / MILLIARD) * MILLIARD);
            }
            // With format 2 and 1,250,300, this writes "1" plus the million word and recurses with
            // format 1, which writes "250" plus the thousand word and stops, so the 300 is
            // dropped.
            if (from != 0 && format != 1)
                fromText = fromText + " " + mContext.getString(R.string.vav) + " " + showNumber(from, format - 1);
        }
        return fromText;
    }

    /**
     * Gives a single decimal figure, for example 1,250,000 becomes "1.25" plus the million word.
     */
    public String showNumber(long from) {
        String fromText;
        if (from < THOUSAND) {
            fromText = from + "";
        } else {
            if (from < MILLION) {
                String fromNumber = getDoubleValue(from, THOUSAND);
                fromText = fromNumber + " " + mContext.getString(R.string.thousand);

            } else if (from < MILLIARD) {
                String fromNumber = getDoubleValue(from, MILLION);
                fromText = fromNumber + " " + mContext.getString(R.string.million);
            } else {
                String fromNumber = getDoubleValue(from, MILLIARD);
                fromText = fromNumber + " " + mContext.getString(R.string.milliard);
            }
        }
        return fromText;
    }

    private static String getDoubleValue(long from, long cofficient) {
        // `#.###` keeps up to three decimals and drops trailing zeros, so 1,234,567 over a million
        // gives "1.235". The decimal separator follows the default locale.
        double i = (double) from / (cofficient * 1.0);
        return new DecimalFormat("#.###").format(i);
    }
}
