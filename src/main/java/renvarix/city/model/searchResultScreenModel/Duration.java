/*
 * Gson target for a ride's duration value, nested in Data, with the same display, sort and filter
 * keys as Departure and Arrival, and only plain accessors.
 */
package renvarix.city.model.searchResultScreenModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Duration {

    @SerializedName("display")
    @Expose
    private String display;
    @SerializedName("sort")
    @Expose
    private Long sort;
    /**
     * Null when the key is missing, so check it before unboxing to long.
     */
    @SerializedName("filter")
    @Expose
    private Long filter;

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public Long getSort() {
        return sort;
    }

    public void setSort(Long sort) {
        this.sort = sort;
    }

    public Long getFilter() {
        return filter;
    }

    public void setFilter(Long filter) {
        this.filter = filter;
    }

}
