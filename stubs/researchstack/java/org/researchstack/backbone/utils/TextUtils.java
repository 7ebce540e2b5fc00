// Stand-in for ResearchStack backbone's org.researchstack.backbone.utils.TextUtils (library not served).
package org.researchstack.backbone.utils;

public class TextUtils {
    private TextUtils() {
    }

    /**
     * True for null or zero-length text.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
