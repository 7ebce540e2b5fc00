package app.network;

import json.v_2;
import json.w_2;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.LongSerializationPolicy;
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

public class ApiClientFactory {

    /**
     * Uses the fixed device-data base URL with JSON headers only and no auth interceptor. When z
     * is true an extra call adapter factory is registered.
     */
    public static GeolocationApi createGeolocationService(boolean z) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
        builder2.addInterceptor(JsonHeaderInterceptor.instance);
        // A list holding only HTTP_1_1 turns off HTTP/2 for this client.
        builder2.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl("https://device-data.service.example/v1/");
        retrofitBuilder.client(builder2.build());
        c9.i_2 gson = new c9.j_2().a();
        bg.a_2 factory = new bg.a_2(gson);
        retrofitBuilder.converterFactories.add(factory);
        if (z) {
            ag.f_2 callAdapterFactory = new ag.f_2(null, false);
            retrofitBuilder.callAdapterFactories.add(callAdapterFactory);
        }
        return retrofitBuilder.build().create(GeolocationApi.class);
    }

    /**
     * The base URL is read from ApiEnvironment when this runs, so a service built before the
     * stored URL changes keeps the old one. No Authorization header is added.
     */
    public static ApiService createService(boolean z, String str) {
        String apiUrl = ApiEnvironment.getInstance().getApiUrl();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
        builder2.addInterceptor(new HeaderInterceptor(null, String.valueOf(Utils.getCurrentVersionCode(EurekaApplication.appContext)), null, 0));
        // With connection retries off, a failed attempt reaches the caller instead of being
        // resent.
        builder2.retryOnConnectionFailure(false);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder2.connectTimeout(30, timeUnit).writeTimeout(30, timeUnit).readTimeout(30, timeUnit);
        builder2.protocols(Collections.singletonList(Protocol.HTTP_1_1));

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(apiUrl);
        retrofitBuilder.client(builder2.build());
        // When z is true, JSON nulls in Integer, Double and String fields read as 0, 0.0 and an
        // empty string.
        if (z) {
            c9.j_2 gsonBuilder = new c9.j_2();
            PrimitiveTypeAdapterFactory primitiveTypeAdapterFactory = new PrimitiveTypeAdapterFactory();
            gsonBuilder.e.add(primitiveTypeAdapterFactory);
            gsonBuilder.g = true;
            c9.i_2 gson = gsonBuilder.a();
            bg.a_2 factory = new bg.a_2(gson);
            retrofitBuilder.converterFactories.add(factory);
        } else {
            c9.j_2 gsonBuilder = new c9.j_2();
            gsonBuilder.g = true;
            c9.i_2 gson = gsonBuilder.a();
            bg.a_2 factory = new bg.a_2(gson);
            retrofitBuilder.converterFactories.add(factory);
        }
        return retrofitBuilder.build().create(ApiService.class);
    }

    /**
     * Supplies adapters that read JSON nulls as 0 or an empty string.
     */
    public static class PrimitiveTypeAdapterFactory implements w_2 {
        @Override
        public <T> v_2<T> a(c9.i_2 gson, i9.a_2<T> typeToken) {
            // Only these exact classes match. Anything else, including primitive int and double,
            // gets null from this factory.
            Class<? super T> cls = typeToken.a;
            if (cls == Integer.class) {
                return (v_2<T>) new IntegerAdapter();
            }
            if (cls == String.class) {
                return (v_2<T>) new StringAdapter();
            }
            if (cls == Double.class) {
                return (v_2<T>) new DoubleAdapter();
            }
            return null;
        }
    }

    public static class IntegerAdapter extends v_2 {
        @Override
        public Object a(j9.a_2 jsonReader) {
            Integer integer;
            if (jsonReader.h0() == JsonToken.NULL) {
                jsonReader.Y();
                integer = 0;
            } else {
                integer = jsonReader.J();
            }
            return integer;
        }

        @Override
        public void b(JsonWriter writer, Object value) throws IOException {
            Integer num = (Integer) value;
            // Writes keep null, so a JSON null that is read and written back comes out as 0.
            if (num == null) {
                writer.nullValue();
            } else {
                writer.value(num);
            }
        }
    }

    /**
     * Same as IntegerAdapter, with 0.0 for a JSON null.
     */
    public static class DoubleAdapter extends v_2 {
        @Override
        public Object a(j9.a_2 jsonReader) {
            Double number;
            if (jsonReader.h0() == JsonToken.NULL) {
                jsonReader.Y();
                number = 0.0;
            } else {
                number = jsonReader.I();
            }
            return number;
        }

        @Override
        public void b(JsonWriter writer, Object value) throws IOException {
            Double num = (Double) value;
            if (num == null) {
                writer.nullValue();
            } else {
                writer.value(num);
            }
        }
    }

    /**
     * Same as IntegerAdapter, with an empty string for a JSON null.
     */
    public static class StringAdapter extends v_2 {
        @Override
        public Object a(j9.a_2 jsonReader) {
            String str;
            if (jsonReader.h0() == JsonToken.NULL) {
                jsonReader.Y();
                str = "";
            } else {
                str = jsonReader.a0();
            }
            return str;
        }

        @Override
        public void b(JsonWriter writer, Object value) throws IOException {
            String str = (String) value;
            if (str == null) {
                writer.nullValue();
            } else {
                writer.value(str);
            }
        }
    }

    /**
     * Builds a local response without any network call; the builder needs the protocol and request
     * set. str is both the status message and the error text, inserted as is: "No network" with
     * 503 gives {"error": "No network"}.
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
     * str is the base URL, str2 the Accept value (null uses the default), and hashMap holds extra
     * headers or is null. Only the two RETROFIT_CONVERTER names add a converter; any other str3
     * adds none, and a null str3 throws.
     */
    public static ApiService createServiceWithConverter(String str, String str2, boolean z, String str3, HashMap<String, String> hashMap) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
        // HeaderInterceptor runs first and wraps AuthInterceptor. An UnknownHostException passes
        // through AuthInterceptor and is turned into a 503 here.
        builder2.addInterceptor(new HeaderInterceptor(str2, String.valueOf(Utils.getCurrentVersionCode(EurekaApplication.appContext)), hashMap, 1));
        builder2.addInterceptor(new AuthInterceptor());
        builder2.retryOnConnectionFailure(false);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder2.connectTimeout(30, timeUnit).writeTimeout(30, timeUnit).readTimeout(30, timeUnit);
        builder2.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(str);
        retrofitBuilder.client(builder2.build());
        if (str3.equals("RETROFIT_CONVERTER_STRING")) {
            cg.k_2 stringFactory = new cg.k_2();
            retrofitBuilder.converterFactories.add(stringFactory);
        } else if (str3.equals("RETROFIT_CONVERTER_GSON")) {
            if (z) {
                c9.j_2 gsonBuilder = new c9.j_2();
                PrimitiveTypeAdapterFactory primitiveTypeAdapterFactory = new PrimitiveTypeAdapterFactory();
                gsonBuilder.e.add(primitiveTypeAdapterFactory);
                gsonBuilder.g = true;
                c9.i_2 gson = gsonBuilder.a();
                bg.a_2 factory = new bg.a_2(gson);
                retrofitBuilder.converterFactories.add(factory);

            } else {

                c9.j_2 gsonBuilder = new c9.j_2();
                gsonBuilder.g = true;
                c9.i_2 gson = gsonBuilder.a();
                bg.a_2 factory = new bg.a_2(gson);
                retrofitBuilder.converterFactories.add(factory);
            }
        }
        return retrofitBuilder.build().create(ApiService.class);
    }

    /**
     * No client is set, so Retrofit uses a default OkHttpClient without the header, auth or
     * timeout settings above.
     */
    public static Retrofit createRetrofit() {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(ApiEnvironment.getInstance().getApiUrl());
        retrofitBuilder.converterFactories.add(new bg.a_2(new c9.i_2(e9.o_2.g, FieldNamingPolicy.IDENTITY, Collections.emptyMap(), false, false, false, true, false, false, false, LongSerializationPolicy.DEFAULT, null, 2, 2, Collections.emptyList(), Collections.emptyList(), Collections.emptyList())));
        return retrofitBuilder.build();
    }

    /**
     * The bearer token is read once, here. A token that changes later needs a new service.
     */
    public static ApiService createAuthenticatedService(boolean z, String str) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Authorization", AuthUtils.getBearerToken());
        return createServiceWithConverter(ApiEnvironment.getInstance().getApiUrl(), str, z, "RETROFIT_CONVERTER_GSON", hashMap);
    }
}
