/*
 * Writes each change of a switch straight to shared preferences as a boolean; the listener keeps
 * no state of its own.
 */
package switches;

import android.widget.CompoundButton;

import edu.renvedex.eureka.utils.SharedPrefs;

/**
 * The environment selector's phone-verification switch: stores whether the mandatory phone
 * verification runs (ENV_SETTINGS_PHONE_VERIFICATION).
 */
public final class PhoneVerificationSwitchListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * One shared stateless instance; the private constructor keeps other instances from being
     * made.
     */
    public static final PhoneVerificationSwitchListener INSTANCE = new PhoneVerificationSwitchListener();

    private PhoneVerificationSwitchListener() {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPrefs.getInstance().saveBoolean(isChecked, "ENV_SETTINGS_PHONE_VERIFICATION");
    }
}
