/*
 * Shows one card per ActivitiesSummary, each with a nested PendingTaskRVAdapter listing that
 * study's tasks. onBindViewHolder sets the time text, banner and cause images, and the points
 * text. It tints the header and start button with the study's color, the first cause's color or
 * colorAccent, and sizes the nested list by its task count. Studies with more than four tasks get
 * a header click listener, and their inner adapter gets a TaskCallback. toggleActivities switches
 * such a list between a 110-high fixed size and wrap-content, recording the state per position in
 * expandedStates. onViewRecycled removes the click listeners set during bind.
 */
package edu.renvedex.eureka.modules.home.adapters;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.eureka.callbacks.TaskCallback;
import app.listeners.MultiActionClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;


import com.bumptech.glide.Glide;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.users.home.ActivitiesSummary;
import edu.renvedex.eureka.utils.Utils;

import java.util.HashMap;
import java.util.List;

public class HomeStudyCardRVAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * The caller's list is kept by reference, so the caller's later changes to it show up here
     * after a notify call.
     */
    public final List<ActivitiesSummary> summaries;
    public final StudyCardListener listener;
    /**
     * Keyed by adapter position. false means the task list sits at the fixed 110 height and true
     * means it wraps its content. Bind resets an entry and toggleActivities flips it.
     */
    public final HashMap<Integer, Boolean> expandedStates;

    //constructor
    public HomeStudyCardRVAdapter(Context context, List<ActivitiesSummary> list, StudyCardListener listener) {
        this.context = context;
        this.summaries = list;
        this.listener = listener;
        expandedStates = new HashMap<>();
    }

    @Override
    public int getItemCount() {
        return summaries != null ? summaries.size() : 0;
    }

    //this method is invoked by the LayoutManager
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StudyCardViewHolder studyCardViewHolder = (StudyCardViewHolder)holder;
        ActivitiesSummary activitiesSummary = summaries.get(position);
        // Every bind marks the position collapsed, matching the fixed height given to long task
        // lists further down.
        expandedStates.put(position, false);

        //specify an adapter
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // A fresh inner adapter and layout manager are made on each bind, so a recycled card never
        // shows the previous study's tasks.
        PendingTaskRVAdapter pendingTaskRVAdapter = new PendingTaskRVAdapter(context, activitiesSummary.getStudyTasks());
        studyCardViewHolder.activities_list_view.setAdapter(pendingTaskRVAdapter);
        studyCardViewHolder.activities_list_view.setLayoutManager(linearLayoutManager);

        // The default text is the remaining time plus the unit. A non-empty range replaces the
        // number. For example, 3 and "days" with range "2-4" gives "2-4 days". getRemainingTime
        // must be non-null because toString is called on it.
        String timeToSend = activitiesSummary.getRemainingTime().toString() + " " + activitiesSummary.getTimeUnit();
        String remainingTimeRange;

        if ((remainingTimeRange = activitiesSummary.getRemainingTimeRange()) != null && !remainingTimeRange.isEmpty()) {
            timeToSend = remainingTimeRange + " " + activitiesSummary.getTimeUnit();
        }

        studyCardViewHolder.time_txt.setText(timeToSend);

        // The banner image is preferred and type2 is the fallback. When the skin or its images are
        // null, nothing is loaded here.
        if (activitiesSummary.getSkin() != null && activitiesSummary.getSkin().getImages() != null) {
            if (activitiesSummary.getSkin().getImages().getBanner() != null && !activitiesSummary.getSkin().getImages().getBanner().isEmpty())
                Glide.with(context).load(activitiesSummary.getSkin().getImages().getBanner()).into(studyCardViewHolder.study_img);
            else if (activitiesSummary.getSkin().getImages().getType2() != null && !activitiesSummary.getSkin().getImages().getType2().isEmpty())
                Glide.with(context).load(activitiesSummary.getSkin().getImages().getType2()).into(studyCardViewHolder.study_img);
        }

        // Color comes first from the study's skin. When the study has causes but no skin, it comes
        // from the first cause's skin. If it is still null, colorAccent is used.
        String colorStr = null;

        if (activitiesSummary.getSkin() != null)
            colorStr = activitiesSummary.getSkin().getColor();

        // The points text and the cause image are only set when the study has causes; otherwise they are cleared.
        if (!activitiesSummary.getCauses().isEmpty()) {

            String pointsText = context.getString(R.string.home_points, String.valueOf(activitiesSummary.getRemainingPoints()));
            studyCardViewHolder.points_txt.setText(pointsText);

            if (activitiesSummary.getSkin() != null)
                colorStr = activitiesSummary.getSkin().getColor();
            else if (activitiesSummary.getCauses() != null && activitiesSummary.getCauses().get(0) != null &&
                    activitiesSummary.getCauses().get(0).getSkin() != null)
                colorStr = activitiesSummary.getCauses().get(0).getSkin().getColor();

            // The first cause's main image is loaded only when every link from the cause list down
            // to the main image is non-null.
            if (activitiesSummary.getCauses() != null && activitiesSummary.getCauses().get(0) != null &&
                    activitiesSummary.getCauses().get(0).getSkin() != null && activitiesSummary.getCauses().get(0).getSkin().getImages() != null &&
                    activitiesSummary.getCauses().get(0).getSkin().getImages().getMain() != null)
                Glide.with(context).load(activitiesSummary.getCauses().get(0).getSkin().getImages().getMain()).into(studyCardViewHolder.cause_img);
        } else {
            // The pending Glide load is cleared before the image is nulled, so an earlier request
            // cannot fill this recycled view later.
            studyCardViewHolder.points_txt.setText(null);
            Glide.with(context).clear(studyCardViewHolder.cause_img);
            studyCardViewHolder.cause_img.setImageDrawable(null);
        }

        int color;
        // Color.parseColor throws IllegalArgumentException for a malformed color string.
        if (colorStr == null)
            color = ContextCompat.getColor(context, R.color.colorAccent);
        else
            color = Color.parseColor(colorStr);

        // Header background color
        Drawable bckg = ContextCompat.getDrawable(context, R.drawable.home_study_cell_opened_title_background);
        // SRC_ATOP paints the color only where the drawable is opaque, so the header keeps its
        // shape and the color fills it.
        bckg.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        studyCardViewHolder.container_header_study_item.setBackground(bckg);

        // Button colors
        Drawable btnBackground = ContextCompat.getDrawable(context, R.drawable.green_background_button);
        btnBackground.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        studyCardViewHolder.start_btn.setBackground(btnBackground);

        // The start button's listener gets both the holder and the summary it shows.
        studyCardViewHolder.start_btn.setOnClickListener(new MultiActionClickListener(studyCardViewHolder, activitiesSummary));

        // The list height follows the task count. Five or more tasks give a fixed 110 and make the
        // header toggle the list. Two to four tasks wrap their content. Zero or one task gets a
        // fixed 60.
        if (activitiesSummary.getStudyTasks().size() > 4) {
            studyCardViewHolder.container_header_study_item.setOnClickListener(new MultiActionClickListener(this, studyCardViewHolder));

            ViewGroup.LayoutParams param = studyCardViewHolder.activities_list_view.getLayoutParams();
            // 110 is passed through Utils.convertDpToPixel with this context. toggleActivities
            // uses the same value, so the collapsed height matches.
            param.height = (int) Utils.convertDpToPixel(110, context);
            studyCardViewHolder.activities_list_view.setLayoutParams(param);

            // The cast only works because setAdapter ran earlier in this method with a
            // PendingTaskRVAdapter.
            PendingTaskRVAdapter adapter = (PendingTaskRVAdapter) studyCardViewHolder.activities_list_view.getAdapter();
            adapter.listener = new TaskCallback(this, studyCardViewHolder);
        } else {
            ViewGroup.LayoutParams param = studyCardViewHolder.activities_list_view.getLayoutParams();
            param.height = activitiesSummary.getStudyTasks().size() > 1 ? LinearLayout.LayoutParams.WRAP_CONTENT
                    : (int) Utils.convertDpToPixel(60, context);

            studyCardViewHolder.activities_list_view.setLayoutParams(param);
        }
    }

    /**
     * The position must have been bound already: a missing entry returns null, and unboxing it
     * into the ternary throws a NullPointerException.
     */
    public void toggleActivities(final StudyCardViewHolder holder) {
        Boolean isExpanded = expandedStates.get(holder.getAdapterPosition());
        ViewGroup.LayoutParams param = holder.activities_list_view.getLayoutParams();
        // A true state goes back to 110 and is stored as false. A false state switches to
        // wrap-content and is stored as true.
        param.height = isExpanded ? (int) Utils.convertDpToPixel(110, context) : LinearLayout.LayoutParams.WRAP_CONTENT;
        holder.activities_list_view.setLayoutParams(param);
        expandedStates.put(holder.getAdapterPosition(), !isExpanded);
    }

    /**
     * Holds one card's views. ButterKnife binds them in the constructor, so they are set before
     * the first bind.
     */
    public class StudyCardViewHolder extends RecyclerView.ViewHolder{ //The viewHolder will be filled with a view (we call inflate)

        /**
         * The adapter that owns this row; listeners outside the adapter reach it through here.
         */
        public final HomeStudyCardRVAdapter adapter = HomeStudyCardRVAdapter.this;

        @BindView(R.id.container_header_study_item)
        public ConstraintLayout container_header_study_item;

        @BindView(R.id.study_img)
        public ImageView study_img;

        @BindView(R.id.points_txt)
        public TextView points_txt;

        @BindView(R.id.cause_img)
        public ImageView cause_img;

        @BindView(R.id.time_txt)
        public TextView time_txt;

        @BindView(R.id.activities_list_view)
        public RecyclerView activities_list_view;

        @BindView(R.id.start_btn)
        public Button start_btn;

        public StudyCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //This method is invoked by the layout manager
    //We are only required to return an instance of our ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every view type inflates the same card layout.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_study_item, parent, false);
        return new HomeStudyCardRVAdapter.StudyCardViewHolder(v);
    }

    /**
     * Declares no methods; the adapter only keeps the reference it is given.
     */
    public interface StudyCardListener {}

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Every holder is cast without a check, which holds because onCreateViewHolder only
        // creates StudyCardViewHolder. Passing the list's current layout params back in asks it to
        // lay out again with them.
        StudyCardViewHolder holder1 = (StudyCardViewHolder)holder;
        ViewGroup.LayoutParams param = holder1.activities_list_view.getLayoutParams();
        holder1.activities_list_view.setLayoutParams(param);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Clearing the listeners drops the references they hold to the holder, the adapter and the
        // summary from the previous bind.
        StudyCardViewHolder holder1 = (StudyCardViewHolder)holder;
        holder1.start_btn.setOnClickListener(null);
        holder1.activities_list_view.setOnClickListener(null);
        holder1.container_header_study_item.setOnClickListener(null);
        holder1.activities_list_view.setOnClickListener(null);
    }
}
