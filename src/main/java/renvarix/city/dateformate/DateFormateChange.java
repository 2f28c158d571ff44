/*
 * Static helpers for dates and numbers: reformatting a date string, showing a timestamp as a short
 * day label, counting days between two timestamps, taking minima, truncating a price and splitting
 * an hour count into days and hours. They share no state, and only getDiffrenceBetweenTwoDate
 * calls another helper, getRequiredDate, when the stored language is de. Patterns use the default
 * locale, which MyApplication sets to the chosen language, so weekday and month names follow that
 * language.
 */
package renvarix.city.dateformate;

import android.content.Context;
import android.support.test.espresso.core.internal.deps.guava.base.Strings;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import renvarix.city.sharedpreference.SharedPreference;

public class DateFormateChange {
    /**
     * Parses with initialFormat and rewrites with requiredFormat; for example, "HH:mm:ss" to
     * "HH:mm" turns "09:05:30" into "09:05". Null, empty or unparsable input gives an empty
     * string, and a parse error is only printed.
     */
    public static String getFormatedDate(String initialFormat, String requiredFormat, String dateTimeString) {
        String formattedDate = "";
        if (Strings.isNullOrEmpty(dateTimeString)) {
            return formattedDate;
        } else {


            SimpleDateFormat curFormater = new SimpleDateFormat(initialFormat, Locale.getDefault());
            SimpleDateFormat dateFormater = new SimpleDateFormat(requiredFormat, Locale.getDefault());
            Date dateObj = null;
            try {
                dateObj = curFormater.parse(dateTimeString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (dateObj != null) {
                formattedDate = dateFormater.format(dateObj);
            }

            return formattedDate;
        }
    }

    /**
     * Formats in the default locale and time zone as abbreviated weekday, abbreviated month and
     * day of month. Because format sets the formatter's calendar itself, the setTime call does not
     * change the text.
     */
    public static String getTimestampToDate(long timestamp) throws NumberFormatException {
        Date date = new Date(timestamp);
        Calendar cal = new GregorianCalendar();
        SimpleDateFormat simpleDate = new SimpleDateFormat("EEE, MMM d");

        simpleDate.setCalendar(cal);
        cal.setTime(date);
        return simpleDate.format(date);
    }

    /**
     * Counts days from today to the selected day, rounded (a clock change moves noon), one day being
     * 86 400 000 ms. Both timestamps are formatted as short default-locale dates with dots turned
     * into slashes, then re-read by Date(String), which reads slash dates month first.
     */
    public static int getDiffrenceBetweenTwoDate(Long timestampTodayDate, Long timestampSelectedDate, Context context) {
        int finalValue = 0;
        SharedPreference sharedPreference = new SharedPreference();
        // Short formats differ by locale; dots, as in German short dates, are turned into slashes
        // so the de branch can parse the text as dd/MM/yyyy.
        String todaysDate = DateFormat.getDateInstance(DateFormat.SHORT).format(timestampTodayDate).replace(".", "/");

        String selectedDate = DateFormat.getDateInstance(DateFormat.SHORT).format(timestampSelectedDate).replace(".", "/");

        // The branch follows the stored language, not the default locale, so the two must agree
        // for day and month to be read in the right order.
        if (sharedPreference.getLanguage(context).equalsIgnoreCase("de")) {
            String todaysDateMonthFirst = getRequiredDate(todaysDate);
            String selectedDateMonthFirst = getRequiredDate(selectedDate);

            // Example: with a clock change forward between the two days, noon to noon is 47 hours,
            // and 47 / 24 = 1.96 rounds to 2 days; a selected day before today gives a negative
            // count.
            Date firstDate = new Date(todaysDateMonthFirst + " 12:00:00");
            Date secondDate = new Date(selectedDateMonthFirst + " 12:00:00");
            finalValue = (int) Math.round((secondDate.getTime() - firstDate.getTime()) / (1000.0 * 60 * 60 * 24));
        } else {
            Date firstDate = new Date(todaysDate + " 12:00:00");
            Date secondDate = new Date(selectedDate + " 12:00:00");

            finalValue = (int) Math.round((secondDate.getTime() - firstDate.getTime()) / (1000.0 * 60 * 60 * 24));
        }

        return finalValue;
    }

    /**
     * Reads the text as day/month/year and writes it as month/day/year. Text not in dd/MM/yyyy
     * form leaves date null, and format then throws.
     */
    public static String getRequiredDate(String dayFirstDate) {
        String finalDate;
        SimpleDateFormat originalFormat = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat targetFormat = new SimpleDateFormat("MM/dd/yyyy");
        Date date = null;
        try {
            date = originalFormat.parse(dayFirstDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        finalDate = targetFormat.format(date);
        return finalDate;

    }

    public static int getMiniumValue(int stopOver, int duration, int price) {

        // Smallest of the three values; getMiniumValueTwo does the same for two.
        return Math.min(Math.min(stopOver, duration), price);
    }

    public static int getMiniumValueTwo(int stopOver, int duration) {

        return Math.min(stopOver, duration);
    }

    public static int getpricevalue(Double price) {
        // Drops the fraction by cutting the decimal text at the dot, which truncates toward zero:
        // 12.99 gives 12 and -3.5 gives -3.
        if (String.valueOf(price).contains(".")) {
            return Integer.parseInt(String.valueOf(price).split("\\.")[0]);
        } else {
            return Integer.parseInt(String.valueOf(price));
        }
    }

    /**
     * Splits an hour count into {whole days, remaining hours} as strings, which for non-negative
     * input equals h / 24 and h % 24. "24:00" parses leniently as the next midnight, 24 hours
     * after "00:00". For 5, "05:00" lies 19 hours before that, so the negative branch adds 0 and 5
     * hours and gives {"0","5"}. For 50, the result is 26 hours after it, which is one day plus 2
     * hours; adding back the skipped day gives {"2","2"}. A parse failure returns an empty array.
     */
    public static String[] calculateArrivalTime(int arrivalTime) {
        String[] hourMinute = {};

        try {
            DecimalFormat formatter = new DecimalFormat("00");
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            Date startDateObject = format.parse("24:00");
            Date endDateObject = format.parse(formatter.format(arrivalTime) + ":00");
            long difference = endDateObject.getTime() - startDateObject.getTime();

            if (difference < 0) {
                Date dateMax = format.parse("24:00");
                Date dateMin = format.parse("00:00");
                long differenceInMilli = (dateMax.getTime() - startDateObject.getTime()) + (endDateObject.getTime() - dateMin.getTime());
                int dayDifference = (int) (differenceInMilli / (1000 * 60 * 60 * 24));
                difference = differenceInMilli - ((1000 * 60 * 60 * 24) * dayDifference);
                int hours = (int) (difference / (1000 * 60 * 60));
                hourMinute = new String[]{String.valueOf(dayDifference), String.valueOf(hours)};
            } else {
                int dayDifference = (int) (difference / (1000 * 60 * 60 * 24));
                difference = difference - ((1000 * 60 * 60 * 24) * dayDifference);
                int hours = (int) (difference / (1000 * 60 * 60));
                hourMinute = new String[]{String.valueOf(dayDifference + 1), String.valueOf(hours)};
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return hourMinute;
    }
}
