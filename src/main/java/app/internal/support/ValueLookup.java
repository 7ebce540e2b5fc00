package app.internal.support;

/**
 * A single method, so a lambda or method reference can implement it.
 */
public interface ValueLookup {
  /** Returns the value for the given key. */
  Object resolve(String key);
}
