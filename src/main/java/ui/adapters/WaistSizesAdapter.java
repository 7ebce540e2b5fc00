/*
 * Shows waist size measurements as rows with date, hip and waist, each size followed by its own
 * unit. A new row is inflated for each non-null entry, and positions double as item and id.
 */
package ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.profile.waist_sizes.Measurement;
import edu.renvedex.eureka.pojos.profile.waist_sizes.ProfileWaistSizesGETResponse;
import edu.renvedex.eureka.utils.DateUtils;

public class WaistSizesAdapter extends BaseAdapter{
    /**
     * Per instance, so each adapter uses the inflater of the context it was created with.
     */
    public LayoutInflater inflater = null;

    public ProfileWaistSizesGETResponse response;

    public WaistSizesAdapter(ProfileWaistSizesGETResponse waistSizesGETResponse, Context context) {
        response = waistSizesGETResponse;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Assumes a non-null response and measurement list.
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

        // A null entry returns convertView as passed in, or an empty row when none was passed.
        if (current == null && vi == null) {
            vi = inflater.inflate(R.layout.row_waist_sizes_content, null);
        }
        if (current != null) {
            // Inflated anew even when convertView exists, so recycled rows are not reused.
            vi = inflater.inflate(R.layout.row_waist_sizes_content, null);

            TextView date_taken_txt = vi.findViewById(R.id.row_waist_sizes_content_date_txt);
            TextView hip_rate_txt = vi.findViewById(R.id.row_waist_sizes_content_hip_txt);
            TextView waist_rate_txt = vi.findViewById(R.id.row_waist_sizes_content_waist_txt);

            // Seconds parsed as int, widened by 1000L to milliseconds, e.g. 7200 becomes 7200000;
            // text beyond int range throws NumberFormatException.
            date_taken_txt.setText(String.valueOf(DateUtils.getDate(Integer.parseInt(current.getTakenAt()) * 1000L, "MMM dd yyyy")));
            // Hip and waist carry separate units, e.g. 100 with cm reads 100 cm.
            hip_rate_txt.setText(String.valueOf(current.getHip() + " " + current.getHipUnit()));
            waist_rate_txt.setText(String.valueOf(current.getWaist() + " " + current.getWaistUnit()));
        }

        return vi;
    }
}
