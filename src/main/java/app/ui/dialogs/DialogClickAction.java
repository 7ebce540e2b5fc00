/*
 * Shared dialog button listener whose action is picked by an int type fixed at construction. Type
 * 0 opens the app's store listing through the market scheme, falls back to the web listing when
 * nothing handles that scheme, and then dismisses. Type 1 cancels the dialog, and every other
 * type, including 2 and 3, dismisses it.
 */
package app.ui.dialogs;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import edu.renvedex.eureka.EurekaApplication;
import edu.renvedex.eureka.modules.activities.AppointmentPickerPlaceActivity;
import edu.renvedex.eureka.modules.activities.OAuthActivity;
import edu.renvedex.eureka.modules.settings.AddressInputActivity;

public final class DialogClickAction implements DialogInterface.OnClickListener {
	/**
	 * Ready-made instances for types 0 to 3, so callers can share one listener instead of creating
	 * their own.
	 */
	public static final DialogClickAction RATE_APP = new DialogClickAction(0);
	public static final DialogClickAction CANCEL_PICKER = new DialogClickAction(1);
	public static final DialogClickAction DISMISS_OAUTH = new DialogClickAction(2);
	public static final DialogClickAction DISMISS_ADDRESS = new DialogClickAction(3);
	public final int type;
	
	public DialogClickAction(int t){ type = t; }

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (type) {
			case 0: {
				final String appPackageName = EurekaApplication.storedContext.getPackageName();
				try {
					// Launched from the stored application context; ActivityNotFoundException
					// means no installed app handles the market scheme.
					EurekaApplication.storedContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
				} catch (ActivityNotFoundException anfe) {
					EurekaApplication.storedContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
				}
				dialog.dismiss();
				break;
			}
			
			case 1: {
				final int pposDefault = AppointmentPickerPlaceActivity.defaultValue;
				// cancel, unlike dismiss, also fires the dialog's cancel listener.
				dialog.cancel();
				break;
			}
			
			case 2: {
				final int loginReq = OAuthActivity.DEFAULT_VALUE;
				dialog.dismiss();
				break;
			}
			
			default: {
				final int addressReq = AddressInputActivity.DEFAULT_REQUEST_CODE;
				dialog.dismiss();
				break;
			}
		}
	}
}
