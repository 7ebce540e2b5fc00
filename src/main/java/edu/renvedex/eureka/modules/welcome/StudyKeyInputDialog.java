/*
 * Shows a dialog where the user types a study key; it is opened from a StudiesSelectorView, which
 * supplies its context. The constructor inflates the layout, binds its views with ButterKnife, and
 * wires the search and close buttons and a dismiss listener. It then scales the text to the screen
 * height, the display density and the system font scale.
 */
package edu.renvedex.eureka.modules.welcome;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import edu.renvedex.eureka.EurekaApplication;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.utils.Utils;

import listeners.StudyKeyClickListener;
import listeners.StudyKeyDismissListener;

import causeviews.StudiesSelectorView;

public class StudyKeyInputDialog extends Dialog {

    @BindView(R.id.constraint_layout_parent)
    public ConstraintLayout constraint_layout_parent;

    @BindView(R.id.search_study_key_btn)
    public ConstraintLayout search_study_key_btn;

    @BindView(R.id.close_relativeLayout)
    public RelativeLayout close_relativeLayout;

    @BindView(R.id.study_key_txt)
    public EditText study_key_txt;

    @BindView(R.id.title_txt)
    public TextView title_txt;

    @BindView(R.id.subtitle_txt)
    public TextView subtitle_txt;

    @BindView(R.id.button_text)
    public TextView button_text;

    /**
     * The view that opened the dialog; its context supplies the theme and the inflater.
     */
    public StudiesSelectorView contextProvider;
    public static final int DEFAULT_VALUE = 0;

    public StudyKeyInputDialog(StudiesSelectorView contextProvider) {
        super(contextProvider.getContext(), R.style.StudyKeyDialogTheme);
        View view = LayoutInflater.from(contextProvider.getContext()).inflate(R.layout.dialog_input_study_key, null);
        setContentView(view);
        // Binding must come before the listener setup below, because it uses the bound views,
        // which are null until then.
        ButterKnife.bind(this, view);
        this.contextProvider = contextProvider;

        // Back presses and outside touches do not close the dialog, so it closes only through its
        // own buttons or a dismiss call.
        setCancelable(false);

        // Both buttons use StudyKeyClickListener, and the second argument, 0 for search and 1 for
        // close, tells them apart.
        search_study_key_btn.setOnClickListener(new StudyKeyClickListener(this, 0));

        close_relativeLayout.setOnClickListener(new StudyKeyClickListener(this, 1));

        setOnDismissListener(new StudyKeyDismissListener(this));

        float fontScale = EurekaApplication.appContext.getResources().getConfiguration().fontScale;

        // Screens shorter than 1000 px get 18 sp title, key and button text and a 16 sp subtitle,
        // each reduced by 2 when the font scale is at least 1.15.
        if (Utils.getScreenHeight() < 1000) {
            float sizeTxt = 18;
            float subtitleTxt = 16;

            if(fontScale >= 1.15f) {
                sizeTxt = 16;
                subtitleTxt = 14;
            }

            button_text.setTextSize(sizeTxt);
            study_key_txt.setTextSize(sizeTxt);
            title_txt.setTextSize(sizeTxt);
            subtitle_txt.setTextSize(subtitleTxt);
        } else if (Utils.getScreenHeight() >= 1600 && !Utils.isDisplayDensityIncreased()) {
            if(Utils.getScreenHeight() < 2000 && fontScale >= 1.3f) {
                float sizeTxt = 22;

                button_text.setTextSize(sizeTxt);
                study_key_txt.setTextSize(sizeTxt);
                title_txt.setTextSize(sizeTxt);
            }
        } else {
            // All other cases, for example a 1200 px screen or a screen of 1600 px or more with
            // increased density, get 20 sp title, key and button text and an 18 sp subtitle; at a
            // font scale of 1.3 or more these become 18 and 16.
            float sizeTxt = 18;
            float subtitleTxt = 20;

            if(fontScale >= 1.3f) {
                sizeTxt = 16;
                subtitleTxt = 18;
            }

            button_text.setTextSize(subtitleTxt);
            study_key_txt.setTextSize(subtitleTxt);
            title_txt.setTextSize(subtitleTxt);
            subtitle_txt.setTextSize(sizeTxt);
        }
    }
}
