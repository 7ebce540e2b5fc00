/*
 * Collects the app's geolocation configuration, which is filled from JSON by Gson, from an
 * EGSettings object, or from a Parcel. The Android tuning values and two keyword sets are nested
 * inside it. writeToParcel and the Parcel constructor use one fixed order: geofencing page, six
 * nullable numbers with presence bytes, the three nested Parcelables, two strings, then two
 * tri-state Boolean bytes. Every numeric and Boolean setting uses a wrapper type, so null marks a
 * value that was never supplied, and the Parcel encoding keeps that distinction.
 */
package edu.renvedex.eureka.pojos.geolocation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import edu.renvedex.eureka.pojos.geolocation.geofencing.GeofencingPage;

/**
 * This is a model for Geolocation settings specific for the app
 */
public class GeolocationSettings implements Parcelable {
    /**
     * The EGSettings constructor does not fill this field, so on that path it stays null and is
     * then parceled as a null Parcelable.
     */
    @SerializedName("geofencing_page")
    private GeofencingPage geofencingPage;

    /**
     * The EGSettings constructor does not copy this value either; only JSON or a Parcel can set
     * it.
     */
    @SerializedName("horizontal_accurancy")
    private Integer horizontalAccuracy;

    @SerializedName("distance_filter")
    private Integer distanceFilter;

    /**
     * A Float rather than an Integer, so its Parcel slot uses writeFloat and readFloat after the
     * presence byte.
     */
    @SerializedName("probability")
    private Float probability;

    @SerializedName("smallest_displacement")
    private Integer smallestDisplacement;

    @SerializedName("length_of_stay")
    private Integer lengthOfStay;

    @SerializedName("interval_between_updates")
    private Integer intervalBetweenUpdates;

    /**
     * The default constructor creates this object and both keyword sets up front, so callers get
     * empty objects rather than null unless a setter or an explicit JSON null replaces them.
     */
    @SerializedName("android_parameters")
    private GeolocationAndroidParams androidParameters;

    @SerializedName("keywords")
    private GeolocationKeywords keywords;

    /**
     * The same type as keywords but holds the names and types to exclude; the EGSettings
     * constructor fills it from the excluded lists.
     */
    @SerializedName("exclude_keywords")
    private GeolocationKeywords excludeKeywords;

    @SerializedName("why_do_we_need_geofencing")
    private String geofencingTitle;

    @SerializedName("why_explanation")
    private String geofencingExplanation;

    /**
     * A Boolean wrapper, so it has three states: true, false, or not supplied (null).
     */
    @SerializedName("track_all_data")
    private Boolean trackAllData;

    @SerializedName("enable_google_places")
    private Boolean enableGooglePlaces;

    /**
     * Gson uses this no-argument constructor when deserializing, so keys missing from the JSON
     * leave these empty nested objects in place rather than null.
     */
    public GeolocationSettings() {
        this.androidParameters = new GeolocationAndroidParams();
        this.keywords = new GeolocationKeywords();
        this.excludeKeywords = new GeolocationKeywords();
    }

    public GeolocationAndroidParams getAndroidParameters() {
        return this.androidParameters;
    }

    public Integer getDistanceFilter() {
        return this.distanceFilter;
    }

    public Boolean getEnableGooglePlaces() { return this.enableGooglePlaces; }

    public GeolocationKeywords getExcludeKeywords() {
        return this.excludeKeywords;
    }

    public String getGeofencingExplanation() {
        return this.geofencingExplanation;
    }

    public GeofencingPage getGeofencingPage() {
        return this.geofencingPage;
    }

    public String getGeofencingTitle() {
        return this.geofencingTitle;
    }

    public Integer getHorizontalAccuracy() {
        return this.horizontalAccuracy;
    }

    public Integer getIntervalBetweenUpdates() {
        return this.intervalBetweenUpdates;
    }

    public GeolocationKeywords getKeywords() {
        return this.keywords;
    }

    public Integer getLengthOfStay() {
        return this.lengthOfStay;
    }

    public Float getProbability() {
        return this.probability;
    }

    public Integer getSmallestDisplacement() {
        return this.smallestDisplacement;
    }

    public Boolean getTrackAllData() {
        return this.trackAllData;
    }

    public void setAndroidParameters(GeolocationAndroidParams androidParameters) {
        this.androidParameters = androidParameters;
    }

    public void setDistanceFilter(Integer distanceFilter) {
        this.distanceFilter = distanceFilter;
    }

    public void setEnableGooglePlaces(Boolean enableGooglePlaces) {
        this.enableGooglePlaces = enableGooglePlaces;
    }

    public void setExcludeKeywords(GeolocationKeywords excludeKeywords) {
        this.excludeKeywords = excludeKeywords;
    }

    public void setGeofencingExplanation(String geofencingExplanation) {
        this.geofencingExplanation = geofencingExplanation;
    }

    public void setGeofencingPage(GeofencingPage geofencingPage) {
        this.geofencingPage = geofencingPage;
    }

    public void setGeofencingTitle(String geofencingTitle) {
        this.geofencingTitle = geofencingTitle;
    }

    public void setHorizontalAccuracy(Integer horizontalAccuracy) {
        this.horizontalAccuracy = horizontalAccuracy;
    }

    public void setIntervalBetweenUpdates(Integer intervalBetweenUpdates) {
        this.intervalBetweenUpdates = intervalBetweenUpdates;
    }

    public void setKeywords(GeolocationKeywords keywords) {
        this.keywords = keywords;
    }

    public void setLengthOfStay(Integer lengthOfStay) {
        this.lengthOfStay = lengthOfStay;
    }

    public void setProbability(Float probability) {
        this.probability = probability;
    }

    public void setSmallestDisplacement(Integer smallestDisplacement) {
        this.smallestDisplacement = smallestDisplacement;
    }

    public void setTrackAllData(Boolean trackAllData) {
        this.trackAllData = trackAllData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Written first because the Parcel constructor reads it first; a null page is allowed and
        // comes back null.
        parcel.writeParcelable(this.geofencingPage, flags);
        // Six nullable numbers follow, each as a 0 or 1 presence byte plus the value only when
        // present; for example, a distanceFilter of 50 writes 1 and then 50, while a null
        // lengthOfStay writes only 0.
        if (this.horizontalAccuracy == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.horizontalAccuracy.intValue());
        }
        if (this.distanceFilter == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.distanceFilter.intValue());
        }
        if (this.probability == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeFloat(this.probability.floatValue());
        }
        if (this.smallestDisplacement == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.smallestDisplacement.intValue());
        }
        if (this.lengthOfStay == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.lengthOfStay.intValue());
        }
        if (this.intervalBetweenUpdates == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.intervalBetweenUpdates.intValue());
        }
        // writeParcelable records the class name of each nested object so that readParcelable can
        // rebuild it with the given class loader; null values are allowed here too.
        parcel.writeParcelable(this.androidParameters, flags);
        parcel.writeParcelable(this.keywords, flags);
        parcel.writeParcelable(this.excludeKeywords, flags);
        // The title is written before the explanation; writeString accepts null and readString
        // gives it back as null.
        parcel.writeString(this.geofencingTitle);
        parcel.writeString(this.geofencingExplanation);
        // Tri-state encoding: 0 for null, 1 for true, 2 for false. For example, a trackAllData of
        // false writes 2, which the reader turns back into false because it is neither 0 nor 1.
        parcel.writeByte((byte) (this.trackAllData == null ? 0 : this.trackAllData ? 1 : 2));
        parcel.writeByte((byte) (this.enableGooglePlaces == null ? 0 : this.enableGooglePlaces ? 1 : 2));
    }

    /**
     * Builds settings from an EGSettings source. Numeric and Boolean values are copied directly,
     * the include and exclude name and type lists are wrapped in new GeolocationKeywords, and the
     * Android tuning values go into a new GeolocationAndroidParams. geofencingPage,
     * horizontalAccuracy and both text fields are left null.
     */
    public GeolocationSettings(EGSettings egSettings) {
        this.distanceFilter = egSettings.getDistanceFilter();
        this.probability = egSettings.getProbability();
        this.smallestDisplacement = egSettings.getSmallestDisplacement();
        this.lengthOfStay = egSettings.getLengthOfStay();
        this.intervalBetweenUpdates = egSettings.getIntervalBetweenUpdates();
        this.trackAllData = egSettings.getTrackAllData();
        this.enableGooglePlaces = egSettings.getEnableGooglePlaces();
        this.keywords = new GeolocationKeywords();
        // The lists from egSettings are handed to the setters here without being copied.
        this.keywords.setPlaceName(egSettings.getPlaceNameList());
        this.keywords.setPlaceType(egSettings.getPlaceTypeList());

        this.excludeKeywords = new GeolocationKeywords();
        this.excludeKeywords.setPlaceName(egSettings.getExcludedPlaceNameList());
        this.excludeKeywords.setPlaceType(egSettings.getExcludedPlaceTypeList());

        this.androidParameters = new GeolocationAndroidParams();
        this.androidParameters.setPriority(egSettings.getPriority());
        this.androidParameters.setInactiveTime(egSettings.getInactiveTime());
        this.androidParameters.setFastestInterval(egSettings.getFastestInterval());
        this.androidParameters.setIntervalInactive(egSettings.getIntervalInactive());
        this.androidParameters.setFastestIntervalInactive(egSettings.getFastestIntervalInactive());
        // The setter takes a primitive boolean, so this value is never stored as null.
        this.androidParameters.setBackgroundCheck(egSettings.isBackgroundCheck());
    }

    public static final Parcelable.Creator<GeolocationSettings> CREATOR = new Parcelable.Creator<GeolocationSettings>() {
        @Override
        public GeolocationSettings createFromParcel(Parcel source) {
            return new GeolocationSettings(source);
        }

        @Override
        public GeolocationSettings[] newArray(int size) {
            return new GeolocationSettings[size];
        }
    };

    /**
     * Mirrors writeToParcel step for step; a new field must be added at the same position in both
     * methods, or every later read is misaligned.
     */
    public GeolocationSettings(Parcel parcel) {
        // The class loader passed is the one that loaded GeofencingPage, so readParcelable can
        // find the class named in the Parcel.
        this.geofencingPage = (GeofencingPage) parcel.readParcelable(GeofencingPage.class.getClassLoader());
        // A 0 presence byte means null with no number following; any other byte means a value
        // follows.
        if (parcel.readByte() == (byte) 0) {
            this.horizontalAccuracy = null;
        } else {
            this.horizontalAccuracy = Integer.valueOf(parcel.readInt());
        }
        if (parcel.readByte() == (byte) 0) {
            this.distanceFilter = null;
        } else {
            this.distanceFilter = Integer.valueOf(parcel.readInt());
        }
        if (parcel.readByte() == (byte) 0) {
            this.probability = null;
        } else {
            this.probability = Float.valueOf(parcel.readFloat());
        }
        if (parcel.readByte() == (byte) 0) {
            this.smallestDisplacement = null;
        } else {
            this.smallestDisplacement = Integer.valueOf(parcel.readInt());
        }
        if (parcel.readByte() == (byte) 0) {
            this.lengthOfStay = null;
        } else {
            this.lengthOfStay = Integer.valueOf(parcel.readInt());
        }
        if (parcel.readByte() == (byte) 0) {
            this.intervalBetweenUpdates = null;
        } else {
            this.intervalBetweenUpdates = Integer.valueOf(parcel.readInt());
        }
        // Nested objects are restored in the order they were written: Android parameters, then
        // include keywords, then exclude keywords.
        this.androidParameters = (GeolocationAndroidParams) parcel.readParcelable(GeolocationAndroidParams.class.getClassLoader());
        this.keywords = (GeolocationKeywords) parcel.readParcelable(GeolocationKeywords.class.getClassLoader());
        this.excludeKeywords = (GeolocationKeywords) parcel.readParcelable(GeolocationKeywords.class.getClassLoader());
        this.geofencingTitle = parcel.readString();
        this.geofencingExplanation = parcel.readString();
        // One byte per Boolean: 0 restores null, 1 restores true, and any other byte, such as the
        // 2 written for false, gives false.
        byte b = parcel.readByte();
        this.trackAllData = b == (byte) 0 ? null : Boolean.valueOf(b == (byte) 1);
        b = parcel.readByte();
        this.enableGooglePlaces = b == (byte) 0 ? null : Boolean.valueOf(b == (byte) 1);
    }
}
