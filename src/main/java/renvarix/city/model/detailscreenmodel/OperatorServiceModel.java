/*
 * Gson target for the operator-services reply that RequestInterface.getOperatorService returns,
 * with one list per top-level JSON key, each mapped by @SerializedName to its own element type.
 * The class has no logic, and each setter only replaces the list reference it is given.
 */
package renvarix.city.model.detailscreenmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OperatorServiceModel {

    /**
     * A key missing from the JSON leaves its list null, not empty, so callers must null-check
     * every getter before they iterate.
     */
    @SerializedName("bahn")
    @Expose
    private List<Bahn> bahn = null;
    @SerializedName("deinbus")
    @Expose
    private List<Deinbu> deinbus = null;
    @SerializedName("flixbus")
    @Expose
    private List<Flixbu> flixbus = null;
    @SerializedName("locomore")
    @Expose
    private List<Locomore> locomore = null;
    @SerializedName("meinfernbus")
    @Expose
    private List<Meinfernbu> meinfernbus = null;

    public List<Bahn> getBahn() {
        return bahn;
    }

    public void setBahn(List<Bahn> bahn) {
        this.bahn = bahn;
    }

    public List<Deinbu> getDeinbus() {
        return deinbus;
    }

    public void setDeinbus(List<Deinbu> deinbus) {
        this.deinbus = deinbus;
    }

    public List<Flixbu> getFlixbus() {
        return flixbus;
    }

    public void setFlixbus(List<Flixbu> flixbus) {
        this.flixbus = flixbus;
    }

    public List<Locomore> getLocomore() {
        return locomore;
    }

    public void setLocomore(List<Locomore> locomore) {
        this.locomore = locomore;
    }

    public List<Meinfernbu> getMeinfernbus() {
        return meinfernbus;
    }

    public void setMeinfernbus(List<Meinfernbu> meinfernbus) {
        this.meinfernbus = meinfernbus;
    }
}
