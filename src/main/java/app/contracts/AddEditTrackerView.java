package app.contracts;

/**
 * View of AddEditTrackerPresenter: the screen that enters or edits one tracker value. The
 * presenter's callbacks cast it to the activity.
 */
public interface AddEditTrackerView {
}
