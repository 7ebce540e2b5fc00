/*
 * Declares the HTTP endpoints the app uses to talk to its backend. They cover sign-up and login,
 * phone and email verification, study enrollment, consents, surveys, symptom trackers, health
 * measurements, medications, shipping addresses, emergency contacts, notification and sharing
 * settings, and health integrations. Retrofit builds the implementation from the annotations, so
 * each method only describes a request: its verb, a path relative to the base URL, and whether
 * each argument travels as a path segment, query string, form field or converter-serialized body.
 * Methods return Retrofit Calls, which send nothing until executed or enqueued; the study task
 * list is an RxJava Observable instead. The interface holds no state and enforces no order between
 * calls.
 */
package app.network;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import edu.renvedex.eureka.pojos.GlobalNotifications;
import edu.renvedex.eureka.pojos.GlobalPermissions;
import edu.renvedex.eureka.pojos.causes.AvailableStudy;
import edu.renvedex.eureka.pojos.causes.Cause;
import edu.renvedex.eureka.pojos.causes.multiple_enroll.MultipleEnroll;
import edu.renvedex.eureka.pojos.docusign.DocuSign;
import edu.renvedex.eureka.pojos.geolocation.GeolocationSettings;
import edu.renvedex.eureka.pojos.globalsharingpreferences.GlobalSharingPreferences;
import edu.renvedex.eureka.pojos.medications.AddEditMedicationRequest;
import edu.renvedex.eureka.pojos.medications.AddEditMedicationResponse;
import edu.renvedex.eureka.pojos.medications.Medication;
import edu.renvedex.eureka.pojos.medications.Medications;
import edu.renvedex.eureka.pojos.multibranch.Hosts;
import edu.renvedex.eureka.pojos.multibranch.Multibranch;
import edu.renvedex.eureka.pojos.onboarding.EmailUpdate;
import edu.renvedex.eureka.pojos.onboarding.EmailVerification;
import edu.renvedex.eureka.pojos.places.Place;
import edu.renvedex.eureka.pojos.profile.blood_pressures.ProfileBloodPressuresGETResponse;
import edu.renvedex.eureka.pojos.profile.blood_pressures.ProfileBloodPressuresPOSTResponse;
import edu.renvedex.eureka.pojos.profile.cholesterols.ProfileCholesterolsGETResponse;
import edu.renvedex.eureka.pojos.profile.cholesterols.ProfileCholesterolsPOSTResponse;
import edu.renvedex.eureka.pojos.profile.glucose_levels.ProfileGlucoseLevelsGETResponse;
import edu.renvedex.eureka.pojos.profile.glucose_levels.ProfileGlucoseLevelsPOSTResponse;
import edu.renvedex.eureka.pojos.profile.hba1c.ProfileHba1cGETResponse;
import edu.renvedex.eureka.pojos.profile.hba1c.ProfileHba1cPOSTResponse;
import edu.renvedex.eureka.pojos.profile.heights.ProfileHeightsGETResponse;
import edu.renvedex.eureka.pojos.profile.heights.ProfileHeightsPOSTResponse;
import edu.renvedex.eureka.pojos.profile.profile_measurements.ProfileMeasurementsData;
import edu.renvedex.eureka.pojos.profile.waist_sizes.ProfileWaistSizesGETResponse;
import edu.renvedex.eureka.pojos.profile.waist_sizes.ProfileWaistSizesPOSTResponse;
import edu.renvedex.eureka.pojos.profile.weights.ProfileWeightsGETResponse;
import edu.renvedex.eureka.pojos.profile.weights.ProfileWeightsPOSTResponse;
import edu.renvedex.eureka.pojos.referrals.ReferralStudy;
import edu.renvedex.eureka.pojos.studies.NoEligible;
import edu.renvedex.eureka.pojos.studies.activities.tasks.StudyTask;
import edu.renvedex.eureka.pojos.studies.appointments.AppointmentInfo;
import edu.renvedex.eureka.pojos.studies.appointments.ScheduleAppointment;
import edu.renvedex.eureka.pojos.studies.consents.ConsentApproval;
import edu.renvedex.eureka.pojos.studies.consents.ConsentByID;
import edu.renvedex.eureka.pojos.studies.consents.Consents;
import edu.renvedex.eureka.pojos.studies.evisits.activity.EvisitActivity;
import edu.renvedex.eureka.pojos.studies.evisits.activity.Kickoff;
import edu.renvedex.eureka.pojos.studies.evisits.complete.Complete;
import edu.renvedex.eureka.pojos.studies.evisits.complete.CompleteSamsungWatchRequest;
import edu.renvedex.eureka.pojos.studies.graph_answers.SymptomTrackerResults;
import edu.renvedex.eureka.pojos.studies.graph_answers.TrackerInfo;
import edu.renvedex.eureka.pojos.studies.integrations.IntegrationAuthStatus;
import edu.renvedex.eureka.pojos.studies.onboarding_step.OnboardingStep;
import edu.renvedex.eureka.pojos.studies.onboarding_step.continues.Continue;
import edu.renvedex.eureka.pojos.studies.overview.StudyOverview;
import edu.renvedex.eureka.pojos.studies.shipping.addresses.Address;
import edu.renvedex.eureka.pojos.studies.shipping.addresses.AddressListInfo;
import edu.renvedex.eureka.pojos.studies.shipping.addresses.AddressValidation;
import edu.renvedex.eureka.pojos.studies.shipping.addresses.ShippingAddressResponse;
import edu.renvedex.eureka.pojos.survey.GeofencingEventRequest;
import edu.renvedex.eureka.pojos.survey.GeofencingEventResponse;
import edu.renvedex.eureka.pojos.survey.ResponseSet;
import edu.renvedex.eureka.pojos.survey.TaskAssignment;
import edu.renvedex.eureka.pojos.survey.answers.ResponseSetAnswers;
import edu.renvedex.eureka.pojos.survey.response_sets.ResponseSets;
import edu.renvedex.eureka.pojos.users.Logout;
import edu.renvedex.eureka.pojos.users.UserJti;
import edu.renvedex.eureka.pojos.users.Users;
import edu.renvedex.eureka.pojos.users.emergency_contacts.EmergencyContact;
import edu.renvedex.eureka.pojos.users.emergency_contacts.EmergencyContactDeleteResponse;
import edu.renvedex.eureka.pojos.users.forgot_password.ForgotPassword;
import edu.renvedex.eureka.pojos.users.forgot_password.ForgotPasswordResponse;
import edu.renvedex.eureka.pojos.users.forgot_password.NewPassword;
import edu.renvedex.eureka.pojos.users.forgot_password.NewPasswordResponse;
import edu.renvedex.eureka.pojos.users.forgot_password.ValidateTokenResponse;
import edu.renvedex.eureka.pojos.users.home.Activities;
import edu.renvedex.eureka.pojos.users.impact.Impact;
import edu.renvedex.eureka.pojos.users.integrations.AuthorizeUrl;
import edu.renvedex.eureka.pojos.users.integrations.Integration;
import edu.renvedex.eureka.pojos.users.integrations.available.AvailableIntegration;
import edu.renvedex.eureka.pojos.users.login.Login;
import edu.renvedex.eureka.pojos.users.password.ChangePasswordRequest;
import edu.renvedex.eureka.pojos.users.password.ChangePasswordResponse;
import edu.renvedex.eureka.pojos.users.profile.Profile;
import edu.renvedex.eureka.pojos.users.profile.ProfileNameRequest;
import edu.renvedex.eureka.pojos.users.profile.UserDeviceInfo;
import edu.renvedex.eureka.pojos.users.profile.UserTimeZone;
import edu.renvedex.eureka.pojos.users.studies.AvailableStudies;
import edu.renvedex.eureka.pojos.users.studies.Enroll;
import edu.renvedex.eureka.pojos.users.studies.Enrollments;
import edu.renvedex.eureka.pojos.users.studies.StudyStatus;
import edu.renvedex.eureka.pojos.users.studies.StudyTimeline;
import edu.renvedex.eureka.pojos.users.studies.StudyUser;
import edu.renvedex.eureka.pojos.verification_phones.CountryCode;
import edu.renvedex.eureka.pojos.verification_phones.SendCodeRequest;
import edu.renvedex.eureka.pojos.verification_phones.ValidateCodeRequest;
import edu.renvedex.eureka.pojos.verification_phones.ValidateCodeResponse;
import edu.renvedex.eureka.pojos.verification_phones.VerificationPhones;

import java.util.ArrayList;
import java.util.List;

/**
 * Every path lacks a leading slash, so Retrofit appends it to the base URL's own path, and
 * Retrofit's builder requires that base URL to end with '/'. Several paths appear more than once
 * with different parameters or result types, so choosing the right method decides what is sent and
 * how the reply is parsed.
 */
public interface ApiService {

    /**
     * Date-range read of blood pressure readings. Both bounds go out as query strings exactly as
     * passed, and nothing here formats or checks them, so the caller must supply the server's
     * expected format. A null bound drops that parameter from the URL, as Retrofit skips null
     * query values. The Authorization value comes from the caller for this request.
     */
    @GET("profile/blood_pressures")
    Call<ProfileBloodPressuresGETResponse> getBloodPressures(
            @Header("Authorization") String authorization,
            @Query("initial_date") String initialDateWithoutTime,
            @Query("final_date") String finalDateWithoutTime
    );

    /**
     * The search text is sent as country_input and is URL-encoded by Retrofit, so spaces or '&' in
     * the input cannot split or add query parameters.
     */
    @GET("country_codes/search")
    Call<List<CountryCode>> searchCountryCodes(
            @Header("Authorization") String authorization,
            @Query("country_input") String searchValue
    );

    /**
     * Same date-range contract as getBloodPressures, answered with glucose readings.
     */
    @GET("profile/glucose_levels")
    Call<ProfileGlucoseLevelsGETResponse> getGlucoseLevels(
            @Header("Authorization") String authorization,
            @Query("initial_date") String initialDateWithoutTime,
            @Query("final_date") String finalDateWithoutTime
    );

    /**
     * Sends only the email field as a form body. updatePhone targets the same users/{user_id} path
     * with phone and country fields instead, so each call carries only its own fields.
     */
    @FormUrlEncoded
    @PUT("users/{user_id}")
    Call<EmailUpdate> updateEmail(
            @Field("email") String email,
            @Path("user_id") String userId
    );

    /**
     * The referral code is placed in the path and URL-encoded, so a '/' inside it becomes %2F
     * instead of adding a path segment.
     */
    @GET("referrals/{referral_code}")
    Call<ReferralStudy> getReferral(
            @Path("referral_code") String referralCode
    );

    /**
     * The answers object is serialized by the registered converter as the PUT body. The response
     * set is addressed by study id, survey code and access code together, and all three must match
     * an existing set.
     */
    @PUT("studies/{study_id}/surveys/{survey_code}/response_sets/{access_code}")
    Call<ResponseSets> submitResponseSetAnswers(
            @Path("study_id") int studyId,
            @Path("survey_code") String surveyCode,
            @Path("access_code") String accessCode,
            @Body ResponseSetAnswers responseSetAnswers
    );

    /**
     * A PUT with no body parameter, for which Retrofit sends an empty request body. The reply is
     * converted to String, so a converter that can produce String must be registered on the
     * Retrofit instance.
     */
    @PUT("studies/{study_id}/verification_codes/{upc}")
    Call<String> requestVerificationCode(
            @Path("study_id") int studyId,
            @Path("upc") String upc
    );

    /**
     * The user id is a String path segment, unlike study ids, which are ints in most paths here.
     */
    @GET("mobile_token/jti/{user_id}")
    Call<UserJti> getUserJti(
            @Header("Authorization") String authorization,
            @Path("user_id") String userId
    );

    /**
     * approveConsent and skipConsent address the same study and consent id pair on sibling paths.
     */
    @GET("studies/{study_id}/consents/{consent_id}")
    Call<ConsentByID> getConsent(
            @Path("study_id") int studyId,
            @Path("consent_id") int consentId
    );

    /**
     * The code check is posted as a serialized body. updatePhoneNumber sends the same request type
     * to another path and returns the same response type.
     */
    @POST("verification_phones/validate_code")
    Call<ValidateCodeResponse> validatePhoneCode(
            @Header("Authorization") String authorization,
            @Body ValidateCodeRequest validateCodeRequest
    );

    /**
     * The event is serialized as the body and filed under the study id in the path.
     */
    @POST("studies/{study_id}/geofencing_events")
    Call<GeofencingEventResponse> postGeofencingEvent(
            @Path("study_id") int studyId,
            @Body GeofencingEventRequest geofencingEventRequest
    );

    /**
     * Height is posted as form fields. Value and unit are passed through as given: value "172"
     * with unit "cm" is sent as value=172 and unit=cm, and nothing here parses or converts them.
     */
    @FormUrlEncoded
    @POST("profile/heights")
    Call<ProfileHeightsPOSTResponse> postHeight(
            @Header("Authorization") String authorization,
            @Field("taken_at") String rfc3339Date,
            @Field("value") String value,
            @Field("unit") String unit,
            @Field("source") String source
    );

    /**
     * Same date-range contract as getBloodPressures, for heights.
     */
    @GET("profile/heights")
    Call<ProfileHeightsGETResponse> getHeights(
            @Header("Authorization") String authorization,
            @Query("initial_date") String initialDateWithoutTime,
            @Query("final_date") String finalDateWithoutTime
    );

    /**
     * users/causes, causes and users/causes/available are separate routes that each return a list
     * of Cause.
     */
    @GET("users/causes")
    Call<ArrayList<Cause>> getUserCauses();

    /**
     * Same path as getAuthorizeUrlForStudy. This one sends only the integration name, while the
     * other adds a study_id query.
     */
    @GET("users/integrations/authorize_url")
    Call<AuthorizeUrl> getAuthorizeUrl(
            @Query("integration") String integration
    );

    @GET("studies/{study_id}/overview")
    Call<StudyOverview> getStudyOverview(@Path("study_id") int studyId);

    @GET("global_permissions")
    Call<GlobalPermissions> getGlobalPermissions();

    /**
     * The medication id is in the path and the study id goes as a query. Because study_id is a
     * primitive int, it is always sent, even when it is 0.
     */
    @DELETE("profile/medications/{medication_id}")
    Call<Medication> deleteMedication(
            @Path("medication_id") int medicationId,
            @Query("study_id") int studyId
    );

    @GET("studies/{study_id}/evisits/kickoff")
    Call<Kickoff> getKickoff(
            @Path("study_id") int studyId
    );

    /**
     * Form-encoded update that changes only the answer of an existing tracker result.
     * postSymptomTrackerResult instead creates a result from a full serialized TrackerInfo, and
     * both return TrackerInfo.
     */
    @FormUrlEncoded
    @PUT("studies/{study_id}/surveys/{access_code}/symptom_tracker_results/{result_id}")
    Call<TrackerInfo> updateSymptomTrackerResult(
            @Path("study_id") int studyId,
            @Path("access_code") String accessCode,
            @Path("result_id") int resultId,
            @Field("answer") String answer
    );

    /**
     * All cause ids travel in one form field, so the caller must join them into a single string
     * first. The value is form-encoded, so a comma separator goes out as %2C.
     */
    @FormUrlEncoded
    @POST("users/causes/multiple_enroll")
    Call<MultipleEnroll> enrollMultipleCauses(
            @Field("cause_ids") String causeIds
    );

    /**
     * Same date-range contract as getBloodPressures, for hba1c readings.
     */
    @GET("profile/hba1c")
    Call<ProfileHba1cGETResponse> getHba1c(
            @Header("Authorization") String authorization,
            @Query("initial_date") String initialDateWithoutTime,
            @Query("final_date") String finalDateWithoutTime

    );

    /**
     * The postal code is sent as zip_code, and a null value leaves the query parameter out.
     */
    @GET("places")
    Call<List<Place>> getPlaces(
            @Query("zip_code") String zipCode
    );

    @GET("global_sharing_preferences")
    Call<GlobalSharingPreferences> getGlobalSharingPreferences();

    /**
     * step is a boxed Integer. When it is null, Retrofit omits the field and the form body is
     * empty; otherwise the number is sent as decimal text, so 3 becomes step=3.
     */
    @FormUrlEncoded
    @PUT("studies/{study_id}/onboarding_step/continue")
    Call<Continue> continueOnboardingStep(
            @Path("study_id") int studyId,
            @Field("step") Integer step
    );

    /**
     * Glucose readings go out as form fields. fasting and meds are strings sent exactly as given,
     * and nothing here converts booleans. Fields are matched by name, so the parameter order only
     * constrains call sites.
     */
    @FormUrlEncoded
    @POST("profile/glucose_levels")
    Call<ProfileGlucoseLevelsPOSTResponse> postGlucoseLevel(
            @Header("Authorization") String authorization,
            @Field("taken_at") String rfc3339Date,
            @Field("value") String value,
            @Field("unit") String unit,
            @Field("fasting") String fasting,
            @Field("source") String source,
            @Field("meds") String meds
    );

    @DELETE("users/emergency_contacts/{contact_id}")
    Call<EmergencyContactDeleteResponse> deleteEmergencyContact(
            @Path("contact_id") int contactId
    );

    /**
     * Creates an address from a serialized Address. updateShippingAddress reuses the same type and
     * puts the id in the path.
     */
    @POST("shipping_addresses")
    Call<Address> addShippingAddress(
            @Body Address shippingAddress
    );

    /**
     * Like completeSurveyActivity this returns Complete, but it carries a serialized request body
     * and is keyed by a String user id rather than by study.
     */
    @POST("users/{user_id}/mhl/user_watches")
    Call<Complete> postSamsungWatchComplete(
            @Path("user_id") String userId,
            @Body CompleteSamsungWatchRequest request
    );

    /**
     * Login is sent as form fields plus a caller-supplied Authorization header. countryId is a
     * boxed Integer, so a null country leaves country_id out of the form while login and password
     * are still sent.
     */
    @FormUrlEncoded
    @POST("users/login")
    Call<Login> loginUser(
            @Header("Authorization") String authorization,
            @Field("login") String login,
            @Field("password") String password,
            @Field("country_id") Integer countryId
    );

    /**
     * The device token is sent as the only form field of a PUT; a null token would leave the form
     * body empty.
     */
    @FormUrlEncoded
    @PUT("users/logout")
    Call<Logout> logout(@Field("device_token") String deviceToken);

    /**
     * The query key sxdg_rxcui is sent exactly as written, and the value is URL-encoded.
     */
    @GET("profile/medications/strength")
    Call<Medications> getMedicationStrength(@Query("sxdg_rxcui") String sxdg_rxcui);

    /**
     * getMedicationStrength and searchMedications return the same Medications type from other
     * paths, so a parser of Medications must handle all three replies.
     */
    @GET("profile/medications")
    Call<Medications> getMedications(
            @Query("study_id") int studyId
    );

    /**
     * Both flags are strings sent as given. If one is null, Retrofit leaves that field out and
     * only the other setting is sent.
     */
    @FormUrlEncoded
    @PUT("global_permissions")
    Call<GlobalPermissions> updateGlobalPermissions(
            @Field("allow_geofencing") String allowGeofencing,
            @Field("allow_track_health_data") String allowTrackHealthData
    );

    /**
     * Same PUT path as updateProfile. This one serializes only a ProfileNameRequest, while the
     * other serializes a whole Profile.
     */
    @PUT("users/profile")
    Call<Profile> updateProfileName(@Body ProfileNameRequest profileName);

    /**
     * study_id is a primitive int, so it is always appended next to the integration name.
     */
    @GET("users/integrations/authorize_url")
    Call<AuthorizeUrl> getAuthorizeUrlForStudy(
            @Query("integration") String integration,
            @Query("study_id") int studyId
    );

    /**
     * country_id is a primitive int and is always included alongside phone, even when the phone is
     * null and dropped.
     */
    @FormUrlEncoded
    @PUT("users/{user_id}")
    Call<Profile> updatePhone(
            @Field("phone") String phone,
            @Field("country_id") int countryId,
            @Path("user_id") String userId
    );

    /**
     * This read takes no Authorization parameter, and its date bounds sit beside two path
     * segments. The bounds are passed verbatim, and null ones are omitted.
     */
    @GET("studies/{study_id}/surveys/{access_code}/symptom_tracker_results")
    Call<SymptomTrackerResults> getSymptomTrackerResults(
            @Path("study_id") int studyId,
            @Path("access_code") String accessCode,
            @Query("initial_date") String initialDate,
            @Query("final_date") String finalDate
    );

    /**
     * The three readings are primitive ints, always sent as decimal text in declared order. For
     * example, diastolic 80, systolic 120 and pulse 70 become diastolic=80&systolic=120&pulse=70,
     * and a reading of 0 is still sent rather than dropped.
     */
    @FormUrlEncoded
    @POST("profile/blood_pressures")
    Call<ProfileBloodPressuresPOSTResponse> postBloodPressure(
            @Header("Authorization") String authorization,
            @Field("taken_at") String rfc3339Date,
            @Field("diastolic") int diastolic,
            @Field("systolic") int systolic,
            @Field("pulse") int pulse,
            @Field("source") String source,
            @Field("meds") String meds
    );

    /**
     * The request object is serialized as the body, and no Authorization parameter is declared
     * here.
     */
    @POST("users/change_password")
    Call<ChangePasswordResponse> changePassword(
            @Body ChangePasswordRequest request
    );

    /**
     * Same relative path as getMultibranches, but here the reply is read as a single Hosts object
     * rather than a list. Each method parses only when called through a Retrofit instance whose
     * server returns that shape.
     */
    @GET("hosts")
    Call<Hosts> getHosts();

    /**
     * The backend environments the environment selector lists, each with its name and base URL.
     * Called on the branch host's base URL, not on the API's.
     */
    @GET("hosts")
    Call<List<Multibranch>> getMultibranches();

    /**
     * This is the only method that returns Observable instead of Call. Callers cannot consume it the
     * same way as the other calls.
     */
    @GET("studies/{study_id}/activities/tasks")
    Observable<ArrayList<StudyTask>> getStudyTasks(@Path("study_id") int studyId);

    /**
     * Same form layout as postHeight, posted to the weights route.
     */
    @FormUrlEncoded
    @POST("profile/weights")
    Call<ProfileWeightsPOSTResponse> postWeight(
            @Header("Authorization") String authorization,
            @Field("taken_at") String rfc3339Date,
            @Field("value") String value,
            @Field("unit") String unit,
            @Field("source") String source
    );

    /**
     * This post has no unit field; value, date, source and meds are all strings sent as given.
     */
    @FormUrlEncoded
    @POST("profile/hba1c")
    Call<ProfileHba1cPOSTResponse> postHba1c(
            @Header("Authorization") String authorization,
            @Field("value") String value,
            @Field("taken_at") String rfc3339Date,
            @Field("source") String source,
            @Field("meds") String meds
    );

    /**
     * The study id is a String here, unlike most study routes. A null rfk drops the referral field
     * and leaves an empty form.
     */
    @FormUrlEncoded
    @POST("users/studies/{study_id}/join")
    Call<Enroll> joinStudy(
            @Path("study_id") String studyId,
            @Field("rfk") String referralId
    );

    /**
     * The medication name is URL-encoded into the name query.
     */
    @GET("profile/medications/search")
    Call<Medications> searchMedications(
            @Query("name") String medicationName
    );

    @GET("users/impact")
    Call<Impact> getImpact();

    /**
     * With a Void result, Retrofit discards the body, so the outcome can be read only from the
     * response status, for example through isSuccessful().
     */
    @GET("profile/medications/verify")
    Call<Void> verifyMedication(
            @Query("study_id") int studyId
    );

    @GET("profile_measurements")
    Call<ProfileMeasurementsData> getProfileMeasurements();

    /**
     * continueOnboardingStep puts to the continue sub-path of this same study resource.
     */
    @GET("studies/{study_id}/onboarding_step")
    Call<OnboardingStep> getOnboardingStep(
            @Path("study_id") int studyId
    );

    /**
     * The template name is a URL-encoded path segment, so spaces or slashes in it cannot change
     * the route.
     */
    @GET("studies/{study_id}/docusign/templates/{template_name}/document")
    Call<DocuSign> getDocuSignDocument(
            @Path("study_id") int studyId,
            @Path("template_name") String templateName
    );

    /**
     * Account creation is sent as form fields. country_id is a primitive int and always sent.
     * createUserWithoutPhone posts to the same path but has no phone or country_id fields at all,
     * so they are absent rather than empty.
     */
    @FormUrlEncoded
    @POST("users")
    Call<Users> createUser(
            @Header("Authorization") String authorization,
            @Field("first_name") String firstName,
            @Field("last_name") String lastName,
            @Field("email") String email,
            @Field("password") String password,
            @Field("dob") String dobWithoutTime,
            @Field("phone") String phone,
            @Field("country_id") int countryId,
            @Field("rfk") String referralId
    );

    /**
     * The resend uses form fields phone_number and country_id, while sendPhoneCode sends a
     * serialized SendCodeRequest. Both return VerificationPhones.
     */
    @FormUrlEncoded
    @PUT("verification_phones/resend_code")
    Call<VerificationPhones> resendPhoneCode(
            @Header("Authorization") String authorization,
            @Field("phone_number") String phone,
            @Field("country_id") int countryId
    );

    /**
     * A PUT with an empty body. approveConsent uses the same ids and return type on the approve
     * sub-path.
     */
    @PUT("studies/{study_id}/consents/{consent_id}/skip")
    Call<ConsentApproval> skipConsent(
            @Path("study_id") int studyId,
            @Path("consent_id") int consentId
    );

    /**
     * The new password is serialized as the body, with a caller-supplied Authorization header.
     * users/forgot_password and users/forgot_password_instructions are distinct routes.
     */
    @PUT("users/forgot_password")
    Call<NewPasswordResponse> resetPassword(
            @Header("Authorization") String authorization,
            @Body NewPassword newPassword
    );

    /**
     * Both settings are primitive ints sent as decimal text, so 1 and 0 become
     * anonym_identity=1&share_data=0. Neither field can be omitted.
     */
    @FormUrlEncoded
    @PUT("global_sharing_preferences")
    Call<GlobalSharingPreferences> updateGlobalSharingPreferences(
            @Field("anonym_identity") int anonymIdentity,
            @Field("share_data") int shareData
    );

    @GET("causes")
    Call<ArrayList<Cause>> getCauses();

    /**
     * The appointment details are serialized as the body under the study id.
     */
    @POST("studies/{study_id}/appointments")
    Call<AppointmentInfo> scheduleAppointment(
            @Path("study_id") int studyId,
            @Body ScheduleAppointment scheduleAppointment
    );

    /**
     * The token is a path segment and gets URL-encoded, so a '/' inside it becomes %2F. With a
     * Void result, success can be judged only from the status.
     */
    @PUT("mobile_devices/{token}")
    Call<Void> updateDeviceInfo(
            @Path("token") String token,
            @Body UserDeviceInfo deviceInfo
    );

    /**
     * Takes the study id as a String path segment and returns a list of Consents.
     */
    @GET("users/studies/{study_id}/consents")
    Call<ArrayList<Consents>> getStudyConsents(@Path("study_id") String study_id);

    /**
     * The reply to the delete is parsed as an Address.
     */
    @DELETE("shipping_addresses/{address_id}")
    Call<Address> deleteShippingAddress(
            @Path("address_id") int addressId
    );

    /**
     * Same route as getEvisitActivityByPermalink, but without the activity_permalink query.
     */
    @GET("studies/{study_id}/evisits/activity")
    Call<EvisitActivity> getEvisitActivity(
            @Path("study_id") int studyId
    );

    @GET("users/causes/available")
    Call<ArrayList<Cause>> getAvailableCauses();

    /**
     * A GET on the singular response_set route. createResponseSet posts a TaskAssignment to the
     * plural response_sets route under the same study and survey code.
     */
    @GET("studies/{study_id}/surveys/{survey_code}/response_set")
    Call<ResponseSet> getResponseSet(
            @Path("study_id") int studyId,
            @Path("survey_code") String surveyCode
    );

    @PUT("studies/{study_id}/consents/{consent_id}/approve")
    Call<ConsentApproval> approveConsent(
            @Path("study_id") int studyId,
            @Path("consent_id") int consentId
    );

    /**
     * The address id goes in the path and the full Address is serialized as the body.
     */
    @PUT("shipping_addresses/{address_id}")
    Call<Address> updateShippingAddress(
            @Path("address_id") int addressId,
            @Body Address shippingAddress
    );

    /**
     * All nine values are Strings, so swapping two of them at a call site, such as ldl and hdl,
     * still compiles. The form carries whatever order the caller passes.
     */
    @FormUrlEncoded
    @POST("profile/cholesterols")
    Call<ProfileCholesterolsPOSTResponse> postCholesterols(
            @Header("Authorization") String authorization,
            @Field("total") String total,
            @Field("ldl") String ldl,
            @Field("hdl") String hdl,
            @Field("trigs") String trigs,
            @Field("source") String source,
            @Field("taken_at") String rfc3339Date,
            @Field("unit") String unit,
            @Field("meds") String meds,
            @Field("fasting") String fasting
    );

    @GET("users/emergency_contacts")
    Call<ArrayList<EmergencyContact>> getEmergencyContacts();

    @GET("users/integrations/available")
    Call<List<AvailableIntegration>> getAvailableIntegrations();

    /**
     * With a Void result, the body is ignored and the status alone shows whether the time zone was
     * accepted.
     */
    @POST("users/time_zone")
    Call<Void> updateTimeZone(
            @Body UserTimeZone userTimeZone
    );

    /**
     * Creation serializes a full Medication, while updateMedication sends an
     * AddEditMedicationRequest; both return AddEditMedicationResponse.
     */
    @POST("profile/medications")
    Call<AddEditMedicationResponse> addMedication(
            @Body Medication medication
    );

    /**
     * Shares its path with getSymptomTrackerResults; the POST adds a result and the GET lists
     * results for a date range.
     */
    @POST("studies/{study_id}/surveys/{access_code}/symptom_tracker_results")
    Call<TrackerInfo> postSymptomTrackerResult(
            @Path("study_id") int studyId,
            @Path("access_code") String accessCode,
            @Body TrackerInfo trackerInfo
    );

    /**
     * The StudyUser is serialized as a PUT body keyed by study id, and the reply is parsed as
     * ShippingAddressResponse.
     */
    @PUT("study_users/{study_id}")
    Call<ShippingAddressResponse> updateStudyUser(
            @Path("study_id") int studyId,
            @Body StudyUser studyUser
    );

    @GET("users/studies")
    Call<Enrollments> getEnrollments();

    /**
     * Only name, email, password, dob and rfk are declared, so the form never carries phone or
     * country_id.
     */
    @FormUrlEncoded
    @POST("users")
    Call<Users> createUserWithoutPhone(
            @Header("Authorization") String authorization,
            @Field("first_name") String firstName,
            @Field("last_name") String lastName,
            @Field("email") String email,
            @Field("password") String password,
            @Field("dob") String dobWithoutTime,
            @Field("rfk") String referralId
    );

    /**
     * country_id is a primitive int and always sent. The address and postal_code values are
     * URL-encoded, and null ones are dropped from the query.
     */
    @GET("geocoders")
    Call<AddressValidation> validateAddress(
            @Query("country_id") int countryId,
            @Query("address") String address,
            @Query("postal_code") String postalCode
    );

    /**
     * Five string fields go out, and Retrofit omits any that are null, so a caller can send only
     * the settings it sets.
     */
    @FormUrlEncoded
    @PUT("global_notifications")
    Call<GlobalNotifications> updateGlobalNotifications(
            @Field("allow_notifications") String allowNotifications,
            @Field("allow_new_studies_notifications") String allowNewStudiesNotifications,
            @Field("allow_new_features_notifications") String allowNewFeaturesNotifications,
            @Field("uuid") String uuid,
            @Field("device_token") String device_token
    );

    /**
     * Both the study id and the integration name are path segments, and the name is URL-encoded.
     */
    @GET("studies/{study_id}/integrations/{integration}/authentication")
    Call<IntegrationAuthStatus> getIntegrationAuthStatus(
            @Path("study_id") int studyId,
            @Path("integration") String integration
    );

    /**
     * The reset token travels as a URL-encoded query parameter alongside the caller's
     * Authorization header.
     */
    @GET("users/verify_reset_password_token")
    Call<edu.renvedex.eureka.pojos.users.forgot_password.ValidateTokenResponse> verifyResetPasswordToken(
            @Header("Authorization") String authorization,
            @Query("reset_password_token") String resetToken
    );

    /**
     * The request object is serialized as the body, with the caller's Authorization header.
     */
    @POST("users/forgot_password_instructions")
    Call<ForgotPasswordResponse> sendForgotPasswordInstructions(
            @Header("Authorization") String authorization,
            @Body ForgotPassword forgotPassword
    );

    /**
     * Same date-range contract as getBloodPressures, for cholesterol readings.
     */
    @GET("profile/cholesterols")
    Call<ProfileCholesterolsGETResponse> getCholesterols(
            @Header("Authorization") String authorization,
            @Query("initial_date") String initialDateWithoutTime,
            @Query("final_date") String finalDateWithoutTime
    );

    /**
     * Same path as getEvisitActivity, with activity_permalink added. A null permalink drops that
     * query, which makes the request identical to getEvisitActivity.
     */
    @GET("studies/{study_id}/evisits/activity")
    Call<EvisitActivity> getEvisitActivityByPermalink(
            @Path("study_id") int studyId,
            @Query("activity_permalink") String activityPermalink
    );

    @GET("users/profile")
    Call<Profile> getProfile();

    @GET("users/integrations")
    Call<List<Integration>> getIntegrations();

    /**
     * Unlike searchCountryCodes, this sends no search text and lists every country code the server
     * returns.
     */
    @GET("country_codes")
    Call<List<CountryCode>> getCountryCodes(@Header("Authorization") String authorization);

    @GET("shipping_addresses")
    Call<ArrayList<Address>> getShippingAddresses();

    /**
     * The medication id is in the path, and the serialized AddEditMedicationRequest carries the
     * new values.
     */
    @PUT("profile/medications/{medication_id}")
    Call<AddEditMedicationResponse> updateMedication(
            @Path("medication_id") int medicationId,
            @Body AddEditMedicationRequest medication
    );

    /**
     * Waist and hip each carry their own unit field. The Java parameter names differ from the form
     * keys, which are waist, hip, waist_unit and hip_unit.
     */
    @FormUrlEncoded
    @POST("profile/waist_sizes")
    Call<ProfileWaistSizesPOSTResponse> postWaistSize(
            @Header("Authorization") String authorization,
            @Field("waist") String waist_size,
            @Field("hip") String hip_size,
            @Field("source") String source,
            @Field("waist_unit") String waist_unit,
            @Field("hip_unit") String hip_unit,
            @Field("taken_at") String rfc3339Date
    );

    /**
     * updateEmergencyContact sends the same four fields with the contact id in the path.
     */
    @FormUrlEncoded
    @POST("users/emergency_contacts")
    Call<EmergencyContact> addEmergencyContact(
            @Field("first_name") String firstName,
            @Field("last_name") String lastName,
            @Field("phone_number") String phone,
            @Field("email") String email
    );

    /**
     * A PUT with an empty body. The second path segment is the task assignment id as an int.
     */
    @PUT("studies/{study_id}/survey_activities/{current_task_assignment_id}/complete")
    Call<Complete> completeSurveyActivity(
            @Path("study_id") int studyId,
            @Path("current_task_assignment_id") int taskAssignmentId
    );

    /**
     * The TaskAssignment is serialized as the body, and the reply is read as one ResponseSet.
     */
    @POST("studies/{study_id}/surveys/{survey_code}/response_sets")
    Call<ResponseSet> createResponseSet(
            @Path("study_id") int studyId,
            @Path("survey_code") String surveyCode,
            @Body TaskAssignment taskAssignment
    );

    /**
     * The email is URL-encoded into the query, so a '+' in an address is sent as %2B and not read
     * as a space.
     */
    @GET("email_validations")
    Call<EmailVerification> getEmailValidation(
            @Header("Authorization") String authorization,
            @Query("email") String email
    );

    /**
     * Same date-range contract as getBloodPressures, for weights.
     */
    @GET("profile/weights")
    Call<ProfileWeightsGETResponse> getWeights(
            @Header("Authorization") String authorization,
            @Query("initial_date") String initialDateWithoutTime,
            @Query("final_date") String finalDateWithoutTime
    );

    /**
     * Reuses ValidateCodeRequest as the body and ValidateCodeResponse as the result, as
     * validatePhoneCode does on its own path.
     */
    @PUT("users/phone_number")
    Call<ValidateCodeResponse> updatePhoneNumber(
            @Body ValidateCodeRequest updateRequest
    );

    /**
     * The serialized SendCodeRequest is posted with the caller's Authorization header.
     */
    @POST("verification_phones/send_code")
    Call<VerificationPhones> sendPhoneCode(
            @Header("Authorization") String authorization,
            @Body SendCodeRequest sendCodeRequest
    );

    @GET("studies/{study_id}/geofences/default")
    Call<GeolocationSettings> getDefaultGeofences(
            @Path("study_id") int studyId
    );

    @GET("studies/{study_id}/no_eligible")
    Call<NoEligible> getNoEligible(@Path("study_id") int studyId);

    @PUT("users/profile")
    Call<Profile> updateProfile(@Body Profile profile);

    /**
     * Same date-range contract as getBloodPressures, for waist sizes.
     */
    @GET("profile/waist_sizes")
    Call<ProfileWaistSizesGETResponse> getWaistSizes(
            @Header("Authorization") String authorization,
            @Query("initial_date") String initialDateWithoutTime,
            @Query("final_date") String finalDateWithoutTime
    );

    /**
     * The contact id goes in the path, and the four values are form fields. Null ones are dropped,
     * so a partial update sends only the fields given.
     */
    @FormUrlEncoded
    @PUT("users/emergency_contacts/{contact_id}")
    Call<EmergencyContact> updateEmergencyContact(
            @Path("contact_id") int contactId,
            @Field("first_name") String firstName,
            @Field("last_name") String lastName,
            @Field("phone_number") String phone,
            @Field("email") String email
    );

    @GET("users/studies/{study_id}/timeline")
    Call<StudyTimeline> getStudyTimeline(@Path("study_id") int studyId);

    @GET("users/home")
    Call<Activities> getHome();

    @GET("studies/{study_id}")
    Call<AvailableStudy> getStudy(@Path("study_id") int studyId);

    @GET("users/studies/{study_id}/status")
    Call<StudyStatus> getStudyStatus(@Path("study_id") int studyId);

    @GET("users/studies/available")
    Call<AvailableStudies> getAvailableStudies();

    /**
     * The study's addresses come back as an AddressListInfo, not as the plain list that
     * getShippingAddresses returns.
     */
    @GET("studies/{study_id}/shipping_addresses")
    Call<AddressListInfo> getStudyShippingAddresses(
            @Path("study_id") int study_id
    );
}
