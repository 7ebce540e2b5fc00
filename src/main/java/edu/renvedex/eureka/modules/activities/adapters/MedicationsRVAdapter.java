/*
 * Shows a list of Medication entries in a RecyclerView as two kinds of row, medication rows and an
 * add row. getItemViewType hands each entry's row type to onCreateViewHolder, which inflates the
 * add layout for type 1 and the medication layout otherwise. onBindViewHolder then fills the row's
 * views from the Medication at that position and attaches click and check listeners built from the
 * holder and the medication. The medications list is public and starts empty, so callers fill it
 * and notify the adapter themselves. Swipe state and the switch tint colours are held once on the
 * adapter and shared by every medication row.
 */
package edu.renvedex.eureka.modules.activities.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import android.view.LayoutInflater;

import app.ui.EurekaClickListener;
import app.ui2.MedicationActionClickListener;
import app.ui2.MedicationCheckChangeListener;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.medications.Medication;
import edu.renvedex.eureka.utils.Utils;

import java.util.ArrayList;

public class MedicationsRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Holds every row, including the add row, in display order. Position indexes straight into
     * this list, so the item count and the row types both come from it.
     */
    public ArrayList<Medication> medications;
    public MedicationListener listener;
    /**
     * Remembers each SwipeRevealLayout's open or closed state by a string key, so a swiped row
     * keeps that state when its view is recycled and rebound.
     */
    public final ViewBinderHelper swipeViewBinder = new ViewBinderHelper();
    /**
     * Index 0 is the unchecked colour and index 1 the checked colour, matching the order of
     * checkedStates; trackColors follows the same order.
     */
    public int[] thumbColors;
    public int[] trackColors;
    /**
     * The first state set matches when state_checked is absent, since a negative attribute means
     * not set, and the second matches when it is set. A ColorStateList pairs each set with the
     * colour at the same index.
     */
    public int[][] checkedStates = {{-android.R.attr.state_checked}, {android.R.attr.state_checked}};

    public interface MedicationListener {
    }

    public MedicationsRVAdapter(int moduleAccentColor, Context context, MedicationListener listener){
        this.context = context;
        this.listener = listener;

        medications = new ArrayList<>();

        int thumbInactiveColor = ContextCompat.getColor(context, R.color.switch_thumb_disabled);
        thumbColors = new int[] {thumbInactiveColor, moduleAccentColor};
        // Alpha 90 of 255 leaves the track about 35% opaque. For example, an accent of 0xFF2196F3
        // becomes 0x5A2196F3, since 90 is 0x5A.
        int trackActiveColor = ColorUtils.setAlphaComponent(moduleAccentColor, 90);
        int trackInactiveColor = ContextCompat.getColor(context, R.color.switch_track_disabled);
        trackColors = new int[] {trackInactiveColor, trackActiveColor};

        // Opening one row's swipe closes any other row this helper holds open.
        swipeViewBinder.setOpenOnlyOne(true);
    }

    @Override
    public int getItemCount() {
        return medications.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Values other than 1 get a medication row from onCreateViewHolder, but onBindViewHolder
        // binds only 0 and 1.
        Medication medication = medications.get(position);

        return medication.getRowType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 is the add row; every other value, including MEDICATION_ROW_TYPE, gets the
        // medication layout.
        if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_medication_add, parent, false);
            return new MedicationAddViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_medication, parent, false);
            return new MedicationViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        Medication medication = medications.get(position);

        // Reading the type from the medication gives the same value getItemViewType returned for
        // this position, so the casts below match the holder onCreateViewHolder built. A type
        // other than 0 or 1 falls through with nothing bound.
        int viewType = medication.getRowType();

        switch (viewType) {
            case MedicationViewHolder.MEDICATION_ROW_TYPE: {
                // Keyed by the medication id, so the swipe state follows the medication rather
                // than the recycled view.
                swipeViewBinder.bind(((MedicationViewHolder) viewHolder).swipeRevealLayout, medication.getId().toString());

                // A null or empty name falls back to the custom-entry name.
                if (medication.getName() != null && !medication.getName().isEmpty()) {
                    ((MedicationViewHolder) viewHolder).medication_name_txt.setText(medication.getName());
                } else {
                    ((MedicationViewHolder) viewHolder).medication_name_txt.setText(medication.getNameCustomEntry());
                }

                // A dosage line is composed only when both counts are positive; otherwise the row
                // shows just the dose form.
                if (medication.getFrequencyNumber() != null && medication.getFrequencyNumber() > 0 && medication.getFrequencyEvery() != null && medication.getFrequencyEvery() > 0) {
                    // An interval of 1 uses the strings without an interval count. Any other
                    // positive interval uses the single strings, which also take the interval
                    // formatted by Utils.formatFloat.
                    if (medication.getFrequencyEvery() == 1) {
                        // A number equal to its rounded value is whole. For example, 2.0 rounds to
                        // 2 and takes the integer strings through intValue, while 1.5 rounds to 2,
                        // differs, and keeps its fractional value for the float strings.
                        if (Math.round(medication.getFrequencyNumber()) != medication.getFrequencyNumber()) {
                            // A null strength with no custom-entry strength selects the string that has no strength slot.
                            if (medication.getStrength() == null && medication.getStrengthCustomEntry() == null) {
                                ((MedicationViewHolder) viewHolder).medication_dosage_txt.setText(context.getString(R.string.medication_freq_placeholder_float_no_strength, medication.getFrequencyNumber(), medication.getDoseForm().toLowerCase(), medication.getFrequencyUnit()));
                            } else {
                                ((MedicationViewHolder) viewHolder).medication_dosage_txt.setText(context.getString(R.string.medication_freq_placeholder_float, (medication.getStrength() != null ? medication.getStrength() : medication.getStrengthCustomEntry()), medication.getFrequencyNumber(), medication.getDoseForm().toLowerCase(), medication.getFrequencyUnit()));
                            }
                        } else {
                            // Strength prefers getStrength and falls back to the custom-entry
                            // strength when that is null.
                            if (medication.getStrength() == null && medication.getStrengthCustomEntry() == null) {
                                ((MedicationViewHolder) viewHolder).medication_dosage_txt.setText(context.getString(R.string.medication_freq_placeholder_no_strength, medication.getFrequencyNumber().intValue(), medication.getDoseForm().toLowerCase(), medication.getFrequencyUnit()));
                            } else {
                                ((MedicationViewHolder) viewHolder).medication_dosage_txt.setText(context.getString(R.string.medication_freq_placeholder, (medication.getStrength() != null ? medication.getStrength() : medication.getStrengthCustomEntry()), medication.getFrequencyNumber().intValue(), medication.getDoseForm().toLowerCase(), medication.getFrequencyUnit()));
                            }
                        }
                    } else {
                        // In these strings the dose form is lowercased and gets an s unless the
                        // rounded number is 1 or less or the form already contains (s). So 2 gives
                        // tablets, 0.5 rounds to 1 and gives tablet, 1.5 rounds to 2 and gives
                        // tablets, and capsule(s) stays as it is.
                        if (Math.round(medication.getFrequencyNumber()) != medication.getFrequencyNumber()) {
                            if (medication.getStrength() == null && medication.getStrengthCustomEntry() == null) {
                                ((MedicationViewHolder) viewHolder).medication_dosage_txt.setText(context.getString(R.string.medication_freq_single_placeholder_float_no_strength, medication.getFrequencyNumber(), medication.getDoseForm().toLowerCase() + (((Math.round(medication.getFrequencyNumber()) <= 1 || medication.getDoseForm().toLowerCase().contains("(s)")) ? "" : "s")), Utils.formatFloat(medication.getFrequencyEvery()), medication.getFrequencyUnit()));
                            } else {
                                ((MedicationViewHolder) viewHolder).medication_dosage_txt.setText(context.getString(R.string.medication_freq_single_placeholder_float, (medication.getStrength() != null ? medication.getStrength() : medication.getStrengthCustomEntry()), medication.getFrequencyNumber(), medication.getDoseForm().toLowerCase() + (((Math.round(medication.getFrequencyNumber()) <= 1 || medication.getDoseForm().toLowerCase().contains("(s)")) ? "" : "s")), Utils.formatFloat(medication.getFrequencyEvery()), medication.getFrequencyUnit()));
                            }
                        } else {
                            if (medication.getStrength() == null && medication.getStrengthCustomEntry() == null) {
                                ((MedicationViewHolder) viewHolder).medication_dosage_txt.setText(context.getString(R.string.medication_freq_single_placeholder_no_strength, medication.getFrequencyNumber().intValue(), medication.getDoseForm().toLowerCase() + (((Math.round(medication.getFrequencyNumber()) <= 1 || medication.getDoseForm().toLowerCase().contains("(s)")) ? "" : "s")), Utils.formatFloat(medication.getFrequencyEvery()), medication.getFrequencyUnit()));
                            } else {
                                ((MedicationViewHolder) viewHolder).medication_dosage_txt.setText(context.getString(R.string.medication_freq_single_placeholder, (medication.getStrength() != null ? medication.getStrength() : medication.getStrengthCustomEntry()), medication.getFrequencyNumber().intValue(), medication.getDoseForm().toLowerCase() + (((Math.round(medication.getFrequencyNumber()) <= 1 || medication.getDoseForm().toLowerCase().contains("(s)")) ? "" : "s")), Utils.formatFloat(medication.getFrequencyEvery()), medication.getFrequencyUnit()));
                            }
                        }
                    }
                    ((MedicationViewHolder) viewHolder).medication_dosage_txt.setVisibility(View.VISIBLE);
                } else {
                    ((MedicationViewHolder) viewHolder).medication_dosage_txt.setText(medication.getDoseForm());
                }
                ((MedicationViewHolder) viewHolder).taking_switch.setChecked(medication.getCurrentlyTaking());

                ((MedicationViewHolder) viewHolder).card_parent.setOnClickListener(new MedicationActionClickListener((MedicationViewHolder) viewHolder, medication, 0));

                ((MedicationViewHolder) viewHolder).taking_switch.setOnCheckedChangeListener(new MedicationCheckChangeListener((MedicationViewHolder) viewHolder, medication));
                ((MedicationViewHolder) viewHolder).view_background.setOnClickListener(new MedicationActionClickListener((MedicationViewHolder) viewHolder, medication, 1));

                // The thumb is tinted by checked state, pairing checkedStates with thumbColors:
                // the module accent when checked, the disabled thumb colour otherwise.
                Drawable thumbDrawable = ((MedicationViewHolder) viewHolder).taking_switch.getThumbDrawable();
                thumbDrawable = DrawableCompat.wrap(thumbDrawable);
                thumbDrawable.setTintList(new ColorStateList(checkedStates, thumbColors));

                // The track shows the translucent accent when checked and the disabled track
                // colour otherwise. Both tints are set on every bind, so a recycled switch also
                // takes this adapter's colours.
                Drawable trackDrawable = ((MedicationViewHolder) viewHolder).taking_switch.getTrackDrawable();
                trackDrawable = DrawableCompat.wrap(trackDrawable);
                trackDrawable.setTintList(new ColorStateList(checkedStates, trackColors));

                // The label follows the stored currently-taking value rather than the switch, so
                // it shows the data as it was at bind time.
                if (medication.getCurrentlyTaking()) {
                    ((MedicationViewHolder) viewHolder).switch_label.setText(R.string.medications_switch_label);
                } else {
                    ((MedicationViewHolder) viewHolder).switch_label.setText(R.string.medications_switch_not_label);
                }

                ((MedicationViewHolder) viewHolder).switch_label.setVisibility(View.VISIBLE);

                ((MedicationViewHolder) viewHolder).taken_as_needed_txt.setVisibility((medication.getAsNeeded() ? View.VISIBLE : View.GONE));

                // A null or empty basis hides the text, so a recycled row does not keep a previous
                // medication's basis.
                if (medication.getVariableBasis() != null && !medication.getVariableBasis().isEmpty()) {
                    ((MedicationViewHolder) viewHolder).taken_variable_desc_txt.setVisibility(View.VISIBLE);
                    ((MedicationViewHolder) viewHolder).taken_variable_desc_txt.setText(medication.getVariableBasis());
                } else {
                    ((MedicationViewHolder) viewHolder).taken_variable_desc_txt.setVisibility(View.GONE);
                }

                // The reason works like the basis: a missing reason hides any text left by an
                // earlier medication.
                if (medication.getReason() != null && !medication.getReason().isEmpty()) {
                    ((MedicationViewHolder) viewHolder).reasons_desc_txt.setText(medication.getReason());

                    ((MedicationViewHolder) viewHolder).reasons_desc_txt.setVisibility(View.VISIBLE);
                } else {
                    ((MedicationViewHolder) viewHolder).reasons_desc_txt.setVisibility(View.GONE);
                }

                ((MedicationViewHolder) viewHolder).view_background.setVisibility(View.GONE);
                ((MedicationViewHolder) viewHolder).view_background.setVisibility(View.VISIBLE);
                break;
            }
            // The add row needs only a click listener on its parent layout, built from the holder.
            case 1: {
                ((MedicationAddViewHolder) viewHolder).linearlayout_parent.setOnClickListener(new EurekaClickListener((MedicationAddViewHolder) viewHolder));
                break;
            }
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);

        // Clearing these listeners drops references to the previous medication, so the switch's
        // setChecked in the next bind runs with no listener attached. Any holder that is not a
        // medication row is treated as the add row, the only other type onCreateViewHolder makes.
        if (viewHolder instanceof MedicationViewHolder) {
            ((MedicationViewHolder) viewHolder).card_parent.setOnClickListener(null);
            ((MedicationViewHolder) viewHolder).taking_switch.setOnCheckedChangeListener(null);
        } else {
            ((MedicationAddViewHolder) viewHolder).linearlayout_parent.setOnClickListener(null);
        }
    }

    /**
     * Holds the views of one medication row. The fields are public so that the binding class and
     * the listeners can set and read them.
     */
    public class MedicationViewHolder extends RecyclerView.ViewHolder {

        /**
         * The adapter that owns this row; listeners outside the adapter reach it through here.
         */
        public final MedicationsRVAdapter adapter = MedicationsRVAdapter.this;
        /**
         * Matches the case label in onBindViewHolder; onCreateViewHolder does not compare against
         * it, since any type but 1 gets this holder.
         */
        public static final int MEDICATION_ROW_TYPE = 0;

        @BindView(R.id.swipe_reveal_layout)
        public SwipeRevealLayout swipeRevealLayout;
        @BindView(R.id.card_parent)
        public CardView card_parent;
        @BindView(R.id.view_foreground)
        public RelativeLayout view_foreground;
        @BindView(R.id.view_background)
        public RelativeLayout view_background;
        @BindView(R.id.medication_name_txt)
        public TextView medication_name_txt;
        @BindView(R.id.medication_dosage_txt)
        public TextView medication_dosage_txt;
        @BindView(R.id.taking_switch)
        public SwitchCompat taking_switch;
        @BindView(R.id.switch_label)
        public TextView switch_label;
        @BindView(R.id.taken_as_needed_txt)
        public TextView taken_as_needed_txt;
        @BindView(R.id.taken_variable_desc_txt)
        public TextView taken_variable_desc_txt;
        @BindView(R.id.reasons_desc_txt)
        public TextView reasons_desc_txt;

        public MedicationViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields from itemView and throws if
            // row_medication lacks any of these ids. The returned unbinder is not kept, so the
            // fields stay set for the holder's whole life.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the add row's views; onBindViewHolder attaches its click listener to the parent
     * layout.
     */
    public class MedicationAddViewHolder extends RecyclerView.ViewHolder {
        /**
         * The adapter that owns this row; listeners outside the adapter reach it through here.
         */
        public final MedicationsRVAdapter adapter = MedicationsRVAdapter.this;
        @BindView(R.id.linearlayout_parent)
        public LinearLayout linearlayout_parent;
        @BindView(R.id.divider_1)
        public View divider;

        public MedicationAddViewHolder(View itemView) {
            super(itemView);
            // Binds the same way as the medication holder, against row_medication_add.
            ButterKnife.bind(this, itemView);
        }
    }
}
