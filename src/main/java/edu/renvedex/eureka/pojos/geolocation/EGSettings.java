/*
 * Stores one user's geolocation tracking configuration for a study in Realm, built by the
 * three-argument constructor from a GeolocationSettings object. That constructor copies the scalar
 * settings directly, copies the include and exclude place-name and place-type lists into new
 * RealmLists, and takes the remaining values from the source's Android parameters. Most settings
 * are boxed types, so a null in the source is stored as null rather than replaced by a default.
 * userId, studyId and backgroundCheck are primitives and always hold a value.
 */
package edu.renvedex.eureka.pojos.geolocation;

import io.realm.RealmList;
import io.realm.RealmObject;

public class EGSettings extends RealmObject {

    /**
     * These primitive ids default to 0 when the no-argument constructor is used and the setters
     * are never called.
     */
    private int userId;
    private int studyId;
    /**
     * The boxed numeric and boolean settings may hold null, so readers must check before unboxing
     * them.
     */
    private Integer distanceFilter;
    private Float probability;
    private Integer smallestDisplacement;
    private Integer lengthOfStay;
    private Integer intervalBetweenUpdates;
    private Boolean trackAllData;
    private Boolean enableGooglePlaces;
    /**
     * These four lists hold place names and place types to include and to exclude. The
     * three-argument constructor always creates them, so they are empty rather than null when the
     * source has no entries.
     */
    private RealmList<String> placeNameList;
    private RealmList<String> placeTypeList;
    private RealmList<String> excludedPlaceNameList;
    private RealmList<String> excludedPlaceTypeList;
    private Integer priority;
    private Integer inactiveTime;
    private Integer fastestInterval;
    private Integer intervalInactive;
    private Integer fastestIntervalInactive;
    private boolean backgroundCheck;

    /**
     * Realm needs a public no-argument constructor to create instances when it reads them back. It
     * is declared explicitly because a class that declares another constructor gets no default
     * one.
     */
    public EGSettings() {
    }

    public boolean isBackgroundCheck() {
        return backgroundCheck;
    }

    public void setBackgroundCheck(boolean backgroundCheck) {
        this.backgroundCheck = backgroundCheck;
    }

    public Integer getDistanceFilter() {
        return distanceFilter;
    }

    public Boolean getEnableGooglePlaces() {
        return enableGooglePlaces;
    }

    public RealmList<String> getExcludedPlaceNameList() {
        return excludedPlaceNameList;
    }

    public RealmList<String> getExcludedPlaceTypeList() {
        return excludedPlaceTypeList;
    }

    public Integer getFastestInterval() {
        return fastestInterval;
    }

    public Integer getFastestIntervalInactive() {
        return fastestIntervalInactive;
    }

    public Integer getInactiveTime() {
        return inactiveTime;
    }

    public Integer getIntervalBetweenUpdates() {
        return intervalBetweenUpdates;
    }

    public Integer getIntervalInactive() {
        return intervalInactive;
    }

    public Integer getLengthOfStay() {
        return lengthOfStay;
    }

    public RealmList<String> getPlaceNameList() {
        return placeNameList;
    }

    public RealmList<String> getPlaceTypeList() {
        return placeTypeList;
    }

    public Integer getPriority() {
        return priority;
    }

    public Float getProbability() {
        return probability;
    }

    public Integer getSmallestDisplacement() {
        return smallestDisplacement;
    }

    public int getStudyId() {
        return studyId;
    }

    public Boolean getTrackAllData() {
        return trackAllData;
    }

    public int getUserId() {
        return userId;
    }

    public void setDistanceFilter(Integer distanceFilter) {
        this.distanceFilter = distanceFilter;
    }

    public void setEnableGooglePlaces(Boolean enableGooglePlaces) {
        this.enableGooglePlaces = enableGooglePlaces;
    }

    public void setExcludedPlaceNameList(RealmList<String> excludedPlaceNameList) {
        this.excludedPlaceNameList = excludedPlaceNameList;
    }

    public void setExcludedPlaceTypeList(RealmList<String> excludedPlaceTypeList) {
        this.excludedPlaceTypeList = excludedPlaceTypeList;
    }

    public void setFastestInterval(Integer fastestInterval) {
        this.fastestInterval = fastestInterval;
    }

    public void setFastestIntervalInactive(Integer fastestIntervalInactive) {
        this.fastestIntervalInactive = fastestIntervalInactive;
    }

    public void setInactiveTime(Integer inactiveTime) {
        this.inactiveTime = inactiveTime;
    }

    public void setIntervalBetweenUpdates(Integer intervalBetweenUpdates) {
        this.intervalBetweenUpdates = intervalBetweenUpdates;
    }

    public void setIntervalInactive(Integer intervalInactive) {
        this.intervalInactive = intervalInactive;
    }

    public void setLengthOfStay(Integer lengthOfStay) {
        this.lengthOfStay = lengthOfStay;
    }

    public void setPlaceNameList(RealmList<String> placeNameList) {
        this.placeNameList = placeNameList;
    }

    public void setPlaceTypeList(RealmList<String> placeTypeList) {
        this.placeTypeList = placeTypeList;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setProbability(Float probability) {
        this.probability = probability;
    }

    public void setSmallestDisplacement(Integer smallestDisplacement) {
        this.smallestDisplacement = smallestDisplacement;
    }

    public void setStudyId(int studyId) {
        this.studyId = studyId;
    }

    public void setTrackAllData(Boolean trackAllData) {
        this.trackAllData = trackAllData;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Converts a GeolocationSettings snapshot into a form Realm can store. geolocationSettings and
     * its Android parameters are dereferenced without checks and must be non-null, while the
     * keyword and exclude-keyword groups may be null.
     */
    public EGSettings(int userId, int studyId, GeolocationSettings geolocationSettings) {
        this.userId = userId;
        this.studyId = studyId;
        this.distanceFilter = geolocationSettings.getDistanceFilter();
        this.probability = geolocationSettings.getProbability();
        this.smallestDisplacement = geolocationSettings.getSmallestDisplacement();
        this.lengthOfStay = geolocationSettings.getLengthOfStay();
        this.intervalBetweenUpdates = geolocationSettings.getIntervalBetweenUpdates();
        this.trackAllData = geolocationSettings.getTrackAllData();
        this.enableGooglePlaces = geolocationSettings.getEnableGooglePlaces();
        // Each list starts empty and is filled only when both the group and its sublist exist. For
        // example, a keywords group with a null place-type list still leaves placeTypeList empty,
        // not null.
        this.placeNameList = new RealmList<>();
        if (geolocationSettings.getKeywords() != null &&
                geolocationSettings.getKeywords().getPlaceName() != null) {
            // addAll copies the elements into the new list, so later changes to the source list do
            // not alter this settings object.
            this.placeNameList.addAll(geolocationSettings.getKeywords().getPlaceName());
        }
        this.placeTypeList = new RealmList<>();
        if (geolocationSettings.getKeywords() != null  &&
                geolocationSettings.getKeywords().getPlaceType() != null) {
            this.placeTypeList.addAll(geolocationSettings.getKeywords().getPlaceType());
        }
        // The exclusion lists follow the same pattern but read from getExcludeKeywords instead of
        // getKeywords.
        this.excludedPlaceNameList = new RealmList<>();
        if (geolocationSettings.getExcludeKeywords() != null  &&
                geolocationSettings.getExcludeKeywords().getPlaceName() != null) {
            this.excludedPlaceNameList.addAll(geolocationSettings.getExcludeKeywords().getPlaceName());
        }
        this.excludedPlaceTypeList = new RealmList<>();
        if (geolocationSettings.getExcludeKeywords() != null  &&
                geolocationSettings.getExcludeKeywords().getPlaceType() != null) {
            this.excludedPlaceTypeList.addAll(geolocationSettings.getExcludeKeywords().getPlaceType());
        }
        // The remaining values come from the Android parameters object, which is fetched again for
        // each field; all six reads assume it is non-null.
        this.priority = geolocationSettings.getAndroidParameters().getPriority();
        this.inactiveTime = geolocationSettings.getAndroidParameters().getInactiveTime();
        this.fastestInterval = geolocationSettings.getAndroidParameters().getFastestInterval();
        this.intervalInactive = geolocationSettings.getAndroidParameters().getIntervalInactive();
        this.fastestIntervalInactive = geolocationSettings.getAndroidParameters().getFastestIntervalInactive();
        // backgroundCheck is kept in a primitive boolean, unlike the boxed settings above, so it
        // always reads true or false.
        this.backgroundCheck = geolocationSettings.getAndroidParameters().isBackgroundCheck();
    }
}
