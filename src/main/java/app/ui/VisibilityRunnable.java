/*
 * Runnable that shows or hides a loading indicator on the UI thread for one of two screen types;
 * each constructor fixes clickKind, 0 for EurekaBaseActivity and 1 for AddEditMedicationActivity,
 * and run casts target back accordingly.
 */
package app.ui;

import android.view.View;

public final class VisibilityRunnable implements Runnable {
    public final int clickKind;
    public final Object target;
    public final boolean visible;

    public VisibilityRunnable(EurekaBaseActivity target, boolean visible) {
        this.clickKind = 0;
        this.target = target;
        this.visible = visible;
    }

    public VisibilityRunnable(
            edu.renvedex.eureka.modules.activities.AddEditMedicationActivity target, boolean visible) {
        this.clickKind = 1;
        this.target = target;
        this.visible = visible;
    }

    @Override
    public final void run() {
        switch (this.clickKind) {
            case 0: {
                EurekaBaseActivity target = (EurekaBaseActivity) this.target;
                // Skips a finishing activity or one whose dialog onDestroy already cleared, so a
                // late post does nothing.
                if (target.isFinishing() || target.loadingDialog == null) return;
                if (this.visible) {
                    target.loadingDialog.show();
                } else {
                    target.loadingDialog.dismiss();
                }
                break;
            }

            // Any kind other than 0 is treated as AddEditMedicationActivity: search_med_loading
            // toggles between VISIBLE and GONE, and isAddScreen is set to the opposite of
            // isUpdateScreen.
            default: {
                edu.renvedex.eureka.modules.activities.AddEditMedicationActivity target = (edu.renvedex.eureka.modules.activities.AddEditMedicationActivity) this.target;
                if (target.isFinishing()) return;
                target.search_med_loading.setVisibility(this.visible ? View.VISIBLE : View.GONE);
                target.isAddScreen = !target.isUpdateScreen;
            }
        }
    }
}
