package app.internal.support;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Implementation of the {@link BundleReceiver} class, used to wait
 * for a bundle to be delivered.
 */
public final class BundleFuture extends BundleReceiver {

  public final AtomicReference<Bundle> bundleRef = new AtomicReference<>();
  /**
   * Guarded by bundleRef's monitor; once true, later waits return at once.
   */
  public boolean ready;

  /**
   * Cast the value of a bundle as another type.
   *
   * @param bundle The bundle from which to extract the value.
   * @param clazz The class to cast the value to.
   *
   * @return The value of the bundle cast as the appropriate type,
   *     {@code null} if the bundle is null or bundle's value is null.
   *
   * @throws ClassCastException if the type of the object in the bundle can not be
   *     cast to the expected type.
   */
  public static <T> T castBundleValue(Bundle bundle, Class<T> clazz) {
    // A null bundle, a missing "r" key and a null value all give null.
    if (bundle != null) {
      Object bundleValue = bundle.get("r");
      if (bundleValue != null) {
        try {
          return clazz.cast(bundleValue);
        } catch (ClassCastException e) {
          // Builds a description of the mismatch; the result is not used.
          String expected = clazz.getCanonicalName();
          String received = bundleValue.getClass().getCanonicalName();
          String.format(
              "Unexpected object type. Expected, Received".concat(": %s, %s"),
              expected, received);
          // Throw the exception again.
          throw e;
        }
      }
    }
    return null;
  }

  /**
   * Waits for the bundle to be set, unless it already is, and then returns it.
   *
   * @param millis Millis to pass into {@link Object#wait(long)}.
   *
   * @return The bundle, or null if it is not set or the wait is interrupted.
   */
  public final Bundle waitForBundle(long millis) {
    synchronized (bundleRef) {
      // Waits at most once, so a timeout or early wakeup returns whatever is stored, possibly
      // null. A millis of 0 waits without limit, per Object.wait.
      if (!ready) {
        try {
          bundleRef.wait(millis);
        } catch (InterruptedException ignored) {
          // An interrupt ends the wait with null, even if a bundle arrives later.
          return null;
        }
      }
      return bundleRef.get();
    }
  }

  /**
   * Waits for the bundle then returns its value as a String.
   *
   * @param millis Millis to wait for the bundle.
   *
   * @throws ClassCastException if the type of the object in the bundle can not be
   *     cast to a String.
   *
   * @return The value of the bundle, null if the bundle is null or its value
   *     is null.
   */
  public final String waitForString(long millis) {
    return castBundleValue(waitForBundle(millis), String.class);
  }

  @Override
  public final void setBundle(Bundle bundle) {
    synchronized (bundleRef) {
      try {
        bundleRef.set(bundle);
        // ready is set before the notify, so a thread that calls waitForBundle afterwards skips
        // the wait.
        ready = true;
      } finally {
        // In finally so a waiter is woken even if storing fails; notify wakes only one waiting
        // thread.
        bundleRef.notify();
      }
    }
  }
}
