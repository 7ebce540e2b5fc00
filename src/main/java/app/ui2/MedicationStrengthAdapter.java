/*
 * Supplies medication strengths to a dropdown, one text row per Medication. While drawing rows, it
 * also derives the frequency unit label from the strength selected in the add/edit screen's
 * spinner. strengths starts empty, and its contents drive the count and the rows.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.listeners.MultiCallbackHandler;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.activities.AddEditMedicationActivity;
import edu.renvedex.eureka.pojos.medications.Medication;

import java.util.ArrayList;

public class MedicationStrengthAdapter extends BaseAdapter
{
  public StrengthHost host;
  public ArrayList<Medication> strengths;

  public MedicationStrengthAdapter(StrengthHost host)
  {
    this.host = host;
    strengths = new ArrayList<>();
  }

  @Override
  public int getCount()
  {
    return strengths.size();
  }

  @Override
  public Object getItem(int position)
  {
    return strengths.get(position);
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {

    // Rows are reused: a new row is inflated and its holder stored as the tag, while a recycled
    // row gets its holder back from that tag.
    StrengthViewHolder holder = null;
    if(convertView == null)
    {
      convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_line_dropdown_item, parent, false);

      holder = new StrengthViewHolder();
      holder.label = convertView.findViewById(android.R.id.text1);

      convertView.setTag(holder);
    }
    else
    {
      holder = (StrengthViewHolder) convertView.getTag();

    }

    holder.label.setText(strengths.get(position).getStrength());

    // host must be a MultiCallbackHandler whose target is an AddEditMedicationActivity, or the
    // cast throws.
    if(host != null)
    {
      AddEditMedicationActivity activity =
          (AddEditMedicationActivity) ((MultiCallbackHandler) host).target;

      // Position 0 is skipped, so a label is derived only once a later item is chosen. It is
      // recomputed each time any row is drawn.
      if(activity.strength_spinner.getSelectedItemPosition() > 0)
      {
        String content = ((Medication) activity.strength_spinner.getSelectedItem()).getStrength();
        // Cartridge is checked before injector, so a strength mentioning both gives CRTG.
        // Otherwise the last space-separated word is used: "100 units/milliliter" gives units. and
        // "5 mg" gives mg.
        if(content.toLowerCase().contains("cartridge"))
          activity.frequencyUnitLabel = "CRTG";
        else if(content.toLowerCase().contains("injector"))
          activity.frequencyUnitLabel = "inj";
        else
        {
          String[] split = content.split(" ");
          String chunk = split[split.length - 1];
          activity.frequencyUnitLabel = chunk.toLowerCase();
          // truncate the unit to 5 characters, add a period after it!
          if(activity.frequencyUnitLabel.length() > 5)
            activity.frequencyUnitLabel = activity.frequencyUnitLabel.substring(0,5) + ".";
        }
        activity.updateFrequencyLabels();
      }
    }

    return convertView;
  }

  /**
   * Empty marker type for the adapter's host.
   */
  public interface StrengthHost
  {

  }

  public static class StrengthViewHolder
  {
    public TextView label;
  }
}
