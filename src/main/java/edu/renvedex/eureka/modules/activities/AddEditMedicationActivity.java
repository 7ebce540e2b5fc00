/*
 * Drives the screen for adding a medication or editing one passed in through the launching Intent,
 * with name autocomplete, a strength picker, two linked frequency layouts, as-needed and "other"
 * checkboxes, notes and a currently-taking flag. onCreate binds the views, tints controls with the
 * colour extra, attaches the listeners and adapters, and on the update path fills every field from
 * the Medication parcel. The two frequency layouts share state through frequencyMode:
 * onFocusChange records which layout is being edited and hides the other. When the keyboard
 * closes, dosesListener restores the layouts and calls syncFrequencyFields to convert the edited
 * values into the other layout. updateFrequencyLabels then rewrites the unit text beside both
 * layouts from frequencyUnitLabel.
 */
package edu.renvedex.eureka.modules.activities;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.content.ContextCompat;

import app.activity.callbacks.MedicationView;
import app.listeners.AddEditMedicationCheckedListener;
import app.listeners.EditorActionHandler;
import app.listeners.FrequencySpinnerListener;
import app.listeners.MedicationNameTextWatcher;
import app.listeners.MedicationSpinnerListener;
import listeners.MedicationSuggestionClickListener;
import app.listeners.MultiCallbackHandler;
import listeners.ButtonClickListener;
import app.network.ApiEnvironment;
import app.presenter.MedicationListPresenter;
import app.ui.EurekaBaseActivity;
import app.ui.KeyboardVisibilityDetector;
import app.ui.VisibilityRunnable;
import app.ui2.MedicationStrengthAdapter;
import app.ui2.MedicationSuggestionAdapter;
import app.ui2.StringListAdapter;


import edu.renvedex.eureka.R;
import edu.renvedex.eureka.common.EurekaCustomSpinner;
import edu.renvedex.eureka.pojos.medications.Medication;
import edu.renvedex.eureka.utils.DecimalDigitsInputFilter;
import edu.renvedex.eureka.utils.Utils;

import java.text.DecimalFormat;
import java.util.Arrays;

/**
 *
 * This class governs the actions of the Medication Autocomplete functionality in the app. It lets
 * users add new medications, or edit them, when applicable.
 *
 */
public class AddEditMedicationActivity extends EurekaBaseActivity implements MedicationView, View.OnFocusChangeListener, EurekaCustomSpinner.SpinnerEventsListener {

    /**
     * frequencyMode value meaning the first layout (frequency_number_txt / frequency_every_txt)
     * was edited last; the only other value the code uses is 1, for the sr_ layout.
     */
    public static final int INITIAL_STATE = 0;

    @BindView(R.id.imageView_toolbar_customizable_back_button)
    public ImageView imageView_toolbar_customizable_back_button;
    @BindView(R.id.textView_toolbar_customizable_title)
    public TextView textView_toolbar_customizable_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.linearLayout_parent)
    public LinearLayout linearLayout_parent;
    @BindView(R.id.medicationAutocomplete)
    public AutoCompleteTextView medicationAutocomplete;
    @BindView(R.id.frequency_number_txt)
    public EditText frequency_number_txt;
    @BindView(R.id.frequency_every_txt)
    public EditText frequency_every_txt;
    @BindView(R.id.frequency_spinner)
    public EurekaCustomSpinner frequency_spinner;
    @BindView(R.id.times_per_day_txt)
    public TextView times_per_day_txt;
    @BindView(R.id.frequency_layout)
    public RelativeLayout frequency_layout;
    @BindView(R.id.frequency_layout_2)
    public RelativeLayout frequency_layout_2;
    @BindView(R.id.checkbox_doses_needed)
    public AppCompatCheckBox checkbox_doses_needed;
    @BindView(R.id.checkbox_other)
    public AppCompatCheckBox checkbox_other;
    @BindView(R.id.divider_layout)
    public LinearLayout divider_layout;
    @BindView(R.id.layout_frequency_parent)
    public LinearLayout layout_frequency_parent;
    /**
     * The sr_ fields form the second frequency layout; syncFrequencyFields copies the dose count
     * between the layouts and converts the "every" value from one layout's unit to the other's.
     */
    @BindView(R.id.sr_frequency_number_txt)
    public EditText sr_frequency_number_txt;
    @BindView(R.id.sr_frequency_every_txt)
    public EditText sr_frequency_every_txt;
    @BindView(R.id.sr_frequency_spinner)
    public EurekaCustomSpinner sr_frequency_spinner;
    @BindView(R.id.sr_route)
    public TextView sr_route;
    @BindView(R.id.other_layout)
    public LinearLayout other_layout;
    @BindView(R.id.describe_doses_txt)
    public EditText describe_doses_txt;
    @BindView(R.id.notes_label)
    public TextView notes_label;
    @BindView(R.id.notes_optional)
    public TextView notes_optional;
    @BindView(R.id.reasons_txt)
    public EditText reasons_txt;
    @BindView(R.id.taking_switch)
    public AppCompatCheckBox taking_switch;
    @BindView(R.id.close_btn)
    public Button close_btn;
    @BindView(R.id.freq_title2)
    public TextView freq_title;
    @BindView(R.id.search_med_loading)
    public ProgressBar search_med_loading;
    @BindView(R.id.strength_spinner)
    public Spinner strength_spinner;
    /**
     * Strength is picked from strength_spinner for resolved medications, or typed into
     * custom_strength_txt when there is no medication RXCUI or the medication is custom; only one
     * of the two is visible at a time.
     */
    @BindView(R.id.strength_label) public TextView strength_label;
    @BindView(R.id.custom_strength_txt) public EditText custom_strength_txt;

    /**
     * Unit word shown in the frequency labels; updateFrequencyLabels rewrites it in place, so
     * pluralising or shortening carries over to later calls until something resets it to "tabs".
     */
    public String frequencyUnitLabel = "tabs";

    /**
     * Read from the "MEDICATION_OBJ" extra; the update path in onCreate dereferences it with no
     * null check, so an update launch must supply it.
     */
    public Medication medication;
    /**
     * Taken from the "IS_UPDATE_SCREEN" extra, default false; true makes onCreate pre-fill the
     * form from medication.
     */
    public boolean isUpdateScreen;
    public boolean isAddScreen;
    public String primarySxdgRxcui;
    /**
     * Set true when an edited medication has only a custom-entry name, or when
     * showCustomStrengthEntry switches to free-text strength.
     */
    public boolean isCustomMedication = false;
    /**
     * Which frequency layout was focused last, INITIAL_STATE or 1, as set by onFocusChange;
     * syncFrequencyFields uses it to choose the copy direction.
     */
    public int frequencyMode;

    /**
     * Colour string from the "ACTIVITY_MAIN_COLOR" extra; when null or empty onCreate falls back
     * to R.color.seafoamBlue.
     */
    public String activityMainColor;
    public int studyId;

    /**
     * Presenter that onCreate asks to load medications for a saved SXDG RXCUI on the update path.
     */
    public MedicationListPresenter rxcuiResolver;
    public MedicationStrengthAdapter strengthAdapter;

    /**
     * Holds the saved name on the update path; it is set only when the medication has a non-empty
     * name.
     */
    public String currentMedicationName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_edit_medication);
        // Binding against the decor view only works once setContentView has inflated the layout,
        // so these two calls must stay in this order.
        ButterKnife.bind(this, getWindow().getDecorView());

        // rootView is inherited from EurekaBaseActivity and points at the outer layout of this
        // screen.
        rootView = linearLayout_parent;

        rxcuiResolver = new MedicationListPresenter(this, new ApiEnvironment(7));

        Intent intent = getIntent();
        // isAddScreen is always derived as the inverse of this flag, so the two never agree.
        isUpdateScreen = intent.getBooleanExtra("IS_UPDATE_SCREEN", false);
        medication = getIntent().getParcelableExtra("MEDICATION_OBJ");
        activityMainColor = getIntent().getStringExtra("ACTIVITY_MAIN_COLOR");
        studyId = getIntent().getIntExtra("study_id", 0);
        isAddScreen = !isUpdateScreen;

        int activityMainColorInt;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse; only null
        // and empty fall back to the resource colour.
        if (activityMainColor != null && !activityMainColor.isEmpty()) {
            activityMainColorInt = Color.parseColor(activityMainColor);
        } else {
            activityMainColorInt = ContextCompat.getColor(this, R.color.seafoamBlue);
        }

        textView_toolbar_customizable_title.setText(R.string.medications_add_edit_toolbar_title);

        toolbar.setBackgroundColor(activityMainColorInt);
        close_btn.setBackgroundColor(activityMainColorInt);
        // The first state set matches disabled controls (the negated attribute) and the second
        // enabled ones; both map to the main colour, so the tint stays the same when a checkbox is
        // disabled.
        ColorStateList colors = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_enabled}
                },
                new int[]{
                        activityMainColorInt,
                        activityMainColorInt,
                }
        );
        checkbox_doses_needed.setButtonTintList(colors);
        checkbox_other.setButtonTintList(colors);
        taking_switch.setButtonTintList(colors);
        // Defaults to checked for a new entry; the update path overwrites it with the saved
        // currently-taking value.
        taking_switch.setChecked(true);

        // Both number fields get the same DecimalDigitsInputFilter, so a value typed in either
        // layout can be copied into the other unchanged.
        frequency_number_txt.setFilters(
                new InputFilter[] { new DecimalDigitsInputFilter(2, 2) });
        sr_frequency_number_txt.setFilters(
                new InputFilter[] { new DecimalDigitsInputFilter(2, 2) });

        // The same listener class serves checkbox_other below, built with 1 instead of 0 here.
        checkbox_doses_needed.setOnCheckedChangeListener(new AddEditMedicationCheckedListener(this, 0));

        close_btn.setOnClickListener(new ButtonClickListener(this, 0));

        // This is the class that makes options show up in the strength spinner based on RXCUI selection
        strengthAdapter = new MedicationStrengthAdapter(new MultiCallbackHandler(this));
        strength_spinner.setAdapter(strengthAdapter);

        imageView_toolbar_customizable_back_button.setOnClickListener(new ButtonClickListener(this, 1));

        // This is the adapter that makes options show up in the autocomplete dropdown
        MedicationSuggestionAdapter adapter = new MedicationSuggestionAdapter(this);
        medicationAutocomplete.setAdapter(adapter);
        // When the user clicks on an item, this is how it's handled.
        medicationAutocomplete.setOnItemClickListener(new MedicationSuggestionClickListener(this));
        // As the user types, handle the changes
        medicationAutocomplete.addTextChangedListener(new MedicationNameTextWatcher(this));
        // The watcher and listeners are attached before the update path calls setText, so the
        // pre-filled name also passes through MedicationNameTextWatcher.
        medicationAutocomplete.setOnEditorActionListener(new EditorActionHandler(this));

        checkbox_other.setOnCheckedChangeListener(
                new AddEditMedicationCheckedListener(this, 1));

        // The two frequency spinners use different string arrays; syncFrequencyFields compares
        // frequency_spinner items against "minute(s)" to "month(s)" and sr_frequency_spinner items
        // against "day" to "year".
        StringListAdapter freqAdapter = new StringListAdapter(this, R.layout.single_line_dropdown_item, Arrays.asList(getResources().getStringArray(R.array.frequency_array)));

        frequency_spinner.setAdapter(freqAdapter);

        freqAdapter = new StringListAdapter(this, R.layout.single_line_dropdown_item, Arrays.asList(getResources().getStringArray(R.array.frequency_array_2)));

        sr_frequency_spinner.setAdapter(freqAdapter);

        // All four frequency fields report focus changes to onFocusChange, which decides from the
        // view which layout is active.
        frequency_number_txt.setOnFocusChangeListener(this);
        frequency_every_txt.setOnFocusChangeListener(this);
        sr_frequency_number_txt.setOnFocusChangeListener(this);
        sr_frequency_every_txt.setOnFocusChangeListener(this);

        // This activity implements EurekaCustomSpinner.SpinnerEventsListener and is registered on
        // both frequency spinners.
        frequency_spinner.setSpinnerEventsListener(this);
        sr_frequency_spinner.setSpinnerEventsListener(this);

        KeyboardVisibilityDetector keyboardVisibilityDetector = new KeyboardVisibilityDetector(
                this,
                linearLayout_parent);
        // dosesListener is a field initializer, so it already exists here even though it is
        // declared below onCreate; its onKeyboardClosed restores the layouts and syncs the values.
        keyboardVisibilityDetector.listeners.add(dosesListener);

        // Each spinner has its own selection listener: FrequencySpinnerListener for the first
        // layout and MedicationSpinnerListener for the sr_ layout.
        frequency_spinner.setOnItemSelectedListener(new FrequencySpinnerListener(this));
        sr_frequency_spinner.setOnItemSelectedListener(new MedicationSpinnerListener(this));

        // Update path: pre-fill every field from the saved medication. A new entry skips this
        // block and keeps the defaults set above.
        if(isUpdateScreen){
            strength_label.setVisibility(View.VISIBLE);
            strength_spinner.setVisibility(View.VISIBLE);
            // A non-empty name counts as a resolved medication whose SXDG RXCUI is kept; otherwise
            // the custom-entry name is shown and the medication is flagged custom.
            if(medication.getName() != null && !medication.getName().isEmpty()){
                currentMedicationName = medication.getName();
                medicationAutocomplete.setText(currentMedicationName);
                primarySxdgRxcui = medication.getMedicationSxdgRxcui();
            } else {
                medicationAutocomplete.setText(medication.getNameCustomEntry());
                isCustomMedication = true;
            }

            // The dose form becomes the unit word, e.g. "Tablet" becomes "tablet"; with no dose
            // form the default "tabs" stays.
            if (medication.getDoseForm() != null && !medication.getDoseForm().isEmpty())
                frequencyUnitLabel = medication.getDoseForm().toLowerCase();

            // With no medication RXCUI there is nothing to fill the strength spinner, so the saved
            // free-text strength is shown instead, and the unit word is reset to "tabs" even if a
            // dose form was read above.
            if(medication.getMedicationRxcui() == null || medication.getMedicationRxcui().isEmpty()){
                custom_strength_txt.setVisibility(View.VISIBLE);
                strength_spinner.setVisibility(View.GONE);
                custom_strength_txt.setText(medication.getStrengthCustomEntry());
                // This label update runs before the number field is filled below, so it sees that
                // field still empty and does not pluralise; the final call at the end of onCreate
                // runs with the saved number.
                frequencyUnitLabel = "tabs";
                updateFrequencyLabels();
            }

            // Missing frequency values leave the fields empty rather than showing 0, which keeps
            // Utils.isEmpty checks in the label and sync code consistent.
            frequency_number_txt.setText(medication.getFrequencyNumber() != null ? Utils.formatFloat(medication.getFrequencyNumber()) : "");
            frequency_every_txt.setText(medication.getFrequencyEvery() != null ? Utils.formatFloat(medication.getFrequencyEvery()) : "");
            reasons_txt.setText(medication.getReason());
            taking_switch.setChecked(medication.getCurrentlyTaking());
            describe_doses_txt.setText(medication.getVariableBasis());
            // setChecked notifies the AddEditMedicationCheckedListener attached above whenever the
            // checked state actually changes.
            checkbox_doses_needed.setChecked(medication.getAsNeeded());

            // A saved variable-basis text means the "other" option was used, so its checkbox is
            // ticked and the describe field is shown.
            if(medication.getVariableBasis() != null && !medication.getVariableBasis().isEmpty()) {
                checkbox_other.setChecked(true);
                describe_doses_txt.setVisibility(View.VISIBLE);
            }

            // The detail object's SXDG RXCUI is preferred; the medication's own SXDG RXCUI is used
            // only when there is no detail.
            if(medication.getMedicationDetail() != null || medication.getMedicationSxdgRxcui() != null)
                rxcuiResolver.loadMedications(medication.getMedicationDetail() != null ? medication.getMedicationDetail().getSxdgRxcui() : medication.getMedicationSxdgRxcui());

            // Maps the saved unit to a position in frequency_spinner: "day" gives 1, "week" 2,
            // "month" 3, "year" 4; any other string keeps position 0.
            if (medication.getFrequencyUnit() != null) {
                int selectedFreq = 0;
                switch (medication.getFrequencyUnit()) {
                    case "day":
                        selectedFreq=1;
                        break;
                    case "week":
                        selectedFreq=2;
                        break;
                    case "month":
                        selectedFreq=3;
                        break;
                    case "year":
                        selectedFreq=4;
                        break;
                }
                frequency_spinner.setSelection(selectedFreq);
            }
        }

        // Runs on both paths so the labels show the current unit word, e.g. "tabs" on a new entry.
        updateFrequencyLabels();
    }

    public KeyboardVisibilityDetector.KeyboardListener dosesListener = new KeyboardVisibilityDetector.KeyboardListener() {
        // Nothing to do when the keyboard opens; onFocusChange has already arranged the layouts.
        @Override
        public void onKeyboardOpened(int visibleKeyboardHeight) {

        }

        // On keyboard close the Save text is set, and when neither checkbox is ticked the views
        // hidden by onFocusChange are shown again and the layout not being edited is recalculated
        // from the one that was.
        @Override
        public void onKeyboardClosed() {
            close_btn.setText(R.string.medications_save_button);
            if(!checkbox_doses_needed.isChecked() && !checkbox_other.isChecked()) {
                frequency_layout.setVisibility(View.VISIBLE);
                divider_layout.setVisibility(View.VISIBLE);
                frequency_layout_2.setVisibility(View.VISIBLE);
                checkbox_doses_needed.setVisibility(View.VISIBLE);
                other_layout.setVisibility(View.VISIBLE);
                // Runs after the layouts are visible again so the converted values land in fields
                // the user can see; frequencyMode from the last focus decides the direction.
                syncFrequencyFields(AddEditMedicationActivity.this);
            }
            // Moving focus to the parent layout takes it off the frequency fields, so focusing one
            // of them again fires onFocusChange and re-enters that layout.
            linearLayout_parent.requestFocus();
            updateFrequencyLabels();
        }
    };

    /**
     * Switch to free-text strength entry for a custom medication.
     */
    public void showCustomStrengthEntry() {
        // The visibility set here is undone below when no name has been typed, so for an empty
        // name the strength views end hidden and the form is cleared.
        close_btn.setVisibility(View.VISIBLE);
        isCustomMedication = true;
        custom_strength_txt.setVisibility(View.VISIBLE);
        strength_label.setVisibility(View.VISIBLE);
        strength_spinner.setVisibility(View.GONE);
        // An empty name means there is no medication to describe, so reasons and all four
        // frequency fields are wiped.
        if (medicationAutocomplete.getText().toString().isEmpty()) {
            custom_strength_txt.setVisibility(View.GONE);
            strength_label.setVisibility(View.GONE);
            reasons_txt.setText("");
            frequency_number_txt.setText("");
            frequency_every_txt.setText("");
            sr_frequency_number_txt.setText("");
            sr_frequency_every_txt.setText("");
        }
        // Custom entries have no dose form, so the unit word returns to the default before the
        // labels are redrawn.
        frequencyUnitLabel = "tabs";
        updateFrequencyLabels();
    }

    /**
     * Reflect any Frequency changes that have been made to the labels
     */
    public final void updateFrequencyLabels() {
        // Pluralising and shortening only happen when Utils.isEmpty reports the number field as
        // non-empty; otherwise the current word is used as it is.
        if(!Utils.isEmpty(frequency_number_txt)) {

            // Adds "s" only for counts above 1 and words of at most 8 characters not already
            // ending in "s": "tablet" with 2 becomes "tablets", while "tabs" and "capsules" stay
            // as they are.
            if(Float.parseFloat(frequency_number_txt.getText().toString()) > 1 &&
                    (frequencyUnitLabel.length() <= 8 && !frequencyUnitLabel.endsWith("s"))) {
                frequencyUnitLabel += "s";
            }

            // Words longer than 8 characters are cut to their first 4 characters plus "...", e.g.
            // "injection" (9 characters) becomes "inje..."; substring(0, 4) cannot fail because
            // the length is already above 8.
            if(frequencyUnitLabel.length() > 8) {
                frequencyUnitLabel = frequencyUnitLabel.substring(0, 4) + "...";
            }
        }
        // Both layouts show the same unit word, inserted into the R.string.frequency_every and
        // R.string.frequency_route format strings.
        times_per_day_txt.setText(getString(R.string.frequency_every, frequencyUnitLabel));
        sr_route.setText(getString(R.string.frequency_route, frequencyUnitLabel));
    }

    /**
     * Copy the frequency entered in the focused layout into the other layout, converting
     * the "every" value between the two unit spinners.
     */
    public static void syncFrequencyFields(AddEditMedicationActivity medicationActivity) {

        // Results are shown with at most two decimals, e.g. 30/7 ≈ 4.2857 is shown as "4.29".
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(2);

        float freq = 0;

        // Read before either branch changes spinner selections, so in mode 1 this is the first
        // spinner's item from before the copy at the start of that branch.
        String spinnerValue = medicationActivity.frequency_spinner.getSelectedItem().toString();

        // Mode INITIAL_STATE: the first layout holds "N every X units"; the sr_ layout gets the
        // same N and the number of X-unit intervals that fit into its own unit.
        if(medicationActivity.frequencyMode == INITIAL_STATE) {
            // After setSelection the sr_ spinner reports the item at the same position, so the
            // inner switches below read that item.
            medicationActivity.sr_frequency_spinner.setSelection(medicationActivity.frequency_spinner.getSelectedItemPosition());

            // Conversion needs both values; if either field is empty nothing is copied.
            if(!Utils.isEmpty(medicationActivity.frequency_every_txt) && !Utils.isEmpty(medicationActivity.frequency_number_txt)) {

                // A zero count or interval is rejected with an error before any division, so the
                // division by other_every below never sees 0.
                if ((Float.parseFloat(medicationActivity.frequency_every_txt.getText().toString()) == 0) || (Float.parseFloat(medicationActivity.frequency_number_txt.getText().toString()) == 0)) {
                    medicationActivity.showError(medicationActivity.getString(R.string.medication_zero_error));
                } else {

                    // The dose count carries over unchanged; only the interval is converted.
                    medicationActivity.sr_frequency_number_txt.setText(medicationActivity.frequency_number_txt.getText());
                    float other_every = Float.parseFloat(medicationActivity.frequency_every_txt.getText().toString());


                    // freq is the number of first-spinner units in one sr_ unit, and the sr_ value
                    // is freq / other_every. Example: "hour(s)" with "day" gives freq 24, and
                    // every 8 hours shows as 24 / 8 = 3.
                    switch (spinnerValue) {
                        // No conversion is defined for minutes, so freq stays 0 and the sr_ field
                        // shows "0"; any unmatched sr_ unit also leaves 0.
                        case "minute(s)":

                            break;

                        case "hour(s)":

                            switch (medicationActivity.sr_frequency_spinner.getSelectedItem().toString()) {

                                case "day":
                                    freq = 24;
                                    break;

                                case "week":
                                    freq = 24*7;
                                    break;

                                case "month":
                                    freq = 24*30;
                                    break;

                                case "year":
                                    freq = 24*365;
                                    break;
                            }

                            break;

                        case "day(s)":

                            switch (medicationActivity.sr_frequency_spinner.getSelectedItem().toString()) {

                                case "day":
                                    freq = 1;
                                    break;

                                case "week":
                                    freq = 7;
                                    break;

                                case "month":
                                    freq = 30;
                                    break;

                                case "year":
                                    freq = 365;
                                    break;
                            }
                            break;

                        case "week(s)":

                            switch (medicationActivity.sr_frequency_spinner.getSelectedItem().toString()) {

                                case "day":
                                    // One day is 1/7 of a week; every 1 week with "day" gives
                                    // about 0.14.
                                    freq = 1/7f;
                                    break;

                                case "week":
                                    freq = 1;
                                    break;

                                case "month":
                                    // A month is taken as 30 days here, so there are 30/7 ≈ 4.29
                                    // weeks per month; every 2 weeks gives 4.29 / 2 ≈ 2.14.
                                    freq = 30/7f;
                                    break;

                                case "year":
                                    freq = 52;
                                    break;
                            }

                            break;

                        case "month(s)":

                            switch (medicationActivity.sr_frequency_spinner.getSelectedItem().toString()) {

                                case "day":
                                    freq = 1/30f;
                                    break;

                                case "week":
                                    freq = 30/7f;
                                    break;

                                case "month":
                                    freq = 1;
                                    break;

                                case "year":
                                    freq = 12;
                                    break;
                            }

                            break;

                    }

                    // The division is in float because other_every is a float; freq 0 from an
                    // unmatched pair shows as "0".
                    medicationActivity.sr_frequency_every_txt.setText(decimalFormat.format(freq / other_every));
                }
            }

        } else if(medicationActivity.frequencyMode == 1) {
            // Mode 1: the sr_ layout holds "N per unit, X times"; the first layout gets the same N
            // and the interval between doses in the first spinner's unit.
            medicationActivity.frequency_spinner.setSelection(medicationActivity.sr_frequency_spinner.getSelectedItemPosition());

            // As in the other branch, both fields must be filled and non-zero, which keeps
            // route_every from being 0 in the divisions below.
            if(!Utils.isEmpty(medicationActivity.sr_frequency_every_txt) && !Utils.isEmpty(medicationActivity.sr_frequency_number_txt)) {

                if ((Float.parseFloat(medicationActivity.sr_frequency_every_txt.getText().toString()) == 0) || (Float.parseFloat(medicationActivity.sr_frequency_number_txt.getText().toString()) == 0)) {
                    medicationActivity.showError(medicationActivity.getString(R.string.medication_zero_error));
                } else {

                    // The count is copied back unchanged; only the interval is recalculated.
                    medicationActivity.frequency_number_txt.setText(medicationActivity.sr_frequency_number_txt.getText());
                    float route_every = Float.parseFloat(medicationActivity.sr_frequency_every_txt.getText().toString());

                    // unknown unit combinations show 1
                    freq = 1;

                    // freq becomes (first-spinner units per sr_ unit) / route_every. Example:
                    // "day" with "hour(s)" and 3 times gives 24 / 3 = 8, i.e. every 8 hours.
                    switch (medicationActivity.sr_frequency_spinner.getSelectedItem().toString()) {
                        case "day":
                            switch (spinnerValue) {

                                // Minutes have no conversion in this direction either, so freq
                                // keeps its starting value of 1.
                                case "minute(s)":

                                    break;
                                case "hour(s)":
                                    freq = 24 / route_every;
                                    break;

                                case "day(s)":
                                    freq = 1 / route_every;
                                    break;

                                case "week(s)":
                                    // Pairs where the first unit is longer than the sr_ unit, such
                                    // as a daily count in weeks, are set to 0 and show as "0".
                                    freq = 0;
                                    break;

                                case "month(s)":
                                    freq = 0;
                                    break;
                            }
                            break;

                        case "week":
                            switch (spinnerValue) {

                                case "minute(s)":

                                    break;
                                case "hour(s)":
                                    freq = 168 / route_every;
                                    break;

                                case "day(s)":
                                    freq = 7 / route_every;
                                    break;

                                case "week(s)":
                                    freq = 1 / route_every;
                                    break;

                                case "month(s)":
                                    freq = 0;
                                    break;
                            }
                            break;

                        case "month":
                            switch (spinnerValue) {

                                case "minute(s)":

                                    break;

                                case "hour(s)":
                                    freq = 720 / route_every;
                                    break;

                                case "day(s)":
                                    freq = 30 / route_every;
                                    break;

                                case "week(s)":
                                    // A 30-day month in weeks: twice a month gives 30 / 2 / 7 ≈
                                    // 2.14 weeks.
                                    freq = 30 / route_every / 7;
                                    break;

                                case "month(s)":
                                    freq = 1 / route_every;
                                    break;
                            }
                            break;

                        case "year":
                            switch (spinnerValue) {

                                case "minute(s)":

                                    break;
                                case "hour(s)":
                                    freq = 8760 / route_every;
                                    break;

                                case "day(s)":
                                    freq = 365 / route_every;
                                    break;

                                case "week(s)":
                                    freq = 52 / route_every;
                                    break;

                                case "month(s)":
                                    freq = 12 / route_every;
                                    break;
                            }
                            break;
                    }

                    // Unlike the other branch, freq already holds the divided interval, so it is
                    // formatted directly.
                    medicationActivity.frequency_every_txt.setText(decimalFormat.format(freq));
                }
            }
        }
    }

    @Override
    public void onFocusChange(View view, boolean focused) {

        // Focus on either field of the first layout makes it the active one: only that layout
        // stays visible, the doses checkbox and "other" row are hidden, and notes, taking switch
        // and save button stay reachable.
        if((view.equals(frequency_number_txt) || view.equals(frequency_every_txt)) && focused) {
            frequencyMode = INITIAL_STATE; //this is directly for original layout
            frequency_layout.setVisibility(View.VISIBLE);
            divider_layout.setVisibility(View.GONE);
            frequency_layout_2.setVisibility(View.GONE);
            checkbox_doses_needed.setVisibility(View.GONE);
            other_layout.setVisibility(View.GONE);

            notes_label.setVisibility(View.VISIBLE);
            notes_optional.setVisibility(View.VISIBLE);
            reasons_txt.setVisibility(View.VISIBLE);
            taking_switch.setVisibility(View.VISIBLE);
            close_btn.setVisibility(View.VISIBLE);
        } else if((view.equals(sr_frequency_number_txt) || view.equals(sr_frequency_every_txt)) && focused) {
            // Mirror of the branch above for the sr_ layout, which becomes the source for the next
            // sync.
            frequencyMode = 1;

            frequency_layout.setVisibility(View.GONE);
            divider_layout.setVisibility(View.GONE);
            frequency_layout_2.setVisibility(View.VISIBLE);
            checkbox_doses_needed.setVisibility(View.GONE);
            other_layout.setVisibility(View.GONE);

            notes_label.setVisibility(View.VISIBLE);
            notes_optional.setVisibility(View.VISIBLE);
            reasons_txt.setVisibility(View.VISIBLE);
            taking_switch.setVisibility(View.VISIBLE);
            close_btn.setVisibility(View.VISIBLE);
        } else {
            // A view outside both pairs that gains focus shows all layouts again; losing focus
            // changes nothing here, since the restore after editing is done by dosesListener when
            // the keyboard closes.
            if(focused) {
                divider_layout.setVisibility(View.VISIBLE);
                frequency_layout_2.setVisibility(View.VISIBLE);
                frequency_layout.setVisibility(View.VISIBLE);
                other_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setSearchLoading(boolean loading) {
        // runOnUiThread runs the visibility change at once on the UI thread or posts it there, so
        // this may be called from any thread.
        runOnUiThread(new VisibilityRunnable(this, loading));
    }

    public final void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) this
                .getSystemService(AddEditMedicationActivity.INPUT_METHOD_SERVICE);

        // toggleSoftInput flips the keyboard state, so it is only called while a text editor is
        // connected and accepting input.
        if(inputManager.isActive() && inputManager.isAcceptingText()) {
            inputManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
        }
    }
}
