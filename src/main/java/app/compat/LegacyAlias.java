/*
 * Deprecated empty subclass that exposes legacy.LegacyBase under the app.compat package.
 */
package app.compat;

@Deprecated
public class LegacyAlias extends legacy.LegacyBase {
}
