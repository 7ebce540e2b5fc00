/*
 * Shows a study's timeline as a vertical chain of bubble rows, tinted with the study's color.
 * onCreate takes the study from the intent, or else the study id, color and icon from SharedPrefs.
 * It paints the toolbar, title bar and close button, then either draws a Timeline passed in the
 * intent or shows progress and asks the presenter's API for it. setTimelineData inflates one row
 * per event into bubbleContainer, alternating label sides and marking completed steps, and then
 * logs a Timeline_show analytics event. Back presses are ignored, and closeActivity ends the
 * screen with RESULT_OK.
 */
package edu.renvedex.eureka.modules.study;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import androidx.core.graphics.ColorUtils;
import app.network.ApiEnvironment;
import app.listeners2.MultiClickListener;
import app.onboarding.callbacks.TimelineDataCallback;
import app.onboarding.callbacks.StudyOverviewHolder;
import com.bumptech.glide.request.RequestOptions;
import app.ui.EurekaBaseActivity;
import views.TimelineView;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.causes.AvailableStudy;
import edu.renvedex.eureka.pojos.users.studies.Timeline;
import edu.renvedex.eureka.pojos.users.studies.TimelineEvent;
import edu.renvedex.eureka.utils.SharedPrefs;

public class StudyTimelineActivity extends EurekaBaseActivity implements TimelineView {

    public static final int DEFAULT_INT = 0;

    @BindView(R.id.toolbar_customizable)
    public Toolbar toolbar_customizable;
    @BindView(R.id.imageView_center_icon)
    public ImageView imageView_center_icon;
    @BindView(R.id.linearlayout_parent)
    public LinearLayout linearlayout_parent;
    @BindView(R.id.support_action_txt)
    public TextView support_action_txt;
    @BindView(R.id.textView_study_overview_description)
    public TextView textView_study_overview_description;

    @BindView(R.id.relativelayout_title_container)
    public RelativeLayout relativelayout_title_container;

    @BindView(R.id.bubble_container)
    public LinearLayout bubbleContainer;

    @BindView(R.id.close_btn)
    public Button closeBtn;

    /**
     * Built in onCreate with this activity as its view. Its api field fetches the timeline when
     * none arrives in the intent.
     */
    public StudyOverviewHolder presenter;

    public AvailableStudy availableStudy;
    /**
     * Comes from the passed AvailableStudy, or from the timeline_study_id pref when no study was
     * passed. It is the id requested from the API and reported in analytics.
     */
    public int studyId;

    /**
     * Opaque study color taken from the study skin or the timeline_study_color pref. It tints the
     * bars, the close button, pending bubbles and their description text.
     */
    public int mainColor;
    /**
     * mainColor at alpha 76 of 255. It is used for connection lines, completed bubbles and pending
     * time labels.
     */
    public int lineColor;

    /**
     * Sets RESULT_OK with an empty result intent and finishes. The View parameter gives it the
     * shape of a click handler.
     */
    public void closeActivity(View view) {
        Intent resultIntent = new Intent();
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_timeline);

        // Binds the @BindView fields against the decor view, so each bound field is set before the
        // color and listener setup below uses it. The base class receives the parent layout as
        // rootView.
        ButterKnife.bind(this, getWindow().getDecorView());
        rootView = linearlayout_parent;

        presenter = new StudyOverviewHolder(this, new ApiEnvironment(6));

        availableStudy = getIntent().getParcelableExtra("AVAILABLE_STUDY_OBJECT");

        // Without a study extra, the study id, color and icon all come from SharedPrefs under the
        // timeline_study_* keys instead.
        if (availableStudy != null) {
            studyId = availableStudy.getId();
        } else {
           studyId = SharedPrefs.getInstance().getInt("timeline_study_id");
        }

        //Prepare the colors and images.
        if (availableStudy != null) {
            // A plain skin color wins, and otherwise the plain value of the advanced color is
            // used. Color.parseColor throws IllegalArgumentException for a string it cannot parse,
            // such as a five-digit hex value.
            if (availableStudy.getSkin().getColor() != null)
                mainColor = Color.parseColor(availableStudy.getSkin().getColor());
            else
                mainColor = Color.parseColor(availableStudy.getSkin().getAdvancedColor().getPlain());
        } else {
            String mainColorStr = SharedPrefs.getInstance().getString("timeline_study_color");
            String iconStr = SharedPrefs.getInstance().getString("timeline_study_icon");

            mainColor = Color.parseColor(mainColorStr);
            // The circle-cropped icon is loaded only on the pref path. With a study extra, the
            // center icon waits for the timeline's own icon.
            if (iconStr != null && !iconStr.isEmpty()) {
                Glide.with(this)
                        .load(iconStr)
                        .apply(RequestOptions.circleCropTransform())
                        .into(imageView_center_icon);
            }
        }

        toolbar_customizable.setBackgroundColor(mainColor);
        relativelayout_title_container.setBackgroundColor(mainColor);
        closeBtn.setBackgroundColor(mainColor);

        // Alpha 76 of 255 is about 30%. For example, mainColor 0xFF00AA88 becomes 0x4C00AA88,
        // since 76 is 0x4C.
        lineColor = ColorUtils.setAlphaComponent(mainColor, 76); //30% opacity

        support_action_txt.setOnClickListener(new MultiClickListener(this));

        Timeline timeline = getIntent().getParcelableExtra("TIMELINE_OBJ");

        // A Timeline in the intent is drawn at once. Otherwise the spinner is shown through the
        // presenter's view, which is this activity, and the timeline is requested by study id with
        // a TimelineDataCallback that holds the presenter.
        if(timeline != null) {
            setTimelineData(timeline);
        } else {
            ((EurekaBaseActivity) presenter.view).showProgress(true);
            presenter.api.getEvisit(studyId, new TimelineDataCallback(presenter));
        }

    }

    /**
     * Left empty so the back key does not leave this screen.
     */
    @Override
    public void onBackPressed() {
        //we don't allow to step back in this case
    }

    /**
     * Inflates and appends one row per event, so each call adds a full set of rows to
     * bubbleContainer. The analytics event at the end is sent even when timeline is null.
     */
    @Override
    public void setTimelineData(Timeline timeline) {

        //The Timeline can be null in some cases. The timeline will be rendered
        //only if it's not null.
        if(timeline != null) {

            //Set the title
            if(timeline.getTitle() != null && !timeline.getTitle().isEmpty()) {
                textView_study_overview_description.setText(timeline.getTitle());
            } else {
                // With no title, the whole colored title bar is hidden, not just the text.
                relativelayout_title_container.setVisibility(View.GONE);
            }

            //Show the icon
            if(timeline.getIcon() != null && !timeline.getIcon().isEmpty()) {
                // The timeline icon replaces the center icon. The launcher icon shows until it
                // loads.
                Glide.with(this)
                        .load(timeline.getIcon())
                        .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher))
                        .into(imageView_center_icon);
            }

            Drawable shape;
            View row = null;
            // Carries state across iterations. A COMPLETE row sets it, and the next pending row
            // after index 0 clears it; that row alone gets explicit text colors. For statuses
            // COMPLETE, COMPLETE, PENDING, PENDING, row 2 gets lineColor and mainColor text while
            // row 3 keeps the layout's colors.
            boolean isOneStepCompleted = false;

            for (int ii = 0; ii < timeline.getTimelineEventList().size(); ii++) {

                //Get the i-th element
                TimelineEvent event = timeline.getTimelineEventList().get(ii);
                // attachToRoot is false, so the row takes bubbleContainer's layout params but is
                // only added at the end of the iteration.
                row = getLayoutInflater().inflate(R.layout.row_timeline, bubbleContainer, false);

                //UI elements
                ImageView bubble_image = row.findViewById(R.id.bubble_image);
                RelativeLayout bubble_image_layout = row.findViewById(R.id.bubble_image_layout);

                TextView bubble_title_txt = row.findViewById(R.id.bubble_title_txt);
                TextView bubble_desc_txt = row.findViewById(R.id.bubble_desc_txt);

                TextView bubble_title_left_txt = row.findViewById(R.id.bubble_title_left_txt);
                TextView bubble_desc_left_txt = row.findViewById(R.id.bubble_desc_left_txt);

                LinearLayout right_labels_layout = row.findViewById(R.id.right_labels_layout);
                LinearLayout left_labels_layout = row.findViewById(R.id.left_labels_layout);

                RelativeLayout top_connection_line = row.findViewById(R.id.top_connection_line);
                RelativeLayout bottom_connection_line = row.findViewById(R.id.bottom_connection_line);

                //Prepare icon shape
                int backgroundResource = R.drawable.timeline_bubble_bg;
                // The bubble background is looked up again for every row before its color filter
                // is set.
                shape = ContextCompat.getDrawable(this, backgroundResource);

                //Prepare the colors
                top_connection_line.setBackgroundColor(lineColor);
                bottom_connection_line.setBackgroundColor(lineColor);

                // The first row always uses the right-hand labels and has no line above it. Its
                // pending text colors are set regardless of earlier state.
                if(ii == 0) {
                    //Connection line
                    top_connection_line.setVisibility(View.INVISIBLE);
                    //Labels
                    right_labels_layout.setVisibility(View.VISIBLE);
                    bubble_desc_txt.setText(event.getName());

                    //Image
                    if (event.getStatus().toUpperCase().equals("COMPLETE")) {
                        isOneStepCompleted = true;
                        bubble_title_txt.setText("DONE");
                        shape.setColorFilter(lineColor, PorterDuff.Mode.SRC_ATOP);
                        bubble_image_layout.setBackground(shape);
                        bubble_image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_done));

                        bubble_desc_txt.setTextColor(ContextCompat.getColor(StudyTimelineActivity.this, R.color.slateGreyDone));
                        bubble_title_txt.setTextColor(ContextCompat.getColor(StudyTimelineActivity.this, R.color.slateGreyDone));

                    } else {

                        // A pending row loads the event's icon into its bubble and tints the
                        // bubble background mainColor.
                        Glide.with(this)
                                .load(event.getIcon())
                                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher))
                                .into(bubble_image);

                        //Time text
                        if (event.getDistanceOfTime().toUpperCase().equals("NOW")) {
                            bubble_title_txt.setText(event.getDistanceOfTime().toUpperCase());
                        } else {
                            bubble_title_txt.setText(event.getDistanceOfTime().toUpperCase());
                        }

                        bubble_title_txt.setTextColor(lineColor);
                        bubble_desc_txt.setTextColor(mainColor);

                        shape.setColorFilter(mainColor, PorterDuff.Mode.SRC_ATOP);
                        bubble_image_layout.setBackground(shape);
                    }

                } else {

                    // The last row hides its bottom connection line, so the chain ends at its
                    // bubble.
                    if(ii == timeline.getTimelineEventList().size() - 1) {
                        //Connection line
                        top_connection_line.setVisibility(View.VISIBLE);
                        //Hide the last line
                        bottom_connection_line.setVisibility(View.INVISIBLE);
                    }

                    boolean leftPos = false;
                    // Odd indices go left and even ones right. With five events, rows 1 and 3 sit
                    // on the left and rows 2 and 4 on the right; row 0 is handled above.
                    if((ii % 2) > 0) {
                        leftPos = true;
                    } else {
                        leftPos = false;
                    }

                    if(leftPos) {

                        //Labels
                        left_labels_layout.setVisibility(View.VISIBLE);
                        bubble_desc_left_txt.setText(event.getName());

                        //Image
                        if (event.getStatus().toUpperCase().equals("COMPLETE")) {
                            isOneStepCompleted = true;
                            bubble_title_left_txt.setText("DONE");
                            shape.setColorFilter(lineColor, PorterDuff.Mode.SRC_ATOP);
                            bubble_image_layout.setBackground(shape);
                            bubble_image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_done));

                            bubble_desc_left_txt.setTextColor(ContextCompat.getColor(StudyTimelineActivity.this, R.color.slateGreyDone));
                            bubble_title_left_txt.setTextColor(ContextCompat.getColor(StudyTimelineActivity.this, R.color.slateGreyDone));

                        } else {
                            Glide.with(this)
                                    .load(event.getIcon())
                                    .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher))
                                    .into(bubble_image);

                            //Time text
                            if(event.getDistanceOfTime().toUpperCase().equals("NOW")) {
                                bubble_title_left_txt.setText(event.getDistanceOfTime().toUpperCase());
                            } else {
                                bubble_title_left_txt.setText(event.getDistanceOfTime().toUpperCase());
                            }

                            shape.setColorFilter(mainColor, PorterDuff.Mode.SRC_ATOP);
                            bubble_image_layout.setBackground(shape);

                            // Only the first pending row after a completed one gets these colors.
                            // Resetting the flag keeps later pending rows on the layout defaults.
                            if (isOneStepCompleted) {
                                bubble_title_left_txt.setTextColor(lineColor);
                                bubble_desc_left_txt.setTextColor(mainColor);
                                isOneStepCompleted = false;
                            }

                        }

                    } else {

                        //Labels
                        right_labels_layout.setVisibility(View.VISIBLE);
                        bubble_desc_txt.setText(event.getName());

                        //Image
                        if (event.getStatus().toUpperCase().equals("COMPLETE")) {
                            isOneStepCompleted = true;
                            bubble_title_txt.setText("DONE");
                            shape.setColorFilter(lineColor, PorterDuff.Mode.SRC_ATOP);
                            bubble_image_layout.setBackground(shape);
                            bubble_image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_done));

                            bubble_desc_txt.setTextColor(ContextCompat.getColor(StudyTimelineActivity.this, R.color.slateGreyDone));
                            bubble_title_txt.setTextColor(ContextCompat.getColor(StudyTimelineActivity.this, R.color.slateGreyDone));

                        } else {
                            Glide.with(this)
                                    .load(event.getIcon())
                                    .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher))
                                    .into(bubble_image);

                            //Time text
                            if(event.getDistanceOfTime().toUpperCase().equals("NOW")) {
                                bubble_title_txt.setText(event.getDistanceOfTime().toUpperCase());
                            } else {
                                bubble_title_txt.setText(event.getDistanceOfTime().toUpperCase());
                            }

                            shape.setColorFilter(mainColor, PorterDuff.Mode.SRC_ATOP);
                            bubble_image_layout.setBackground(shape);

                            if (isOneStepCompleted) {
                                bubble_title_txt.setTextColor(lineColor);
                                bubble_desc_txt.setTextColor(mainColor);
                                isOneStepCompleted = false;
                            }
                        }

                    }

                }

                // Rows are appended in list order, so the on-screen order follows
                // getTimelineEventList.
                bubbleContainer.addView(row);

            }
        }

        //Analytics
        Analytics analytics = Analytics.with(this);
        Properties properties = new Properties();
        // Tracked as Timeline_show under category 4, study_visit, together with the study id.
        properties.putValue("category_id", 4);
        properties.putValue("category_name", "study_visit");
        properties.putValue("study_id", studyId);
        analytics.track("Timeline_show", properties, null);
    }
}
