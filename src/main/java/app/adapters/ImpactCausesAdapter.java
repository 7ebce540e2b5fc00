/*
 * Displays the name of each cause in a single-text-view row on ImpactActivity. Rows come from
 * R.layout.row_impact_cause and are reused when the list recycles them.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.onboarding.ImpactActivity;
import edu.renvedex.eureka.pojos.causes.Cause;

import java.util.ArrayList;

/**
 * The causes the user chose during sign-up, listed by name on the impact screen.
 */
public class ImpactCausesAdapter extends BaseAdapter {

    public final ImpactActivity context;
    public final ArrayList<Cause> causes;
    public final String[] selectedCauseIds;

    public ImpactCausesAdapter(ImpactActivity context, ArrayList<Cause> causes, String[] selectedCauseIds) {
        this.context = context;
        this.causes = causes;
        this.selectedCauseIds = selectedCauseIds;
    }

    @Override
    public int getCount() {
        // causes must not be null, because its size is read directly.
        return causes.size();
    }

    @Override
    public Object getItem(int position) {
        return causes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates with attachToRoot false, so the ListView attaches the row itself. A recycled
        // row gets only a new name.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.row_impact_cause, parent, false);
        ((TextView) row.findViewById(R.id.impact_cause_name_txt)).setText(causes.get(position).getName());
        return row;
    }
}
