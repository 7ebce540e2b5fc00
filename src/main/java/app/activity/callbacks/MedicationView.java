package app.activity.callbacks;

/**
 * View of MedicationListPresenter. The presenter casts it to the medication editing screen.
 */
public interface MedicationView {
}
