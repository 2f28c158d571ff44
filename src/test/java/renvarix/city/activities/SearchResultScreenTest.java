/*
 * Drives the search results screen under Robolectric on a fixed 400 by 1000 dp screen. It covers
 * the offers listed for a day, reaching other days by swipe or date picker, the filter and sort
 * panels, Book now and back, and empty or failed answers. Each test opens the screen with an
 * intent that carries city ids, names, a date in milliseconds and radii. It then reads the
 * expandable list of whatever page the pager currently shows. Assertions compare joined strings
 * from helpers: times gives each row's first five characters, texts joins visible non-empty texts
 * with "|", and shown writes 1 or 0 per view. Expected offers depend on the weekday, so days are
 * computed from today.
 */
package renvarix.city.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import renvarix.city.AppTestBase;
import renvarix.city.R;

/** The results screen: a day's offers, other days, filters and sorting, Book now, back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class SearchResultScreenTest extends AppTestBase {

    @Test
    public void searchOnTheHomeScreenListsTheDaysOffers() {
        // choose sends the local "choosingCity" broadcast a selection screen would send. The
        // header check below shows type "1" fills departure (Munich) and type "2" fills
        // destination (Nuremberg).
        HomeScreenActivity home = launch().get();
        choose(home, "Munich", "1", "1");
        choose(home, "Nuremberg", "11", "2");
        Calendar day = days(1);
        home.findViewById(R.id.dateSelect).performClick();
        // The date field opens a DatePickerDialog. Tomorrow is set on it and confirmed with its
        // positive button, and the test waits for the dialog to close before searching.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !picker.isShowing());
        home.findViewById(R.id.submitSearch).performClick();
        SearchResultScreenActivity results = next(home, SearchResultScreenActivity.class).get();

        // The header's three fields, joined with spaces, show both names and the day in English
        // "EEE, MMM d" form.
        assertEquals("Munich Nuremberg " + label(day), text(results, R.id.textDeparture) + " "
                + text(results, R.id.textDestination) + " " + text(results, R.id.textDate));
        ExpandableListView list = list(results);
        waitFor(() -> list.getChildCount() > 0);
        // Four offers for ids 1 to 11 tomorrow, each row giving departure to arrival times,
        // duration and price in list order.
        assertEquals("07:30 - 08:35|1h 05m|€29.90|09:15 - 11:05|1h 50m|€9.90|16:00 - 17:35|1h 35m|€12.00|"
                + "18:30 - 19:35|1h 05m|€29.90|", texts(list));
        int[] icons = {R.drawable.ic_action_red_train, R.drawable.ic_action_green_bus, R.drawable.ic_action_blue_car,
                R.drawable.ic_action_red_train};
        // Each row's type icon is checked by the drawable resource it was created from: train,
        // bus, car, train.
        for (int i = 0; i < 4; i++) {
            ImageView type = list.getChildAt(i).findViewById(R.id.textType);
            assertEquals(icons[i], shadowOf(type.getBackground()).getCreatedFromResId());
        }
        // A tap on a row opens its details: operator and stops, More info only for operators with services.
        tapRow(list, 1);
        // Expanding group 1 inserts its details as view 2, so later rows shift down by one. The
        // third offer (the car) is now at view 3, and its details land at view 4 while the first
        // details stay open.
        assertEquals("FlixBus , Direct|More info|Book now|", texts(list.getChildAt(2)));
        tapRow(list, 3);
        assertEquals("Private driver , Direct|Book now|", texts(list.getChildAt(4)));
    }

    @Test
    public void swipingAndPickingADayLoadThatDay() {
        // A Saturday fixes the weekday rules the expectations rely on: six departures on Saturday,
        // 17:45 added on Sunday, 17:45 replaced by 12:45 on Monday.
        Calendar day = saturday();
        SearchResultScreenActivity a = open("1", "2", day.getTimeInMillis(), "0");
        waitFor(() -> list(a).getChildCount() > 0);
        assertEquals("05:45 06:02 08:00 10:30 14:00 23:00 ", times(a));

        // Sundays add a ride share at 17:45.
        ViewPager pager = a.findViewById(R.id.container);
        // Moving the pager one page on loads the next day into that page's fragment. list(a)
        // follows the current item, so it now reads the new day.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        waitFor(() -> list(a).getChildCount() > 0);
        day.add(Calendar.DATE, 1);
        assertEquals(label(day), text(a, R.id.textDate));
        assertEquals("05:45 06:02 08:00 10:30 14:00 17:45 23:00 ", times(a));
        // View 5 is the Sunday-only 17:45 offer, and its details appear as view 6.
        tapRow(list(a), 5);
        assertEquals("Private driver , 1 stop|Book now|", texts(list(a).getChildAt(6)));

        // On Monday the 17:45 ride share is gone and a weekday bus runs at 12:45.
        a.findViewById(R.id.textDateChange).performClick();
        // Only the picker's date is changed, with no confirm button, and that alone loads Monday.
        day.add(Calendar.DATE, 1);
        DatePicker picker = ShadowDialog.getLatestDialog().findViewById(R.id.datePicker1);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        waitFor(() -> list(a).getChildCount() > 0);
        assertEquals(label(day), text(a, R.id.textDate));
        assertEquals("05:45 06:02 08:00 10:30 12:45 14:00 23:00 ", times(a));

        // Opened on tomorrow, a swipe back reaches today.
        SearchResultScreenActivity b = open("1", "2", days(1).getTimeInMillis(), "0");
        // Opened on tomorrow, the pager's current page is not the first one, so item 0 holds the
        // day before, today.
        ViewPager back = b.findViewById(R.id.container);
        back.setCurrentItem(0);
        waitFor(() -> list(b).getChildCount() > 0);
        assertEquals(label(days(0)), text(b, R.id.textDate));
    }

    @Test
    public void filtersAndSortsNarrowAndOrderTheOffers() {
        SearchResultScreenActivity a = open("1", "2", saturday().getTimeInMillis(), "0");
        waitFor(() -> list(a).getChildCount() > 0);
        assertEquals("05:45 06:02 08:00 10:30 14:00 23:00 ", times(a));
        // Dots in the order type, time, price, sort, stops, best; panels type, time, price, sort,
        // stops, best, then the overlay.
        tap(a, R.id.textviewType);
        // Each panel opens together with the overlay, the last digit of PANELS.
        assertEquals("1000001", shown(a, PANELS));
        tap(a, R.id.typeCar);
        // The type toggles act in pairs: one tap narrows the list, a second type widens it again,
        // and tapping both back restores all six offers and clears the type dot.
        assertEquals("08:00 ", times(a));
        tap(a, R.id.typeBus);
        assertEquals("05:45 08:00 23:00 ", times(a));
        assertEquals("100000", shown(a, DOTS));
        tap(a, R.id.typeCar);
        tap(a, R.id.typeBus);
        assertEquals("05:45 06:02 08:00 10:30 14:00 23:00 ", times(a));
        assertEquals("000000", shown(a, DOTS));
        tap(a, R.id.textviewType);
        assertEquals("0000000", shown(a, PANELS));

        tap(a, R.id.textviewSort);
        tap(a, R.id.imageviewSortPrice);
        // Price, duration and time sorting reorder the same six offers. Only duration's dot state
        // is checked, and time sort brings back departure order.
        assertEquals("05:45 23:00 10:30 08:00 06:02 14:00 ", times(a));
        tap(a, R.id.imageviewSortDuration);
        assertEquals("06:02 14:00 08:00 10:30 05:45 23:00 ", times(a));
        assertEquals("000100", shown(a, DOTS));
        tap(a, R.id.imageviewSortTime);
        assertEquals("05:45 06:02 08:00 10:30 14:00 23:00 ", times(a));

        tap(a, R.id.textviewBest);
        // The best panel's radios narrow the list: best offers to three, fastest and cheapest to
        // two each, and all trips back to six.
        assertEquals("0000011", shown(a, PANELS));
        tap(a, R.id.radioBestOffers);
        assertEquals("05:45 10:30 23:00 ", times(a));
        assertEquals("000001", shown(a, DOTS));
        tap(a, R.id.radioFastestTrips);
        assertEquals("06:02 14:00 ", times(a));
        tap(a, R.id.radioCheapestTrips);
        assertEquals("05:45 23:00 ", times(a));
        tap(a, R.id.radioAllTrips);
        assertEquals("05:45 06:02 08:00 10:30 14:00 23:00 ", times(a));

        // The bars: departure 0..24 h, arrival 10..32 h, price 0..90 €, stops 0..3.
        tap(a, R.id.textviewTime);
        // The lower departure thumb moves from 0 to 8/24 of its track, a bound of 08:00. That
        // drops the 05:45 and 06:02 offers and lights the time dot.
        drag(a, R.id.rangebarDeparture, 0, 8 / 24f);
        assertEquals("08:00 10:30 14:00 23:00 ", times(a));
        assertEquals("010000", shown(a, DOTS));
        // Each bar is dragged back to its end before the next bar is tried, so only one range
        // filter acts at a time.
        drag(a, R.id.rangebarDeparture, 8 / 24f, 0);
        // The upper arrival thumb moves from 1 to 7/22. On a 10 to 32 h bar that is 10 + 7 = 17 h,
        // which the labels show as 17:00.
        drag(a, R.id.rangebarArrival, 1, 7 / 22f);
        assertEquals("Departure|00:00|24:00|Arrival|10:00|17:00|", texts(a.findViewById(R.id.linearLayoutTime)));
        assertEquals("05:45 06:02 08:00 10:30 ", times(a));
        drag(a, R.id.rangebarArrival, 7 / 22f, 1);
        tap(a, R.id.textviewPrice);
        assertEquals("0010001", shown(a, PANELS));
        // The upper price thumb at 35/90 caps price at 35 €, which drops 06:02 and 14:00.
        drag(a, R.id.rangebarPrice, 1, 35 / 90f);
        assertEquals("05:45 08:00 10:30 23:00 ", times(a));
        assertEquals("001000", shown(a, DOTS));
        drag(a, R.id.rangebarPrice, 35 / 90f, 1);
        tap(a, R.id.textviewStops);
        // The upper stops thumb at 2/3 means at most 2 stops and drops 10:30. The lower thumb then
        // moves from 0 to 1/3, so the range becomes 1 to 2 stops.
        drag(a, R.id.rangebarStops, 1, 2 / 3f);
        assertEquals("05:45 06:02 08:00 14:00 23:00 ", times(a));
        drag(a, R.id.rangebarStops, 0, 1 / 3f);
        assertEquals("05:45 23:00 ", times(a));
        assertEquals("000010", shown(a, DOTS));

        // A touch down on the overlay closes every panel and the overlay itself.
        a.findViewById(R.id.filterBackgroundEnable).dispatchTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals("0000000", shown(a, PANELS));
    }

    @Test
    public void bookNowOpensTheRideAndTheBackControlLeaves() {
        Calendar day = days(1);
        SearchResultScreenActivity a = open("1", "11", day.getTimeInMillis(), "0");
        ExpandableListView list = list(a);
        waitFor(() -> list.getChildCount() > 0);
        tapRow(list, 1);
        // The Book now button sits inside the details view of the expanded 09:15 offer. The intent
        // it starts carries the offer's link with the day appended as yyyy-MM-dd.
        View bookNow = list.getChildAt(2).findViewById(R.id.buttonBookNow);
        bookNow.performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.rideshare.example/ride/24-0915?date="
                + new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(day.getTime()), intent.getDataString());

        // With activity checking on, Robolectric needs a registered handler for the same VIEW
        // intent. None is found, so the screen shows its noApplication toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        bookNow.performClick();
        assertEquals(a.getString(R.string.noApplication), ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.textviewBackButton).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void emptyAnswerShowsNoDataAndAFailedOneAToast() {
        SearchResultScreenActivity a = open("1", "999", days(1).getTimeInMillis(), "0");
        // The noData view lives beside the list in the page's layout. For destination 999 it
        // appears and the list has no rows.
        View noData = ((View) list(a).getParent()).findViewById(R.id.noData);
        waitFor(noData::isShown);
        assertEquals(0, list(a).getChildCount());
        // No answer has set the arrival bar, so it still spans the whole day.
        assertEquals("00:00 - 00:00 + 1 day", text(a, R.id.textviewArrivalStartTime) + " - "
                + text(a, R.id.textviewArrivalEndTime));

        // With fromRadius "x" the request fails, which the wentWorng toast shows.
        SearchResultScreenActivity b = open("1", "2", days(1).getTimeInMillis(), "x");
        waitFor(() -> b.getString(R.string.wentWorng).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Array order sets the digit order of shown()'s result. PANELS has one more entry than DOTS,
     * the overlay.
     */
    private static final int[] DOTS = {R.id.viewFilterDotType, R.id.viewFilterDotTime, R.id.viewFilterDotPrice,
            R.id.viewFilterDotSort, R.id.viewFilterDotStops, R.id.viewFilterDotBest};
    private static final int[] PANELS = {R.id.linearLayoutType, R.id.linearLayoutTime, R.id.linearLayoutPrice,
            R.id.linearLayoutSort, R.id.linearLayoutStops, R.id.linearLayoutBest, R.id.filterBackgroundEnable};

    private static void choose(HomeScreenActivity home, String city, String id, String type) {
        // The home screen receives the chosen city through this broadcast, just as it would from a
        // selection screen.
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("choosingCity")
                .putExtra("selectedCity", city).putExtra("cityId", id).putExtra("type", type));
        waitFor(() -> true);
    }

    private static SearchResultScreenActivity open(String from, String to, long date, String fromRadius) {
        // The names are fixed to Munich and Berlin whatever the ids are, so header texts come from
        // these extras and not from the ids. The date is passed as a string of milliseconds.
        return Robolectric.buildActivity(SearchResultScreenActivity.class, new Intent()
                .putExtra("departureId", from).putExtra("destinationId", to)
                .putExtra("departureName", "Munich").putExtra("destinationName", "Berlin")
                .putExtra("dateInTimeStamp", String.valueOf(date))
                .putExtra("fromRadius", fromRadius).putExtra("toRadius", "0")).setup().get();
    }

    private static Calendar days(int ahead) {
        // days(0) is today at the current clock time, and days(1) is the same time tomorrow.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, ahead);
        return day;
    }

    private static Calendar saturday() {
        // Counting starts from tomorrow, so the result is 1 to 7 days ahead. If today is Saturday,
        // it is next week's Saturday.
        Calendar day = days(1);
        while (day.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
            day.add(Calendar.DATE, 1);
        }
        return day;
    }

    private static String label(Calendar day) {
        // Locale.ENGLISH keeps day and month names matching the screen's labels whatever the
        // default locale is.
        return new SimpleDateFormat("EEE, MMM d", Locale.ENGLISH).format(day.getTime());
    }

    /** The list of the page the pager shows. */
    private static ExpandableListView list(SearchResultScreenActivity a) {
        ViewPager pager = a.findViewById(R.id.container);
        // A FragmentPagerAdapter tags each page's fragment as "android:switcher:" plus container
        // id plus position. Using the current item finds the page on screen.
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.container + ":"
                + pager.getCurrentItem()).getView().findViewById(R.id.expandableListView);
    }

    /** The departure times of the rows shown. */
    private static String times(SearchResultScreenActivity a) {
        waitFor(() -> true);
        ExpandableListView list = list(a);
        String times = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            // Row texts start with the departure time, as in "07:30 - 08:35|", so the first five
            // characters are its hh:mm.
            times += texts(list.getChildAt(i)).substring(0, 5) + " ";
        }
        return times;
    }

    private static String text(SearchResultScreenActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void tap(SearchResultScreenActivity a, int id) {
        a.findViewById(id).performClick();
    }

    private static void tapRow(ExpandableListView list, int index) {
        list.performItemClick(list.getChildAt(index), index, 0);
        waitFor(() -> true);
    }

    /** Drags a thumb of the bar from one fraction of its track to another. */
    private static void drag(SearchResultScreenActivity a, int id, float from, float to) {
        View bar = a.findViewById(id);
        waitFor(() -> bar.getWidth() > 0);
        // Thumbs are taken to be 10 dp in radius, leaving a track between the two inner edges. For
        // example, a 10 px radius on a 300 px track puts fraction 8/24 at x = 10 + 100 = 110.
        float radius = 10 * bar.getResources().getDisplayMetrics().density;
        float track = bar.getWidth() - 2 * radius;
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, radius + from * track, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, radius + to * track, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, radius + to * track, y, 0));
    }

    /** 1 for each view shown, else 0. */
    private static String shown(SearchResultScreenActivity a, int[] ids) {
        String shown = "";
        for (int id : ids) {
            // isShown is true only if the view and all its ancestors are visible, so views inside
            // a closed panel read 0.
            shown += a.findViewById(id).isShown() ? "1" : "0";
        }
        return shown;
    }

    /** The non-empty texts of the visible views, each followed by "|". */
    private static String texts(View view) {
        // An invisible or gone view adds nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text.length() == 0 ? "" : text + "|";
        }
        String texts = "";
        // A view that is neither a TextView nor a ViewGroup adds nothing; children are visited
        // depth first in order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += texts(((ViewGroup) view).getChildAt(i));
        }
        return texts;
    }
}
