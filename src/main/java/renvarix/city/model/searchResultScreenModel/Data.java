/*
 * Gson target for one ride in SearchResultModel.data. Plain strings hold the route, operator and
 * link text. The departure, arrival, duration, price and stopover keys each map to a nested object
 * that pairs a display string with numeric fields, and the coordinates of both ends arrive as
 * Floats. There is no logic, so every getter returns what Gson set, or null for a key the JSON
 * lacks.
 */
package renvarix.city.model.searchResultScreenModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * A missing or JSON-null object leaves this null, and getDeparture().getDisplay() then throws
     * NullPointerException.
     */
    @SerializedName("departure")
    @Expose
    private Departure departure;
    /**
     * This is a nested Price object, unlike the euro field below, which is kept as text; both come
     * from the same ride object.
     */
    @SerializedName("price")
    @Expose
    private Price price;
    @SerializedName("from")
    @Expose
    private String from;
    @SerializedName("to")
    @Expose
    private String to;
    @SerializedName("arrival")
    @Expose
    private Arrival arrival;
    /**
     * The operator and type values stay raw strings, and nothing here checks them against a fixed
     * set.
     */
    @SerializedName("operator")
    @Expose
    private String operator;
    @SerializedName("signature")
    @Expose
    private String signature;
    @SerializedName("duration")
    @Expose
    private Duration duration;
    /**
     * These are two distinct keys: stopovers is read as text and stopover as a nested Stopover,
     * and nothing keeps them in step.
     */
    @SerializedName("stopovers")
    @Expose
    private String stopovers;
    @SerializedName("stopover")
    @Expose
    private Stopover stopover;
    @SerializedName("top")
    @Expose
    private String top;
    /**
     * The link is stored as a String, not as a URL or URI, so Gson does no format check on it.
     */
    @SerializedName("rideUrl")
    @Expose
    private String rideUrl;
    /**
     * A Float keeps about seven significant digits, so near latitude 52 neighbouring values are
     * about 0.0000038 apart, and a sent 52.520008 may come back slightly changed.
     */
    @SerializedName("fromLatitude")
    @Expose
    private Float fromLatitude;
    @SerializedName("fromLongitude")
    @Expose
    private Float fromLongitude;
    @SerializedName("toLatitude")
    @Expose
    private Float toLatitude;
    @SerializedName("toLongitude")
    @Expose
    private Float toLongitude;
    /**
     * The value is kept as text; Gson stores a bare JSON number here as its digits, so no number
     * parsing takes place.
     */
    @SerializedName("euro")
    @Expose
    private String euro;
    @SerializedName("type")
    @Expose
    private String type;

    public Departure getDeparture() {
        return departure;
    }

    public void setDeparture(Departure departure) {
        this.departure = departure;
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public Arrival getArrival() {
        return arrival;
    }

    public void setArrival(Arrival arrival) {
        this.arrival = arrival;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public Duration getDuration() {
        return duration;
    }

    public void setDuration(Duration duration) {
        this.duration = duration;
    }

    public String getStopovers() {
        return stopovers;
    }

    public void setStopovers(String stopovers) {
        this.stopovers = stopovers;
    }

    public Stopover getStopover() {
        return stopover;
    }

    public void setStopover(Stopover stopover) {
        this.stopover = stopover;
    }

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public String getRideUrl() {
        return rideUrl;
    }

    public void setRideUrl(String rideUrl) {
        this.rideUrl = rideUrl;
    }

    public Float getFromLatitude() {
        return fromLatitude;
    }

    public void setFromLatitude(Float fromLatitude) {
        this.fromLatitude = fromLatitude;
    }

    public Float getFromLongitude() {
        return fromLongitude;
    }

    public void setFromLongitude(Float fromLongitude) {
        this.fromLongitude = fromLongitude;
    }

    public Float getToLatitude() {
        return toLatitude;
    }

    public void setToLatitude(Float toLatitude) {
        this.toLatitude = toLatitude;
    }

    public Float getToLongitude() {
        return toLongitude;
    }

    public void setToLongitude(Float toLongitude) {
        this.toLongitude = toLongitude;
    }

    public String getEuro() {
        return euro;
    }

    public void setEuro(String euro) {
        this.euro = euro;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
