/*
 * Save button handler for the phone edit screen: it reads the typed number and shows an
 * empty-field error, or reduces the number to digits and sends it with the stored user id to the
 * presenter.
 */
package app.listeners2;

import android.view.View;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.settings.EditPhoneActivity;
import edu.renvedex.eureka.utils.SharedPrefs;
import edu.renvedex.eureka.utils.Utils;

public class SavePhoneClickListener implements View.OnClickListener {

    public final EditPhoneActivity activity;

    public SavePhoneClickListener(EditPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phoneNumber = activity.edit_etxt.getText().toString();

        if (phoneNumber.isEmpty()) {
            activity.showError(activity.getString(R.string.phone_empty_phone_error));
        } else {
            // Keep only the digits of the entered number.
            String formattedValue = phoneNumber.replaceAll("[^\\d]", "");
            // Example: "(555) 010-0199" becomes "5550100199"; only a digit string that
            // Utils.isValidPhone accepts reaches the presenter, otherwise the click does nothing.
            if (Utils.isValidPhone(formattedValue)) {
                // The user id is read from shared preferences on every click, not cached in the
                // listener.
                String userId = SharedPrefs.getInstance().getString("USER_ID");

                activity.presenter.updatePhone(formattedValue, userId);
            }
        }
    }
}
