/*
 * Retrofit service for the ride API, covering place autocomplete, ride search and operator
 * services, each a Call typed with the model its reply maps to. Nothing is sent until execute() or
 * enqueue() is called, and each Call runs only once.
 */
package renvarix.city.request;

import java.util.List;

import renvarix.city.model.cityselectionmodel.CityModel;
import renvarix.city.model.detailscreenmodel.OperatorServiceModel;
import renvarix.city.model.searchResultScreenModel.SearchResultModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface RequestInterface {


    /**
     * Both base URLs end in a slash, which Retrofit requires of a base URL. The system properties
     * renvarix.api.en and renvarix.api.de point them at another server.
     */
    public static final String BASE_URL_ENGLISH = System.getProperty("renvarix.api.en", "https://api-en.rides.example/");
    /**
     * This is read once when the interface is initialized, so setting the property later changes
     * nothing.
     */
    public static final String BASE_URL_GERMAN = System.getProperty("renvarix.api.de", "https://api-de.rides.example/");


    //ac api implemnentation
    @GET("rideSearch/acJson")
    Call<List<CityModel>> getPlace(@Query("term") String term);


    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @GET("rideSearch/appSearch?renvarix=true&fernbus=true&bahn=true&saveRecord=true")
    Call<SearchResultModel> getSearchResult(@Query("from") String from,
                                            @Query("to") String to,
                                            @Query("date") String date,
                                            @Query("fromRadius") String fromRadius,
                                            @Query("toRadius") String toRadius);


    @GET("rideSearch/operatorservices")
    Call<OperatorServiceModel> getOperatorService();

}
