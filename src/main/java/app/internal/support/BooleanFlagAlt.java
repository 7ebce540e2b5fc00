/*
 * Same two-method flag contract as BooleanFlag, declared as a separate interface.
 */
package app.internal.support;

public interface BooleanFlagAlt {

  boolean isEnabled();

  boolean isOverridden();
}
