/*
 * Maps a verification-phone record from the endpoint through Gson, holding its id, phone number,
 * code, timestamps, errors text and verified flag. Each field is written and read through a plain
 * setter and getter with no checks, so every value is exactly what the response held.
 */
package edu.renvedex.eureka.pojos.verification_phones;

import com.google.gson.annotations.SerializedName;

/**
 * Verification Phones class for Eureka endpoint response
 */
public class VerificationPhones {

    @SerializedName("id")
    private Integer id;

    @SerializedName("phone_number")
    private String phone_number;

    @SerializedName("code")
    private String code;

    /**
     * The timestamps are kept as raw strings, so any date parsing happens in whatever code reads
     * them.
     */
    @SerializedName("created_at")
    private String created_at;

    @SerializedName("updated_at")
    private String updated_at;

    /**
     * Typed as Object, so Gson fills it with null, a String, a number or a map depending on the
     * JSON value, and readers must check its type before using it.
     */
    @SerializedName("verified_at")
    private Object verified_at;

    @SerializedName("errors")
    private String errors;

    /**
     * A boxed Boolean, so a missing verified key leaves it null rather than false.
     */
    @SerializedName("verified")
    private Boolean verified;

    public String getCode() {
        return code;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getErrors() {
        return errors;
    }

    public Integer getId() {
        return id;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public Boolean getVerified() {
        return verified;
    }

    public Object getVerified_at() {
        return verified_at;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }

    public void setVerified_at(Object verified_at) {
        this.verified_at = verified_at;
    }

}
