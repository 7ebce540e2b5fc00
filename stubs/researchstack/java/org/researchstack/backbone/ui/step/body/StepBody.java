// Stand-in for ResearchStack backbone's org.researchstack.backbone.ui.step.body.StepBody (library not served).
package org.researchstack.backbone.ui.step.body;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.researchstack.backbone.result.StepResult;

/**
 * The answer-collecting part of a question step. Implementations have a public
 * (Step, StepResult) constructor.
 */
public interface StepBody {
    int VIEW_TYPE_DEFAULT = 0;
    int VIEW_TYPE_COMPACT = 1;

    View getBodyView(int viewType, LayoutInflater inflater, ViewGroup parent);

    /**
     * The result with the current answer under "answer"; a skipped step stores null.
     */
    StepResult getStepResult(boolean skipped);

    BodyAnswer getBodyAnswerState();
}
