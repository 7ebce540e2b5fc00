/*
 * A single callback type shared by three research-step layouts. The constructor records the owner
 * and a kind: 0 for consent-quiz evaluation, 1 for permission, 2 for sign-up eligibility.
 * a(Object) casts the owner back according to that kind. The value passed to a is never read, so
 * only the call itself matters.
 */
package app.ui.steps;

import org.researchstack.skin.ui.layout.ConsentQuizEvaluationStepLayout;
import org.researchstack.skin.ui.layout.PermissionStepLayout;
import org.researchstack.skin.ui.layout.SignUpEligibleStepLayout;

import hg.b_2;

public final class ConsentQuizEvaluationHandler implements b_2  {
    public final int kind;
    public final Object owner;
    public ConsentQuizEvaluationHandler(ConsentQuizEvaluationStepLayout owner) {
        this.kind = 0;
        this.owner = owner;
    }
    public ConsentQuizEvaluationHandler(PermissionStepLayout owner) {
        this.kind = 1;
        this.owner = owner;
    }
    public ConsentQuizEvaluationHandler(final SignUpEligibleStepLayout owner) {
        this.kind = 2;
        this.owner = owner;
    }

    @Override
    public void a(final Object value) {
        // kind is fixed by whichever constructor ran, so each cast below matches the owner's real
        // type.
        switch (kind) {
            case 0:
                ((ConsentQuizEvaluationStepLayout) owner).h.onSaveStep(1, ((ConsentQuizEvaluationStepLayout) owner).f, ((ConsentQuizEvaluationStepLayout) owner).g);
                return;
            case 1:
                final PermissionStepLayout permissionStepLayout = (PermissionStepLayout) owner;
                // An invalid answer makes the call a no-op: nothing is set and nothing is saved.
                // When the answer is valid, setResult(true) runs on f before f is passed to
                // onSaveStep.
                if (permissionStepLayout.isAnswerValid()) {
                    permissionStepLayout.f.setResult(true);
                    permissionStepLayout.g.onSaveStep(1, permissionStepLayout.e, permissionStepLayout.f);
                }
                return;
            case 2:
                ((SignUpEligibleStepLayout) owner).e.startConsentTask();
                return;
        }
    }
}
