/*
 * Handles clicks on the appointment place picker screen, and the type fixed at construction
 * chooses the action. Type 0 opens a dialog that asks for a zip code; its OK button passes the
 * typed text to a DialogClickListener, which starts a place search. Type 1 closes the screen. Any
 * other type checks that a place is selected, builds a ScheduleAppointment from the activity's
 * chosen date, time and place, and sends it to the server. A CompleteTaskCallback handles the
 * reply. All the state used here is read from the activity's fields at the moment of the click.
 */
package app.listeners;

import android.app.Activity;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.activities.AppointmentPickerPlaceActivity;
import edu.renvedex.eureka.pojos.studies.appointments.ScheduleAppointment;

import app.network.ApiClientFactory;
import app.network.ApiEnvironment;
import app.presenter.AppointmentPlacePresenter;
import app.presenter.CompleteTaskCallback;
import app.ui.EurekaBaseActivity;
import app.ui.dialogs.DialogClickAction;

import java.util.Objects;

public final class AppointmentPlaceClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: 0 shows the zip code dialog, 1 finishes the activity, and any
     * other value tries to schedule the appointment.
     */
    public final int type;
    public final AppointmentPickerPlaceActivity activity;

    public AppointmentPlaceClickListener(AppointmentPickerPlaceActivity placePickerActivity, int type) {
        this.type = type;
        this.activity = placePickerActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                AppointmentPickerPlaceActivity placePickerActivity = this.activity;
                Objects.requireNonNull(placePickerActivity);
                AlertDialog.Builder zipCodeBuilder = new AlertDialog.Builder(placePickerActivity);
                String title = placePickerActivity.getString(R.string.zip_code);
                zipCodeBuilder.setTitle(title);
                final EditText zipCodeInput = new EditText(placePickerActivity);
                zipCodeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Numeric input plus a five-character length filter means a sixth typed digit is
                // dropped. For example, typing 123456 leaves 12345 in the field.
                zipCodeInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
                zipCodeBuilder.setView(zipCodeInput);
                // The listener keeps this EditText and reads its text only when OK is pressed, so
                // the search uses whatever the field holds at that moment.
                DialogClickListener dialogListener = new DialogClickListener(placePickerActivity, zipCodeInput);
                zipCodeBuilder.setPositiveButton("OK", dialogListener);
                DialogClickAction dialogAction = DialogClickAction.CANCEL_PICKER;
                zipCodeBuilder.setNegativeButton("Cancel", dialogAction);
                // The focus listener is attached before requestFocus, so it receives the focus
                // change that follows.
                zipCodeInput.setOnFocusChangeListener(new PlaceFocusListener(placePickerActivity, zipCodeInput));
                zipCodeInput.requestFocus();
                zipCodeBuilder.show();
                break;
            case 1:
                Activity appointmentPickerPlaceActivity = this.activity;
                appointmentPickerPlaceActivity.finish();
                break;
            default:
                AppointmentPickerPlaceActivity placePickerActivity2 = this.activity;
                // A missing adapter and a missing selection both show the error and send nothing,
                // because the request needs the selected place's id and type.
                if (placePickerActivity2.placeAdapter == null || placePickerActivity2.placeAdapter.selectedPlace == null) {
                    String errorMessage = placePickerActivity2.getResources().getString(R.string.appointment_picker_place_error);
                    placePickerActivity2.showError(errorMessage);
                } else {
                    ScheduleAppointment scheduleAppointment = new ScheduleAppointment();
                    scheduleAppointment.setDate(placePickerActivity2.appointmentDate);
                    scheduleAppointment.setTime(placePickerActivity2.appointmentTime);
                    scheduleAppointment.setLocationableId(placePickerActivity2.placeAdapter.selectedPlace.getId());
                    scheduleAppointment.setLocationableType(placePickerActivity2.placeAdapter.selectedPlace.getType());
                    AppointmentPlacePresenter presenter = placePickerActivity2.presenter2;
                    int studyId = placePickerActivity2.studyId;
                    int taskAssignmentId = placePickerActivity2.taskAssignmentId;
                    ((EurekaBaseActivity) presenter.view).showProgress(true);
                    ApiEnvironment apiEnvironment = presenter.service;
                    CompleteTaskCallback callback = new CompleteTaskCallback(presenter, studyId, taskAssignmentId);
                    Objects.requireNonNull(apiEnvironment);
                    // enqueue returns at once and the reply arrives on the callback, which was
                    // built with this study id and task assignment id.
                    ApiClientFactory.create(false, null).scheduleAppointment(studyId, scheduleAppointment).enqueue(callback);
                }
                break;
        }
    }
}
