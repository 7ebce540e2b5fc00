/*
 * Serves one shared ConfigFlags: the instance wraps a ConfigFlagsImpl in Suppliers.memoize, get
 * returns that supplier's value, and the static isEnabled reads it through the shared instance.
 */
package app.internal.support;

public final class ConfigSupplier implements Supplier {
    public static ConfigSupplier instance = new ConfigSupplier();
    public final Supplier<ConfigFlags> supplier;

    public ConfigSupplier() {
        this.supplier = Suppliers.memoize(new com.google.android.gms.internal.measurement.m0_2(new ConfigFlagsImpl()));
    }

    public static boolean isEnabled() {
        return ((ConfigFlags) instance.get()).isEnabled();
    }

    @Override
    public final Object get() {
        return (ConfigFlags) this.supplier.get();
    }
}
