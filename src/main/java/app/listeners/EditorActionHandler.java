/*
 * Handles the keyboard action key for three screens, chosen by which constructor set mode. The
 * medication editor hides the keyboard on Done, the login screen submits on Done, and the
 * participant code fragment reacts to Go. The matching action is consumed by returning true. Any
 * other action returns false, so the text view falls back to its default handling.
 */
package app.listeners;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import edu.renvedex.eureka.modules.activities.AddEditMedicationActivity;
import edu.renvedex.eureka.modules.login.LoginActivity;
import edu.renvedex.eureka.modules.study.UniqueParticipantCodeInputFragment;

import java.util.Objects;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final Object target;

    public final int mode;

    public EditorActionHandler(final AddEditMedicationActivity target) {
    this.mode = 0;
        this.target = target;
  }

  public EditorActionHandler(final LoginActivity target) {
    this.mode = 1;
        this.target = target;
  }

  public EditorActionHandler(final UniqueParticipantCodeInputFragment target) {
    this.mode = 2;
        this.target = target;
  }

  @Override
  public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    switch (mode) {
    case 0:
      final AddEditMedicationActivity activity = (AddEditMedicationActivity) target;
      int i = AddEditMedicationActivity.INITIAL_STATE;
      Objects.requireNonNull(activity);
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        activity.hideKeyboard();
        return true;
      }
      return false;
    case 1:
      final LoginActivity activity_2 = (LoginActivity) target;
      int i_2 = LoginActivity.DEFAULT_COUNTRY_INDEX;
      Objects.requireNonNull(activity_2);
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        // Done submits the login directly, passing null where a View argument is expected.
        activity_2.logIn(null);
        return true;
      }
      return false;
    default:
      final UniqueParticipantCodeInputFragment fragment = (UniqueParticipantCodeInputFragment) target;
      int i_3 = UniqueParticipantCodeInputFragment.DEFAULT_INT;
      Objects.requireNonNull(fragment);
      // This branch listens for IME_ACTION_GO rather than Done, so the field must use the Go
      // action for the key to reach it.
      if (actionId == EditorInfo.IME_ACTION_GO) {
        // Without a listener the Go key is still consumed; only the keyboard handling and the next
        // step are skipped.
        if (fragment.listener != null) {
          final InputMethodManager inputMethodManager = (InputMethodManager) fragment.context.getSystemService(Context.INPUT_METHOD_SERVICE);
          // toggleSoftInput flips the keyboard's current state, so the call is guarded to run only
          // while an input method is active and accepting text.
          if (inputMethodManager != null && inputMethodManager.isActive() && inputMethodManager.isAcceptingText()) {
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
          }
          fragment.listener.onNextClicked();
        }
        return true;
      }
      return false;
    }
  }
}
