package edu.renvedex.eureka;

import android.app.Application;
import android.content.Context;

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
    }
}
