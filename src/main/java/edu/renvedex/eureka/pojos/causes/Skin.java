/*
 * Groups a skin's visuals: an image string, a color string, an AdvancedColor and an Images object.
 * Nested objects travel as tagged parcel values, so their own Parcelable code runs during the
 * round trip.
 */
package edu.renvedex.eureka.pojos.causes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Skin implements Parcelable {

    @SerializedName("image")
    private String image;
    @SerializedName("color")
    private String color;
    @SerializedName("advanced_color")
    private AdvancedColor advancedColor;
    @SerializedName("images")
    private Images images;
    /**
     * Android uses this creator to rebuild Skin objects, including inside Cause and AvailableStudy
     * parcels.
     */
    public final static Parcelable.Creator<Skin> CREATOR = new Creator<Skin>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Skin createFromParcel(Parcel in) {
            return new Skin(in);
        }

        public Skin[] newArray(int size) {
            return (new Skin[size]);
        }

    };

    /**
     * The order is image, color, advancedColor, images, matching writeToParcel; readValue needs
     * each nested class's loader to find its creator.
     */
    public Skin(Parcel in) {
        this.image = in.readString();
        this.color = in.readString();
        this.advancedColor = ((AdvancedColor) in.readValue((AdvancedColor.class.getClassLoader())));
        this.images = ((Images) in.readValue((Images.class.getClassLoader())));
    }

    public AdvancedColor getAdvancedColor() {
        return advancedColor;
    }

    public void setAdvancedColor(AdvancedColor advancedColor) {
        this.advancedColor = advancedColor;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Images getImages() {
        return images;
    }

    public void setImages(Images images) {
        this.images = images;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * writeValue handles null nested objects by writing a null tag, which the constructor reads
     * back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(color);
        dest.writeValue(advancedColor);
        dest.writeValue(images);
    }

}
