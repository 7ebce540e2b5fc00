/*
 * Holds the symptom tracker add/edit activity as the option-selected listener for the stool
 * consistency list adapter.
 */
package app.ui.listeners2;

import edu.renvedex.eureka.modules.answers.AddEditSymptomTrackerActivity;
import edu.renvedex.eureka.modules.answers.adapters.StoolConsistencyRVAdapter;

public class StoolConsistencyHost implements StoolConsistencyRVAdapter.OnOptionSelectedListener {
    public final AddEditSymptomTrackerActivity activity;

    public StoolConsistencyHost(AddEditSymptomTrackerActivity activity) {
        this.activity = activity;
    }
}
