/*
 * Read-only flag contract: whether the flag is enabled and whether it is overridden.
 */
package app.internal.support;

public interface BooleanFlag {

  boolean isEnabled();

  boolean isOverridden();
}
