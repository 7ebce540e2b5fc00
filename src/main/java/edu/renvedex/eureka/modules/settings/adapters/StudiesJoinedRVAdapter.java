/*
 * Lists the user's joined studies in a RecyclerView. Each row shows a study image, the study name
 * and a joined-since date, and a click passes the enrollment to a MultiActionClickListener built
 * with this adapter. The public enrollments list starts empty and callers fill it directly.
 * getItemCount and onBindViewHolder both read it, so rows refresh only after one of the adapter's
 * notify methods is called.
 */
package edu.renvedex.eureka.modules.settings.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import android.view.LayoutInflater;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.users.studies.Enrollment;
import edu.renvedex.eureka.utils.DateUtils;

import java.util.ArrayList;

import app.listeners.MultiActionClickListener;

public class StudiesJoinedRVAdapter extends RecyclerView.Adapter {

    public StudyClickListener listener;

    public ArrayList<Enrollment> enrollments;

    public Context context;

    public StudiesJoinedRVAdapter(Context context, StudyClickListener listener) {
        this.context = context;
        this.listener = listener;
        enrollments = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return enrollments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        StudiesJoinedViewHolder eHolder = (StudiesJoinedViewHolder) holder;
        Enrollment enrollment = enrollments.get(position);

        // An image is loaded only when the skin, its images and the type 2 image are all present,
        // and a non-empty tile is then preferred. For example, a study with both images shows the
        // tile, one with only type 2 shows type 2, and one with only a tile gets the launcher
        // icon.
        if (enrollment.getStudy().getSkin() != null && enrollment.getStudy().getSkin().getImages() != null && enrollment.getStudy().getSkin().getImages().getType2() != null) {
            String image;

            // Prefer the tile image, fall back to the type 2 image
            if (enrollment.getStudy().getSkin().getImages().getTile() != null
                    && !enrollment.getStudy().getSkin().getImages().getTile().isEmpty()) {
                image = enrollment.getStudy().getSkin().getImages().getTile();
            } else {
                image = enrollment.getStudy().getSkin().getImages().getType2();
            }
            com.bumptech.glide.Glide.with(context)
                    .load(image)
                    .into(eHolder.imgStudy);
        } else {
            // Clearing the Glide request first keeps a pending load, started for an earlier
            // binding of this recycled row, from replacing the placeholder icon.
            com.bumptech.glide.Glide.with(context).clear(eHolder.imgStudy);
            eHolder.imgStudy.setImageResource(R.mipmap.ic_launcher);
        }

        eHolder.txtStudyName.setText(enrollment.getStudy().getName());
        // The description gets the formatted join date as its first argument and an empty string
        // as its second.
        eHolder.txtStudyDesc.setText(context.getString(R.string.settings_studies_desc_label, DateUtils.getDateFromString(enrollment.getJoinedSince()), ""));

        // A new listener is set on each bind, so the row acts on the enrollment it currently shows
        // and not on one from an earlier binding.
        eHolder.linearlayout_row.setOnClickListener(new MultiActionClickListener(this, enrollment));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_settings_studies_joined, parent, false);
        return new StudiesJoinedViewHolder(view);
    }

    public static class StudiesJoinedViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.study_icon)
        public ImageView imgStudy;
        @BindView(R.id.study_name_txt)
        public TextView txtStudyName;
        @BindView(R.id.study_desc_txt)
        public TextView txtStudyDesc;
        @BindView(R.id.linearlayout_row)
        public LinearLayout linearlayout_row;

        public StudiesJoinedViewHolder(View view) {
            super(view);
            // Binding in the constructor fills the @BindView fields once per inflated row, and
            // they stay set while the holder is recycled.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Has no methods, so it only marks which objects may be passed as the adapter's listener.
     */
    public interface StudyClickListener {
    }

}
