/*
 * Shows one study's consent text. onCreate reads the color, icon URL and HTML description from
 * intent extras. It tints the toolbar and the bottom button with that color, loads the icon, and
 * renders the description as formatted text whose link taps go to ConsentLinkHandler. goBack
 * closes the screen by finishing the activity.
 */
package edu.renvedex.eureka.modules.settings;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import edu.renvedex.eureka.R;

import app.listeners2.MultiClickListener;
import app.listeners2.ConsentLinkHandler;

import app.ui.EurekaBaseActivity;

/**
 * Activity to show the consent agreement text of a study, styled with the study's color and icon.
 */
public class StudyConsentAgreementActivity extends EurekaBaseActivity {

    @BindView(R.id.toolbar_customizable) public Toolbar toolbar_customizable;
    @BindView(R.id.imageView_toolbar_customizable_back_button) public ImageView imageView_toolbar_customizable_back_button;
    @BindView(R.id.imageView_center_icon) public ImageView imageView_center_icon;

    @BindView(R.id.back_btn) public Button back_btn;
    @BindView(R.id.htmlTxt) public TextView htmlText;

    public static final int defaultValue = 0;
    public String studyColor;
    public String iconUrl;
    public String consentDescription;

    /**
     * Closes the current activity when the user presses the go back button.
     * @param v The clicked view.
     */
    public void goBack(final View v) {
        finish();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_consent_agreement);
        ButterKnife.bind(this);

        // A missing extra comes back null. studyColor is needed by parseColor below, while the
        // icon URL and the description are both checked before use.
        studyColor = getIntent().getStringExtra("SETTINGS_STUDY_COLOR");
        iconUrl = getIntent().getStringExtra("SETTINGS_STUDY_ICON_URL");
        consentDescription = getIntent().getStringExtra("SETTINGS_STUDY_CONSENT_DESC");

        // Toolbar image as per the study.
        if (iconUrl != null && !iconUrl.isEmpty()) {

            // No placeholder is set here, unlike the consent list screen, so the layout's image
            // stays until the load finishes.
            Glide.with(this)
                    .load(iconUrl)
                    .into(imageView_center_icon);
        }

        // Toolbar and button color as per the study.
        toolbar_customizable.setBackgroundColor(Color.parseColor(studyColor));
        back_btn.setBackgroundColor(Color.parseColor(studyColor));

        // Back button of the toolbar.
        imageView_toolbar_customizable_back_button.setOnClickListener(new MultiClickListener(this));

        if (consentDescription != null) {
            // FROM_HTML_MODE_COMPACT exists only from API 24, and it separates block elements with
            // a single newline. Older devices fall back to the one-argument form with its legacy
            // spacing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                htmlText.setText(Html.fromHtml(consentDescription, Html.FROM_HTML_MODE_COMPACT));
            } else {
                htmlText.setText(Html.fromHtml(consentDescription));
            }
        }

        // setMovementMethod keeps only the last value set, so the ConsentLinkHandler installed
        // next is what handles taps on links.
        htmlText.setMovementMethod(LinkMovementMethod.getInstance());
        htmlText.setMovementMethod(new ConsentLinkHandler(this));
    }
}
