/*
 * Shows the places of a zip code search as a single selectable list in a RecyclerView. Each row is
 * a padded TextView with the place's toString text. The selection is a single Place reference
 * shared by all rows. A tap stores it, redraws every row so the highlight moves, and then calls
 * the listener if there is one.
 */
package app.ui2;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import edu.renvedex.eureka.pojos.places.Place;

import java.util.List;

/**
 * Places found for a zip code in the appointment picker. Tapping a row makes it selectedPlace and
 * tells the listener, when there is one.
 */
public class PlaceAdapter extends RecyclerView.Adapter<PlaceAdapter.PlaceViewHolder> {

    /**
     * Told which place was chosen.
     */
    public interface PlaceListener {
        void onPlaceSelected(Place place);
    }

    public final List<Place> places;
    public final PlaceListener listener;
    /**
     * Matched by reference with ==, so an equal but distinct Place object is not highlighted; null
     * means nothing is selected.
     */
    public Place selectedPlace;

    public PlaceAdapter(List<Place> places, PlaceListener listener) {
        this.places = places;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PlaceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView label = new TextView(parent.getContext());
        // 16 dp converted to pixels and truncated.
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        label.setPadding(padding, padding, padding, padding);
        label.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PlaceViewHolder(label);
    }

    @Override
    public void onBindViewHolder(@NonNull final PlaceViewHolder holder, int position) {
        final Place place = places.get(position);
        holder.label.setText(place.toString());
        // Transparent is set explicitly so a recycled row loses a highlight it had before.
        holder.label.setBackgroundColor(place == selectedPlace ? Color.LTGRAY : Color.TRANSPARENT);
        // The listener captures the bound place, not the position, so a tap reports the row's
        // place even if positions shift.
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPlace = place;
                // A full refresh is used because both the old and the new selected rows change
                // colour.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onPlaceSelected(place);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // places must not be null, since its size is read directly.
        return places.size();
    }

    public static class PlaceViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public PlaceViewHolder(TextView label) {
            super(label);
            this.label = label;
        }
    }
}
