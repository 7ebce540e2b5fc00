/*
 * One checkbox listener serves two lists, chosen by which constructor built it. For a medication
 * row it saves the currently-taking flag to the server and relabels the switch. For a cause row it
 * records the new selection, logs an analytics event and recomputes which causes are chosen on the
 * hosting screen. The hosting screen's next button is enabled only when at least one cause is
 * checked.
 */
package app.ui2;

import android.widget.CompoundButton;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.activities.adapters.MedicationsRVAdapter;
import edu.renvedex.eureka.modules.home.ImpactChooseCausesActivity;
import edu.renvedex.eureka.modules.onboarding.OnboardingChooseYourCauses;
import edu.renvedex.eureka.pojos.causes.Cause;
import edu.renvedex.eureka.pojos.medications.AddEditMedicationRequest;
import edu.renvedex.eureka.pojos.medications.Medication;

import java.util.Map;

import app.adapters.CausesAdapter;
import app.listeners.MedicationsAdapterListener;
import app.listeners.MultiCallbackHandler;
import app.network.ApiClientFactory;
import app.presenter.CurrentlyTakingUpdateCallback;
import app.presenter.MedicationsPresenter;
import app.ui.EurekaBaseActivity;

public final class MedicationCheckChangeListener implements CompoundButton.OnCheckedChangeListener
{
  /**
   * kind 0 marks a medication listener and 1 a cause listener; owner and item hold the matching
   * holder or adapter and model, cast back in onCheckedChanged.
   */
  public final int kind;
  public final Object owner;
  public final Object item;

  public MedicationCheckChangeListener(MedicationsRVAdapter.MedicationViewHolder holder, Medication medication)
  {
    kind = 0;
    this.owner = holder;
    this.item = medication;
  }

  public MedicationCheckChangeListener(CausesAdapter adapter, Cause cause)
  {
    kind = 1;
    this.owner = adapter;
    this.item = cause;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    boolean isEnabled = false;
    switch(kind)
    {
      case 0:
      {
        MedicationsRVAdapter.MedicationViewHolder holder = (MedicationsRVAdapter.MedicationViewHolder) owner;
        Medication medication = (Medication) item;
        // The medication object is changed in place and given the screen's study id before a
        // request is built from it.
        medication.setCurrentlyTaking(isChecked);
        MedicationsAdapterListener listener = (MedicationsAdapterListener) holder.adapter.listener;
        medication.setStudyId(listener.activity.studyId);
        AddEditMedicationRequest request = new AddEditMedicationRequest(medication);
        MedicationsPresenter presenter = listener.activity.presenter;
        int medicationId = medication.getId();
        ((EurekaBaseActivity) presenter.view).showProgress(true);
        CurrentlyTakingUpdateCallback callback = new CurrentlyTakingUpdateCallback(presenter, request);
        ApiClientFactory.getApi(false, null).updateMedication(medicationId, request).enqueue(callback);
        // The label follows the switch immediately, without waiting for the server's reply.
        if(isChecked)
          holder.switch_label.setText(R.string.medications_switch_label);
        else
          holder.switch_label.setText(R.string.medications_switch_not_label);
        return;
      }

      default:
      {
        CausesAdapter adapter =  (CausesAdapter) owner;
        Cause cause = (Cause) item;
        // Every entry is scanned, and each one whose key equals the cause id is updated and
        // tracked; Integer equals compares values, not references.
        for(Map.Entry<Integer, Boolean> entry : adapter.selections.entrySet())
        {
          if(entry.getKey().equals(cause.getId()))
          {
            entry.setValue(isChecked);

            String eventName = (isChecked)? "ChooseCauseStep_Cause_Checked": "ChooseCauseStep_Cause_Unchecked";
            Analytics analytics = Analytics.with(adapter.context);
            Properties properties = new Properties();
            String causeName = cause.getName();
            properties.put("CauseName", causeName);
            Integer categoryId = 1;
            properties.put("category_id", categoryId);
            properties.put("category_name", "registration");
            analytics.track(eventName, properties, null);
          }

        }

        // With no listener, only the selection map and analytics change.
        CausesAdapter.CausesAdapterListener listener = adapter.listener;
        if(listener != null)
        {
          MultiCallbackHandler handler = (MultiCallbackHandler) listener;
          // Mode 3 belongs to ImpactChooseCausesActivity, and any other mode treats the target as
          // OnboardingChooseYourCauses.
          switch(handler.mode)
          {
            case 3:
            {
              // rebuild the comma-separated list of selected cause ids
              ImpactChooseCausesActivity activity = (ImpactChooseCausesActivity) handler.target;
              // The id string is rebuilt from scratch on each change. With selections {3: true, 5:
              // false, 7: true} it becomes "3,7," in the map's iteration order, keeping the
              // trailing comma, and next is enabled.
              activity.selectedCauseIds = "";
              for(Map.Entry entry : activity.causeSelections.entrySet())
              {
                if((Boolean) entry.getValue())
                {
                  activity.selectedCauseIds = activity.selectedCauseIds + ((Integer) entry.getKey()).toString() + ",";
                  isEnabled = true;
                }
              }
              activity.nextBtn.setEnabled(isEnabled);
              break;
            }
            default:
            {
              OnboardingChooseYourCauses activity = (OnboardingChooseYourCauses) handler.target;
              // The same rebuild runs over selectedCauses, which CausesCallback fills with every
              // cause set to false. If nothing is checked, causesSelected stays false and next is
              // disabled.
              activity.causesSelected = false;
              activity.causesNames = "";
              for(Map.Entry entry : activity.selectedCauses.entrySet())
              {
                if((Boolean) entry.getValue())
                {
                  activity.causesNames = activity.causesNames + ((Integer) entry.getKey()).toString() + ",";
                  activity.causesSelected = true;
                }
              }
              activity.nextBtn.setEnabled(activity.causesSelected);
              break;
            }
          }
        }

        return;
      }
    }

  }
}
