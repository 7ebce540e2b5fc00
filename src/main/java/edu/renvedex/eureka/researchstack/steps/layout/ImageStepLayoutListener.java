/*
 * Forwards answer and image-binding callbacks to a SurveyorImageStepLayout through its static
 * invokeSaveStep and invokeLoadImage helpers, so one instance can fill both roles.
 */
package edu.renvedex.eureka.researchstack.steps.layout;

import android.widget.ImageView;

import actions.AnswerListener;

import imagebinding.ImageBinder;

public final class ImageStepLayoutListener implements AnswerListener, ImageBinder {
    public final SurveyorImageStepLayout layout;

    public ImageStepLayoutListener(SurveyorImageStepLayout layout, int i) {
        this.layout = layout;
    }

    @Override // actions.AnswerListener
    public final void applyAnswer(Object sender) {
        SurveyorImageStepLayout.invokeSaveStep(this.layout, sender);
    }

    @Override // imagebinding.ImageBinder
    public final void bind(ImageView imageView, Object obj) {
        // The bound object is cast to String, so any other non-null type throws ClassCastException
        // here.
        SurveyorImageStepLayout.invokeLoadImage(this.layout, imageView, (String) obj);
    }
}
