package app.eureka.callbacks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.activities.MedicationsActivity;
import edu.renvedex.eureka.modules.measurements.BloodPressureMeasurementChartActivity;
import edu.renvedex.eureka.modules.measurements.CholesterolMeasurementChartActivity;
import edu.renvedex.eureka.modules.measurements.GlucoseLevelsMeasurementChartActivity;
import edu.renvedex.eureka.modules.measurements.Hba1cMeasurementChartActivity;
import edu.renvedex.eureka.modules.measurements.HeightMeasurementChartActivity;
import edu.renvedex.eureka.modules.measurements.WaistSizesMeasurementChartActivity;
import edu.renvedex.eureka.modules.measurements.WeightsMeasurementChartActivity;
import edu.renvedex.eureka.pojos.profile.profile_measurements.ProfileMeasurement;
import edu.renvedex.eureka.pojos.studies.profile_trackers.ProfileTrackers;

/**
 * List of the profile tab: section headers (medications, devices, basic measurements, lab
 * results, trackers) each followed by its rows. ProfileMeasurementsLoader fills items. A
 * measurement row shows the last value and opens the chart of its kind; the medications row
 * opens the medication list.
 */
public class ProfileMeasurementsAdapter extends BaseAdapter {

    public final Context context;
    public ArrayList<Item> items = new ArrayList<>();

    public ProfileMeasurementsAdapter(Context context) {
        this.context = context;
    }

    /**
     * One row: a header with its title, or an entry that is a plain titled row, a measurement or
     * a tracker.
     */
    public class Item {
        public final boolean isHeader;
        public final String title;
        public final String value;
        public final ProfileMeasurement measurement;
        public final ProfileTrackers tracker;
        public final Object data;

        public Item(boolean isHeader, String title, String value, ProfileMeasurement measurement,
                    ProfileTrackers tracker, Object data) {
            this.isHeader = isHeader;
            this.title = title;
            this.value = value;
            this.measurement = measurement;
            this.tracker = tracker;
            this.data = data;
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Item getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return !items.get(position).isHeader;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.row_profile_measurement, parent, false);
        TextView titleView = row.findViewById(R.id.profile_measurement_title);
        TextView valueView = row.findViewById(R.id.profile_measurement_value);
        final Item item = items.get(position);

        String title = item.title;
        String value = item.value;
        if (item.measurement != null) {
            title = item.measurement.getName();
            value = item.measurement.getLastMeasurement() != null
                    ? item.measurement.getLastMeasurement().getValuesFormatted() : "";
        } else if (item.tracker != null) {
            title = item.tracker.getName();
        }
        titleView.setText(title);
        titleView.setTypeface(null, item.isHeader ? Typeface.BOLD : Typeface.NORMAL);
        valueView.setText(value == null ? "" : value);

        final Intent intent = item.isHeader ? null : intentFor(item);
        row.setOnClickListener(intent == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(intent);
            }
        });
        return row;
    }

    /**
     * Screen a row opens: the chart of a measurement by its slug, the medication list for the
     * medications row; none for other rows.
     */
    private Intent intentFor(Item item) {
        if (item.measurement != null && item.measurement.getSlug() != null) {
            switch (item.measurement.getSlug()) {
                case "hba1c":
                    return new Intent(context, Hba1cMeasurementChartActivity.class);
                case "weights":
                    return new Intent(context, WeightsMeasurementChartActivity.class);
                case "heights":
                    return new Intent(context, HeightMeasurementChartActivity.class);
                case "blood_pressures":
                    return new Intent(context, BloodPressureMeasurementChartActivity.class);
                case "cholesterols":
                    return new Intent(context, CholesterolMeasurementChartActivity.class);
                case "waist_sizes":
                    return new Intent(context, WaistSizesMeasurementChartActivity.class);
                case "glucose_levels":
                    return new Intent(context, GlucoseLevelsMeasurementChartActivity.class);
                default:
                    return null;
            }
        }
        if (item.measurement == null && item.tracker == null
                && context.getString(R.string.medications).equals(item.title)) {
            return new Intent(context, MedicationsActivity.class);
        }
        return null;
    }
}
