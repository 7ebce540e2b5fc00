package app.activity.callbacks;

import views.ProgressView;

/**
 * View of MedicationsPresenter: the medications list screen, which shows progress while it loads.
 */
public interface MedicationsView extends ProgressView {
}
