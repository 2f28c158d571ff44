/*
 * Drives a search form where the user picks a departure city, a destination city, a radius for
 * each and a travel date, then opens the result screen with those values as extras. Cities arrive
 * from a separate selection screen through a local broadcast on "choosingCity", which fills the
 * ids and names the submit button later sends. Choosing English or German saves the code, fetches
 * operator-service data in that language and calls setLanguage. That call rewrites every label,
 * puts the form back to its placeholders and clears the chosen date. Form state lives in fields
 * that are saved and restored across recreation. onResume reapplies the language only when nothing
 * has been chosen, and moves a date that the date helper reports as passed forward to now.
 */
package renvarix.city.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatSpinner;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import hotchemi.android.rate.AppRate;

import io.fabric.sdk.android.Fabric;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import renvarix.city.R;
import renvarix.city.connectivity.InternetCheck;
import renvarix.city.connectivity.MyApplication;
import renvarix.city.dateformate.DateFormateChange;
import renvarix.city.model.detailscreenmodel.OperatorServiceModel;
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
 * The activity is its own date-set listener and connectivity listener, so the picker result goes
 * to onDateSet and network changes go to onNetworkConnectionChanged.
 */
public class HomeScreenActivity extends AppCompatActivity implements InternetCheck.ConnectivityReceiverListener, DatePickerDialog.OnDateSetListener {

    /**
     * Parts of the last picked date. month holds the 1-based value (monthOfYear + 1), unlike the
     * 0-based Calendar month the picker reports.
     */
    int year;
    int day;
    int month;

    TextView textviewDepartureCity, textviewDestinationCity, textviewDate, textTittle, textAbout, spinnerLanguageSelection;
    Button submitSearch;
    ImageView textviewSwapData;
    String departureName;
    String destinationName;
    /**
     * Set by the first back press and cleared by a delayed runnable 2000 ms later. A second press
     * while it is true leaves the screen.
     */
    boolean doubleBackToExitPressedOnce = false;
    ProgressDialog loading;
    Typeface sourceSansProRegular;
    AppCompatSpinner spinnerDepartureCity;
    AppCompatSpinner spinnerDestinationCity;
    CoordinatorLayout coordinatorlayout;
    FrameLayout languageBackground;
    Handler handler;
    /**
     * Milliseconds of the chosen date, where 0 means no date chosen yet. showDatePicker and
     * onResume test it, and onConfigurationChanged resets it to 0.
     */
    long lastSelectedTimeStamp = 0;
    SharedPreference sharedPreference;
    OperatorServiceModel operatorServiceModel;
    /**
     * fromRadius and toRadius hold the bare number taken from a spinner label, for example "20".
     * departureId and destinationId stay null until the city receiver, a swap or a restore sets
     * them.
     */
    String fromRadius, toRadius,departureId,destinationId;
    /**
     * A single popup instance is reused, so the language click handler can ask whether it is
     * already showing.
     */
    PopupWindow popUpWindow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before anything reads the saved language, since the language label,
        // fetchingOperatorService and setLanguage below all depend on it.
        sharedPreference = new SharedPreference();
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_home_screen);
        // Cancelable spinner dialog that the submit handler shows and dismisses around starting
        // the result screen.
        loading = new ProgressDialog(this);
        loading.setCancelable(true);
        loading.setMessage(getResources().getString(R.string.pleaseWait));
        loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        popUpWindow = new PopupWindow(this);
        handler = new Handler();
        // The return value is ignored here. The call only shows the offline snackbar at start when
        // there is no connection.
        checkConnection();
         // register to receive the cities chosen on the city selection screen
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,new IntentFilter("choosingCity"));
        sourceSansProRegular = Typeface.createFromAsset(getAssets(),  "fonts/SourceSansPro-Regular.ttf");
        textviewDepartureCity = (TextView) findViewById(R.id.textviewDepartureCity);
        textviewDestinationCity = (TextView) findViewById(R.id.textviewDestinationCity);
        textviewDate = (TextView) findViewById(R.id.textviewDate);
        submitSearch = (Button) findViewById(R.id.submitSearch);
        textTittle = (TextView) findViewById(R.id.textTittle);
        textAbout = (TextView) findViewById(R.id.textAbout);
        textviewSwapData = (ImageView) findViewById(R.id.textviewSwapData);
        textviewDate.setTypeface(sourceSansProRegular);
        textviewDepartureCity.setTypeface(sourceSansProRegular);
        textviewDestinationCity.setTypeface(sourceSansProRegular);
        submitSearch.setTypeface(sourceSansProRegular);
        textTittle.setTypeface(sourceSansProRegular);
        textAbout.setTypeface(sourceSansProRegular);
        coordinatorlayout = (CoordinatorLayout) findViewById(R.id.coordinatorlayout);
        languageBackground = (FrameLayout) findViewById(R.id.languageBackground);
        spinnerLanguageSelection = (TextView)findViewById(R.id.spinnerLanguageSelection);
        // The saved language code is shown in capitals, for example "de" becomes "DE".
        spinnerLanguageSelection.setText(sharedPreference.getLanguage(getApplicationContext()).toUpperCase());
        spinnerDepartureCity = (AppCompatSpinner)findViewById(R.id.spinnerDepartureCity);
        spinnerDestinationCity = (AppCompatSpinner)findViewById(R.id.spinnerDestinationCity);
        // These restored texts and spinner positions are overwritten when setLanguage runs near
        // the end of onCreate. onRestoreInstanceState then applies them again.
        if (savedInstanceState != null) {
            textviewDepartureCity.setText(savedInstanceState.getString("departureCity"));
            textviewDestinationCity.setText(savedInstanceState.getString("destinationCity"));
            textviewDate.setText(savedInstanceState.getString("date"));
            spinnerDepartureCity.setSelection(savedInstanceState.getInt("spinnerDepartureCity",0));
            spinnerDestinationCity.setSelection(savedInstanceState.getInt("spinnerDestinationCity",0));
        }
          spinnerLanguageSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap opens the popup and shows the dimming background only if the popup is
                // closed. Otherwise it only hides the background.
                if (!popUpWindow.isShowing()) {
                    languageBackground.setVisibility(View.VISIBLE);
                    showLanguagePopup(HomeScreenActivity.this);
                } else {
                    languageBackground.setVisibility(View.GONE);
                }
            }
        });
        findViewById(R.id.dateSelect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               showDatePicker();
            }
        });
        textAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every navigation from this screen is gated on checkConnection, which shows the
                // offline snackbar and blocks the screen change when there is no connection.
                if (checkConnection()) {
                    Intent aboutUsIntent = new Intent(getApplicationContext(), AboutPageActivity.class).putExtra("type", "1");
                    startActivity(aboutUsIntent);
                    overridePendingTransition(R.animator.slide_from_right, R.animator.slide_to_left);
                }
            }
        });

        textviewSwapData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The swap runs only when both city labels differ from their placeholders,
                // compared case-insensitively after trimming.
                if (!textviewDepartureCity.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.departureCityPlaceHolder)) &&
                        !textviewDestinationCity.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.destinationCityPlaceHolder))) {
                    Animation aniRotate = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_swapdata_icon);
                    textviewSwapData.startAnimation(aniRotate);
                    String temTextviewDepartureCity = textviewDepartureCity.getText().toString().trim();
                    String tempTextviewDestinationCity = textviewDestinationCity.getText().toString().trim();
                    textviewDepartureCity.setText(tempTextviewDestinationCity);
                    departureName = tempTextviewDestinationCity;
                    textviewDestinationCity.setText(temTextviewDepartureCity);
                    destinationName = temTextviewDepartureCity;
                    // Ids and radii are swapped together with the labels, so the extras sent on
                    // submit stay matched to the shown cities.
                    String tempDepartureId = departureId;
                    departureId = destinationId;
                    destinationId = tempDepartureId;
                    String tempFromRadius = fromRadius;
                    fromRadius = toRadius;
                    toRadius = tempFromRadius;
                    // Spinner positions are exchanged too, and the selection listeners then
                    // recompute the radii from the new positions. Example: departure at "10 km"
                    // and destination at "30 km" end with fromRadius "30" and toRadius "10".
                    int tempDepartureCitySpinnerId = spinnerDepartureCity.getSelectedItemPosition();
                    spinnerDepartureCity.setSelection(spinnerDestinationCity.getSelectedItemPosition());
                    spinnerDestinationCity.setSelection(tempDepartureCitySpinnerId);
                }

            }
        });

        textviewDepartureCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkConnection()){
                    Intent searchCitySelectionIntent = new Intent(getApplicationContext(), CitySelectionScreenActivity.class).putExtra("type","1");
                    startActivity(searchCitySelectionIntent);
                    overridePendingTransition(R.animator.slide_from_right, R.animator.slide_to_left);
                }
            }
        });
        textviewDestinationCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkConnection()){
                    Intent searchCitySelectionIntent = new Intent(getApplicationContext(), CitySelectionScreenActivity.class).putExtra("type","2");
                    startActivity(searchCitySelectionIntent);
                    overridePendingTransition(R.animator.slide_from_right, R.animator.slide_to_left);
                }
            }
        });

        submitSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (checkConnection()) {
                        // The checks run in a fixed order and stop at the first failure: departure
                        // placeholder, then destination placeholder, then date placeholder, then
                        // equal names. Each failure shows its own toast.
                        if (textviewDepartureCity.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.departureCityPlaceHolder))) {
                            Toast.makeText(HomeScreenActivity.this, getResources().getString(R.string.departureCity), Toast.LENGTH_SHORT).show();
                        } else if (textviewDestinationCity.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.destinationCityPlaceHolder))) {
                            Toast.makeText(HomeScreenActivity.this, getResources().getString(R.string.destinationCity), Toast.LENGTH_SHORT).show();
                        } else if (textviewDate.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.date))) {
                            Toast.makeText(HomeScreenActivity.this, getResources().getString(R.string.datemissing), Toast.LENGTH_SHORT).show();
                        } else if (departureName.equalsIgnoreCase(destinationName)) {
                            Toast.makeText(HomeScreenActivity.this, getResources().getString(R.string.departureDestinationSame), Toast.LENGTH_SHORT).show();
                        } else {
                            // startActivity returns at once, so the dialog is shown and dismissed
                            // within the same click.
                            loading.show();
                            Intent resultScreenIntent = new Intent(getApplicationContext(), SearchResultScreenActivity.class);
                            resultScreenIntent.putExtra("departureId", departureId);
                            resultScreenIntent.putExtra("destinationId", destinationId);
                            resultScreenIntent.putExtra("departureName", departureName);
                            resultScreenIntent.putExtra("destinationName", destinationName);
                            // The timestamp is sent as a decimal string of milliseconds, not as a
                            // long extra.
                            resultScreenIntent.putExtra("dateInTimeStamp", String.valueOf(lastSelectedTimeStamp));
                            resultScreenIntent.putExtra("fromRadius", fromRadius);
                            resultScreenIntent.putExtra("toRadius", toRadius);
                            startActivity(resultScreenIntent);
                            overridePendingTransition(R.animator.slide_from_right, R.animator.slide_to_left);
                            loading.dismiss();
                        }
                    }
                }catch (NullPointerException nullPointerException){
                    nullPointerException.printStackTrace();
                }
            }
        });
         // Labels shared by both spinners. Each radius is taken from the label by stripping " km".
         String[] spinnervalues = {
                 "0 km" ,
                 "10 km" ,
                 "20 km" ,
                 "30 km" ,
                 "40 km" ,
                 "50 km" , };


        // Dropdown rows get black text, while the closed spinner view gets the custom font. Both
        // spinners use one pattern through two separate adapter instances.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>( this, R.layout.spinner_dropdown_item,spinnervalues) {
            @Override
            public View getDropDownView(int position,  @Nullable View convertView, @NonNull ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;

                    tv.setTextColor(Color.BLACK);
                return view;
            }
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(sourceSansProRegular);
                return v;
            }

        };


        spinnerDepartureCity.setAdapter(adapter);
        spinnerDepartureCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Example: the item "50 km" becomes fromRadius "50". The listener also fires after
                // setSelection in a restore or swap, which keeps the radius in line with the
                // position.
                fromRadius = parentView.getItemAtPosition(position).toString().replaceAll(" km","");
                // The spinner's child at index 0 is the view shown for the current selection,
                // turned white on the dark form. Any cast or null failure is printed and ignored.
                try {
                    ((TextView) parentView.getChildAt(0)).setTextColor(Color.WHITE);
                    ((TextView) selectedItemView).setTypeface(sourceSansProRegular);
                }catch (Exception e){e.printStackTrace();}
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
        final ArrayAdapter<String> adapterTwo = new ArrayAdapter<String>( this, R.layout.spinner_dropdown_item,spinnervalues) {
            @Override
            public View getDropDownView(int position,  @Nullable View convertView, @NonNull ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextColor(Color.BLACK);
                return view;
            }
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(sourceSansProRegular);
                return v;
            }

        };
        spinnerDestinationCity.setAdapter(adapterTwo);
        spinnerDestinationCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Works like the departure listener but sets toRadius. Here the colour is applied
                // to selectedItemView directly.
                toRadius = parentView.getItemAtPosition(position).toString().replaceAll(" km","");
                try{
                    ((TextView) selectedItemView).setTextColor(Color.WHITE);
                ((TextView) selectedItemView).setTypeface(sourceSansProRegular);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        // fetchingOperatorService loads data for the saved language. setLanguage then resets the
        // form texts and the date, including any values restored above.
        if(sharedPreference!=null) {
            fetchingOperatorService(sharedPreference.getLanguage(getApplicationContext()));
            setLanguage(sharedPreference.getLanguage(getApplicationContext()));
        }

        /*Google play service rating component*/

        if(getApplicationContext()!=null) {
            GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
            if(googleApiAvailability!=null) {
                // The rating prompt is configured only when the availability check does not report
                // SERVICE_MISSING.
                int status = googleApiAvailability.isGooglePlayServicesAvailable(HomeScreenActivity.this);
                // Only ask for a rating when Google Play Services is not missing
                if (status != ConnectionResult.SERVICE_MISSING){
                    // monitor records this launch with the library. The dialog appears only once
                    // its conditions hold: zero install days, at least 3 launches, and a 1-day
                    // reminder after "later".
                    AppRate.with(this)
                            .setInstallDays(0)
                            .setLaunchTimes(3)
                            .setRemindInterval(1)
                            .setShowLaterButton(true)
                            .setDebug(false)
                            .monitor();
                    // Show a dialog if meets conditions
                    AppRate.showRateDialogIfMeetsConditions(this);
                }
            }
        }
    }


    private void showDatePicker() {
        // The picker opens on the last chosen day if there is one, otherwise on today.
        final Calendar myCalendar = Calendar.getInstance();
        if(lastSelectedTimeStamp != 0)
            myCalendar.setTimeInMillis(lastSelectedTimeStamp);
        Calendar cal = Calendar.getInstance();
        // Adding 0 days leaves cal at the current moment, so setMinDate blocks every day before
        // today.
        cal.add(Calendar.DATE, 0);
        Date minDate = cal.getTime();
        DatePickerDialog datePickerDialog = new DatePickerDialog(HomeScreenActivity.this, this,
                myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMinDate(minDate.getTime());
        datePickerDialog.setTitle("");
        datePickerDialog.show();
    }

    /**
     * Method which will get called on set button clicked from datepicker
     * @param view DatePicker object
     * @param year Year which is selected
     * @param monthOfYear Selected month
     * @param dayOfMonth Selected day
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        this.year = year;
        // monthOfYear is 0-based, so a value of 0 is stored and formatted as month 1.
        month = monthOfYear+1;
        this.day = dayOfMonth;
        // Builds an unpadded year-month-day string, for example month 3 and day 7 give "...-3-7".
        // The date helper reformats it into the short weekday label.
        String datesend = this.year + "-" + month+ "-" +this.day;
        textviewDate.setText(DateFormateChange.getFormatedDate("yyy-MM-dd","EEE, MMM d",datesend));
        Calendar temp = Calendar.getInstance();
        // Only year, month and day are set, so the timestamp keeps the current time of day from
        // getInstance.
        temp.set(year,monthOfYear,dayOfMonth);
        lastSelectedTimeStamp = temp.getTimeInMillis();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();

    }
    @Override
    protected void onDestroy()
    {
        // Pairs with the registration in onCreate, so broadcasts stop reaching this destroyed
        // activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    /**
     * Saves the visible texts and spinner positions, and the chosen ids, names and
     * lastSelectedTimeStamp. The radii come back through the restored spinner positions.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("departureCity",textviewDepartureCity.getText().toString());
        outState.putString("destinationCity",textviewDestinationCity.getText().toString());
        outState.putString("date",textviewDate.getText().toString());
        outState.putInt("spinnerDepartureCity",spinnerDepartureCity.getSelectedItemPosition());
        outState.putInt("spinnerDestinationCity",spinnerDestinationCity.getSelectedItemPosition());
        outState.putString("departureId",departureId);
        outState.putString("destinationId",destinationId);
        outState.putString("departureName",departureName);
        outState.putString("destinationName",destinationName);
        outState.putLong("lastSelectedTimeStamp",lastSelectedTimeStamp);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if(savedInstanceState!=null ) {
            textviewDepartureCity.setText(savedInstanceState.getString("departureCity"));
            textviewDestinationCity.setText(savedInstanceState.getString("destinationCity"));
            textviewDate.setText(savedInstanceState.getString("date"));
            spinnerDepartureCity.setSelection(savedInstanceState.getInt("spinnerDepartureCity",0));
            spinnerDestinationCity.setSelection(savedInstanceState.getInt("spinnerDestinationCity",0));
            // Restored here, after setLanguage in onCreate has zeroed the date, so onResume keeps the form.
            departureId = savedInstanceState.getString("departureId");
            destinationId = savedInstanceState.getString("destinationId");
            departureName = savedInstanceState.getString("departureName");
            destinationName = savedInstanceState.getString("destinationName");
            lastSelectedTimeStamp = savedInstanceState.getLong("lastSelectedTimeStamp");
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
       // The language is reapplied only when no id and no date is held. Any chosen value skips it,
       // because setLanguage would wipe the form and clear the date.
       if(destinationId!=null || departureId!=null || lastSelectedTimeStamp!=0){}else if(sharedPreference!=null){
           setLanguage(sharedPreference.getLanguage(getApplicationContext()));
       }

       // register connection status listener
        MyApplication.getInstance().setConnectivityListener(this);
        // The current moment serves as today's floor for the stored date.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 0);
        Date minDate = cal.getTime();
        long timeInMilliseconds = minDate.getTime();
        if(lastSelectedTimeStamp!=0) {
            // When the helper reports a negative difference between now and the stored date, the
            // stored date is moved to now and the label is rewritten from it.
            if (DateFormateChange.getDiffrenceBetweenTwoDate(timeInMilliseconds, lastSelectedTimeStamp, HomeScreenActivity.this) < 0) {
                lastSelectedTimeStamp = timeInMilliseconds;
                textviewDate.setText(DateFormateChange.getTimestampToDate(lastSelectedTimeStamp));
            }
        }
    }



    @Override
    protected void onPause() {
        super.onPause();
    }
    // Method to manually check connection status
    private boolean checkConnection() {
        // Shows a snackbar only when offline, and returns the status so callers can stop the
        // navigation.
        boolean isConnected = InternetCheck.isConnected();
        if (!isConnected) {
            showSnack(isConnected);
        }
        return isConnected;
    }
    /**
     * Callback will be called when there is change
     * in network connectivity
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Called through the listener registered in onResume, with a snackbar for either state.
        showSnack(isConnected);
    }
    /**
     * The green or red holo colour is set as the action text colour of a long snackbar anchored on
     * the content view.
     */
    private void showSnack(boolean isConnected) {
        View parentLayout = findViewById(android.R.id.content);
        if (isConnected) {
            Snackbar.make(parentLayout,getResources().getString(R.string.connectedToInternet), Snackbar.LENGTH_LONG)
                    .setActionTextColor(getResources().getColor(android.R.color.holo_green_light))
                    .show();
        } else {
            Snackbar.make(parentLayout,getResources().getString( R.string.notConnectedToInternet), Snackbar.LENGTH_LONG)
                    .setActionTextColor(getResources().getColor(android.R.color.holo_red_light))
                    .show();
        }
    }

    @Override
    public void onBackPressed() {
        // Only a second press within 2000 ms of the first reaches the default back handling.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.pressBack), Snackbar.LENGTH_SHORT).show();

        // A new Handler on the main thread clears the flag after 2000 ms, so a later single press
        // shows the hint again.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce=false;
            }
        }, 2000);
    }
    /**
     * Receives the city chosen on the city selection screen, as departure (type 1) or destination (type 2).
     */
    public BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String cityname = intent.getStringExtra("selectedCity");
            String type = intent.getStringExtra("type");
            // Type "1" fills departure and type "2" fills destination, each with its label, id and
            // name. Any other type is ignored.
            if (type.equalsIgnoreCase("1")){
                textviewDepartureCity.setText(cityname);
                departureId = intent.getStringExtra("cityId");
                departureName = cityname;
            }else if (type.equalsIgnoreCase("2")){
                textviewDestinationCity.setText(cityname);
                destinationId = intent.getStringExtra("cityId");
                destinationName = cityname;
            }
        }
    };
    private void showLanguagePopup(final Activity context) {
        // Inflate the language popup layout
        LinearLayout parentLayout = (LinearLayout)
                context.findViewById(R.id.parentLayout);
        LayoutInflater layoutInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The checkboxes are looked up in the view returned by inflate.
        View layout = layoutInflater.inflate(R.layout.pop_up_window_layout, parentLayout);
        final CheckBox textEnglish = (CheckBox) layout.findViewById(R.id.textEnglish);
        final  CheckBox textGerman = (CheckBox) layout.findViewById(R.id.textGerman);
        textEnglish.setTypeface(sourceSansProRegular);
        textGerman.setTypeface(sourceSansProRegular);
        // Checks and tints the box that matches the saved language. A code other than "en" or "de"
        // leaves both unchecked.
        if(sharedPreference.getLanguage(getApplicationContext()).equalsIgnoreCase("en")){
            textEnglish.setChecked(true);
            textEnglish.setTextColor(getResources().getColor(R.color.colorAccent));
        }else if(sharedPreference.getLanguage(getApplicationContext()).equalsIgnoreCase("de")){
            textGerman.setChecked(true);
            textGerman.setTextColor(getResources().getColor(R.color.colorAccent));
        }
        textEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A choice fetches operator data in the new language, flips both check states and
                // colours, then calls setLanguage, which saves the code and resets the form.
                fetchingOperatorService("en");
                textEnglish.setChecked(true);
                textGerman.setChecked(false);
                textEnglish.setTextColor(getResources().getColor(R.color.colorAccent));
                textGerman.setTextColor(getResources().getColor(R.color.headingTextColor));
                setLanguage("en");
                // The popup is closed and the background hidden 500 ms later through the shared
                // handler.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        popUpWindow.dismiss();
                        languageBackground.setVisibility(View.GONE);
                    }
                }, 500);
            }
        });
        textGerman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchingOperatorService("de");
                textEnglish.setChecked(false);
                textGerman.setChecked(true);
                textGerman.setTextColor(getResources().getColor(R.color.colorAccent));
                textEnglish.setTextColor(getResources().getColor(R.color.headingTextColor));
                setLanguage("de");
                handler.postDelayed(new Runnable() {
                    public void run() {
                        popUpWindow.dismiss();
                        languageBackground.setVisibility(View.GONE);
                    }
                }, 500);
            }
        });
        popUpWindow.setContentView(layout);
        // Set height and width for the popup window
        popUpWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popUpWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Make the popup window focusable
        popUpWindow.setFocusable(true);
        popUpWindow.isAboveAnchor();
        // Because the popup is focusable, a touch outside it dismisses it, and this listener then
        // hides the dimming background.
        popUpWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popUpWindow.dismiss();
                languageBackground.setVisibility(View.GONE);
            }
        });
        // Set backgroung drawable for the popup window
        popUpWindow.setBackgroundDrawable(new BitmapDrawable());
        // Drops the popup from the language label, moved 100 px left and 340 px up from the
        // label's lower-left corner.
        popUpWindow.showAsDropDown(spinnerLanguageSelection, -100, -340);
    }
    /**
     * Saves the code first, because onConfigurationChanged reads the language back from storage
     * rather than from the argument.
     */
    public void setLanguage(String languageCode) {
        sharedPreference.saveLanguage(getApplicationContext(),languageCode);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // API 21 and up parses the code as a language tag, and API 17 to 20 uses setLocale. Older
        // versions leave the locale field unchanged.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
            configuration.locale = Locale.forLanguageTag(languageCode);
        }else if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ) {
            configuration.setLocale(new Locale(languageCode));
        }
        resources.updateConfiguration(configuration, displayMetrics);
        // Calling the handler directly reloads every label from the updated resources, with no
        // activity recreation.
        this.onConfigurationChanged(configuration);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Sets the saved language as the JVM default locale and also applies it to the base
        // context's resources.
        Locale locale = new Locale(sharedPreference.getLanguage(this));

        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;

        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
        // Every label goes back to its placeholder in the new language. Ids and names keep their
        // values, but the submit checks stop at the departure placeholder.
        textviewDepartureCity.setText(R.string.departureCityPlaceHolder);
        textviewDestinationCity.setText(R.string.destinationCityPlaceHolder);
        textviewDate.setText(R.string.date);
        textTittle.setText(R.string.heading);
        textAbout.setText(R.string.about);
        spinnerLanguageSelection.setText(sharedPreference.getLanguage(getApplicationContext()).toUpperCase());
        submitSearch.setText(R.string.searchButtonText);
        // Clearing the timestamp brings the form back to "no date chosen", which showDatePicker
        // and onResume both rely on.
        lastSelectedTimeStamp = 0;
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Builds a new client and Retrofit instance on each call and enqueues one asynchronous
     * request. The result is stored both in the field and in shared preferences.
     */
    public void fetchingOperatorService(String languageCode){
        // 10 * 1024 * 1024 = 10485760 bytes of HTTP response cache in the app's cache directory.
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        Cache cache = new Cache(getCacheDir(), cacheSize);

        OkHttpClient okHttpCLient = new OkHttpClient.Builder()
                .cache(cache)
                .build();
        Retrofit retrofit;
        RequestInterface request;
        Call<OperatorServiceModel> ServiceCall;
        // "en" in any case selects the English base URL. Every other code, including "de", selects
        // the German one.
        if(languageCode.equalsIgnoreCase("en")) {
        retrofit = new Retrofit.Builder()
                    .client(okHttpCLient)
                    .baseUrl(RequestInterface.BASE_URL_ENGLISH)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        request = retrofit.create(RequestInterface.class);
        ServiceCall = request.getOperatorService();
    }else{
        retrofit = new Retrofit.Builder()
                    .client(okHttpCLient)
                    .baseUrl(RequestInterface.BASE_URL_GERMAN)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        request = retrofit.create(RequestInterface.class);
        ServiceCall = request.getOperatorService();
    }
        // enqueue returns at once, and the callbacks run later on Retrofit's Android callback
        // thread.
        ServiceCall.enqueue(new Callback<OperatorServiceModel>() {
            @Override
            public void onResponse(Call<OperatorServiceModel> call, Response<OperatorServiceModel> response) {
                // Only status 200 stores the body. Any other HTTP status shows a long error toast
                // and leaves the previous model in place.
                if (response.code() == 200) {
                    operatorServiceModel = response.body();
                    sharedPreference.saveOperatorService(getApplicationContext(), operatorServiceModel);
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.wentWorng), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<OperatorServiceModel> call, Throwable t) {

                // A network or parsing failure is only logged. The user sees no message and the
                // stored model stays unchanged.
                Log.d("Error", String.valueOf(t.getMessage()));
            }
        });
    }
}
