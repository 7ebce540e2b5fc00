package ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.profile.weights.Measurement;
import edu.renvedex.eureka.pojos.profile.weights.ProfileWeightsGETResponse;
import edu.renvedex.eureka.utils.DateUtils;

/**
 * List adapter over weight measurements, showing the date and the value with its unit.
 */
public class WeightsAdapter extends BaseAdapter{
    /**
     * Per instance, so each adapter uses the inflater of the context it was created with.
     */
    public LayoutInflater inflater = null;

    public ProfileWeightsGETResponse response;

    public WeightsAdapter(ProfileWeightsGETResponse weightsGETResponse, Context context) {
        response = weightsGETResponse;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return response.getMeasurements().size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the Measurement.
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
            vi = inflater.inflate(R.layout.row_weights_content, null);
        }
        if (current != null) {
            vi = inflater.inflate(R.layout.row_weights_content, null);

            TextView date_taken_txt = vi.findViewById(R.id.row_weight_content_date_txt);
            TextView value_rate_txt = vi.findViewById(R.id.row_weight_content_total_txt);

            // takenAt is seconds as a string and must fit an int. The product is a long: "90"
            // gives 90000 ms.
            date_taken_txt.setText(String.valueOf(DateUtils.getDate(Integer.parseInt(current.getTakenAt()) * 1000L, "MMM dd yyyy")));
            // Value and unit are joined by a space, so 5 and "x" give "5 x".
            value_rate_txt.setText(String.valueOf(current.getValue() + " " + current.getUnit()));
        }

        return vi;
    }
}
