/*
 * Runs after the progress bar animation ends. It sets the bar's progress to the level points of
 * the cause at lastCauseIndex, then shows the study title and zooms it in over 300 ms. A
 * TitleAnimationEndListener receives the end of that title animation.
 */
package app.listeners;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

import android.animation.AnimatorListenerAdapter;
import edu.renvedex.eureka.modules.activities.LevelUpActivity;

import config.AnimParams;
import config.MotionConfig;

public class TitleAnimationListener extends AnimatorListenerAdapter {
    public final LevelUpActivity activity;

    public TitleAnimationListener(LevelUpActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Needs causes to be non-null and lastCauseIndex within range, otherwise get throws
        // IndexOutOfBoundsException. ProgressBarAnimationListener checks both before this runs.
        activity.level_progress_bar.setProgress(activity.causes.get(activity.lastCauseIndex).getLevelPoints());
        // The progress value is set before the title is made visible and animated.
        activity.textView_level_up_study_title.setVisibility(View.VISIBLE);
        MotionConfig.AnimationType zoomIn = MotionConfig.AnimationType.ZOOM_IN;
        // Attached to the title animation below, so it runs only once that animation ends.
        TitleAnimationEndListener endListener = new TitleAnimationEndListener(activity);
        TextView title = activity.textView_level_up_study_title;
        AnimParams paramsTitle = new AnimParams();
        paramsTitle.autoStart = false;
        paramsTitle.amount = 1.0F;
        paramsTitle.damping = 0.7F;
        paramsTitle.velocity = 0.7F;
        paramsTitle.repeatCount = 0;
        paramsTitle.repeatMode = 1;
        paramsTitle.translationXFrom = 0.0F;
        paramsTitle.translationXTo = 0.0F;
        paramsTitle.translationYFrom = 0.0F;
        paramsTitle.translationYTo = 0.0F;
        paramsTitle.scaleXFrom = 1.0F;
        paramsTitle.scaleXTo = 1.0F;
        paramsTitle.scaleYFrom = 1.0F;
        paramsTitle.scaleYTo = 1.0F;
        paramsTitle.startDelay = 0L;
        paramsTitle.duration = 300L;
        paramsTitle.effect = zoomIn;
        paramsTitle.easing = null;
        paramsTitle.listener = endListener;

        Animator anim_2 = zoomIn.createAnimator(paramsTitle, title);
        anim_2.setDuration(paramsTitle.duration);
        anim_2.setStartDelay(paramsTitle.startDelay);

        // autoStart is false, so the title animation starts only through the start() call at the
        // end.
        if (paramsTitle.autoStart) {
            anim_2.start();
        }

        Animator.AnimatorListener listenerTitle = paramsTitle.listener;
        if (listenerTitle != null) {
            anim_2.addListener(listenerTitle);
        }

        anim_2.start();
    }
}
