package state;

/**
 * Process-wide state of the running app. The first activity to start creates the single instance
 * (see EurekaBaseActivity.onCreate); later activities reuse it.
 */
public class AppState {
    public static AppState instance;
}
