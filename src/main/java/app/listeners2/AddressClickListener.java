package app.listeners2;

import android.app.AlertDialog;
import android.view.View;

import app.listeners.DialogClickListener2;
import app.listeners.DismissDialogListener;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.settings.AddressActivity;

/**
 * Toolbar buttons of the address screen. Kind 0 is the white toolbar's back button, 1 the
 * survey toolbar's cancel button, 2 the survey toolbar's back button.
 */
public class AddressClickListener implements View.OnClickListener {

    public final AddressActivity activity;
    public final int kind;

    public AddressClickListener(AddressActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                activity.finish();
                break;
            case 1:
                // Cancelling the study task asks first; "yes" finishes the screen.
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.survey_cancel_dialog_text).setCancelable(true)
                        .setPositiveButton(R.string.all_yes, new DialogClickListener2(activity))
                        .setNegativeButton(R.string.all_cancel, DismissDialogListener.DISMISS_DEFAULT)
                        .create().show();
                break;
            default:
                // Back goes from the confirmation page to the list; on the list it leaves.
                if (activity.currentPage > 0) {
                    activity.mViewPager.setCurrentItem(activity.currentPage - 1, true);
                } else {
                    activity.finish();
                }
                break;
        }
    }
}
