/*
 * Holds six strings for images; Gson reads them from JSON, and they are parceled as six strings in
 * declaration order.
 */
package edu.renvedex.eureka.pojos.causes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Images implements Parcelable {

    /**
     * main, type1 and type2 start as empty strings, so an instance Gson builds when those keys are
     * absent returns "" instead of null; an explicit JSON null still sets null.
     */
    @SerializedName("main")
    private String main = "";
    @SerializedName("type1")
    private String type1 = "";
    @SerializedName("type2")
    private String type2 = "";
    /**
     * banner, icon and tile have no default and stay null when absent.
     */
    @SerializedName("banner")
    private String banner;
    @SerializedName("icon")
    private String icon;
    @SerializedName("tile")
    private String tile;
    public final static Parcelable.Creator<Images> CREATOR = new Creator<Images>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Images createFromParcel(Parcel in) {
            return new Images(in);
        }

        public Images[] newArray(int size) {
            return (new Images[size]);
        }

    };

    public Images() {
    }

    /**
     * Reads the six strings in write order; a parceled null comes back as null, so the empty
     * defaults above are replaced here.
     */
    public Images(Parcel in) {
        this.main = in.readString();
        this.type1 = in.readString();
        this.type2 = in.readString();
        this.banner = in.readString();
        this.icon = in.readString();
        this.tile = in.readString();
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMain() {
        return main;
    }

    public void setMain(String main) {
        this.main = main;
    }

    public String getTile() {
        return tile;
    }

    public void setTile(String tile) {
        this.tile = tile;
    }

    public String getType1() {
        return type1;
    }

    public void setType1(String type1) {
        this.type1 = type1;
    }

    public String getType2() {
        return type2;
    }

    public void setType2(String type2) {
        this.type2 = type2;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The order here defines the parcel layout, so a new field has to go at the same position in
     * the constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(main);
        dest.writeString(type1);
        dest.writeString(type2);
        dest.writeString(banner);
        dest.writeString(icon);
        dest.writeString(tile);
    }

}
