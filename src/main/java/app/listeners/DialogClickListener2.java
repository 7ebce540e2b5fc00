/*
 * Routes a dialog button click to one of several screens. Each constructor stores its screen in
 * target and fixes a kind, and onClick casts target back by kind and runs that screen's action.
 * Several kinds finish their activity. The others close every swiped medication row, complete a
 * task assignment, save an address, notify the address list's listener, register a push token, or
 * hand the click to the survey task activity's static handler.
 */
package app.listeners;

import android.content.DialogInterface;

import edu.renvedex.eureka.modules.activities.DocuSignActivity;
import edu.renvedex.eureka.modules.activities.OAuthActivity;
import edu.renvedex.eureka.modules.activities.SamsungHealthActivity;
import edu.renvedex.eureka.modules.activities.SamsungWatchActivity;
import edu.renvedex.eureka.modules.activities.adapters.MedicationsRVAdapter;
import edu.renvedex.eureka.modules.settings.AddressActivity;
import edu.renvedex.eureka.modules.settings.AddressInputActivity;
import edu.renvedex.eureka.modules.settings.AddressListFragment;
import edu.renvedex.eureka.modules.settings.SettingsActivity;
import edu.renvedex.eureka.pojos.medications.Medication;
import edu.renvedex.eureka.researchstack.ui.SurveyorViewTaskActivity;

public final class DialogClickListener2 implements DialogInterface.OnClickListener{
    /**
     * Holds the screen passed to the constructor; kind records which cast onClick must use for it.
     */
    public final Object target;
    public final int kind;

    /**
     * Kind 1. onClick reaches the medications adapter through this listener's activity field.
     */
    public DialogClickListener2(MedicationsAdapterListener listener){
        target = listener;
        kind = 1;
    }
    public DialogClickListener2(DocuSignActivity activity){
        target = activity;
        kind = 0;
    }
    public DialogClickListener2(OAuthActivity activity){
        target = activity;
        kind = 2;
    }
    public DialogClickListener2(SamsungHealthActivity activity){
        target = activity;
        kind = 3;
    }
    public DialogClickListener2(SamsungWatchActivity activity){
        target = activity;
        kind = 4;
    }
    public DialogClickListener2(AddressActivity activity){
        target = activity;
        kind = 5;
    }
    public DialogClickListener2(AddressInputActivity activity){
        target = activity;
        kind = 6;
    }
    public DialogClickListener2(AddressListFragment fragment){
        target = fragment;
        kind = 7;
    }
    public DialogClickListener2(SettingsActivity activity){
        target = activity;
        kind = 8;
    }
    /**
     * Kind 9, the only kind not handled by a numbered case, so it reaches the default branch.
     */
    public DialogClickListener2(SurveyorViewTaskActivity activity){
        target = activity;
        kind = 9;
    }

    @Override
    public final void onClick(DialogInterface dialog, int itemIndex){
        // Each constructor sets a matching kind and target, so every cast below fits the stored
        // object's real type.
        switch(kind){
            case 0:
                DocuSignActivity activity0 = (DocuSignActivity) target;
                activity0.finish();
                break;
            case 1:
                MedicationsAdapterListener listener1 = (MedicationsAdapterListener) target;
                // The dialog is closed first, then the rows are reset.
                dialog.dismiss();
                MedicationsRVAdapter adapter = listener1.activity.adapter;
                // Every medication's swipe row is closed, keyed by the string form of its id, so
                // none stays swiped open after the dialog.
                for (Medication medication : adapter.medications) {
                    adapter.swipeViewBinder.closeLayout(medication.getId().toString());
                }
                break;
            case 2:
                OAuthActivity activity2 = (OAuthActivity) target;
                // Confirming completes the study activity's task assignment.
                activity2.presenter.completeTaskAssignment(activity2.studyId, activity2.taskAssignmentId);
                break;
            case 3:
                SamsungHealthActivity activity3 = (SamsungHealthActivity) target;
                activity3.finish();
                break;
            case 4:
                SamsungWatchActivity activity4 = (SamsungWatchActivity) target;
                activity4.finish();
                break;
            case 5:
                AddressActivity activity5 = (AddressActivity) target;
                activity5.finish();
                break;
            case 6:
                AddressInputActivity activity6 = (AddressInputActivity) target;
                activity6.saveAddress();
                break;
            case 7:
                AddressListFragment fragment7 = (AddressListFragment) target;
                // The dialog is dismissed before the fragment's listener hears that the
                // add-address dialog closed.
                dialog.dismiss();
                fragment7.listener.addAddressDialogClosed();
                break;
            case 8:
                SettingsActivity activity8 = (SettingsActivity) target;
                activity8.presenter.registerPushToken();
                break;
            default:
                // The activity, the dialog and the clicked button index are passed through
                // unchanged.
                SurveyorViewTaskActivity.cancelDialogPositiveClick((SurveyorViewTaskActivity) target, dialog, itemIndex);
                break;
            }
    }
}
