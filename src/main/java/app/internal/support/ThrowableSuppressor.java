/*
 * Abstract hook that records one throwable as suppressed by another.
 */
package app.internal.support;

public abstract class ThrowableSuppressor {
  public abstract void addSuppressed(Throwable t, Throwable suppressed);
}
