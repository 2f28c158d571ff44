/*
 * Gson target for one city search result, holding the id and label read from the JSON keys of the
 * same names.
 */
package renvarix.city.model.cityselectionmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CityModel {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("label")
    @Expose
    private String label;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

}
