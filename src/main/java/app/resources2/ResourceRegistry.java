/*
 * Static holder for a shared resource bundle, which starts as null, and for a regex pattern.
 */
package app.resources2;

import java.util.ResourceBundle;
import java.util.regex.Pattern;

public final class ResourceRegistry {
    public static ResourceBundle resourceBundle = null;

    public static Pattern pattern;
}
