/*
 * Request body naming a task assignment and the locale to use, serialized by Gson under the given
 * keys.
 */
package edu.renvedex.eureka.pojos.survey;

import com.google.gson.annotations.SerializedName;

public class TaskAssignment {
    @SerializedName("task_assignment_id")
    private Integer taskAssignmentId;

    @SerializedName("locale")
    private String locale;

    /**
     * Falls back to locale "en" when none is given. The two-argument constructor stores whatever
     * locale is passed, null included.
     */
    public TaskAssignment(Integer taskAssignmentId) {
        this.taskAssignmentId = taskAssignmentId;
        this.locale = "en";// default value
    }

    public String getLocale() {
        return locale;
    }

    public Integer getTaskAssignmentId() {
        return taskAssignmentId;
    }

    public TaskAssignment(Integer taskAssignmentId, String locale) {
        this.taskAssignmentId = taskAssignmentId;
        this.locale = locale;
    }

}
