package app.contracts;

/**
 * View of GraphAnswersState: the symptom-tracker chart screen. The state's callbacks cast it to
 * the activity.
 */
public interface GraphAnswersContract {
}
