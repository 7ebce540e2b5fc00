/*
 * Shared instance that exposes a MeasurementFlags value from a wrapped supplier around
 * MeasurementFlagsImpl. getValue delegates to get, which casts the supplier's result.
 */
package app.internal.support;

/**
 * Supplies the {@link MeasurementFlags} instance obtained through {@link SupplierUtils#wrap}.
 */
public final class SingletonProviderB implements ValueSupplier {
    public static SingletonProviderB INSTANCE = new SingletonProviderB();

    public final ValueSupplier<MeasurementFlags> provider =
            SupplierUtils.wrap(
                    new com.google.android.gms.internal.measurement.m0_2<>(
                            new MeasurementFlagsImpl()));

    @Override
    public final Object getValue() {
        return get();
    }

    public final Object get() {
        // Throws ClassCastException if the supplier returns any other type.
        return (MeasurementFlags) provider.getValue();
    }
}
