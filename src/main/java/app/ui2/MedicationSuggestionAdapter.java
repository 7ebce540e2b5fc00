/*
 * Gives the medication name field server-backed suggestions. The adapter keeps its own suggestions
 * list instead of the ArrayAdapter storage, so the count, item and row methods all read that list.
 * The filter runs the search synchronously off the UI thread and brackets it with the activity's
 * loading flag. publishResults then swaps the list in and notifies the dropdown.
 * convertResultToString picks the text written into the field when a suggestion is chosen.
 */
package app.ui2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.activities.AddEditMedicationActivity;
import edu.renvedex.eureka.pojos.medications.Medication;
import edu.renvedex.eureka.pojos.medications.Medications;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.network.ApiClientFactory;
import retrofit2.Response;

/**
 * Suggestions of the medication name field. As the user types, the filter asks the server for
 * medications whose name matches the typed text (profile/medications/search) and shows them.
 */
public class MedicationSuggestionAdapter extends ArrayAdapter<Medication> {

    public final AddEditMedicationActivity activity;
    /**
     * Changed only in publishResults; the superclass item list is never filled, which is why
     * getCount and getItem are overridden.
     */
    public final List<Medication> suggestions = new ArrayList<>();

    public MedicationSuggestionAdapter(AddEditMedicationActivity activity) {
        super(activity, R.layout.single_line_dropdown_item);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return suggestions.size();
    }

    @Override
    public Medication getItem(int position) {
        return suggestions.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // The superclass inflates single_line_dropdown_item, and the cast below expects that
        // layout's root to be a TextView.
        View view = super.getView(position, convertView, parent);
        Medication medication = suggestions.get(position);
        // The row shows the display name, falling back to the plain name.
        String label = medication.getDisplayName() != null ? medication.getDisplayName() : medication.getName();
        ((TextView) view).setText(label);
        return view;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            /**
             * Runs on the filter's worker thread, so the search call is made synchronously.
             */
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<Medication> found = new ArrayList<>();
                // Null or empty text makes no request and returns zero results, which clears the
                // dropdown.
                if (constraint != null && constraint.length() > 0) {
                    activity.setSearchLoading(true);
                    try {
                        Response<Medications> response = ApiClientFactory.createAuthenticatedService(false, null)
                                .searchMedications(constraint.toString()).execute();
                        if (response.isSuccessful() && response.body() != null
                                && response.body().getMedicationList() != null) {
                            found.addAll(response.body().getMedicationList());
                        }
                    } catch (IOException | RuntimeException e) {
                        // No suggestions when the search fails; the name can still be typed freely.
                    }
                    // Reached after success and after a caught failure alike, since the catch
                    // swallows the exception.
                    activity.setSearchLoading(false);
                }
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Cleared first so suggestions from an earlier query never mix with the new ones.
                suggestions.clear();
                if (results != null && results.values != null) {
                    suggestions.addAll((List<Medication>) results.values);
                }
                // An empty result reports the data as invalid rather than changed.
                if (suggestions.isEmpty()) {
                    notifyDataSetInvalidated();
                } else {
                    notifyDataSetChanged();
                }
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                Medication medication = (Medication) resultValue;
                // The field gets the plain name first and the display name only as a fallback, the
                // reverse of the order the row uses.
                return medication.getName() != null ? medication.getName() : medication.getDisplayName();
            }
        };
    }
}
