/*
 * Handles taps on a medication row's action buttons. Mode 0 logs an edit event and opens the
 * add/edit screen with this medication, and any other mode asks for delete confirmation in a
 * dialog. Both paths reach the hosting activity through the row adapter's listener, which must be
 * a MedicationsAdapterListener or the cast throws.
 */
package app.ui2;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.activities.AddEditMedicationActivity;
import edu.renvedex.eureka.modules.activities.adapters.MedicationsRVAdapter;
import edu.renvedex.eureka.pojos.medications.Medication;

import app.listeners.DialogClickListener;
import app.listeners.DialogClickListener2;
import app.listeners.MedicationsAdapterListener;

public final class MedicationActionClickListener implements View.OnClickListener
{
  /**
   * Mode 0 means edit; every other value falls through to the delete branch.
   */
  public final int mode;
  public final MedicationsRVAdapter.MedicationViewHolder holder;
  public final Medication medication;

  public MedicationActionClickListener(
      MedicationsRVAdapter.MedicationViewHolder holder,
      Medication medication,
      int mode)
  {
    this.mode = mode;
    this.holder = holder;
    this.medication = medication;
  }

  @Override
  public final void onClick(View v)
  {
    switch(mode)
    {
      case 0:
      {
        // edit: track the event and open the edit screen
        MedicationsAdapterListener listener = (MedicationsAdapterListener) holder.adapter.listener;
        // The event carries the study visit category, plus the activity permalink and study id
        // read from the hosting screen.
        Analytics analytics = Analytics.with(listener.activity);
        Properties properties = new Properties();
        Integer categoryId = 4;
        properties.put("category_id", categoryId);
        properties.put("category_name", "study_visit");
        String activityPermalink = listener.activity.activityPermalink;
        properties.put("activity_permalink", activityPermalink);
        Integer studyId = listener.activity.studyId;
        properties.put("study_id", studyId);
        analytics.track("Activity_MedicationScreen_Rx_Edit", properties, null);
        Intent intent = new Intent(listener.activity, AddEditMedicationActivity.class);
        // The extras pass the update flag, the medication itself, the screen's main colour and the
        // study id to the add/edit screen.
        intent.putExtra("IS_UPDATE_SCREEN", true);
        intent.putExtra("MEDICATION_OBJ", medication);
        intent.putExtra("ACTIVITY_MAIN_COLOR", listener.activity.mainColor);
        intent.putExtra("study_id", listener.activity.studyId);
        listener.activity.startActivity(intent);
        return;
      }
      default:
      {
        // delete: ask for confirmation first
        MedicationsAdapterListener listener = (MedicationsAdapterListener) holder.adapter.listener;
        // The dialog names the medication by getName, falling back to getNameCustomEntry when the
        // name is null. Yes hands the listener and medication to DialogClickListener, while Cancel
        // gives DialogClickListener2 only the listener.
        new AlertDialog.Builder(listener.activity)
            .setMessage(listener.activity.getString(R.string.medications_delete_dialog_desc,
                medication.getName() != null ? medication.getName() : medication.getNameCustomEntry()))
            .setTitle(R.string.medications_delete_dialog_title).setCancelable(true)
            .setPositiveButton(R.string.all_yes, new DialogClickListener(listener, medication))
            .setNegativeButton(R.string.all_cancel, new DialogClickListener2(listener)).create().show();
        return;
      }
    }
  }
}
