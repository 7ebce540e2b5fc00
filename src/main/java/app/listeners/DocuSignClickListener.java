/*
 * Handles two buttons on the DocuSign screen, selected by kind. Kind 0 acts as back: it leaves the
 * screen from the first page and otherwise returns the pager to page 0. Any other kind asks for
 * confirmation before quitting.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.activities.DocuSignActivity;

public final class DocuSignClickListener implements View.OnClickListener {
    public final DocuSignActivity activity;
    public final int kind;
    public DocuSignClickListener(DocuSignActivity activity, int kind){
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v){
        switch(kind){
            case 0:
                // progress holds the selected page index that the pager listener stores. For
                // example, progress 0 finishes the activity, while progress 2 animates back to
                // page 0.
                if (this.activity.progress < 1) {
                    this.activity.finish();
                } else {
                    this.activity.viewPager.setCurrentItem(0, true);
                }
                break;
            default:
                // Yes finishes the activity through DialogClickListener2 kind 0, and Cancel only
                // dismisses the dialog.
                new AlertDialog.Builder(this.activity).setTitle(R.string.survey_cancel_dialog_text).setCancelable(true)
                        .setPositiveButton(R.string.all_yes, new DialogClickListener2(this.activity))
                        .setNegativeButton(R.string.all_cancel, DismissDialogListener.DISMISS_DOCUSIGN).create().show();
                break;
        }

    }
}
