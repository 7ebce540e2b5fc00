package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;

import edu.renvedex.eureka.modules.activities.LevelUpActivity;

/**
 * Closes the level-up screen once the pop of its close button has played. Like the impact
 * transition screen (the same request code 23), it hands back the completed activity and its
 * study id with RESULT_OK.
 */
public class LevelUpCloseListener extends AnimatorListenerAdapter {
    public final LevelUpActivity activity;

    public LevelUpCloseListener(LevelUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intent intent = new Intent();
        intent.putExtra("ACTIVITY_COMPLETE_OBJ", activity.complete);
        intent.putExtra("study_id", activity.studyId);
        // -1 is Activity.RESULT_OK.
        activity.setResult(-1, intent);
        activity.finish();
    }
}
