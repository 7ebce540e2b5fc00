/*
 * Callback for the consent-quiz question layout, chosen by an integer kind given at construction.
 * Kind 0 calls setResult(true) on the layout's f and then passes f to onSaveStep. Every other kind
 * calls onSubmit. The argument to a is ignored.
 */
package app.ui.steps;

import org.researchstack.skin.ui.layout.ConsentQuizQuestionStepLayout;

import hg.b_2;

public final class ConsentQuizQuestionHandler implements b_2  {
    public final ConsentQuizQuestionStepLayout view;
    public final int kind;
    public ConsentQuizQuestionHandler(final ConsentQuizQuestionStepLayout view, int kind) {
        this.kind = kind;
        switch (this.kind) {
            default:
                this.view = view;
                return;
        }
    }

    @Override
    public void a(final Object value) {
        switch (this.kind) {
            case 0: {
                view.f.setResult(true);
                view.g.onSaveStep(1, view.e, view.f);
                return;
            }
            default: {
                view.onSubmit();
            }
        }
    }
}
