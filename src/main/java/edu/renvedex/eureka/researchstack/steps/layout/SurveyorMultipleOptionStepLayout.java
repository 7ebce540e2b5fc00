/*
 * Shows a question step as a scrolling list of choices, either pick-one or select-all-that-apply,
 * and saves the answer through the step callbacks. initialize stores the step and result, then
 * initializeStep runs initStepLayout before initStepBody, because the first finds the RecyclerView
 * and sets mIsPickOneQuestion and mLightColor, and the second reads them to build the adapter.
 * Taps on choices reach selectChoice through dispatchChoiceSelected and change the selected flags
 * in mSurveyorChoiceList. onNextClicked later reads those flags, or mSelectedChoice for pick-one,
 * and stores them under "answer". A pick-one question that is not the last step hides the submit
 * bar and saves as soon as a choice is tapped.
 */
package edu.renvedex.eureka.researchstack.steps.layout;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.MultiClickListener;

import edu.renvedex.eureka.EurekaApplication;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.researchstack.choice.SurveyorChoice;
import edu.renvedex.eureka.researchstack.steps.SurveyorQuestionStep;
import edu.renvedex.eureka.researchstack.steps.adapters.SurveyorOptionsRVAdapter;
import edu.renvedex.eureka.researchstack.ui.parent_layouts.SurveyorFixedSubmitBarLayout;
import edu.renvedex.eureka.researchstack.ui.parent_layouts.SurveyorSubmitBar;
import edu.renvedex.eureka.utils.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

import org.researchstack.backbone.ResourcePathManager;
import org.researchstack.backbone.model.Choice;
import org.researchstack.backbone.result.StepResult;
import org.researchstack.backbone.step.QuestionStep;
import org.researchstack.backbone.step.Step;
import org.researchstack.backbone.ui.ViewWebDocumentActivity;
import org.researchstack.backbone.ui.callbacks.StepCallbacks;
import org.researchstack.backbone.ui.step.layout.TextViewLinkHandler;
import org.researchstack.backbone.utils.TextUtils;

public class SurveyorMultipleOptionStepLayout extends SurveyorFixedSubmitBarLayout {

    /**
     * Created while the layout is constructed, so the one toast can be shown by
     * toastIfLastItemHidden and cancelled by the scroll listener or by onDetachedFromWindow.
     */
    public final Toast mToast = Toast.makeText(getContext(), R.string.more_option_bottom, Toast.LENGTH_SHORT);
    private SurveyorQuestionStep mStep;
    private StepResult<Object> mResult;
    /**
     * Defaults to false and becomes true only when the question's pick value equals "one", so a
     * null or other pick value means select-all.
     */
    private boolean mIsPickOneQuestion;
    private StepCallbacks mStepCallbacks;
    private RecyclerView rvOptions;
    private SurveyorOptionsRVAdapter mAdapter;
    /**
     * Holds the step's own choice objects cast to SurveyorChoice, and their selected flags are the
     * selection state that onNextClicked reads.
     */
    private List<SurveyorChoice> mSurveyorChoiceList;
    private RecyclerViewReady mRecyclerViewReady;
    /**
     * Theme color with alpha 90 out of 255, which is about 35% opaque, passed to the adapter for
     * highlighting.
     */
    private int mLightColor;
    /**
     * Set only on the pick-one, last-step path of selectChoice, and null means nothing has been
     * picked yet.
     */
    private SurveyorChoice mSelectedChoice = null;

    /**
     * Called once, after the RecyclerView's first global layout pass, by the observer that
     * initStepBody registers.
     */
    public interface RecyclerViewReady {
        void onLayoutReady();
    }

    public SurveyorMultipleOptionStepLayout(Context context) {
        super(context);
    }

    public SurveyorMultipleOptionStepLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SurveyorMultipleOptionStepLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getContentResourceId() {
        return R.layout.surveyor_multiple_option_step_layout;
    }

    @Override
    public View getLayout() {
        return this;
    }

    // saves the picked choice and moves on to the next step without a "Next" tap
    private void automaticNext(Choice selectedChoice){
        // Uses the same "answer" key and String form as the pick-one branch of onNextClicked, so
        // both paths produce the same result shape.
        mResult.setResultForIdentifier("answer", selectedChoice.getValue().toString());
        mStepCallbacks.onSaveStep(StepCallbacks.ACTION_NEXT, mStep, mResult);
    }



    // Callback method from adapter when a choice is selected from the selection states are updated
    // in the adapter's datasource. On next click, the selections are retrieved from the datasource.
    private void selectChoice(SurveyorChoice selectedChoice, int position) {
        // position is read only in the select-all branch, and the pick-one branch matches choices
        // by uuid instead.
        if (mIsPickOneQuestion) {
            if (mStep.isLastStep()) {
                // for select one question that are the last step, update choices list and adapter
                mSelectedChoice = selectedChoice;
                // Marks exactly the tapped choice, so tapping B in [A, B, C] leaves only B
                // selected even if A was selected before.
                for (SurveyorChoice choice : mSurveyorChoiceList) {
                    choice.setSelected(choice.getUuid().equals(selectedChoice.getUuid()));
                }
                mAdapter.setChoiceList(mSurveyorChoiceList);
            }
            else {
                // No submit bar is shown on this path, so the tap itself saves and advances.
                automaticNext(selectedChoice);
            }
        }
        else {
            // for select all that apply question, update choice list and adapter
            if (mSurveyorChoiceList.get(position).isExclusive()) {
                // Selecting an exclusive choice first clears every choice, then selects it.
                // Tapping it again only clears that one choice.
                boolean becomingSelected = !mSurveyorChoiceList.get(position).isSelected();
                if (becomingSelected) {
                    for (SurveyorChoice choice : mSurveyorChoiceList) {
                        choice.setSelected(false);
                    }
                }
                mSurveyorChoiceList.get(position).setSelected(becomingSelected);
            } else {
                // A non-exclusive tap toggles that choice and then clears every exclusive one, so
                // with exclusive X selected, tapping A gives A selected and X cleared.
                mSurveyorChoiceList.get(position).setSelected(!mSurveyorChoiceList.get(position).isSelected());
                for (SurveyorChoice choice : mSurveyorChoiceList) {
                    if (choice.isExclusive()) {
                        choice.setSelected(false);
                    }
                }
            }

            // Hands the changed list back to the adapter so the rows redraw with the new flags.
            mAdapter.setChoiceList(mSurveyorChoiceList);
        }
    }

    // this method checks if the last item is drawn
    // and shows the toast if it is not
    private void toastIfLastItemHidden() {
        // A null view holder for the last position means that row is not currently laid out, which
        // is taken to mean more options sit below the visible area.
        if (rvOptions.findViewHolderForAdapterPosition(mSurveyorChoiceList.size() - 1) == null) {
            mToast.show();
        }
    }

    /**
     * The static dispatch methods give code outside this class a way in to the private handlers,
     * and the view argument they pass is not used.
     */
    public static void showEmptySelectionToast(SurveyorMultipleOptionStepLayout layout) {
        layout.toastIfLastItemHidden();
    }


    private void handleNextClick(Object view) {
        onNextClicked();
    }

    public static void dispatchNextClick(SurveyorMultipleOptionStepLayout layout, Object obj) {
        layout.handleNextClick(obj);
    }

    public static void dispatchChoiceSelected(SurveyorMultipleOptionStepLayout layout, SurveyorChoice selectedChoice, int position) {
        layout.selectChoice(selectedChoice, position);
    }

    private void handleSkipClick(View view) {
        onSkipClicked();
    }

    public static void dispatchSkipClick(SurveyorMultipleOptionStepLayout layout, View view){
        layout.handleSkipClick(view);
    }


    /**
     * Depends on mStep, rvOptions and mLightColor, which initStepLayout sets, so it must run after
     * it.
     */
    public void initStepBody() {
        mSurveyorChoiceList = new ArrayList<>();
        // Every choice must be a SurveyorChoice, or the cast throws ClassCastException.
        for (Choice choice : mStep.getChoiceList()) {
            mSurveyorChoiceList.add((SurveyorChoice) choice);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOptions.setLayoutManager(layoutManager);

        // The adapter receives the same list that selectChoice later changes and passes back
        // through setChoiceList.
        mAdapter = new SurveyorOptionsRVAdapter(mSurveyorChoiceList, mLightColor, new MultipleOptionStepLayoutListener(this, 1));
        rvOptions.setAdapter(mAdapter);

        rvOptions.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) returning false means the list is at its bottom, so the
                // more-options toast is no longer relevant.
                if (!recyclerView.canScrollVertically(1)) {
                    mToast.cancel();
                }
            }
        });

        mRecyclerViewReady = new MultipleOptionStepLayoutListener(this, 2);
        rvOptions.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mRecyclerViewReady != null) {
                    mRecyclerViewReady.onLayoutReady();
                }
                // The listener removes itself, so onLayoutReady fires only on the first layout
                // pass after each initStepBody.
                rvOptions.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Must run before initStepBody, because it looks up rvOptions and sets the pick mode and light
     * color that the body uses.
     */
    public void initStepLayout() {
        TextView titleTextView = (TextView) this.findViewById(R.id.rsb_survey_title);
        TextView tvQuestion = (TextView) this.findViewById(R.id.rsb_survey_text);
        SurveyorSubmitBar surveyorSubmitBar = (SurveyorSubmitBar) this.findViewById(R.id.surveyor_submit_bar);
        Button btnSkip = (Button) this.findViewById(R.id.surveyor_skip_button);

        rvOptions = (RecyclerView) this.findViewById(R.id.rsb_survey_step_body);




        // custom submit button text from the question, if any
        if (mStep.getQuestionAndGroup().getQuestionButtonText() != null && !mStep.getQuestionAndGroup().getQuestionButtonText().isEmpty()) {
            surveyorSubmitBar.setPositiveTitle(mStep.getQuestionAndGroup().getQuestionButtonText());
        } else {
            // Title priority is the question's own button text first. On the last step it is then
            // the finish text, or else the submit string. On other steps it is the Next string.
            if (mStep.isLastStep()) {
                if (mStep.getFinishButtonText() != null && !mStep.getFinishButtonText().isEmpty()) {
                    surveyorSubmitBar.setPositiveTitle(mStep.getFinishButtonText());
                } else {
                    surveyorSubmitBar.setPositiveTitle(R.string.all_submit_survey);
                }
            } else {
                surveyorSubmitBar.setPositiveTitle(R.string.all_next);
            }
        }

        // check if single or multiple choice
        // if single choice, then check if it is the last question,
        // if it is the last question, display the Next button to let user manually go to next question
        // otherwise, automatically go to the next question
        surveyorSubmitBar.setPositiveAction(new MultipleOptionStepLayoutListener(this, 0));
        // A null pick leaves mIsPickOneQuestion false, so the question behaves as select-all.
        if (mStep.getQuestionAndGroup().getPick() != null) {
            mIsPickOneQuestion = mStep.getQuestionAndGroup().getPick().equals("one");
        }

        // A pick-one step that is not last advances on tap, so the submit bar is hidden. On the
        // last step it stays visible so the pick can be confirmed.
        if(mIsPickOneQuestion == true && !mStep.isLastStep()){
            surveyorSubmitBar.setVisibility(View.GONE);
        }

        String tempColor = SharedPrefs.getInstance().getString("ACTIVITY_MAIN_COLOR");
        if (!tempColor.isEmpty()) {
            try{
                // An unparsable stored color falls back to the seafoamBlue resource, and an empty
                // one skips the assignment.
                mLightColor = ColorUtils.setAlphaComponent(Color.parseColor(tempColor), 90);
            }catch(IllegalArgumentException e){
                mLightColor = ColorUtils.setAlphaComponent(ContextCompat.getColor(EurekaApplication.appContext, R.color.seafoamBlue), 90);
            }
        }

        // check if skip button is required
        if (!mStep.getQuestionAndGroup().isMandatory()) {
            // The skip button follows the same color rule, with the same fallback to seafoamBlue
            // for an unparsable value.
            if (!tempColor.isEmpty()) {
                try{
                    btnSkip.setTextColor(Color.parseColor(tempColor));
                }catch(IllegalArgumentException e){
                    btnSkip.setTextColor(ContextCompat.getColor(EurekaApplication.appContext, R.color.seafoamBlue));
                }
            }
            btnSkip.setVisibility(View.VISIBLE);
            btnSkip.setOnClickListener(new MultiClickListener(this));
        }

        if (mStep != null) {
            if (!TextUtils.isEmpty(mStep.getTitle())) {
                titleTextView.setVisibility(VISIBLE);
                titleTextView.setText(mStep.getTitle());

                titleTextView.setMovementMethod(new ScrollingMovementMethod());
            }
            if (!TextUtils.isEmpty(mStep.getText())) {
                tvQuestion.setVisibility(VISIBLE);

                Spanned htmlText = Html.fromHtml(mStep.getText());

                tvQuestion.setText(htmlText);
                tvQuestion.setMovementMethod(new TextViewLinkHandler() {
                    @Override
                    public void onLinkClick(String url) {
                        // Links in the question text open in ViewWebDocumentActivity, with the
                        // path resolved by ResourcePathManager and the step title as the screen
                        // title.
                        String relativePath = ResourcePathManager.getInstance().generateAbsolutePath(0, url);
                        Intent intent = ViewWebDocumentActivity.newIntentForPath(getContext(),
                                mStep.getTitle(),
                                relativePath);
                        getContext().startActivity(intent);
                    }
                });
            }
        }
        setMultipleChoice(true);

        // show the help text, if any, in the help box
        String helpMessage = mStep.getQuestionAndGroup().getHelpText();
        if (helpMessage != null && !helpMessage.isEmpty()) {
            TextView msgView = (TextView) this.findViewById(R.id.rsb_survey_help_text);
            msgView.setText(helpMessage);
            msgView.setVisibility(VISIBLE);
        }
    }



    // Callback from the SurveyorSubmitBar when next clicked,
    // collect checked choices, package data and send to callback
    // for result satisfying validation
    public void onNextClicked() {
        // On a step that is not mandatory, an empty selection saves a null result instead of
        // showing an error.
        boolean isSkippable = !mStep.getQuestionAndGroup().isMandatory();

        // For pick ones list we get the currently selected entry and build the answer object
        if (mIsPickOneQuestion) {
            // mSelectedChoice can be non-null only on the last step, the only pick-one case where
            // the Next button is visible.
            if (mSelectedChoice == null) {
                if (isSkippable) {
                    // A null result is passed here, the same as the skip button passes.
                    mStepCallbacks.onSaveStep(StepCallbacks.ACTION_NEXT, mStep, null);
                }
                else {
                    showError(EurekaApplication.appContext.getString(R.string.select_one_option));
                }
                return;
            }

            // The pick-one answer is the chosen value as a String.
            mResult.setResultForIdentifier("answer", mSelectedChoice.getValue().toString());
        }
                // for pick all question we get the checked items and build the answer object
        else {
            ArrayList<SurveyorChoice> selectedChoices = new ArrayList<>();
            for (SurveyorChoice choice: mSurveyorChoiceList) {
                if (choice.isSelected()) {
                    selectedChoices.add(choice);
                }
            }

            if (selectedChoices.size() < 1) {
                if (isSkippable) {
                    mStepCallbacks.onSaveStep(StepCallbacks.ACTION_NEXT, mStep, null);
                }
                else {
                    showError(EurekaApplication.appContext.getString(R.string.select_at_least_one_option));
                }
                return;
            }

            // The select-all answer is an Object array of raw values in list order, so with B and
            // D selected it holds [valueB, valueD].
            Object[] results = new Object[selectedChoices.size()];
            for (int i=0; i<selectedChoices.size(); ++i) {
                results[i] = selectedChoices.get(i).getValue();
            }
            mResult.setResultForIdentifier("answer", results);
        }

        mStepCallbacks.onSaveStep(StepCallbacks.ACTION_NEXT, mStep, mResult);
    }

    // Callback from the skip button,
    // just calls the callback passing in a null StepResult
    public void onSkipClicked()
    {
        if (mStepCallbacks != null)
        {
            mStepCallbacks.onSaveStep(StepCallbacks.ACTION_NEXT, mStep, null);
        }
    }

    // hide the toast once the step leaves the screen
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels any pending more-options toast so it does not linger after the step leaves the
        // window.
        mToast.cancel();
    }

    @Override
    public void initialize(Step step, StepResult result) {
        // Only QuestionStep is checked here, and the cast to SurveyorQuestionStep on the next line
        // throws ClassCastException for any other kind of QuestionStep.
        if (!(step instanceof QuestionStep)) {
            throw new RuntimeException("Step being used in SurveyStep is not a QuestionStep");
        }
        mStep = (SurveyorQuestionStep)step;
        // A null result is replaced by a fresh StepResult, so the later setResultForIdentifier
        // calls always have a target.
        mResult = result!=null?result:new StepResult<>(step);
        initializeStep();
    }

    @Override
    public void setCallbacks(StepCallbacks callbacks) {
        mStepCallbacks = callbacks;
    }

    public void initialize(Step step) {
        initialize(step, null);
    }

    public void initializeStep() {
        // The order matters, because initStepBody reads state that initStepLayout sets.
        initStepLayout();
        initStepBody();
    }

    // saves the current result and goes back to the previous step
    @Override
    public boolean isBackEventConsumed() {
        // Saves the current result with ACTION_PREV, and returning false reports that the back
        // event was not consumed here.
        mStepCallbacks.onSaveStep(StepCallbacks.ACTION_PREV, mStep, mResult);

        return false;
    }
}
