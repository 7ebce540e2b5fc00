/*
 * Realm-persisted record of an error message with a timestamp and a flag saying whether a visit
 * triggered it.
 */
package edu.renvedex.eureka.pojos.geolocation;

import io.realm.RealmObject;

import java.util.Date;

/**
 * Extending RealmObject makes each field a stored column. On a managed instance, the setters must
 * run inside a Realm write transaction.
 */
public class EGError extends RealmObject {
    private String error;
    private Date timestamp;
    private boolean triggredByVisit;

    public String getError() {
        return error;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public boolean isTriggredByVisit() {
        return triggredByVisit;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public void setTriggredByVisit(boolean triggredByVisit) {
        this.triggredByVisit = triggredByVisit;
    }
}
