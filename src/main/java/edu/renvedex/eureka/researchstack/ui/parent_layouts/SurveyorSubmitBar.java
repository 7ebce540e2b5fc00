/*
 * A horizontal bar with a single positive-action button inflated from surveyor_view_submitbar. Its
 * background comes from styled attributes, falling back to SurveyorSubmitBarTheme. The button is
 * coloured from the stored study colour. Clicks on the button go to an AnswerListener through
 * ViewClickObservable, and the title can be set from a string or a resource id.
 */
package edu.renvedex.eureka.researchstack.ui.parent_layouts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import edu.renvedex.eureka.EurekaApplication;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.utils.SharedPrefs;

import actions.AnswerListener;

import ui.clicks.ViewClickObservable;

import androidx.core.content.ContextCompat;

import app.ui.dialogs.ThemeAttrs;

/**
 * The SurveyorSubmitBar defines a view that shows a positive button action.
 */
public class SurveyorSubmitBar extends LinearLayout {
    private String studyColor = null;
    private Button button_surveyor_submit_bar;

    public SurveyorSubmitBar(Context context) {
        // Both shorter constructors chain here with submitbarStyle as the default style attribute.
        this(context, null);
    }

    public SurveyorSubmitBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.submitbarStyle);
    }

    public SurveyorSubmitBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.surveyor_view_submitbar, this, true);

        // read the submit bar attributes, falling back to SurveyorSubmitBarTheme
        TypedArray ta = context.obtainStyledAttributes(attrs, ThemeAttrs.ATTRS,
                defStyleAttr, R.style.SurveyorSubmitBarTheme);

        // The first attribute of ThemeAttrs.ATTRS supplies the bar background.
        this.setBackground(ta.getDrawable(0));

        String rsb_next = EurekaApplication.appContext.getResources().getString(R.string.all_next);

        button_surveyor_submit_bar = (Button) findViewById(R.id.button_surveyor_submit_bar);

        studyColor = SharedPrefs.getInstance().getString("ACTIVITY_MAIN_COLOR");
        // A null or empty colour leaves the button's inflated background as it is. An unparsable
        // value, such as the five-character "#12AB", makes parseColor throw, and the seafoamBlue
        // resource is used instead.
        if (studyColor != null && !studyColor.isEmpty()) {
            try {
                button_surveyor_submit_bar.setBackgroundColor(Color.parseColor(studyColor));
            } catch (IllegalArgumentException e) {
                button_surveyor_submit_bar.setBackgroundColor(ContextCompat.getColor(EurekaApplication.appContext, R.color.seafoamBlue));
            }
        }

        // Recycled only after all attribute reads, including the background drawable, are done.
        ta.recycle();
    }

    public View getPositiveActionView() {
        return button_surveyor_submit_bar;
    }

    public void setPositiveAction(final AnswerListener answer) {
        // Each button click is delivered to the given AnswerListener through the click observable.
        ViewClickObservable.clicks(button_surveyor_submit_bar)
                .subscribe(answer);
    }

    public void setPositiveTitle(int titleId) {
        // Resolves the resource id to text and delegates to the String overload.
        setPositiveTitle(getResources().getString(titleId));
    }

    public void setPositiveTitle(String title) {
        button_surveyor_submit_bar.setText(title);
    }

}
