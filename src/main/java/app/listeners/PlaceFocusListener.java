/*
 * On every focus change of a field on the appointment place picker, whether focus is gained or
 * lost, posts a DelayedKeyboardRunnable for that activity and field.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import edu.renvedex.eureka.modules.activities.AppointmentPickerPlaceActivity;

public final class PlaceFocusListener implements View.OnFocusChangeListener {
    public final AppointmentPickerPlaceActivity activity;
    public final EditText editText;
    public PlaceFocusListener(AppointmentPickerPlaceActivity activity, EditText editText){
        this.activity = activity;
        this.editText = editText;
    }
    @Override
    public final void onFocusChange(View v, boolean focused){
        // post runs the runnable later on the field's UI queue, after the current focus event has
        // finished.
        editText.post(new DelayedKeyboardRunnable(activity, editText));
    }
}
