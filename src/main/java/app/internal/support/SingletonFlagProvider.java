/*
 * Holds one shared instance whose supplier wraps a BooleanFlagImpl. isFlagEnabled reads the flag
 * through INSTANCE.get, and getValue simply delegates to get.
 */
package app.internal.support;

/**
 * Supplies the {@link BooleanFlag} instance obtained through {@link SupplierUtils#wrap}.
 */
public final class SingletonFlagProvider implements ValueSupplier {

    public static SingletonFlagProvider INSTANCE = new SingletonFlagProvider();
    public final ValueSupplier<BooleanFlag> provider =
            SupplierUtils.wrap(
                    new com.google.android.gms.internal.measurement.m0_2<>(
                            new BooleanFlagImpl()));

    public static boolean isFlagEnabled () {
       // Casts the supplied object to BooleanFlag and returns its enabled state.
       return ((BooleanFlag) INSTANCE.get()).isEnabled();
    }

    @Override
    public final Object getValue() {
        return get();
    }

    public final Object get() {
        return (BooleanFlag) provider.getValue();
    }
}
