/*
 * Shows journey search results as a pager of day pages beneath a bar of filter tabs. The launching
 * intent supplies the route, the radii and the start day, and the pager opens at that day's page.
 * Swiping or the date dialog changes the selected day, which static fields hold so the nested
 * fragment can read it when it requests results. Each fragment loads its day, sets the shared
 * price, stops and arrival bounds and the activity's bars, builds its list adapter and then calls
 * sendValueToFilter. Filter controls store their choices in string fields and, once a change is
 * final, call sendValueToFilter, which passes them to the current page's adapter; a page change
 * resets most of these choices.
 */
package renvarix.city.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

import io.fabric.sdk.android.Fabric;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import renvarix.city.R;
import renvarix.city.adapter.SearchResultScreenAdapter;
import renvarix.city.constant.ConstantVariableValues;
import renvarix.city.customfonts.CustomFontsSemiBoldTextview;
import renvarix.city.customfonts.CustomFontsTextview;
import renvarix.city.dateformate.DateFormateChange;
import renvarix.city.model.searchResultScreenModel.Data;
import renvarix.city.model.searchResultScreenModel.SearchResultModel;
import renvarix.city.request.RequestInterface;
import renvarix.city.sharedpreference.SharedPreference;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A single onClick serves the type icons, the sort icons, the six filter tabs and the date label,
 * switching on the view id.
 */
public class SearchResultScreenActivity extends AppCompatActivity implements View.OnClickListener {

    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    /**
     * The route and radius values are static because the static nested PlaceholderFragment reads
     * them directly when it builds its request.
     */
    static String departureId;
    static String destinationId;
    static String fromRadius;
    static String toRadius;
    TextView textviewBackButton, textDateChange;
    CustomFontsTextview textDeparture, textDestination;
    CustomFontsSemiBoldTextview textDate;
    CustomFontsTextview textviewDepartureStartTime, textviewDepartureEndTime, textviewArrivalStartTime,
            textviewArrivalEndTime, textviewStartPrice, textviewEndPrice, textviewStartStops, textviewEndStops;
    private CrystalRangeSeekbar rangebarDeparture, rangebarArrival, rangebarPrice, rangebarStops;
    RadioButton radioAllTrips, radioBestOffers, radioFastestTrips, radioCheapestTrips;
    ImageView typeCar, typeBus, typeTrain, imageviewSortTime, imageviewSortDuration, imageviewSortPrice;
    CustomFontsSemiBoldTextview textviewType, textviewTime, textviewPrice, textviewSort, textviewStops, textviewBest;
    FrameLayout filterBackgroundEnable;
    View viewSelectedType, viewSelectedTime, viewSelectedPrice, viewSelectedSort, viewSelectedStops, viewSelectedBest,
            viewFilterDotType, viewFilterDotTime, viewFilterDotPrice, viewFilterDotSort, viewFilterDotStops, viewFilterDotBest;
    LinearLayout linearLayoutType, linearLayoutTime, linearLayoutPrice, linearLayoutSort, linearLayoutStops,
            linearLayoutBest;
    RadioGroup radioGroup;
    /**
     * The Status flags are recomputed from the matching flag on every icon tap; carflag, busflag
     * and trainflag hold the lasting selection.
     */
    boolean typeCarStatus = true, typeBusStatus = true, typeTrainStatus = true;
    /**
     * Departure bounds are kept as text, and sendValueToFilter joins hour and minute, so the
     * defaults send "000" and "2400" and 7:15 sends "715".
     */
    String departureStartHour = "0";
    String departureStartMinute = "00";
    String departureEndHour = "24";
    String departureEndMinute = "00";
    String arrivalStartHour = "0";
    String arrivalStartMinute = "00";
    String arrivalEndHour = "24";
    String arrivalEndMinute = "00";
    /**
     * Price bounds hold the price bar's numbers as text; priceEnd stays "0" until the price bar
     * reports a value.
     */
    String priceStart = "0";
    String priceEnd = "0";
    String startStops = "0";
    String endStops = "4";
    /**
     * Transport type values hold the literal text "null" for a selected type, or for all three
     * when none is selected, and otherwise the unselected type's string resource.
     */
    String typeOfBus = "null";
    String typeOfCar = "null";
    String typeOfTrain = "null";
    /**
     * typeOfBestSelection is "all" or the one-letter code of the checked option;
     * typeOfSortSelection names the sort icon last tapped; typeOfFilterSelection names the filter
     * changed last and is passed on to the adapter's filter call.
     */
    String typeOfBestSelection = "all";
    String typeOfSortSelection = "null";
    String typeOfFilterSelection = "null";
    boolean carflag = false, busflag = false, trainflag = false;
    /**
     * Keeps the selected day's milliseconds as text; it is static like the route fields.
     */
    static String dateTimeStampId;
    /**
     * backwardTimeStampValue is the day at lastPosition, the base from which backward page moves
     * count days; currentDateValueInTimeStamp is the moment page 0 stands for.
     */
    Long backwardTimeStampValue, currentDateValueInTimeStamp;
    private int currentPage;
    /**
     * The selected day in milliseconds. Fragments read it when they request results and when they
     * build their adapter, so it must be set before a page loads.
     */
    public static long LAST_SELECTED_TIMESTAMP;
    Handler handler;
    /**
     * Parts parsed from the departure bar are kept here between callbacks, together with the year,
     * month and day that the date dialog hands to moveToSelectedDate.
     */
    int startMinutes, endMinutes, day, month, year, minHour, minMinut, maxHour, maxMinut;
    /**
     * The page whose date was last applied; onPageSelected compares the new position with it to
     * choose a forward or a backward date step.
     */
    public int lastPosition = 0;
    /**
     * Sent to the adapter as the text "true" or "false", telling whether the departure and price
     * filters are active.
     */
    String viewFilterDotTimeStatus = "false", viewFilterDotPriceStatus = "false";
    Calendar currentDate;
    /**
     * There is one flag per filter tab, true while that tab's panel is open; onClick toggles them
     * and a touch on the overlay clears them all.
     */
    boolean textviewTypeStatus = false, textviewTimeStatus = false, textviewPriceStatus = false, textviewSortStatus = false,
            textviewStopsStatus = false, textviewBestStatus = false;
    SharedPreference sharedPreference;
    /**
     * The initial stop count from the last response. While it is -1, checking all trips resets the
     * stops bar to the page's full range instead of the held range.
     */
    static int INIT_STOPS = -1;
    /**
     * The last stop range on the bar that differed from the page's full range, restored when all
     * trips is checked after INIT_STOPS has been set.
     */
    int holdStartStops = PlaceholderFragment.MINIMUMSTOPS;
    int holdEndStops = PlaceholderFragment.MAXIMUMSTOPS;
    /**
     * Becomes true once the stops bar reports a final value; until then a changed range does not
     * light the stops dot.
     */
    boolean allTripStatus = false;

    /**
     * Builds the screen in a fixed order: locale, layout, views and bars, intent values, start
     * page, then listeners. The intent values must be read before the pager jumps to the start
     * day, and the jump must come before the page listener is attached.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Crashlytics
        Fabric.with(this, new Crashlytics());

        // The saved language is applied before setContentView, so the layout inflates with that
        // locale's strings and DecimalFormat in the departure listeners uses its decimal
        // separator.
        sharedPreference = new SharedPreference();
        if (sharedPreference != null) {
            setLanguage(sharedPreference.getLanguage(getApplicationContext()));
        }
        setContentView(R.layout.activity_search_result);
        handler = new Handler();
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        viewSelectedType = findViewById(R.id.viewSelectedType);
        viewSelectedTime = findViewById(R.id.viewSelectedTime);
        viewSelectedPrice = findViewById(R.id.viewSelectedPrice);
        viewSelectedSort = findViewById(R.id.viewSelectedSort);
        viewSelectedStops = findViewById(R.id.viewSelectedStops);
        viewSelectedBest = findViewById(R.id.viewSelectedBest);

        viewFilterDotType = findViewById(R.id.viewFilterDotType);
        viewFilterDotTime = findViewById(R.id.viewFilterDotTime);
        viewFilterDotPrice = findViewById(R.id.viewFilterDotPrice);
        viewFilterDotSort = findViewById(R.id.viewFilterDotSort);
        viewFilterDotStops = findViewById(R.id.viewFilterDotStops);
        viewFilterDotBest = findViewById(R.id.viewFilterDotBest);

        textviewDepartureStartTime = (CustomFontsTextview) findViewById(R.id.textviewDepartureStartTime);
        textviewDepartureEndTime = (CustomFontsTextview) findViewById(R.id.textviewDepartureEndTime);
        textviewArrivalStartTime = (CustomFontsTextview) findViewById(R.id.textviewArrivalStartTime);
        textviewArrivalEndTime = (CustomFontsTextview) findViewById(R.id.textviewArrivalEndTime);
        textviewStartPrice = (CustomFontsTextview) findViewById(R.id.textviewStartPrice);
        textviewEndPrice = (CustomFontsTextview) findViewById(R.id.textviewEndPrice);
        textviewStartStops = (CustomFontsTextview) findViewById(R.id.textviewStartStops);
        textviewEndStops = (CustomFontsTextview) findViewById(R.id.textviewEndStops);

        rangebarDeparture = (CrystalRangeSeekbar) findViewById(R.id.rangebarDeparture);
        // The departure bar spans 0 to 24 hours in quarter-hour steps; the listeners turn the
        // fraction into minutes.
        rangebarDeparture.setMinValue(0).setMaxValue(24).setMinStartValue(0).setMaxStartValue(24).apply();
        rangebarDeparture.setSteps(0.25f);

        rangebarArrival = (CrystalRangeSeekbar) findViewById(R.id.rangebarArrival);
        // Arrival moves in whole hours from a 0 to 24 start; its range is replaced when a page's
        // results load.
        rangebarArrival.setMinValue(0).setMaxValue(24).setMinStartValue(0).setMaxStartValue(24).apply();
        rangebarArrival.setSteps(1).apply();

        // Price and stops get only their step here; their bounds come from the page's load.
        rangebarPrice = (CrystalRangeSeekbar) findViewById(R.id.rangebarPrice);
        rangebarPrice.setSteps(1).apply();

        rangebarStops = (CrystalRangeSeekbar) findViewById(R.id.rangebarStops);
        rangebarStops.setSteps(1).apply();


        Typeface regularFont = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro-Regular.ttf");
        Typeface boldFont = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro-Semibold.ttf");

        // The toolbar becomes the action bar before the radio buttons and tabs are wired.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        radioAllTrips = (RadioButton) findViewById(R.id.radioAllTrips);
        radioBestOffers = (RadioButton) findViewById(R.id.radioBestOffers);
        radioFastestTrips = (RadioButton) findViewById(R.id.radioFastestTrips);
        radioCheapestTrips = (RadioButton) findViewById(R.id.radioCheapestTrips);

        radioAllTrips.setTypeface(regularFont);
        radioBestOffers.setTypeface(regularFont);
        radioFastestTrips.setTypeface(regularFont);
        radioCheapestTrips.setTypeface(regularFont);

        // The adapter is made here and attached to the pager once the pager is found below.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // A layer shown behind an open filter panel; touching it closes every panel.
        filterBackgroundEnable = (FrameLayout) findViewById(R.id.filterBackgroundEnable);

        linearLayoutType = (LinearLayout) findViewById(R.id.linearLayoutType);
        linearLayoutTime = (LinearLayout) findViewById(R.id.linearLayoutTime);
        linearLayoutPrice = (LinearLayout) findViewById(R.id.linearLayoutPrice);
        linearLayoutSort = (LinearLayout) findViewById(R.id.linearLayoutSort);
        linearLayoutStops = (LinearLayout) findViewById(R.id.linearLayoutStops);
        linearLayoutBest = (LinearLayout) findViewById(R.id.linearLayoutBest);

        textviewType = (CustomFontsSemiBoldTextview) findViewById(R.id.textviewType);
        textviewTime = (CustomFontsSemiBoldTextview) findViewById(R.id.textviewTime);
        textviewPrice = (CustomFontsSemiBoldTextview) findViewById(R.id.textviewPrice);
        textviewSort = (CustomFontsSemiBoldTextview) findViewById(R.id.textviewSort);
        textviewStops = (CustomFontsSemiBoldTextview) findViewById(R.id.textviewStops);
        textviewBest = (CustomFontsSemiBoldTextview) findViewById(R.id.textviewBest);

        // The six tabs share onClick, which keeps at most one panel open at a time.
        textviewType.setOnClickListener(this);
        textviewTime.setOnClickListener(this);
        textviewPrice.setOnClickListener(this);
        textviewSort.setOnClickListener(this);
        textviewStops.setOnClickListener(this);
        textviewBest.setOnClickListener(this);

        textDeparture = (CustomFontsTextview) findViewById(R.id.textDeparture);
        textDestination = (CustomFontsTextview) findViewById(R.id.textDestination);
        textDateChange = (TextView) findViewById(R.id.textDateChange);
        textDate = (CustomFontsSemiBoldTextview) findViewById(R.id.textDate);
        textviewBackButton = (TextView) findViewById(R.id.textviewBackButton);
        textDate.setTypeface(boldFont);

        textviewBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the superclass back handling directly, as the system back key does for
                // this activity.
                SearchResultScreenActivity.super.onBackPressed();
            }
        });

        mViewPager = (ViewPager) findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // The intent extras carry the route ids and names, the radii and the start day. Without
        // extras the static fields keep whatever they held before.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The ids and radii go into the statics that the fragment's request reads; the names
            // only fill the labels and ConstantVariableValues.
            departureId = bundle.getString("departureId");
            destinationId = bundle.getString("destinationId");
            textDeparture.setText(bundle.getString("departureName"));
            ConstantVariableValues.DEPARTURE_CITY = bundle.getString("departureName");
            textDestination.setText(bundle.getString("destinationName"));
            fromRadius = bundle.getString("fromRadius");
            toRadius = bundle.getString("toRadius");
            ConstantVariableValues.DESTINATION_CITY = bundle.getString("destinationName");

            // dateInTimeStamp arrives as text holding milliseconds and is parsed with
            // Long.parseLong three times: for the label, for LAST_SELECTED_TIMESTAMP and for
            // backwardTimeStampValue.
            textDate.setText(DateFormateChange.getTimestampToDate(Long.parseLong(bundle.getString("dateInTimeStamp"))));
            dateTimeStampId = bundle.getString("dateInTimeStamp");

            LAST_SELECTED_TIMESTAMP = Long.parseLong(bundle.getString("dateInTimeStamp"));
            backwardTimeStampValue = Long.parseLong(bundle.getString("dateInTimeStamp"));
        }

        textDateChange.setOnClickListener(this);

        currentDate = Calendar.getInstance();
        currentDate.add(Calendar.DATE, 0);
        // Page indexes are counted from this moment for the whole life of the activity;
        // moveToSelectedDate() uses it as well.
        currentDateValueInTimeStamp = currentDate.getTimeInMillis();

        // The start page is the value getDiffrenceBetweenTwoDate returns for now and the chosen
        // day; moveToSelectedDate uses the same call, so both map days to pages alike.
        int dateTimestamp = DateFormateChange.getDiffrenceBetweenTwoDate(currentDateValueInTimeStamp,
                LAST_SELECTED_TIMESTAMP, SearchResultScreenActivity.this);
        // The page listener is attached after this jump, so opening at a later day does not run
        // onPageSelected. lastPosition takes the reached page, so the first swipe moves from it,
        // and the filters keep their defaults.
        mViewPager.setCurrentItem(dateTimestamp, true);
        currentPage = mViewPager.getCurrentItem();
        lastPosition = currentPage;
        // Each page change sets the new day, then resets most filter choices and their dots.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // currentPage tells sendValueToFilter which page's fragment to filter.
                currentPage = position;
                // The shared bounds are zeroed so that comparisons against them start afresh until
                // the new page's load sets them again.
                PlaceholderFragment.MAXIMUMPRICE = 0;
                PlaceholderFragment.MAXIMUMSTOPS = 0;
                PlaceholderFragment.MINIMUMSTOPS = 0;
                PlaceholderFragment.MAXIMUM_DURATION = 0;
                PlaceholderFragment.MINIMUM_DURATION = 0;
                try {
                    // Forward: the date is today plus position days at the current time of day,
                    // for example page 4 gives now plus four days.
                    if (position > lastPosition) {
                        Calendar currentDate = Calendar.getInstance();
                        currentDate.add(Calendar.DATE, position );
                        Date date = currentDate.getTime();
                        textDate.setText(DateFormateChange.getTimestampToDate(date.getTime()));
                        lastPosition = position;

                        // The new day becomes the selected day and the base for a later backward
                        // move.
                        LAST_SELECTED_TIMESTAMP = date.getTime();
                        backwardTimeStampValue = LAST_SELECTED_TIMESTAMP;

                        dateTimeStampId = String.valueOf(date.getTime());
                    } else if (position < lastPosition) {
                        // Backward: currentPage was just set to position, so daysBack is the
                        // number of pages moved back; from page 5 to page 3 it is 2, and the date
                        // is backwardTimeStampValue less two days.
                        int daysBack = lastPosition - currentPage;
                        Calendar currentDate = Calendar.getInstance();
                        currentDate.setTimeInMillis(backwardTimeStampValue);
                        currentDate.add(Calendar.DATE, -daysBack);
                        Date date = currentDate.getTime();
                        textDate.setText(DateFormateChange.getTimestampToDate(date.getTime()));
                        lastPosition = position;

                        LAST_SELECTED_TIMESTAMP = date.getTime();
                        backwardTimeStampValue = LAST_SELECTED_TIMESTAMP;

                        dateTimeStampId = String.valueOf(date.getTime());
                    }
                    // Whichever way the pager moved, the static copy in ConstantVariableValues
                    // follows the selected day; when position equals lastPosition neither branch
                    // runs and the old day stays.
                    ConstantVariableValues.SELECTED_DATE_IN_TIMESTAMP = LAST_SELECTED_TIMESTAMP;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // The type dot and the transport type fields are left as they are, so a transport
                // choice survives a day change, while the other dots are hidden.
                viewFilterDotTime.setVisibility(View.GONE);
                viewFilterDotPrice.setVisibility(View.GONE);
                viewFilterDotSort.setVisibility(View.GONE);
                viewFilterDotStops.setVisibility(View.GONE);
                viewFilterDotBest.setVisibility(View.GONE);

                // Restore original values
                rangebarDeparture.setMinValue(0).setMaxValue(24)
                        .setMinStartValue(0).setMaxStartValue(24).apply();

                // Best choice, last filter and the two status texts return to their starting
                // values.
                typeOfBestSelection = "all";
                typeOfFilterSelection = "null";
                viewFilterDotTimeStatus = "false";
                viewFilterDotPriceStatus = "false";

                // When another option was checked, this fires the radio group's listener below,
                // which resets the stops range and filters; if all trips was already checked it
                // does not fire.
                radioGroup.check(R.id.radioAllTrips);

                // Sort returns to "null" with the time icon highlighted, the same look as at
                // start.
                typeOfSortSelection = "null";
                imageviewSortDuration.setColorFilter(getResources().getColor(R.color.unselectedFilterIconColor));
                imageviewSortPrice.setColorFilter(getResources().getColor(R.color.unselectedFilterIconColor));
                imageviewSortTime.setColorFilter(getResources().getColor(R.color.colorAccent));

                // Tab flags are cleared, so the next tap on any tab takes the opening path.
                textviewTypeStatus = false;
                textviewTimeStatus = false;
                textviewPriceStatus = false;
                textviewSortStatus = false;
                textviewStopsStatus = false;
                textviewBestStatus = false;

                allTripStatus = false;

                Log.i("viewpager", "viewpager called "+ position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Only ACTION_DOWN is consumed: it closes every panel and highlight bar, hides the overlay
        // and restores full tab alpha. Other actions return false and pass on.
        filterBackgroundEnable.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.d("outside", "outside touch");

                    linearLayoutType.setVisibility(View.GONE);
                    linearLayoutTime.setVisibility(View.GONE);
                    linearLayoutPrice.setVisibility(View.GONE);
                    linearLayoutSort.setVisibility(View.GONE);
                    linearLayoutStops.setVisibility(View.GONE);
                    linearLayoutBest.setVisibility(View.GONE);

                    viewSelectedType.setVisibility(View.GONE);
                    viewSelectedTime.setVisibility(View.GONE);
                    viewSelectedPrice.setVisibility(View.GONE);
                    viewSelectedSort.setVisibility(View.GONE);
                    viewSelectedStops.setVisibility(View.GONE);
                    viewSelectedBest.setVisibility(View.GONE);

                    filterBackgroundEnable.setVisibility(View.GONE);
                    textviewType.setAlpha(1);
                    textviewTime.setAlpha(1);
                    textviewPrice.setAlpha(1);
                    textviewSort.setAlpha(1);
                    textviewStops.setAlpha(1);
                    textviewBest.setAlpha(1);

                    textviewTypeStatus = false;
                    textviewTimeStatus = false;
                    textviewPriceStatus = false;
                    textviewSortStatus = false;
                    textviewStopsStatus = false;
                    textviewBestStatus = false;

                    return true;
                } else {
                    return false;
                }
            }
        });
        // Each option stores its best-choice value, resets the stops bar to the page's bounds and
        // then calls sendValueToFilter.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // All trips hides the best dot. After a response that gave an initial stop count,
                // the stops thumbs return to the range held from the last user change; otherwise
                // they return to the full range.
                if (checkedId == R.id.radioAllTrips) {
                    viewFilterDotBest.setVisibility(View.GONE);
                    typeOfBestSelection = "all";
                    rangebarStops.setMaxValue(PlaceholderFragment.MAXIMUMSTOPS);
                    rangebarStops.setMinValue(PlaceholderFragment.MINIMUMSTOPS);
                    if (INIT_STOPS != -1) {
                        rangebarStops.setMaxStartValue(holdEndStops);
                        rangebarStops.setMinStartValue(holdStartStops);

                        startStops = String.valueOf(holdStartStops);
                        endStops = String.valueOf(holdEndStops);

                        // apply commits the new bounds and thumb positions before the filter reads
                        // startStops and endStops.
                        rangebarStops.apply();
                        sendValueToFilter();
                    } else {
                        rangebarStops.setMaxStartValue(PlaceholderFragment.MAXIMUMSTOPS);
                        rangebarStops.setMinStartValue(PlaceholderFragment.MINIMUMSTOPS);

                        startStops = String.valueOf(PlaceholderFragment.MINIMUMSTOPS);
                        endStops = String.valueOf(PlaceholderFragment.MAXIMUMSTOPS);

                        rangebarStops.apply();
                        sendValueToFilter();
                    }
                } else if (checkedId == R.id.radioBestOffers) {
                    viewFilterDotBest.setVisibility(View.VISIBLE);
                    typeOfBestSelection = "h";
                    rangebarStops.setMaxValue(PlaceholderFragment.MAXIMUMSTOPS);
                    rangebarStops.setMaxStartValue(PlaceholderFragment.MAXIMUMSTOPS);
                    rangebarStops.setMinValue(PlaceholderFragment.MINIMUMSTOPS);
                    rangebarStops.setMinStartValue(PlaceholderFragment.MINIMUMSTOPS);

                    startStops = String.valueOf(PlaceholderFragment.MINIMUMSTOPS);
                    endStops = String.valueOf(PlaceholderFragment.MAXIMUMSTOPS);

                    rangebarStops.apply();
                    viewFilterDotStops.setVisibility(View.GONE);
                    sendValueToFilter();
                } else if (checkedId == R.id.radioFastestTrips) {
                    viewFilterDotBest.setVisibility(View.VISIBLE);
                    typeOfBestSelection = "f";
                    viewFilterDotBest.setVisibility(View.VISIBLE);
                    rangebarStops.setMaxValue(PlaceholderFragment.MAXIMUMSTOPS);
                    rangebarStops.setMaxStartValue(PlaceholderFragment.MAXIMUMSTOPS);
                    rangebarStops.setMinValue(PlaceholderFragment.MINIMUMSTOPS);
                    rangebarStops.setMinStartValue(PlaceholderFragment.MINIMUMSTOPS);

                    startStops = String.valueOf(PlaceholderFragment.MINIMUMSTOPS);
                    endStops = String.valueOf(PlaceholderFragment.MAXIMUMSTOPS);

                    rangebarStops.apply();
                    viewFilterDotStops.setVisibility(View.GONE);
                    sendValueToFilter();
                } else if (checkedId == R.id.radioCheapestTrips) {
                    viewFilterDotBest.setVisibility(View.VISIBLE);
                    typeOfBestSelection = "c";
                    viewFilterDotBest.setVisibility(View.VISIBLE);
                    rangebarStops.setMaxValue(PlaceholderFragment.MAXIMUMSTOPS);
                    rangebarStops.setMaxStartValue(PlaceholderFragment.MAXIMUMSTOPS);
                    rangebarStops.setMinValue(PlaceholderFragment.MINIMUMSTOPS);
                    rangebarStops.setMinStartValue(PlaceholderFragment.MINIMUMSTOPS);

                    startStops = String.valueOf(PlaceholderFragment.MINIMUMSTOPS);
                    endStops = String.valueOf(PlaceholderFragment.MAXIMUMSTOPS);

                    rangebarStops.apply();
                    viewFilterDotStops.setVisibility(View.GONE);
                    sendValueToFilter();
                }

            }
        });
        // Runs while a thumb moves: it updates the labels and departure fields but does not
        // filter; the final-value listener repeats this and then filters.
        rangebarDeparture.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void valueChanged(Number minValue, Number maxValue) {
                try {
                    // Each value is formatted with two decimals in the default locale and split at
                    // its separator, a dot for English and a comma otherwise; 7.25 gives "07.25",
                    // so hour 7 and hundredths 25.
                    DecimalFormat df = new DecimalFormat("00.00");
                    DecimalFormat de = new DecimalFormat("00");
                    String start = df.format(minValue);
                    String end = df.format(maxValue);

                    if (sharedPreference.getLanguage(getApplicationContext()).equalsIgnoreCase("en")) {
                        minHour = Integer.parseInt(start.split("\\.")[0]);
                        minMinut = Integer.parseInt(start.split("\\.")[1]);
                        maxHour = Integer.parseInt(end.split("\\.")[0]);
                        maxMinut = Integer.parseInt(end.split("\\.")[1]);

                        // Hundredths map to minutes as (h % 4) * 15: 0 gives 0, 25 gives 15, 50
                        // gives 30 because 50 % 4 = 2, and 75 gives 45 because 75 % 4 = 3.
                        startMinutes = (minMinut % 4) * 15;
                        endMinutes = (maxMinut % 4) * 15;
                    } else {
                        minHour = Integer.parseInt(start.split(",")[0]);
                        minMinut = Integer.parseInt(start.split(",")[1]);
                        maxHour = Integer.parseInt(end.split(",")[0]);
                        maxMinut = Integer.parseInt(end.split(",")[1]);

                        startMinutes = (minMinut % 4) * 15;
                        endMinutes = (maxMinut % 4) * 15;
                    }
                    // Labels read hh:mm. The fields keep the hour unpadded and the minutes padded
                    // to two digits, the form sendValueToFilter joins.
                    textviewDepartureStartTime.setText(de.format(minHour) + ":" + de.format(startMinutes));
                    textviewDepartureEndTime.setText(de.format(maxHour) + ":" + de.format(endMinutes));

                    departureStartHour = String.valueOf(minHour);
                    departureStartMinute = de.format(startMinutes);
                    departureEndHour = String.valueOf(maxHour);
                    departureEndMinute = de.format(endMinutes);

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        // Repeats the parsing above for the released thumb, then decides whether a departure
        // filter is active and filters.
        rangebarDeparture.setOnRangeSeekbarFinalValueListener(new OnRangeSeekbarFinalValueListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void finalValue(Number minValue, Number maxValue) {
                try {
                    DecimalFormat df = new DecimalFormat("00.00");
                    DecimalFormat de = new DecimalFormat("00");
                    String start = df.format(minValue);
                    String end = df.format(maxValue);

                    if (sharedPreference.getLanguage(getApplicationContext()).equalsIgnoreCase("en")) {
                        minHour = Integer.parseInt(start.split("\\.")[0]);
                        minMinut = Integer.parseInt(start.split("\\.")[1]);
                        maxHour = Integer.parseInt(end.split("\\.")[0]);
                        maxMinut = Integer.parseInt(end.split("\\.")[1]);

                        startMinutes = (minMinut % 4) * 15;
                        endMinutes = (maxMinut % 4) * 15;
                    } else {
                        minHour = Integer.parseInt(start.split(",")[0]);
                        minMinut = Integer.parseInt(start.split(",")[1]);
                        maxHour = Integer.parseInt(end.split(",")[0]);
                        maxMinut = Integer.parseInt(end.split(",")[1]);

                        startMinutes = (minMinut % 4) * 15;
                        endMinutes = (maxMinut % 4) * 15;
                    }
                    textviewDepartureStartTime.setText(de.format(minHour) + ":" + de.format(startMinutes));
                    textviewDepartureEndTime.setText(de.format(maxHour) + ":" + de.format(endMinutes));

                    departureStartHour = String.valueOf(minHour);
                    departureStartMinute = de.format(startMinutes);
                    departureEndHour = String.valueOf(maxHour);
                    departureEndMinute = de.format(endMinutes);
                    // Only the full 0 to 24 range counts as no departure filter; any narrower
                    // range lights the time dot, marks departure as the last filter and sets the
                    // status text to "true".
                    if (minHour <= 0 && maxHour >= 24) {
                        viewFilterDotTime.setVisibility(View.GONE);
                        typeOfFilterSelection = "null";
                        viewFilterDotTimeStatus = "false";
                    } else {
                        viewFilterDotTime.setVisibility(View.VISIBLE);
                        typeOfFilterSelection = "departure";
                        viewFilterDotTimeStatus = "true";
                    }
                    sendValueToFilter();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        // Arrival hours can pass 23 because the page sets this bar from departure plus duration.
        // calculateArrivalTime turns an hour into the two parts read here: element 0 as a day
        // offset and element 1 as an hour of day.
        rangebarArrival.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void valueChanged(Number minValue, Number maxValue) {

                try {
                    DecimalFormat de = new DecimalFormat("00");
                    // Formatting with the "00" pattern rounds the bar's number to a whole hour in
                    // text before it is parsed back.
                    int minHour = Integer.parseInt(de.format(minValue));

                    String[] startHourArray = DateFormateChange.calculateArrivalTime(minHour);

                    int maxHour = Integer.parseInt(de.format(maxValue));

                    String[] endHourArray = DateFormateChange.calculateArrivalTime(maxHour);

                    int startDayOffset = Integer.parseInt(startHourArray[0]);
                    int startHourOfDay = Integer.parseInt(startHourArray[1]);
                    int endDayOffset = Integer.parseInt(endHourArray[0]);
                    int endHourOfDay = Integer.parseInt(endHourArray[1]);

                    // A positive offset appends "+ n" and the plusOneDay text to the label; offset
                    // 1 with hour 2 gives "02:00 + 1 " followed by that text.
                    if (startDayOffset > 0) {
                        String plusOneDay = getResources().getString(R.string.plusOneDay);

                        textviewArrivalStartTime.setText(de.format(startHourOfDay) + ":00 + " + startDayOffset + " " + plusOneDay);
                    } else {
                        textviewArrivalStartTime.setText(de.format(startHourOfDay) + ":00");
                    }
                    if (endDayOffset > 0) {
                        String plusOneDay = getResources().getString(R.string.plusOneDay);

                        textviewArrivalEndTime.setText(de.format(endHourOfDay) + ":00 + " + endDayOffset + " " + plusOneDay);
                    } else {
                        textviewArrivalEndTime.setText(de.format(endHourOfDay) + ":00");
                    }
                    // The fields keep the raw bar hours as two-digit text, not the split hour of
                    // day.
                    arrivalStartHour = de.format(minValue);
                    arrivalEndHour = de.format(maxValue);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        // Same labels and fields as the change listener above, followed by the active-filter test
        // and the filter call.
        rangebarArrival.setOnRangeSeekbarFinalValueListener(new OnRangeSeekbarFinalValueListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void finalValue(Number minValue, Number maxValue) {

                try {
                    DecimalFormat de = new DecimalFormat("00");
                    int minHour = Integer.parseInt(de.format(minValue));

                    String[] startHourArray = DateFormateChange.calculateArrivalTime(minHour);

                    int maxHour = Integer.parseInt(de.format(maxValue));

                    String[] endHourArray = DateFormateChange.calculateArrivalTime(maxHour);

                    int startDayOffset = Integer.parseInt(startHourArray[0]);
                    int startHourOfDay = Integer.parseInt(startHourArray[1]);
                    int endDayOffset = Integer.parseInt(endHourArray[0]);
                    int endHourOfDay = Integer.parseInt(endHourArray[1]);

                    if (startDayOffset > 0) {
                        String plusOneDay = getResources().getString(R.string.plusOneDay);

                        textviewArrivalStartTime.setText(de.format(startHourOfDay) + ":00 + " + startDayOffset + " " + plusOneDay);
                    } else {
                        textviewArrivalStartTime.setText(de.format(startHourOfDay) + ":00");
                    }
                    if (endDayOffset > 0) {
                        String plusOneDay = getResources().getString(R.string.plusOneDay);

                        textviewArrivalEndTime.setText(de.format(endHourOfDay) + ":00 + " + endDayOffset + " " + plusOneDay);
                    } else {
                        textviewArrivalEndTime.setText(de.format(endHourOfDay) + ":00");
                    }
                    arrivalStartHour = de.format(minValue);
                    arrivalEndHour = de.format(maxValue);

                    // The time dot clears only while the range still covers the page's whole span,
                    // MINIMUM_DURATION to MAXIMUM_DURATION, as set by the last load.
                    if (Integer.parseInt(arrivalStartHour) <= PlaceholderFragment.MINIMUM_DURATION
                            && Integer.parseInt(arrivalEndHour) >= PlaceholderFragment.MAXIMUM_DURATION) {
                        viewFilterDotTime.setVisibility(View.GONE);
                        typeOfFilterSelection = "null";
                    } else {
                        viewFilterDotTime.setVisibility(View.VISIBLE);
                        typeOfFilterSelection = "arrival";
                    }
                    sendValueToFilter();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        // Labels show the bar's numbers as they come, with a euro sign; the fields hold the same
        // text for the adapter.
        rangebarPrice.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void valueChanged(Number minValue, Number maxValue) {
                try {
                    textviewStartPrice.setText(minValue + " €");
                    textviewEndPrice.setText(maxValue + " €");

                    priceStart = String.valueOf(minValue);
                    priceEnd = String.valueOf(maxValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        rangebarPrice.setOnRangeSeekbarFinalValueListener(new OnRangeSeekbarFinalValueListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void finalValue(Number minValue, Number maxValue) {
                try {
                    textviewStartPrice.setText(minValue + " €");
                    textviewEndPrice.setText(maxValue + " €");

                    priceStart = String.valueOf(minValue);
                    priceEnd = String.valueOf(maxValue);

                    // Price counts as filtered when the lower thumb is above 0 or the upper thumb
                    // is below MAXIMUMPRICE; with MAXIMUMPRICE 50, a range of 0 to 50 clears the
                    // dot and 5 to 50 lights it.
                    if (Float.parseFloat(priceStart) > 0 || (Float.parseFloat(priceEnd) < PlaceholderFragment.MAXIMUMPRICE)) {
                        viewFilterDotPrice.setVisibility(View.VISIBLE);
                        typeOfFilterSelection = "price";
                        viewFilterDotPriceStatus = "true";
                    } else {
                        viewFilterDotPrice.setVisibility(View.GONE);
                        typeOfFilterSelection = "null";
                        viewFilterDotPriceStatus = "false";
                    }
                    sendValueToFilter();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        // Updates labels and fields on each move; a range other than the page's full minimum to
        // maximum is kept in holdStartStops and holdEndStops for the all trips option.
        rangebarStops.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void valueChanged(Number minValue, Number maxValue) {
                try {
                    textviewStartStops.setText(String.valueOf(minValue));
                    textviewEndStops.setText(String.valueOf(maxValue));

                    startStops = String.valueOf(minValue);
                    endStops = String.valueOf(maxValue);

                    if (!(Integer.parseInt(String.valueOf(minValue)) == PlaceholderFragment.MINIMUMSTOPS
                            && Integer.parseInt(String.valueOf(maxValue)) == PlaceholderFragment.MAXIMUMSTOPS)) {

                        holdStartStops = Integer.parseInt(String.valueOf(minValue));
                        holdEndStops = Integer.parseInt(String.valueOf(maxValue));

                        // During a move the stops dot lights only after a final value has set
                        // allTripStatus.
                        if (allTripStatus) {
                            viewFilterDotStops.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        // Sets allTripStatus, picks the dot state, records the range as held when it is not the
        // full span, and filters with stops as the last filter.
        rangebarStops.setOnRangeSeekbarFinalValueListener(new OnRangeSeekbarFinalValueListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void finalValue(Number minValue, Number maxValue) {
                try {
                    textviewStartStops.setText(String.valueOf(minValue));
                    textviewEndStops.setText(String.valueOf(maxValue));

                    startStops = String.valueOf(minValue);
                    endStops = String.valueOf(maxValue);

                    allTripStatus = true;

                    if (Integer.parseInt(startStops) <= PlaceholderFragment.MINIMUMSTOPS
                            && (Integer.parseInt(endStops) >= PlaceholderFragment.MAXIMUMSTOPS)) {
                        viewFilterDotStops.setVisibility(View.VISIBLE);
                    } else {
                        // A range from MINIMUMSTOPS to INIT_STOPS clears allTripStatus and hides
                        // the dot; any other narrower range shows it.
                        if (Integer.parseInt(endStops) == INIT_STOPS
                                && Integer.parseInt(startStops) == PlaceholderFragment.MINIMUMSTOPS) {
                            allTripStatus = false;
                            viewFilterDotStops.setVisibility(View.GONE);
                        } else {
                            viewFilterDotStops.setVisibility(View.VISIBLE);
                        }
                        holdStartStops = Integer.parseInt(String.valueOf(minValue));
                        holdEndStops = Integer.parseInt(String.valueOf(maxValue));
                    }
                    typeOfFilterSelection = "stops";
                    sendValueToFilter();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        // Type and sort icons share onClick with the tabs.
        typeCar = (ImageView) findViewById(R.id.typeCar);
        typeBus = (ImageView) findViewById(R.id.typeBus);
        typeTrain = (ImageView) findViewById(R.id.typeTrain);

        typeCar.setOnClickListener(this);
        typeBus.setOnClickListener(this);
        typeTrain.setOnClickListener(this);

        imageviewSortTime = (ImageView) findViewById(R.id.imageviewSortTime);
        // The time sort starts highlighted while typeOfSortSelection is still "null".
        imageviewSortTime.setColorFilter(getResources().getColor(R.color.colorAccent));
        imageviewSortDuration = (ImageView) findViewById(R.id.imageviewSortDuration);
        imageviewSortPrice = (ImageView) findViewById(R.id.imageviewSortPrice);
        imageviewSortTime.setOnClickListener(this);
        imageviewSortDuration.setOnClickListener(this);
        imageviewSortPrice.setOnClickListener(this);
    }

    /**
     * Saves the language, then sets the resources' locale, with forLanguageTag from API 21 and a
     * plain Locale from API 17, leaving it unchanged below that. It updates the configuration and
     * calls onConfigurationChanged directly so that the default locale follows too.
     */
    public void setLanguage(String language) {
        sharedPreference.saveLanguage(getApplicationContext(), language);
        Resources objResource = this.getResources();
        DisplayMetrics objMetrics = objResource.getDisplayMetrics();
        Configuration objConfig = objResource.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            objConfig.locale = Locale.forLanguageTag(language);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            objConfig.setLocale(new Locale(language));
        }
        objResource.updateConfiguration(objConfig, objMetrics);
        onConfigurationChanged(objConfig);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Whatever newConfig holds, the saved language is reapplied: it becomes the default Locale
        // used by DecimalFormat in the departure listeners, and the base context's resources are
        // updated before the superclass call.
        Locale locale = new Locale(sharedPreference.getLanguage(this));
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onClick(View v) {

        // Dispatches by view id: type icons toggle transport filters, sort icons pick the order,
        // the tabs open or close panels, and the date label opens the picker.
        switch (v.getId()) {
            case R.id.typeCar:
                // A tap flips carflag through typeCarStatus. Afterwards each selected type holds
                // "null" and each unselected one its label; with car alone selected, car sends
                // "null", bus the fernbus text and train the bahn text.
                if (carflag) {
                    typeCarStatus = false;
                } else {
                    typeCarStatus = true;
                }
                if (typeCarStatus) {
                    carflag = true;
                    typeCar.setColorFilter(getResources().getColor(R.color.colorAccent));
                    typeOfCar = "null";
                    if (!busflag) {
                        typeOfBus = getResources().getString(R.string.fernbus);
                    } else {
                        typeOfBus = "null";
                    }
                    if (!trainflag) {
                        typeOfTrain = getResources().getString(R.string.bahn);
                    } else {
                        typeOfTrain = "null";
                    }
                    // Selecting any type lights the type dot, so the full filter runs.
                    viewFilterDotType.setVisibility(View.VISIBLE);
                    sendValueToFilter();
                }
                // Deselecting car recolours its icon, then rebuilds the labels from the remaining
                // flags.
                if (!typeCarStatus) {
                    carflag = false;
                    typeCar.setColorFilter(getResources().getColor(R.color.unselectedFilterIconColor));
                    // Turning off the last selected type sets all three to "null", hides the type
                    // dot and filters at once, returning before the labels are rebuilt.
                    if (!carflag && !busflag && !trainflag) {
                        typeOfCar = "null";
                        typeOfBus = "null";
                        typeOfTrain = "null";
                        viewFilterDotType.setVisibility(View.GONE);
                        sendValueToFilter();
                        return;
                    }
                    if (trainflag) {
                        typeOfTrain = "null";
                    } else {
                        typeOfTrain = getResources().getString(R.string.bahn);
                    }
                    if (busflag) {
                        typeOfBus = "null";
                    } else {
                        typeOfBus = getResources().getString(R.string.fernbus);
                    }

                    // The type just turned off gets its own label, the car string resource.
                    typeOfCar = getResources().getString(R.string.renvarix);
                    if (typeOfCar.contains("null") && typeOfBus.contains("null") && typeOfTrain.contains("null")) {
                        viewFilterDotType.setVisibility(View.GONE);
                    }
                    sendValueToFilter();
                }
                break;
            // Bus repeats the car logic with busflag, its icon and the fernbus string.
            case R.id.typeBus:
                if (busflag) {
                    typeBusStatus = false;
                } else {
                    typeBusStatus = true;
                }

                if (typeBusStatus) {
                    busflag = true;
                    typeBus.setColorFilter(getResources().getColor(R.color.colorAccent));
                    typeOfBus = "null";
                    if (!trainflag) {
                        typeOfTrain = getResources().getString(R.string.bahn);
                    } else {
                        typeOfTrain = "null";
                    }
                    if (!carflag) {
                        typeOfCar = getResources().getString(R.string.renvarix);
                    } else {
                        typeOfCar = "null";
                    }
                    viewFilterDotType.setVisibility(View.VISIBLE);
                    sendValueToFilter();
                }

                if (!typeBusStatus) {
                    busflag = false;
                    typeBus.setColorFilter(getResources().getColor(R.color.unselectedFilterIconColor));

                    if (!carflag && !busflag && !trainflag) {
                        typeOfBus = "null";
                        typeOfCar = "null";
                        typeOfTrain = "null";
                        viewFilterDotType.setVisibility(View.GONE);
                        sendValueToFilter();
                        return;
                    }
                    if (trainflag) {
                        typeOfTrain = "null";
                    } else {
                        typeOfTrain = getResources().getString(R.string.bahn);
                    }
                    if (carflag) {
                        typeOfCar = "null";
                    } else {
                        typeOfCar = getResources().getString(R.string.renvarix);
                    }

                    typeOfBus = getResources().getString(R.string.fernbus);
                    if (typeOfCar.contains("null") && typeOfBus.contains("null") && typeOfTrain.contains("null")) {
                        viewFilterDotType.setVisibility(View.GONE);
                    }
                    sendValueToFilter();
                }
                break;

            // Train repeats the car logic with trainflag, its icon and the bahn string.
            case R.id.typeTrain:
                if (trainflag) {
                    typeTrainStatus = false;
                } else {
                    typeTrainStatus = true;
                }

                if (typeTrainStatus) {
                    trainflag = true;
                    typeTrain.setColorFilter(getResources().getColor(R.color.colorAccent));
                    typeOfTrain = "null";
                    if (!carflag) {
                        typeOfCar = getResources().getString(R.string.renvarix);
                    } else {
                        typeOfCar = "null";
                    }
                    if (!busflag) {
                        typeOfBus = getResources().getString(R.string.fernbus);
                    } else {
                        typeOfBus = "null";
                    }
                    viewFilterDotType.setVisibility(View.VISIBLE);
                    sendValueToFilter();
                }

                if (!typeTrainStatus) {
                    trainflag = false;
                    typeTrain.setColorFilter(getResources().getColor(R.color.unselectedFilterIconColor));
                    if (!carflag && !busflag && !trainflag) {
                        typeOfTrain = "null";
                        typeOfCar = "null";
                        typeOfBus = "null";
                        viewFilterDotType.setVisibility(View.GONE);
                        sendValueToFilter();
                        return;
                    }
                    if (carflag) {
                        typeOfCar = "null";
                    } else {
                        typeOfCar = getResources().getString(R.string.renvarix);
                    }
                    if (busflag) {
                        typeOfBus = "null";
                    } else {
                        typeOfBus = getResources().getString(R.string.fernbus);
                    }
                    typeOfTrain = getResources().getString(R.string.bahn);
                    if (typeOfCar.contains("null") && typeOfBus.contains("null") && typeOfTrain.contains("null")) {
                        viewFilterDotType.setVisibility(View.GONE);
                    }
                    sendValueToFilter();
                }

                break;

            // The time sort highlights its icon, dims the other two and clears
            // typeOfFilterSelection.
            case R.id.imageviewSortTime:
                imageviewSortDuration.setColorFilter(getResources().getColor(R.color.unselectedFilterIconColor));
                imageviewSortPrice.setColorFilter(getResources().getColor(R.color.unselectedFilterIconColor));
                imageviewSortTime.setColorFilter(getResources().getColor(R.color.colorAccent));
                typeOfSortSelection = "time";
                typeOfFilterSelection = "null";
                if (!typeOfSortSelection.equalsIgnoreCase("time")) {
                    viewFilterDotSort.setVisibility(View.VISIBLE);
                } else {
                    viewFilterDotSort.setVisibility(View.GONE);
                }
                sendValueToFilter();
                break;
            // Duration and price sorts light the sort dot and record themselves as the last
            // filter, as "duration" and "priceSort".
            case R.id.imageviewSortDuration:
                imageviewSortTime.setColorFilter(getResources().getColor(R.color.unselectedFilterIconColor));
                imageviewSortPrice.setColorFilter(getResources().getColor(R.color.unselectedFilterIconColor));
                imageviewSortDuration.setColorFilter(getResources().getColor(R.color.colorAccent));
                typeOfSortSelection = "duration";
                typeOfFilterSelection = "duration";
                if (!typeOfSortSelection.equalsIgnoreCase("null")) {
                    viewFilterDotSort.setVisibility(View.VISIBLE);
                } else {
                    viewFilterDotSort.setVisibility(View.GONE);
                }
                sendValueToFilter();
                break;
            case R.id.imageviewSortPrice:
                imageviewSortTime.setColorFilter(getResources().getColor(R.color.unselectedFilterIconColor));
                imageviewSortDuration.setColorFilter(getResources().getColor(R.color.unselectedFilterIconColor));
                imageviewSortPrice.setColorFilter(getResources().getColor(R.color.colorAccent));
                typeOfSortSelection = "price";
                typeOfFilterSelection = "priceSort";
                if (!typeOfSortSelection.equalsIgnoreCase("null")) {
                    viewFilterDotSort.setVisibility(View.VISIBLE);
                } else {
                    viewFilterDotSort.setVisibility(View.GONE);
                }
                sendValueToFilter();
                break;
            // Opening a tab hides the first other panel found open, in tab order, dims the tapped
            // tab to 0.4 alpha and shows its panel, highlight bar and the overlay; a second tap on
            // the open tab closes it and restores full alpha.
            case R.id.textviewType:

                if(!textviewTypeStatus){

                    // Only one other panel is closed, which is enough because every tab follows
                    // this rule and at most one panel is open.
                    if (linearLayoutTime.isShown()) {
                        linearLayoutTime.setVisibility(View.GONE);
                        viewSelectedTime.setVisibility(View.GONE);
                        textviewTimeStatus = false;
                    } else if (linearLayoutPrice.isShown()) {
                        linearLayoutPrice.setVisibility(View.GONE);
                        viewSelectedPrice.setVisibility(View.GONE);
                        textviewPriceStatus = false;
                    } else if (linearLayoutSort.isShown()) {
                        linearLayoutSort.setVisibility(View.GONE);
                        viewSelectedSort.setVisibility(View.GONE);
                        textviewSortStatus = false;
                    } else if (linearLayoutStops.isShown()) {
                        linearLayoutStops.setVisibility(View.GONE);
                        viewSelectedStops.setVisibility(View.GONE);
                        textviewStopsStatus = false;
                    } else if (linearLayoutBest.isShown()) {
                        linearLayoutBest.setVisibility(View.GONE);
                        viewSelectedBest.setVisibility(View.GONE);
                        textviewBestStatus = false;
                    }

                    textviewType.setAlpha(0.4f);
                    textviewTime.setAlpha(1);
                    textviewPrice.setAlpha(1);
                    textviewSort.setAlpha(1);
                    textviewStops.setAlpha(1);
                    textviewBest.setAlpha(1);

                    linearLayoutType.setVisibility(View.VISIBLE);
                    filterBackgroundEnable.setVisibility(View.VISIBLE);
                    viewSelectedType.setVisibility(View.VISIBLE);

                    textviewTypeStatus = true;

                }
                else{
                    // Closing hides the panel, overlay and highlight bar and leaves all six tabs
                    // at full alpha.
                    linearLayoutType.setVisibility(View.GONE);
                    filterBackgroundEnable.setVisibility(View.GONE);
                    textviewTypeStatus = false;

                    viewSelectedType.setVisibility(View.GONE);

                    textviewType.setAlpha(1);
                    textviewTime.setAlpha(1);
                    textviewPrice.setAlpha(1);
                    textviewSort.setAlpha(1);
                    textviewStops.setAlpha(1);
                    textviewBest.setAlpha(1);
                }
                break;
            // Time follows the same open and close pattern as the type tab, with its own panel and
            // flag.
            case R.id.textviewTime:
                if (!textviewTimeStatus) {

                    if (linearLayoutType.isShown()) {
                        linearLayoutType.setVisibility(View.GONE);
                        viewSelectedType.setVisibility(View.GONE);
                        textviewTypeStatus = false;
                    } else if (linearLayoutPrice.isShown()) {
                        linearLayoutPrice.setVisibility(View.GONE);
                        viewSelectedPrice.setVisibility(View.GONE);
                        textviewPriceStatus = false;
                    } else if (linearLayoutSort.isShown()) {
                        linearLayoutSort.setVisibility(View.GONE);
                        viewSelectedSort.setVisibility(View.GONE);
                        textviewSortStatus = false;
                    } else if (linearLayoutStops.isShown()) {
                        linearLayoutStops.setVisibility(View.GONE);
                        viewSelectedStops.setVisibility(View.GONE);
                        textviewStopsStatus = false;
                    } else if (linearLayoutBest.isShown()) {
                        linearLayoutBest.setVisibility(View.GONE);
                        viewSelectedBest.setVisibility(View.GONE);
                        textviewBestStatus = false;
                    }

                    textviewType.setAlpha(1);
                    textviewTime.setAlpha(0.4f);
                    textviewPrice.setAlpha(1);
                    textviewSort.setAlpha(1);
                    textviewStops.setAlpha(1);
                    textviewBest.setAlpha(1);

                    linearLayoutTime.setVisibility(View.VISIBLE);
                    filterBackgroundEnable.setVisibility(View.VISIBLE);
                    viewSelectedTime.setVisibility(View.VISIBLE);

                    textviewTimeStatus = true;

                } else {
                    linearLayoutTime.setVisibility(View.GONE);
                    filterBackgroundEnable.setVisibility(View.GONE);
                    textviewTimeStatus = false;

                    viewSelectedTime.setVisibility(View.GONE);

                    textviewType.setAlpha(1);
                    textviewTime.setAlpha(1);
                    textviewPrice.setAlpha(1);
                    textviewSort.setAlpha(1);
                    textviewStops.setAlpha(1);
                    textviewBest.setAlpha(1);
                }
                break;
            // Price follows the same pattern with its own panel and flag.
            case R.id.textviewPrice:
                if(!textviewPriceStatus){

                    if (linearLayoutType.isShown()) {
                        linearLayoutType.setVisibility(View.GONE);
                        viewSelectedType.setVisibility(View.GONE);
                        textviewTypeStatus = false;
                    } else if (linearLayoutTime.isShown()) {
                        linearLayoutTime.setVisibility(View.GONE);
                        viewSelectedTime.setVisibility(View.GONE);
                        textviewTimeStatus = false;
                    } else if (linearLayoutSort.isShown()) {
                        linearLayoutSort.setVisibility(View.GONE);
                        viewSelectedSort.setVisibility(View.GONE);
                        textviewSortStatus = false;
                    } else if (linearLayoutStops.isShown()) {
                        linearLayoutStops.setVisibility(View.GONE);
                        viewSelectedStops.setVisibility(View.GONE);
                        textviewStopsStatus = false;
                    } else if (linearLayoutBest.isShown()) {
                        linearLayoutBest.setVisibility(View.GONE);
                        viewSelectedBest.setVisibility(View.GONE);
                        textviewBestStatus = false;
                    }

                    textviewType.setAlpha(1);
                    textviewTime.setAlpha(1);
                    textviewPrice.setAlpha(0.4f);
                    textviewSort.setAlpha(1);
                    textviewStops.setAlpha(1);
                    textviewBest.setAlpha(1);

                    linearLayoutPrice.setVisibility(View.VISIBLE);
                    filterBackgroundEnable.setVisibility(View.VISIBLE);
                    viewSelectedPrice.setVisibility(View.VISIBLE);

                    textviewPriceStatus = true;

                } else {
                    linearLayoutPrice.setVisibility(View.GONE);
                    filterBackgroundEnable.setVisibility(View.GONE);
                    textviewPriceStatus = false;

                    viewSelectedPrice.setVisibility(View.GONE);

                    textviewType.setAlpha(1);
                    textviewTime.setAlpha(1);
                    textviewPrice.setAlpha(1);
                    textviewSort.setAlpha(1);
                    textviewStops.setAlpha(1);
                    textviewBest.setAlpha(1);
                }
                break;
            // Sort follows the same pattern with its own panel and flag.
            case R.id.textviewSort:
                if(!textviewSortStatus){

                    if (linearLayoutType.isShown()) {
                        linearLayoutType.setVisibility(View.GONE);
                        viewSelectedType.setVisibility(View.GONE);
                        textviewTypeStatus = false;
                    } else if (linearLayoutTime.isShown()) {
                        linearLayoutTime.setVisibility(View.GONE);
                        viewSelectedTime.setVisibility(View.GONE);
                        textviewTimeStatus = false;
                    } else if (linearLayoutPrice.isShown()) {
                        linearLayoutPrice.setVisibility(View.GONE);
                        viewSelectedPrice.setVisibility(View.GONE);
                        textviewPriceStatus = false;
                    } else if (linearLayoutStops.isShown()) {
                        linearLayoutStops.setVisibility(View.GONE);
                        viewSelectedStops.setVisibility(View.GONE);
                        textviewStopsStatus = false;
                    } else if (linearLayoutBest.isShown()) {
                        linearLayoutBest.setVisibility(View.GONE);
                        viewSelectedBest.setVisibility(View.GONE);
                        textviewBestStatus = false;
                    }

                    textviewType.setAlpha(1);
                    textviewTime.setAlpha(1);
                    textviewPrice.setAlpha(1);
                    textviewSort.setAlpha(0.4f);
                    textviewStops.setAlpha(1);
                    textviewBest.setAlpha(1);

                    linearLayoutSort.setVisibility(View.VISIBLE);
                    filterBackgroundEnable.setVisibility(View.VISIBLE);
                    viewSelectedSort.setVisibility(View.VISIBLE);

                    textviewSortStatus = true;

                } else {
                    linearLayoutSort.setVisibility(View.GONE);
                    filterBackgroundEnable.setVisibility(View.GONE);
                    textviewSortStatus = false;

                    viewSelectedSort.setVisibility(View.GONE);

                    textviewType.setAlpha(1);
                    textviewTime.setAlpha(1);
                    textviewPrice.setAlpha(1);
                    textviewSort.setAlpha(1);
                    textviewStops.setAlpha(1);
                    textviewBest.setAlpha(1);
                }
                break;
            // Stops follows the same pattern with its own panel and flag.
            case R.id.textviewStops:
                if (!textviewStopsStatus) {

                    if (linearLayoutType.isShown()) {
                        linearLayoutType.setVisibility(View.GONE);
                        viewSelectedType.setVisibility(View.GONE);
                        textviewTypeStatus = false;
                    } else if (linearLayoutTime.isShown()) {
                        linearLayoutTime.setVisibility(View.GONE);
                        viewSelectedTime.setVisibility(View.GONE);
                        textviewTimeStatus = false;
                    } else if (linearLayoutPrice.isShown()) {
                        linearLayoutPrice.setVisibility(View.GONE);
                        viewSelectedPrice.setVisibility(View.GONE);
                        textviewPriceStatus = false;
                    } else if (linearLayoutSort.isShown()) {
                        linearLayoutSort.setVisibility(View.GONE);
                        viewSelectedSort.setVisibility(View.GONE);
                        textviewSortStatus = false;
                    } else if (linearLayoutBest.isShown()) {
                        linearLayoutBest.setVisibility(View.GONE);
                        viewSelectedBest.setVisibility(View.GONE);
                        textviewBestStatus = false;
                    }

                    textviewType.setAlpha(1);
                    textviewTime.setAlpha(1);
                    textviewPrice.setAlpha(1);
                    textviewSort.setAlpha(1);
                    textviewStops.setAlpha(0.4f);
                    textviewBest.setAlpha(1);

                    linearLayoutStops.setVisibility(View.VISIBLE);
                    filterBackgroundEnable.setVisibility(View.VISIBLE);
                    viewSelectedStops.setVisibility(View.VISIBLE);

                    textviewStopsStatus = true;

                } else {
                    linearLayoutStops.setVisibility(View.GONE);
                    filterBackgroundEnable.setVisibility(View.GONE);
                    textviewStopsStatus = false;

                    viewSelectedStops.setVisibility(View.GONE);

                    textviewType.setAlpha(1);
                    textviewTime.setAlpha(1);
                    textviewPrice.setAlpha(1);
                    textviewSort.setAlpha(1);
                    textviewStops.setAlpha(1);
                    textviewBest.setAlpha(1);
                }
                break;
            // Best follows the same pattern with its own panel and flag.
            case R.id.textviewBest:
                if(!textviewBestStatus){

                    if (linearLayoutType.isShown()) {
                        linearLayoutType.setVisibility(View.GONE);
                        viewSelectedType.setVisibility(View.GONE);
                        textviewTypeStatus = false;
                    } else if (linearLayoutTime.isShown()) {
                        linearLayoutTime.setVisibility(View.GONE);
                        viewSelectedTime.setVisibility(View.GONE);
                        textviewTimeStatus = false;
                    } else if (linearLayoutPrice.isShown()) {
                        linearLayoutPrice.setVisibility(View.GONE);
                        viewSelectedPrice.setVisibility(View.GONE);
                        textviewPriceStatus = false;
                    } else if (linearLayoutSort.isShown()) {
                        linearLayoutSort.setVisibility(View.GONE);
                        viewSelectedSort.setVisibility(View.GONE);
                        textviewSortStatus = false;
                    } else if (linearLayoutStops.isShown()) {
                        linearLayoutStops.setVisibility(View.GONE);
                        viewSelectedStops.setVisibility(View.GONE);
                        textviewStopsStatus = false;
                    }

                    textviewType.setAlpha(1);
                    textviewTime.setAlpha(1);
                    textviewPrice.setAlpha(1);
                    textviewSort.setAlpha(1);
                    textviewStops.setAlpha(1);
                    textviewBest.setAlpha(0.4f);

                    linearLayoutBest.setVisibility(View.VISIBLE);
                    filterBackgroundEnable.setVisibility(View.VISIBLE);
                    viewSelectedBest.setVisibility(View.VISIBLE);

                    textviewBestStatus = true;

                }
                else{
                    linearLayoutBest.setVisibility(View.GONE);
                    filterBackgroundEnable.setVisibility(View.GONE);
                    textviewBestStatus = false;

                    viewSelectedBest.setVisibility(View.GONE);

                    textviewType.setAlpha(1);
                    textviewTime.setAlpha(1);
                    textviewPrice.setAlpha(1);
                    textviewSort.setAlpha(1);
                    textviewStops.setAlpha(1);
                    textviewBest.setAlpha(1);
                }
                break;
            case R.id.textDateChange:
                showDatePickerDialog();
                break;
        }
    }

    /**
     * Builds a dialog around a date picker preset to LAST_SELECTED_TIMESTAMP. Changing the date in
     * the picker closes the dialog and moves the pager at once; only cancel closes it without a
     * change.
     */
    private void showDatePickerDialog() {

        final Dialog dialog = new Dialog(SearchResultScreenActivity.this);
        dialog.setContentView(R.layout.custom_date_picker_layout);
        dialog.setTitle("");
        DatePicker datePicker = (DatePicker) dialog.findViewById(R.id.datePicker1);

        final Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(LAST_SELECTED_TIMESTAMP);

        Calendar today = Calendar.getInstance();
        today.add(Calendar.DATE, 0);

        // Days before today are blocked, matching page 0 being today.
        datePicker.setMinDate(today.getTime().getTime());

        // The date before the jump is kept so that a backward page change triggered by
        // moveToSelectedDate() counts days back from it.
        backwardTimeStampValue = selectedDate.getTimeInMillis();

        //get the cancel id from layout
        AppCompatButton btnCancel = (AppCompatButton) dialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The picker reports months from 0, like Calendar, so year, month and day pass straight to
        // Calendar.set in moveToSelectedDate.
        datePicker.init(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {

                    @Override
                    public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
                        SearchResultScreenActivity.this.year = year;
                        SearchResultScreenActivity.this.month = month;
                        SearchResultScreenActivity.this.day = day;

                        dialog.dismiss();
                        moveToSelectedDate();
                    }
                });

        dialog.show();
    }

    /**
     * Calendar.getInstance keeps the current time of day, so the chosen day's timestamp carries
     * the time the dialog was used. The page index comes from the same helper as in onCreate; when
     * the page changes, onPageSelected sets the date fields again by its own rules, and the label
     * is then set to the chosen day.
     */
    private void moveToSelectedDate() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(year, month, day);
        LAST_SELECTED_TIMESTAMP = selectedDate.getTimeInMillis();

        int dateTimestamp = DateFormateChange.getDiffrenceBetweenTwoDate(currentDateValueInTimeStamp, LAST_SELECTED_TIMESTAMP, SearchResultScreenActivity.this);
        mViewPager.setCurrentItem(dateTimestamp, true);

        textDate.setText(DateFormateChange.getTimestampToDate(selectedDate.getTimeInMillis()));
    }

    /**
     * Serves day pages, each a new PlaceholderFragment without arguments; a page learns its day
     * only from LAST_SELECTED_TIMESTAMP when it loads, not from its position.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Log.i("Fragment", "fragment position returned" + position);
            return PlaceholderFragment.newInstance();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returns the base result, which keeps existing fragments in place on
            // notifyDataSetChanged instead of recreating them.
            return super.getItemPosition(object);
        }

        @Override
        public int getCount() {
            // One page per day for a year
            return 365;
        }
    }

    /**
     * One day's result list. Bounds found in the results go into the static fields below, which
     * the activity's listeners compare against; the rangebars are the activity's own views.
     */
    public static class PlaceholderFragment extends Fragment {

        private ExpandableListView expandableListView;
        private List<Data> data;
        View rootView;
        TextView noData;
        ProgressBar loading;
        SearchResultModel searchResult;
        /**
         * Per-load extremes: minStops and maxStops over the stopover counts, minTotal and maxTotal
         * over departure time plus duration in seconds.
         */
        int minStops, maxStops, maxTotal, minTotal;
        /** One client and disk cache for every page load, as a cache directory takes one owner. */
        private static OkHttpClient client;
        /**
         * Shared bounds from the page loaded last: durations in whole hours, price as a
         * whole-number bound, stops as counts.
         */
        public static int MAXIMUM_DURATION;
        public static int MINIMUM_DURATION;
        public static int MAXIMUMPRICE;
        public static int MAXIMUMSTOPS;
        public static int MINIMUMSTOPS;

        SharedPreference sharedPreference;
        /**
         * The highest price seen, as text; being a field, a reload of the same fragment starts
         * from the highest price of its earlier loads.
         */
        String maxprice = "0";
        SearchResultScreenAdapter adapter;
        CrystalRangeSeekbar rangebarPrice, rangebarStops, rangebarArrival, rangebarDeparture;

        public static PlaceholderFragment newInstance() {
            PlaceholderFragment fragment = new PlaceholderFragment();
            return fragment;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            sharedPreference = new SharedPreference();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
            rootView = inflater.inflate(R.layout.fragment_search_result, container, false);
            expandableListView = (ExpandableListView) rootView.findViewById(R.id.expandableListView);
            Typeface regularFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Regular.ttf");
            noData = (TextView) rootView.findViewById(R.id.noData);
            noData.setTypeface(regularFont);

            loading = (ProgressBar) rootView.findViewById(R.id.loading);

            // The bars live in the activity layout, so they are found through getActivity; this
            // only works while the fragment is attached to SearchResultScreenActivity.
            rangebarPrice = (CrystalRangeSeekbar) getActivity().findViewById(R.id.rangebarPrice);
            rangebarStops = (CrystalRangeSeekbar) getActivity().findViewById(R.id.rangebarStops);
            rangebarArrival = (CrystalRangeSeekbar) getActivity().findViewById(R.id.rangebarArrival);
            rangebarDeparture = (CrystalRangeSeekbar) getActivity().findViewById(R.id.rangebarDeparture);

            // Only the visible page loads here; pages the pager creates in advance wait for
            // setUserVisibleHint.
            if(getUserVisibleHint()){
                loadSearchResult(sharedPreference.getLanguage(getContext()));
            }
            return rootView;
        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            // isResumed keeps this from running before onCreateView has set rootView; in that case
            // onCreateView does the load itself, since the hint is already true.
            if(isVisibleToUser && isResumed()){
                // ViewPager shows the page before onPageSelected sets its day, so the load waits.
                rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        loadSearchResult(sharedPreference.getLanguage(getContext()));
                    }
                });
            }
        }

        /**
         * Requests one day's results for the current route and LAST_SELECTED_TIMESTAMP with the
         * base URL chosen by language. On success it derives the filter bounds, builds the list
         * adapter and applies the activity's filters.
         */
        private void loadSearchResult(String language){
            Log.i("Fragment", "Created load data");
            loading.setVisibility(View.VISIBLE);

            // Built on the first load only and reused by every later page, with its cache in the
            // activity's cache directory.
            if (client == null) {
                int cacheSize = 10 * 1024 * 1024; // 10 MiB
                Cache cache = new Cache(getActivity().getCacheDir(), cacheSize);

                client = new OkHttpClient.Builder()
                        .cache(cache)
                        .build();
            }

            RequestInterface request;
            // English uses BASE_URL_ENGLISH; any other saved language uses BASE_URL_GERMAN.
            if (language.equalsIgnoreCase("en")) {

                Retrofit retrofit = new Retrofit.Builder()
                        .client(client)
                        .baseUrl(RequestInterface.BASE_URL_ENGLISH)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                request = retrofit.create(RequestInterface.class);

            } else {

                Retrofit retrofit = new Retrofit.Builder()
                        .client(client)
                        .baseUrl(RequestInterface.BASE_URL_GERMAN)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                request = retrofit.create(RequestInterface.class);

            }
            // The day is sent as its milliseconds in text, read when the request is made, so it is
            // the day selected at that moment.
            Call<SearchResultModel> call = request.getSearchResult(departureId, destinationId,
                    String.valueOf(LAST_SELECTED_TIMESTAMP), fromRadius, toRadius);
            call.enqueue(new Callback<SearchResultModel>() {
                @Override
                public void onResponse(Call<SearchResultModel> call, Response<SearchResultModel> response) {
                    // Only status 200 counts as success; other codes show the wentWorng toast and
                    // hide the spinner.
                    if (response.code() == 200) {
                        loading.setVisibility(View.GONE);

                        searchResult = response.body();

                        data = response.body().getData();
                        // An empty list shows the no-data text and leaves the list's adapter
                        // unchanged.
                        if (searchResult.getData().size() == 0) {
                            noData.setVisibility(View.VISIBLE);
                            loading.setVisibility(View.GONE);
                        } else {
                            //Durations
                            double maxHours = 0;
                            int minHours = 0;
                            try {
                                // Seeds the extremes from the first item that has both a departure
                                // filter and a duration filter, so later comparisons start from a
                                // real item.
                                for (int i = 0; i < data.size(); i++) {
                                    if (data.get(i).getDeparture().getFilter() != null && data.get(i).getDuration().getFilter() != null) {
                                        int departureHourInMinutes, departureMinutes, departureSeconds, durationSeconds;
                                        // The departure display is split as "HH:MM" and the
                                        // duration filter is multiplied by 60 to give seconds;
                                        // "07:30" with 150 gives (420 + 30) * 60 = 27000 plus
                                        // 9000, a total of 36000 seconds.
                                        departureHourInMinutes = Integer.parseInt(data.get(i).getDeparture().getDisplay().split(":")[0]) * 60;
                                        departureMinutes = Integer.parseInt(data.get(i).getDeparture().getDisplay().split(":")[1]);
                                        departureSeconds = (departureHourInMinutes + departureMinutes) * 60;
                                        durationSeconds = (int) (data.get(i).getDuration().getFilter() * 60);
                                        minTotal = departureSeconds + durationSeconds;
                                        maxTotal = departureSeconds + durationSeconds;
                                        minStops = Integer.parseInt(data.get(i).getStopovers());
                                        maxStops = Integer.parseInt(data.get(i).getStopovers());
                                        break;
                                    }
                                }

                                // Scans every item for the highest price, the stop extremes and
                                // the extremes of departure plus duration. An item that throws
                                // NumberFormatException is logged, and one that throws
                                // NullPointerException is passed over silently; either way it
                                // stops at the failing step.
                                for (int i = 0; i < data.size(); i++) {
                                    try {
                                        if (data.get(i).getPrice().getFilter() > Double.parseDouble(maxprice)) {
                                            maxprice = String.valueOf(data.get(i).getPrice().getFilter());
                                        }
                                        if (Integer.parseInt(data.get(i).getStopovers()) > maxStops) {
                                            maxStops = Integer.parseInt(data.get(i).getStopovers());
                                        }

                                        if (Integer.parseInt(data.get(i).getStopovers()) < minStops) {
                                            minStops = Integer.parseInt(data.get(i).getStopovers());
                                        }

                                        int departureHourInMinutes, departureMinutes, departureSeconds, durationSeconds;
                                        departureHourInMinutes = Integer.parseInt(data.get(i).getDeparture().getDisplay().split(":")[0]) * 60;
                                        departureMinutes = Integer.parseInt(data.get(i).getDeparture().getDisplay().split(":")[1]);
                                        departureSeconds = (departureHourInMinutes + departureMinutes) * 60;
                                        durationSeconds = (int) (data.get(i).getDuration().getFilter() * 60);
                                        int total = departureSeconds + durationSeconds;
                                        if (total < minTotal) {
                                            minTotal = total;
                                        }
                                        if (total > maxTotal) {
                                            maxTotal = total;
                                        }
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    } catch (NullPointerException e) {
                                    }
                                }

                                // Integer division floors to whole hours before widening, so 36000
                                // and 37800 seconds both give 10.
                                maxHours = maxTotal / 3600;
                                minHours = minTotal / 3600;

                                // When the price text has a dot, the bound is its integer part
                                // plus one, so "49.5" gives 50; otherwise the text itself is
                                // parsed as an int.
                                if (maxprice.contains(".")) {
                                    int maxP = Integer.parseInt(maxprice.substring(0, maxprice.indexOf(".")));
                                    rangebarPrice.setMinValue(0).setMinStartValue(0);
                                    rangebarPrice.setMaxValue(maxP + 1).setMaxStartValue(maxP + 1).apply();
                                    MAXIMUMPRICE = maxP + 1;
                                } else {
                                    rangebarPrice.setMinValue(0).setMinStartValue(0);
                                    rangebarPrice.setMaxValue(Integer.parseInt(maxprice)).setMaxStartValue(Integer.parseInt(maxprice)).apply();
                                    MAXIMUMPRICE = Integer.parseInt(maxprice);
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            try {
                                // The stops bar takes the page's stop range with both thumbs at
                                // its ends; MAXIMUMSTOPS and MINIMUMSTOPS follow once the arrival
                                // bar is set.
                                rangebarStops.setMaxValue(maxStops);
                                rangebarStops.setMaxStartValue(maxStops);

                                rangebarStops.setMinValue(minStops);
                                rangebarStops.setMinStartValue(minStops);

                                rangebarStops.apply();

                                // MINIMUM_DURATION and MAXIMUM_DURATION record the span the
                                // arrival bar receives, for the full-range test in the arrival
                                // final-value listener.
                                if (String.valueOf(maxHours).contains(".")) {
                                    rangebarArrival.setMinValue(minHours).setMinStartValue(minHours);
                                    // In this branch the upper end is maxHours plus one.
                                    rangebarArrival.setMaxValue((float) maxHours + 1).setMaxStartValue((float) maxHours + 1).apply();

                                    MAXIMUM_DURATION = (int) (maxHours + 1);
                                    MINIMUM_DURATION = minHours;
                                } else {
                                    rangebarArrival.setMinValue(minHours);
                                    rangebarArrival.setMaxValue((float) maxHours);

                                    rangebarArrival.setMinStartValue(minHours);
                                    rangebarArrival.setMaxStartValue((float) maxHours);

                                    rangebarArrival.apply();

                                    MAXIMUM_DURATION = (int) (maxHours);
                                    MINIMUM_DURATION = minHours;
                                }
                                MAXIMUMSTOPS = maxStops;
                                MINIMUMSTOPS = minStops;
                            } catch (NumberFormatException e) {

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // When the response gives an initial stop count, INIT_STOPS takes it
                            // and the stops thumbs move to 0 and that count.
                            if (response.body().getInitstops() != null && !response.body().getInitstops().equals("")) {
                                INIT_STOPS = response.body().getInitstops();

                                rangebarStops.setMinStartValue(0).setMaxStartValue(response.body().getInitstops()).apply();
                            }

                            // The adapter gets the response, its list, the page view and the day;
                            // filters reach it later through this field.
                            adapter = new SearchResultScreenAdapter(getContext(), searchResult, data, rootView,
                                    LAST_SELECTED_TIMESTAMP);
                            expandableListView.setAdapter(adapter);
                            noData.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                            loading.setVisibility(View.GONE);
                        }

                        // Applies the activity's current filter state to the new list; the cast
                        // needs the host to be SearchResultScreenActivity, and any exception is
                        // only logged.
                        try {
                            ((SearchResultScreenActivity) getActivity()).sendValueToFilter();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(getContext(),
                                getResources().getString(R.string.wentWorng), Toast.LENGTH_LONG).show();
                        loading.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<SearchResultModel> call, Throwable t) {
                    // A failed call only logs and hides the spinner; the list keeps what it showed
                    // before.
                    Log.d("Error", String.valueOf(t.getMessage()));
                    loading.setVisibility(View.GONE);
                }
            });
        }
    }
    /**
     * Pushes the filter fields to the current page's adapter. When any filter dot is shown the
     * full filter runs with every field; otherwise firstTimeFilter runs with only types, stops,
     * sort and best choice. The page fragment comes from instantiateItem for currentPage.
     */
    private void sendValueToFilter() {
        try {
            // isShown also requires each of the dot's ancestors to be visible.
            if (viewFilterDotType.isShown() || viewFilterDotTime.isShown() || viewFilterDotPrice.isShown()
                    || viewFilterDotSort.isShown() || viewFilterDotStops.isShown() || viewFilterDotBest.isShown()) {
                ((PlaceholderFragment) mViewPager.getAdapter().instantiateItem(mViewPager, currentPage)).adapter
                        .filter(typeOfCar, typeOfBus, typeOfTrain, departureStartHour + departureStartMinute,
                                departureEndHour + departureEndMinute, arrivalStartHour, arrivalEndHour,
                                priceStart, priceEnd, startStops, endStops, typeOfSortSelection, typeOfBestSelection,
                                typeOfFilterSelection, viewFilterDotTimeStatus, viewFilterDotPriceStatus);
            } else {
                ((PlaceholderFragment) mViewPager.getAdapter().instantiateItem(mViewPager, currentPage)).adapter
                        .firstTimeFilter(typeOfCar, typeOfBus, typeOfTrain, startStops, endStops, typeOfSortSelection, typeOfBestSelection);
            }
        } catch (Exception e) {
            // Before a page's load finishes its adapter field is null, and the resulting exception
            // lands here and is only printed.
            e.printStackTrace();
        }
    }
}
