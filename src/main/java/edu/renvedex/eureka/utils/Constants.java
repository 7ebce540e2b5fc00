/*
 * Gathers the values shared across the app in one place: string keys and labels, integer request,
 * result and status codes, date patterns, fixed web addresses, and four lookup collections filled
 * by static initializer blocks when the class is first initialised. Most fields are static final
 * compile-time constants, so the compiler inlines their values into the classes that use them, and
 * those classes must be recompiled to see a changed value. The three non-final strings, the colour
 * array and the collections are read at run time instead. Many constants share their text with
 * others, so equals cannot tell such pairs apart.
 */
package edu.renvedex.eureka.utils;

import android.graphics.Color;

import com.google.android.libraries.places.api.model.Place;

import edu.renvedex.eureka.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;

/**
 * Every member is static and no constructor is declared, so the compiler adds a public no-argument
 * one. Values are reached through the class name, as in Constants.USER_ID, and nothing here holds
 * per-instance state.
 */
public class Constants {

    /**
     * Compile-time constant strings are interned, so two constants with the same text are one
     * String object and even == finds them equal. Text built or read at run time is generally a
     * separate object, so comparisons against these values need equals, which is case-sensitive:
     * approved and Approved are different values for CONSENTS_OBJECT_STATUS_APPROVED.
     */
    public static final String CONSENT_STEP_ID = "consent_step_id";
    public static final String CONSENTS_OBJECT_STATUS_APPROVED = "approved";
    public static final String CONSENT_AGREE = "consent_agree";
    public static final String USER_ID = "USER_ID";
    /**
     * Request codes run from 0 to 25, each value used once in this group; 15, 19 and 20 are not
     * taken. A new code can take one of those or 26 upward without clashing. Because these are
     * compile-time int constants, a switch that lists several of them as case labels compiles only
     * while their values stay distinct.
     */
    public static final int REQUEST_CONSENT = 0;
    public static final int REQUEST_SURVEY = 1;
    public static final int REQUEST_SHIPPING_ADDRESS = 2;
    public static final int REQUEST_CONSENT_AGREEMENT = 3;
    public static final int REQUEST_PROFILE_OBJ = 4;
    public static final int REQUEST_SHARING_DATA = 5;
    public static final int REQUEST_NOTIFICATION_DATA = 6;
    public static final int REQUEST_TIMELINE = 7;
    public static final int REQUEST_NO_STUDIES = 8;
    public static final int REQUEST_PUSH_NOTIFICATIONS = 9;
    public static final int REQUEST_WELCOME_ABOARD_SCREEN = 10;
    public static final int REQUEST_NOT_ELIGIBLE_FLOW = 11;
    public static final int REQUEST_EVIST_PUSH_NOTIFICATIONS = 12;
    public static final int REQUEST_MEDICATIONS = 13;
    public static final int REQUEST_CHECK_SETTINGS = 14;
    public static final int REQUEST_VERIFY_PHONE_NUMBER = 16;
    public static final int REQUEST_HOME_STUDY_KEY = 17;
    public static final int REQUEST_COUNTRY_CODE = 18;
    public static final int REQUEST_INTEGRATION = 21;
    public static final int REQUEST_MULTIBRANCH_SELECTION = 22;
    public static final int REQUEST_CONTINUE_ACTIVITY = 23;
    public static final int REQUEST_STUDY_ONBOARDING_ACTIVITY = 24;
    public static final int REQUEST_ADDRESS = 25;

    /**
     * Result codes fill 4000 through 4006 with no gaps but are declared out of numeric order: 4000
     * PHONE_ALREADY_REGISTERED, 4001 TIMELINE, 4002 CONSENT, 4003 DOCUSIGN, 4004 ELIGIBILITY, 4005
     * STUDY_ONBOARDING_STEP, 4006 NOT_ELIGIBLE. None of them equals Activity.RESULT_OK (-1) or
     * Activity.RESULT_CANCELED (0), and none overlaps the request codes above.
     */
    public static final int RESULT_NOT_ELIGIBLE = 4006;
    public static final int RESULT_DOCUSIGN = 4003;
    public static final int RESULT_STUDY_ONBOARDING_STEP = 4005;
    public static final int RESULT_ELIGIBILITY = 4004;
    public static final int RESULT_CONSENT = 4002;
    public static final int RESULT_TIMELINE = 4001;
    public static final int RESULT_PHONE_ALREADY_REGISTERED = 4000;

    /**
     * For most keys in this class the value repeats the constant's name, but this one is the
     * mixed-case text AuthorizeUrl. Anything stored under it can be found again only through the
     * same constant or that exact text, never by typing the constant's name.
     */
    public static final String AUTHORIZE_URL = "AuthorizeUrl";
    public static final String OAUTH_URL = "OAUTH_URL";
    public static final String REFRESH_AUTH_TOKEN = "REFRESH_AUTH_TOKEN";

    public static final String CONSENT_OBJ = "CONSENT_OBJ";
    public static final String CURRENT_STEP = "current_step";
    public static final String RANDOMIZATION_PAGE_OBJ = "RANDOMIZATION_PAGE_OBJ";
    public static final String TIMELINE_OBJ = "TIMELINE_OBJ";
    public static final String CURRENT_TASK_ASSIGNMENT_ID = "CURRENT_TASK_ASSIGNMENT_ID";
    public static final String COUNTRY_CODE_LIST_OBJ = "COUNTRY_CODE_LIST_OBJ";
    public static final String COUNTRY_CODE_OBJ = "COUNTRY_CODE_OBJ";
    public static final String COUNTRY_SHOW_CODE = "COUNTRY_SHOW_CODE";
    public static final String HEADER = "HEADER";
    public static final String TITLE = "TITLE";
    public static final String SUBTITLE = "SUBTITLE";
    public static final String JTI = "JTI";

    /**
     * These names use spaces and capitals, while the DL_NEW_MEASUREMENT_ values further down are
     * lowercase, underscored and mostly plural. HBA1C is Hba1c but DL_NEW_MEASUREMENT_HBA1C_VALUE
     * is hba1c, and BLOOD_PRESSURE is Blood Pressure but its DL counterpart is blood_pressures.
     * Because the two groups differ in case, spacing and number, one cannot stand in for the other
     * in an equals test.
     */
    public static final String HBA1C = "Hba1c";
    public static final String BLOOD_PRESSURE = "Blood Pressure";
    public static final String WAIST_SIZES = "Waist Sizes";
    public static final String CHOLESTEROL = "Cholesterol";
    public static final String WEIGHT = "Weight";
    public static final String HEIGHT = "Height";
    public static final String GLUCOSE_LEVELS = "Glucose Levels";
    public static final String PRODUCE = "Produce";

    // Edit/add Medication
    public static final String MEDICATION_ADD_EDIT_OBJ = "MEDICATION_ADD_EDIT_OBJ";
    public static final String MEDICATION_OBJ = "MEDICATION_OBJ";
    /**
     * A literal text with double dashes and inner spaces. Any code that compares an entry with it
     * should use this constant rather than retype the text, since one missing space or dash makes
     * equals return false.
     */
    public static final String MEDICATIONS_SELECT_STRENGTH = "-- Select strength --";
    /**
     * The full words are lowercase, while the abbreviations differ in case: inj is lowercase and
     * CRTG is uppercase. A case-sensitive test therefore needs exactly these forms;
     * equalsIgnoreCase would also accept crtg or INJ.
     */
    public static final String MEDICATIONS_INJECTOR = "injector";
    public static final String MEDICATIONS_INJECTOR_ABV = "inj";
    public static final String MEDICATIONS_CARTRIDGE = "cartridge";
    public static final String MEDICATIONS_CARTRIDGE_ABV = "CRTG";

    public static final String IS_SETTINGS_CONNECTION_FLOW = "IS_SETTINGS_CONNECTION_FLOW";
    public static final String EMERGENCY_CONTACT_LIST = "EMERGENCY_CONTACT_LIST";
    public static final String EMERGENCY_CONTACT_OBJ = "EMERGENCY_CONTACT_OBJ";
    public static final String STUDY_ID = "study_id";
    public static final String SHARE_DATA = "share_data";
    public static final String STUDY_OVERVIEW_OBJECT = "STUDY_OVERVIEW_OBJECT";
    public static final String STUDY_STATUS_OBJ = "STUDY_STATUS_OBJ";
    /**
     * An alias looks up an entry only by identical text, so changing this value means anything
     * saved under the old alias is no longer found through this constant.
     */
    public static final String EUREKA_KEYSTORE_ALIAS = "EurekaKeystore";
    /**
     * Pattern letters: 'T' in quotes is a literal T, SSS is milliseconds and Z is a numeric offset
     * with no colon. An offset five hours west of UTC prints as -0500, and zero offset as +0000.
     * Compare DATE_FORMAT_TIMEZONE_ISO_8601 further down, which differs only in its offset
     * letters.
     */
    public static final String DATE_FORMAT_TIMEZONE = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    public static final String ACTIVITY_SUMMARY_OBJ = "ACTIVITY_SUMMARY_OBJ";

    /**
     * Lowercase, hyphenated type strings. Several share their text with constants declared
     * elsewhere: ACTIVITY_TYPE_PUSH_NOTIFICATIONS equals PUSH_NOTIFICATIONS,
     * ACTIVITY_TYPE_SURVEYOR_SURVEY equals ITEM_TYPE_SURVEY, ACTIVITY_TYPE_GEOFENCING equals
     * GEOLOCATION_DATA_TYPE, and ACTIVITY_TYPE_DOCUSIGN equals both DOCUSIGN and
     * CONSENT_TYPE_DOCUSIGN. equals cannot tell the members of a pair apart, and editing one
     * constant leaves its partner unchanged.
     */
    public static final String ACTIVITY_TYPE_PUSH_NOTIFICATIONS = "push-notifications";
    public static final String ACTIVITY_TYPE_GEOLOCATION = "geolocation-activity";
    public static final String ACTIVITY_TYPE_MEDICATION = "medication";
    public static final String ACTIVITY_TYPE_DOCUSIGN = "docusign";
    public static final String ACTIVITY_TYPE_EUREKA_SURVEY = "eureka-survey";
    public static final String ACTIVITY_TYPE_SURVEYOR_SURVEY = "surveyor-survey";
    public static final String ACTIVITY_TYPE_DEVICE_CONNECTION = "device-connection";
    public static final String ACTIVITY_TYPE_APPOINTMENT_PICKER = "appointment-picker";
    public static final String ACTIVITY_TYPE_SHIPPING_ADDRESS = "shipping-address";
    public static final String ACTIVITY_TYPE_MEDIA = "media-button-screen";
    public static final String ACTIVITY_TYPE_SAMSUNG_WATCH = "samsung-watch";
    public static final String ACTIVITY_TYPE_HEALTH_PERMISSION = "healthcare-permission";
    public static final String ACTIVITY_TYPE_SAMSUNG = "samsung";
    public static final String ACTIVITY_TYPE_GEOFENCING = "geofencing";

    public static final String SAMSUNG_HEALTH_DATA_TYPE = "samsung-health";
    public static final String STEP_SUMMARY_DATA_TYPE_NAME = "com.samsung.shealth.step_daily_trend";
    public static final String HEALTHKIT = "healthkit";
    /**
     * FITBIT and FITBIT_PERMALINK hold the same text, while FITBIT_APP_PERMALINK is that text with
     * -app appended. A startsWith test against the shorter value therefore also accepts the longer
     * one; only equals separates them.
     */
    public static final String FITBIT = "fitbit";
    public static final String FITBIT_APP_PERMALINK = "fitbit-app";

    public static final String FITBIT_PERMALINK = "fitbit";

    public static final String ACTIVITY_OBJ = "ACTIVITY_OBJ";
    public static final String ACTIVITY_COMPLETE_OBJ = "ACTIVITY_COMPLETE_OBJ";
    public static final String ACTIVITY_TRANSITION_OBJ = "ACTIVITY_TRANSITION_OBJ";
    public static final String ACTIVITY_USER_IMPACT_OBJ = "ACTIVITY_USER_IMPACT_OBJ";
    public static final String ACTIVITY_LANGUAGES_AVAILABLE = "ACTIVITY_LANGUAGES_AVAILABLE";
    public static final String ACTIVITY_LANGUAGE_SELECTED = "ACTIVITY_LANGUAGE_SELECTED";
    /**
     * An int identifier placed apart from the other numeric groups here: the request codes 0 to
     * 25, the phone status codes 2001 and 2002, and the result codes 4000 to 4006.
     */
    public static final int JOB_SEND_GEOLOCATION_DATA = 3000;
    public static final String SHOW_TRANSITION_IMPACT = "show_transition_impact";
    public static final String ACTIVITY_RESULT_REQUEST_CODE = "ACTIVITY_RESULT_REQUEST_CODE";
    public static final String ACTIVITY_RESULT_RESULT_CODE = "ACTIVITY_RESULT_RESULT_CODE";
    public static final String ACTIVITY_RESULT_INTENT_DATA = "ACTIVITY_RESULT_INTENT_DATA";
    public static final String ACTIVITY_TITLE = "ACTIVITY_TITLE";
    public static final String STUDY_COLOR = "STUDY_COLOR";
    public static final String ACTIVITY_MAIN_COLOR = "ACTIVITY_MAIN_COLOR";
    public static final String ACTIVITY_CAUSE_ICON = "ACTIVITY_CAUSE_ICON";
    public static final String ACTIVITY_CAUSE_COLOR = "ACTIVITY_CAUSE_COLOR";
    public static final String ACTIVITY_CAUSE_USERS_OBJ = "ACTIVITY_CAUSE_USERS_OBJ";
    public static final String TRACKER_ACCESS_NAME = "tracker_access_name";
    public static final String TRACKER_SLUG = "tracker_slug";
    public static final String HANDLE_ACTIVITY_RESULT = "HANDLE_ACTIVITY_RESULT";
    public static final String IS_USER_ELIGIBLE = "IS_USER_ELIGIBLE";
    public static final String CAUSE_OBJ = "CAUSE_OBJ";
    public static final String HOME_SCREEN_STUDY_SELECTOR = "HOME_SCREEN_STUDY_SELECTOR";
    public static final String HOME_SCREEN_AVAILABLE_STUDIES = "HOME_SCREEN_AVAILABLE_STUDIES";
    public static final String IS_UPDATE_SCREEN = "IS_UPDATE_SCREEN";
    public static final String APPOINTMENT_TIME = "APPOINTMENT_TIME";
    public static final String APPOINTMENT_DATE = "APPOINTMENT_DATE";

    public static final String CONSENT = "consent";
    public static final String USER_EMAIL_PHONE = "USER_EMAIL_PHONE";
    public static final String CURRENT_IMPACT_LEVEL = "current_impact_level";
    public static final String CURRENT_IMPACT_POINTS = "current_impact_points";

    public static final String CONSENT_MANDATORY = "CONSENT_MANDATORY";
    public static final String CONSENT_ID = "CONSENT_ID";
    public static final String CONSENT_HTML_CONTENT = "CONSENT_HTML_CONTENT";
    public static final String USER_DEVICE_TOKEN = "USER_DEVICE_TOKEN";

    public static final String TIMELINE_STUDY_ICON = "timeline_study_icon";
    public static final String NOTIFICATION_STUDY_COLOR = "study_color";
    public static final String TIMELINE_STUDY_COLOR = "timeline_study_color";
    public static final String TIMELINE_STUDY_ID = "timeline_study_id";
    /**
     * Uppercase status words. A case-sensitive test matches none of them for done or Done. DONE
     * and COMPLETE are separate values, so code that checks one of them does not match the other.
     */
    public static final String TIMELINE_EVENT_DONE = "DONE";
    public static final String TIMELINE_EVENT_NOW = "NOW";
    public static final String TIMELINE_EVENT_COMPLETE = "COMPLETE";

    public static final String FORM_STEP = "FORM_STEP";
    public static final String FORM_STEP_ADDRESS1 = "FORM_STEP_ADDRESS1";
    public static final String FORM_STEP_ADDRESS2 = "FORM_STEP_ADDRESS2";
    public static final String FORM_STEP_ZIP = "FORM_STEP_ZIP";

    /**
     * Each of these three evisit values uses its own style: EVISIT is capitalised Evisit,
     * EVISIT_COMPLETED is lowercase, and EVISIT_THANK_YOU further down is lowercase with hyphens.
     * None of them can be derived from another by a change of case alone.
     */
    public static final String EVISIT = "Evisit";
    public static final String EVISIT_COMPLETED = "completed";

    public static final String DIALOG = "DIALOG";
    public static final String CLOSE_ACTIVITY = "CLOSE_ACTIVITY";
    public static final String SERVICE_LOCATION_TITLE = "SERVICE_LOCATION_TITLE";
    public static final String SERVICE_LOCATION_DESC = "SERVICE_LOCATION_DESC";
    public static final String IS_VERIFICATION_CODE_FLOW_MANDATORY = "IS_VERIFICATION_CODE_FLOW_MANDATORY";

    public static final String ONBOARDING_FLOW_STATUS = "ONBOARDING_FLOW_STATUS";
    public static final String IS_RETRY_FLOW = "IS_RETRY_FLOW";
    public static final String USER_CAUSES_IDS = "USER_CAUSES_IDS";
    public static final String AVAILABLE_STUDY_OBJECT = "AVAILABLE_STUDY_OBJECT";

    public static final String AUTH_TOKEN = "AUTH_TOKEN";
    public static final String DOCUSIGN_OBJ = "DOCUSIGN_OBJ";
    public static final String DOCUSIGN_NAME = "DOCUSIGN_NAME";
    public static final String DOCUSIGN_DESCRIPTION = "DOCUSIGN_DESCRIPTION";
    public static final String LAST_RESPONSE_SET_ACCESS_CODE = "LAST_RESPONSE_SET_ACCESS_CODE";
    public static final String HOME_ACTIVITY_FLOW = "HOME_ACTIVITY_FLOW";

    /**
     * In the SGMNT_ groups the exact spelling, including mixed case and underscores, is the whole
     * identity of each label. Editing a value produces a new label rather than renaming the old
     * one, so a value already in use elsewhere should not be changed.
     */
    public static final String SGMNT_ELIGIBILITY_SURVEY_ELIGIBLE = "Eligible";
    public static final String SGMNT_ELIGIBILITY_SURVEY_NOT_ELIGIBLE = "NotEligible";
    public static final String SGMNT_ELIGIBILITY_STARTED = "Eligibility_started";

    public static final String SGMNT_WELCOME_SCREEN_LOGIN_BUTTON_CLICKED = "WelcomeScreen_Login_Button_Clicked";
    public static final String SGMNT_WELCOME_SCREEN_NEXT_SLIDE = "WelcomeScreen_NextSlide";
    public static final String SGMNT_WELCOME_SCREEN_REGISTRATION = "WelcomeScreen_Registration";
    public static final String SGMNT_ENTER_BIRTHDAY_NEXT_CLICKED = "EnterBirthday_NextClicked";
    public static final String SGMNT_REGISTER_USEREMAIL_NEXT_CLICKED = "RegisterUserEmail_NextClicked";
    public static final String SGMNT_REGISTER_USERNAME_NEXT_CLICKED = "RegisterUserName_NextClicked";
    public static final String SGMNT_REGISTER_USERNAME_CLICK_POLICY = "RegisterUserName_ClickPolicy";
    public static final String SGMNT_REGISTER_USER_NOT_NOW = "RegisterUserConfirmation_NotNow";
    public static final String SGMNT_REGISTER_USER_PASSWORD_SUCCESSFUL_REGISTRATION = "RegisterUserPassword_SuccessfulRegistration";
    public static final String SGMNT_REGISTER_USER_EMAIL_ERROR = "RegisterUserEmail_Error";
    public static final String SGMNT_REGISTER_USER_PASSWORD_ERROR = "RegisterUserPassword_Error";
    public static final String SGMNT_REGISTER_USER_PHONE_ERROR = "RegisterUserPhone_Error";
    public static final String SGMNT_REGISTER_USER_PHONE_ERROR_EDIT = "RegisterUserPhoneError_EditPhone";
    public static final String SGMNT_REGISTER_USER_PHONE_SENT_SMS = "RegisterUserPhone_SentSMS";

    /**
     * Property key names in mixed styles: Error, StudyName and Slidenumber are capitalised here,
     * while the ones further down, such as category_name and task_assignment_id, are lowercase
     * with underscores. SGMNT_PROPERTY_ERROR is capital Error, which differs from jsonError and
     * GEOLOCATION_RESOURCE_TYPE_ERROR, both lowercase error.
     */
    public static final String SGMNT_PROPERTY_ERROR = "Error";
    public static final String SGMNT_PROPERTY_STUDY_NAME = "StudyName";
    public static final String SGMNT_PROPERTY_NAME = "Name";
    public static final String SGMNT_PROPERTY_SLIDENUMBER = "Slidenumber";
    public static final String SGMNT_PROPERTY_CAUSE_NAME = "CauseName";

    public static final String SGMNT_SHARING_PREFERENCES_STEP_SHARED_PREFERENCES_CLICKED = "SharingPreferencesStep_ShareDPreferencesClicked";
    public static final String SGMNT_SHARING_PREFERENCES_STEP_NEXT = "SharingPreferencesStep_Next";

    public static final String SGMNT_CHOOSE_CAUSE_STEP_CAUSE_CHECKED = "ChooseCauseStep_Cause_Checked";
    public static final String SGMNT_CHOOSE_CAUSE_STEP_CAUSE_UNCHECKED = "ChooseCauseStep_Cause_Unchecked";

    public static final String SGMNT_DEBUG_ACTIVITY_TASK_ASSIGNMETN_ZERO = "DEBUG_TaskAssignmentZero";
    public static final String SGMNT_DEMO_OVERLAY_GOT_IT_CLICKED = "DemoOverlay_GotItClicked";
    public static final String SGMNT_DEMO_OVERLAY_2_GOT_IT_CLICKED = "DemoOverlay_2_GotItClicked";
    public static final String SGMNT_DEBUG_SURVEY_DOUBLE_CLICK = "DEBUG_Survey_DoubleClick";

    public static final String APP_NAME = "Eureka";
    /**
     * A relative path with no leading slash. The file has to exist under exactly this path and
     * letter case wherever the loader resolves it, since a different case names a different file.
     */
    public static final String FONT_FREIGHT_SANS_SEMIBOLD = "fonts/FreigSanProSem.otf";

    public static final String SGMNT_UPC_NOT_RECOGNIZED = "Upc_Not_Recognized";
    public static final String SGMNT_UPC_STARTED = "Upc";
    public static final String SGMNT_UPC_SUCCESS = "Upc_Success";

    public static final String SGMNT_SELECT_STUDIES_SWIPE_RIGHT = "SelectStudies_SwipeRight";
    public static final String SGMNT_SELECT_STUDIES_SWIPE_LEFT = "SelectStudies_SwipeLeft";
    public static final String SGMNT_SELECT_STUDIES_SWIPE_DID_LEARN_MORE = "SelectStudies_didLearnMore";
    public static final String SGMNT_SELECT_STUDIES_SWIPE_DID_PASS = "SelectStudies_didPass";

    public static final String SGMNT_STUDY_CONSENT_STARTED = "Consent_Started";
    public static final String SGMNT_STUDY_DOCUSIGN_CONSENT_AGREED = "DocuSignConsent_Agreed";
    public static final String SGMNT_STUDY_DOCUSIGN_CONSENT_STARTED = "DocuSign_Consent_Started";

    public static final String SGMNT_STUDY_CONSENT_AGREED = "Consent_Agreed";
    public static final String SGMNT_STUDY_CONSENT_DISAGREE = "Consent_Disagree";
    public static final String SGMNT_STUDY_CONSENT_SKIPPED = "Consent_Skipped";
    public static final String SGMNT_TIMELINE_SHOW = "Timeline_show";
    public static final String SGMNT_SHIPPING_ACTIVITY = "shipping_activity";

    /**
     * Unlike its neighbours, this value repeats the constant's own name instead of a short label
     * such as Activity_start. So it sits in the same group as the event labels but reads like a
     * key.
     */
    public static final String SGMNT_ACTIVITY_VISIT_STARTED = "Activity_start";
    public static final String SGMNT_ACTIVITY_PERMALINK = "SGMNT_ACTIVITY_PERMALINK";
    public static final String SGMNT_ACTIVITY_COMPLETED = "Activity_completed";
    public static final String SGMNT_ACTIVITY_GOTTEN = "Activity_gotten";

    public static final String SGMNT_KICK_OFF_PAGE = "KickOffPage";
    public static final String SGMNT_RESOURCE_PAGE = "ResourcePage";

    /**
     * Same text as SGMNT_PROPERTY_ACTIVITY_PERMALINK, and STUDY_ID likewise equals
     * SGMNT_PROPERTY_STUDY_ID. A value stored under one key in each pair is found under the other
     * as well.
     */
    public static final String ACTIVITY_PERMALINK = "activity_permalink";

    // Fit Integration
    public static final String SGMNT_GOOGLE_FIT_REQUEST_SUBSCRIBE_FAILED = "GoogleFitRequest_SubscribeFailed";
    public static final String SGMNT_GOOGLE_FIT_REQUEST_SUBSCRIBE_SUCCESS = "GoogleFitRequest_SubscribeSuccess";
    public static final String TAG_SAMSUNG_HEALTH_TASK = "TAG_SAMSUNG_HEALTH_TASK";

    /**
     * Header names are case-insensitive under the HTTP standard, so platform-origin and
     * app-version match in any casing on the wire. PLATFORM_ANDROID is a lowercase value, not a
     * header name.
     */
    public static final String PLATFORM_HEADER = "platform-origin";
    public static final String PLATFORM_VERSION = "app-version";
    public static final String PLATFORM_ANDROID = "android";

    public static final String SETTINGS_ACTION_TYPE = "SETTINGS_ACTION_TYPE";
    public static final String PROFILE_OBJ = "PROFILE_OBJ";
    public static final String SIGN_UP_MOBILE_FROM_EMAIL = "SIGN_UP_FROM_EMAIL";
    public static final String USER_FIRST_NAME = "USER_FIRST_NAME";
    public static final String USER_LAST_NAME = "USER_LAST_NAME";
    public static final String USER_PHONE_COUNTRY_CODE = "USER_PHONE_COUNTRY_CODE";
    public static final String BCR_SETTINGS_PASSWORD_CHANGED = "settings-password-changed";

    public static final String BACK_BUTTON_REDIRECTS_TO_HOME = "BACK_BUTTON_REDIRECTS_TO_HOME";
    public static final String TAG_GEOLOCATION_SERVICE = "TAG_GEOLOCATION_SERVICE";

    // mutlibranch
    public static final String MULTIBRANCH = "MULTIBRANCH";
    /**
     * Ends with a hyphen and names no host, so it is only a prefix. Text appended to it completes
     * the host name, and the constant is not a usable address on its own.
     */
    public static final String MULTIBRANCH_PREFIX = "https://api-";

    // Sign up Verification Phone
    public static final String SIGN_UP_MOBILE_NUMBER = "SIGN_UP_MOBILE_NUMBER";
    public static final String SIGN_UP_MOBILE_NUMBER_CODE = "SIGN_UP_MOBILE_NUMBER_CODE";
    public static final String SIGN_UP_COUNTRY_CODE_ID = "SIGN_UP_COUNTRY_CODE_ID";
    public static final String SIGN_UP_COUNTRY_CODE = "SIGN_UP_COUNTRY_CODE";

    public static final String BCR_HIDE_KEYBOARD = "hide-keyboard";

    // new study selector
    public static final String OPEN_STUDY_SELECTOR = "OPEN_STUDY_SELECTOR";
    public static final String REFERRAL_STUDY = "REFERRAL_STUDY";

    //start study ids
    public static final String STARTED_STUDIES_SET = "started_studies_set";

    public static final String ENV_SETTINGS_PHONE_VERIFICATION = "ENV_SETTINGS_PHONE_VERIFICATION";

    public static final String ONBOARDING_LAST_USED_PHONE = "ONBOARDING_LAST_USED_PHONE";
    public static final String STUDY_ID_TO_RESUME = "STUDY_ID_TO_RESUME";
    /**
     * Three states: 0 for not reached, 2001 for not verified and 2002 for verified. Because 0 is
     * also the default of an unset int field, and the usual default passed to an int lookup, a
     * status that was never stored reads as not reached.
     */
    public static final int ONBOARDING_PHONE_NOT_REACHED = 0;
    public static final int ONBOARDING_PHONE_NOT_VERIFIED = 2001;
    public static final int ONBOARDING_PHONE_VERIFIED = 2002;
    public static final String ONBOARDING_PHONE_STATUS = "ONBOARDING_PHONE_STATUS";

    //Geofencing
    public static final String BASE_URL_GEOLOCATION = "https://maps.googleapis.com/maps/api/geocode/";
    /**
     * These component type names are the same text GOOGLE_PLACES holds for Place.Type.COUNTRY,
     * LOCALITY and ADMINISTRATIVE_AREA_LEVEL_1. POSTAL_CODE below likewise equals the entry for
     * Place.Type.POSTAL_CODE, so either source gives identical strings.
     */
    public static final String GEOLOCATION_COUNTRY = "country";
    public static final String GEOLOCATION_CITY = "locality";
    public static final String GEOLOCATION_STATE = "administrative_area_level_1";
    public static final String GEOLOCATION_USER_ID = "GEOLOCATION_USER_ID";
    public static final String GEOLOCATION_SETTINGS_OBJ = "GEOLOCATION_SETTINGS_OBJ";
    public static final String GEOLOCATION_ALLOWED = "GEOLOCATION_ALLOWED";
    public static final String GEOLOCATION_STUDY_ID = "GEOLOCATION_STUDY_ID";
    public static final String GEOLOCATION_STUDY_NAME = "GEOLOCATION_STUDY_NAME";
    /**
     * Here the value differs from the constant's name. Anything registered under it is found again
     * only by this exact text.
     */
    public static final String GEOLOCATION_WORK_NAME = "EUREKA_GEOLOCATION_SERVICE_WORK";
    public static final String POSTAL_CODE = "postal_code";
    public static final String KICKOFF_OBJ = "KICKOFF_OBJ";

    public static final String GEOLOCATION_DATA_TYPE = "geofencing";
    public static final String CONTACT_EMAIL_ISTOP_AFIB = "CONTACT_EMAIL_ISTOP_AFIB";
    public static final String IS_WEIGHT_REPORT_SCREEN = "IS_WEIGHT_REPORT_SCREEN";

    public static final String BCR_ACTIVITY_UPDATE = "BCR_ACTIVITY_UPDATE";
    public static final String VERIFICATION_CODE = "verification-code";
    /**
     * Four consecutive codes, 200 through 203, ordered day, week, month and year. Comparing two of
     * them with < or > therefore orders them the same way the spans in their names do, for as long
     * as the four stay consecutive and in this order.
     */
    public static final int MEASUREMENT_PER_DAY = 200;
    public static final int MEASUREMENT_PER_WEEK = 201;
    public static final int MEASUREMENT_PER_MONTH = 202;
    public static final int MEASUREMENT_PER_YEAR = 203;
    public static final String LOCATION_ACTION = "LOCATION_ACTION";
    /**
     * A two-letter lowercase language code, the same form Locale.getLanguage returns for English.
     * A test such as Locale.getDefault().getLanguage().equals(DEFAULT_LANGUAGE_CODE) therefore
     * needs no change of case.
     */
    public static final String DEFAULT_LANGUAGE_CODE = "en";

    // study status
    public static final String STUDY_STATUS_ACTIVE = "active";
    public static final String STUDY_STATUS_FINISHED = "finished";

    public static final String HIDE_CAUSE_BADGE = "HIDE_CAUSE_BADGE";
    public static final String HIDE_VIEW_OTHER_CAUSES_BUTTON = "HIDE_VIEW_OTHER_CAUSES_BUTTON";

    // Evisit
    public static final String EVISIT_THANK_YOU = "evisit-thank-you";
    public static final String PERMALINK_KEY = "permalink";
    public static final String UUID = "uuid";
    public static final String LIST_HEADER = "LIST_HEADER";
    public static final String ERROR_MESSAGE = "ERROR_MESSAGE";
    public static final String ADDRESS_IS_SETTINGS_PAGE = "ADDRESS_IS_SETTINGS_PAGE";
    public static final String ADDRESS_LIST_OBJ = "ADDRESS_LIST_OBJ";
    public static final String ADDRESS_OBJ = "ADDRESS_OBJ";

    public static final String URL = "URL";
    public static final String HOME_REDIRECT_TO_IMPACT = "HOME_REDIRECT_TO_IMPACT";
    public static final String RELOAD_IMPACT = "reloadImpact";

    public static final String BCR_CLOSE_STUDY_OVERVIEW_ACTIVITY = "bcr_close_study_overview_activity";

    public static final String ELIGIBILITY_OBJ = "ELIGIBILITY_OBJ";
    public static final String SIGN_UP_DATE_OF_BIRTH = "SIGN_UP_DATE_OF_BIRTH";
    public static final String ELIGIBILITY_STARTED = "eligibility-started";
    public static final String ELIGIBILITY_SURVEY = "eligibility_survey";

    public static final String SUPPORT_SUBJECT = "I need help!";

    // Media assets
    public static final String METADATA_MEDIA_TITLE = "METADATA_MEDIA_TITLE";
    public static final String METADATA_MEDIA_LINK = "METADATA_MEDIA_LINK";
    public static final String METADATA_MEDIA_DESC = "METADATA_MEDIA_DESC";
    public static final String METADATA_MEDIA_ASSET = "METADATA_MEDIA_ASSET";
    public static final String METADATA_MANDATORY = "METADATA_MANDATORY";

    //shipping address
    public static final String SHIPPING_ADDRESS_NAME = "SHIPPING_ADDRESS_NAME";
    public static final String SHIPPING_ADDRESS_DESCRIPTION = "SHIPPING_ADDRESS_DESCRIPTION";
    public static final String SHIPPING_ADDRESS_DEVICE_ID = "SHIPPING_ADDRESS_DEVICE_ID";
    public static final String SHIPPING_ADDRESS_METADATA_TITLE = "SHIPPING_ADDRESS_METADATA_TITLE";
    public static final String SHIPPING_ADDRESS_METADATA_DESC = "SHIPPING_ADDRESS_METADATA_DESC";

    public static final String UNSILENT_SURVEY_PARAM = "UNSILENT_SURVEY_PARAM";

    // Multiple causes
    public static final String RELOAD_IMPACT_CAUSE_ADAPTER = "reloadImpactCauseAdapter";
    public static final String RELOAD_HOME = "reloadHome";
    public static final int IMPACT_VIEW_OTHER_CAUSES_ROW_TYPE = 1;

    public static final String SHOW_ERROR_MESSAGE = "SHOW_ERROR_MESSAGE";
    public static final String NO_INTERNET_CONNECTION_BROADCAST_RECEIVER = "NO_INTERNET_CONNECTION_BROADCAST_RECEIVER";

    //chart

    public static final int GRAPH_COLORS[] = {Color.rgb(255, 248, 133), Color.rgb(255, 255, 255)};
    public final static String GRAPH_ANSWER_OBJ = "GRAPH_ANSWER_OBJ";

    public static final String VERSION_CODE_KEY = "latest_app_version";

    //Study impact
    public static final String IMPACT_OVERLAY = "impact-overlay";

    public static final String DEFAULT_CONTACT_EMAIL = "coordinator@research-app.example";

    public static final String MINIMUM_APP_VERSION_KEY = "minimum_version";
    public static final String MAINTENANCE_KEY = "maintenance";

    // LTFU - EASE
    public static final String EASE_URL_MAIN_PAGE = "https://followup.example/";
    public static final String EASE_PERMALINK = "ease";
    public static final String EASE_TITLE_MAIN_PAGE = "Main Page";

    public static final String EASE_URL_HEALTH_TIPS = "https://followup.example/resources/health-tips.html";

    public static final String EASE_TITLE_HEALTH_TIPS = "Health Tips";

    public static final String EASE_URL_PUBLICATIONS = "https://followup.example/resources/publications.html";
    public static final String EASE_TITLE_PUBLICATIONS = "Publications";

    public static final String EASE_URL_WEBSITES = "https://followup.example/resources/recommended-websites.html";
    public static final String EASE_TITLE_WEBSITES = "Websites";

    public static final String EASE_URL_HEALTH_LINKS = "https://followup.example/resources/health-links.html";
    public static final String EASE_TITLE_HEALTH_LINKS = "Health Links";

    public static final String EASE_URL_NEWSLETTER = "https://followup.example/newsletters.html";
    public static final String EASE_TITLE_NEWSLETTER = "Newsletters";

    public static final String EASE_URL_LATEST_RESULTS = "https://followup.example/latest-results.html";
    public static final String EASE_TITLE_LATEST_RESULTS = "Latest Results";


    public static final String SETTINGS_STUDY_CONSENT_DESC = "SETTINGS_STUDY_CONSENT_DESC";
    public static final String SETTINGS_STUDY_COLOR = "SETTINGS_STUDY_COLOR";
    public static final String SETTINGS_STUDY_ICON_URL = "SETTINGS_STUDY_ICON_URL";
    public static final String SETTINGS_STUDY_ID = "SETTINGS_STUDY_ID";
    public static final String SETTINGS_EMERGENCY_CONTACTS = "SETTINGS_EMERGENCY_CONTACTS";

    // International Cell phone number
    public static final String ERROR_CODE_WAIT_TIME_REQUIRED = "wait_time_required";
    public static final String ERROR_CODE_WAIT_TIME_PLACEHOLDER = "%{timer}";
    public static final String VERIFICATION_PHONE_INVALID = "invalid_phone";
    public static final String VERIFICATION_PHONE_TAKEN = "phone_taken";
    public static final String VERIFICATION_PHONE_INCORRECT_CODE = "incorrect_code";

    public static final String SETTINGS_SHARE_ALL_DATA_WITH_STUDIES = "SETTINGS_SHARE_ALL_DATA_WITH_STUDIES";
    public static final String SETTINGS_SHARE_DATA_ANONYMOUSLY = "SETTINGS_SHARE_DATA_ANONYMOUSLY";

    public static final String SGMNT_SETTINGS_SHARING_SHARE_ANONYMOUSLY_UNCHECKED = "SettingsSharing_ShareAnonymously_Unchecked";
    public static final String SGMNT_SETTINGS_SHARING_SHARE_ALL_CHECKED = "SettingsSharing_ShareAll_Checked";
    public static final String SGMNT_SETTINGS_SHARING_SHARE_ALL_UNCHECKED = "SettingsSharing_ShareAll_Unchecked";
    public static final String SGMNT_SETTINGS_SHARING_SHARE_ANONYMOUSLY_CHECKED = "SettingsSharing_ShareAnonymously_Checked";

    // Tracker Slug Permalinks
    public static final String STUDY_SUGAR_PERMALINK = "sugar";
    public static final String SURVEY_GEOFENCE_PERMALINK = "default";
    public static final String SURVEY_HOSPITALIZATION_PERMALINK = "hospitalization-event";
    public static final String NO_PERMALINK = "NoPermalink";

    // Study key
    public static final String STUDY_KEY = "study_key";

    // Study onboarding - preferences
    public static String SETTINGS_ONBOARDING_SHARING_PREFERENCES = "onboarding_sharing_preferences";
    /**
     * Context.getSharedPreferences opens a separate file for each name, so changing this value
     * leaves entries saved under the old name behind, unread.
     */
    public static final String SHARED_PREFS_FILENAME = "EurekaSharedPrefs";
    public static final String SHARED_PREFS_MIGRATED = "SHARED_PREFS_MIGRATED";

    public static String SETTINGS_STUDY_ONBOARDING_PUSH_NOTIFICATIONS = "study_onboarding_push_notifications";

    public static String EVISIT_ACTIVITY_PUSH_NOTIFICATIONS = "evisit_activity_push_notifications";

    public static final String USER_APP_VERSION = "USER_APP_VERSION";

    public static final String SAMSUNG_GALAXY_WEARABLE_PACKAGE_NAME = "com.samsung.android.app.watchmanager";
    public static final String REALM_DB_ENCRYPTION_KEY = "REALM_DB_ENCRYPTION_KEY";
    /**
     * Taken together, the seven SAMSUNG_WATCH_FLOW_ values cover 0 to 6 with no gap or repeat,
     * though they are declared out of order. Sorted they run WATCH_DETECTION 0, DIFFERENT_WATCH 1,
     * WATCH_NOT_CONNECTED 2, WATCH_THANK_YOU 3, CONNECT_WATCH_1 4, CONNECT_WATCH_2 5 and
     * WATCH_FOUND 6. A new value can take 7 without colliding.
     */
    public static final int SAMSUNG_WATCH_FLOW_CONNECT_WATCH_1 = 4;
    public static final int SAMSUNG_WATCH_FLOW_CONNECT_WATCH_2 = 5;
    public static final int SAMSUNG_WATCH_FLOW_DIFFERENT_WATCH = 1;
    public static final int SAMSUNG_WATCH_FLOW_WATCH_NOT_CONNECTED = 2;
    public static final int SAMSUNG_WATCH_FLOW_WATCH_DETECTION = 0;
    public static final int SAMSUNG_WATCH_FLOW_WATCH_FOUND = 6;
    public static final int SAMSUNG_WATCH_FLOW_WATCH_THANK_YOU = 3;
    public static final String SAMSUNG_WATCH_PAGE = "SAMSUNG_WATCH_PAGE";
    public static final String SGMNT_GOOGLE_PLACES_REQUEST_START = "enable_google_places_request_start";
    public static final String SGMNT_GOOGLE_PLACES_REQUEST_ERROR = "enable_google_places_request_error";
    public static final String SGMNT_GOOGLE_PLACES_REQUEST_SUCCESS = "enable_google_places_request_success";
    public static final String SGMNT_PROFILE_TRACKER = "profile_tracker";
    public static final String STAGE = "Stage";
    public static final String STAGE_PROTOTYPE = "Stage prototype";
    /**
     * A single non-ASCII character. The source file must be compiled as UTF-8 for it to keep this
     * value, and because it lies in the Basic Multilingual Plane its length() is 1.
     */
    public static final String LAST_MEASUREMENT_SEPARATOR = "●";
    public static final String SIGN_UP_EMAIL = "SIGN_UP_EMAIL";
    public static final String SIGN_UP_FIRST_NAME = "SIGN_UP_FIRST_NAME";
    public static final String SIGN_UP_LAST_NAME = "SIGN_UP_LAST_NAME";
    /**
     * Both type values begin with the key's own text, reset_password_type, followed by _email or
     * _phone. A startsWith test on the key text therefore also matches both values, and only
     * equals keeps the three apart.
     */
    public static final String RESET_PASSWORD_TYPE = "reset_password_type";
    public static final String RESET_PASSWORD_TYPE_EMAIL = "reset_password_type_email";
    public static final String RESET_PASSWORD_TYPE_PHONE = "reset_password_type_phone";
    public static final String RESET_PASSWORD_VALUE = "reset_password_value";
    public static final String START_LOGIN_SCREEN = "START_LOGIN_SCREEN";
    /**
     * Names and values for link parameters, all lowercase with underscores. Going by their names,
     * DL_VIEW_LOGIN and DL_VIEW_PROFILE pair with DL_PARAMETER_VIEW, and the
     * DL_NEW_MEASUREMENT_..._VALUE strings pair with DL_PARAMETER_NEW_MEASUREMENT. Matching is by
     * exact text, so a parameter that arrives with different capitals will not match any of them.
     */
    public static final String DL_PARAMETER_VIEW = "view";
    public static final String DL_PARAMETER_PUBLIC_CAUSE_ID = "public_cause_id";
    public static final String DL_PARAMETER_PRIVATE_CAUSE_ID = "private_cause_id";
    public static final String DL_PARAMETER_INTEGRATION = "integration";
    public static final String DL_PARAMETER_RESET_PASSWORD_TOKEN = "reset_password_token";
    public static final String DL_PARAMETER_NEW_MEASUREMENT = "new_measurement";
    public static final String DL_VIEW_LOGIN = "login";
    public static final String DL_VIEW_PROFILE = "profile";
    public static final String DL_PARAMETER_START_EVISIT = "start_evisit";
    public static final String DL_REFERRAL_STUDY_ID = "referral_study_id";
    public static final String DL_REFERRAL_STUDY = "referral_study_obj";
    public static final String DL_REFERRAL_STUDY_MAIN_COLOR = "referral_study_main_color";
    /**
     * DL_GENERAL_REFERRAL and RFK hold the same text, and DL_CAUSE_REFERRAL ends with it after a
     * cause_ prefix. An endsWith or contains test against rfk therefore matches all three; only
     * equals distinguishes the cause value.
     */
    public static final String DL_GENERAL_REFERRAL = "rfk";
    public static final String DL_CAUSE_REFERRAL = "cause_rfk";
    public static final String RFK = "rfk";
    public static final String DL_NEW_MEASUREMENT_WEIGHTS_VALUE = "weights";
    public static final String DL_NEW_MEASUREMENT_HEIGHTS_VALUE = "heights";
    public static final String DL_NEW_MEASUREMENT_WAIST_SIZES_VALUE = "waist_sizes";
    public static final String DL_NEW_MEASUREMENT_GLUCOSE_LEVELS_VALUE = "glucose_levels";
    public static final String DL_NEW_MEASUREMENT_CHOLESTEROLS_VALUE = "cholesterols";
    public static final String DL_NEW_MEASUREMENT_HBA1C_VALUE = "hba1c";
    public static final String DL_NEW_MEASUREMENT_BLOOD_PRESSURES_VALUE = "blood_pressures";
    public static final String DL_PARAMETER_PUBLIC_STUDY_ID = "public_study_id";
    /**
     * Boolean.parseBoolean ignores case, so it returns true for TRUE, True or true, whereas
     * equals(TRUE) accepts only the lowercase form. YES and NO are capitalised, so equals with yes
     * fails while equalsIgnoreCase passes.
     */
    public static final String TRUE = "true";
    public static final String FALSE = "false";
    public static final String YES = "Yes";
    public static final String NO = "No";
    public static final String SAMSUNG_CONTENT_PROVIDER_AUTHORITY = "com.samsung.android.uhm.framework.appregistry.BaseContentProvider.provider";
    public static final String VALID_SAMSUNG_WATCH_NAME = "active2";
    /**
     * These two values share the -consent suffix with PAPER_CONSENT near the end of the class. An
     * endsWith test on that suffix therefore matches all three.
     */
    public static final String biospecimenConsent = "biospecimen-consent";
    public static final String signatureConsent = "signature-consent";
    /**
     * The category ids 1 to 6 pair, in declaration order, with the SGMNT_CATEGORY_NAME_ values
     * below: 1 registration, 2 settings_page, 3 study_onboarding, 4 study_visit, 5 activity, 6
     * study_profile. The debug pair further down is 999 and activity_debug. No table in this class
     * links ids to names, so an id added here needs its matching name added by hand.
     */
    public static final int SGMNT_CATEGORY_ID_REGISTRATION = 1;
    public final static int SGMNT_CATEGORY_ID_SETTINGS_PAGE = 2;
    public static final int SGMNT_CATEGORY_ID_STUDY_ONBOARDING = 3;
    public static final int SGMNT_CATEGORY_ID_STUDY_VISIT = 4;
    public static final int SGMNT_CATEGORY_ID_ACTIVITY_OTHER = 5;
    public static final int SGMNT_CATEGORY_ID_STUDY_PROFILE = 6;


    public static final String SGMNT_CATEGORY_NAME_REGISTRATION = "registration";
    public final static String SGMNT_CATEGORY_NAME_SETTINGS_PAGE = "settings_page";
    public static final String SGMNT_CATEGORY_NAME_STUDY_ONBOARDING = "study_onboarding";
    public static final String SGMNT_CATEGORY_NAME_STUDY_VISIT = "study_visit";
    public static final String SGMNT_CATEGORY_NAME_ACTIVITY_OTHER = "activity";
    public static final String SGMNT_CATEGORY_NAME_STUDY_PROFILE = "study_profile";

    /**
     * ITEM_TYPE_SURVEY has the same text as ACTIVITY_TYPE_SURVEYOR_SURVEY, so a value matched as
     * one also matches the other. ITEM_TYPE_RANDOMIZATION is the only item type here without such
     * a twin.
     */
    public static final String ITEM_TYPE_KEY = "item_type";
    public static final String ITEM_TYPE_SURVEY = "surveyor-survey";
    public static final String ITEM_TYPE_RANDOMIZATION = "randomization-page";

    public static final String SGMNT_STUDY_START_CLICKED = "Start_Clicked";
    public static final String SGMNT_STUDY_ACTIVITIES_HOME_ACTIVITY_START_CLICKED = "Home_Activity_Start_Clicked";
    public static final String SGMNT_PROPERTY_CATEGORY_EMAIL = "category_email";
    public static final String SGMNT_PROPERTY_CATEGORY_NAME = "category_name";
    public static final String SGMNT_PROPERTY_CATEGORY_ID = "category_id";
    public static final String SGMNT_PROPERTY_STUDY_ID = "study_id";
    public static final String SGMNT_ACTIVITY_RX_NEW = "Activity_Rx_new";
    public static final String SGMNT_ACTIVITY_MEDICATION_SCREEN_LANDING = "Activity_MedicationScreen_Landing";
    public static final String SGMNT_ACTIVITY_MEDICATION_SCREEN_THANK_YOU = "Activity_MedicationScreen_ThankYou";
    public static final String SGMNT_ACTIVITY_MEDICATION_SCREEN_RX_EDIT = "Activity_MedicationScreen_Rx_Edit";
    public static final String ACTION_SETTINGS = "ACTION_SETTINGS";
    public static final String ACTION_EMERGENCY_CONTACT = "ACTION_EMERGENCY_CONTACT";
    /**
     * Eight consecutive codes, 993 to 1000: the five settings changes come first, then the three
     * emergency contact changes. ACTION_EMERGENCY_CONTACT_ADDED shares the value 999 with
     * SGMNT_CATEGORY_ID_ACTIVITY_DEBUG declared just after, so a single switch cannot list both as
     * case labels.
     */
    public static final int ACTION_SETTINGS_ADDRESS_CHANGED = 993;
    public static final int ACTION_SETTINGS_PASSWORD_CHANGED = 994;
    public static final int ACTION_SETTINGS_EMAIL_CHANGED = 995;
    public static final int ACTION_SETTINGS_PHONE_CHANGED = 996;
    public static final int ACTION_SETTINGS_NAME_CHANGED = 997;
    public static final int ACTION_EMERGENCY_CONTACT_EDITED = 998;
    public static final int ACTION_EMERGENCY_CONTACT_ADDED = 999;
    public static final int ACTION_EMERGENCY_CONTACT_DELETED = 1000;
    /**
     * Whole sentences kept as fixed text; the same holds for RESPONSE_ERROR_ALREADY_COMPLETED and
     * ERROR_REFERRAL_NOT_FOUND below. Any comparison with them is exact unless the caller ignores
     * case, so their spelling, spacing and capitals must stay as they are.
     */
    public static final String ALREADY_ENROLLED_TO_THIS_STUDY = "Already enrolled to this study";
    public static final String ANONYM_IDENTITY = "anonym_identity";
    public static final int SGMNT_CATEGORY_ID_ACTIVITY_DEBUG = 999;
    public static final String SGMNT_CATEGORY_NAME_ACTIVITY_DEBUG = "activity_debug";
    public static final String SGMNT_PROPERTY_DEBUG_RESPONSE_SET_ACCESS_CODE = "response_set_access_code";
    public static final String SGMNT_PROPERTY_FLOW_ITEM_NAME = "flowitem_name";
    public static final String SGMNT_PROPERTY_POSITION = "position";
    public static final String SGMNT_PROPERTY_ACTIVITY_TASK_ASSIGNMENT_ID = "task_assignment_id";

    public static final String SGMNT_PROPERTY_ACTIVITY_TRANSITION_PAGE_ITEM_TYPE = "transition_page_item_type";
    public static final String SGMNT_PROPERTY_ACTIVITY_PERMALINK = "activity_permalink";
    public static final String SGMNT_PROPERTY_ACTIVITY_INDEX = "activity_index";
    public static final String SGMNT_DEEPLINK_RESET_PASSWORD = "Deeplink_ResetPassword";
    public static final String SGMNT_APP_DELEGATE_DID_SIGN_OUT = "AppDelegate_DidSignOut";
    public static final String SERVICE_ACTION_STOP = "SERVICE_ACTION_STOP";
    public static final String SERVICE_ACTION_START = "SERVICE_ACTION_START";
    public static final String SERVICE_ACTION_USER_ACTIVE = "SERVICE_ACTION_USER_ACTIVE";
    public static final String SERVICE_ACTION_USER_INACTIVE = "SERVICE_ACTION_USER_INACTIVE";
    /**
     * eligibility-survey, with a hyphen, differs from ELIGIBILITY_SURVEY, eligibility_survey, only
     * in its separator. Neither equals the other, so the two cannot be swapped.
     */
    public static final String ONBOARDING_ELIGIBILITY_SURVEY = "eligibility-survey";
    public static final String NEXT_ONBOARDING_STEP_ID = "NEXT_ONBOARDING_STEP_ID";
    public static final String ONBOARDING_STEP_OBJ = "onboarding_step_obj";
    public static final String STUDY_NAME = "study_name";
    /**
     * Ends in an underscore, which suits it as a key prefix. For example, STUDY_ELIGIBLE + "42"
     * gives STUDY_ELIGIBLE_42, so each id yields its own key.
     */
    public static final String STUDY_ELIGIBLE = "STUDY_ELIGIBLE_";
    public static final String EXCLUSIVE_STUDY_PRESENT = "exclusive_study_present";
    public static final String EXCLUSIVE_CAUSE_PRESENT = "EXCLUSIVE_CAUSE_PRESENT";
    public static final String ONBOARDING_SELECT_STUDIES_FLOW = "ONBOARDING_SELECT_STUDIES_FLOW";
    public static final String ONBOARDING_CAUSES_DATA = "ONBOARDING_CAUSES_DATA";
    public static final String STUDY_ONBOARDING_POSITION = "study_onboarding_position";
    public static final String ONBOARDING_SELECTED_CAUSES = "ONBOARDING_SELECTED_CAUSES";
    public static final String ONBOARDING_SELECTED_CAUSES_ARRAY = "ONBOARDING_SELECTED_CAUSES_ARRAY";
    public static final String ONBOARDING_SELECTED_CAUSES_NAMES = "ONBOARDING_SELECTED_CAUSES_NAMES";
    public static final String STUDY_ONBOARDING_IS_USER_ELIGIBLE = "STUDY_ONBOARDING_IS_USER_ELIGIBLE";
    public static final String STUDY_ONBOARDING_RESUME_STEP_ID = "STUDY_ONBOARDING_RESUME_STEP_ID";
    public static final String STUDY_ICON = "STUDY_ICON";
    public static final String STUDY_ICON_URL = "study_icon_url";
    public static final String CAUSE_ICON_URL = "cause_icon_url";
    public static final String SETTINGS_NOTIFICATION_NEW_FEATURES = "SETTINGS_NOTIFICATION_NEW_FEATURES";
    public static final String SETTINGS_NOTIFICATION_NEW_STUDY = "SETTINGS_NOTIFICATION_NEW_STUDY";
    public static final String ALLOW_NEW_FEATURES_NOTIFICATIONS = "ALLOW_NEW_FEATURES_NOTIFICATIONS";
    public static final String ALLOW_NEW_STUDIES_NOTIFICATIONS = "ALLOW_NEW_STUDIES_NOTIFICATIONS";
    public static final String BCR_RELOAD_PROFILE_TAB = "reload-profile-tab";
    public static final String BCR_RELOAD_PROFILE_SETTINGS = "reload-profile-settings";
    public static final String BCR_SHOW_NOT_ELIGIBLE_SCREEN = "BCR_SHOW_NOT_ELIGIBLE_SCREEN";

    public static final String BCR_COMPLETE_OAUTH_ACTIVITY = "complete-oauth-activity";
    public static final String RETROFIT_CONVERTER_STRING = "RETROFIT_CONVERTER_STRING";
    public static final String RETROFIT_CONVERTER_GSON = "RETROFIT_CONVERTER_GSON";
    public static final String SAMSUNG_HEALTH_PACKAGE_NAME = "com.sec.android.app.shealth";
    public static final String MEASUREMENT_CATEGORY_LAB = "lab";

    /**
     * Six hex digits with no alpha, so Color.parseColor returns the opaque 0xFF5AD1D8: red 0x5A
     * (90), green 0xD1 (209) and blue 0xD8 (216). A text that is not in a form parseColor accepts
     * would make it throw IllegalArgumentException.
     */
    public static final String DEFAULT_COLOR = "#5ad1d8";
    public static final String BCR_EMERGENCY_CONTACTS_UPDATED = "emergency-contacts-updated";

    public static final String BCR_FINISH_APPOINTMENT_PICKER_ACTIVIES = "BCR_FINISH_APPOINTMENT_PICKER_ACTIVIES";
    public static final String BCR_FINISH_MEDICATION = "finish-medication";
    public static final String BCR_EMERGENCY_CONTACTS_RELOADED = "emergency-contacts-reloaded";
    public static final String BCR_SET_LOCATIONS = "set-locations";

    public static final String LOCATION_LIST_OBJ = "LOCATION_LIST_OBJ";
    public static final String MEASUREMENT_CATEGORY_PROFILE_TRACKERS = "profile_trackers";
    public static final String MEASUREMENT_CATEGORY_DEVICES = "devices";
    public static final String MEASUREMENT_CATEGORY_BASIC = "basic";
    public static final String FIREBASE_APP_NAME = "EurekaFirebase";
    public static final String FIREBASE_TOKEN = "firebase_token";
    public static final String BCR_RELOAD_MEDICATION_LIST = "reload-medication-list";
    public static final String SGMNT_STUDY_OVERVIEW_ERROR = "StudyOverview_Error";
    public static final String SGMNT_STUDY_OVERVIEW = "StudyOverview";
    public static final String SGMNT_STUDY_OVERVIEW_SUCCESS = "StudyOverview_Success";
    public static final String CONSENT_STARTED = "consent-started";
    public static final String LOCATION_VISIT_OBJ = "LOCATION_VISIT_OBJ";
    public static final String RESPONSE_ERROR_ALREADY_COMPLETED = "Already completed";
    public static final String PRIVACY_POLICY_URL = "http://mobile.research-app.example/privacy_policy.html";
    public static final String FAQS_URL = "http://mobile.research-app.example/faq-android.html";
    public static final String ABOUT_URL = "http://mobile.research-app.example/about.html";
    public static final String USER_EMAIL_REQUIRED = "RegisterUserEmailRequired";

    public static final String DATE_FORMAT_TIMEZONE_ISO_8601 = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";
    /**
     * Authorization scheme prefixes with the separating space already included. BEARER + token
     * gives Bearer, one space, then the token; adding another space when concatenating would put
     * two.
     */
    public static final String BASIC = "Basic ";
    public static final String BEARER = "Bearer ";
    public static final String API_ENV_URL = "API_ENV_URL";
    public static final String API_ENV_NAME = "API_ENV_NAME";
    public static final String ERROR_REFERRAL_NOT_FOUND = "referral not found";

    /**
     * In the yy patterns, SimpleDateFormat parses a two-digit year into a window from 80 years
     * before to 20 years after the formatter was created. MMM gives a month abbreviation that
     * depends on the locale, so a text made with DATE_FORMAT_MMM_DD_YYYY parses back reliably only
     * under the same locale.
     */
    public static final String DATE_FORMAT_YYYY_MM_DD = "yyyy-MM-dd";
    public static final String DATE_FORMAT_YY_MM_DD = "yy-MM-dd";
    public static final String DATE_FORMAT_MM_DD_YYYY = "MM/dd/yyyy";
    public static final String DATE_FORMAT_MM_DD_YY = "MM/dd/yy";
    public static final String DATE_FORMAT_MM_DD = "MM/dd";
    public static final String DATE_FORMAT_MMM_DD_YYYY = "MMM dd yyyy";
    public static final String DATE_FORMAT_MM_DD_YYYY_HYPH = "MM-dd-yyyy";

    /**
     * HH is the 24-hour hour, 00 to 23. The 12-hour letter hh would print 1 PM as 01 and lose the
     * difference between morning and afternoon, since this pattern has no AM/PM marker.
     */
    public static final String DATE_FORMAT_MM_DD_YYYY_HMS = "MM-dd-yyyy HH:mm:ss";


    //samsung

    public static final String SAMSUNG_WATCH_COLUMN_DEVICE_FIXED_NAME = "device_fixed_name";
    public static final String SAMSUNG_WATCH_COLUMN_MODEL_NAME = "model_name";
    public static final String SAMSUNG_WATCH_COLUMN_DEVICE_NAME = "device_name";
    public static final String SAMSUNG_WATCH_COLUMN_DEVICE_CONNECTED = "connected";
    public static final int SAMSUNG_WATCH_STATUS_CONNECTED = 2;
    public static final int SAMSUNG_WATCH_STATUS_DISCONNECTED = 1;
    public static final int SAMSUNG_WATCH_STATUS_UNPAIRED = 0;
    /**
     * A database file name with the .realm extension. A different name opens a separate file, so
     * renaming this value, or REALM_DB_GEOLOCATION further down, leaves existing records in the
     * old file.
     */
    public static final String REALM_DB_SAMSUNG_HEALTH = "realm_db_samsung_health.realm";
    public static final String DOCUSIGN = "docusign";
    public static final String DOCUSIGN_TEMPLATE_URL = "DOCUSIGN_TEMPLATE_URL";
    public static final String DOCUSIGN_TEMPLATE_NAME = "DOCUSIGN_TEMPLATE_NAME";
    public static final String DOCUSIGN_PARAM_MOBILE = "mobile";
    public static final String DOCUSIGN_PARAM_SHOW_BUTTON = "show_button";
    public static final String CONSENT_TYPE_DOCUSIGN = "docusign";

    public static final String SAMSUNG_HEALTH_RESOURCE_TYPE_STEP_COUNT = "step-count";
    public static final String IMAGE = "IMAGE";
    /**
     * Created by its field initializer before the static block below runs, because static
     * initializers run in source order. If this declaration moved below the block, the put calls
     * would be rejected at compile time as illegal forward references.
     */
    public static final HashMap<String, Integer> afibStatesMoodMap = new HashMap<>();
    /**
     * A blank final field: the compiler requires the static block to assign it exactly once. The
     * block assigns it after the mood entries and then fills it.
     */
    public static final HashMap<String, Integer> afibStatesSleepMap;

    static {
        // Keys are the strings "1" to "6", not numbers. get("3") returns
        // R.drawable.emoji_depressed, while get(3) also compiles, since Map.get takes Object, but
        // returns null. A null Integer assigned to an int throws NullPointerException when
        // unboxed.
        afibStatesMoodMap.put("1", R.drawable.emoji_neutral);
        afibStatesMoodMap.put("2", R.drawable.emoji_happy);
        afibStatesMoodMap.put("3", R.drawable.emoji_depressed);
        afibStatesMoodMap.put("4", R.drawable.emoji_angry);
        afibStatesMoodMap.put("5", R.drawable.emoji_anxious);
        afibStatesMoodMap.put("6", R.drawable.emoji_stressed);
        afibStatesSleepMap = new HashMap<>();

        // The sleep map has only keys "1" to "5", so get("6") returns null here even though the
        // mood map has that key. Both are mutable HashMaps behind final references, so a put or
        // remove by any caller changes the contents every reader sees.
        afibStatesSleepMap.put("1", R.drawable.emoji_amazing);
        afibStatesSleepMap.put("2", R.drawable.emoji_good);
        afibStatesSleepMap.put("3", R.drawable.emoji_average);
        afibStatesSleepMap.put("4", R.drawable.emoji_bad);
        afibStatesSleepMap.put("5", R.drawable.emoji_horrible);
    }

    public static final String AFIB_SLEEP_RESULTS = "daily-afib-symptom-tracker-sleep";
    public static final String AFIB_MOOD_RESULTS = "daily-afib-symptom-tracker-mood";
    public static final String AFIB_TRIGGER_ID = "AFIB_TRIGGER_ID";

    /**
     * Each pattern takes one string argument at %1$s. For example,
     * String.format(GEOLOCATION_FILENAME_EVENTS, "abc") gives dailyEvents_abc.json. The four
     * GEOLOCATION_RESOURCE_TYPE_ values below pair with these patterns by name: events, locations,
     * error and run.
     */
    public static final String GEOLOCATION_FILENAME_EVENTS = "dailyEvents_%1$s.json";
    public static final String GEOLOCATION_FILENAME_LOCATIONS = "dailyLocations_%1$s.json";
    public static final String GEOLOCATION_FILENAME_ERROR = "error_%1$s.json";
    public static final String GEOLOCATION_FILENAME_RUN = "dailyRun_%1$s.json";

    public static final String GEOLOCATION_RESOURCE_TYPE_EVENT = "events";
    public static final String GEOLOCATION_RESOURCE_TYPE_LOCATION = "locations";
    public static final String GEOLOCATION_RESOURCE_TYPE_ERROR = "error";
    public static final String GEOLOCATION_RESOURCE_TYPE_RUN = "run";
    public final static String PUSH_NOTIFICATIONS = "push-notifications";

    // Google Places type to its API string
    public static final Hashtable<Place.Type, String> GOOGLE_PLACES;
    static {
        GOOGLE_PLACES = new Hashtable<>();
        GOOGLE_PLACES.put(Place.Type.ACCOUNTING, "accounting");
        GOOGLE_PLACES.put(Place.Type.ADMINISTRATIVE_AREA_LEVEL_1, "administrative_area_level_1");
        GOOGLE_PLACES.put(Place.Type.ADMINISTRATIVE_AREA_LEVEL_2, "administrative_area_level_2");
        GOOGLE_PLACES.put(Place.Type.ADMINISTRATIVE_AREA_LEVEL_3, "administrative_area_level_3");
        GOOGLE_PLACES.put(Place.Type.ADMINISTRATIVE_AREA_LEVEL_4, "administrative_area_level_4");
        GOOGLE_PLACES.put(Place.Type.ADMINISTRATIVE_AREA_LEVEL_5, "administrative_area_level_5");
        GOOGLE_PLACES.put(Place.Type.AIRPORT, "airport");
        GOOGLE_PLACES.put(Place.Type.AMUSEMENT_PARK, "amusement_park");
        GOOGLE_PLACES.put(Place.Type.AQUARIUM, "aquarium");
        GOOGLE_PLACES.put(Place.Type.ARCHIPELAGO, "archipelago");
        GOOGLE_PLACES.put(Place.Type.ART_GALLERY, "art_gallery");
        GOOGLE_PLACES.put(Place.Type.ATM, "atm");
        GOOGLE_PLACES.put(Place.Type.BAKERY, "bakery");
        GOOGLE_PLACES.put(Place.Type.BANK, "bank");
        GOOGLE_PLACES.put(Place.Type.BAR, "bar");
        GOOGLE_PLACES.put(Place.Type.BEAUTY_SALON, "beauty_salon");
        GOOGLE_PLACES.put(Place.Type.BICYCLE_STORE, "bicycle_store");
        GOOGLE_PLACES.put(Place.Type.BOOK_STORE, "book_store");
        GOOGLE_PLACES.put(Place.Type.BOWLING_ALLEY, "bowling_alley");
        GOOGLE_PLACES.put(Place.Type.BUS_STATION, "bus_station");
        GOOGLE_PLACES.put(Place.Type.CAFE, "cafe");
        GOOGLE_PLACES.put(Place.Type.CAMPGROUND, "campground");
        GOOGLE_PLACES.put(Place.Type.CAR_DEALER, "car_dealer");
        GOOGLE_PLACES.put(Place.Type.CAR_RENTAL, "car_rental");
        GOOGLE_PLACES.put(Place.Type.CAR_REPAIR, "car_repair");
        GOOGLE_PLACES.put(Place.Type.CAR_WASH, "car_wash");
        GOOGLE_PLACES.put(Place.Type.CASINO, "casino");
        GOOGLE_PLACES.put(Place.Type.CEMETERY, "cemetery");
        GOOGLE_PLACES.put(Place.Type.CHURCH, "church");
        GOOGLE_PLACES.put(Place.Type.CITY_HALL, "city_hall");
        GOOGLE_PLACES.put(Place.Type.CLOTHING_STORE, "clothing_store");
        GOOGLE_PLACES.put(Place.Type.COLLOQUIAL_AREA, "colloquial_area");
        GOOGLE_PLACES.put(Place.Type.CONTINENT, "continent");
        GOOGLE_PLACES.put(Place.Type.CONVENIENCE_STORE, "convenience_store");
        GOOGLE_PLACES.put(Place.Type.COUNTRY, "country");
        GOOGLE_PLACES.put(Place.Type.COURTHOUSE, "courthouse");
        GOOGLE_PLACES.put(Place.Type.DENTIST, "dentist");
        GOOGLE_PLACES.put(Place.Type.DEPARTMENT_STORE, "department_store");
        GOOGLE_PLACES.put(Place.Type.DOCTOR, "doctor");
        GOOGLE_PLACES.put(Place.Type.DRUGSTORE, "drugstore");
        GOOGLE_PLACES.put(Place.Type.ELECTRICIAN, "electrician");
        GOOGLE_PLACES.put(Place.Type.ELECTRONICS_STORE, "electronics_store");
        GOOGLE_PLACES.put(Place.Type.EMBASSY, "embassy");
        GOOGLE_PLACES.put(Place.Type.ESTABLISHMENT, "establishment");
        GOOGLE_PLACES.put(Place.Type.FINANCE, "finance");
        GOOGLE_PLACES.put(Place.Type.FIRE_STATION, "fire_station");
        GOOGLE_PLACES.put(Place.Type.FLOOR, "floor");
        GOOGLE_PLACES.put(Place.Type.FLORIST, "florist");
        GOOGLE_PLACES.put(Place.Type.FOOD, "food");
        GOOGLE_PLACES.put(Place.Type.FUNERAL_HOME, "funeral_home");
        GOOGLE_PLACES.put(Place.Type.FURNITURE_STORE, "furniture_store");
        GOOGLE_PLACES.put(Place.Type.GAS_STATION, "gas_station");
        GOOGLE_PLACES.put(Place.Type.GENERAL_CONTRACTOR, "general_contractor");
        GOOGLE_PLACES.put(Place.Type.GEOCODE, "geocode");
        GOOGLE_PLACES.put(Place.Type.GROCERY_OR_SUPERMARKET, "grocery_or_supermarket");
        GOOGLE_PLACES.put(Place.Type.GYM, "gym");
        GOOGLE_PLACES.put(Place.Type.HAIR_CARE, "hair_care");
        GOOGLE_PLACES.put(Place.Type.HARDWARE_STORE, "hardware_store");
        GOOGLE_PLACES.put(Place.Type.HEALTH, "health");
        GOOGLE_PLACES.put(Place.Type.HINDU_TEMPLE, "hindu_temple");
        GOOGLE_PLACES.put(Place.Type.HOME_GOODS_STORE, "home_goods_store");
        GOOGLE_PLACES.put(Place.Type.HOSPITAL, "hospital");
        GOOGLE_PLACES.put(Place.Type.INSURANCE_AGENCY, "insurance_agency");
        GOOGLE_PLACES.put(Place.Type.INTERSECTION, "intersection");
        GOOGLE_PLACES.put(Place.Type.JEWELRY_STORE, "jewelry_store");
        GOOGLE_PLACES.put(Place.Type.LAUNDRY, "laundry");
        GOOGLE_PLACES.put(Place.Type.LAWYER, "lawyer");
        GOOGLE_PLACES.put(Place.Type.LIBRARY, "library");
        GOOGLE_PLACES.put(Place.Type.LIGHT_RAIL_STATION, "light_rail_station");
        GOOGLE_PLACES.put(Place.Type.LIQUOR_STORE, "liquor_store");
        GOOGLE_PLACES.put(Place.Type.LOCALITY, "locality");
        GOOGLE_PLACES.put(Place.Type.LOCAL_GOVERNMENT_OFFICE, "local_government_office");
        GOOGLE_PLACES.put(Place.Type.LOCKSMITH, "locksmith");
        GOOGLE_PLACES.put(Place.Type.LODGING, "lodging");
        GOOGLE_PLACES.put(Place.Type.MEAL_DELIVERY, "meal_delivery");
        GOOGLE_PLACES.put(Place.Type.MEAL_TAKEAWAY, "meal_takeaway");
        GOOGLE_PLACES.put(Place.Type.MOSQUE, "mosque");
        GOOGLE_PLACES.put(Place.Type.MOVIE_RENTAL, "movie_rental");
        GOOGLE_PLACES.put(Place.Type.MOVIE_THEATER, "movie_theater");
        GOOGLE_PLACES.put(Place.Type.MOVING_COMPANY, "moving_company");
        GOOGLE_PLACES.put(Place.Type.MUSEUM, "museum");
        GOOGLE_PLACES.put(Place.Type.NATURAL_FEATURE, "natural_feature");
        GOOGLE_PLACES.put(Place.Type.NEIGHBORHOOD, "neighborhood");
        GOOGLE_PLACES.put(Place.Type.NIGHT_CLUB, "night_club");
        GOOGLE_PLACES.put(Place.Type.OTHER, "other");
        GOOGLE_PLACES.put(Place.Type.PAINTER, "painter");
        GOOGLE_PLACES.put(Place.Type.PARK, "park");
        GOOGLE_PLACES.put(Place.Type.PARKING, "parking");
        GOOGLE_PLACES.put(Place.Type.PET_STORE, "pet_store");
        GOOGLE_PLACES.put(Place.Type.PHARMACY, "pharmacy");
        GOOGLE_PLACES.put(Place.Type.PHYSIOTHERAPIST, "physiotherapist");
        GOOGLE_PLACES.put(Place.Type.PLACE_OF_WORSHIP, "place_of_worship");
        GOOGLE_PLACES.put(Place.Type.PLUMBER, "plumber");
        GOOGLE_PLACES.put(Place.Type.PLUS_CODE, "plus_code");
        GOOGLE_PLACES.put(Place.Type.POINT_OF_INTEREST, "point_of_interest");
        GOOGLE_PLACES.put(Place.Type.POLICE, "police");
        GOOGLE_PLACES.put(Place.Type.POLITICAL, "political");
        GOOGLE_PLACES.put(Place.Type.POST_BOX, "post_box");
        GOOGLE_PLACES.put(Place.Type.POST_OFFICE, "post_office");
        GOOGLE_PLACES.put(Place.Type.POSTAL_CODE, "postal_code");
        GOOGLE_PLACES.put(Place.Type.POSTAL_CODE_PREFIX, "postal_code_prefix");
        GOOGLE_PLACES.put(Place.Type.POSTAL_CODE_SUFFIX, "postal_code_suffix");
        GOOGLE_PLACES.put(Place.Type.POSTAL_TOWN, "postal_town");
        GOOGLE_PLACES.put(Place.Type.PRIMARY_SCHOOL, "primary_school");
        GOOGLE_PLACES.put(Place.Type.PREMISE, "premise");
        GOOGLE_PLACES.put(Place.Type.REAL_ESTATE_AGENCY, "real_estate_agency");
        GOOGLE_PLACES.put(Place.Type.RESTAURANT, "restaurant");
        GOOGLE_PLACES.put(Place.Type.ROOFING_CONTRACTOR, "roofing_contractor");
        GOOGLE_PLACES.put(Place.Type.ROOM, "room");
        GOOGLE_PLACES.put(Place.Type.ROUTE, "route");
        GOOGLE_PLACES.put(Place.Type.RV_PARK, "rv_park");
        GOOGLE_PLACES.put(Place.Type.SCHOOL, "school");
        GOOGLE_PLACES.put(Place.Type.SECONDARY_SCHOOL, "secondary_school");
        GOOGLE_PLACES.put(Place.Type.SHOE_STORE, "shoe_store");
        GOOGLE_PLACES.put(Place.Type.SHOPPING_MALL, "shopping_mall");
        GOOGLE_PLACES.put(Place.Type.SPA, "spa");
        GOOGLE_PLACES.put(Place.Type.STADIUM, "stadium");
        GOOGLE_PLACES.put(Place.Type.STORAGE, "storage");
        GOOGLE_PLACES.put(Place.Type.STORE, "store");
        GOOGLE_PLACES.put(Place.Type.STREET_ADDRESS, "street_address");
        GOOGLE_PLACES.put(Place.Type.STREET_NUMBER, "street_number");
        GOOGLE_PLACES.put(Place.Type.SUBLOCALITY, "sublocality");
        GOOGLE_PLACES.put(Place.Type.SUBLOCALITY_LEVEL_1, "sublocality_level_1");
        GOOGLE_PLACES.put(Place.Type.SUBLOCALITY_LEVEL_2, "sublocality_level_2");
        GOOGLE_PLACES.put(Place.Type.SUBLOCALITY_LEVEL_3, "sublocality_level_3");
        GOOGLE_PLACES.put(Place.Type.SUBLOCALITY_LEVEL_4, "sublocality_level_4");
        GOOGLE_PLACES.put(Place.Type.SUBLOCALITY_LEVEL_5, "sublocality_level_5");
        GOOGLE_PLACES.put(Place.Type.SUBPREMISE, "subpremise");
        GOOGLE_PLACES.put(Place.Type.SUBWAY_STATION, "subway_station");
        GOOGLE_PLACES.put(Place.Type.SUPERMARKET, "supermarket");
        GOOGLE_PLACES.put(Place.Type.SYNAGOGUE, "synagogue");
        GOOGLE_PLACES.put(Place.Type.TAXI_STAND, "taxi_stand");
        GOOGLE_PLACES.put(Place.Type.TOURIST_ATTRACTION, "tourist_attraction");
        GOOGLE_PLACES.put(Place.Type.TOWN_SQUARE, "town_square");
        GOOGLE_PLACES.put(Place.Type.TRAIN_STATION, "train_station");
        GOOGLE_PLACES.put(Place.Type.TRANSIT_STATION, "transit_station");
        GOOGLE_PLACES.put(Place.Type.TRAVEL_AGENCY, "travel_agency");
        GOOGLE_PLACES.put(Place.Type.UNIVERSITY, "university");
        GOOGLE_PLACES.put(Place.Type.VETERINARY_CARE, "veterinary_care");
        GOOGLE_PLACES.put(Place.Type.ZOO, "zoo");
    }


    public static final String SAMSUNG_WATCH_PAGE_LIST = "SAMSUNG_WATCH_PAGE_LIST";
    public static final HashSet<String> VALID_SAMSUNG_WATCHES;
    static {
        // HashSet.contains matches exact, case-sensitive text. SM-R820 has no trailing letter
        // while the other four end in F or U, so SM-R820F or sm-r825f is not in the set. final
        // fixes only the reference; add or remove changes the set for every caller.
        VALID_SAMSUNG_WATCHES = new HashSet<>();
        VALID_SAMSUNG_WATCHES.add("SM-R820");
        VALID_SAMSUNG_WATCHES.add("SM-R825F");
        VALID_SAMSUNG_WATCHES.add("SM-R835F");
        VALID_SAMSUNG_WATCHES.add("SM-R825U");
        VALID_SAMSUNG_WATCHES.add("SM-R835U");
    }

    public static final String REALM_DB_SHEALTH_ENCRYPTION_KEY = "REALM_DB_SHEALTH_ENCRYPTION_KEY";
    public static final String USER_TIME_ZONE = "USER_TIME_ZONE";

    public static final String REALM_DB_GEOLOCATION = "realm_db_geolocation.realm";

    public static final String HOME_IMPACT_CAUSES_AVAILABLE = "HOME_IMPACT_CAUSES_AVAILABLE";

    public static final String STUDY_CONTACT = "STUDY_CONTACT";

    public static final String STUDY_ASSETS_PREFIX = "Study-Assets";

    public static final String getIntegrationsData = "getIntegrationsData";

    public static final String INTEGRATION_CATEGORY = "INTEGRATION_CATEGORY";
    public static final String INTEGRATION_CATEGORY_APP = "app";
    public static final String INTEGRATION_CATEGORY_DEVICE = "device";

    /**
     * Unlike most constants here these use lowerCamel names, and each value repeats its own name
     * exactly. That means getIntegrationsData above and the reload values can be matched either
     * through the constant or by the literal name text.
     */
    public static final String reloadBloodPressureChartView = "reloadBloodPressureChartView";
    public static final String reloadWaistChartView = "reloadWaistChartView";
    public static final String reloadCholesterolChartView = "reloadCholesterolChartView";
    public static final String reloadWeightChartView = "reloadWeightChartView";
    public static final String reloadHeightChartView = "reloadHeightChartView";
    public static final String reloadGlucoseChartView = "reloadGlucoseChartView";
    public static final String reloadHba1cChartView = "reloadHba1cChartView";
    public static final String reloadTracker = "reloadTracker";

    /**
     * Same text as GEOLOCATION_RESOURCE_TYPE_ERROR, so the two are equal under equals.
     * SGMNT_PROPERTY_ERROR, by contrast, is capitalised Error and does not match them.
     */
    public static final String jsonError = "error";

    public static final String INTEGRATION_OPTIONAL = "INTEGRATION_OPTIONAL";
    public static final String INTEGRATION_SLUG = "INTEGRATION_SLUG";

    /**
     * Each FREQ_UNIT_ value is its FREQ_ value with (s) removed; for example,
     * "day(s)".replace("(s)", "") gives day. With replaceAll the parentheses would be read as a
     * regular expression group, so replaceAll("(s)", "") would remove the s letters and turn
     * day(s) into day().
     */
    public static final String FREQ_MONTH = "month(s)";
    public static final String FREQ_WEEK = "week(s)";
    public static final String FREQ_DAY = "day(s)";
    public static final String FREQ_YEAR = "year(s)";
    public static final String FREQ_HOUR = "hour(s)";
    public static final String FREQ_UNIT_MONTH = "month";
    public static final String FREQ_UNIT_WEEK = "week";
    public static final String FREQ_UNIT_DAY = "day";
    public static final String FREQ_UNIT_YEAR = "year";
    public static final String FREQ_UNIT_HOUR = "hour";
    public static final String SURVEYOR_PRODUCE_AGE_ID = "produce-child-setup";
    public static final String SURVEYOR_SECTION_REFERENCE_ID = "SURVEYOR_SECTION_REFERENCE_ID";

    /**
     * Lowercase hyphenated consent identifiers, matched by exact text. PAPER_CONSENT shares the
     * -consent suffix with biospecimenConsent and signatureConsent, so an endsWith test on that
     * suffix matches all three, but HIPAA_BEAT_AFIB_CONSENT does not end with it.
     */
    public static final String PAPER_CONSENT = "paper-consent";
    public static final String HIPAA_BEAT_AFIB_CONSENT = "hipaa-beat-afib";
}
