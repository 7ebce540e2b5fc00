/*
 * A dialog button listener that only dismisses its dialog. The three shared instances differ only
 * in kind, and every branch of the switch calls dismiss, so any instance behaves the same.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener{
    /**
     * Kind 2 falls to the default branch.
     */
    public static final DismissDialogListener DISMISS_DEFAULT = new DismissDialogListener(2);
    public static final DismissDialogListener DISMISS_DOCUSIGN = new DismissDialogListener(0);
    public static final DismissDialogListener DISMISS_SAMSUNG_HEALTH = new DismissDialogListener(1);
    public final int kind;
    public DismissDialogListener(int kind){
        this.kind = kind;
    }
    @Override
    public final void onClick(DialogInterface dialog, int itemIndex){
        switch(kind){
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
