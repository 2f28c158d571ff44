/*
 * Gson target for a ride's arrival value, nested in Data, which pairs a display string with two
 * whole-number fields and has no logic of its own.
 */
package renvarix.city.model.searchResultScreenModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Arrival {

    @SerializedName("display")
    @Expose
    private String display;
    /**
     * Boxed Long: a missing key leaves null here, and unboxing that to long throws.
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
