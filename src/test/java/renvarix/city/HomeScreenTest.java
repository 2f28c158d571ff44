/*
 * Drives the home screen through Robolectric as a user would and checks what it shows, stores and
 * sends. Each test launches the activity from its launcher intent and acts through clicks, spinner
 * selections, the date picker dialog, and the same "choosingCity" broadcast the city selection
 * screen sends. It then runs the main looper so that posted work and animations finish before it
 * checks views, toasts, snackbars, saved preferences or the intent handed to the next activity.
 * Operator services come over HTTP from the API started for the tests, so checks on them first
 * wait until a value is stored.
 */
package renvarix.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import hotchemi.android.rate.AppRate;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import renvarix.city.activities.HomeScreenActivity;
import renvarix.city.activities.SearchResultScreenActivity;
import renvarix.city.sharedpreference.SharedPreference;

/** What the home screen does: start, language, date, radius, swap, search, connectivity, back, rating. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends AppTestBase {

    /**
     * Used only to read back what the activity stored, and given a context on each call.
     */
    private final SharedPreference preference = new SharedPreference();

    /** Spinners select as on a device, handing their row view to the listener. */
    @Before
    public void realSpinnerSelection() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void shadowSpinnerSelection() {
        // Cleared after each test so the flag does not carry over into other test classes run in
        // the same JVM.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /**
     * The "de" qualifier makes the device language German, so the first start must save "de" and
     * show German labels without the user choosing anything.
     */
    @Test
    @Config(qualifiers = "de")
    public void startsInTheDeviceLanguageAndStoresItsOperatorServices() {
        HomeScreenActivity home = launch().get();
        assertEquals("de", preference.getLanguage(home));
        assertEquals("Finde deine Reise", text(home, R.id.textTittle));
        assertEquals("Von", text(home, R.id.textviewDepartureCity));
        assertEquals("DE", text(home, R.id.spinnerLanguageSelection));
        // The operator services arrive over the network after launch, so the test polls until they
        // are stored before reading them.
        waitFor(() -> preference.getOperatorService(home) != null);
        assertEquals("Komfortsitze", preference.getOperatorService(home).getBahn().get(0).getName());
        assertEquals("Kostenloses WLAN an Bord", preference.getOperatorService(home).getFlixbus().get(0).getText());
    }

    @Test
    public void languagePopupSwitchesToGermanAndResetsTheForm() {
        HomeScreenActivity home = launch().get();
        assertEquals("Find your trip", text(home, R.id.textTittle));
        assertEquals("EN", text(home, R.id.spinnerLanguageSelection));
        waitFor(() -> preference.getOperatorService(home) != null);
        assertEquals("Comfort seats", preference.getOperatorService(home).getBahn().get(0).getName());
        // The departure is set first so the test can show that the language switch resets it to
        // the German placeholder "Von".
        city(home, "1", "Munich", "1");
        assertEquals("Munich", text(home, R.id.textviewDepartureCity));

        home.findViewById(R.id.spinnerLanguageSelection).performClick();
        // The language selector opens a popup window rather than a spinner dropdown, so the latest
        // popup is fetched from the application's shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        TextView german = popup.getContentView().findViewById(R.id.textGerman);
        assertEquals("German", german.getText().toString());
        german.performClick();
        assertEquals("de", preference.getLanguage(home));
        assertEquals("Finde deine Reise", text(home, R.id.textTittle));
        assertEquals("Von", text(home, R.id.textviewDepartureCity));
        assertEquals("Datum", text(home, R.id.textviewDate));
        assertEquals("DE", text(home, R.id.spinnerLanguageSelection));
        // Switching language fetches the services again. Waiting for the German name shows that
        // the stored entry was replaced, not merely that one exists.
        waitFor(() -> "Komfortsitze".equals(preference.getOperatorService(home).getBahn().get(0).getName()));
        // The clock is advanced so that the popup's dismissal and the background's hiding have run
        // before they are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(popup.isShowing());
        assertEquals(View.GONE, home.findViewById(R.id.languageBackground).getVisibility());
    }

    @Test
    public void datePickerStartsTodayAndLabelsTheChosenDay() {
        HomeScreenActivity home = launch().get();
        home.findViewById(R.id.dateSelect).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Calendar day = Calendar.getInstance();
        SimpleDateFormat label = new SimpleDateFormat("EEE, MMM d", Locale.ENGLISH);
        // The minimum date is compared as a formatted day rather than in milliseconds, so any time
        // of day today counts as the expected start.
        assertEquals(label.format(day.getTime()), label.format(dialog.getDatePicker().getMinDate()));
        // Three days after today, inside the range the picker allows; the expected label uses the
        // English pattern "EEE, MMM d".
        day.add(Calendar.DATE, 3);
        pick(dialog, day);
        assertEquals(label.format(day.getTime()), text(home, R.id.textviewDate));
    }

    @Test
    public void radiusSpinnersOfferZeroToFiftyKmAndTheSearchSendsThem() {
        HomeScreenActivity home = launch().get();
        AppCompatSpinner from = home.findViewById(R.id.spinnerDepartureCity);
        AppCompatSpinner to = home.findViewById(R.id.spinnerDestinationCity);
        // Six rows from "0 km" to "50 km". The search below sends "30" for row 3 and "10" for row
        // 1, so the rows step by 10 km.
        assertEquals(6, from.getAdapter().getCount());
        assertEquals("0 km", from.getAdapter().getItem(0));
        assertEquals("50 km", to.getAdapter().getItem(5));
        choose(from, 3);
        choose(to, 1);
        // search picks tomorrow and taps Search. The radius extras carry only the number, without
        // " km".
        Intent search = search(home, "Munich", "Berlin");
        assertEquals("30", search.getStringExtra("fromRadius"));
        assertEquals("10", search.getStringExtra("toRadius"));
    }

    @Test
    public void swapExchangesCitiesIdsAndRadiiOnlyWhenBothAreChosen() {
        HomeScreenActivity home = launch().get();
        city(home, "1", "Munich", "1");
        // With only the departure chosen, the swap changes nothing: Munich stays and the
        // destination keeps its placeholder "To".
        home.findViewById(R.id.textviewSwapData).performClick();
        assertEquals("Munich", text(home, R.id.textviewDepartureCity));
        assertEquals("To", text(home, R.id.textviewDestinationCity));

        choose(home.findViewById(R.id.spinnerDepartureCity), 3);
        choose(home.findViewById(R.id.spinnerDestinationCity), 1);
        city(home, "2", "Berlin", "2");
        home.findViewById(R.id.textviewSwapData).performClick();
        // The clock is advanced before the labels are read, so any work the swap posts has already
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Berlin", text(home, R.id.textviewDepartureCity));
        assertEquals("Munich", text(home, R.id.textviewDestinationCity));
        // Passing null cities keeps the swapped choices, so only tomorrow is picked before Search
        // is tapped.
        Intent search = search(home, null, null);
        assertEquals("2", search.getStringExtra("departureId"));
        assertEquals("1", search.getStringExtra("destinationId"));
        assertEquals("Berlin", search.getStringExtra("departureName"));
        // Radii move with their cities. Munich's side had 30 km and Berlin's 10 km, so after the
        // swap fromRadius is "10" and toRadius "30".
        assertEquals("10", search.getStringExtra("fromRadius"));
        assertEquals("30", search.getStringExtra("toRadius"));
    }

    @Test
    public void searchAsksForWhatIsMissingThenOpensTheResults() {
        ActivityController<HomeScreenActivity> controller = launch();
        HomeScreenActivity home = controller.get();
        View submit = home.findViewById(R.id.submitSearch);
        // The checks run in a fixed order: departure, destination, date, then same city. Each tap
        // shows only the toast for the first check that fails.
        submit.performClick();
        assertEquals("Please choose a departure city", ShadowToast.getTextOfLatestToast());
        city(home, "1", "Munich", "1");
        submit.performClick();
        assertEquals("Please choose a destination city", ShadowToast.getTextOfLatestToast());
        // The destination gets the departure's name and id, so once a date is picked only the
        // same-city check can stop the search.
        city(home, "2", "Munich", "1");
        submit.performClick();
        assertEquals("Please choose a travel date", ShadowToast.getTextOfLatestToast());
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 1);
        home.findViewById(R.id.dateSelect).performClick();
        pick((DatePickerDialog) ShadowDialog.getLatestDialog(), day);
        submit.performClick();
        assertEquals("Departure and destination must not be the same city", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        // Choosing Berlin as destination after the same-city refusal is enough; the date picked
        // earlier is kept.
        city(home, "2", "Berlin", "2");
        // The chosen cities and date outlive the screen being built anew, as on a rotation.
        home = controller.recreate().get();
        assertEquals("Munich", text(home, R.id.textviewDepartureCity));
        assertEquals("Berlin", text(home, R.id.textviewDestinationCity));
        home.findViewById(R.id.submitSearch).performClick();
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchResultScreenActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("1", search.getStringExtra("departureId"));
        assertEquals("2", search.getStringExtra("destinationId"));
        assertEquals("Munich", search.getStringExtra("departureName"));
        assertEquals("Berlin", search.getStringExtra("destinationName"));
        Calendar sent = Calendar.getInstance();
        sent.setTimeInMillis(Long.parseLong(search.getStringExtra("dateInTimeStamp")));
        // The timestamp extra is milliseconds as a decimal string. Only the day of the year is
        // compared, not the time of day.
        assertEquals(day.get(Calendar.DAY_OF_YEAR), sent.get(Calendar.DAY_OF_YEAR));
        // Radii never changed in this test stay on the first row and are sent as "0".
        assertEquals("0", search.getStringExtra("fromRadius"));
        assertEquals("0", search.getStringExtra("toRadius"));
    }

    @Test
    public void offlineTapsShowTheSnackbarAndConnectivityChangesAreAnnounced() {
        HomeScreenActivity home = launch().get();
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With a null active network the activity sees no connection, so tapping the departure
        // field shows the snackbar and opens no city screen.
        shadowOf(manager).setActiveNetworkInfo(null);
        home.findViewById(R.id.textviewDepartureCity).performClick();
        assertEquals("No internet connection", snackbar(home));
        assertNull(shadowOf(home).getNextStartedActivity());

        shadowOf(manager).setActiveNetworkInfo(network);
        // After the network is restored, the test sends by hand the broadcast a device sends on a
        // network change, and the activity announces the new state.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals("Connected to the internet", snackbar(home));
    }

    @Test
    public void secondBackPressWithinTwoSecondsLeaves() {
        HomeScreenActivity home = launch().get();
        home.onBackPressed();
        assertEquals("Press back again to exit", snackbar(home));
        assertFalse(home.isFinishing());
        // Advancing 2000 ms makes the first press too old, so the next press only warns again. The
        // press right after that one finishes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void ratingDialogIsOfferedFromTheThirdLaunch() {
        // Clearing the stored launch count makes counting start at zero whatever earlier tests
        // did. The dialog must stay hidden for two launches and show on the third.
        AppRate.with(RuntimeEnvironment.getApplication()).clearSettingsParam();
        launch();
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Rate this app", shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void firstStartKeepsADeviceLanguageOfEnOrDeElseEnglish() {
        // Each result is the saved language, then the locale's language. German and English
        // devices keep their language, and French falls back to English. A saved value wins over
        // the device, while an unknown saved "xx" still leaves the locale English.
        assertEquals("de de", start(Locale.GERMANY, null));
        assertEquals("en en", start(Locale.US, null));
        assertEquals("en en", start(Locale.FRANCE, null));
        assertEquals("xx en", start(Locale.GERMANY, "xx"));
        assertEquals("de de", start(Locale.US, "de"));
    }

    /** Runs MyApplication's start again with the given device language and saved language. */
    private String start(Locale device, String saved) {
        Application app = RuntimeEnvironment.getApplication();
        // putString with null removes the key, so the app sees a first start. commit writes
        // synchronously, so onCreate below reads the new value.
        app.getSharedPreferences(SharedPreference.PREFS_NAME, 0).edit()
                .putString(SharedPreference.PREFS_KEY, saved).commit();
        Locale.setDefault(device);
        // Calling onCreate again re-runs the app's start logic on the same Application object.
        app.onCreate();
        return preference.getLanguage(app) + " " + app.getResources().getConfiguration().locale.getLanguage();
    }

    /** Picks a spinner row as its dropdown does; the selection reaches the listener on layout. */
    private static void choose(AppCompatSpinner spinner, int position) {
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Sends what the city selection screen sends for a tapped city. */
    private static void city(Activity activity, String type, String name, String id) {
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("choosingCity")
                .putExtra("selectedCity", name).putExtra("cityId", id).putExtra("type", type));
        // LocalBroadcastManager delivers through a handler on the main looper, so idling is what
        // makes the receiver run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pick(DatePickerDialog dialog, Calendar day) {
        // Calendar and updateDate both count months from zero, so the values pass through
        // unchanged.
        dialog.getDatePicker().updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Tapping the positive button makes the dialog report the picked date to the activity's
        // listener.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses the cities (when given) and tomorrow, taps Search and returns the started intent. */
    private static Intent search(HomeScreenActivity home, String departure, String destination) {
        // With a null departure no broadcast is sent and the cities already chosen stay. The
        // destination is read only when a departure is given.
        if (departure != null) {
            city(home, "1", departure, "1");
            city(home, "2", destination, "2");
        }
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 1);
        home.findViewById(R.id.dateSelect).performClick();
        pick((DatePickerDialog) ShadowDialog.getLatestDialog(), day);
        home.findViewById(R.id.submitSearch).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /** The text of the snackbar showing last, once its animations have run. */
    private static String snackbar(Activity activity) {
        // 500 ms lets the snackbar's show animation finish. Null is returned when no snackbar text
        // view is in the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View view = activity.findViewById(android.support.design.R.id.snackbar_text);
        return view == null ? null : ((TextView) view).getText().toString();
    }
}
