package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import edu.renvedex.eureka.modules.activities.LevelUpActivity;

/**
 * Watches the fade-in of the level-up overlay. When the overlay is fully shown, the study part
 * of the screen is revealed on top of it through LevelUpAnimationListener.
 */
public class OverlayAnimationListener extends AnimatorListenerAdapter {

    public final LevelUpActivity activity;
    public final View overlay;

    public OverlayAnimationListener(LevelUpActivity activity, View overlay) {
        this.activity = activity;
        this.overlay = overlay;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        overlay.setAlpha(1f);
        // The study layout fades in over the overlay; LevelUpAnimationListener shows it at start.
        LevelUpAnimationListener studyReveal = new LevelUpAnimationListener(activity);
        activity.level_up_study_layout.bringToFront();
        studyReveal.onAnimationStart(animation);
    }
}
