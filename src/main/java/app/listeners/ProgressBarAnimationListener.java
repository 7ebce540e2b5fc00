/*
 * Next stage after the icon zoom-in. It reveals the level progress bar and, when there are causes,
 * zooms the bar in over 300 ms with a TitleAnimationListener attached so the chain continues when
 * the bar finishes.
 */
package app.listeners;

import android.animation.Animator;
import android.view.View;

import android.animation.AnimatorListenerAdapter;
import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;

import edu.renvedex.eureka.modules.activities.LevelUpActivity;

import config.AnimParams;
import config.MotionConfig;

public class ProgressBarAnimationListener extends AnimatorListenerAdapter {

    public final LevelUpActivity activity;

    public ProgressBarAnimationListener(LevelUpActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Shown whatever the state of causes, so the bar appears even when the chain stops here.
        activity.level_progress_bar.setVisibility(View.VISIBLE);
        // TitleAnimationListener reads causes. When causes is null or empty the chain stops here,
        // with the progress bar visible but not animated.
        if (activity.causes != null && !activity.causes.isEmpty()) {
            MotionConfig.AnimationType zoomIn = MotionConfig.AnimationType.ZOOM_IN;
            TitleAnimationListener titleListener = new TitleAnimationListener(activity);
            // The zoom-in runs on the progress bar itself; its progress value is set only later,
            // by TitleAnimationListener, once this animation ends.
            TextRoundCornerProgressBar progressBar = activity.level_progress_bar;
            AnimParams animParamsTitle = new AnimParams();
            animParamsTitle.autoStart = false;
            animParamsTitle.amount = 1.0F;
            animParamsTitle.damping = 0.7F;
            animParamsTitle.velocity = 0.7F;
            animParamsTitle.repeatCount = 0;
            animParamsTitle.repeatMode = 1;
            animParamsTitle.translationXFrom = 0.0F;
            animParamsTitle.translationXTo = 0.0F;
            animParamsTitle.translationYFrom = 0.0F;
            animParamsTitle.translationYTo = 0.0F;
            animParamsTitle.scaleXFrom = 1.0F;
            animParamsTitle.scaleXTo = 1.0F;
            animParamsTitle.scaleYFrom = 1.0F;
            animParamsTitle.scaleYTo = 1.0F;
            animParamsTitle.startDelay = 0L;
            animParamsTitle.duration = 300L;
            animParamsTitle.effect = zoomIn;
            animParamsTitle.easing = null;
            animParamsTitle.listener = titleListener;

            Animator animTitle = zoomIn.createAnimator(animParamsTitle, progressBar);
            animTitle.setDuration(animParamsTitle.duration);
            animTitle.setStartDelay(animParamsTitle.startDelay);

            // autoStart stays false, so this branch is skipped and the bar animation starts only
            // once, below.
            if (animParamsTitle.autoStart) {
                animTitle.start();
            }

            Animator.AnimatorListener listenerTitle = animParamsTitle.listener;
            if (listenerTitle != null) {
                // Attaching titleListener is what keeps the chain going; the title step runs only
                // from this animation's end.
                animTitle.addListener(listenerTitle);
            }

            animTitle.start();
        }
    }
}
