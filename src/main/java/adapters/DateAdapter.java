/*
 * Builds its day list once in the constructor. Each bound row shows a day and is highlighted when
 * its position equals selectedPosition. A tap calls select, which updates selectedPosition and
 * selectedDate together and redraws the old and new rows. Callers read the chosen day from
 * selectedDate.
 */
package adapters;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Date strip of the appointment picker: the next DAYS days, starting tomorrow. Tapping a day makes
 * it the selected date, kept as "yyyy-MM-dd" in selectedDate ("" until a day is chosen).
 */
public class DateAdapter extends RecyclerView.Adapter<DateAdapter.DateViewHolder> {

    public static final int DAYS = 30;

    public final List<Calendar> dates = new ArrayList<>();
    public String selectedDate = "";
    public int selectedPosition = RecyclerView.NO_POSITION;

    public DateAdapter() {
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < DAYS; i++) {
            // The day is advanced before it is cloned, so entry 0 is today plus one day and entry
            // 29 is today plus 30.
            day.add(Calendar.DAY_OF_MONTH, 1);
            // The clone is needed because day keeps being changed. Without it, every entry would
            // be the same Calendar showing the last day.
            dates.add((Calendar) day.clone());
        }
    }

    @NonNull
    @Override
    public DateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView label = new TextView(parent.getContext());
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        label.setPadding(padding, padding, padding, padding);
        label.setGravity(Gravity.CENTER);
        label.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new DateViewHolder(label);
    }

    @Override
    public void onBindViewHolder(@NonNull final DateViewHolder holder, int position) {
        Calendar date = dates.get(position);
        // The label follows the device locale, while selectedDate uses Locale.US so its digits and
        // format stay fixed.
        holder.label.setText(new SimpleDateFormat("EEE\nMMM d", Locale.getDefault()).format(date.getTime()));
        boolean selected = position == selectedPosition;
        holder.label.setBackgroundColor(selected ? Color.LTGRAY : Color.TRANSPARENT);
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because a recycled holder may sit at a new
                // position. NO_POSITION (-1) is ignored by select.
                select(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Makes the day at the position the selected date.
     */
    public void select(int position) {
        // Negative or too-large positions leave the selection unchanged.
        if (position < 0 || position >= dates.size()) {
            return;
        }
        int previous = selectedPosition;
        selectedPosition = position;
        selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(dates.get(position).getTime());
        // Redraws the previously selected row to clear its highlight. On the first selection there
        // is no previous row.
        if (previous != RecyclerView.NO_POSITION) {
            notifyItemChanged(previous);
        }
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    public static class DateViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public DateViewHolder(TextView label) {
            super(label);
            this.label = label;
        }
    }
}
