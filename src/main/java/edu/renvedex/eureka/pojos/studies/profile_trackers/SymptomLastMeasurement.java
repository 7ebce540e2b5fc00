/*
 * Holds a tracker's latest entry as three Strings decoded by Gson: the answer, taken_at and
 * values_formatted. Unlike LastMeasurement, taken_at is a String here, so a JSON number is kept as
 * its text (12 becomes "12") and nothing is parsed as a time.
 */
package edu.renvedex.eureka.pojos.studies.profile_trackers;

import com.google.gson.annotations.SerializedName;

public class SymptomLastMeasurement {

    @SerializedName("answer")
    private String answer;

    @SerializedName("taken_at")
    private String takenAt;

    @SerializedName("values_formatted")
    private String valuesFormatted;

    public String getAnswer() {
        return answer;
    }

    public String getTakenAt() {
        return takenAt;
    }

    public String getValuesFormatted() {
        return valuesFormatted;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setTakenAt(String takenAt) {
        this.takenAt = takenAt;
    }

    public void setValuesFormatted(String valuesFormatted) {
        this.valuesFormatted = valuesFormatted;
    }
}
