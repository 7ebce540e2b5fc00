/*
 * Abstract base that passes null to its superclass constructor and defines zero as the default
 * value.
 */
package app.internal.support;

public abstract class AbstractDefaults extends DefaultsBase implements DefaultsProvider {

  public static final int DEFAULT_VALUE = 0;

  protected AbstractDefaults() {
    super(null);
  }
}
