/*
 * Shows a kickoff screen before a study activity: a header, a paragraph, an icon and a start
 * button, all tinted with one accent color. onCreate reads the study id, main color and icon URL
 * from SharedPrefs and takes the Kickoff object from the intent. It then colors the toolbar and
 * button and calls showKickoff, which fills the texts, loads and tints the icon, logs a Segment
 * "KickOffPage" event and attaches the start listener. Pressing back adds the study id to the
 * stored "started_studies_set" string set through showCount.
 */
package edu.renvedex.eureka.modules.home;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.studies.evisits.activity.Kickoff;
import edu.renvedex.eureka.utils.SharedPrefs;

import app.home.listeners.ActivityFlowBaseActivity;
import app.home.listeners.KickOffClickListener;

import imaging.GlideRequestOptions;

import java.util.Set;

import app.callbacks2.KickoffCallbacks;

public class KickOffActivity extends ActivityFlowBaseActivity implements KickoffCallbacks {

    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.linearLayout_interstitial)
    public LinearLayout linearLayout_interstitial;
    @BindView(R.id.textView_interstitial_tile)
    public TextView textView_interstitial_tile;
    @BindView(R.id.textView_interstitial_paragraph)
    public TextView textView_interstitial_paragraph;
    @BindView(R.id.imageView_interstitial_icon)
    public ImageView imageView_interstitial_icon;
    @BindView(R.id.button_interstitial_start_activity)
    public Button button_interstitial_start_activity;
    @BindView(R.id.imageView_toolbar_customizable_back_button)
    public ImageView imageView_toolbar_customizable_back_button;
    @BindView(R.id.toolbar_interstitial_customizable)
    public Toolbar toolbar_interstitial_customizable;
    @BindView(R.id.imageView_center_icon)
    public ImageView imageView_center_icon;

    /**
     * Parsed from the "study_id" preference in onCreate; 0 when that string is empty.
     */
    public int studyId;

    @Override
    public void showCount(int id){
        // Reads the stored set, adds the id as a string and saves the set back; an id already
        // present leaves the set's contents unchanged.
        Set<String> studyIdsSet = SharedPrefs.getInstance().getStringSet("started_studies_set");
        studyIdsSet.add(String.valueOf(id));
        SharedPrefs.getInstance().saveStringSet(studyIdsSet, "started_studies_set");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs on every back press, so leaving by back counts the study as started.
        showCount(studyId);
    }

    public Kickoff kickOff;
    public String mainColor;
    public int accentColor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kick_off);

        ButterKnife.bind(this,this.getWindow().getDecorView());
        rootView = linearLayout_interstitial;

        String strId = SharedPrefs.getInstance().getString("study_id");
        // An empty string gives DEFAULT_VALUE (0) and "42" gives 42; any other non-numeric text
        // makes Integer.parseInt throw NumberFormatException.
        studyId = strId.isEmpty() ? DEFAULT_VALUE : Integer.parseInt(strId);
        mainColor = SharedPrefs.getInstance().getString("ACTIVITY_MAIN_COLOR");

        // The intent must carry this extra, because showKickoff reads it with no null check.
        kickOff = (Kickoff) getIntent().getParcelableExtra("KICKOFF_OBJ");

        imageView_toolbar_customizable_back_button.setOnClickListener(new KickOffClickListener(this, 0));

        // The default accent is seafoamBlue, replaced when a main color is stored.
        // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB", so "#FF5733" becomes opaque orange,
        // and text it cannot parse throws IllegalArgumentException.
        accentColor = ContextCompat.getColor(KickOffActivity.this, R.color.seafoamBlue);

        // Update interface with activity accent/main color
        if (mainColor != null && ! mainColor.isEmpty()) {
            accentColor = Color.parseColor(mainColor);
        }

        // Set toolbar background to be the same as accentColor
        toolbar_interstitial_customizable.setBackgroundColor(accentColor);

        // Set start activity button background to be the same as accentColor
        button_interstitial_start_activity.setBackgroundColor(accentColor);

        // Now change the drawable color to accentColor programatically
        Drawable dg = ContextCompat.getDrawable(this,R.drawable.green_background_button);
        // When the drawable is found it replaces the plain color background set just above;
        // otherwise that plain color stays.
        if (dg != null) {
            dg.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
            button_interstitial_start_activity.setBackground(dg);
        }

        String imgUrl = SharedPrefs.getInstance().getString("study_icon_url");
        // Loads the study icon for the center of the screen from the stored URL, using the shared
        // icon options.
        Glide.with(this).load(imgUrl).apply(GlideRequestOptions.iconOptions()).into(imageView_center_icon);
        showKickoff(kickOff);
    }

    @Override
    public void showKickoff(Kickoff kickoff) {
        Analytics analytics = Analytics.with(this);
        Properties properties = new Properties();
        // The event carries the numeric study id and a fixed category name.
        properties.putValue("study_id", studyId).putValue("category_name", "study_visit");
        analytics.track("KickOffPage", properties, null);

        textView_interstitial_tile.setText(kickoff.getHeader());
        textView_interstitial_paragraph.setText(kickoff.getParagraph());
        Glide.with(this)
                .load(kickoff.getIcon())
                .apply(GlideRequestOptions.iconOptions())
                .into(imageView_interstitial_icon);
        // The icon is tinted with the accent color after loading starts, so the loaded image shows
        // in that color.
        imageView_interstitial_icon.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
        // The back arrow's listener is built with 0 and this one with 1, so one listener type
        // serves both buttons.
        button_interstitial_start_activity.setOnClickListener(new KickOffClickListener(this, 1));
    }


}
