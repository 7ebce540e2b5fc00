package app.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Helper class to display a DatePicker dialog to pick date of birth
 */
public class BirthDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * This must be set before a date is picked, or onDateSet throws a NullPointerException.
     */
    public EditText dateField;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
        // Dates after the current moment can't be picked, so a birth date is never in the future.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // DatePicker months count from 0, so ++month makes them 1-based. 5 January 2000 becomes
        // "2000-1-5", with no zero padding.
        dateField.setText(year + "-" + ++month + "-" + day);
    }
}
