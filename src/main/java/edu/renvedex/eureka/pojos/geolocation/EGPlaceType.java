/*
 * Stores one type string for a place as a Realm record, linked back to its EGPlace through owner,
 * so a place can hold several types.
 */
package edu.renvedex.eureka.pojos.geolocation;

import io.realm.RealmObject;

public class EGPlaceType extends RealmObject {

    private EGPlace owner;

    private String type;
    public EGPlace getOwner() {
        return owner;
    }

    public String getType() {
        return type;
    }

    public void setOwner(EGPlace owner) {
        this.owner = owner;
    }

    public void setType(String type) {
        this.type = type;
    }
}
