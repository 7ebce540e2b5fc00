/*
 * Turns the flat items list into profile rows: getView takes each row's text from its measurement
 * or tracker when one is set, falling back to the stored title and value, and wires the row tap
 * and the add control through intentFor and opener. Headers are reported disabled by isEnabled and
 * get no tap target. intentFor picks the screen from the measurement slug, the tracker slug or the
 * row's title. When no screen fits it returns null, which hides the add control and leaves the row
 * without a listener.
 */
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
import edu.renvedex.eureka.modules.answers.AfibResultsActivity;
import edu.renvedex.eureka.modules.answers.GraphAnswersActivity;
import edu.renvedex.eureka.modules.measurements.BloodPressureMeasurementChartActivity;
import edu.renvedex.eureka.modules.measurements.CholesterolMeasurementChartActivity;
import edu.renvedex.eureka.modules.measurements.GlucoseLevelsMeasurementChartActivity;
import edu.renvedex.eureka.modules.measurements.Hba1cMeasurementChartActivity;
import edu.renvedex.eureka.modules.measurements.HeightMeasurementChartActivity;
import edu.renvedex.eureka.modules.measurements.WaistSizesMeasurementChartActivity;
import edu.renvedex.eureka.modules.measurements.WeightsMeasurementChartActivity;
import edu.renvedex.eureka.modules.measurements.update.BloodPressureUpdateActivity;
import edu.renvedex.eureka.modules.measurements.update.CholesterolUpdateActivity;
import edu.renvedex.eureka.modules.measurements.update.GlucoseLevelsUpdateActivity;
import edu.renvedex.eureka.modules.measurements.update.Hba1cUpdateActivity;
import edu.renvedex.eureka.modules.measurements.update.HeightUpdateActivity;
import edu.renvedex.eureka.modules.measurements.update.WaistUpdateActivity;
import edu.renvedex.eureka.modules.measurements.update.WeightUpdateActivity;
import edu.renvedex.eureka.pojos.profile.profile_measurements.ProfileMeasurement;
import edu.renvedex.eureka.pojos.studies.profile_trackers.ProfileTrackers;
import edu.renvedex.eureka.utils.Constants;

/**
 * List of the profile tab: section headers (medications, devices, basic measurements, lab
 * results, trackers) each followed by its rows. ProfileMeasurementsLoader fills items. A
 * measurement row shows the last value and opens the chart of its kind, its add control the form
 * that records one; the medications row opens the medication list; a tracker row its answers.
 */
public class ProfileMeasurementsAdapter extends BaseAdapter {

    public final Context context;
    /**
     * Read directly by getCount, getItem and getView, so every position the list view asks for
     * indexes straight into this list.
     */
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
        /**
         * When measurement is set it wins over tracker in both getView and intentFor; the stored
         * title is shown only when neither is set, while a tracker row still shows the stored
         * value.
         */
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
        // The id is the index, so it shifts whenever items is reordered or changed.
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // Headers return false, so the list treats them as separators that can't be tapped or
        // selected.
        return !items.get(position).isHeader;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; text, typeface, add-control visibility and both
        // listeners are set again on every call so nothing from the previous item carries over.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.row_profile_measurement, parent, false);
        TextView titleView = row.findViewById(R.id.profile_measurement_title);
        TextView valueView = row.findViewById(R.id.profile_measurement_value);
        final Item item = items.get(position);

        String title = item.title;
        String value = item.value;
        if (item.measurement != null) {
            title = item.measurement.getName();
            // A measurement with no last value shows an empty value, e.g. a weights entry whose
            // getLastMeasurement() is null.
            value = item.measurement.getLastMeasurement() != null
                    ? item.measurement.getLastMeasurement().getValuesFormatted() : "";
        } else if (item.tracker != null) {
            title = item.tracker.getName();
        }
        titleView.setText(title);
        titleView.setTypeface(null, item.isHeader ? Typeface.BOLD : Typeface.NORMAL);
        valueView.setText(value == null ? "" : value);

        // Passing null through opener removes any listener left on a recycled row; headers and
        // rows that intentFor can't map get none.
        row.setOnClickListener(opener(item.isHeader ? null : intentFor(item, false)));
        // Only measurement rows can have a form: a slug of hba1c gives Hba1cUpdateActivity and
        // shows the add control, while an unmapped slug gives null and hides it.
        Intent form = item.measurement == null ? null : intentFor(item, true);
        View addView = row.findViewById(R.id.profile_measurement_add);
        addView.setVisibility(form == null ? View.GONE : View.VISIBLE);
        addView.setOnClickListener(opener(form));
        return row;
    }

    /** Starts the screen on a tap; none without a screen. */
    private View.OnClickListener opener(final Intent intent) {
        // A null intent yields a null listener, which setOnClickListener takes as removing the
        // previous listener.
        return intent == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(intent);
            }
        };
    }

    /**
     * Screen a row opens: the chart of a measurement by its slug (its form when form is set), the
     * medication list for the medications row, a tracker's answers (the AFib mood and sleep
     * trackers' results calendar); none for other rows.
     */
    private Intent intentFor(Item item, boolean form) {
        // A measurement with a null slug skips the switch and, since measurement is set, also
        // misses the medications test below, so it ends at null.
        if (item.measurement != null && item.measurement.getSlug() != null) {
            switch (item.measurement.getSlug()) {
                case "hba1c":
                    return new Intent(context, form ? Hba1cUpdateActivity.class : Hba1cMeasurementChartActivity.class);
                case "weights":
                    return new Intent(context, form ? WeightUpdateActivity.class : WeightsMeasurementChartActivity.class);
                case "heights":
                    return new Intent(context, form ? HeightUpdateActivity.class : HeightMeasurementChartActivity.class);
                case "blood_pressures":
                    return new Intent(context,
                            form ? BloodPressureUpdateActivity.class : BloodPressureMeasurementChartActivity.class);
                case "cholesterols":
                    return new Intent(context,
                            form ? CholesterolUpdateActivity.class : CholesterolMeasurementChartActivity.class);
                case "waist_sizes":
                    return new Intent(context, form ? WaistUpdateActivity.class : WaistSizesMeasurementChartActivity.class);
                case "glucose_levels":
                    return new Intent(context,
                            form ? GlucoseLevelsUpdateActivity.class : GlucoseLevelsMeasurementChartActivity.class);
                default:
                    return null;
            }
        }
        if (item.tracker != null) {
            String slug = item.tracker.getSlug();
            // The constants are the receivers of equals, so a null slug simply counts as not AFib
            // and opens GraphAnswersActivity.
            boolean afib = Constants.AFIB_SLEEP_RESULTS.equals(slug) || Constants.AFIB_MOOD_RESULTS.equals(slug);
            return new Intent(context, afib ? AfibResultsActivity.class : GraphAnswersActivity.class)
                    .putExtra(Constants.TRACKER_SLUG, slug)
                    .putExtra(Constants.TRACKER_ACCESS_NAME, item.tracker.getName());
        }
        // The medications row carries no measurement or tracker and is recognised only by its
        // title matching the localized medications string; any other plain row opens nothing.
        if (item.measurement == null && item.tracker == null
                && context.getString(R.string.medications).equals(item.title)) {
            return new Intent(context, MedicationsActivity.class);
        }
        return null;
    }
}
