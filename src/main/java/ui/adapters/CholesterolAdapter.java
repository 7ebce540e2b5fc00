/*
 * Shows a cholesterol response's measurements as rows with date, total, LDL, HDL and triglyceride
 * values. Rows are inflated anew for each non-null entry, and positions double as item and id.
 */
package ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.profile.cholesterols.Measurement;
import edu.renvedex.eureka.pojos.profile.cholesterols.ProfileCholesterolsGETResponse;
import edu.renvedex.eureka.utils.DateUtils;

public class CholesterolAdapter extends BaseAdapter{
    /**
     * Per instance, so each adapter uses the inflater of the context it was created with.
     */
    public LayoutInflater inflater = null;

    public ProfileCholesterolsGETResponse response;

    public CholesterolAdapter(ProfileCholesterolsGETResponse cholesterolsGETResponse, Context context) {
        response = cholesterolsGETResponse;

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
        // A single layout serves every row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // get throws IndexOutOfBoundsException for positions outside the list.
        Measurement current = response.getMeasurements().get(position);
        // Used as the result only when the entry is null.
        View vi = convertView;

        // A null entry returns convertView as passed in, or an empty row when none was passed.
        if (current == null && vi == null) {
            vi = inflater.inflate(R.layout.row_choresterol_content, null);
        }
        if (current != null) {
            // A new row is inflated even when convertView was passed, so recycled views are not
            // reused.
            vi = inflater.inflate(R.layout.row_choresterol_content, null);

            // These ids must exist in row_choresterol_content or findViewById returns null.
            TextView date_taken_txt = vi.findViewById(R.id.row_cholesterol_content_date_txt);
            TextView total_rate_txt = vi.findViewById(R.id.row_cholesterol_content_total_txt);
            TextView ldl_rate_txt = vi.findViewById(R.id.row_cholesterol_content_ldl_txt);
            TextView hdl_rate_txt = vi.findViewById(R.id.row_cholesterol_content_hdl_txt);
            TextView trigs_rate_txt = vi.findViewById(R.id.row_cholesterol_content_trigs_txt);

            // takenAt is parsed as an int count of seconds; the long 1000L widens it before
            // multiplying, so e.g. 2000000000 becomes 2000000000000 without int overflow. Text
            // outside int range throws NumberFormatException.
            date_taken_txt.setText(String.valueOf(DateUtils.getDate(Integer.parseInt(current.getTakenAt()) * 1000L, "MMM dd yyyy")));
            total_rate_txt.setText(String.valueOf(current.getTotal()));
            ldl_rate_txt.setText(String.valueOf(current.getLdl()));
            hdl_rate_txt.setText(String.valueOf(current.getHdl()));
            trigs_rate_txt.setText(String.valueOf(current.getTrigs()));
        }

        return vi;
    }
}
