package app.network;

import android.util.Base64;

import edu.renvedex.eureka.pojos.verification_phones.CountryCode;
import edu.renvedex.eureka.utils.SharedPrefs;

import retrofit2.Callback;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Collections;
import java.util.Set;

import kotlin.KotlinNullPointerException;
import kotlin.UninitializedPropertyAccessException;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class ApiEnvironment implements RequestManagerTreeNode {
    public static ApiEnvironment instance;

    public void drawHighlight(Object highlight, float f, float f2, float f3) {
        // Always throws NullPointerException.
        throw null;
    }

    public ApiEnvironment(int i) {
    }

    public static boolean areEqual(Object obj, Object obj2) {
        return obj == null ? obj2 == null : obj.equals(obj2);
    }

    public static void checkValueNotNull(Object obj, String str) {
        if (obj == null) {
            IllegalStateException e1 = new IllegalStateException(str + " must not be null");
            sanitizeStackTrace(e1, ApiEnvironment.class.getName());
            throw e1;
        }
    }

    public static void checkNotNull(Object obj) {
        if (obj == null) {
            NullPointerException e1 = new NullPointerException();
            sanitizeStackTrace(e1, ApiEnvironment.class.getName());
            throw e1;
        }
    }

    public static void checkNotNullMessage(Object obj, String str) {
        if (obj == null) {
            NullPointerException e1 = new NullPointerException(str + " must not be null");
            sanitizeStackTrace(e1, ApiEnvironment.class.getName());
            throw e1;
        }
    }

    public static void checkParameterNotNull(Object obj, String str) {
        if (obj == null) {
            NullPointerException e1 = new NullPointerException(parameterNullMessage(str));
            sanitizeStackTrace(e1, ApiEnvironment.class.getName());
            throw e1;
        }
    }

    public static void checkArgumentNotNull(Object obj, String str) {
        if (obj == null) {
            IllegalArgumentException e1 = new IllegalArgumentException(parameterNullMessage(str));
            sanitizeStackTrace(e1, ApiEnvironment.class.getName());
            throw e1;
        }
    }

    // Names the method that received the null parameter, found a fixed depth up the stack.
    public static String parameterNullMessage(String str) {
        // Index 4 is right only while this is called directly from checkParameterNotNull or
        // checkArgumentNotNull. An extra call in between names the wrong method.
        StackTraceElement element = Thread.currentThread().getStackTrace()[4];
        return "Parameter specified as non-null is null: method " + element.getClassName() + "."
                + element.getMethodName() + ", parameter " + str;
    }

    // Drops the stack frames up to and including the last one from the given class.
    public static <T extends Throwable> T sanitizeStackTrace(T th, String className) {
        StackTraceElement[] stackTrace = th.getStackTrace();
        int length = stackTrace.length;
        // With no frame from className, i goes from -1 to 0 and the whole trace is kept. The last
        // match counts: for [ApiEnvironment, Foo, ApiEnvironment, Bar] only Bar remains.
        int i = -1;
        for (int i2 = 0; i2 < length; i2++) {
            if (className.equals(stackTrace[i2].getClassName())) {
                i = i2;
            }
        }
        i++;
        th.setStackTrace(Arrays.copyOfRange(stackTrace, i, length));
        return th;
    }

    public static String concat(String str, Object obj) {
        return str + obj;
    }

    public static void throwNpe() {
        KotlinNullPointerException e1 = new KotlinNullPointerException();
        sanitizeStackTrace(e1, ApiEnvironment.class.getName());
        throw e1;
    }

    public static void throwUninitializedProperty(String str) {
        String message = "lateinit property " + str + " has not been initialized";
        UninitializedPropertyAccessException e1 = new UninitializedPropertyAccessException(message);
        sanitizeStackTrace(e1, ApiEnvironment.class.getName());
        throw e1;
    }

    public static int compare(int i, int i2) {
        // Compares without subtraction, so extremes such as Integer.MIN_VALUE against 1 cannot
        // overflow.
        return i < i2 ? -1 : i == i2 ? 0 : 1;
    }

    // As a tree node for Glide this object has no child request managers.
    @Override
    public Set<RequestManager> getDescendants() {
        return Collections.emptySet();
    }

    // Fetches the study's default geofences (the geolocation settings) into the callback.
    public void getGeolocationSettings(int studyId, retrofit2.Callback<edu.renvedex.eureka.pojos.geolocation.GeolocationSettings> callback) {
        ApiClientFactory.createAuthenticatedService(false, null).getDefaultGeofences(studyId).enqueue(callback);
    }

    // Loads the signed-in user's profile into the callback.
    public void loadUserProfile(retrofit2.Callback<edu.renvedex.eureka.pojos.users.profile.Profile> callback) {
        ApiClientFactory.createAuthenticatedService(false, null).getProfile().enqueue(callback);
    }

    // Loads the signed-in user's profile into the callback (the profile tab's name line).
    public void getProfile(retrofit2.Callback<edu.renvedex.eureka.pojos.users.profile.Profile> callback) {
        ApiClientFactory.createAuthenticatedService(false, null).getProfile().enqueue(callback);
    }

    // The signed-in user's emergency contacts (settings, emergency contacts list).
    public void getEmergencyContacts(Callback<java.util.ArrayList<edu.renvedex.eureka.pojos.users.emergency_contacts.EmergencyContact>> callback) {
        ApiClientFactory.createAuthenticatedService(false, null).getEmergencyContacts().enqueue(callback);
    }

    // Same list as getEmergencyContacts, reloaded after a contact was added.
    public void getContacts(Callback<java.util.ArrayList<edu.renvedex.eureka.pojos.users.emergency_contacts.EmergencyContact>> callback) {
        getEmergencyContacts(callback);
    }

    // Deletes one emergency contact by its id.
    public void deleteEmergencyContact(int contactId, Callback<edu.renvedex.eureka.pojos.users.emergency_contacts.EmergencyContactDeleteResponse> callback) {
        ApiClientFactory.createAuthenticatedService(false, null).deleteEmergencyContact(contactId).enqueue(callback);
    }

    // The studies the signed-in user joined (settings: contact info, studies joined).
    public void getEnrollments(Callback<edu.renvedex.eureka.pojos.users.studies.Enrollments> callback) {
        ApiClientFactory.createAuthenticatedService(false, null).getEnrollments().enqueue(callback);
    }

    // Saves the global notification flags ("1"/"0") with the device's uuid and push token.
    public void saveNotificationPreferences(String allowNotifications, String allowNewStudies, String allowNewFeatures,
                                            String uuid, String deviceToken, Callback<edu.renvedex.eureka.pojos.GlobalNotifications> callback) {
        ApiClientFactory.createAuthenticatedService(false, null)
                .updateGlobalNotifications(allowNotifications, allowNewStudies, allowNewFeatures, uuid, deviceToken).enqueue(callback);
    }

    // After sign-in: registers the device's push uuid with notifications on (the same flags the
    // push service sends when its token changes).
    public void updateDeviceToken(String deviceToken, String uuid, Callback<edu.renvedex.eureka.pojos.GlobalNotifications> callback) {
        ApiClientFactory.createAuthenticatedService(false, null)
                .updateGlobalNotifications("1", "1", "1", uuid, deviceToken).enqueue(callback);
    }

    // Same request as saveNotificationPreferences, sent from the notification settings screen.
    public void updateNotificationSettings(String allowNotifications, String allowNewStudies, String allowNewFeatures,
                                           String uuid, String deviceToken, Callback<edu.renvedex.eureka.pojos.GlobalNotifications> callback) {
        saveNotificationPreferences(allowNotifications, allowNewStudies, allowNewFeatures, uuid, deviceToken, callback);
    }

    public static ApiEnvironment getInstance() {
        if (instance == null) {
            synchronized (ApiEnvironment.class) {
                // The second check under the lock stops two threads from both creating an
                // instance.
                if (instance == null) {
                    instance = new ApiEnvironment(0);
                }
            }
        }
        return instance;
    }

    public String basicAuthHeader(String apiKey) {
        StringBuilder append = new StringBuilder().append(apiKey).append(":");
        // Flag 2 is Base64.NO_WRAP, which keeps the header on one line. For key "abc", "abc:"
        // encodes to give "Basic YWJjOg==".
        return "Basic " + Base64.encodeToString(append.toString().getBytes(), 2);
    }

    public String getApiEnvName() {
        // An empty stored name is replaced by "Stage" and saved, so later reads return it.
        if (SharedPrefs.getInstance().getString("API_ENV_NAME").isEmpty()) {
            SharedPrefs.getInstance().saveString("Stage", "API_ENV_NAME");
        }
        return SharedPrefs.getInstance().getString("API_ENV_NAME");
    }

    // Authorization value of the calls made before a session exists (login, sign-up, phone
    // verification, password reset): the app's API key as Basic credentials.
    public String getHeaderValue() {
        return basicAuthHeader(getApiKey());
    }

    // Leaving the welcome-aboard screen: loads the study's timeline, which the screen returns to
    // the onboarding flow.
    public void completeWelcomeAboard(int studyId, Callback<edu.renvedex.eureka.pojos.users.studies.StudyTimeline> callback) {
        ApiClientFactory.createAuthenticatedService(false, null).getStudyTimeline(studyId).enqueue(callback);
    }

    // The e-visit timeline of a study the user joined (signed-in call).
    public void getEvisit(int studyId, Callback<edu.renvedex.eureka.pojos.users.studies.StudyTimeline> callback) {
        ApiClientFactory.createAuthenticatedService(false, null).getStudyTimeline(studyId).enqueue(callback);
    }

    // All country codes (pre-login call, so it carries the API key header).
    public void getCountryCodes(Callback<List<CountryCode>> callback) {
        ApiClientFactory.createService(false, null).getCountryCodes(getHeaderValue()).enqueue(callback);
    }

    // The country codes matching a search text, e.g. an ISO code such as "US".
    public void getCountryCode(String countryInput, Callback<List<CountryCode>> callback) {
        ApiClientFactory.createService(false, null).searchCountryCodes(getHeaderValue(), countryInput).enqueue(callback);
    }

    // The app's API key, a setting (stored key API_KEY); the key itself is not in the code.
    public String getApiKey() {
        String apiKey = SharedPrefs.getInstance().getString("API_KEY");
        return apiKey.isEmpty() ? "YOUR_API_KEY" : apiKey;
    }

    public String getApiUrl() {
        // An empty stored URL is replaced by the default and saved in the same way.
        if (SharedPrefs.getInstance().getString("API_ENV_URL").isEmpty()) {
            SharedPrefs.getInstance().saveString("https://api.service.example/", "API_ENV_URL");
        }
        return SharedPrefs.getInstance().getString("API_ENV_URL");
    }

    // The base URL of the main API under the name some callers use: the same as getApiUrl().
    public String getBaseUrl() {
        return getApiUrl();
    }

    // Copies length bytes starting at offset.
    public byte[] a(byte[] bArr, int offset, int length) {
        // The end index is offset + length: a(b, 2, 3) returns b[2], b[3] and b[4]. Past the
        // array's end the copy is padded with zeros, and a negative length throws.
        return Arrays.copyOfRange(bArr, offset, length + offset);
    }

    public float getFillLevel(ILineDataSet dataSet, LineDataProvider chart) {
        float yChartMax = chart.getYChartMax();
        float yChartMin = chart.getYChartMin();
        LineData lineData = chart.getLineData();
        float u = dataSet.getYMax();
        float fillLevel = 0.0f;
        // Stays 0 when getYMax() is positive and getYMin() negative. Otherwise a non-negative getYMin() gives 0 if
        // the data minimum is negative, else the y minimum; a negative getYMin() gives 0 if the data maximum is
        // positive, else the y maximum.
        if (!(u > 0.0f) || !(dataSet.getYMin() < 0.0f)) {
            float max = lineData.getYMax() > 0.0f ? 0.0f : yChartMax;
            float min = lineData.getYMin() < 0.0f ? 0.0f : yChartMin;
            fillLevel = dataSet.getYMin() >= 0.0f ? min : max;
        }
        return fillLevel;
    }

    public HttpURLConnection openConnection(String str) throws IOException {
        URL url;
        try {
            url = new URL(str);
        } catch (MalformedURLException e1) {
            throw new IOException("Attempted to use malformed url: " + str, e1);
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // Allows 15 s to connect and 20 s per read. Output stays off, so a caller sending a body
        // must enable it.
        httpURLConnection.setConnectTimeout(15000);
        httpURLConnection.setReadTimeout(20000);
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("User-Agent", "analytics-android/4.7.1");
        httpURLConnection.setDoInput(true);
        return httpURLConnection;
    }
}
