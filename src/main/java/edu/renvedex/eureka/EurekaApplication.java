package edu.renvedex.eureka;

import android.app.Application;
import android.content.Context;

import com.google.firebase.FirebaseApp;

import io.realm.Realm;

/**
 * The application: keeps the contexts that the rest of the code reads statically.
 */
public class EurekaApplication extends Application {

    public static Context appContext;
    public static Context context;
    public static EurekaApplication instance;
    /** The activity in front, set by EurekaBaseActivity. */
    public static Context storedContext;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        context = appContext;
        // The geolocation and Samsung Health stores (GeolocationUtils, Utils) are opened through
        // Realm, which must know the app before any configuration is built.
        Realm.init(this);
        // FirebaseMessaging (push token at sign-in) needs the default FirebaseApp, built from the
        // google_app_id/google_api_key/project_id strings. Without them it stays uninitialised.
        FirebaseApp.initializeApp(this);
    }
}
