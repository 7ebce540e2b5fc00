package app.onboarding;

import android.text.Editable;
import android.text.TextWatcher;

import edu.renvedex.eureka.modules.onboarding.OnboardingBirthDateActivity;

import java.util.Calendar;
import java.util.Locale;

public class BirthDateTextWatcher implements TextWatcher {

  public final OnboardingBirthDateActivity activity;
  public String lastText;
  public Calendar calendar;

  public BirthDateTextWatcher(OnboardingBirthDateActivity activity) {
    this.activity = activity;
    lastText = "";
    calendar = Calendar.getInstance();
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // setText below re-enters this method; lastText already holds the formatted text, so that
    // second call does nothing.
    if (!s.toString().equals(lastText)) {
      // Slashes and the MMDDYYYY placeholder letters are stripped, leaving the typed digits (and
      // dots).
      String clean = s.toString().replaceAll("[^\\d.]", "");
      String cleanC = lastText.replaceAll("[^\\d.]", "");

      int cl = clean.length();
      int sel = cl;
      // One extra cursor step per slash passed: 3 digits gives 4 ("12/3|"), 5 digits gives 7.
      for (int i = 2; i <= cl && i < 6; i += 2) {
        sel++;
      }
      // Only exactly 8 digits enable Next; dateText gets the digits after the clamping below.
      if (cl == 8) {
        activity.next_sign_up_birth_date_btn.getBackground().setAlpha(255);
        activity.next_sign_up_birth_date_btn.setEnabled(true);
      } else if (cl < 8) {
        activity.dateText = "";
        activity.next_sign_up_birth_date_btn.getBackground().setAlpha(128);
        activity.next_sign_up_birth_date_btn.setEnabled(false);
      }

      //Fix for pressing delete next to a forward slash
      if (clean.equals(cleanC)) sel--;

      // Pad with the rest of the placeholder: "123" becomes "123DYYYY", shown as "12/3D/YYYY".
      if (clean.length() < 8) {
        clean = clean + "MMDDYYYY".substring(clean.length());
      } else {

        //This part makes sure that when we finish entering numbers
        //the date is correct, fixing it otherwise
        int mon = Integer.parseInt(clean.substring(0, 2));
        int day = Integer.parseInt(clean.substring(2, 4));
        int year = Integer.parseInt(clean.substring(4, 8));

        // Month is capped at 12 and year kept in 1900..2100, so the year always formats to four
        // digits.
        mon = mon > 12 ? 12 : mon;
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.MONTH, mon - 1);
        year = (year < 1900) ? 1900 : (year > 2100) ? 2100 : year;
        calendar.set(Calendar.YEAR, year);
        // ^ first set year for the line below to work correctly
        //with leap years - otherwise, date e.g. 29/02/2012
        //would be automatically corrected to 28/02/2012
        day = (day > calendar.getActualMaximum(Calendar.DATE)) ? calendar.getActualMaximum(Calendar.DATE) : day;
        clean = String.format(Locale.getDefault(), "%02d%02d%02d", mon, day, year);
        if (cl == 8) activity.dateText = clean;
      }

      clean = String.format("%s/%s/%s", clean.substring(0, 2),
          clean.substring(2, 4),
          clean.substring(4, 8));

      // Keep the cursor within 0..length of the new text.
      sel = sel < 0 ? 0 : sel;
      lastText = clean;
      activity.et_dob.setText(clean);
      activity.et_dob.setSelection(sel < clean.length() ? sel : clean.length());
    }
  }

  @Override
  public void afterTextChanged(Editable s) {

  }
}
