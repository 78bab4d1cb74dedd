package ir.dalrebex.user.utils.date;

import java.util.Calendar;
import java.util.Date;

import org.androidannotations.annotations.EBean;

/**
 * Solar Hijri (Persian, Jalali) year and month of a date. The date is first read as a Gregorian
 * day in the device's time zone, then converted with the arithmetic of the jalaali calendar
 * (Borkowski's algorithm, as in jalaali-js: the Julian day number of the Gregorian date, and the
 * Gregorian March day on which Farvardin 1 of that Persian year falls). Valid for Persian years
 * -61 to 3177. Example: 21 March 2019 is 1 Farvardin 1398, so month 1 and year 1398.
 */
@EBean
public class DateUtility {

    /**
     * Persian years at which the 33-year leap pattern breaks.
     */
    private static final int[] BREAKS = {-61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210,
            1635, 2060, 2097, 2192, 2262, 2324, 2394, 2456, 3178};

    /**
     * The Persian month, 1 (Farvardin) to 12 (Esfand).
     */
    public int getMonthPersian(Date date) {
        return toPersian(date)[1];
    }

    /**
     * The Persian year, for example 1398.
     */
    public int getYearPersian(Date date) {
        return toPersian(date)[0];
    }

    /**
     * Returns {year, month, day} of the Persian calendar.
     */
    private static int[] toPersian(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int gy = calendar.get(Calendar.YEAR);
        int gm = calendar.get(Calendar.MONTH) + 1;
        int gd = calendar.get(Calendar.DAY_OF_MONTH);

        int jdn = gregorianToDayNumber(gy, gm, gd);
        int jy = gy - 621;
        int[] leapAndMarch = jalCal(jy);
        int farvardinFirst = gregorianToDayNumber(gy, 3, leapAndMarch[1]);
        int k = jdn - farvardinFirst;
        if (k >= 0) {
            if (k <= 185) {
                // The first six months have 31 days.
                return new int[]{jy, 1 + k / 31, k % 31 + 1};
            }
            k -= 186;
        } else {
            // Still in the previous Persian year, which began in the previous Gregorian March.
            jy -= 1;
            k += 179;
            if (leapAndMarch[0] == 1)
                k += 1;
        }
        // Months 7 to 11 have 30 days; Esfand has 29, or 30 in a leap year.
        return new int[]{jy, 7 + k / 30, k % 30 + 1};
    }

    /**
     * For Persian year jy: {years since the last leap year (0 to 4), the day of Gregorian March on
     * which Farvardin 1 falls}.
     */
    private static int[] jalCal(int jy) {
        int gy = jy + 621;
        int leapJ = -14;
        int jp = BREAKS[0];
        if (jy < jp || jy >= BREAKS[BREAKS.length - 1])
            throw new IllegalArgumentException("Persian year out of range: " + jy);

        int jump = 0;
        for (int i = 1; i < BREAKS.length; i++) {
            int jm = BREAKS[i];
            jump = jm - jp;
            if (jy < jm)
                break;
            leapJ = leapJ + jump / 33 * 8 + (jump % 33) / 4;
            jp = jm;
        }
        int n = jy - jp;

        // Leap days of the Persian calendar up to this year.
        leapJ = leapJ + n / 33 * 8 + (n % 33 + 3) / 4;
        if (jump % 33 == 4 && jump - n == 4)
            leapJ += 1;

        // Leap days of the Gregorian calendar up to this year.
        int leapG = gy / 4 - (gy / 100 + 1) * 3 / 4 - 150;
        int march = 20 + leapJ - leapG;

        if (jump - n < 6)
            n = n - jump + (jump + 4) / 33 * 33;
        int leap = ((n + 1) % 33 - 1) % 4;
        if (leap == -1)
            leap = 4;
        return new int[]{leap, march};
    }

    /**
     * The Julian day number of a Gregorian date.
     */
    private static int gregorianToDayNumber(int gy, int gm, int gd) {
        int d = (gy + (gm - 8) / 6 + 100100) * 1461 / 4
                + (153 * ((gm + 9) % 12) + 2) / 5
                + gd - 34840408;
        d = d - (gy + 100100 + (gm - 8) / 6) / 100 * 3 / 4 + 752;
        return d;
    }
}
