/*
 * Shows a blood pressure response's measurements as list rows: entries marked as headers get a
 * header row, others a row with date, systolic, diastolic and pulse. Each getView inflates a fresh
 * row, and positions double as item and id.
 */
package ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.profile.blood_pressures.Measurement;
import edu.renvedex.eureka.pojos.profile.blood_pressures.ProfileBloodPressuresGETResponse;
import edu.renvedex.eureka.utils.DateUtils;

public class BloodPressureAdapter extends BaseAdapter{
    /**
     * Per instance, so each adapter uses the inflater of the context it was created with.
     */
    public LayoutInflater inflater = null;

    public ProfileBloodPressuresGETResponse response;

    public BloodPressureAdapter(ProfileBloodPressuresGETResponse weightsResponse, Context context) {
        response = weightsResponse;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Assumes the response and its measurement list are non-null.
        return response.getMeasurements().size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the measurement.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // One type is reported though two layouts are used; since convertView is never reused, no
        // row is recycled into the wrong layout.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Measurement current = response.getMeasurements().get(position);
        View vi = convertView;

        // A meds value of exactly HEADER marks a header row; getMeds must be non-null here.
        if (current.getMeds().equals("HEADER"))
            vi = inflater.inflate(R.layout.row_blood_pressure_header, null);
        else {
            vi = inflater.inflate(R.layout.row_blood_pressure_content, null);

            TextView date_taken_txt = vi.findViewById(R.id.row_blood_pressure_content_date_txt);
            TextView systolic_rate_txt = vi.findViewById(R.id.row_blood_pressure_content_systolic_txt);
            TextView diastolic_rate_txt = vi.findViewById(R.id.row_blood_pressure_content_diastolic_txt);
            TextView pulse_rate_txt = vi.findViewById(R.id.row_blood_pressure_content_pulse_txt);

            // takenAt holds seconds as text, parsed as a long; times 1000 gives milliseconds, e.g.
            // 86400 becomes 86400000, before formatting as MMM dd yyyy.
            date_taken_txt.setText(String.valueOf(DateUtils.getDate(Long.parseLong(current.getTakenAt()) * 1000L, "MMM dd yyyy")));
            systolic_rate_txt.setText(String.valueOf(current.getSystolic()));
            diastolic_rate_txt.setText(String.valueOf(current.getDiastolic()));
            pulse_rate_txt.setText(String.valueOf(current.getPulse()));
        }

        return vi;
    }
}
