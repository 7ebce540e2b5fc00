/*
 * Gson-mapped appointment booking data: a date, a time and a location named by an id plus a type
 * string. It also implements Serializable so the whole object can be passed around as one value.
 */
package edu.renvedex.eureka.pojos.studies.appointments;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScheduleAppointment implements Serializable {

    @SerializedName("date")
    private String date;
    /**
     * The id and the type string name the location together. With Gson's defaults a null Integer
     * is left out of the JSON output rather than sent as zero.
     */
    @SerializedName("locationable_id")
    private Integer locationableId;
    @SerializedName("locationable_type")
    private String locationableType;
    /**
     * Date and time are separate strings, and no format is checked or enforced here.
     */
    @SerializedName("time")
    private String time;

    public ScheduleAppointment() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getLocationableId() {
        return locationableId;
    }

    public void setLocationableId(Integer locationableId) {
        this.locationableId = locationableId;
    }

    public String getLocationableType() {
        return locationableType;
    }

    public void setLocationableType(String locationableType) {
        this.locationableType = locationableType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
