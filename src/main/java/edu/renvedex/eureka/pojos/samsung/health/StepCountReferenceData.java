/*
 * Keeps per-user, per-study bookkeeping for step count uploads as a Realm object: when tracking
 * started, when the last upload happened and whether the study finished. Each moment is stored
 * twice, as a Date and as a local-time string with offset, both read from the clock during the
 * call. The two-argument constructor stamps the start and sets the ids, and setLastUploadDatetime
 * stamps the current time each time it is called. The finished flag and the finished times are set
 * separately by callers.
 */
package edu.renvedex.eureka.pojos.samsung.health;

import io.realm.RealmObject;

import java.util.Date;

import org.threeten.bp.format.DateTimeFormatter;

import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;

public class StepCountReferenceData extends RealmObject {

    /**
     * Neither constructor sets this, so it stays null until setScheduleTaskUuid is called.
     */
    private String scheduleTaskUuid;
    private Date startDatetime;
    private String startDatetimeLocal;
    /**
     * Both upload fields stay null until setLastUploadDatetime runs the first time.
     */
    private Date lastUploadDatetime;
    private String lastUploadDatetimeLocal;
    private Integer userId;
    private Integer studyId;
    private boolean isStudyFinished;
    private Date studyFinishedDatetime;
    private String studyFinishedDatetimeLocal;

    /**
     * Realm needs a public no-argument constructor to build instances when reading them back.
     * Every field keeps its default.
     */
    public StepCountReferenceData() {

    }

    public StepCountReferenceData(Integer userId, Integer studyId) {
        // The pattern gives milliseconds and the zone offset, producing a time part such as
        // 14:03:07.250+05:30, or ending in Z when the offset is zero.
        DateTimeFormatter DATETIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");

        // The Date and the local string come from two separate clock reads, so they can differ by
        // a few milliseconds.
        this.startDatetime = new Date();
        // local time in the device's default zone
        this.startDatetimeLocal = OffsetDateTime.now(ZoneId.systemDefault()).format(DATETIME_FORMATTER);
        this.userId = userId;
        this.studyId = studyId;
        // The finished datetimes are left null here, matching the false flag.
        this.isStudyFinished = false;

    }

    public String getScheduleTaskUuid() {
        return scheduleTaskUuid;
    }

    public void setScheduleTaskUuid(String scheduleTaskUuid) {
        this.scheduleTaskUuid = scheduleTaskUuid;
    }

    public Date getStartDatetime() {
        return startDatetime;
    }

    public String getStartDatetimeLocal() {
        return startDatetimeLocal;
    }

    public Date getLastUploadDatetime() {
        return lastUploadDatetime;
    }

    /**
     * It takes no argument, so it always records the moment of the call. A past upload time cannot
     * be stored through it.
     */
    public void setLastUploadDatetime() {
        DateTimeFormatter DATETIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
        // Reading the offset time before creating the Date keeps the pair as close together as two
        // clock reads allow.
        OffsetDateTime current = OffsetDateTime.now(ZoneId.systemDefault());
        this.lastUploadDatetime = new Date();
        this.lastUploadDatetimeLocal = current.format(DATETIME_FORMATTER);
    }

    public String getLastUploadDatetimeLocal() {
        return lastUploadDatetimeLocal;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getStudyId() {
        return studyId;
    }

    public void setStudyId(Integer studyId) {
        this.studyId = studyId;
    }

    public boolean isStudyFinished() {
        return isStudyFinished;
    }

    /**
     * This does not touch the finished datetimes. Callers set those with their own setters so the
     * flag and both times agree.
     */
    public void setStudyFinished(boolean studyFinished) {
        isStudyFinished = studyFinished;
    }

    public Date getStudyFinishedDatetime() {
        return studyFinishedDatetime;
    }

    public void setStudyFinishedDatetime(Date studyFinishedDatetime) {
        this.studyFinishedDatetime = studyFinishedDatetime;
    }

    public String getStudyFinishedDatetimeLocal() {
        return studyFinishedDatetimeLocal;
    }

    public void setStudyFinishedDatetimeLocal(String studyFinishedDatetimeLocal) {
        this.studyFinishedDatetimeLocal = studyFinishedDatetimeLocal;
    }
}
