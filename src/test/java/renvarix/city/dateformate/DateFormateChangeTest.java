/*
 * Checks DateFormateChange's static helpers. They count whole days between two instants under the
 * saved language and default locale, including across clock changes in Berlin. They also split an
 * hour count into days and hour of day, truncate a price to an int, and reformat a date string,
 * giving "" for empty, null or unparseable input. The days helper saves the language and sets the
 * default locale before every count.
 */
package renvarix.city.dateformate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import renvarix.city.sharedpreference.SharedPreference;

@RunWith(RobolectricTestRunner.class)
public class DateFormateChangeTest {

    /** Whole days between two days, whatever the time of day, read from the saved language's short date. */
    @Test
    public void dayDifferenceInEnglishAndGerman() {
        // Months are 0-based, so Jan 30 to Feb 2 is 3 days and Dec 31 to Jan 2 is 2. A second day
        // earlier than the first gives a negative count. The 09:00 to 18:30 spread never adds a
        // day.
        assertEquals(3, days("en", 2025, 0, 30, 2025, 1, 2));
        assertEquals(2, days("en", 2024, 11, 31, 2025, 0, 2));
        assertEquals(-1, days("en", 2025, 5, 10, 2025, 5, 9));
        assertEquals(3, days("de", 2025, 0, 30, 2025, 1, 2));
        assertEquals(2, days("de", 2024, 11, 31, 2025, 0, 2));
        assertEquals(0, days("de", 2025, 5, 10, 2025, 5, 10));
    }

    /** A day with the clock change in between still counts as a whole day. */
    @Test
    public void dayDifferenceAcrossDaylightSavingChange() {
        TimeZone zone = TimeZone.getDefault();
        // The default zone becomes Europe/Berlin, where the spring and autumn clock changes fall
        // inside these spans. A 23 or 25 hour day must still count as one, and finally restores
        // the previous zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        try {
            assertEquals(3, days("de", 2025, 2, 28, 2025, 2, 31));
            assertEquals(-1, days("de", 2025, 2, 30, 2025, 2, 29));
            assertEquals(3, days("en", 2025, 9, 24, 2025, 9, 27));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** Arrival hours counted from the departure day's midnight: {days later, hour of day}. */
    @Test
    public void arrivalTimeAcrossMidnight() {
        assertArrayEquals(new String[]{"0", "5"}, DateFormateChange.calculateArrivalTime(5));
        assertArrayEquals(new String[]{"0", "23"}, DateFormateChange.calculateArrivalTime(23));
        assertArrayEquals(new String[]{"1", "0"}, DateFormateChange.calculateArrivalTime(24));
        // 30 hours gives 30 / 24 = 1 day and 30 % 24 = 6 o'clock.
        assertArrayEquals(new String[]{"1", "6"}, DateFormateChange.calculateArrivalTime(30));
        assertArrayEquals(new String[]{"2", "0"}, DateFormateChange.calculateArrivalTime(48));
    }

    @Test
    public void priceValueDropsTheFraction() {
        assertEquals(12, DateFormateChange.getpricevalue(12.99));
        assertEquals(30, DateFormateChange.getpricevalue(30.0));
        // -3.7 gives -3: the fraction is cut toward zero as a cast does, not floored to -4.
        assertEquals(-3, DateFormateChange.getpricevalue(-3.7));
    }

    @Test
    public void formatedDateIsEmptyForEmptyOrMalformedInput() {
        // The default locale is English so "EEE, MMM d" gives English names. "30.01.2025" does not
        // fit the input pattern and gives "".
        Locale.setDefault(Locale.ENGLISH);
        assertEquals("Thu, Jan 30", DateFormateChange.getFormatedDate("yyy-MM-dd", "EEE, MMM d", "2025-01-30"));
        assertEquals("", DateFormateChange.getFormatedDate("yyy-MM-dd", "EEE, MMM d", ""));
        assertEquals("", DateFormateChange.getFormatedDate("yyy-MM-dd", "EEE, MMM d", null));
        assertEquals("", DateFormateChange.getFormatedDate("yyy-MM-dd", "EEE, MMM d", "30.01.2025"));
    }

    /** Saves the language, makes it the default locale as MyApplication does, and counts from 09:00 to 18:30. */
    private static int days(String language, int year, int month, int day, int toYear, int toMonth, int toDay) {
        new SharedPreference().saveLanguage(RuntimeEnvironment.getApplication(), language);
        Locale.setDefault(new Locale(language));
        // Counts from 09:00 on the first day to 18:30 on the second, so a whole-day result can't
        // come from the clock times matching.
        return DateFormateChange.getDiffrenceBetweenTwoDate(
                new GregorianCalendar(year, month, day, 9, 0).getTimeInMillis(),
                new GregorianCalendar(toYear, toMonth, toDay, 18, 30).getTimeInMillis(),
                RuntimeEnvironment.getApplication());
    }
}
