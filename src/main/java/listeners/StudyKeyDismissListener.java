package listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import edu.renvedex.eureka.modules.welcome.StudyKeyInputDialog;

/**
 * Resets the study key dialog when it closes: the typed key is cleared and the keyboard hidden,
 * so the next opening starts empty.
 */
public class StudyKeyDismissListener implements DialogInterface.OnDismissListener {

    public final StudyKeyInputDialog dialog;

    public StudyKeyDismissListener(StudyKeyInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        dialog.study_key_txt.setText("");
        InputMethodManager imm = (InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(dialog.study_key_txt.getWindowToken(), 0);
        }
    }
}
