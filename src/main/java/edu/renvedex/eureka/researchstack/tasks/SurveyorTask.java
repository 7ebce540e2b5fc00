/*
 * Runs a survey as an ordered ResearchStack task over a private copy of its step list, and skips
 * question steps whose "==" dependency on an earlier choice answer does not hold. Steps are
 * skipped by recursing forward or backward through the list. Conditions look up the answered
 * question by using its UUID as a step identifier and as a key into the TaskResult. When forward
 * navigation runs past the last step, sendAnswers turns the result map into a response set and
 * posts it asynchronously. The server's eligibility verdict then picks one of two follow-up calls:
 * continue the onboarding step, or fetch the not-eligible data.
 */
package edu.renvedex.eureka.researchstack.tasks;

import android.content.Context;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.studies.NoEligible;
import edu.renvedex.eureka.pojos.studies.onboarding_step.OnboardingStep;
import edu.renvedex.eureka.pojos.studies.onboarding_step.continues.Continue;
import edu.renvedex.eureka.pojos.survey.Condition;
import edu.renvedex.eureka.pojos.survey.QuestionsAndGroup;
import edu.renvedex.eureka.pojos.survey.ResponseSet;
import edu.renvedex.eureka.pojos.survey.answers.Response;
import edu.renvedex.eureka.pojos.survey.answers.ResponseSetAnswers;
import edu.renvedex.eureka.pojos.survey.answers.ResponseSetContainer;
import edu.renvedex.eureka.pojos.survey.response_sets.ResponseSets;
import edu.renvedex.eureka.researchstack.choice.SurveyorChoice;
import edu.renvedex.eureka.researchstack.steps.SurveyorQuestionStep;
import edu.renvedex.eureka.researchstack.ui.SurveyorViewTaskActivity;
import edu.renvedex.eureka.utils.SharedPrefs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.researchstack.backbone.answerformat.ChoiceAnswerFormat;
import org.researchstack.backbone.model.Choice;
import org.researchstack.backbone.result.StepResult;
import org.researchstack.backbone.result.TaskResult;
import org.researchstack.backbone.step.Step;
import org.researchstack.backbone.task.OrderedTask;
import org.researchstack.backbone.task.Task;
import org.researchstack.backbone.utils.TextUtils;

import app.network.ApiClientFactory;
import app.network.ApiService;

import retrofit2.Call;
import retrofit2.Callback;

public class SurveyorTask extends OrderedTask {
    /**
     * Step indices in this list drive progress, fallback titles and navigation, so the list is
     * copied in and out and its order is never changed by callers.
     */
    private List<Step> steps;
    private int study_id;
    private String survey_code;
    private OnboardingStep onboardingStep;

    private ResponseSet responseSet;

    public SurveyorTask(String identifier, List<Step> steps, ResponseSet responseSet, int study_id, String survey_code, OnboardingStep onboardingStep) {
        super(identifier);
        this.responseSet = responseSet;
        this.steps = new ArrayList<>(steps);
        this.study_id = study_id;
        this.survey_code = survey_code;
        this.onboardingStep = onboardingStep;
    }

    @Override
    public void validateParameters() {
        // Identifiers are collected into a set, so a duplicate shows up as a size mismatch. For
        // example, ids a, b, a give a set of 2 against 3 steps and the task is rejected. This
        // matters because indexOf and getStepWithIdentifier only ever return the first match.
        HashSet<String> identifiers = new HashSet<>();
        for (Step step : steps) {
            identifiers.add(step.getIdentifier());
        }
        if (identifiers.size() != steps.size()) {
            throw new InvalidTaskException("OrderedTask has steps with duplicate ids");
        }
    }

    /************************************
     * Navigation
     ***********************************/

    @Override
    public TaskProgress getProgressOfCurrentStep(Step step, TaskResult result) {
        // A null step reports index -1, meaning before the first step. A step not in the list also
        // gets -1 from indexOf.
        int index = (step == null) ? -1 : steps.indexOf(step);
        TaskProgress progress = new TaskProgress(index, steps.size());
        return progress;
    }

    @Override
    public Step getStepBeforeStep(Step step, TaskResult result) {
        int index = steps.indexOf(step);
        // The pre-decrement tests the previous index. From the first step, 0 becomes -1 and null
        // is returned, so there is no step before it.
        if ((--index) >= 0) {
            step = steps.get(index);
            // May recurse further back if the previous step's conditions fail.
            Step newStep = checkingConditionsForPreviousStep(step, index, result);
            return newStep;
        } else {
            return null;
        }
    }

    @Override
    public Step getStepAfterStep(Step step, TaskResult result) {
        if (step == null) {
            // Null means the task is starting. The first step is returned without any condition
            // check, and an empty list makes get(0) throw.
            return steps.get(0);
        } else {
            int index = steps.indexOf(step);
            // Example: with 5 steps, moving on from index 4 gives 5, which is not below 5, so the
            // task ends.
            if ((++index) < steps.size()) {
                step = steps.get(index);
                Step newStep = checkingConditionsForNextStep(step, index, result);
                return newStep;
            } else {
                // Also reached when conditions skip every remaining step, because
                // checkingConditionsForNextStep recurses into this method. The upload is
                // asynchronous, so null is returned before the server replies.
                sendAnswers(result);
                return null;
            }
        }
    }

    @Override
    public Step getStepWithIdentifier(String identifier) {
        // Linear scan returning the first match. The identifier must be non-null, since equals is
        // called on it.
        for (Step step : steps) {
            if (identifier.equals(step.getIdentifier())) {
                return step;
            }
        }
        return null;
    }

    @Override
    public List<Step> getSteps() {
        return new ArrayList<>(steps);
    }

    @Override
    public String getTitleForStep(Context context, Step step) {
        String stepTitle = super.getTitleForStep(context, step);
        // Without an explicit title, the position is used. Example: the third of 7 steps gives
        // indexOf 2 plus 1, so the title is formatted with 3 and 7.
        if (TextUtils.isEmpty(stepTitle)) {
            int currentStepNumber = steps.indexOf(step) + 1;
            return context.getString(R.string.rsb_format_step_title, currentStepNumber, steps.size());
        }

        return stepTitle;
    }

    public void onViewChange(Task.ViewChangeType type, SurveyorViewTaskActivity taskViewController, Step step) {
    }

    /**
     * Picks the step to show when moving forward onto `step` at `index`. Only the "==" operator is
     * evaluated. The first condition whose question already has a recorded choice answer decides
     * the result. If that answer maps to a choice whose UUID equals the condition's answer, `step`
     * is shown. Otherwise `step` is passed over as getStepAfterStep does, so the next step's own
     * conditions are checked too. If no condition can be evaluated, `step` is returned unchanged.
     */
    private Step checkingConditionsForNextStep(Step step, int index, TaskResult result) {
        //Checking for dependencies before to show the current question
        if (step instanceof SurveyorQuestionStep) {
            QuestionsAndGroup questionAndGroup = ((SurveyorQuestionStep) step).getQuestionAndGroup();
            if (questionAndGroup.getDependency() != null) {
                for (Condition condition : questionAndGroup.getDependency().getConditions()) {
                    // Reset for each condition, so each evaluable condition is judged on its own.
                    boolean showCurrentStep = false;
                    String question_uuid = condition.getQuestion();
                    String selected_choice_uuid = null;
                    switch (condition.getOperator()) {
                        case "==":
                            // The condition names a choice UUID, but the recorded answer is the
                            // choice's value. The loop below maps one to the other: with a stored
                            // answer "v2" and choices (value v1, uuid A) and (value v2, uuid B), a
                            // condition answer of B shows the step.
                            selected_choice_uuid = condition.getAnswer();
                            if (result.getResults().containsKey(question_uuid)) {
                                String selected_json_choice_uuid = (String) result.getStepResult(question_uuid).getResults().get("answer");
                                // The cast expects the dependency's question to be a
                                // SurveyorQuestionStep in this task.
                                SurveyorQuestionStep questionStepWithDependency = (SurveyorQuestionStep) getStepWithIdentifier(question_uuid);
                                if (questionStepWithDependency.getAnswerFormat() instanceof ChoiceAnswerFormat) {
                                    for (Choice choice : ((ChoiceAnswerFormat) questionStepWithDependency.getAnswerFormat()).getChoices()) {
                                        if (choice instanceof SurveyorChoice) {
                                            if (((SurveyorChoice) choice).getValue().equals(selected_json_choice_uuid)) {
                                                if (((SurveyorChoice) choice).getUuid().equals(selected_choice_uuid)) {
                                                    showCurrentStep = true;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    if (!showCurrentStep) {
                                        // Moves on as if this step had been passed, so the next
                                        // step's conditions are checked too.
                                        return getStepAfterStep(step, result);
                                    }
                                    return step;
                                }
                            }
                            // Leaves only the switch. The loop goes on to the next condition when
                            // the question has no result yet or is not a choice question.
                            break;
                    }
                }
            }
        }

        return step;
    }

    /**
     * Uses the same test as checkingConditionsForNextStep, including only "==" and the first
     * evaluable condition deciding. A failing step is passed over backwards through
     * getStepBeforeStep instead, so going back lands on the nearest earlier step that passes or
     * cannot be judged.
     */
    private Step checkingConditionsForPreviousStep(Step step, int index, TaskResult result) {
        //Checking for dependencies before to show the current question
        if (step instanceof SurveyorQuestionStep) {
            QuestionsAndGroup questionAndGroup = ((SurveyorQuestionStep) step).getQuestionAndGroup();
            if (questionAndGroup.getDependency() != null) {
                for (Condition condition : questionAndGroup.getDependency().getConditions()) {
                    boolean showCurrentStep = false;
                    String question_uuid = condition.getQuestion();
                    String selected_choice_uuid = null;
                    switch (condition.getOperator()) {
                        case "==":
                            selected_choice_uuid = condition.getAnswer();
                            if (result.getResults().containsKey(question_uuid)) {
                                // Same value-to-UUID mapping as the forward check.
                                String selected_json_choice_uuid = (String) result.getStepResult(question_uuid).getResults().get("answer");
                                SurveyorQuestionStep questionStepWithDependency = (SurveyorQuestionStep) getStepWithIdentifier(question_uuid);
                                if (questionStepWithDependency.getAnswerFormat() instanceof ChoiceAnswerFormat) {
                                    for (Choice choice : ((ChoiceAnswerFormat) questionStepWithDependency.getAnswerFormat()).getChoices()) {
                                        if (choice instanceof SurveyorChoice) {
                                            if (((SurveyorChoice) choice).getValue().equals(selected_json_choice_uuid)) {
                                                if (((SurveyorChoice) choice).getUuid().equals(selected_choice_uuid)) {
                                                    showCurrentStep = true;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    if (!showCurrentStep) {
                                        // Moves back as if this step had been passed, so the
                                        // step before it has its conditions checked too.
                                        return getStepBeforeStep(step, result);
                                    }
                                    return step;
                                }
                            }
                            break;
                    }
                }
            }
        }

        return step;
    }


    /************************************
     * Send answers and report the eligibility result
     ***********************************/

    public void sendAnswers(TaskResult result) {
        ResponseSetAnswers responseSetAnswers = new ResponseSetAnswers();
        String activity_language = SharedPrefs.getInstance().getString("ACTIVITY_LANGUAGE_SELECTED");
        // An empty stored language falls back to the "en" locale.
        if (activity_language.isEmpty())
            activity_language = "en";
        responseSetAnswers.setLocale(activity_language);
        responseSetAnswers.setResponseSetContainer(new ResponseSetContainer());
        responseSetAnswers.getResponseSetContainer().setResponses(new ArrayList<>());

        // Builds one Response per non-null step result, keyed by the step identifier used as
        // question UUID. The answer UUID is set only when the result holds an "answer" entry, so
        // unanswered steps still send their question UUID. Order follows the map's iteration
        // order.
        for (Map.Entry<String, StepResult> stepResult : result.getResults().entrySet()) {
            if (stepResult.getValue() != null) {
                Response response = new Response();
                response.setQuestionUuid(stepResult.getKey());
                if (stepResult.getValue().getResults().containsKey("answer"))
                    response.setAnswerUuid((String) stepResult.getValue().getResults().get("answer"));
                responseSetAnswers.getResponseSetContainer().getResponses().add(response);
            }
        }

        ApiService apiEndpointInterface = ApiClientFactory.createAuthenticatedService(false, "application/vnd.eureka.v2");
        // The response set is addressed by study id, survey code and the access code of the
        // ResponseSet given to the constructor.
        apiEndpointInterface.submitResponseSetAnswers(study_id, survey_code, responseSet.getResponseSetAccessCode(), responseSetAnswers).enqueue(new Callback<ResponseSets>() {
            @Override
            public void onResponse(Call<ResponseSets> call, retrofit2.Response<ResponseSets> response) {
                if (response.isSuccessful()) {
                    ResponseSets responseSets = response.body();
                    // The eligible branch continues the onboarding step named in the onboarding
                    // step's eligible metadata. Otherwise the study's not-eligible data is
                    // requested.
                    if (responseSets.getEligible()) {
                        apiEndpointInterface.continueOnboardingStep(study_id, onboardingStep.getStep().getMetadata().getEligible().getStep()).enqueue(new Callback<Continue>() {
                            @Override
                            public void onResponse(Call<Continue> call, retrofit2.Response<Continue> response) {
                                if (response.isSuccessful()) {
                                    Continue tmpContinue = response.body();
                                }
                            }

                            @Override
                            public void onFailure(Call<Continue> call, Throwable t) {

                            }
                        });
                    } else {
                        apiEndpointInterface.getNoEligible(study_id).enqueue(new Callback<NoEligible>() {
                            @Override
                            public void onResponse(Call<NoEligible> call, retrofit2.Response<NoEligible> response) {
                                response.isSuccessful();
                            }

                            @Override
                            public void onFailure(Call<NoEligible> call, Throwable t) {

                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseSets> call, Throwable t) {

            }
        });
    }
}
