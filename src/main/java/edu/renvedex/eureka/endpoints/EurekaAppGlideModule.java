package edu.renvedex.eureka.endpoints;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * Glide module that routes GlideUrl loading through OkHttp.
 */
public class EurekaAppGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide builder, Registry registry) {
        // Images are loaded through OkHttp with the platform's certificate and hostname checks.
        OkHttpClient client = new OkHttpClient.Builder().build();
        // The OkHttp loader factory built on the client above supplies InputStream data for
        // GlideUrl models.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }

}
