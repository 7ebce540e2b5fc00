/*
 * Plain Gson-mapped consent definition belonging to a study, with getters and setters and no
 * Parcel or validation logic. Fields are boxed types and strings, so any key missing from the JSON
 * leaves its field null. Callers that unbox the Boolean or Integer values must check for null
 * first.
 */
package edu.renvedex.eureka.pojos.studies.consents;

import com.google.gson.annotations.SerializedName;

public class ConsentForStudy {

    /**
     * The JSON key is "CHR_module". Gson matches on the annotation, not the field name, so the
     * field and accessor spelling can change without affecting the mapping.
     */
    @SerializedName("CHR_module")
    private String cHRModule;
    @SerializedName("code")
    private String code;
    /**
     * Timestamps are kept as the raw strings from JSON and are not parsed here.
     */
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("description")
    private String description;
    @SerializedName("fhs")
    private Boolean fhs;
    @SerializedName("handle_api")
    private Boolean handleApi;
    /**
     * Integer rather than int, so a missing or null id stays null instead of becoming 0.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("study_id")
    private Integer studyId;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("visible")
    private Boolean visible;

    public String getCHRModule() {
        return cHRModule;
    }

    public String getCode() {
        return code;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public Boolean getFhs() {
        return fhs;
    }

    public Boolean getHandleApi() {
        return handleApi;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getStudyId() {
        return studyId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setCHRModule(String cHRModule) {
        this.cHRModule = cHRModule;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFhs(Boolean fhs) {
        this.fhs = fhs;
    }

    public void setHandleApi(Boolean handleApi) {
        this.handleApi = handleApi;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStudyId(Integer studyId) {
        this.studyId = studyId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }
}
