/*
 * Shared instance that exposes an AndroidIdFlags value from a wrapped supplier built around
 * AndroidIdDeleteFlag. getValue delegates to get, which casts the supplier's result.
 */
package app.internal.support;

/**
 * Supplies the {@link AndroidIdFlags} instance obtained through {@link SupplierUtils#wrap}.
 */
public final class SingletonProviderA implements ValueSupplier {
  public static SingletonProviderA INSTANCE = new SingletonProviderA();

  public final ValueSupplier<AndroidIdFlags> provider =
      SupplierUtils.wrap(new com.google.android.gms.internal.measurement.m0_2<>(new AndroidIdDeleteFlag()));

  @Override
  public final Object getValue() {
    return get();
  }

  public final Object get() {
    return (AndroidIdFlags) provider.getValue();
  }
}
