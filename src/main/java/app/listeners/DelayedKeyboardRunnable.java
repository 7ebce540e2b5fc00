/*
 * Runs one of two deferred UI actions, depending on which constructor built it. For the medication
 * screen it schedules a WatchScanRunnable on the given Handler 100 ms later. For the appointment
 * place picker it asks the input method manager to show the soft keyboard for the given EditText.
 * target and extra are typed Object and cast back in run() according to mode, so the pair must
 * match the constructor that set it.
 */
package app.listeners;

import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import edu.renvedex.eureka.modules.activities.AddEditMedicationActivity;
import edu.renvedex.eureka.modules.activities.AppointmentPickerPlaceActivity;

import java.util.Objects;

public final class DelayedKeyboardRunnable implements Runnable {
  public final Object target;
  public final Object extra;

  public final int mode;

  public DelayedKeyboardRunnable(final AddEditMedicationActivity target, final Handler handler) {
    this.mode = 0;
        this.target = target;
    this.extra = handler;
  }

  public DelayedKeyboardRunnable(final AppointmentPickerPlaceActivity target, final EditText editText) {
    this.mode = 1;
        this.target = target;
    this.extra = editText;
  }

  @Override
  public final void run() {
    switch (mode) {
    case 0:
      final AddEditMedicationActivity target = (AddEditMedicationActivity) this.target;
      Handler handler = (Handler) this.extra;
      int i = AddEditMedicationActivity.INITIAL_STATE;
      Objects.requireNonNull(target);
      // The work is deferred a further 100 ms on the same handler instead of being run inline.
      handler.postDelayed(new WatchScanRunnable(target), 100);
      break;
    default:
      final AppointmentPickerPlaceActivity activity = (AppointmentPickerPlaceActivity) this.target;
      EditText editText = (EditText) this.extra;
      int i_2 = AppointmentPickerPlaceActivity.defaultValue;
      InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      // SHOW_IMPLICIT marks the request as not explicitly made by the user, so the input method
      // may decline to show the keyboard.
      imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
      break;
    }
  }
}
