package views;

import progress.ProgressCapable;

/**
 * Onboarding screen that reports errors of its own (UniqueParticipantCodeActivity), the view of
 * UniqueParticipantCodePresenter.
 */
public interface ErrorCapable extends ProgressCapable {

    void showError(String message);
}
