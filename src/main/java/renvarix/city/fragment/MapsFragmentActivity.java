/*
 * Shows one trip: its fields come from string intent extras into the header. A horizontal
 * amenities row and a full-height info list are filled from the stored OperatorServiceModel and
 * the trip's signature, and a station is marked on a Google map. The map arrives asynchronously:
 * onMapReady and the departure button call showDepartureStation, while the arrival button draws
 * the arrival station the same way. Book now opens the ride URL in another app. The stored
 * language is applied before the layout is inflated, and onConfigurationChanged reapplies it
 * whenever it runs.
 */
package renvarix.city.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Locale;

import renvarix.city.R;
import renvarix.city.adapter.MapsAmenitiesAdapter;
import renvarix.city.adapter.MapsDetailsPageAdapter;
import renvarix.city.custom.NonScrollListView;
import renvarix.city.customfonts.CustomFontsSemiBoldTextview;
import renvarix.city.customfonts.CustomFontsTextview;
import renvarix.city.dateformate.DateFormateChange;
import renvarix.city.model.detailscreenmodel.OperatorServiceModel;
import renvarix.city.sharedpreference.SharedPreference;

public class MapsFragmentActivity extends FragmentActivity implements OnMapReadyCallback, View.OnClickListener {

    /**
     * Null until onMapReady runs; onClick returns early while it is null, and showDepartureStation
     * relies on it being set.
     */
    private GoogleMap mMap;
    ImageView imageviewBackButton, imageviewType;
    Button buttonBookNow;
    CustomFontsSemiBoldTextview textviewOperator, textviewPrice, textviewDepartureTime, textviewArrivalTime;
    CustomFontsTextview textviewStops, textviewDurationTime;
    /**
     * Kept after onCreate because the station names are read from it at tap time.
     */
    Bundle getValueFromSearchResult;
    private RecyclerView.Adapter mAdapter;
    NonScrollListView listview;
    MapsDetailsPageAdapter moreInfoAdapter;
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    OperatorServiceModel operatorServiceModel;
    /**
     * signature goes to both adapters along with the service model; typeOfImage holds the
     * transport type that picks the header icon.
     */
    String signature, typeOfImage;
    ImageView typeOfIcon;
    TextView typeOfPlace;
    CustomFontsTextview textDeparture, textDestination;
    CustomFontsSemiBoldTextview textDate;
    Button buttonDeparture, buttonArrival;
    /**
     * Parsed from string extras in onCreate and boxed, so they stay null if no extras arrived;
     * each marker method builds its LatLng from one pair.
     */
    Double departureLatitude, departureLongitude, arrivalLatitude, arrivalLongitude;
    SharedPreference sharedPreference;
    /**
     * Target of the book-now intent, taken from the rideUrl extra.
     */
    String rideUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreference = new SharedPreference();
        // The stored language is applied before setContentView so the inflated layout and
        // getString calls resolve in it; setLanguage also saves the same value back.
        if (sharedPreference != null) {
            setLanguage(sharedPreference.getLanguage(getApplicationContext()));
        }
        setContentView(R.layout.activity_maps);
        // Read once here; both adapters below share this model.
        operatorServiceModel = sharedPreference.getOperatorService(getApplicationContext());
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady is called later with the map; until then mMap stays null.
        mapFragment.getMapAsync(this);
        // The book button is a plain Button, so it gets the regular font here, loaded straight
        // from assets rather than through FontCache.
        Typeface regulartf = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro-Regular.ttf");

        imageviewBackButton = (ImageView) findViewById(R.id.imageviewBackButton);
        imageviewBackButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Same effect as the system back key, since onBackPressed below only delegates to
                // super.
                MapsFragmentActivity.super.onBackPressed();
            }
        });

        imageviewType = (ImageView) findViewById(R.id.imageviewType);
        buttonBookNow = (Button) findViewById(R.id.buttonBookNow);
        buttonBookNow.setTypeface(regulartf);

        textviewOperator = (CustomFontsSemiBoldTextview) findViewById(R.id.textviewOperator);
        textviewStops = (CustomFontsTextview) findViewById(R.id.textviewStops);
        textviewPrice = (CustomFontsSemiBoldTextview) findViewById(R.id.textviewPrice);
        textviewDepartureTime = (CustomFontsSemiBoldTextview) findViewById(R.id.textviewDepartureTime);
        textviewArrivalTime = (CustomFontsSemiBoldTextview) findViewById(R.id.textviewArrivalTime);
        textviewDurationTime = (CustomFontsTextview) findViewById(R.id.textviewDurationTime);
        typeOfIcon = (ImageView) findViewById(R.id.typeOfIcon);
        typeOfPlace = (TextView) findViewById(R.id.typeOfPlace);

        textDeparture = (CustomFontsTextview) findViewById(R.id.textDeparture);
        textDestination = (CustomFontsTextview) findViewById(R.id.textDestination);
        textDate = (CustomFontsSemiBoldTextview) findViewById(R.id.textDate);

        buttonDeparture = (Button) findViewById(R.id.buttonDeparture);
        buttonArrival = (Button) findViewById(R.id.buttonArrival);

        buttonDeparture.setOnClickListener(this);
        buttonArrival.setOnClickListener(this);

        // Every field is read with getString, so the sender must put numbers, coordinates and the
        // timestamp as strings.
        getValueFromSearchResult = getIntent().getExtras();


        if (getValueFromSearchResult != null) {
            // Double.valueOf throws if a coordinate is missing or not numeric.
            departureLatitude = Double.valueOf(getValueFromSearchResult.getString("fromLatitude"));
            departureLongitude = Double.valueOf(getValueFromSearchResult.getString("fromLongitude"));
            arrivalLatitude = Double.valueOf(getValueFromSearchResult.getString("toLatitude"));
            arrivalLongitude = Double.valueOf(getValueFromSearchResult.getString("toLongitude"));

            typeOfImage = getValueFromSearchResult.getString("type");

            textviewOperator.setText(getValueFromSearchResult.getString("operator"));
            // Stop label: "0" shows no_stop and "1" shows no_of_stop. Any other count is used as a
            // prefix; for example, "3" gives "3 " followed by no_of_stops.
            if (getValueFromSearchResult.getString("stopsOver").equalsIgnoreCase("0")) {
                textviewStops.setText(getResources().getString(R.string.no_stop));
            } else if (getValueFromSearchResult.getString("stopsOver").equalsIgnoreCase("1")) {
                textviewStops.setText(getResources().getString(R.string.no_of_stop));
            } else
                textviewStops.setText(getValueFromSearchResult.getString("stopsOver") + " " + getResources().getString(R.string.no_of_stops));

            textviewPrice.setText(getValueFromSearchResult.getString("price"));
            textviewDepartureTime.setText(getValueFromSearchResult.getString("departureTime"));
            textviewArrivalTime.setText(getValueFromSearchResult.getString("arrivalTime"));
            textviewDurationTime.setText(getValueFromSearchResult.getString("duration"));

            signature = getValueFromSearchResult.getString("signature");

            textDeparture.setText(getValueFromSearchResult.getString("departureCity"));
            textDestination.setText(getValueFromSearchResult.getString("destinationCity"));
            // selectedDate holds milliseconds, and Long.parseLong throws on anything else; the
            // text comes out in getTimestampToDate's weekday, month and day pattern.
            textDate.setText(DateFormateChange.getTimestampToDate(Long.parseLong(getValueFromSearchResult.getString("selectedDate"))));
            rideUrl = getValueFromSearchResult.getString("rideUrl");
        }


        // typeOfImage is compared with strings from the current resources, so it must match the
        // wording of the loaded language; a type that matches none leaves imageviewType without a
        // background.
        if (typeOfImage.equalsIgnoreCase(getResources().getString(R.string.fernbus))) {
            imageviewType.setBackgroundResource(R.drawable.ic_action_green_bus);
        } else if (typeOfImage.equalsIgnoreCase(getResources().getString(R.string.bahn))) {
            imageviewType.setBackgroundResource(R.drawable.ic_action_red_train);
        } else if (typeOfImage.equalsIgnoreCase(getResources().getString(R.string.renvarix))) {
            imageviewType.setBackgroundResource(R.drawable.ic_action_blue_car);
        }


        mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);

        // false lets adapter changes resize the amenities row.
        mRecyclerView.setHasFixedSize(false);
        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(MapsFragmentActivity.this, LinearLayoutManager.HORIZONTAL, false);

        mRecyclerView.setLayoutManager(mLayoutManager);


        // specify an adapter
        mAdapter = new MapsAmenitiesAdapter(MapsFragmentActivity.this, operatorServiceModel, signature);
        // Both adapters receive the same model and signature; the horizontal layout manager above
        // lays the amenities out in a single row.
        mRecyclerView.setAdapter(mAdapter);


        // A NonScrollListView measures all its rows at full height instead of scrolling them.
        listview = (NonScrollListView) findViewById(R.id.listview);
        moreInfoAdapter = new MapsDetailsPageAdapter(getApplicationContext(), operatorServiceModel, signature);

        // Set the adapter on the list view so the items can be displayed
        listview.setAdapter(moreInfoAdapter);

        buttonBookNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW lets the system pick an app for the URL; when none can handle it,
                // ActivityNotFoundException is caught and the noApplication toast is shown.
                Intent i = new Intent(android.content.Intent.ACTION_VIEW);

                try {
                    i.setData(Uri.parse(rideUrl));
                    startActivity(i);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(MapsFragmentActivity.this, getResources().getString(R.string.noApplication), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * Shows the departure station on the map.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map must be stored first because showDepartureStation draws on mMap.
        mMap = googleMap;

        showDepartureStation();
    }

    @Override
    public void onClick(View view) {
        // A tap before onMapReady has nothing to move, and the map opens on the departure station.
        if (mMap == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.buttonDeparture:
                showDepartureStation();

                break;
            case R.id.buttonArrival:
                // Clearing first removes the departure marker, so only the arrival marker remains.
                mMap.clear();
                // The selected button takes colorAccent and the other takes
                // mapScreenButtonDepartureandArrival, the reverse of showDepartureStation.
                buttonDeparture.setTextColor(getResources().getColor(R.color.mapScreenButtonDepartureandArrival));
                buttonArrival.setTextColor(getResources().getColor(R.color.colorAccent));

                typeOfIcon.setBackgroundResource(R.drawable.ic_action_arrival_mapicon);
                // destinationStation is read from the kept extras on every tap.
                typeOfPlace.setText(getValueFromSearchResult.getString("destinationStation"));

                LatLng arrivalCity = new LatLng(arrivalLatitude, arrivalLongitude);

                mMap.addMarker(new MarkerOptions().position(arrivalCity)
                        .title("Arrival station").icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_action_arrival_mapicon)));

                // The instant move, zoomIn and the 2000 ms zoom to 10 are followed by another
                // animateCamera call, which interrupts the animation in progress. The camera
                // therefore ends at the zoom 17, bearing 90, tilt 30 position.
                mMap.moveCamera(CameraUpdateFactory.newLatLng(arrivalCity));
                mMap.animateCamera(CameraUpdateFactory.zoomIn());
                mMap.animateCamera(CameraUpdateFactory.zoomTo(10), 2000, null);

                // Construct a CameraPosition focusing on the arrival station and animate the camera to that position.
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(arrivalCity)      // Sets the center of the map
                        .zoom(17)                   // Sets the zoom
                        .bearing(90)                // Sets the orientation of the camera to east
                        .tilt(30)                   // Sets the tilt of the camera to 30 degrees
                        .build();                   // Creates a CameraPosition from the builder
                mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                break;

            default:
                break;
        }
    }

    /**
     * Draws the departure side: clears the map, highlights buttonDeparture, sets the icon and
     * station name from the kept extras, and places a single marker. Callers must supply a map:
     * onMapReady passes one, and onClick returns while mMap is null.
     */
    private void showDepartureStation() {
        mMap.clear();
        buttonDeparture.setTextColor(getResources().getColor(R.color.colorAccent));
        buttonArrival.setTextColor(getResources().getColor(R.color.mapScreenButtonDepartureandArrival));

        typeOfIcon.setBackgroundResource(R.drawable.ic_action_departure_mapicon);
        typeOfPlace.setText(getValueFromSearchResult.getString("departureStation"));
        LatLng departureCity = new LatLng(departureLatitude, departureLongitude);

        mMap.addMarker(new MarkerOptions().position(departureCity)
                .title("Departure station").icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_action_departure_mapicon)));

        // As in the arrival case, the last animateCamera call decides where the camera ends.
        mMap.moveCamera(CameraUpdateFactory.newLatLng(departureCity));
        mMap.animateCamera(CameraUpdateFactory.zoomIn());
        mMap.animateCamera(CameraUpdateFactory.zoomTo(10), 2000, null);

        // Construct a CameraPosition focusing on the departure station and animate the camera to that position.
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(departureCity)      // Sets the center of the map
                .zoom(17)                   // Sets the zoom
                .bearing(90)                // Sets the orientation of the camera to east
                .tilt(30)                   // Sets the tilt of the camera to 30 degrees
                .build();                   // Creates a CameraPosition from the builder
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    @Override
    public void onBackPressed() {
        // Only delegates, so back behaves as in FragmentActivity.
        super.onBackPressed();
    }

    /**
     * Saves the language and writes its locale into the current resources configuration. It then
     * calls onConfigurationChanged directly so the default locale and base resources follow. On
     * API 21 and up the locale comes from a language tag, and on API 17 to 20 from setLocale.
     * Below API 17 the locale is left unchanged, though the configuration is still pushed.
     */
    public void setLanguage(String language) {
        sharedPreference.saveLanguage(getApplicationContext(), language);
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            config.locale = Locale.forLanguageTag(language);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(new Locale(language));
        }
        resources.updateConfiguration(config, dm);
        onConfigurationChanged(config);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // Whenever this runs, whether called by the system or from setLanguage, the stored
        // language is reapplied as the default locale and to the base resources before super
        // handles newConfig. The saved choice therefore wins over the device locale.
        Locale locale = new Locale(sharedPreference.getLanguage(this));
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        super.onConfigurationChanged(newConfig);
    }
}
