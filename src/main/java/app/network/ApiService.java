package app.network;

import dg.a_2;
import dg.b_2;
import dg.c_2;
import dg.e_2;
import dg.f_2;
import dg.i_2;
import dg.o_2;
import dg.p_2;
import dg.s_2;
import dg.t_2;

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

public interface ApiService {

    /**
     * The profile range getters for blood pressure, glucose, heights, hba1c, cholesterols, weights
     * and waist sizes all take the Authorization value first, then initial_date, then final_date.
     * Keep that order when adding a new measurement.
     */
    @f_2("profile/blood_pressures")
    zf.a_2<ProfileBloodPressuresGETResponse> getBloodPressures(
            @i_2("Authorization") String authorization,
            @t_2("initial_date") String initialDateWithoutTime,
            @t_2("final_date") String finalDateWithoutTime
    );

    @f_2("country_codes/search")
    zf.a_2<List<CountryCode>> searchCountryCodes(
            @i_2("Authorization") String authorization,
            @t_2("country_input") String searchValue
    );

    @f_2("profile/glucose_levels")
    zf.a_2<ProfileGlucoseLevelsGETResponse> getGlucoseLevels(
            @i_2("Authorization") String authorization,
            @t_2("initial_date") String initialDateWithoutTime,
            @t_2("final_date") String finalDateWithoutTime
    );

    @e_2
    @p_2("users/{user_id}")
    zf.a_2<EmailUpdate> updateEmail(
            @c_2("email") String email,
            @s_2("user_id") String userId
    );

    @f_2("referrals/{referral_code}")
    zf.a_2<ReferralStudy> getReferral(
            @s_2("referral_code") String referralCode
    );

    /**
     * The access_code segment selects the response set, and the answers go in the body.
     * createResponseSet on the response_sets path has no access_code.
     */
    @p_2("studies/{study_id}/surveys/{survey_code}/response_sets/{access_code}")
    zf.a_2<ResponseSets> submitResponseSetAnswers(
            @s_2("study_id") int studyId,
            @s_2("survey_code") String surveyCode,
            @s_2("access_code") String accessCode,
            @a_2 ResponseSetAnswers responseSetAnswers
    );

    /**
     * The result is read as a bare String, not as a response object.
     */
    @p_2("studies/{study_id}/verification_codes/{upc}")
    zf.a_2<String> requestVerificationCode(
            @s_2("study_id") int studyId,
            @s_2("upc") String upc
    );

    /**
     * The user id is a String in the path here, as it is in updateEmail and updatePhone.
     */
    @f_2("mobile_token/jti/{user_id}")
    zf.a_2<UserJti> getUserJti(
            @i_2("Authorization") String authorization,
            @s_2("user_id") String userId
    );

    @f_2("studies/{study_id}/consents/{consent_id}")
    zf.a_2<ConsentByID> getConsent(
            @s_2("study_id") int studyId,
            @s_2("consent_id") int consentId
    );

    @o_2("verification_phones/validate_code")
    zf.a_2<ValidateCodeResponse> validatePhoneCode(
            @i_2("Authorization") String authorization,
            @a_2 ValidateCodeRequest validateCodeRequest
    );

    @o_2("studies/{study_id}/geofencing_events")
    zf.a_2<GeofencingEventResponse> postGeofencingEvent(
            @s_2("study_id") int studyId,
            @a_2 GeofencingEventRequest geofencingEventRequest
    );

    @e_2
    @o_2("profile/heights")
    zf.a_2<ProfileHeightsPOSTResponse> postHeight(
            @i_2("Authorization") String authorization,
            @c_2("taken_at") String rfc3339Date,
            @c_2("value") String value,
            @c_2("unit") String unit,
            @c_2("source") String source
    );

    @f_2("profile/heights")
    zf.a_2<ProfileHeightsGETResponse> getHeights(
            @i_2("Authorization") String authorization,
            @t_2("initial_date") String initialDateWithoutTime,
            @t_2("final_date") String finalDateWithoutTime
    );

    @f_2("users/causes")
    zf.a_2<ArrayList<Cause>> getUserCauses();

    @f_2("users/integrations/authorize_url")
    zf.a_2<AuthorizeUrl> getAuthorizeUrl(
            @t_2("integration") String integration
    );

    @f_2("studies/{study_id}/overview")
    zf.a_2<StudyOverview> getStudyOverview(@s_2("study_id") int studyId);

    @f_2("global_permissions")
    zf.a_2<GlobalPermissions> getGlobalPermissions();

    /**
     * The medication id goes in the path, and the study id is sent as a query value on the same
     * request.
     */
    @b_2("profile/medications/{medication_id}")
    zf.a_2<Medication> deleteMedication(
            @s_2("medication_id") int medicationId,
            @t_2("study_id") int studyId
    );

    @f_2("studies/{study_id}/evisits/kickoff")
    zf.a_2<Kickoff> getKickoff(
            @s_2("study_id") int studyId
    );

    /**
     * This sends a single answer field for an existing result. postSymptomTrackerResult creates a
     * result from a full TrackerInfo body on the same base path.
     */
    @e_2
    @p_2("studies/{study_id}/surveys/{access_code}/symptom_tracker_results/{result_id}")
    zf.a_2<TrackerInfo> updateSymptomTrackerResult(
            @s_2("study_id") int studyId,
            @s_2("access_code") String accessCode,
            @s_2("result_id") int resultId,
            @c_2("answer") String answer
    );

    /**
     * Several cause ids travel in this one text field. The caller builds the combined string
     * before the call.
     */
    @e_2
    @o_2("users/causes/multiple_enroll")
    zf.a_2<MultipleEnroll> enrollMultipleCauses(
            @c_2("cause_ids") String causeIds
    );

    @f_2("profile/hba1c")
    zf.a_2<ProfileHba1cGETResponse> getHba1c(
            @i_2("Authorization") String authorization,
            @t_2("initial_date") String initialDateWithoutTime,
            @t_2("final_date") String finalDateWithoutTime

    );

    @f_2("places")
    zf.a_2<List<Place>> getPlaces(
            @t_2("zip_code") String zipCode
    );

    @f_2("global_sharing_preferences")
    zf.a_2<GlobalSharingPreferences> getGlobalSharingPreferences();

    /**
     * step is a boxed Integer, so a caller can pass null here. That is not possible with the int
     * arguments used elsewhere.
     */
    @e_2
    @p_2("studies/{study_id}/onboarding_step/continue")
    zf.a_2<Continue> continueOnboardingStep(
            @s_2("study_id") int studyId,
            @c_2("step") Integer step
    );

    /**
     * fasting and meds are plain text fields placed after unit. Keep them in this order when
     * calling, because all seven arguments are Strings.
     */
    @e_2
    @o_2("profile/glucose_levels")
    zf.a_2<ProfileGlucoseLevelsPOSTResponse> postGlucoseLevel(
            @i_2("Authorization") String authorization,
            @c_2("taken_at") String rfc3339Date,
            @c_2("value") String value,
            @c_2("unit") String unit,
            @c_2("fasting") String fasting,
            @c_2("source") String source,
            @c_2("meds") String meds
    );

    @b_2("users/emergency_contacts/{contact_id}")
    zf.a_2<EmergencyContactDeleteResponse> deleteEmergencyContact(
            @s_2("contact_id") int contactId
    );

    @o_2("shipping_addresses")
    zf.a_2<Address> addShippingAddress(
            @a_2 Address shippingAddress
    );

    @o_2("users/{user_id}/mhl/user_watches")
    zf.a_2<Complete> postSamsungWatchComplete(
            @s_2("user_id") String userId,
            @a_2 CompleteSamsungWatchRequest request
    );

    /**
     * countryId is a boxed Integer here, while createUser and updatePhone take an int. Only this
     * call can be handed null.
     */
    @e_2
    @o_2("users/login")
    zf.a_2<Login> loginUser(
            @i_2("Authorization") String authorization,
            @c_2("login") String login,
            @c_2("password") String password,
            @c_2("country_id") Integer countryId
    );

    @e_2
    @p_2("users/logout")
    zf.a_2<Logout> logout(@c_2("device_token") String deviceToken);

    /**
     * The query name is used exactly as the server expects. The argument has the same name.
     */
    @f_2("profile/medications/strength")
    zf.a_2<Medications> getMedicationStrength(@t_2("sxdg_rxcui") String sxdg_rxcui);

    @f_2("profile/medications")
    zf.a_2<Medications> getMedications(
            @t_2("study_id") int studyId
    );

    @e_2
    @p_2("global_permissions")
    zf.a_2<GlobalPermissions> updateGlobalPermissions(
            @c_2("allow_geofencing") String allowGeofencing,
            @c_2("allow_track_health_data") String allowTrackHealthData
    );

    @p_2("users/profile")
    zf.a_2<Profile> updateProfileName(@a_2 ProfileNameRequest profileName);

    /**
     * This has the same path as getAuthorizeUrl and differs only by the extra study_id query
     * value. Keep the integration name handling the same in both.
     */
    @f_2("users/integrations/authorize_url")
    zf.a_2<AuthorizeUrl> getAuthorizeUrlForStudy(
            @t_2("integration") String integration,
            @t_2("study_id") int studyId
    );

    /**
     * updateEmail uses this same path. Each method sends only its own fields, email there and
     * phone with country_id here.
     */
    @e_2
    @p_2("users/{user_id}")
    zf.a_2<Profile> updatePhone(
            @c_2("phone") String phone,
            @c_2("country_id") int countryId,
            @s_2("user_id") String userId
    );

    /**
     * This uses the same initial_date and final_date query names as the profile getters, but takes
     * no Authorization argument.
     */
    @f_2("studies/{study_id}/surveys/{access_code}/symptom_tracker_results")
    zf.a_2<SymptomTrackerResults> getSymptomTrackerResults(
            @s_2("study_id") int studyId,
            @s_2("access_code") String accessCode,
            @t_2("initial_date") String initialDate,
            @t_2("final_date") String finalDate
    );

    /**
     * The three readings are int, so a value is always sent for each of them. No reading can be
     * left out, unlike the String measurements in the other post methods.
     */
    @e_2
    @o_2("profile/blood_pressures")
    zf.a_2<ProfileBloodPressuresPOSTResponse> postBloodPressure(
            @i_2("Authorization") String authorization,
            @c_2("taken_at") String rfc3339Date,
            @c_2("diastolic") int diastolic,
            @c_2("systolic") int systolic,
            @c_2("pulse") int pulse,
            @c_2("source") String source,
            @c_2("meds") String meds
    );

    @o_2("users/change_password")
    zf.a_2<ChangePasswordResponse> changePassword(
            @a_2 ChangePasswordRequest request
    );

    @f_2("hosts")
    zf.a_2<Hosts> getHosts();

    /**
     * This is the only method that returns uc.i_2 instead of zf.a_2. Callers cannot consume it the
     * same way as the other calls.
     */
    @f_2("studies/{study_id}/activities/tasks")
    uc.i_2<ArrayList<StudyTask>> getStudyTasks(@s_2("study_id") int studyId);

    @e_2
    @o_2("profile/weights")
    zf.a_2<ProfileWeightsPOSTResponse> postWeight(
            @i_2("Authorization") String authorization,
            @c_2("taken_at") String rfc3339Date,
            @c_2("value") String value,
            @c_2("unit") String unit,
            @c_2("source") String source
    );

    /**
     * value comes before taken_at here, which is the reverse of postHeight and postWeight. Every
     * argument is a String, so a call with the two swapped still compiles and sends them under the
     * wrong names.
     */
    @e_2
    @o_2("profile/hba1c")
    zf.a_2<ProfileHba1cPOSTResponse> postHba1c(
            @i_2("Authorization") String authorization,
            @c_2("value") String value,
            @c_2("taken_at") String rfc3339Date,
            @c_2("source") String source,
            @c_2("meds") String meds
    );

    /**
     * study_id is a String here, while most other methods take it as an int. Callers pass its text
     * form.
     */
    @e_2
    @o_2("users/studies/{study_id}/join")
    zf.a_2<Enroll> joinStudy(
            @s_2("study_id") String studyId,
            @c_2("rfk") String referralId
    );

    @f_2("profile/medications/search")
    zf.a_2<Medications> searchMedications(
            @t_2("name") String medicationName
    );

    @f_2("users/impact")
    zf.a_2<Impact> getImpact();

    /**
     * The return type is Void, so no response body is read. Only the call's outcome matters to
     * callers.
     */
    @f_2("profile/medications/verify")
    zf.a_2<Void> verifyMedication(
            @t_2("study_id") int studyId
    );

    @f_2("profile_measurements")
    zf.a_2<ProfileMeasurementsData> getProfileMeasurements();

    @f_2("studies/{study_id}/onboarding_step")
    zf.a_2<OnboardingStep> getOnboardingStep(
            @s_2("study_id") int studyId
    );

    @f_2("studies/{study_id}/docusign/templates/{template_name}/document")
    zf.a_2<DocuSign> getDocuSignDocument(
            @s_2("study_id") int studyId,
            @s_2("template_name") String templateName
    );

    @e_2
    @o_2("users")
    zf.a_2<Users> createUser(
            @i_2("Authorization") String authorization,
            @c_2("first_name") String firstName,
            @c_2("last_name") String lastName,
            @c_2("email") String email,
            @c_2("password") String password,
            @c_2("dob") String dobWithoutTime,
            @c_2("phone") String phone,
            @c_2("country_id") int countryId,
            @c_2("rfk") String referralId
    );

    @e_2
    @p_2("verification_phones/resend_code")
    zf.a_2<VerificationPhones> resendPhoneCode(
            @i_2("Authorization") String authorization,
            @c_2("phone_number") String phone,
            @c_2("country_id") int countryId
    );

    @p_2("studies/{study_id}/consents/{consent_id}/skip")
    zf.a_2<ConsentApproval> skipConsent(
            @s_2("study_id") int studyId,
            @s_2("consent_id") int consentId
    );

    @p_2("users/forgot_password")
    zf.a_2<NewPasswordResponse> resetPassword(
            @i_2("Authorization") String authorization,
            @a_2 NewPassword newPassword
    );

    /**
     * The two preferences are sent as ints, while updateGlobalPermissions and
     * updateGlobalNotifications send their flags as Strings.
     */
    @e_2
    @p_2("global_sharing_preferences")
    zf.a_2<GlobalSharingPreferences> updateGlobalSharingPreferences(
            @c_2("anonym_identity") int anonymIdentity,
            @c_2("share_data") int shareData
    );

    @f_2("causes")
    zf.a_2<ArrayList<Cause>> getCauses();

    @o_2("studies/{study_id}/appointments")
    zf.a_2<AppointmentInfo> scheduleAppointment(
            @s_2("study_id") int studyId,
            @a_2 ScheduleAppointment scheduleAppointment
    );

    /**
     * Returns Void, so no response body is read. The device is picked by the token in the path.
     */
    @p_2("mobile_devices/{token}")
    zf.a_2<Void> updateDeviceInfo(
            @s_2("token") String token,
            @a_2 UserDeviceInfo deviceInfo
    );

    /**
     * study_id is a String here too. This differs from getStudyTimeline and getStudyStatus on the
     * same users/studies prefix, which take an int.
     */
    @f_2("users/studies/{study_id}/consents")
    zf.a_2<ArrayList<Consents>> getStudyConsents(@s_2("study_id") String study_id);

    @b_2("shipping_addresses/{address_id}")
    zf.a_2<Address> deleteShippingAddress(
            @s_2("address_id") int addressId
    );

    @f_2("studies/{study_id}/evisits/activity")
    zf.a_2<EvisitActivity> getEvisitActivity(
            @s_2("study_id") int studyId
    );

    @f_2("users/causes/available")
    zf.a_2<ArrayList<Cause>> getAvailableCauses();

    @f_2("studies/{study_id}/surveys/{survey_code}/response_set")
    zf.a_2<ResponseSet> getResponseSet(
            @s_2("study_id") int studyId,
            @s_2("survey_code") String surveyCode
    );

    @p_2("studies/{study_id}/consents/{consent_id}/approve")
    zf.a_2<ConsentApproval> approveConsent(
            @s_2("study_id") int studyId,
            @s_2("consent_id") int consentId
    );

    @p_2("shipping_addresses/{address_id}")
    zf.a_2<Address> updateShippingAddress(
            @s_2("address_id") int addressId,
            @a_2 Address shippingAddress
    );

    /**
     * taken_at is the sixth of ten String arguments. A misordered call still compiles, so match
     * each argument to its form name rather than to the order used in the other post methods.
     */
    @e_2
    @o_2("profile/cholesterols")
    zf.a_2<ProfileCholesterolsPOSTResponse> postCholesterols(
            @i_2("Authorization") String authorization,
            @c_2("total") String total,
            @c_2("ldl") String ldl,
            @c_2("hdl") String hdl,
            @c_2("trigs") String trigs,
            @c_2("source") String source,
            @c_2("taken_at") String rfc3339Date,
            @c_2("unit") String unit,
            @c_2("meds") String meds,
            @c_2("fasting") String fasting
    );

    @f_2("users/emergency_contacts")
    zf.a_2<ArrayList<EmergencyContact>> getEmergencyContacts();

    @f_2("users/integrations/available")
    zf.a_2<List<AvailableIntegration>> getAvailableIntegrations();

    /**
     * Returns Void, so no response body is read.
     */
    @o_2("users/time_zone")
    zf.a_2<Void> updateTimeZone(
            @a_2 UserTimeZone userTimeZone
    );

    @o_2("profile/medications")
    zf.a_2<AddEditMedicationResponse> addMedication(
            @a_2 Medication medication
    );

    @o_2("studies/{study_id}/surveys/{access_code}/symptom_tracker_results")
    zf.a_2<TrackerInfo> postSymptomTrackerResult(
            @s_2("study_id") int studyId,
            @s_2("access_code") String accessCode,
            @a_2 TrackerInfo trackerInfo
    );

    /**
     * The path is study_users, keyed by the study id alone. The result type is
     * ShippingAddressResponse, not a StudyUser.
     */
    @p_2("study_users/{study_id}")
    zf.a_2<ShippingAddressResponse> updateStudyUser(
            @s_2("study_id") int studyId,
            @a_2 StudyUser studyUser
    );

    @f_2("users/studies")
    zf.a_2<Enrollments> getEnrollments();

    /**
     * This uses the same path and the same form names as createUser, but without phone and
     * country_id. A renamed field in one must be renamed in the other.
     */
    @e_2
    @o_2("users")
    zf.a_2<Users> createUserWithoutPhone(
            @i_2("Authorization") String authorization,
            @c_2("first_name") String firstName,
            @c_2("last_name") String lastName,
            @c_2("email") String email,
            @c_2("password") String password,
            @c_2("dob") String dobWithoutTime,
            @c_2("rfk") String referralId
    );

    /**
     * The three values are sent as query values. countryId is an int, so it is always present.
     */
    @f_2("geocoders")
    zf.a_2<AddressValidation> validateAddress(
            @t_2("country_id") int countryId,
            @t_2("address") String address,
            @t_2("postal_code") String postalCode
    );

    /**
     * The flags are Strings, and the uuid and device token are sent in the same form.
     */
    @e_2
    @p_2("global_notifications")
    zf.a_2<GlobalNotifications> updateGlobalNotifications(
            @c_2("allow_notifications") String allowNotifications,
            @c_2("allow_new_studies_notifications") String allowNewStudiesNotifications,
            @c_2("allow_new_features_notifications") String allowNewFeaturesNotifications,
            @c_2("uuid") String uuid,
            @c_2("device_token") String device_token
    );

    @f_2("studies/{study_id}/integrations/{integration}/authentication")
    zf.a_2<IntegrationAuthStatus> getIntegrationAuthStatus(
            @s_2("study_id") int studyId,
            @s_2("integration") String integration
    );

    /**
     * The return type is written fully qualified, but it is the same ValidateTokenResponse class
     * that is imported above.
     */
    @f_2("users/verify_reset_password_token")
    zf.a_2<edu.renvedex.eureka.pojos.users.forgot_password.ValidateTokenResponse> verifyResetPasswordToken(
            @i_2("Authorization") String authorization,
            @t_2("reset_password_token") String resetToken
    );

    @o_2("users/forgot_password_instructions")
    zf.a_2<ForgotPasswordResponse> sendForgotPasswordInstructions(
            @i_2("Authorization") String authorization,
            @a_2 ForgotPassword forgotPassword
    );

    @f_2("profile/cholesterols")
    zf.a_2<ProfileCholesterolsGETResponse> getCholesterols(
            @i_2("Authorization") String authorization,
            @t_2("initial_date") String initialDateWithoutTime,
            @t_2("final_date") String finalDateWithoutTime
    );

    /**
     * This has the same path as getEvisitActivity and adds only the activity_permalink query
     * value. A change to the path must be made in both methods.
     */
    @f_2("studies/{study_id}/evisits/activity")
    zf.a_2<EvisitActivity> getEvisitActivityByPermalink(
            @s_2("study_id") int studyId,
            @t_2("activity_permalink") String activityPermalink
    );

    @f_2("users/profile")
    zf.a_2<Profile> getProfile();

    @f_2("users/integrations")
    zf.a_2<List<Integration>> getIntegrations();

    @f_2("country_codes")
    zf.a_2<List<CountryCode>> getCountryCodes(@i_2("Authorization") String authorization);

    @f_2("shipping_addresses")
    zf.a_2<ArrayList<Address>> getShippingAddresses();

    @p_2("profile/medications/{medication_id}")
    zf.a_2<AddEditMedicationResponse> updateMedication(
            @s_2("medication_id") int medicationId,
            @a_2 AddEditMedicationRequest medication
    );

    /**
     * Waist and hip each carry their own unit field, and taken_at comes last. Passing one shared
     * unit means filling both waist_unit and hip_unit.
     */
    @e_2
    @o_2("profile/waist_sizes")
    zf.a_2<ProfileWaistSizesPOSTResponse> postWaistSize(
            @i_2("Authorization") String authorization,
            @c_2("waist") String waist_size,
            @c_2("hip") String hip_size,
            @c_2("source") String source,
            @c_2("waist_unit") String waist_unit,
            @c_2("hip_unit") String hip_unit,
            @c_2("taken_at") String rfc3339Date
    );

    @e_2
    @o_2("users/emergency_contacts")
    zf.a_2<EmergencyContact> addEmergencyContact(
            @c_2("first_name") String firstName,
            @c_2("last_name") String lastName,
            @c_2("phone_number") String phone,
            @c_2("email") String email
    );

    @p_2("studies/{study_id}/survey_activities/{current_task_assignment_id}/complete")
    zf.a_2<Complete> completeSurveyActivity(
            @s_2("study_id") int studyId,
            @s_2("current_task_assignment_id") int taskAssignmentId
    );

    @o_2("studies/{study_id}/surveys/{survey_code}/response_sets")
    zf.a_2<ResponseSet> createResponseSet(
            @s_2("study_id") int studyId,
            @s_2("survey_code") String surveyCode,
            @a_2 TaskAssignment taskAssignment
    );

    @f_2("email_validations")
    zf.a_2<EmailVerification> getEmailValidation(
            @i_2("Authorization") String authorization,
            @t_2("email") String email
    );

    @f_2("profile/weights")
    zf.a_2<ProfileWeightsGETResponse> getWeights(
            @i_2("Authorization") String authorization,
            @t_2("initial_date") String initialDateWithoutTime,
            @t_2("final_date") String finalDateWithoutTime
    );

    @p_2("users/phone_number")
    zf.a_2<ValidateCodeResponse> updatePhoneNumber(
            @a_2 ValidateCodeRequest updateRequest
    );

    @o_2("verification_phones/send_code")
    zf.a_2<VerificationPhones> sendPhoneCode(
            @i_2("Authorization") String authorization,
            @a_2 SendCodeRequest sendCodeRequest
    );

    @f_2("studies/{study_id}/geofences/default")
    zf.a_2<GeolocationSettings> getDefaultGeofences(
            @s_2("study_id") int studyId
    );

    @f_2("studies/{study_id}/no_eligible")
    zf.a_2<NoEligible> getNoEligible(@s_2("study_id") int studyId);

    /**
     * updateProfileName uses the same path. This method sends the whole Profile body, while that
     * one sends only a ProfileNameRequest.
     */
    @p_2("users/profile")
    zf.a_2<Profile> updateProfile(@a_2 Profile profile);

    @f_2("profile/waist_sizes")
    zf.a_2<ProfileWaistSizesGETResponse> getWaistSizes(
            @i_2("Authorization") String authorization,
            @t_2("initial_date") String initialDateWithoutTime,
            @t_2("final_date") String finalDateWithoutTime
    );

    @e_2
    @p_2("users/emergency_contacts/{contact_id}")
    zf.a_2<EmergencyContact> updateEmergencyContact(
            @s_2("contact_id") int contactId,
            @c_2("first_name") String firstName,
            @c_2("last_name") String lastName,
            @c_2("phone_number") String phone,
            @c_2("email") String email
    );

    @f_2("users/studies/{study_id}/timeline")
    zf.a_2<StudyTimeline> getStudyTimeline(@s_2("study_id") int studyId);

    @f_2("users/home")
    zf.a_2<Activities> getHome();

    @f_2("studies/{study_id}")
    zf.a_2<AvailableStudy> getStudy(@s_2("study_id") int studyId);

    @f_2("users/studies/{study_id}/status")
    zf.a_2<StudyStatus> getStudyStatus(@s_2("study_id") int studyId);

    @f_2("users/studies/available")
    zf.a_2<AvailableStudies> getAvailableStudies();

    @f_2("studies/{study_id}/shipping_addresses")
    zf.a_2<AddressListInfo> getStudyShippingAddresses(
            @s_2("study_id") int study_id
    );
}
