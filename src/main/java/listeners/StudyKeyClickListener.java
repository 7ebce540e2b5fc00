package listeners;

import android.view.View;

import edu.renvedex.eureka.modules.welcome.StudyKeyInputDialog;

/**
 * Clicks of the study key dialog. Kind 0 (search button) hands the typed key to the dialog's
 * host; kind 1 (close area) dismisses the dialog.
 */
public class StudyKeyClickListener implements View.OnClickListener {

    public final StudyKeyInputDialog dialog;
    public final int kind;

    public StudyKeyClickListener(StudyKeyInputDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                String studyKey = dialog.study_key_txt.getText().toString().trim();
                dialog.contextProvider.onStudyKeySubmitted(studyKey);
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
