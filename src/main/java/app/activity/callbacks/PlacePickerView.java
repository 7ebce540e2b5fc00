package app.activity.callbacks;

/**
 * Task-flow view of AppointmentPickerPlaceActivity: the same callbacks as ActivityCompletionListener.
 */
public interface PlacePickerView extends ActivityCompletionListener {
}
