/*
 * Shows a form for entering or editing one tracker value on the date carried by the GraphAnswer
 * passed in the intent. onCreate reads the intent extras, then picks one of two modes:
 * stool-consistency trackers get a list of seven picture-and-label options with the save button
 * hidden, and all other trackers get a numeric text field, prefilled when an answer already
 * exists. saveValue checks the typed number against a range that depends on whether this is a
 * weight report. If the answer has existing TrackerInfo, it calls the presenter's submitAnswer
 * with that info's id; otherwise it calls updateTracker with a new TrackerInfo. Errors from the
 * presenter arrive through showError and appear the same way as local validation errors.
 */
package edu.renvedex.eureka.modules.answers;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.network.ApiEnvironment;
import app.tracker.AddEditTrackerPresenter;
import app.ui.EurekaBaseActivity;
import app.ui.dialogs.ResultCodes;
import app.ui.listeners2.AddEditSymptomTrackerFinishListener;
import app.ui.listeners2.StoolConsistencyHost;
import app.contracts.AddEditTrackerView;
import edu.renvedex.eureka.utils.Utils;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.answers.adapters.StoolConsistencyRVAdapter;
import edu.renvedex.eureka.pojos.studies.graph_answers.GraphAnswer;
import edu.renvedex.eureka.pojos.studies.graph_answers.TrackerInfo;
import edu.renvedex.eureka.utils.LoadersAndMessages;

public class AddEditSymptomTrackerActivity
    extends EurekaBaseActivity
    implements AddEditTrackerView {

    /**
     * Created in onCreate and used only by saveValue; its calls report failures back through
     * showError.
     */
    public AddEditTrackerPresenter presenter;
    @BindView(R.id.linearLayout_parent)
    public LinearLayout linearLayout_parent;
    @BindView(R.id.imageView_toolbar_customizable_back_button)
    public ImageView imageView_toolbar_customizable_back_button;
    @BindView(R.id.textView_toolbar_customizable_title)
    public TextView textView_toolbar_customizable_title;
    @BindView(R.id.textView_title)
    public TextView textView_title;
    @BindView(R.id.save_btn)
    public Button save_btn;
    @BindView(R.id.stool_fequency_txt)
    public EditText stool_fequency_txt;
    public GraphAnswer graphAnswer;
    @BindView(R.id.recycler_options) public RecyclerView recycler_options;
    /**
     * True only when the intent carried a GraphAnswer that has TrackerInfo; it controls both the
     * prefill in onCreate and the choice between submitAnswer and updateTracker in saveValue.
     */
    public boolean hasTrackerInfo;
    /**
     * Set in onCreate to ResultCodes.SIGN_IN_REQUEST and passed unchanged as the first argument of
     * both presenter calls.
     */
    public int trackerType;
    public String trackerSlug;
    public String trackerAccessName;
    public boolean isWeightReport;
    /**
     * Parallel to stoolTypeLabels: entry i here is the image for label i, so both arrays must keep
     * seven entries in the same order.
     */
    public String[] stoolTypeImages = {
        "surveyor/type1.png",
        "surveyor/type2.png",
        "surveyor/type3.png",
        "surveyor/type4.png",
        "surveyor/type5.png",
        "surveyor/type6.png",
        "surveyor/type7.png"
    };
    public String[] stoolTypeLabels = {
        "1. Separate hard lumps, like nuts (hard to pass)",
        "2. Sausage-shaped but lumpy",
        "3. Like a sausage but with cracks on its surface",
        "4. Like a sausage or snake, smooth and soft",
        "5. Soft blobs with clear cut edges (passed easily)",
        "6. Fluffy pieces with ragged edges, mushy stool",
        "7. Watery, no solid pieces. ENTIRELY LIQUID"
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_edit_symptom_tracker);
        // Binding must come before any @BindView field is read; every later line in onCreate uses
        // these views.
        ButterKnife.bind(this, getWindow().getDecorView());
        rootView = linearLayout_parent;

        presenter = new AddEditTrackerPresenter(this, new ApiEnvironment(8));
        // If the extra is missing, onCreate leaves graphAnswer null and skips the title and
        // prefill steps.
        graphAnswer = getIntent().getParcelableExtra("GRAPH_ANSWER_OBJ");
        trackerAccessName = getIntent().getStringExtra("tracker_access_name");
        trackerSlug = getIntent().getStringExtra("tracker_slug");
        isWeightReport = getIntent().getBooleanExtra("IS_WEIGHT_REPORT_SCREEN", false);
        trackerType = ResultCodes.SIGN_IN_REQUEST;

        if (graphAnswer != null) {
            textView_title.setText(getString(R.string.value_for_label, graphAnswer.getDate()));
            hasTrackerInfo = graphAnswer.getTrackerInfo() != null;
        }

        if (trackerAccessName != null) {
            textView_toolbar_customizable_title.setText(trackerAccessName);
        }

        if (isWeightReport) {
            stool_fequency_txt.setHint(R.string.weight_parent_report_hint);
            // Three characters are enough for the largest weight that saveValue accepts, which is
            // 800.
            stool_fequency_txt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        }

        // The resource string is the receiver of equals, so a null trackerAccessName gives false
        // and the screen falls through to numeric mode.
        if (getString(R.string.stool_consistency_name).equals(trackerAccessName) ||
            getString(R.string.stool_consistency_parent_name).equals(trackerAccessName)) {
            // In this mode there is no save button; the choice goes through the
            // StoolConsistencyHost given to the adapter.
            save_btn.setVisibility(View.GONE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recycler_options.setLayoutManager(linearLayoutManager);
            StoolConsistencyRVAdapter adapter = new StoolConsistencyRVAdapter(stoolTypeImages, stoolTypeLabels, new StoolConsistencyHost(this));
            recycler_options.setAdapter(adapter);
        } else {
            stool_fequency_txt.setVisibility(View.VISIBLE);
            if (hasTrackerInfo) {
                // A null stored answer is shown as empty text, not as the word "null".
                stool_fequency_txt.setText((graphAnswer.getTrackerInfo().getAnswer() != null)
                    ? graphAnswer.getTrackerInfo().getAnswer()
                    : "");
            }
        }

        imageView_toolbar_customizable_back_button.setOnClickListener(new AddEditSymptomTrackerFinishListener(this));
    }

    public void saveValue(final View view) {
        if (!isWeightReport) {
            // The emptiness check comes first so that || short-circuits before parsing. Input "30"
            // passes; "31" shows the frequency error and stops.
            if (Utils.isEmpty(stool_fequency_txt) || Integer.parseInt(stool_fequency_txt.getText().toString()) > 30) {
                String message = getString(R.string.stool_frequency_error);
                LoadersAndMessages.errorMessage(linearLayout_parent, message, this);
                return;
            }
        } else {
            // Weight must lie between 20 and 800 inclusive: "20" and "800" pass, while "19" and
            // "801" show the weight error.
            if (Utils.isEmpty(stool_fequency_txt) || Integer.parseInt(stool_fequency_txt.getText().toString()) > 800 || Integer.parseInt(stool_fequency_txt.getText().toString()) < 20) {
                String message = getString(R.string.weight_parent_report_error);
                LoadersAndMessages.errorMessage(linearLayout_parent, message, this);
                return;
            }
        }

        // Computed before the branch but used only when a new TrackerInfo has to be built.
        String date = formatDate(graphAnswer.getDate());

        // An existing answer is sent by its TrackerInfo id; otherwise a new TrackerInfo pairs the
        // typed value with the converted date.
        if (hasTrackerInfo) {
            presenter.submitAnswer(trackerType, trackerSlug, graphAnswer.getTrackerInfo().getId(), stool_fequency_txt.getText().toString());
        } else {
            TrackerInfo trackerInfo = new TrackerInfo(stool_fequency_txt.getText().toString(), date);
            presenter.updateTracker(trackerType, trackerSlug, trackerInfo);
        }
    }

    /**
     * Reorders the three slash-separated parts, so "a/b/c" becomes "c-a-b". The input needs at
     * least three parts, or the index 2 access throws.
     */
    public final String formatDate(String date) {
        // MM/dd/yyyy to yyyy-MM-dd
        String[] splittedDate = date.split("/");
        return splittedDate[2] + "-" + splittedDate[0] + "-" + splittedDate[1];
    }

    /**
     * This is the AddEditTrackerView callback, and it uses the same parent layout as the
     * validation messages in saveValue.
     */
    @Override
    public void showError(String message) {
        LoadersAndMessages.errorMessage(linearLayout_parent, message, this);
    }
}
