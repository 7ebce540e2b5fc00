/*
 * Handles the retry button of an emergency contact delete dialog. It goes from the adapter
 * listener to the activity's presenter, and only while the presenter still has a view does it show
 * progress and ask the repository to delete the contact at the stored index again, with a callback
 * bound to the presenter.
 */
package app.listeners2;

import app.api.callbacks.EmergencyContactDeleteCallback;
import app.api.callbacks.EmergencyContactsHolder;

import android.content.DialogInterface;

import views.EmergencyContactsView;
import app.ui.EurekaBaseActivity;

public final class RetryDialogListener implements DialogInterface.OnClickListener {

    public final EmergencyContactsListener host;
    public final int index;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EmergencyContactsHolder holder = host.activity.presenter;
        EmergencyContactsView view = holder.view;

        // A null view means the screen is detached, so no progress is shown and no request is
        // sent.
        if (view != null) {
            ((EurekaBaseActivity) view).showProgress(true);

            // The callback gets the presenter so the outcome reaches whatever view it holds when
            // the request finishes.
            holder.repository.deleteEmergencyContact(index, new EmergencyContactDeleteCallback(holder));
        }
    }

    public RetryDialogListener(EmergencyContactsListener host, int index) {
        this.host = host;
        this.index = index;
    }
}
