package renvarix.city.model.detailscreenmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Flixbu {

    @SerializedName("show")
    @Expose
    private Boolean show;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("text")
    @Expose
    private String text;

    public Boolean getShow() {
        return show;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

}
