/*
 * Builds Retrofit service proxies for the main API, the device-data endpoints and Google
 * geocoding, each from a new OkHttp client and Retrofit instance per call, with nothing cached.
 * Main-API services take their base URL from ApiEnvironment.getApiUrl(), which reads a stored
 * setting, while the other two resolve fixed hosts through WebHosts.resolve. Pre-login services
 * get only HeaderInterceptor; signed-in ones add a bearer Authorization header and AuthInterceptor
 * behind it. The nested Gson adapters can turn JSON nulls into 0, 0.0 or an empty string, and
 * errorResponse builds the synthetic JSON error responses the interceptors return instead of
 * throwing.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import edu.renvedex.eureka.EurekaApplication;
import edu.renvedex.eureka.utils.AuthUtils;
import edu.renvedex.eureka.utils.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClientFactory {

    /**
     * z adds the RxJava2 call adapter. postStepCount returns a Completable, so on a service built
     * with z false, calling it fails with Retrofit's IllegalArgumentException for a missing call
     * adapter, while the three Call methods work either way.
     */
    public static GeolocationApi createGeolocationService(boolean z) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
        // JsonHeaderInterceptor forces JSON Accept and Content-Type headers and turns an
        // unresolvable host into a 503 response instead of an exception.
        builder2.addInterceptor(JsonHeaderInterceptor.instance);
        // Restricts the client to HTTP/1.1, so it never negotiates HTTP/2 with the server.
        builder2.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Retrofit requires the base URL to end in a slash; the relative paths in GeolocationApi
        // are appended after v1/.
        retrofitBuilder.baseUrl(edu.renvedex.eureka.utils.WebHosts.resolve("https://device-data.service.example/v1/"));
        retrofitBuilder.client(builder2.build());
        // Default Gson without PrimitiveTypeAdapterFactory, so JSON nulls stay null and null
        // fields are left out of request bodies.
        Gson gson = new GsonBuilder().create();
        GsonConverterFactory factory = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(factory);
        if (z) {
            RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
            retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
        }
        return retrofitBuilder.build().create(GeolocationApi.class);
    }

    /**
     * Google Geocoding client for the zip code lookup of the address form. Base URL
     * Constants.BASE_URL_GEOLOCATION (or the stored GEOCODING_URL), JSON headers only, no auth interceptor.
     */
    public static GeocodingApi createGeocodingService() {
        OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
        builder2.addInterceptor(JsonHeaderInterceptor.instance);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(edu.renvedex.eureka.utils.WebHosts.resolve(edu.renvedex.eureka.utils.Constants.BASE_URL_GEOLOCATION));
        retrofitBuilder.client(builder2.build());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()));
        return retrofitBuilder.build().create(GeocodingApi.class);
    }

    /**
     * Pre-login main-API service: HeaderInterceptor in mode 0 with no Accept override and no extra
     * headers, and no AuthInterceptor, so 401 and 500 responses reach the caller unchanged and any
     * Authorization value has to come as a method argument, such as
     * ApiEnvironment.getHeaderValue(). z selects the null-defaulting Gson adapters.
     */
    public static ApiService createService(boolean z, String str) {
        String apiUrl = ApiEnvironment.getInstance().getApiUrl();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
        // A null Accept makes HeaderInterceptor send its default vendor media type; the version
        // code is sent as the app-version header.
        builder2.addInterceptor(new HeaderInterceptor(null, String.valueOf(Utils.getCurrentVersionCode(EurekaApplication.appContext)), null, 0));
        // A dropped connection or unreachable route is reported to the caller instead of OkHttp
        // silently retrying the request.
        builder2.retryOnConnectionFailure(false);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Each phase is limited to 30 seconds; a timeout here surfaces as a
        // SocketTimeoutException, since this client has no AuthInterceptor to convert it.
        builder2.connectTimeout(30, timeUnit).writeTimeout(30, timeUnit).readTimeout(30, timeUnit);
        builder2.protocols(Collections.singletonList(Protocol.HTTP_1_1));

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(apiUrl);
        retrofitBuilder.client(builder2.build());
        // Both branches write JSON nulls for null fields through serializeNulls; only z true also
        // registers the adapters that read nulls as defaults, e.g. {"count": null} into an Integer
        // field becomes 0 instead of null.
        if (z) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            PrimitiveTypeAdapterFactory primitiveTypeAdapterFactory = new PrimitiveTypeAdapterFactory();
            gsonBuilder.registerTypeAdapterFactory(primitiveTypeAdapterFactory);
            gsonBuilder.serializeNulls();
            Gson gson = gsonBuilder.create();
            GsonConverterFactory factory = GsonConverterFactory.create(gson);
            retrofitBuilder.addConverterFactory(factory);
        } else {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.serializeNulls();
            Gson gson = gsonBuilder.create();
            GsonConverterFactory factory = GsonConverterFactory.create(gson);
            retrofitBuilder.addConverterFactory(factory);
        }
        return retrofitBuilder.build().create(ApiService.class);
    }

    /**
     * Supplies adapters that read JSON nulls as 0 or an empty string.
     */
    public static class PrimitiveTypeAdapterFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // Matches the boxed classes exactly; primitive int and double fields have raw types
            // int.class and double.class and fall through, and returning null tells Gson to ask
            // the next factory.
            Class<? super T> cls = typeToken.getRawType();
            if (cls == Integer.class) {
                return (TypeAdapter<T>) new IntegerAdapter();
            }
            if (cls == String.class) {
                return (TypeAdapter<T>) new StringAdapter();
            }
            if (cls == Double.class) {
                return (TypeAdapter<T>) new DoubleAdapter();
            }
            return null;
        }
    }

    /**
     * Reads JSON null as 0 but writes a null Integer as JSON null, so a value read from null comes
     * back out as 0.
     */
    public static class IntegerAdapter extends TypeAdapter {
        @Override
        public Object read(JsonReader jsonReader) throws IOException {
            Integer integer;
            if (jsonReader.peek() == JsonToken.NULL) {
                // The null token must be consumed; leaving it would make the next read on this
                // reader see the same token.
                jsonReader.nextNull();
                integer = 0;
            } else {
                // nextInt also accepts a quoted number such as "12", but throws
                // NumberFormatException for a value like 3.5 that is not an exact int.
                integer = jsonReader.nextInt();
            }
            return integer;
        }

        @Override
        public void write(JsonWriter writer, Object value) throws IOException {
            // With serializeNulls set on the builder, a null value is emitted as an explicit JSON
            // null rather than skipped.
            Integer num = (Integer) value;
            if (num == null) {
                writer.nullValue();
            } else {
                writer.value(num);
            }
        }
    }

    public static class DoubleAdapter extends TypeAdapter {
        @Override
        public Object read(JsonReader jsonReader) throws IOException {
            Double number;
            // Same null handling as IntegerAdapter, with 0.0 as the default; nextDouble accepts
            // quoted numbers too.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                number = 0.0;
            } else {
                number = jsonReader.nextDouble();
            }
            return number;
        }

        @Override
        public void write(JsonWriter writer, Object value) throws IOException {
            Double num = (Double) value;
            if (num == null) {
                writer.nullValue();
            } else {
                writer.value(num);
            }
        }
    }

    public static class StringAdapter extends TypeAdapter {
        @Override
        public Object read(JsonReader jsonReader) throws IOException {
            String str;
            // A null becomes an empty string; nextString also returns numbers in their text form,
            // so a JSON 42 reads as "42".
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                str = "";
            } else {
                str = jsonReader.nextString();
            }
            return str;
        }

        @Override
        public void write(JsonWriter writer, Object value) throws IOException {
            String str = (String) value;
            if (str == null) {
                writer.nullValue();
            } else {
                writer.value(str);
            }
        }
    }

    /**
     * Builds a synthetic HTTP/1.1 response without any network call; the request must be attached
     * because OkHttp's Response.Builder refuses to build without one. For example, message
     * "Offline" with code 503 gives status 503, reason Offline and the body {"error": "Offline"}.
     */
    public static Response errorResponse(String str, int i, Request request) {
        return new Response.Builder()
                .code(i)
                .protocol(Protocol.HTTP_1_1)
                .body(ResponseBody.create(MediaType.parse("application/json"), "{\"error\": \"" + str + "\"}"))
                .request(request)
                .message(str)
                .build();
    }

    /**
     * Signed-in style service: str is the base URL, str2 an Accept override (null for the
     * default), z the null-defaulting adapters, str3 the converter name and hashMap extra headers
     * appended to every request. HeaderInterceptor runs first and passes the request on to
     * AuthInterceptor, so AuthInterceptor's error responses come back through HeaderInterceptor,
     * and an UnknownHostException thrown below is caught by HeaderInterceptor as a 503.
     */
    public static ApiService createServiceWithConverter(String str, String str2, boolean z, String str3, HashMap<String, String> hashMap) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
        builder2.addInterceptor(new HeaderInterceptor(str2, String.valueOf(Utils.getCurrentVersionCode(EurekaApplication.appContext)), hashMap, 1));
        builder2.addInterceptor(new AuthInterceptor());
        builder2.retryOnConnectionFailure(false);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder2.connectTimeout(30, timeUnit).writeTimeout(30, timeUnit).readTimeout(30, timeUnit);
        builder2.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(str);
        retrofitBuilder.client(builder2.build());
        // str3 must not be null, since equals is called on it. Any value other than the two names
        // adds no converter, leaving only Retrofit's built-in ones.
        if (str3.equals("RETROFIT_CONVERTER_STRING")) {
            ScalarsConverterFactory stringFactory = ScalarsConverterFactory.create();
            retrofitBuilder.addConverterFactory(stringFactory);
        } else if (str3.equals("RETROFIT_CONVERTER_GSON")) {
            if (z) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                PrimitiveTypeAdapterFactory primitiveTypeAdapterFactory = new PrimitiveTypeAdapterFactory();
                gsonBuilder.registerTypeAdapterFactory(primitiveTypeAdapterFactory);
                gsonBuilder.serializeNulls();
                Gson gson = gsonBuilder.create();
                GsonConverterFactory factory = GsonConverterFactory.create(gson);
                retrofitBuilder.addConverterFactory(factory);

            } else {

                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.serializeNulls();
                Gson gson = gsonBuilder.create();
                GsonConverterFactory factory = GsonConverterFactory.create(gson);
                retrofitBuilder.addConverterFactory(factory);
            }
        }
        return retrofitBuilder.build().create(ApiService.class);
    }

    /**
     * No client is set, so Retrofit uses a plain OkHttpClient with none of the header or error
     * interceptors, and a default Gson.
     */
    public static Retrofit createRetrofit() {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(ApiEnvironment.getInstance().getApiUrl());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        return retrofitBuilder.build();
    }

    public static ApiService createAuthenticatedService(boolean z, String str) {
        HashMap<String, String> hashMap = new HashMap<>();
        // The bearer token is read once when the service is built, so a service kept across a
        // token change still sends the value it was built with.
        hashMap.put("Authorization", AuthUtils.getBearerToken());
        // Always the main API URL with the Gson converter; the Accept override and z pass through
        // from the caller.
        return createServiceWithConverter(ApiEnvironment.getInstance().getApiUrl(), str, z, "RETROFIT_CONVERTER_GSON", hashMap);
    }

    /*
     * The screens ask for the same two services under many names. Every name below except
     * getAccountApi and getPublicApi gives the signed-in service (Bearer token, AuthInterceptor);
     * those two serve the calls made before sign-in, which pass their own Authorization header.
     */
    public static ApiService create(boolean z, String str) {
        return createAuthenticatedService(z, str);
    }

    public static ApiService createApi(boolean z, String str) {
        return createAuthenticatedService(z, str);
    }

    public static ApiService createAuthorizedApi(boolean z, String str) {
        return createAuthenticatedService(z, str);
    }

    public static ApiService createSurveyApi(boolean z, String str) {
        return createAuthenticatedService(z, str);
    }

    public static ApiService getApi(boolean z, String str) {
        return createAuthenticatedService(z, str);
    }

    public static ApiService getApiClient(boolean z, String str) {
        return createAuthenticatedService(z, str);
    }

    public static ApiService getApiService(boolean z, String str) {
        return createAuthenticatedService(z, str);
    }

    public static ApiService getClient(boolean z, String str) {
        return createAuthenticatedService(z, str);
    }

    public static ApiService getProfileService(boolean z, String str) {
        return createAuthenticatedService(z, str);
    }

    public static ApiService getService(boolean z, String str) {
        return createAuthenticatedService(z, str);
    }

    public static ApiService getUserApi(boolean z, String str) {
        return createAuthenticatedService(z, str);
    }

    public static ApiService getAccountApi(boolean z, String str) {
        return createService(z, str);
    }

    public static ApiService getPublicApi(boolean z, String str) {
        return createService(z, str);
    }

    // createServiceWithConverter under the name some callers use.
    public static ApiService createService(String str, String str2, boolean z, String str3, HashMap<String, String> hashMap) {
        return createServiceWithConverter(str, str2, z, str3, hashMap);
    }

    public static GeolocationApi createGeolocationApi(boolean z) {
        return createGeolocationService(z);
    }
}
