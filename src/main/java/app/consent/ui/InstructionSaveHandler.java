/*
 * Saves an instruction step when an answer arrives, passing null as the result.
 */
package app.consent.ui;

import actions.AnswerListener;

import org.researchstack.backbone.ui.step.layout.InstructionStepLayout;

public final class InstructionSaveHandler implements AnswerListener {
    public final InstructionStepLayout layout;
    public final int kind;

    public InstructionSaveHandler(InstructionStepLayout layout, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.layout = layout;
        } else {
            this.layout = layout;
        }
    }

    @Override
    public void onAnswer(Object answer) {
        switch (kind) {
            case 0:
                layout.f.onSaveStep(1, layout.g, null);
                break;
            default:
                // Kind 0 calls onSaveStep with no null check, so f must already be set. Every
                // other kind checks f first and does nothing if it is null.
                if (layout.f != null) {
                    layout.f.onSaveStep(1, layout.g, null);
                }
                break;
        }
    }
}
