package edu.renvedex.eureka.modules.study;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.network.ApiEnvironment;

import app.onboarding.callbacks.OnboardingStepContext;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import contract.ConsentContract;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.utils.SharedPrefs;

import html.HtmlEntities;

import imaging.GlideRequestOptions;

import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import onboarding.ConsentClickListener;
import onboarding.ConsentWebViewClient;
import onboarding.OnboardingBaseActivity;

/**
 * Consent step of study onboarding: shows consent HTML in a web view with agree and disagree
 * buttons, all tinted with the study colour stored in SharedPrefs.
 */
public class ConsentActivity extends OnboardingBaseActivity implements ConsentContract {

    @BindView(R.id.toolbar_customizable_container) public Toolbar toolbar_customizable_container;
    @BindView(R.id.imageView_toolbar_customizable_back_button) public ImageView imageView_toolbar_customizable_back_button;
    @BindView(R.id.imageView_center_icon) public ImageView imageView_center_icon;

    @BindView(R.id.constraint_layout_parent) public ConstraintLayout constraint_layout_parent;
    @BindView(R.id.webview_consent) public WebView webview_consent;
    @BindView(R.id.divider_view) public View divider_view;
    @BindView(R.id.consent_agree_btn) public Button consent_agree_btn;
    @BindView(R.id.consent_disagree_btn) public Button consent_disagree_btn;

    public String studyIcon;
    public int studyColor;
    public boolean consentMandatory;
    public String consentHtmlContent;
    public int nextOnboardingStepId;
    public int studyOnboardingPosition;
    public int studyId;
    public int consentId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consent);
        ButterKnife.bind(this, getWindow().getDecorView());

        // Hands the root layout to the base activity's rootView field. This must run after
        // ButterKnife.bind, because constraint_layout_parent is null until then.
        rootView = constraint_layout_parent;

        studyIcon = SharedPrefs.getInstance().getString("STUDY_ICON");
        studyColor = SharedPrefs.getInstance().getInt("STUDY_COLOR");
        // Missing extras fall back to false and 0. CONSENT_HTML_CONTENT has no default and may be
        // null, in which case the web view is left empty.
        consentMandatory = getIntent().getBooleanExtra("CONSENT_MANDATORY", false);
        consentHtmlContent = getIntent().getStringExtra("CONSENT_HTML_CONTENT");
        nextOnboardingStepId = getIntent().getIntExtra("NEXT_ONBOARDING_STEP_ID", 0);
        studyOnboardingPosition = getIntent().getIntExtra("study_onboarding_position", 0);
        studyId = getIntent().getIntExtra("study_id", 0);
        consentId = getIntent().getIntExtra("CONSENT_ID", 0);

        imageView_toolbar_customizable_back_button.setVisibility(View.INVISIBLE);

        // load the study icon into the toolbar
        if (studyIcon != null && !studyIcon.isEmpty()) {
            Glide.with(this)
                    .load(studyIcon)
                    .apply(GlideRequestOptions.iconOptions())
                    .into(imageView_center_icon);
        }

        // set colors
        toolbar_customizable_container.setBackgroundColor(studyColor);
        // The disagree button is relabelled only when consent is optional; for mandatory consent
        // it keeps the layout text.
        if (!consentMandatory) consent_disagree_btn.setText(R.string.consent_button_not_now);
        divider_view.setBackgroundColor(studyColor);
        consent_agree_btn.setTextColor(studyColor);
        consent_disagree_btn.setTextColor(studyColor);

        // set consent callbacks
        OnboardingStepContext onboardingStepContext = new OnboardingStepContext(this, new ApiEnvironment(6));
        // Both buttons share one step context. The only difference between their listeners is the
        // last argument: 0 for agree, 1 for disagree.
        consent_agree_btn.setOnClickListener(new ConsentClickListener(this, onboardingStepContext, 0));
        consent_disagree_btn.setOnClickListener(new ConsentClickListener(this, onboardingStepContext, 1));

        //
        // Prepare webview to load HTML content
        //
        WebSettings settings = webview_consent.getSettings();
        // Matches the utf-8 charset passed to loadData below.
        settings.setDefaultTextEncodingName("utf-8");

        // Entities are decoded before '#' is escaped. The other way round would turn a numeric
        // entity such as "&#65;" into "&&num;65;". Escaping afterwards also covers any '#'
        // produced by decoding, since loadData would otherwise read a '#' as the start of a URL
        // fragment.
        if (consentHtmlContent != null) {
            // decode HTML character entities in the content
            consentHtmlContent = convertCharacterEntities(consentHtmlContent);

            // replace each '#' char with the '&num;' entity
            consentHtmlContent = consentHtmlContent.replace("#", "&num;");

            // finally load content into webview
            webview_consent.loadData(consentHtmlContent, "text/html; charset=utf-8", "UTF-8");

            // hide the webview's scrollbars
            webview_consent.setVerticalScrollBarEnabled(false);
            webview_consent.setHorizontalScrollBarEnabled(false);

            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);

            // The web view client is attached only when there is content to show.
            webview_consent.setWebViewClient(new ConsentWebViewClient(this));
        }
    }

    // replaces named and numeric HTML character entities with their characters;
    // entities that cannot be resolved are kept as written
    private static String convertCharacterEntities(String text) {
        // The pattern is compiled once into the shared HtmlEntities field, under the class lock.
        // It matches '&', an optional '#', then one or more characters other than ';', whitespace
        // or '&', then an optional ';'. Group 1 is the bare name, e.g. "amp" for "&amp;".
        synchronized (HtmlEntities.class) {
            try {
                if (HtmlEntities.entityPattern == null) {
                    HtmlEntities.entityPattern = Pattern.compile("&(#?[^;\\s&]+);?");
                }
            } catch (PatternSyntaxException e) {
            }
        }
        // The input is consumed piece by piece. After each match, text becomes the unprocessed
        // rest and the matcher is reset on it, so match offsets always index the current text.
        StringBuffer buffer = new StringBuffer();
        Matcher matcher;
        synchronized (HtmlEntities.class) {
            matcher = HtmlEntities.entityPattern.matcher(text);
        }
        while (matcher.find()) {
            String entity = matcher.group(1);
            // start(1) - 1 is the index of the '&', so this copies everything before the entity.
            buffer.append(text.substring(0, matcher.start(1) - 1));
            String rest;
            // A match with no closing ';', e.g. "&amp b", is copied unchanged. Since end(1) equals
            // end() here, nothing is skipped.
            if (text.charAt(matcher.end() - 1) != ';') {
                // no terminating semicolon: keep the match unchanged
                buffer.append(text.substring(matcher.start(), matcher.end()));
                rest = text.substring(matcher.end(1));
            } else {
                // The + 1 skips the ';' so it is not copied into the output.
                rest = text.substring(matcher.end(1) + 1);
                StringBuilder builder = new StringBuilder();
                synchronized (HtmlEntities.class) {
                    if (HtmlEntities.entityBundle == null) {
                        // The bundle is loaded once and shared. If it cannot be found, getBundle
                        // throws MissingResourceException out of this method.
                        HtmlEntities.entityBundle = ResourceBundle.getBundle("org.clapper.util.html.HTMLUtil");
                    }
                }
                ResourceBundle bundle = HtmlEntities.entityBundle;
                if (entity.charAt(0) == '#') {
                    // "&#;" can only match with group 1 equal to "#", and it becomes a plain '#'.
                    if (entity.length() == 1) {
                        builder.append('#');
                    } else {
                        // Only a lowercase 'x' selects hex. "&#x41;" and "&#65;" both become 'A'.
                        boolean hex = entity.length() > 2 && entity.charAt(1) == 'x';
                        boolean converted;
                        try {
                            char character = (char) (hex ? Integer.parseInt(entity.substring(2), 16)
                                    : Integer.parseInt(entity.substring(1)));
                            // Code points that Character reports as undefined are not converted.
                            if (Character.isDefined(character)) {
                                builder.append(character);
                                converted = true;
                            } else {
                                converted = false;
                            }
                        } catch (NumberFormatException e) {
                            converted = false;
                        }
                        if (!converted) {
                            builder.append("&#");
                            if (hex) {
                                builder.append('x');
                            }
                            builder.append(entity.substring(hex ? 2 : 1) + ";");
                        }
                    }
                } else {
                    try {
                        // Named entities are looked up under "html_" plus the name, e.g.
                        // "html_amp" for "&amp;".
                        builder.append(bundle.getString("html_" + entity));
                    } catch (MissingResourceException e) {
                        builder.append("&" + entity + ";");
                    }
                }
                buffer.append(builder.toString());
            }
            matcher.reset(rest);
            text = rest;
        }
        // Appends whatever follows the last match, or the whole input if nothing matched.
        if (text.length() > 0) {
            buffer.append(text);
        }
        return buffer.toString();
    }

}
