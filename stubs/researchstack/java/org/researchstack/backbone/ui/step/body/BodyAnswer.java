// Stand-in for ResearchStack backbone's org.researchstack.backbone.ui.step.body.BodyAnswer (library not served).
package org.researchstack.backbone.ui.step.body;

import android.content.Context;

/**
 * Whether a body's current answer is acceptable and, if not, the string resource saying why.
 */
public class BodyAnswer {
    public static final BodyAnswer VALID = new BodyAnswer(true, 0);
    public static final BodyAnswer INVALID = new BodyAnswer(false, 0);

    private final boolean isValid;
    private final int reason;
    private final Object[] params;

    public BodyAnswer(boolean isValid, int reason, Object... params) {
        this.isValid = isValid;
        this.reason = reason;
        this.params = params;
    }

    public boolean isValid() {
        return isValid;
    }

    public int getReason() {
        return reason;
    }

    /**
     * The reason text, formatted with the params; empty when there is no reason.
     */
    public String getString(Context context) {
        if (reason == 0) {
            return "";
        }
        return context.getString(reason, params);
    }
}
