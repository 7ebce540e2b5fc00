/*
 * Ends the level-up reveal by showing the study paragraph and the close button and fading both in
 * together.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import edu.renvedex.eureka.modules.activities.LevelUpActivity;

/**
 * Last link of the level-up reveal chain: once the study title has zoomed in, the paragraph and
 * the close button fade in.
 */
public class TitleAnimationEndListener extends AnimatorListenerAdapter {
    public final LevelUpActivity activity;

    public TitleAnimationEndListener(LevelUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        View paragraph = activity.textView_level_up_study_paragraph;
        View closeButton = activity.button_level_up_study_close;
        // Both views are made visible first; each animator then runs alpha from 0 to 1 over 300
        // ms, so the two start transparent and become fully opaque at the same moment.
        paragraph.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        ObjectAnimator paragraphFade = ObjectAnimator.ofFloat(paragraph, View.ALPHA, 0f, 1f);
        paragraphFade.setDuration(300L);
        paragraphFade.start();
        ObjectAnimator buttonFade = ObjectAnimator.ofFloat(closeButton, View.ALPHA, 0f, 1f);
        buttonFade.setDuration(300L);
        buttonFade.start();
    }
}
