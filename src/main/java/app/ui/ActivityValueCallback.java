/*
 * Receives a value from a ValueCallback and branches on a mode fixed at construction; two shared
 * instances cover both modes.
 */
package app.ui;

import android.webkit.ValueCallback;

import edu.renvedex.eureka.common.EurekaWebViewActivity;
import edu.renvedex.eureka.modules.study.StudyOnboardingDocuSignActivity;

public final class ActivityValueCallback implements ValueCallback {

    public static final ActivityValueCallback EUREKA_CALLBACK = new ActivityValueCallback(0);
    public static final ActivityValueCallback DOCUSIGN_CALLBACK = new ActivityValueCallback(1);

    public final int mode;

    public ActivityValueCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        // Mode 0 reads EurekaWebViewActivity.defaultValue and any other mode reads
        // StudyOnboardingDocuSignActivity.DEFAULT_CODE. Both cast the value to Boolean, which
        // throws ClassCastException for any other non-null type.
        switch (mode) {
            case 0:
                Boolean bool = (Boolean) obj;
                int i = EurekaWebViewActivity.defaultValue;
                break;

            default:
                Boolean bool2 = (Boolean) obj;
                int i2 = StudyOnboardingDocuSignActivity.DEFAULT_CODE;
                break;
        }
    }
}
