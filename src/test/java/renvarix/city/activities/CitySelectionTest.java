/*
 * Drives the city selection screen under Robolectric by typing into its search field and reading
 * the rows of its city list. The tests cover a pick that returns to the home screen field that
 * asked for it, German spellings when German is the saved language, blank and unknown terms, and
 * an HTTP failure. The helpers open the screen with type "1", set the search text and hand back
 * the list, and read one row's text. Every assertion waits on the list's state first, because the
 * search answers later than the typing.
 */
package renvarix.city.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import renvarix.city.AppTestBase;
import renvarix.city.R;
import renvarix.city.sharedpreference.SharedPreference;

@RunWith(RobolectricTestRunner.class)
public class CitySelectionTest extends AppTestBase {

    @Test
    public void chosenCityReturnsToItsField() {
        // A first home screen is launched and torn down before the real one. The final check then
        // shows that its departure field kept "From" and the pick reached only the live instance.
        ActivityController<HomeScreenActivity> closed = launch();
        closed.pause().stop().destroy();
        ActivityController<HomeScreenActivity> controller = launch();
        HomeScreenActivity home = controller.get();
        home.findViewById(R.id.textviewDestinationCity).performClick();
        // Tapping the destination field starts the selection screen with type "2". Departure is
        // tapped next, so departure is the field that should get the chosen city back.
        Intent destination = shadowOf(home).getNextStartedActivity();
        assertEquals(CitySelectionScreenActivity.class.getName(), destination.getComponent().getClassName());
        assertEquals("2", destination.getStringExtra("type"));
        home.findViewById(R.id.textviewDepartureCity).performClick();
        CitySelectionScreenActivity city = next(home, CitySelectionScreenActivity.class).get();
        // Home is paused and stopped while the selection screen is in front. The restart and
        // resume below are therefore what bring home back with the chosen name.
        controller.pause().stop();
        ListView list = type(city, "ber");
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Berlin", label(list, 0));
        assertEquals("Nuremberg", label(list, 1));
        // Tapping child 1 picks the second row, "Nuremberg", and the selection screen finishes
        // itself. Idling the main looper runs whatever the pick posted before home resumes.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertTrue(city.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        controller.restart().resume();
        assertEquals("Nuremberg", ((TextView) home.findViewById(R.id.textviewDepartureCity)).getText().toString());
        // Only the field tapped last changes; destination still shows its default "To".
        assertEquals("To", ((TextView) home.findViewById(R.id.textviewDestinationCity)).getText().toString());
        assertEquals("From", ((TextView) closed.get().findViewById(R.id.textviewDepartureCity)).getText().toString());
    }

    @Test
    public void germanNamesWithGermanSaved() {
        // The language is saved before the screen is built, so names come in German. "ü" matches
        // three of them, in the order München, Düsseldorf, Nürnberg.
        new SharedPreference().saveLanguage(RuntimeEnvironment.getApplication(), "de");
        ListView list = type(open(), "ü");
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("München", label(list, 0));
        assertEquals("Düsseldorf", label(list, 1));
        assertEquals("Nürnberg", label(list, 2));
    }

    @Test
    public void blankTermAsksNothingAndUnknownTermListsNothing() {
        CitySelectionScreenActivity city = open();
        ListView list = type(city, "   ");
        // A blank term must not search at all. After a full second of wall time the list still has
        // no adapter, not even an empty one.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(list.getAdapter());
        // An unknown term does get an adapter, but with 0 entries. That tells "asked and found
        // nothing" apart from "never asked".
        type(city, "xyz");
        waitFor(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void failedAnswerShowsToast() throws Exception {
        // Every request goes through a proxy that answers 500.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The server binds port 0 so the system picks a free port. Its single handler answers
        // every path with status 500 and no body (length -1).
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        ProxySelector original = ProxySelector.getDefault();
        // Requests that consult the default ProxySelector now go to the local server. The previous
        // selector is put back and the server stopped in finally, even if an assertion fails.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, server.getAddress()));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, java.io.IOException ioe) {
            }
        });
        try {
            ListView list = type(open(), "ber");
            waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals("Something went wrong, please try again", ShadowToast.getTextOfLatestToast());
            // Unlike the unknown term, a failed answer leaves the list with no adapter at all.
            assertNull(list.getAdapter());
        } finally {
            ProxySelector.setDefault(original);
            server.stop(0);
        }
    }

    /**
     * Opens the selection screen as a type "1" caller would, with setup() taking it through
     * create, start and resume.
     */
    private static CitySelectionScreenActivity open() {
        return Robolectric.buildActivity(CitySelectionScreenActivity.class,
                new Intent().putExtra("type", "1")).setup().get();
    }

    /**
     * Setting the text is what starts the search. The list is returned so callers can wait on it.
     */
    private static ListView type(CitySelectionScreenActivity city, String text) {
        ((EditText) city.findViewById(R.id.edittextSearchCity)).setText(text);
        return (ListView) city.findViewById(R.id.listviewCity);
    }

    /**
     * Each row is cast to TextView, so a row with any other view type fails here with
     * ClassCastException.
     */
    private static String label(ListView list, int position) {
        return ((TextView) list.getChildAt(position)).getText().toString();
    }
}
