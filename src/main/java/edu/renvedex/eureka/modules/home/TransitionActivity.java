/*
 * Shows an introduction screen before a task activity starts: its name, description, points,
 * estimated time and, when languages are offered, a choice of language. onCreate reads the
 * activity and language data from the launching intent and colors from SharedPrefs, styles the
 * toolbar, start button and icon, wires the back and start controls to TransitionClickListener and
 * builds one button per language. selectLanguage keeps one language button highlighted at a time
 * and writes its unit id to SharedPrefs under ACTIVITY_LANGUAGE_SELECTED. Pressing back asks the
 * TaskActivityPresenter to load the study timeline rather than running the default back handling.
 */
package edu.renvedex.eureka.modules.home;

import androidx.core.content.ContextCompat;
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

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.studies.evisits.activity.Activity;
import edu.renvedex.eureka.utils.SharedPrefs;
import edu.renvedex.eureka.utils.Utils;

import app.home.listeners.ActivityFlowBaseActivity;
import app.home.listeners.TransitionClickListener;

import java.util.HashMap;
import java.util.Map;

import app.callbacks.TaskActivityPresenter;

import app.listeners.MultiActionClickListener;

import app.network.ApiEnvironment;

public class TransitionActivity extends ActivityFlowBaseActivity {
    @BindView(R.id.button_transtion_start_activity)
    public Button button_transtion_start_activity;
    @BindView(R.id.imageView_transtion_icon)
    public ImageView imageView_transtion_isEligible;
    @BindView(R.id.textView_transtion_paragraph)
    public TextView textView_transtion_paragraph;
    @BindView(R.id.textView_transtion_tile)
    public TextView textView_transtion_tile;
    @BindView(R.id.linearLayout_transition)
    public LinearLayout linearLayout_transition;
    @BindView(R.id.imageView_toolbar_customizable_back_button)
    public ImageView imageView_toolbar_customizable_back_button;
    @BindView(R.id.toolbar_transtion_customizable)
    public Toolbar toolbar_transtion_customizable;
    @BindView(R.id.imageView_center_icon)
    public ImageView imageView_center_icon;

    @BindView(R.id.points_parent_layout)
    public RelativeLayout points_parent_layout;

    @BindView(R.id.cause_icon)
    public ImageView cause_icon;

    @BindView(R.id.points_txt)
    public TextView points_txt;

    @BindView(R.id.time_txt)
    public TextView time_txt;

    //Language Selection
    @BindView(R.id.linear_layout_language_selection)
    public LinearLayout layout_language_selection;
    @BindView(R.id.linear_layout_languages)
    public LinearLayout layout_languages;

    @BindDrawable(R.drawable.rounded_corner_solid_background)
    public Drawable causePointsBackground;

    /**
     * Currently highlighted language button; null until the first call to selectLanguage.
     */
    public Button selectedButton;
    public TaskActivityPresenter presenter;
    public Activity activity;
    public int taskAssignmentId;
    public String selectedLanguage;
    /**
     * Maps the label shown on each language button to the unit id that is stored in the button's
     * tag and saved on selection.
     */
    public HashMap<String, String> languages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_transition);

        ButterKnife.bind(this, getWindow().getDecorView());
        // Hands the bound root layout to the inherited rootView field. This must follow
        // ButterKnife.bind, because linearLayout_transition is null before it.
        rootView = linearLayout_transition;

        presenter = new TaskActivityPresenter(this, new ApiEnvironment(6));

        // Get Objects passed from previous activities
        activity = getIntent().getParcelableExtra("ACTIVITY_OBJ");
        taskAssignmentId = getIntent().getIntExtra("CURRENT_TASK_ASSIGNMENT_ID", 0);
        selectedLanguage = getIntent().getStringExtra("ACTIVITY_LANGUAGE_SELECTED");
        // The launching intent must supply this map, since languages.isEmpty() is called on it
        // below without a null check.
        languages = (HashMap) getIntent().getSerializableExtra("ACTIVITY_LANGUAGES_AVAILABLE");

        String activityMainColor = SharedPrefs.getInstance().getString("ACTIVITY_MAIN_COLOR");
        String activityCauseColor = SharedPrefs.getInstance().getString("ACTIVITY_CAUSE_COLOR");
        String activityCauseIcon = SharedPrefs.getInstance().getString("ACTIVITY_CAUSE_ICON");

        // Only the cause color has a fallback. activityMainColor goes straight to
        // Color.parseColor, which throws IllegalArgumentException on a string it cannot parse, so
        // that preference must hold a color in a form such as "#5ad1d8".
        if(activityCauseColor.isEmpty()){
            activityCauseColor = "#5ad1d8";
        }

        toolbar_transtion_customizable.setBackgroundColor(Color.parseColor(activityMainColor));
        button_transtion_start_activity.setBackgroundColor(Color.parseColor(activityMainColor));

        // The tinted drawable set below replaces the plain background color just applied to the
        // button. SRC_ATOP paints the main color over the drawable's opaque pixels, so its shape
        // is kept.
        Drawable unwrappedDrawable = ContextCompat.getDrawable(this, R.drawable.green_background_button);
        unwrappedDrawable.setColorFilter(Color.parseColor(activityMainColor), PorterDuff.Mode.SRC_ATOP);
        button_transtion_start_activity.setBackground(unwrappedDrawable);

        imageView_transtion_isEligible.setImageDrawable(ContextCompat.getDrawable(this,
                R.drawable.ic_survey));
        // MULTIPLY tints the survey icon by multiplying its pixels with the main color.
        imageView_transtion_isEligible.setColorFilter(Color.parseColor(activityMainColor),
                PorterDuff.Mode.MULTIPLY);

        textView_transtion_tile.setText(Utils.stripHtml(activity.getName()));
        textView_transtion_paragraph.setText(Utils.stripHtml(activity.getDescription()));

        //Check if task Activity point is set bigger then 0
        if(activity.getPoints() > 0){
            // For 5 points, the label is filled with "5" and shown in the cause color, and Glide
            // loads the cause icon from its URL. Zero or fewer points hides the whole points block
            // instead.
            points_txt.setText(getString(R.string.transition_points_label, activity.getPoints().toString()));
            //Set Cause color
            points_txt.setTextColor(Color.parseColor(activityCauseColor));

            //Load cause icon into imageview
            com.bumptech.glide.Glide.with(this)
                    .load(activityCauseIcon)
                    .into(cause_icon);
        }else{
            points_parent_layout.setVisibility(View.GONE);
        }

        //Set the estimated time needed to fill out the activity.
        time_txt.setText(getString(R.string.transition_time_min_label, activity.getTimeToComplete().toString()));
        //Set the time ranges to complete string if is no empty
        String timeRange = activity.getTimeRangeToComplete();
        // The first setText always runs with the minutes value. A non-empty range then overwrites
        // it in the same label format, so with time 10 and range "10-15" the range is what shows.
        if(timeRange != null && !timeRange.isEmpty()){
            time_txt.setText(getString(R.string.transition_time_min_label, activity.getTimeRangeToComplete()));
        }

        // The second argument tells the two controls apart in the shared listener: 0 for the
        // toolbar back image, 1 for the start button.
        imageView_toolbar_customizable_back_button.setOnClickListener(new TransitionClickListener(this, 0));
        button_transtion_start_activity.setOnClickListener(new TransitionClickListener(this, 1));

        String studyIconUrl = SharedPrefs.getInstance().getString("study_icon_url");

        //Load study icon
        if(studyIconUrl != null && !studyIconUrl.isEmpty()){
            // Circle-cropped by Glide; with no stored study icon URL the view is left as laid out.
            com.bumptech.glide.Glide.with(this)
                    .load(studyIconUrl)
                    .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                    .into(imageView_center_icon);
        }

        //Display Language options is found
        if(languages.isEmpty()){
            // The value comes first and the key second, as in selectLanguage. With no languages,
            // "en" is stored and this code does not show the selection block.
            SharedPrefs.getInstance().saveString("en", "ACTIVITY_LANGUAGE_SELECTED");
        }else{
            layout_language_selection.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // A missing choice defaults to "en". The choice is compared with the map values, not
            // with the button labels.
            if(selectedLanguage.isEmpty()){
                selectedLanguage = "en";
            }

            for (Map.Entry<String, String> entry : languages.entrySet())
            {
                String language_name = entry.getKey().toString();
                Button languageButton = new Button(TransitionActivity.this);
                languageButton.setText(language_name);
                //Settings Up Layout and listener
                languageButton.setBackgroundColor(getResources().getColor(R.color.transparent));
                languageButton.setTextColor(getResources().getColor(R.color.kColor_ImpactGrey));
                languageButton.setAllCaps(false);
                languageButton.setTextSize(20);
                // The tag holds the map value, which is the unit id that selectLanguage saves.
                languageButton.setTag(entry.getValue());
                languageButton.setLayoutParams(buttonLayoutParams);
                languageButton.setOnClickListener(new MultiActionClickListener(this, languageButton));

                // The first button built is selected as a fallback, and a later button whose value
                // equals selectedLanguage takes over. With values "3" and "7" and selectedLanguage
                // "7", the first button iterated is selected, then the "7" button replaces it, and
                // "7" is the last value saved. HashMap order is unspecified, so if nothing
                // matches, whichever button came first stays selected.
                if(selectedButton == null){
                    selectLanguage(languageButton);
                }

                if(entry.getValue().equals(selectedLanguage)){
                    selectLanguage(languageButton);
                }

                layout_languages.addView(languageButton);
            }

        }

    }

    ////////////////////////////////////////////////////////////
    /// On Click
    ////////////////////////////////////////////////////////////

    public final void selectLanguage(Button languageButton){
        // Read on each call, so a changed main color in SharedPrefs applies to the next selection.
        String activityMainColor = SharedPrefs.getInstance().getString("ACTIVITY_MAIN_COLOR");
        //Unselect the previous button and reset color
        if(selectedButton != null){
            // Restores the unselected style the buttons are built with: grey text, size 20. The
            // new button gets the main color at size 22.
            selectedButton.setTextColor(getResources().getColor(R.color.kColor_ImpactGrey));
            selectedButton.setTextSize(20);
        }
        selectedButton = languageButton;

        //Set the new button attributes
        languageButton.setTextColor(Color.parseColor(activityMainColor));
        selectedButton.setTextSize(22);

        //Get selected language unit ID
        String selectedUnitId = selectedButton.getTag().toString();

        //Save new language unit id
        SharedPrefs.getInstance().saveString(selectedUnitId, "ACTIVITY_LANGUAGE_SELECTED");
    }

    @Override
    public void onBackPressed() {

        String study_id = SharedPrefs.getInstance().getString("study_id");
        // The study_id preference must hold a decimal integer, otherwise Integer.parseInt throws
        // NumberFormatException. super.onBackPressed() is not called here.
        presenter.loadTimeline(Integer.parseInt(study_id));

    }
}
