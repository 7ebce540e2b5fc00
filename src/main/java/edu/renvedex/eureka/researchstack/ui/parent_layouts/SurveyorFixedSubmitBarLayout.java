/*
 * Abstract base for step layouts that sit above a fixed submit bar. Every constructor runs init,
 * which inflates the surveyor_layout_fixed_submit_bar frame into this view. It then inflates the
 * layout whose id the subclass returns from getContentResourceId and places it first in the
 * content container. showError shows a message attached to that container.
 */
package edu.renvedex.eureka.researchstack.ui.parent_layouts;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.utils.LoadersAndMessages;

import org.researchstack.backbone.ui.step.layout.StepLayout;

public abstract class SurveyorFixedSubmitBarLayout extends FrameLayout implements StepLayout {
    private ViewGroup mContentContainer;
    private boolean mIsMultipleChoice;

    public SurveyorFixedSubmitBarLayout(Context context) {
        super(context);

        init();
    }

    public SurveyorFixedSubmitBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public SurveyorFixedSubmitBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SurveyorFixedSubmitBarLayout(Context context, AttributeSet attrs, int defStyleAttr,
                                        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init();
    }

    /**
     * Runs from every constructor, so getContentResourceId is called during superclass
     * construction, before any subclass field initializers. Its result must therefore not depend
     * on subclass instance fields.
     */
    private void init() {
        // Inflate this class's layout stub (R.layout.surveyor_layout_fixed_submit_bar)
        LayoutInflater inflater = LayoutInflater.from(getContext());
        ViewGroup parent = this; // inflate into this
        boolean attachToRoot = true;
        inflater.inflate(R.layout.surveyor_layout_fixed_submit_bar, parent, attachToRoot);

        /********************************************************
         * INITIALIZE THE CONTENT CONTAINER
         *******************************************************/
        mContentContainer = (ViewGroup) findViewById(R.id.surveyor_content_container);

        // Inflate subclass's layout into content container
        int layoutResId = getContentResourceId();
        // Not attached here, so the view receives layout params from the container but is added
        // explicitly below.
        View view = inflater.inflate(layoutResId, mContentContainer, false);

        // Index 0 places the content before any children already in the container stub.
        mContentContainer.addView(view, 0);
    }

    public abstract int getContentResourceId();

    public void setMultipleChoice(boolean multipleChoice) {
        mIsMultipleChoice = multipleChoice;
    }

    public void showError(String error) {
        LoadersAndMessages.errorMessage(this.mContentContainer, error, this.getContext());
    }
}
