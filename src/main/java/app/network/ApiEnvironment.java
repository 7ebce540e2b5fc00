package app.network;

import android.util.Base64;

import edu.renvedex.eureka.utils.SharedPrefs;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;

import kotlin.KotlinNullPointerException;
import kotlin.UninitializedPropertyAccessException;

import app.internal.support.t2_2;

public class ApiEnvironment implements g4.m_2, t2_2 {
    public static ApiEnvironment instance;

    public void drawHighlight(h8.l_2 highlight, float f, float f2, float f3) {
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

    public String getApiUrl() {
        // An empty stored URL is replaced by the default and saved in the same way.
        if (SharedPrefs.getInstance().getString("API_ENV_URL").isEmpty()) {
            SharedPrefs.getInstance().saveString("https://api.service.example/", "API_ENV_URL");
        }
        return SharedPrefs.getInstance().getString("API_ENV_URL");
    }

    // Copies length bytes starting at offset.
    @Override
    public byte[] a(byte[] bArr, int offset, int length) {
        // The end index is offset + length: a(b, 2, 3) returns b[2], b[3] and b[4]. Past the
        // array's end the copy is padded with zeros, and a negative length throws.
        return Arrays.copyOfRange(bArr, offset, length + offset);
    }

    public float getFillLevel(k5.e_2 dataSet, j5.d_2 chart) {
        float yChartMax = chart.getYChartMax();
        float yChartMin = chart.getYChartMin();
        g5.f_2 lineData = chart.getLineData();
        float u = dataSet.u();
        float fillLevel = 0.0f;
        // Stays 0 when u() is positive and T() negative. Otherwise a non-negative T() gives 0 if
        // lineData.b is negative, else the y minimum; a negative T() gives 0 if lineData.a is
        // positive, else the y maximum.
        if (!(u > 0.0f) || !(dataSet.T() < 0.0f)) {
            float max = lineData.a > 0.0f ? 0.0f : yChartMax;
            float min = lineData.b < 0.0f ? 0.0f : yChartMin;
            fillLevel = dataSet.T() >= 0.0f ? min : max;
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
