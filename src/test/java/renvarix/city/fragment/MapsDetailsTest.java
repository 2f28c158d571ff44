package renvarix.city.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import renvarix.city.AppTestBase;
import renvarix.city.R;
import renvarix.city.activities.HomeScreenActivity;
import renvarix.city.activities.SearchResultScreenActivity;
import renvarix.city.adapter.MapsAmenitiesAdapter;
import renvarix.city.sharedpreference.SharedPreference;

@RunWith(RobolectricTestRunner.class)
public class MapsDetailsTest extends AppTestBase {

    /** More info on the 12:30 FlixBus from Frankfurt to Stuttgart opens its details. */
    @Test
    public void moreInfoShowsOfferMapAndOperatorServices() {
        HomeScreenActivity home = launch().get();
        waitFor(() -> new SharedPreference().getOperatorService(home) != null);
        long day = System.currentTimeMillis();
        SearchResultScreenActivity results = Robolectric.buildActivity(SearchResultScreenActivity.class,
                new Intent(home, SearchResultScreenActivity.class).putExtra("departureId", "5")
                        .putExtra("destinationId", "6").putExtra("departureName", "Frankfurt")
                        .putExtra("destinationName", "Stuttgart").putExtra("dateInTimeStamp", String.valueOf(day))
                        .putExtra("fromRadius", "0").putExtra("toRadius", "0")).setup().get();
        ExpandableListView list = results.findViewById(R.id.expandableListView);
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 3);
        list.getExpandableListAdapter().getChildView(1, 0, true, null, list)
                .findViewById(R.id.buttonMoreInfo).performClick();
        // A tap before the map has loaded is let go; the map then opens on the departure station.
        Intent moreInfo = shadowOf(results).getNextStartedActivity();
        assertEquals(MapsFragmentActivity.class.getName(), moreInfo.getComponent().getClassName());
        ActivityController<MapsFragmentActivity> opening = Robolectric.buildActivity(MapsFragmentActivity.class, moreInfo).create();
        opening.get().findViewById(R.id.buttonArrival).performClick();
        MapsFragmentActivity details = opening.start().postCreate(null).resume().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("FlixBus", text(details, R.id.textviewOperator));
        assertEquals("1 stop", text(details, R.id.textviewStops));
        assertEquals("€12.90", text(details, R.id.textviewPrice));
        assertEquals("12:30", text(details, R.id.textviewDepartureTime));
        assertEquals("15:00", text(details, R.id.textviewArrivalTime));
        assertEquals("2h 30m", text(details, R.id.textviewDurationTime));
        assertEquals("Frankfurt", text(details, R.id.textDeparture));
        assertEquals("Stuttgart", text(details, R.id.textDestination));
        assertEquals(new SimpleDateFormat("EEE, MMM d", Locale.ENGLISH).format(day),
                text(details, R.id.textDate));

        GoogleMap map = map(details);
        assertStation(details, map, "Frankfurt (Main) Hbf", R.drawable.ic_action_departure_mapicon, 50.1072, 8.6637);
        details.findViewById(R.id.buttonArrival).performClick();
        assertStation(details, map, "Stuttgart Hbf", R.drawable.ic_action_arrival_mapicon, 48.7838, 9.1816);
        details.findViewById(R.id.buttonDeparture).performClick();
        assertStation(details, map, "Frankfurt (Main) Hbf", R.drawable.ic_action_departure_mapicon, 50.1072, 8.6637);

        // The FlixBus services, whose "food" entry has show=false.
        ViewGroup amenities = details.findViewById(R.id.my_recycler_view);
        assertEquals(5, amenities.getChildCount());
        assertEquals(Arrays.asList("WLAN", "POWERSOCKET", "MEDIACENTER", "BIKE"), shownTexts(amenities, R.id.close));
        // A row collapsed for the hidden "food" entry shows again when scrolling reuses it for "wlan".
        MapsAmenitiesAdapter adapter = (MapsAmenitiesAdapter) ((RecyclerView) amenities).getAdapter();
        MapsAmenitiesAdapter.ViewHolder reused = adapter.onCreateViewHolder(amenities, 0);
        adapter.onBindViewHolder(reused, 3);
        adapter.onBindViewHolder(reused, 0);
        assertEquals(View.VISIBLE, reused.itemView.getVisibility());
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, reused.itemView.getLayoutParams().width);
        ViewGroup services = details.findViewById(R.id.listview);
        assertEquals(Arrays.asList("Wi-Fi", "Power sockets", "Entertainment", "Bicycles"),
                shownTexts(services, R.id.heading));
        assertEquals(Arrays.asList("Free Wi-Fi on board", "A socket at every seat", "Films and music on your phone",
                "Bike rack, book ahead"), shownTexts(services, R.id.subHeading));
    }

    /** Rules: a German Bahn offer without stops shows the train icon and Bahn's German services. */
    @Test
    public void germanBahnOfferShowsDirectTrainAndBahnServices() {
        RuntimeEnvironment.getApplication().getSharedPreferences("language", 0).edit()
                .putString("language_key", "de").commit();
        HomeScreenActivity home = launch().get();
        waitFor(() -> new SharedPreference().getOperatorService(home) != null);
        MapsFragmentActivity details = details("Bahn", "0", "bahn");

        assertEquals("Direkt", text(details, R.id.textviewStops));
        assertEquals(R.drawable.ic_action_red_train,
                shadowOf(details.findViewById(R.id.imageviewType).getBackground()).getCreatedFromResId());
        assertEquals(Arrays.asList("CM", "RESERVATION", "WC", "AIRCONDITION"),
                shownTexts(details.findViewById(R.id.my_recycler_view), R.id.close));
        assertEquals(Arrays.asList("Komfortsitze", "Sitzplatzreservierung", "WC", "Klimaanlage"),
                shownTexts(details.findViewById(R.id.listview), R.id.heading));
    }

    /** Rules: a ride share has no operator services; any other stop count is put before "stops". */
    @Test
    public void rideShareShowsStopCountCarIconAndNoServices() {
        MapsFragmentActivity details = details("Carpool", "2", "");

        assertEquals("2 stops", text(details, R.id.textviewStops));
        assertEquals(R.drawable.ic_action_blue_car,
                shadowOf(details.findViewById(R.id.imageviewType).getBackground()).getCreatedFromResId());
        assertEquals(0, ((RecyclerView) details.findViewById(R.id.my_recycler_view)).getAdapter().getItemCount());
        assertEquals(0, ((ListView) details.findViewById(R.id.listview)).getAdapter().getCount());
    }

    /** On the detail screen, Book now opens rideUrl, else a toast; back finishes. */
    @Test
    public void bookNowOpensRideUrlOrToastsAndBackFinishes() {
        MapsFragmentActivity details = details("Carpool", "0", "");

        details.findViewById(R.id.buttonBookNow).performClick();
        Intent view = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.rideshare.example/ride/5-0800", view.getDataString());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        details.findViewById(R.id.buttonBookNow).performClick();
        assertEquals("No app found to open this link", ShadowToast.getTextOfLatestToast());

        details.findViewById(R.id.imageviewBackButton).performClick();
        assertTrue(details.isFinishing());
    }

    private static MapsFragmentActivity details(String type, String stops, String signature) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapsFragmentActivity.class)
                .putExtra("fromLatitude", "48.1402").putExtra("fromLongitude", "11.5586")
                .putExtra("toLatitude", "52.5251").putExtra("toLongitude", "13.3694")
                .putExtra("type", type).putExtra("stopsOver", stops).putExtra("signature", signature)
                .putExtra("selectedDate", String.valueOf(System.currentTimeMillis()))
                .putExtra("rideUrl", "https://www.rideshare.example/ride/5-0800");
        MapsFragmentActivity details = Robolectric.buildActivity(MapsFragmentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return details;
    }

    private static GoogleMap map(MapsFragmentActivity details) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) details.getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(googleMap -> map[0] = googleMap);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(map[0]);
        return map[0];
    }

    private static void assertStation(MapsFragmentActivity details, GoogleMap map, String station, int icon,
            double latitude, double longitude) {
        assertEquals(station, text(details, R.id.typeOfPlace));
        assertEquals(icon, shadowOf(details.findViewById(R.id.typeOfIcon).getBackground()).getCreatedFromResId());
        assertEquals(1, map.getMarkers().size());
        Marker marker = map.getMarkers().get(0);
        assertLatLng(latitude, longitude, marker.getPosition());
        assertLatLng(latitude, longitude, map.getCameraPosition().target);
    }

    private static void assertLatLng(double latitude, double longitude, LatLng point) {
        assertEquals(latitude, point.latitude, 1e-9);
        assertEquals(longitude, point.longitude, 1e-9);
    }

    private static String text(MapsFragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the given view in each shown row of a list. */
    private static List<String> shownTexts(ViewGroup list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.getVisibility() == View.VISIBLE) {
                texts.add(((TextView) row.findViewById(id)).getText().toString());
            }
        }
        return texts;
    }
}
