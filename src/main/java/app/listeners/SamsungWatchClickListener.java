/*
 * Handles two buttons on the Samsung Watch screen. Kind 0 runs the activity's own back handling.
 * Any other kind shows a confirmation whose Yes finishes the activity through DialogClickListener2
 * kind 4 and whose Cancel only dismisses the dialog.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.activities.SamsungWatchActivity;



public final class SamsungWatchClickListener implements View.OnClickListener{
    public final int kind;
    public final SamsungWatchActivity activity;
    public SamsungWatchClickListener(SamsungWatchActivity activity, int kind){
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v){
        switch(kind){
            case 0:
                activity.onBackPressed();
                break;
            default:
                // setCancelable(true) lets a back press close the dialog without calling either
                // button's listener.
                new AlertDialog.Builder(activity).setTitle(R.string.survey_cancel_dialog_text).setCancelable(true)
                        .setPositiveButton(R.string.all_yes, new DialogClickListener2(activity))
                        .setNegativeButton(R.string.all_cancel, DismissDialogListener.DISMISS_DEFAULT).create().show();
                break;
        }
    }
}
