/*
 * Holds two string lists, place names and place types. GeolocationSettings uses this type for both
 * its include and exclude keyword sets. The lists are read from JSON by Gson and passed through
 * Android Parcels.
 */
package edu.renvedex.eureka.pojos.geolocation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeolocationKeywords implements Parcelable {

    @SerializedName("place_name")
    private List<String> placeName;

    @SerializedName("place_type")
    private List<String> placeType;

    public List<String> getPlaceName() {
        return placeName;
    }

    public List<String> getPlaceType() {
        return placeType;
    }

    public void setPlaceName(List<String> placeNames) {
        this.placeName = placeNames;
    }

    public void setPlaceType(List<String> placeTypes) {
        this.placeType = placeTypes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Names are written before types, and the Parcel constructor reads them back in that
        // order; a null list is written as a null marker and comes back null.
        parcel.writeStringList(this.placeName);
        parcel.writeStringList(this.placeType);
    }

    public static final Parcelable.Creator<GeolocationKeywords> CREATOR = new Parcelable.Creator<GeolocationKeywords>() {
        @Override
        public GeolocationKeywords createFromParcel(Parcel source) {
            return new GeolocationKeywords(source);
        }

        @Override
        public GeolocationKeywords[] newArray(int size) {
            return new GeolocationKeywords[size];
        }
    };

    public GeolocationKeywords(Parcel parcel) {
        // createStringArrayList returns a new ArrayList, so the restored object never shares a
        // list with the object that was written.
        this.placeName = parcel.createStringArrayList();
        this.placeType = parcel.createStringArrayList();
    }

    public GeolocationKeywords() {
    }
}
