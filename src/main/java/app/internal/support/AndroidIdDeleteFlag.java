/*
 * Exposes one measurement flag, created with default true, whose current value
 * isDeleteFeatureEnabled reads on each call; a second flag is created with default false and not
 * stored.
 */
package app.internal.support;

public final class AndroidIdDeleteFlag implements AndroidIdFeature {
    public static final Flag<Boolean> androidIdDeleteFlag;

    static {
        FlagBuilder builder = new FlagBuilder(FlagUris.forPackage("com.google.android.gms.measurement"));
        androidIdDeleteFlag = builder.create("measurement.androidId.delete_feature", true);
        builder.create("measurement.log_androidId_enabled", false);
    }

    @Override
    public final boolean isDeleteFeatureEnabled() {
        return androidIdDeleteFlag.read().booleanValue();
    }
}
