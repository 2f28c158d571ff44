/*
 * Gson target for a ride's departure value, nested in Data, with the same three keys as Arrival: a
 * display string plus two whole-number fields.
 */
package renvarix.city.model.searchResultScreenModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Departure {

    @SerializedName("display")
    @Expose
    private String display;
    /**
     * Gson fails on a fractional JSON number here, because Long takes whole values only.
     */
    @SerializedName("sort")
    @Expose
    private Long sort;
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
