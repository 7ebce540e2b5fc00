/*
 * Dialog click listener picked by an int type. Types 0 and 1 just dismiss the dialog, and any
 * other type, such as SURVEY_VIEW's 2, hands the dialog and the clicked button to
 * SurveyorViewTaskActivity.dismissCancelDialog.
 */
package app.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import edu.renvedex.eureka.EurekaApplication;
import edu.renvedex.eureka.modules.settings.AddressActivity;
import edu.renvedex.eureka.researchstack.ui.SurveyorViewTaskActivity;

public final class SurveyDialogClickListener implements DialogInterface.OnClickListener {
	public final int type;
	public static final SurveyDialogClickListener NOOP_DISMISS = new SurveyDialogClickListener(0);
	public static final SurveyDialogClickListener ADDRESS_DISMISS = new SurveyDialogClickListener(1);
	public static final SurveyDialogClickListener SURVEY_VIEW = new SurveyDialogClickListener(2);
	
	public SurveyDialogClickListener(int t){ type = t; }

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (type) {
			case 0: {
				final Context appContext = EurekaApplication.appContext;
				dialog.dismiss();
				break;
			}
			
			case 1: {
				final int index = AddressActivity.DEFAULT_INDEX;
				dialog.dismiss();
				break;
			}
			
			// Also catches any type above 2, since there is no case for it.
			default: SurveyorViewTaskActivity.dismissCancelDialog(dialog, which);
		}
	}
}
