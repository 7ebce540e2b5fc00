/*
 * When the animation it listens to starts, it shows the level-up study panel with its inner views
 * hidden and fades the panel from transparent to opaque over 300 ms. A BadgeAnimationListener
 * attached to that fade receives its events, so one animator hands off to the next.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import edu.renvedex.eureka.modules.activities.LevelUpActivity;

import android.animation.AnimatorListenerAdapter;

public class LevelUpAnimationListener extends AnimatorListenerAdapter {
    public final LevelUpActivity activity;

    public LevelUpAnimationListener(LevelUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The container becomes visible before the fade begins, while its children are set to
        // gone, so only the empty panel fades in.
        this.activity.level_up_study_layout.setVisibility(View.VISIBLE);
        this.activity.badgeView_level.setVisibility(View.GONE);
        this.activity.imageView_cause_detail_icon.setVisibility(View.GONE);
        this.activity.level_progress_bar.setVisibility(View.GONE);
        this.activity.textView_level_up_study_title.setVisibility(View.GONE);
        this.activity.textView_level_up_study_paragraph.setVisibility(View.GONE);
        this.activity.button_level_up_study_close.setVisibility(View.GONE);

        BadgeAnimationListener badgeAnimationListener = new BadgeAnimationListener(activity);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this.activity.level_up_study_layout, View.ALPHA, 0, 1);
        objectAnimator.setDuration(300);
        objectAnimator.setStartDelay(0);
        objectAnimator.addListener(badgeAnimationListener);
        objectAnimator.start();
    }
}
