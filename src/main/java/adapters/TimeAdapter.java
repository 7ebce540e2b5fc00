/*
 * Builds its fixed hour labels once in the constructor. Binding highlights the row whose position
 * equals selectedPosition. A tap goes through select, which stores the position and its label as
 * selectedTime, then redraws the old and new rows.
 */
package adapters;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Time slots of the appointment picker: every full hour from FIRST_HOUR to LAST_HOUR. Tapping a
 * slot makes it the selected time, kept as "HH:mm" in selectedTime ("" until a slot is chosen).
 */
public class TimeAdapter extends RecyclerView.Adapter<TimeAdapter.TimeViewHolder> {

    public static final int FIRST_HOUR = 8;
    public static final int LAST_HOUR = 17;

    public final List<String> times = new ArrayList<>();
    public String selectedTime = "";
    public int selectedPosition = RecyclerView.NO_POSITION;

    public TimeAdapter() {
        // Both ends are included, giving 10 slots, from "08:00" to "17:00".
        for (int hour = FIRST_HOUR; hour <= LAST_HOUR; hour++) {
            // Locale.US keeps ASCII digits, so selectedTime has the same format on every device.
            times.add(String.format(Locale.US, "%02d:00", hour));
        }
    }

    @NonNull
    @Override
    public TimeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView label = new TextView(parent.getContext());
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        label.setPadding(padding, padding, padding, padding);
        label.setGravity(Gravity.CENTER);
        label.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new TimeViewHolder(label);
    }

    @Override
    public void onBindViewHolder(@NonNull final TimeViewHolder holder, int position) {
        holder.label.setText(times.get(position));
        holder.label.setBackgroundColor(position == selectedPosition ? Color.LTGRAY : Color.TRANSPARENT);
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current adapter position at click time. A row that has left the
                // adapter reports NO_POSITION, which select rejects.
                select(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Makes the slot at the position the selected time.
     */
    public void select(int position) {
        // Out-of-range positions, including NO_POSITION, leave the selection as it is.
        if (position < 0 || position >= times.size()) {
            return;
        }
        int previous = selectedPosition;
        selectedPosition = position;
        selectedTime = times.get(position);
        // Skipped on the first selection. Otherwise the previous row is redrawn without its
        // highlight.
        if (previous != RecyclerView.NO_POSITION) {
            notifyItemChanged(previous);
        }
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return times.size();
    }

    public static class TimeViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public TimeViewHolder(TextView label) {
            super(label);
            this.label = label;
        }
    }
}
