/*
 * Runs SearchResultScreenAdapter's filter, firstTimeFilter and sorts over three hand-made offers:
 * Carpool at 06:00, Bus at 08:30 and Train at 12:00. Each offer has its own duration, price,
 * stopover count and top flag. Every check reads the group types back in order through shown,
 * which also asserts that the noData view of the inflated fragment layout is visible exactly when
 * the list is empty. setUp gives the model per-type lowest prices and durations, which the
 * cheapest and fastest filters compare against.
 */
package renvarix.city.adapter;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import renvarix.city.AppTestBase;
import renvarix.city.R;
import renvarix.city.model.searchResultScreenModel.Data;
import renvarix.city.model.searchResultScreenModel.Departure;
import renvarix.city.model.searchResultScreenModel.Duration;
import renvarix.city.model.searchResultScreenModel.Price;
import renvarix.city.model.searchResultScreenModel.SearchResultModel;

/** The filter and sort rules of the results list over a small hand-made day of offers. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultScreenAdapterTest extends AppTestBase {

    /**
     * The model holds the per-type thresholds as strings: lowest prices lowcar, lowbus and
     * lowtrain, and shortest durations durcar, durbus and durtrain.
     */
    private final SearchResultModel model = new SearchResultModel();
    private View root;
    private SearchResultScreenAdapter adapter;

    @Before
    public void setUp() {
        model.setLowcar("12");
        model.setLowbus("9");
        model.setLowtrain("30");
        model.setDurcar("120");
        model.setDurbus("240");
        model.setDurtrain("90");
        // The layout is inflated without a parent only so the adapter has a noData view it can
        // show or hide.
        root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.fragment_search_result, null);
        // departure hhmm / arrival hour: car 600/8, bus 830/12, train 1200/13
        offers(offer("Carpool", "06:00", 120, 12.0, "0", "h"), offer("Bus", "08:30", 240, 9.5, "1", ""),
                offer("Train", "12:00", 90, 30.0, "2", "h"));
    }

    private static Data offer(String type, String departure, long minutes, Double euros, String stops, String top) {
        Data d = new Data();
        d.setType(type);
        d.setDeparture(new Departure());
        d.getDeparture().setDisplay(departure);
        d.getDeparture().setFilter(1L);
        d.setDuration(new Duration());
        d.getDuration().setFilter(minutes);
        d.getDuration().setSort(minutes);
        d.setPrice(new Price());
        d.getPrice().setFilter(euros);
        // The price sort key is in cents: 12.0 gives 1200, 9.5 gives 950 and 30.0 gives 3000. A
        // null price leaves the sort key null as well.
        d.getPrice().setSort(euros == null ? null : (long) (euros * 100));
        d.setStopovers(stops);
        d.setTop(top);
        return d;
    }

    private void offers(Data... data) {
        // The offers go in as a new ArrayList, which each call rebuilds, so every test starts from
        // the full three.
        adapter = new SearchResultScreenAdapter(RuntimeEnvironment.getApplication(), model,
                new ArrayList<>(Arrays.asList(data)), root, 0L);
    }

    /** The types of the listed offers in list order, e.g. "Bus Train"; checks noData agrees. */
    private String shown() {
        List<String> types = new ArrayList<>();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            types.add(((Data) adapter.getGroup(i)).getType());
        }
        // Fails unless noData is VISIBLE for an empty list and GONE otherwise.
        assertEquals(types.isEmpty() ? View.VISIBLE : View.GONE, root.findViewById(R.id.noData).getVisibility());
        return String.join(" ", types);
    }

    /** filter() with types, sort and keys as given and every range wide open unless set after. */
    private String filter(String car, String bus, String train, String sort, String filterKey, String sortKey,
                          String time, String price) {
        // Open ranges: departure 000 to 2400, arrival 0 to 48 h, price 0 to 100, stops 0 to 9.
        return filter(car, bus, train, "000", "2400", "0", "48", "0", "100", "0", "9", sort, filterKey, sortKey, time, price);
    }

    private String filter(String car, String bus, String train, String depMin, String depMax, String arrMin,
                          String arrMax, String priceMin, String priceMax, String stopMin, String stopMax, String sort,
                          String filterKey, String sortKey, String time, String price) {
        adapter.filter(car, bus, train, depMin, depMax, arrMin, arrMax, priceMin, priceMax, stopMin, stopMax, sort,
                filterKey, sortKey, time, price);
        return shown();
    }

    @Test
    public void typeTogglesHideTheirTypeAndAllThreeLeaveNoData() {
        // A type passed by name is hidden and "null" keeps it. Hiding all three leaves "" and
        // shows noData.
        String[][] cases = {{"null", "null", "null", "Carpool Bus Train"}, {"Carpool", "null", "null", "Bus Train"},
                {"null", "Bus", "null", "Carpool Train"}, {"null", "null", "Train", "Carpool Bus"},
                {"Carpool", "Bus", "null", "Train"}, {"null", "Bus", "Train", "Carpool"},
                {"Carpool", "null", "Train", "Bus"}, {"Carpool", "Bus", "Train", ""}};
        for (String[] c : cases) {
            assertEquals(c[3], filter(c[0], c[1], c[2], "time", "all", "null", "false", "false"));
            // firstTimeFilter with the same types and stops 0 to 9 must give the same list.
            adapter.firstTimeFilter(c[0], c[1], c[2], "0", "9", "time", "all");
            assertEquals(c[3], shown());
        }
    }

    @Test
    public void stopsDepartureAndArrivalRangesKeepTheirBounds() {
        // Stops 0 to 1 keep Carpool (0) and Bus (1) and drop Train (2).
        adapter.firstTimeFilter("null", "null", "null", "0", "1", "time", "all");
        assertEquals("Carpool Bus", shown());
        // Both ends count: 1 to 2 keeps Bus (1) and Train (2).
        assertEquals("Bus Train", filter("null", "null", "null", "000", "2400", "0", "48", "0", "100", "1", "2",
                "time", "all", "stops", "false", "false"));
        // Departure 600 to 830 keeps 06:00 and 08:30. Raising the lower bound to 601 drops the
        // 06:00 Carpool.
        assertEquals("Carpool Bus", filter("null", "null", "null", "600", "830", "0", "48", "0", "100", "0", "9",
                "time", "all", "departure", "true", "false"));
        assertEquals("Bus Train", filter("null", "null", "null", "601", "2400", "0", "48", "0", "100", "0", "9",
                "time", "all", "departure", "true", "false"));
        // Arrival 8 to 12 keeps Carpool (8) and Bus (12). Train arrives at 13 and is out.
        assertEquals("Carpool Bus", filter("null", "null", "null", "000", "2400", "8", "12", "0", "100", "0", "9",
                "time", "all", "arrival", "false", "false"));
    }

    @Test
    public void priceRangeCountsOnlyWithItsFlag() {
        // A 9.5 to 12 price range drops Train at 30 only when the last argument is "true". With
        // "false" all three stay.
        assertEquals("Carpool Bus", filter("null", "null", "null", "000", "2400", "0", "48", "9.5", "12", "0", "9",
                "time", "all", "departure", "true", "true"));
        assertEquals("Carpool Bus Train", filter("null", "null", "null", "000", "2400", "0", "48", "9.5", "12", "0",
                "9", "time", "all", "departure", "true", "false"));
    }

    @Test
    public void bestCheapestAndFastest() {
        // "h" keeps offers whose top is "h", which are Carpool and Train. Hiding Train leaves
        // Carpool.
        assertEquals("Carpool Train", filter("null", "null", "null", "time", "h", "null", "false", "false"));
        assertEquals("Carpool", filter("null", "null", "Train", "time", "h", "null", "false", "false"));
        // cheapest: at most the lowest of lowcar 12, lowbus 9, lowtrain 30 (of the types kept)
        assertEquals("Bus", filter("null", "null", "null", "time", "c", "null", "false", "false"));
        // With Bus hidden, the cap is the lower of car 12 and train 30, so only Carpool qualifies.
        assertEquals("Carpool", filter("null", "Bus", "null", "time", "c", "null", "false", "false"));
        // fastest: at most the shortest of durcar 120, durbus 240, durtrain 90 (of the types kept)
        assertEquals("Train", filter("null", "null", "null", "time", "f", "null", "false", "false"));
        // With Train hidden, the cap is the shorter of car 120 and bus 240, so only Carpool
        // qualifies.
        assertEquals("Carpool", filter("null", "null", "Train", "time", "f", "null", "false", "false"));
    }

    @Test
    public void sortByDurationAndByPrice() {
        // By duration 90, 120, 240 the order is Train, Carpool, Bus. By price in cents 950, 1200,
        // 3000 it is Bus, Carpool, Train.
        assertEquals("Train Carpool Bus", filter("null", "null", "null", "duration", "all", "duration", "false", "false"));
        assertEquals("Bus Carpool Train", filter("null", "null", "null", "price", "all", "priceSort", "false", "false"));
    }

    /** An offer without a price filter must not abort the filter, nor the price range count. */
    @Test
    public void stopsWithTimeFlagIgnoresPrice() {
        // Stops 0 to 2 drop Train (3). Bus stays despite its null price, so the 0 to 10 range is
        // not applied with the price flag "false".
        offers(offer("Carpool", "06:00", 120, 12.0, "0", ""), offer("Bus", "08:30", 240, null, "1", ""),
                offer("Train", "12:00", 90, 30.0, "3", ""));
        assertEquals("Carpool Bus", filter("null", "null", "null", "000", "2400", "0", "48", "0", "10", "0", "2",
                "time", "all", "stops", "true", "false"));
    }

    /** A car at lowcar 12 is dearer than lowbus 9, so not among the cheapest. */
    @Test
    public void cheapestWithoutTrainsCapsCarsAtTheLowerOfCarAndBus() {
        // Hiding Train leaves car and bus as the types whose lowest prices set the cheapest cap.
        assertEquals("Bus", filter("null", "null", "Train", "time", "c", "null", "true", "false"));
    }
}
