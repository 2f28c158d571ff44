/*
 * Searches cities as the user types and hands the tapped one to any receiver of the local
 * "choosingCity" broadcast. Each non-blank edit trims the text and sends one Retrofit request
 * against the English or German base URL, which onCreate chooses. A 200 response replaces cityList
 * and rebuilds the list adapter from its labels, so list positions and cityList entries line up. A
 * tap broadcasts that entry's label and id, together with the type extra the screen was started
 * with, and then finishes the screen.
 */
package renvarix.city.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import renvarix.city.R;
import renvarix.city.model.cityselectionmodel.CityModel;
import renvarix.city.request.RequestInterface;
import renvarix.city.sharedpreference.SharedPreference;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Lists the cities matching the typed text and hands the tapped one back to the home screen as
 * departure (type "1") or destination (type "2").
 */
public class CitySelectionScreenActivity extends AppCompatActivity {

    EditText edittextSearchCity;
    ListView listviewCity;
    ImageView imageviewBackButton;
    /**
     * Copied from the starting intent's "type" extra and sent back unchanged in the broadcast. It
     * is null when the extra was absent.
     */
    String type;
    SharedPreference sharedPreference;
    /**
     * Holds the most recent successful response. The click listener indexes it by list position,
     * which is correct only because the adapter's labels are built from this same list in the same
     * order.
     */
    List<CityModel> cityList = new ArrayList<>();
    RequestInterface request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_selection);
        sharedPreference = new SharedPreference();
        type = getIntent().getStringExtra("type");
        // One client for every keystroke's request; the language cannot change on this screen.
        Retrofit retrofit = new Retrofit.Builder()
                .client(new OkHttpClient.Builder().build())
                .baseUrl(sharedPreference.getLanguage(getApplicationContext()).equalsIgnoreCase("en")
                        ? RequestInterface.BASE_URL_ENGLISH : RequestInterface.BASE_URL_GERMAN)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        request = retrofit.create(RequestInterface.class);
        edittextSearchCity = (EditText) findViewById(R.id.edittextSearchCity);
        listviewCity = (ListView) findViewById(R.id.listviewCity);
        imageviewBackButton = (ImageView) findViewById(R.id.imageviewBackButton);
        imageviewBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        edittextSearchCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only text sends no request and leaves the previous results
                // on screen. Every other change sends its own request with the trimmed text.
                if (!s.toString().trim().isEmpty()) {
                    fetchingCities(s.toString().trim());
                }
            }
        });
        listviewCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // LocalBroadcastManager delivers only within this app's process, to receivers
                // registered for the "choosingCity" action.
                Intent intent = new Intent("choosingCity");
                intent.putExtra("selectedCity", cityList.get(position).getLabel());
                intent.putExtra("cityId", cityList.get(position).getId());
                intent.putExtra("type", type);
                LocalBroadcastManager.getInstance(CitySelectionScreenActivity.this).sendBroadcast(intent);
                // The chosen city travels by broadcast rather than setResult, so finishing just
                // returns to the previous screen.
                finish();
            }
        });
    }

    public void fetchingCities(String term) {
        request.getPlace(term).enqueue(new Callback<List<CityModel>>() {
            @Override
            public void onResponse(Call<List<CityModel>> call, Response<List<CityModel>> response) {
                // Only status 200 fills the list. Any other status, including other 2xx codes,
                // shows the generic error toast and keeps the old list and adapter.
                if (response.code() == 200) {
                    cityList = response.body();
                    List<String> labels = new ArrayList<>();
                    for (CityModel city : cityList) {
                        labels.add(city.getLabel());
                    }
                    listviewCity.setAdapter(new ArrayAdapter<>(CitySelectionScreenActivity.this,
                            android.R.layout.simple_list_item_1, labels));
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.wentWorng), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<List<CityModel>> call, Throwable t) {
                // A failed call is only logged and the user sees no message. String.valueOf turns
                // a null message into the text "null".
                Log.d("Error", String.valueOf(t.getMessage()));
            }
        });
    }
}
