/*
 * Gson target for the stopover object nested in Data: a display string and an Integer filter, kept
 * apart from the plain stopovers string that Data also carries.
 */
package renvarix.city.model.searchResultScreenModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Stopover {

    @SerializedName("display")
    @Expose
    private String display;
    @SerializedName("filter")
    @Expose
    private Integer filter;

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public Integer getFilter() {
        return filter;
    }

    public void setFilter(Integer filter) {
        this.filter = filter;
    }

}
