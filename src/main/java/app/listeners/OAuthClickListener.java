/*
 * Click handler for the OAuth screen, where mode picks the action. The confirmation path builds a
 * dialog whose title and buttons use the same semibold font file: the title in charcoal, both
 * buttons in the activity's theme colour. Confirming hands off to DialogClickListener2, and
 * cancelling to DialogClickAction.DISMISS_OAUTH.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.SpannableString;
import android.view.View;

import app.ui.dialogs.DialogClickAction;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.activities.OAuthActivity;
import edu.renvedex.eureka.utils.FontUtils;
import androidx.core.content.ContextCompat;

public final class OAuthClickListener implements View.OnClickListener {
  public final OAuthActivity activity;

  public final int mode;

  public OAuthClickListener(final OAuthActivity activity, final int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // Modes 0 and 1 both close the screen (1, done, with RESULT_OK). Any other mode asks for confirmation in a dialog.
    switch (mode) {
    case 0:
      Activity activity = this.activity;
      int i = OAuthActivity.DEFAULT_VALUE;
      activity.finish();
      break;
    case 1:
      final Activity activity_2 = this.activity;
      int i_2 = OAuthActivity.DEFAULT_VALUE;
      // Done: the account is connected, which the settings list reloads for (request 21).
      activity_2.setResult(Activity.RESULT_OK);
      activity_2.finish();
      break;
    default:
      final OAuthActivity activity_3 = this.activity;
      int i_3 = OAuthActivity.DEFAULT_VALUE;
      // getSpanText returns a SpannableString, which AlertDialog accepts for titles and button
      // labels, so the custom font and colour carry into the dialog.
      SpannableString title = FontUtils.getSpanText(activity_3, activity_3.getResources().getString(R.string.oauth_title), "fonts/FreigSanProSem" + ".otf", ContextCompat.getColor(activity_3, R.color.eureka_charcoal));
      SpannableString okButtonText = FontUtils.getSpanText(activity_3, activity_3.getResources().getString(R.string.all_yes), "fonts/FreigSanProSem" + ".otf", activity_3.themeColor);
      SpannableString cancelButtonText = FontUtils.getSpanText(activity_3, activity_3.getResources().getString(R.string.dialog_button_cancel), "fonts/FreigSanProSem" + ".otf", activity_3.themeColor);
      // setCancelable(true) lets the back key dismiss the dialog without running either button's
      // action.
      AlertDialog alertDialog1 = new AlertDialog.Builder(activity_3).setMessage(R.string.oauth_confirmation_text).setTitle(title).setCancelable(true).setPositiveButton(okButtonText, new DialogClickListener2(activity_3)).setNegativeButton(cancelButtonText, DialogClickAction.DISMISS_OAUTH).create();
      // The window background is replaced after create() and before show(), so the dialog first
      // appears with the rounded drawable.
      alertDialog1.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(activity_3, R.drawable.rounded_corner_solid_background));
      alertDialog1.show();
      break;
    }
  }
}
