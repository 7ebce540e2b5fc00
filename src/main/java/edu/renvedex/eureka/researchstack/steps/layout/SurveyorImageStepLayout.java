/*
 * Shows a survey step made of an optional title, an image whose address is built from the question
 * text, optional help text and a submit bar. initialize casts the step and fills the views once.
 * The step and callbacks fields are shared by the back handler, the submit action and the static
 * helpers, so setCallbacks must run before the user presses back or submit, or those paths throw
 * NullPointerException. Tapping the image opens a preview dialog over the same URL, loaded through
 * the same Glide call. No answer is recorded: both directions save with a null result.
 */
package edu.renvedex.eureka.researchstack.steps.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import imagepreview.ImagePreviewConfig;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.researchstack.steps.SurveyorImageStep;
import edu.renvedex.eureka.researchstack.ui.parent_layouts.SurveyorFixedSubmitBarLayout;
import edu.renvedex.eureka.researchstack.ui.parent_layouts.SurveyorSubmitBar;

import app.resources.TextFormatter;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import imagepreviewdialog.ImagePreviewDialog;

import java.util.ArrayList;
import java.util.Arrays;

import org.researchstack.backbone.result.StepResult;
import org.researchstack.backbone.step.Step;
import org.researchstack.backbone.ui.callbacks.StepCallbacks;
import org.researchstack.backbone.utils.TextUtils;

public class SurveyorImageStepLayout extends SurveyorFixedSubmitBarLayout {

    private SurveyorImageStep mStep;

    private StepCallbacks mStepCallbacks;

    public SurveyorImageStepLayout(Context context) {
        super(context);
    }

    public SurveyorImageStepLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SurveyorImageStepLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getContentResourceId() {
        return R.layout.surveyor_image_step_layout;
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public void initialize(Step step, StepResult result) {
        // Throws ClassCastException for any other step type; the passed result is ignored because
        // this step records nothing.
        mStep = (SurveyorImageStep) step;

        initializeStep();
    }

    @Override
    public boolean isBackEventConsumed() {
        // Saves with a null result and returns false, so the back event is reported as not
        // consumed here.
        mStepCallbacks.onSaveStep(StepCallbacks.ACTION_PREV, mStep, null);
        return false;
    }

    @Override
    public void setCallbacks(StepCallbacks callbacks) {
        mStepCallbacks = callbacks;
    }

    private void initializeStep() {
        if (mStep != null) {
            if (!TextUtils.isEmpty(mStep.getTitle())) {
                TextView titleView = (TextView) findViewById(R.id.textView_image_step_title);
                titleView.setVisibility(VISIBLE);
                titleView.setText(mStep.getTitle());
            }
            // Only null skips the image; an empty text still builds a URL from the base alone.
            if (mStep.getQuestionAndGroup().getText() != null) {
                final ImageView imageView = (ImageView) findViewById(R.id.imageView_step_layout);
                String imageUrl = mStep.getQuestionAndGroup().getText();
                // The assets host is a setting (utils/WebHosts) whose default is the fixed one.
                String assetsBaseUrl = edu.renvedex.eureka.utils.WebHosts.resolve("https://cdn1.studyhost.example/assets/");
                // Every "/assets/" occurrence is stripped, not just a leading one, so
                // "/assets/img/a.png" becomes "img/a.png" before it is passed with the base to
                // TextFormatter.format.
                imageUrl = TextFormatter.format(assetsBaseUrl, imageUrl.replace("/assets/", ""));
                loadImage(imageView, imageUrl);
                // imageUrl is reassigned above, so it is not effectively final and the click
                // lambda cannot capture it; the one-element array carries the final URL instead.
                final String[] itemsArray = {imageUrl};

                imageView.setOnClickListener(v -> {
                    Context context = getContext();

                    ArrayList<String> itemsList = new ArrayList<>(Arrays.asList(itemsArray));

                    // The preview loads its items through loadImage, so the dialog fetches images
                    // the same way as the inline view.
                    ImagePreviewConfig previewConfig = new ImagePreviewConfig<>(itemsList, (view, image) -> loadImage(view, image));
                    previewConfig.target = imageView;
                    previewConfig.placeholderColor = ContextCompat.getColor(context, android.R.color.white);
                    // The dimension is a float in pixels; it is rounded once and used for all four
                    // sides.
                    int imagePadding = Math.round(context.getResources().getDimension(R.dimen.padding_large));
                    previewConfig.padding = new int[]{imagePadding, imagePadding, imagePadding, imagePadding};

                    ImagePreviewDialog mImagePreviewDialog = new ImagePreviewDialog<>(context, previewConfig);
                    // itemsList is always built from the one-element itemsArray, so on this path
                    // the dialog is shown.
                    if (!previewConfig.items.isEmpty()) {
                        mImagePreviewDialog.animateOnShow = true;
                        mImagePreviewDialog.dialog.show();
                    } else {
                        // empty list: nothing is shown
                        context.getString(R.string.library_name);
                    }
                });

            }
            String helpText = mStep.getQuestionAndGroup().getHelpText();
            if (helpText != null && !helpText.isEmpty()) {
                TextView helpTextView = (TextView) findViewById(R.id.rsb_survey_help_text);
                helpTextView.setText(helpText);
                helpTextView.setVisibility(VISIBLE);
            }
            SurveyorSubmitBar submitBar = (SurveyorSubmitBar) findViewById(R.id.surveyor_submit_bar);
            // Label precedence: the question's own button text, then, on the last step, the step's
            // finish text or the continue string, and otherwise the next string.
            if (mStep.getQuestionAndGroup().getQuestionButtonText() != null && !mStep.getQuestionAndGroup().getQuestionButtonText().isEmpty()) {
                submitBar.setPositiveTitle(mStep.getQuestionAndGroup().getQuestionButtonText());
            } else {
                if (mStep.isLastStep()) {
                    if (mStep.getFinishButtonText() != null && !mStep.getFinishButtonText().isEmpty()) {
                        submitBar.setPositiveTitle(mStep.getFinishButtonText());
                    } else {
                        submitBar.setPositiveTitle(R.string.all_continue);
                    }

                } else {
                    submitBar.setPositiveTitle(R.string.all_next);
                }
            }
            // Moving forward also saves with a null result.
            submitBar.setPositiveAction(o -> mStepCallbacks.onSaveStep(StepCallbacks.ACTION_NEXT, mStep, null));
        }
    }
    /**
     * Static entry points for the separate listener class: the submit bar's action moves on with
     * no result, and image binding loads the given URL.
     */
    public static void invokeSaveStep(SurveyorImageStepLayout layout, Object sender) {
        layout.mStepCallbacks.onSaveStep(StepCallbacks.ACTION_NEXT, layout.mStep, null);
    }

    public static void invokeLoadImage(SurveyorImageStepLayout layout, ImageView imageView, String url) {
        layout.loadImage(imageView, url);
    }

    private void loadImage(ImageView imageView, String url) {
        // Glide fetches asynchronously and sets the image into the view when it arrives; a new
        // request for the same view replaces the earlier one.
        Glide.with(getContext())
                .load(url)
                .into(imageView);
    }
}
