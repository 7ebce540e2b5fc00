package edu.renvedex.eureka.endpoints;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.bumptech.glide.c_2;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import imagemodel.ImageUrl;

import imagemodule.BaseImageModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * Glide module that routes ImageUrl loading through OkHttp.
 */
public class EurekaAppGlideModule extends BaseImageModule {

    @Override
    public void registerComponents(Context context, c_2 builder, Registry registry) {
        // Images are loaded through OkHttp with the platform's certificate and hostname checks.
        OkHttpClient client = new OkHttpClient.Builder().build();
        // The OkHttp loader factory built on the client above supplies InputStream data for
        // ImageUrl models.
        registry.i(ImageUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }

}
