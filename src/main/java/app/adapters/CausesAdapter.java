package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui2.MedicationCheckChangeListener;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.causes.Cause;

/**
 * Checkable list of causes (choose your causes, in onboarding and from the impact tab). The
 * check state of each cause is kept in selections, keyed by cause id; ticking a row updates it
 * through MedicationCheckChangeListener, which then tells the listener's screen.
 */
public class CausesAdapter extends BaseAdapter {

    /** The screen behind the list, told when the selection changes. */
    public interface CausesAdapterListener {
    }

    public final Activity context;
    public final ArrayList<Cause> causes;
    public final HashMap<Integer, Boolean> selections;
    public final CausesAdapterListener listener;

    public CausesAdapter(Activity context, ArrayList<Cause> causes, HashMap<Integer, Boolean> selections,
                         CausesAdapterListener listener) {
        this.context = context;
        this.causes = causes;
        this.selections = selections;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return causes == null ? 0 : causes.size();
    }

    @Override
    public Cause getItem(int position) {
        return causes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.row_cause_checkable, parent, false);
        CheckBox checkBox = row.findViewById(R.id.cause_checkbox);
        Cause cause = causes.get(position);
        // The old listener is removed first, so restoring the state of a reused row reports no
        // change.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setText(cause.getName());
        checkBox.setChecked(Boolean.TRUE.equals(selections.get(cause.getId())));
        checkBox.setOnCheckedChangeListener(new MedicationCheckChangeListener(this, cause));
        return row;
    }
}
