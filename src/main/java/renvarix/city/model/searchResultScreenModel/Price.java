/*
 * Gson target for a ride's price value, nested in Data, shaped like its siblings except that
 * filter is a Double.
 */
package renvarix.city.model.searchResultScreenModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Price {

    @SerializedName("display")
    @Expose
    private String display;
    @SerializedName("sort")
    @Expose
    private Long sort;
    /**
     * A JSON value such as 12.5 parses here, while the same value for sort, a Long, makes Gson
     * throw.
     */
    @SerializedName("filter")
    @Expose
    private Double filter;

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

    public Double getFilter() {
        return filter;
    }

    public void setFilter(Double filter) {
        this.filter = filter;
    }

}
