/*
 * Shows one row per image option, pairing imagePaths[i] with optionLabels[i]. Each row gets an
 * OptionClickListener carrying the option's 1-based number. The holder exposes the adapter's
 * listener, so that click handler can reach the hosting screen. Images load through Glide from the
 * assets host plus the path, and recycling a row removes its click listener.
 */
package edu.renvedex.eureka.modules.answers.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import edu.renvedex.eureka.EurekaApplication;
import edu.renvedex.eureka.R;

import com.bumptech.glide.request.RequestOptions;

public class StoolConsistencyRVAdapter extends RecyclerView.Adapter {
    /**
     * These are parallel arrays: the item count comes from imagePaths, so optionLabels must be at
     * least as long or binding throws ArrayIndexOutOfBoundsException.
     */
    public String[] imagePaths;
    public String[] optionLabels;
    /**
     * OnOptionSelectedListener declares no methods; OptionClickListener casts this value to
     * StoolConsistencyHost to reach the activity.
     */
    public OnOptionSelectedListener listener;



    public StoolConsistencyRVAdapter(String[] imagePaths, String[] optionLabels,
                                     OnOptionSelectedListener listener) {
        this.imagePaths = imagePaths;
        this.optionLabels = optionLabels;
        this. listener = listener;
    }

    @Override
    public int getItemCount() {
        return imagePaths.length;
    }





    /**
     * Holds the views of one image option row.
     */
    public class ImageOptionViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.linearlayout_parent) public LinearLayout linearlayout_parent;


        @BindView(R.id.option_label) public TextView  optionLabel;

        @BindView(R.id.option_image) public ImageView optionImage;
        @BindView(R.id.option_layout) public RelativeLayout optionLayout;


        public ImageOptionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        // Gives the row's click listener access to the adapter's option listener
        OnOptionSelectedListener getListener() {
            return listener;
        }


    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_surveyor_image_option, parent, false);
        return new ImageOptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        ImageOptionViewHolder holder = (ImageOptionViewHolder) viewHolder;

        // Reads the holder's adapter position rather than the position argument, and uses it to
        // index both arrays.
        final String imagePath = imagePaths[holder.getAdapterPosition()];
        final String optionLabel = optionLabels[holder.getAdapterPosition()];

        holder.optionLabel.setText(optionLabel);
        holder.optionLayout.setVisibility(View.VISIBLE);

        // Adding 1 makes options 1-based: the third row, at position 2, submits "3".
        holder.linearlayout_parent.setOnClickListener(new OptionClickListener(holder, holder.getAdapterPosition() + 1));

        // The image URL is the assets host (a setting, utils/WebHosts, whose default is the fixed one) followed by the path string exactly as given.
        Glide.with(EurekaApplication.context).load(edu.renvedex.eureka.utils.WebHosts.resolve("https://cdn.studies.example/assets/") + imagePath)
                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher))
                .into(holder.optionImage);

    }


    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder viewHolder) {
        ImageOptionViewHolder holder = (ImageOptionViewHolder) viewHolder;
        super.onViewRecycled(holder);
        // Clearing the listener keeps a recycled row from holding a listener tied to its old
        // position until it is bound again.
        holder.linearlayout_parent.setOnClickListener(null);
    }


    public interface OnOptionSelectedListener {
    }
}
