package edu.renvedex.eureka.pojos.studies.consents;

import d9.b_2;

/**
 * Plain holder with no parceling. Every field is boxed, so any value absent from the source stays
 * null. Callers unboxing fhs, handleApi, visible, id or studyId must check for null first.
 */
public class ConsentForStudy {

    /**
     * The field name keeps the lowercase c prefix, so the accessors are getCHRModule and
     * setCHRModule.
     */
    @b_2("CHR_module")
    private String cHRModule;
    @b_2("code")
    private String code;
    @b_2("created_at")
    private String createdAt;
    @b_2("description")
    private String description;
    @b_2("fhs")
    private Boolean fhs;
    @b_2("handle_api")
    private Boolean handleApi;
    @b_2("id")
    private Integer id;
    @b_2("name")
    private String name;
    @b_2("study_id")
    private Integer studyId;
    @b_2("updated_at")
    private String updatedAt;
    @b_2("visible")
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
