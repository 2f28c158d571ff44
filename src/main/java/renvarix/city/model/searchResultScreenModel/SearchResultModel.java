/*
 * Top-level Gson target of the reply that RequestInterface.getSearchResult returns. The summary
 * values arrive as strings and the count as an Integer. Each entry of data is one ride, with its
 * nested Departure, Arrival, Duration, Price and Stopover objects. There is no logic, so callers
 * read the fields after Gson fills them.
 */
package renvarix.city.model.searchResultScreenModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResultModel {

    /**
     * The summary strings are kept as sent, and Gson also accepts a bare JSON number or boolean
     * for a String field and stores its text.
     */
    @SerializedName("durcar")
    @Expose
    private String durcar;
    @SerializedName("durbus")
    @Expose
    private String durbus;
    @SerializedName("durtrain")
    @Expose
    private String durtrain;
    @SerializedName("lowcar")
    @Expose
    private String lowcar;
    @SerializedName("lowbus")
    @Expose
    private String lowbus;
    @SerializedName("lowtrain")
    @Expose
    private String lowtrain;
    @SerializedName("initprice")
    @Expose
    private String initprice;
    @SerializedName("initstops")
    @Expose
    private Integer initstops;
    /**
     * This is null, not an empty list, when the reply has no data key, while a JSON empty array
     * gives an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<Data> data = null;

    public String getDurcar() {
        return durcar;
    }

    public void setDurcar(String durcar) {
        this.durcar = durcar;
    }

    public String getDurbus() {
        return durbus;
    }

    public void setDurbus(String durbus) {
        this.durbus = durbus;
    }

    public String getDurtrain() {
        return durtrain;
    }

    public void setDurtrain(String durtrain) {
        this.durtrain = durtrain;
    }

    public String getLowcar() {
        return lowcar;
    }

    public void setLowcar(String lowcar) {
        this.lowcar = lowcar;
    }

    public String getLowbus() {
        return lowbus;
    }

    public void setLowbus(String lowbus) {
        this.lowbus = lowbus;
    }

    public String getLowtrain() {
        return lowtrain;
    }

    public void setLowtrain(String lowtrain) {
        this.lowtrain = lowtrain;
    }

    public String getInitprice() {
        return initprice;
    }

    public void setInitprice(String initprice) {
        this.initprice = initprice;
    }

    public Integer getInitstops() {
        return initstops;
    }

    public void setInitstops(Integer initstops) {
        this.initstops = initstops;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

}
