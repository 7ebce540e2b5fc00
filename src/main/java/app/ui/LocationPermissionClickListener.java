/*
 * Forwards a click to the dialog's listener: mode 0 calls onPositiveClick, and any other mode
 * calls onNegativeClick.
 */
package app.ui;

import android.view.View;

import edu.renvedex.eureka.common.LocationPermissionRequestDialog;

public final class LocationPermissionClickListener implements View.OnClickListener {

    public final LocationPermissionRequestDialog dialog;
    public final int mode;

    public LocationPermissionClickListener(LocationPermissionRequestDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The listener is read at click time, so it must be set on the dialog by then.
                this.dialog.listener.onPositiveClick();
                break;

            default:
                this.dialog.listener.onNegativeClick();
                break;
        }
    }
}
