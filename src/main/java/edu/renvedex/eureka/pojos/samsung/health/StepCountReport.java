/*
 * Payload for uploading step counts. It identifies the user and device, stamps the upload time in
 * local and UTC form, and carries the StepCountData samples that Gson writes under "values". Every
 * field is set through the constructor and kept as given, with no checks.
 */
package edu.renvedex.eureka.pojos.samsung.health;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StepCountReport {

    /**
     * The user id is a String here, unlike the Integer ids in the other models, so numeric ids
     * must be converted before building a report.
     */
    @SerializedName(value = "user_id")
    private String userId;

    @SerializedName(value = "device_id")
    private String deviceId;

    /**
     * These Java names differ from their JSON keys. Renaming the field leaves the key alone, but
     * editing the annotation changes the upload format.
     */
    @SerializedName(value = "upload_time_local")
    private String timestampLocal;

    @SerializedName(value = "upload_time_utc")
    private String timestampUtc;

    /**
     * The list reference is stored as passed, so later changes to the caller's list show up in
     * this report.
     */
    @SerializedName(value = "values")
    private List<StepCountData> stepCountDataList;

    public StepCountReport(String userId, String deviceId, String timestampLocal, String timestampUtc, List<StepCountData> stepCountDataList) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.timestampLocal = timestampLocal;
        this.timestampUtc = timestampUtc;
        this.stepCountDataList = stepCountDataList;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public List<StepCountData> getStepCountDataList() {
        return stepCountDataList;
    }

    public String getTimestampLocal() {
        return timestampLocal;
    }

    public String getTimestampUtc() {
        return timestampUtc;
    }

    public String getUserId() {
        return userId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setStepCountDataList(List<StepCountData> stepCountDataList) {
        this.stepCountDataList = stepCountDataList;
    }

    public void setTimestampLocal(String timestampLocal) {
        this.timestampLocal = timestampLocal;
    }

    public void setTimestampUtc(String timestampUtc) {
        this.timestampUtc = timestampUtc;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


}
