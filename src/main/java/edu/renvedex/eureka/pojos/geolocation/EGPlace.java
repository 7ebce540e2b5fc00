/*
 * Holds one candidate place attached to an EGLocation through the owner field, stored by Realm
 * because the class extends RealmObject. Besides an ID, name and address it keeps a likelihood, a
 * distance and a list of EGPlaceType records, plus four flags telling whether the place matched,
 * or was excluded by, keyword and place-type rules. The class only stores these flags and never
 * computes them, so whoever fills the object must set them.
 */
package edu.renvedex.eureka.pojos.geolocation;

import io.realm.RealmList;
import io.realm.RealmObject;

public class EGPlace extends RealmObject {

    /**
     * Back-reference to the location this place belongs to; nothing here sets it, so it stays null
     * until setOwner is called.
     */
    private EGLocation owner;

    private RealmList<EGPlaceType> placeType;
    private String ID;
    private String name;
    private double likelihood;
    private double distance;
    /**
     * These primitive flags default to false, so a flag that was never set reads as no match and
     * no exclusion.
     */
    private boolean containsKeyword;
    private boolean containsPlaceType;
    private boolean containsExcludedKeyword;
    private boolean containsExcludedPlacetype;
    private String address;

    public boolean containsExcludedKeyword() {
        return containsExcludedKeyword;
    }

    public boolean containsExcludedPlacetype() {
        return containsExcludedPlacetype;
    }

    public boolean containsKeyword() {
        return containsKeyword;
    }

    public boolean containsPlaceType() {
        return containsPlaceType;
    }

    public String getAddress() {
        return address;
    }

    public double getDistance() {
        return distance;
    }

    public String getID() {
        return ID;
    }

    public double getLikelihood() {
        return likelihood;
    }

    public String getName() {
        return name;
    }

    public EGLocation getOwner() {
        return owner;
    }

    public RealmList<EGPlaceType> getPlaceType() {
        return placeType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContainsExcludedKeyword(boolean containsExcludedKeyword) {
        this.containsExcludedKeyword = containsExcludedKeyword;
    }

    public void setContainsExcludedPlacetype(boolean containsExcludedPlacetype) {
        this.containsExcludedPlacetype = containsExcludedPlacetype;
    }

    public void setContainsKeyword(boolean containsKeyword) {
        this.containsKeyword = containsKeyword;
    }

    public void setContainsPlaceType(boolean containsPlaceType) {
        this.containsPlaceType = containsPlaceType;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setLikelihood(double likelihood) {
        this.likelihood = likelihood;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwner(EGLocation owner) {
        this.owner = owner;
    }

    public void setPlaceType(RealmList<EGPlaceType> placeType) {
        this.placeType = placeType;
    }
}
