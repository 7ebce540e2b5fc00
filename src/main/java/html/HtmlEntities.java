package html;

import java.util.ResourceBundle;
import java.util.regex.Pattern;

/**
 * Shared state of ConsentActivity's entity conversion: the compiled entity pattern and the
 * bundle that maps "html_" + entity name to its character (org/clapper/util/html/HTMLUtil.properties
 * on the class path). Both are filled on first use, under the class lock.
 */
public final class HtmlEntities {

    public static Pattern entityPattern;

    public static ResourceBundle entityBundle;

    private HtmlEntities() {
    }
}
