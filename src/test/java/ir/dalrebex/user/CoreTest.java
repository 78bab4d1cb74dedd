/*
 * Checks two rules that the rest of the app relies on, run under Robolectric against the real
 * application. The first is the Solar Hijri month and year around a year boundary and in a leap
 * year. The second is what the preference store returns for keys that were never saved.
 */
package ir.dalrebex.user;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import ir.dalrebex.user.utils.Utils_;
import ir.dalrebex.user.utils.date.DateUtility_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The rules the jobs rest on in the core classes. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    /**
     * Takes a 1-based month, unlike Calendar, and fixes the time at local noon so the conversion
     * is not pushed across a day by time zone or midnight rounding.
     */
    private static Date day(int year, int month, int day) {
        Calendar c = Calendar.getInstance(TimeZone.getDefault());
        c.clear();
        c.set(year, month - 1, day, 12, 0);
        return c.getTime();
    }

    @Test
    public void solarHijriMonthAndYear() {
        DateUtility_ dates = DateUtility_.getInstance_(RuntimeEnvironment.getApplication());
        // Nowruz 1398 fell on 21 March 2019; the day before was the last of Esfand 1397.
        assertEquals(1, dates.getMonthPersian(day(2019, 3, 21)));
        assertEquals(1398, dates.getYearPersian(day(2019, 3, 21)));
        // One day before the new year must drop back to month 12 and the previous year, which
        // shows that the boundary is not off by one.
        assertEquals(12, dates.getMonthPersian(day(2019, 3, 20)));
        assertEquals(1397, dates.getYearPersian(day(2019, 3, 20)));
        // In the leap year 1403 Nowruz fell on 20 March 2024; 22 December 2022 was in Dey 1401.
        assertEquals(1, dates.getMonthPersian(day(2024, 3, 20)));
        assertEquals(10, dates.getMonthPersian(day(2022, 12, 22)));
        assertEquals(1401, dates.getYearPersian(day(2022, 12, 22)));
    }

    @Test
    public void storeGivesDefaultsForMissingKeysAndNullClears() {
        Utils_ utils = Utils_.getInstance_(RuntimeEnvironment.getApplication());
        // A fresh store has none of these keys, so each loader must return its type's default:
        // false, an empty string, 0 and null.
        assertFalse(utils.loadBoolean("IS_LOGGED_IN"));
        assertEquals("", utils.loadString("TOKEN"));
        assertEquals(0, utils.loadInt("LAST_NEW_VERSION_CODE"));
        assertNull(utils.loadRegionChildItems("REGIONS"));
        utils.saveObject("LAST_SIMPLE_SEARCH", "x");
        // Saving null after a value must leave the key reading back as null, so null clears the
        // stored object rather than keeping the old one.
        utils.saveObject("LAST_SIMPLE_SEARCH", null);
        assertNull(utils.loadObject("LAST_SIMPLE_SEARCH", String.class));
    }
}
