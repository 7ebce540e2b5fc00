/*
 * Drives a survey as a ResearchStack ordered task whose steps can be hidden by answer-based
 * dependencies, then submits the collected answers and reports completion to the server. Each
 * forward move through getStepAfterStep first copies the current step's result into mAnswersMap
 * via getCurrentAnswers. getNextStep then walks forward from the following step, judging each
 * step's Dependency with checkConditions or checkMultipleConditions and marking the step shown or
 * hidden. When no visible step remains, sendAnswers turns the map into a ResponseSetAnswers
 * payload, putResponseSet submits it, and an accepted submit chains into completeActivity, whose
 * reply decides which listener screen comes next. Moving back with getStepBeforeStep skips steps
 * whose mustBeShown flag was cleared and drops the answer of the step it returns to.
 */
package edu.renvedex.eureka.researchstack.tasks;

import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.studies.evisits.complete.Complete;
import edu.renvedex.eureka.pojos.survey.Answer;
import edu.renvedex.eureka.pojos.survey.Condition;
import edu.renvedex.eureka.pojos.survey.Dependency;
import edu.renvedex.eureka.pojos.survey.QuestionsAndGroup;
import edu.renvedex.eureka.pojos.survey.ResponseSet;
import edu.renvedex.eureka.pojos.survey.Section;
import edu.renvedex.eureka.pojos.survey.answers.Response;
import edu.renvedex.eureka.pojos.survey.answers.ResponseSetAnswers;
import edu.renvedex.eureka.pojos.survey.answers.ResponseSetContainer;
import edu.renvedex.eureka.pojos.survey.response_sets.ResponseSets;
import edu.renvedex.eureka.researchstack.SurveyorActivityTaskListener;
import edu.renvedex.eureka.researchstack.steps.SurveyorDateStep;
import edu.renvedex.eureka.researchstack.steps.SurveyorImageStep;
import edu.renvedex.eureka.researchstack.steps.SurveyorInstructionStep;
import edu.renvedex.eureka.researchstack.steps.SurveyorPhoneStep;
import edu.renvedex.eureka.researchstack.steps.SurveyorQuestionStep;
import edu.renvedex.eureka.researchstack.steps.SurveyorSpinnerStep;
import edu.renvedex.eureka.researchstack.steps.SurveyorTimeStep;
import edu.renvedex.eureka.utils.EurekaActivityUtils;
import edu.renvedex.eureka.utils.SharedPrefs;
import edu.renvedex.eureka.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.researchstack.backbone.answerformat.AnswerFormat;
import org.researchstack.backbone.answerformat.ChoiceAnswerFormat;
import org.researchstack.backbone.answerformat.DateAnswerFormat;
import org.researchstack.backbone.answerformat.IntegerAnswerFormat;
import org.researchstack.backbone.answerformat.TextAnswerFormat;
import org.researchstack.backbone.result.StepResult;
import org.researchstack.backbone.result.TaskResult;
import org.researchstack.backbone.step.Step;
import org.researchstack.backbone.task.OrderedTask;

import app.network.ApiClientFactory;
import app.network.NetUtilsKt;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Keeps answer state across navigation calls, so one instance serves the whole run of a survey;
 * the show and hide flags it sets are stored on the step objects themselves.
 */
public class SurveyorActivityTask extends OrderedTask {
    /**
     * Receives progress, error, navigation and analytics callbacks; it is null until
     * setSurveyorActivityTaskListener is called, and every use checks for null, so with no
     * listener those calls are simply dropped.
     */
    private SurveyorActivityTaskListener mListener;
    private String mIdentifier;
    /**
     * Study id sent with both the submit and the completion requests and with every analytics
     * call.
     */
    private int mStudyId;
    /**
     * Survey code passed to the submit request together with the response set's access code.
     */
    private String mSurveyCode;
    /**
     * Same list object as the inherited steps field; every index lookup used for navigation goes
     * through it.
     */
    private List<Step> mSteps;

    /**
     * Supplies the survey sections, whose first section's questions map answers to responses, and
     * the access code of the set being filled.
     */
    private ResponseSet mResponseSet;

    /**
     * Maps a step identifier to that step's answer strings in reading order; a list holding a
     * single null marks a step seen without a value. Entries are iterated in HashMap order, so
     * responses are not sent in step order.
     */
    private HashMap<String, List<String>> mAnswersMap;
    /**
     * Maps an answer key to integer text and is filled only from map-form integer answers, so
     * checkConditions and sendAnswers can look up the number behind a key such as a1.
     */
    private HashMap<String, String> mIntegerAnswers;
    /**
     * Maps a step identifier to the question's full answer list when at least one of its answers
     * carries validations.
     */
    private HashMap<String, List<Answer>> mInnerValidationsMap;


    /**
     * responseSet must have a non-null survey and sections list, because the constructor reads
     * them directly.
     */
    public SurveyorActivityTask(String identifier, List<Step> steps, ResponseSet responseSet, int studyId, String surveyCode) {
        super(identifier);
        // Assigns the inherited OrderedTask field, so superclass behaviour sees the same steps as
        // this class.
        this.steps = steps;
        mIdentifier = identifier;
        mStudyId = studyId;
        mSurveyCode = surveyCode;
        mSteps = steps;
        mResponseSet = responseSet;
        mAnswersMap = new HashMap<>();
        mIntegerAnswers = new HashMap<>();
        mInnerValidationsMap = new HashMap<>();

        //put the first section reference identifier here
        if(mResponseSet.getSurvey().getSections().size() > 0){
            // Stores the first section's reference identifier in shared preferences under the key
            // SURVEYOR_SECTION_REFERENCE_ID; with no sections nothing is written and any earlier
            // value stays.
            String referenceIdentifier = mResponseSet.getSurvey().getSections().get(0).getReferenceIdentifier();
            SharedPrefs.getInstance().saveString(referenceIdentifier, "SURVEYOR_SECTION_REFERENCE_ID");
        }


    }

    /**
     * Judges one condition from two data sources. The first is an integer stored in
     * mIntegerAnswers under the condition's answer key, compared numerically with condition_value.
     * Failing that, it uses the choice list recorded for the referenced question. For example,
     * with a1 mapped to 42, answer a1, operator > and value 40 give true. An operator not handled
     * below, or a question with no recorded data, gives false.
     */
    private boolean checkConditions(String referenceIdentifier, String secondAnswer, String condition, Integer condition_value) {

        // Either source is enough to go on; the checks that follow settle which one is actually
        // used.
        if (mAnswersMap.containsKey(referenceIdentifier) || mIntegerAnswers.containsKey(secondAnswer)) {

            List<String> choice = mAnswersMap.get(referenceIdentifier);
            String choiceInteger = mIntegerAnswers.get(secondAnswer);

            // The integer path needs both a non-empty stored value and a condition_value;
            // otherwise control falls to the choice-list path.
            if (choiceInteger != null && !choiceInteger.isEmpty() && condition_value != null) {

                // Numeric text is parsed and compared with condition_value; for instance 42 with
                // <= and 42 gives true, and 42 with != and 42 gives false.
                if(Utils.isNumeric(choiceInteger)){
                    int answer = Integer.parseInt(choiceInteger);

                    switch (condition) {
                        case "<":
                            return (answer < condition_value);
                        case ">":
                            return (answer > condition_value);
                        case ">=":
                            return (answer >= condition_value);
                        case "<=":
                            return (answer <= condition_value);
                        case "==":
                            return (answer == condition_value);
                        case "!=":
                            return (answer != condition_value);
                    }
                } else{

                    // Non-numeric stored text is compared as a string with the condition's answer
                    // key; >= and <= act like ==, and < or > give false.
                    switch (condition) {
                        case "==":
                            return (choiceInteger.equals(secondAnswer));
                        case "!=":
                            return !(choiceInteger.equals(secondAnswer));
                        case ">=":
                        case "<=":
                            return (choiceInteger.equals(secondAnswer));
                    }
                }

            } else if (choice != null) {
                // Choice-list path: the referenced question's recorded answers are compared with
                // the expected answer, and only == and != are handled.
                switch (condition) {
                    // == is true when any recorded item matches, so the multiple-choice answers
                    // [b, c] with expected c give true.
                    case "==":
                        for (String item : choice) {
                            if (secondAnswer.equals(item)) return true;
                        }
                        break;
                    // != is true when any recorded item differs from the expected answer, so [b,
                    // c] with expected c is still true, and only a list made up entirely of c
                    // gives false. A null item counts as different.
                    case "!=":
                        for (String item : choice) {
                            if (!secondAnswer.equals(item)) return true;
                        }
                        break;
                }

            }
        }
        return false;
    }

    /**
     * Judges a dependency whose rule joins several rule keys. Each condition is first reduced to a
     * boolean stored under its rule key. The rule text is then split on a whitespace-wrapped and
     * or or, parentheses are stripped from the parts, and the parts are folded with
     * evaluateConditions. A rule containing neither connective gives false.
     */
    private boolean checkMultipleConditions(Dependency dependency) {

        String rule = dependency.getRule();
        HashMap<String, Boolean> answersMap = new HashMap<>();

        // If a rule key repeats across conditions, the result of its last condition wins.
        for (Condition c : dependency.getConditions()) {

            // A question with no recorded answers makes its rule key false; a question whose list
            // holds only nulls gets no entry, which evaluateConditions also reads as false.
            List<String> choice = mAnswersMap.get(c.getQuestion());
            if (choice != null) {
                    for(String value:choice){
                        if(value != null){
                            // == and != compare each recorded value with the expected answer
                            // directly, and each non-null value overwrites the entry for the rule
                            // key.
                            if (c.getOperator().equals("==")) {
                                answersMap.put(c.getRuleKey(), (value.equals(c.getAnswer())));
                            } else if (c.getOperator().equals("!=")) {
                                answersMap.put(c.getRuleKey(), !(value.equals(c.getAnswer())));
                            } else {
                                // Relational operators go through checkConditions, so they can use
                                // the integer answers held in mIntegerAnswers.
                                answersMap.put(c.getRuleKey(), checkConditions(c.getQuestion(), c.getAnswer(), c.getOperator(), c.getCondition_value()));
                            }
                        }
                    }
            } else {
                answersMap.put(c.getRuleKey(), false);
            }
        }

        // Both splits are computed up front. A split that found no connective leaves its first
        // part equal to the whole rule, and that is how the checks below tell which connective is
        // present.
        String[] andStrings = rule.split("\\s(and)\\s");
        String[] orStrings = rule.split("\\s(or)\\s");

        // and is tested first, so a rule mixing both connectives is split only at and.
        if (andStrings.length > 0 && !andStrings[0].equals(rule)) {

            for (int i = 0; i < andStrings.length; i++) {
                // Parentheses are dropped so that (A and B) yields the keys A and B; with A true
                // and B false the result is false.
                andStrings[i] = andStrings[i].replace("(", "");
                andStrings[i] = andStrings[i].replace(")", "");
            }
            return evaluateConditions(answersMap, andStrings, "and");

        } else if (orStrings.length > 0 && !orStrings[0].equals(rule)) {

            for (int i = 0; i < orStrings.length; i++) {
                orStrings[i] = orStrings[i].replace("(", "");
                orStrings[i] = orStrings[i].replace(")", "");
            }
            // Example: (A or B) with A false and B true gives true.
            return evaluateConditions(answersMap, orStrings, "or");
        }
        return false;
    }

    /**
     * Tells the server the current task assignment is done and routes the user by the reply. An
     * assignment id of 0 in shared preferences skips the request; the listener then logs analytics
     * and finishes. It is called only after putResponseSet's submit was accepted or reported as
     * already completed.
     */
    private void completeActivity() {

        int taskAssignmentId = SharedPrefs.getInstance().getInt("CURRENT_TASK_ASSIGNMENT_ID");

        if(taskAssignmentId != 0){

            // Uses the same authenticated service and v2 media type as the submit in
            // putResponseSet.
            Call<Complete> call = ApiClientFactory.createAuthenticatedService(false, "application/vnd.eureka.v2")
                    .completeSurveyActivity(mStudyId, taskAssignmentId);
            call.enqueue(new Callback<Complete>() {
                @Override
                public void onFailure(Call<Complete> call, Throwable t) {
                    // On a transport failure the progress indicator is hidden and the failure
                    // message is shown.
                    if(mListener != null){
                        mListener.showProgress(false);
                        mListener.showError(t.getLocalizedMessage());
                    }

                }

                @Override
                public void onResponse(Call<Complete> call, retrofit2.Response<Complete> response) {
                    if (response.isSuccessful()) {
                        // The assignment id is cleared only after a successful reply, so a
                        // completion that fails can be retried with the same id.
                        SharedPrefs.getInstance().removeValue("CURRENT_TASK_ASSIGNMENT_ID");
                        Complete complete = response.body();

                        // Completion analytics use the finished assignment id; the next-assignment
                        // analytics take fields of the reply and pass null for any that are
                        // missing.
                        EurekaActivityUtils.saveActivityCompletedAnalytics(mStudyId, taskAssignmentId);
                        EurekaActivityUtils.saveActivityGottenAnalytics(mStudyId,
                                (complete != null)?complete.getCurrentTaskAssignmentId():null,
                                (complete != null && complete.getActivity() != null)?complete.getActivity().getPermalink():null,
                                (complete != null && complete.getTransitionPage() != null)?complete.getTransitionPage().getItemType():null);

                        // Home reloads before any further routing, whatever the reply holds.
                        if(mListener != null){
                            mListener.reloadHome();
                        }

                        // Routing order: a level-up wins. Next comes an impact screen when the
                        // reply has cause users, user impact and a transition page awarding more
                        // than zero points. Then a transition page paired with a next activity,
                        // then a next activity alone, and with no next activity the study
                        // timeline. A transition page without an activity falls to the timeline
                        // case, and a null body skips routing but still reloads impact.
                        if (complete != null) {
                            // level up first, then user impact, then transition page or next activity
                            if (complete.getUserImpact() != null && complete.getUserImpact().isLevelUp()) {
                                if(mListener != null){
                                    mListener.showLevelUpActivity(complete, mStudyId);
                                }
                            }else if((complete.getCauseUsers() != null)
                                    && (complete.getUserImpact() != null)
                                    && (complete.getTransitionPage() != null)
                                    && (complete.getTransitionPage().getContent() != null)
                                    && (complete.getTransitionPage().getContent().getPoints() != null)
                                    && (complete.getTransitionPage().getContent().getPoints() > 0)){
                                if(mListener != null){
                                    mListener.showImpactActivity(complete, mStudyId);
                                }
                            } else {
                                if ((complete.getTransitionPage() != null)
                                        && (complete.getActivity() != null)) {

                                    // show transition page if it exists
                                    if(mListener != null){
                                        mListener.showTransitionActivity(complete);
                                    }

                                } else if ((complete.getTransitionPage() == null)
                                        && (complete.getActivity() != null)) {

                                    //go to the returned activity
                                    if(mListener != null){
                                        mListener.handleActivity(complete.getActivity(), complete.getCurrentTaskAssignmentId());
                                    }

                                } else if (complete.getActivity() == null) {

                                    //no further activity: go back to the study timeline
                                    if(mListener != null){
                                        mListener.requestStudyTimeline();
                                    }
                                }
                            }

                        }

                        //always refresh impact measures
                        if(mListener != null){
                            mListener.reloadImpact();
                        }
                    } else {

                        // Non-2xx replies are parsed into an APIError, whose message is shown
                        // after progress is hidden.
                        APIError apiError = NetUtilsKt.parseApiError(response);
                        if(mListener != null){
                            mListener.showProgress(false);
                            mListener.showError(apiError.getError());
                        }
                    }

                    // The stored access code is cleared on any HTTP reply, so a later submit of
                    // the same response set passes the double-submit check in putResponseSet.
                    SharedPrefs.getInstance().removeValue("LAST_RESPONSE_SET_ACCESS_CODE");

                }
            });
        }else{
            // With no assignment to complete, the case is logged and the screen closes without a
            // request.
            if(mListener != null){
                mListener.sendTaskAssignmentZeroAnalytics(mStudyId);
                mListener.finishActivity();
            }
        }
    }

    /**
     * Marks a step to be skipped; getPreviousStep and getStepBeforeStep read this flag when moving
     * back. Steps of any other class are left unchanged.
     */
    private void disableStep(Step step) {

        if (step instanceof SurveyorQuestionStep) {
            ((SurveyorQuestionStep) step).setMustBeShown(false);
        } else if (step instanceof SurveyorSpinnerStep) {
            ((SurveyorSpinnerStep) step).setMustBeShown(false);
        } else if (step instanceof SurveyorInstructionStep) {
            ((SurveyorInstructionStep) step).setMustBeShown(false);
        } else if (step instanceof SurveyorTimeStep) {
            ((SurveyorTimeStep) step).setMustBeShown(false);
        } else if (step instanceof SurveyorDateStep) {
            ((SurveyorDateStep) step).setMustBeShown(false);
        } else if (step instanceof SurveyorImageStep) {
            ((SurveyorImageStep) step).setMustBeShown(false);
        } else if (step instanceof SurveyorPhoneStep) {
            ((SurveyorPhoneStep) step).setMustBeShown(false);
        }

    }

    /**
     * Marks a step as shown. getNextStep calls it on each step it returns, so a step hidden by an
     * earlier answer becomes visible again once its dependency holds.
     */
    private void enableStep(Step step) {

        if (step instanceof SurveyorQuestionStep) {
            ((SurveyorQuestionStep) step).setMustBeShown(true);
        } else if (step instanceof SurveyorSpinnerStep) {
            ((SurveyorSpinnerStep) step).setMustBeShown(true);
        } else if (step instanceof SurveyorInstructionStep) {
            ((SurveyorInstructionStep) step).setMustBeShown(true);
        } else if (step instanceof SurveyorTimeStep) {
            ((SurveyorTimeStep) step).setMustBeShown(true);
        } else if (step instanceof SurveyorDateStep) {
            ((SurveyorDateStep) step).setMustBeShown(true);
        } else if (step instanceof SurveyorImageStep) {
            ((SurveyorImageStep) step).setMustBeShown(true);
        } else if (step instanceof SurveyorPhoneStep) {
            ((SurveyorPhoneStep) step).setMustBeShown(true);
        }

    }

    /**
     * Folds the tokens left to right with the given connective. A token without an entry in
     * answersMap counts as false. An empty token array or an empty map gives false.
     */
    private boolean evaluateConditions(HashMap<String, Boolean> answersMap, String[] orStrings, String condition) {
        if (orStrings.length > 0 && answersMap.size() > 0) {
            boolean answer = Boolean.TRUE.equals(answersMap.get(orStrings[0]));
            // Example with or: tokens A, B, C where only B is true give false, true, true, so the
            // result is true; with and, the first false fixes the result at false.
            for (int i = 1; i < orStrings.length; i++) {
                if (condition.equals("and")) {
                    if (!answer || !Boolean.TRUE.equals(answersMap.get(orStrings[i])))
                        answer = false;
                    else
                        answer = true;
                } else if (condition.equals("or")) {
                    if (!answer && !Boolean.TRUE.equals(answersMap.get(orStrings[i])))
                        answer = false;
                    else
                        answer = true;
                }
            }
            return answer;
        }
        return false;
    }

    /**
     * Copies the answer of currentStep from the task result into mAnswersMap under the step
     * identifier. Instruction and image steps store a single null so that they still appear in the
     * submission. Spinner, time, date and phone steps keep their value in the step result under
     * the step identifier, while question steps keep it under answer and are decoded by answer
     * format. When a value has an unexpected type nothing is saved, and any earlier entry for the
     * step remains.
     */
    private void getCurrentAnswers(Step currentStep, TaskResult result) {

        String identifier = currentStep.getIdentifier();
        ArrayList<String> multipleAnswers = new ArrayList<>();

        if (currentStep instanceof SurveyorImageStep || currentStep instanceof SurveyorInstructionStep) {

            multipleAnswers.add(null);

            saveAnswers(identifier, multipleAnswers);

        } else if (currentStep instanceof SurveyorSpinnerStep ||
                currentStep instanceof SurveyorTimeStep ||
                currentStep instanceof SurveyorDateStep ||
                currentStep instanceof SurveyorPhoneStep) {

            // A step with no result entry records nothing, while a present but null StepResult
            // records a single null.
            if (result.getResults().containsKey(identifier)) {

                StepResult stepResult = result.getResults().get(identifier);
                if (stepResult != null) {
                    // Only a String value is stored, since each of these steps gives one value.
                    if (stepResult.getResults().containsKey(identifier) && stepResult.getResults().get(identifier) instanceof String) {
                        //There is always only one selection
                        multipleAnswers.add((String) stepResult.getResults().get(identifier));

                        saveAnswers(identifier, multipleAnswers);
                    }
                } else {
                    multipleAnswers.add(null);

                    saveAnswers(identifier, multipleAnswers);
                }
            }

            //Set validations for inner steps
            setInnerValidations(identifier, currentStep);

        } else if (currentStep instanceof SurveyorQuestionStep) {


            if (result.getResults().containsKey(identifier)) {

                StepResult stepResult = result.getResults().get(identifier);

                if (stepResult != null) {

                    // Text answers arrive either as one String or as a collection of strings.
                    if (stepResult.getAnswerFormat() instanceof TextAnswerFormat) {

                        if (stepResult.getResults().containsKey("answer")) {

                            if (stepResult.getResults().get("answer") instanceof String) {
                                multipleAnswers.add((String) stepResult.getResults().get("answer"));

                                saveAnswers(identifier, multipleAnswers);

                            } else if (stepResult.getResults().get("answer") instanceof Collection) {
                                // Collection values are cast to List<String> and appended in their
                                // own order.
                                List<String> openAnswer = (List<String>) stepResult.getResults().get("answer");
                                multipleAnswers.addAll(openAnswer);

                                saveAnswers(identifier, multipleAnswers);
                            }

                        }

                    } else if (stepResult.getAnswerFormat() instanceof IntegerAnswerFormat) {

                        // Integer answers come in three shapes: a single Integer kept as its
                        // decimal text, a list of strings, or a map from answer key to value.
                        if (stepResult.getResults().containsKey("answer")) {

                            if (stepResult.getResults().get("answer") instanceof Integer) {

                                multipleAnswers.add(String.valueOf(stepResult.getResults().get("answer")));
                                saveAnswers(identifier, multipleAnswers);

                            } else if (stepResult.getResults().get("answer") instanceof Collection) {
                                List<String> openAnswer = (List<String>) stepResult.getResults().get("answer");
                                multipleAnswers.addAll(openAnswer);

                                saveAnswers(identifier, multipleAnswers);
                            } else if (stepResult.getResults().get("answer") instanceof HashMap) {
                                // Map form: each value goes into mIntegerAnswers under its key,
                                // and the key itself goes into the answer list, so {a1=42} stores
                                // a1 to 42 and the list [a1]; checkConditions and sendAnswers
                                // later read the number back through the key.
                                HashMap<?, ?> answer = (HashMap<?, ?>) stepResult.getResults().get("answer");
                                for (Map.Entry<?, ?> entry : answer.entrySet()) {
                                    mIntegerAnswers.put(entry.getKey().toString(), entry.getValue().toString());
                                    multipleAnswers.add(entry.getKey().toString());
                                }
                                saveAnswers(identifier, multipleAnswers);
                            }

                        }

                    } else if (stepResult.getAnswerFormat() instanceof ChoiceAnswerFormat) {

                        // The question type name selects the expected shape: SingleChoice expects
                        // one String and MultipleChoice an Object array. If type and shape do not
                        // match, nothing is stored.
                        AnswerFormat.QuestionType questionType = stepResult.getAnswerFormat().getQuestionType();

                        if (stepResult.getResults().containsKey("answer") &&
                                stepResult.getResults().get("answer") instanceof String) {
                            if (questionType.toString().equals("SingleChoice")) {
                                //There is always only one selection
                                multipleAnswers.add((String) stepResult.getResults().get("answer"));

                                saveAnswers(identifier, multipleAnswers);
                            }
                        } else if (stepResult.getResults().containsKey("answer") &&
                                stepResult.getResults().get("answer") instanceof Object[]) {
                            //MultipleChoice options
                            if (questionType.toString().equals("MultipleChoice")) {
                                // Each selected choice is cast to String and kept in selection
                                // order.
                                Object[] choices = (Object[]) stepResult.getResults().get("answer");
                                for (Object temp : choices) {
                                    multipleAnswers.add((String) temp);

                                }
                                saveAnswers(identifier, multipleAnswers);
                            }
                        }


                    } else if (stepResult.getAnswerFormat() instanceof DateAnswerFormat) {

                        if (stepResult.getResults().containsKey("answer") &&
                                stepResult.getResults().get("answer") instanceof Long) {
                            // Date answers are epoch milliseconds and are stored as MM-dd-yyyy
                            // text, formatted in the device's default time zone.
                            Date date = new Date((Long) stepResult.getResults().get("answer"));
                            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
                            String formattedDate = sdf.format(date);

                            //There is always only one selection
                            multipleAnswers.add(formattedDate);
                            saveAnswers(identifier, multipleAnswers);
                        }
                    }
                } else {

                    // A null StepResult for a question records a single null, as for the other
                    // step kinds.
                    multipleAnswers.add(null);
                    saveAnswers(identifier, multipleAnswers);

                }
            }

            //Set validations for inner steps
            setInnerValidations(identifier, currentStep);
        }

    }

    /**
     * Linear search of questions by UUID; returns the first match, or null when the list is null
     * or nothing matches.
     */
    private QuestionsAndGroup getCurrentQuestion(ArrayList<QuestionsAndGroup> questions, String uuid) {
        if (questions != null) {
            for (QuestionsAndGroup currentQuestion : questions) {
                if (currentQuestion.getUuid().equals(uuid)) {
                    return currentQuestion;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first step at or after currentIndex whose dependency holds, marking each visited
     * step shown or hidden on the way, or null when every remaining step is hidden. A hidden step
     * recurses into the next index, so the depth grows with the run of consecutive hidden steps. A
     * step without a dependency is returned at once.
     */
    private Step getNextStep(Step currentStep, int currentIndex) {

        Dependency dependency = null;

        // Only the seven Surveyor step classes carry a QuestionsAndGroup; any other step is
        // returned as is.
        if (currentStep instanceof SurveyorQuestionStep) {
            dependency = ((SurveyorQuestionStep) currentStep).getQuestionAndGroup().getDependency();
        } else if (currentStep instanceof SurveyorSpinnerStep) {
            dependency = ((SurveyorSpinnerStep) currentStep).getQuestionAndGroup().getDependency();
        } else if (currentStep instanceof SurveyorInstructionStep) {
            dependency = ((SurveyorInstructionStep) currentStep).getQuestionAndGroup().getDependency();
        } else if (currentStep instanceof SurveyorDateStep) {
            dependency = ((SurveyorDateStep) currentStep).getQuestionAndGroup().getDependency();
        } else if (currentStep instanceof SurveyorTimeStep) {
            dependency = ((SurveyorTimeStep) currentStep).getQuestionAndGroup().getDependency();
        } else if (currentStep instanceof SurveyorImageStep) {
            dependency = ((SurveyorImageStep) currentStep).getQuestionAndGroup().getDependency();
        } else if (currentStep instanceof SurveyorPhoneStep) {
            dependency = ((SurveyorPhoneStep) currentStep).getQuestionAndGroup().getDependency();
        } else {
            enableStep(currentStep);
            return currentStep;
        }

        /*Check if current question has a dependent question*/
        if (dependency != null) {

            // With a non-null rule the loop ends at its first condition. If that condition's rule
            // key equals the whole rule, the condition is judged alone with checkConditions;
            // otherwise the whole dependency goes to checkMultipleConditions. With a null rule no
            // condition is judged and the step is shown.
            String rule = dependency.getRule();
            for (Condition condition : dependency.getConditions()) {

                String referenceIdentifier = condition.getQuestion();
                String secondAnswer = condition.getAnswer();
                String options_operator = condition.getOperator();
                Integer condition_value = condition.getCondition_value();


                //1. Check if there is only 1 condition
                if (condition.getRuleKey().equals(rule)) {

                    // Example: rule A whose condition has rule key A, question q1, operator == and
                    // answer yes shows the step when q1's recorded answers include yes.
                    if (checkConditions(referenceIdentifier, secondAnswer, options_operator, condition_value)) {

                        enableStep(currentStep);
                        return currentStep;

                    } else {
                        disableStep(currentStep);

                        // Past the last step, null is returned, which getStepAfterStep treats as
                        // the end of the survey.
                        if (currentIndex < mSteps.size() - 1) {
                            return getNextStep(mSteps.get(currentIndex + 1), currentIndex + 1);
                        } else
                            return null;

                    }

                } else if (rule != null) {
                    //2. Check for multiple conditions
                    if (checkMultipleConditions(dependency)) {

                        enableStep(currentStep);
                        return currentStep;

                    } else {
                        disableStep(currentStep);
                        if (currentIndex < mSteps.size() - 1) {
                            return getNextStep(mSteps.get(currentIndex + 1), currentIndex + 1);
                        } else
                            return null;
                    }
                }
            }

        }

        // Reached when the step has no dependency or its rule is null.
        enableStep(currentStep);
        return currentStep;
    }

    /**
     * Walks backward from currentIndex while the step in hand is flagged hidden and returns the
     * first shown one. A step class without the flag keeps the passed false and is skipped too. If
     * every earlier step is hidden, the step at index 0 is returned even though it is hidden; with
     * steps 0 and 1 hidden and step 2 current, step 0 comes back.
     */
    private Step getPreviousStep(Step currentStep, int currentIndex, boolean mustBeShown) {

        if (mustBeShown) {
            return currentStep;
        } else {
            if (currentIndex - 1 >= 0) {
                currentStep = mSteps.get(currentIndex - 1);

                if (currentStep instanceof SurveyorQuestionStep) {
                    mustBeShown = ((SurveyorQuestionStep) currentStep).isMustBeShown();
                } else if (currentStep instanceof SurveyorSpinnerStep) {
                    mustBeShown = ((SurveyorSpinnerStep) currentStep).isMustBeShown();
                } else if (currentStep instanceof SurveyorInstructionStep) {
                    mustBeShown = ((SurveyorInstructionStep) currentStep).isMustBeShown();
                } else if (currentStep instanceof SurveyorTimeStep) {
                    mustBeShown = ((SurveyorTimeStep) currentStep).isMustBeShown();
                } else if (currentStep instanceof SurveyorDateStep) {
                    mustBeShown = ((SurveyorDateStep) currentStep).isMustBeShown();
                } else if (currentStep instanceof SurveyorImageStep) {
                    mustBeShown = ((SurveyorImageStep) currentStep).isMustBeShown();
                } else if (currentStep instanceof SurveyorPhoneStep) {
                    mustBeShown = ((SurveyorPhoneStep) currentStep).isMustBeShown();
                }

                return getPreviousStep(currentStep, currentIndex - 1, mustBeShown);
            }
        }

        return currentStep;
    }

    /**
     * Submits the collected answers once per access code. The code is saved to shared preferences
     * before the request, so a second call with the same code, such as from a double tap, does not
     * submit again but logs analytics and finishes the screen. The saved code is removed when the
     * submit fails or is rejected, so the user can retry, and by completeActivity once the
     * completion request gets a reply.
     */
    private void putResponseSet(ResponseSetAnswers answers) {
        if(mListener != null){
            mListener.showProgress(true);
        }

        //Store the response set to check for double clicks.
        String responseSetAccessCode = mResponseSet.getResponseSetAccessCode();
        String lastResponseSetAccessCode = SharedPrefs.getInstance().getString("LAST_RESPONSE_SET_ACCESS_CODE");
        if(!responseSetAccessCode.equals(lastResponseSetAccessCode)){
            SharedPrefs.getInstance().saveString(responseSetAccessCode, "LAST_RESPONSE_SET_ACCESS_CODE");

            Call<ResponseSets> call = ApiClientFactory.createAuthenticatedService(false, "application/vnd.eureka.v2")
                    .submitResponseSetAnswers(mStudyId, mSurveyCode, mResponseSet.getResponseSetAccessCode(), answers);
            call.enqueue(new Callback<ResponseSets>() {
                @Override
                public void onFailure(Call<ResponseSets> call, Throwable t) {
                    String error = t.getLocalizedMessage();
                    SharedPrefs.getInstance().removeValue("LAST_RESPONSE_SET_ACCESS_CODE");
                    if(mListener != null){
                        mListener.showProgress(false);
                        mListener.showError(error);
                    }
                }

                @Override
                public void onResponse(Call<ResponseSets> call, retrofit2.Response<ResponseSets> response) {
                    if (response.isSuccessful()) {

                        completeActivity();

                    } else {

                        // parse error
                        APIError apiError = NetUtilsKt.parseApiError(response);

                        // A 422 reporting Already completed is treated like success, and
                        // completion proceeds.
                        if (response.code() == 422 && apiError.getError().equals("Already completed") ) {

                            completeActivity();

                        } else {

                            SharedPrefs.getInstance().removeValue("LAST_RESPONSE_SET_ACCESS_CODE");
                            if(mListener != null){
                                mListener.showError(apiError.getError());
                                mListener.showProgress(false);
                            }

                        }

                    }
                }
            });
        }else{
            if(mListener != null){
                mListener.sendDoubleTouchAnalytics(responseSetAccessCode, mStudyId);
                mListener.finishActivity();
            }
        }

    }



    /**
     * Called when moving back, so the revisited step's answer is discarded and recorded again on
     * the next forward move; entries in mIntegerAnswers are kept.
     */
    private void removeAnswer(String identifier) {
        mAnswersMap.remove(identifier);
    }

    /**
     * Replaces any earlier list stored for the question.
     */
    private void saveAnswers(String questionId, List<String> answers) {

        mAnswersMap.remove(questionId);
        mAnswersMap.put(questionId, answers);
    }

    /**
     * Builds the submission from mAnswersMap and hands it to putResponseSet. Each recorded value
     * becomes one Response whose question UUID is the map key, that is, the step identifier.
     * Questions are looked up only in the first survey section. A pick modifier sends the value as
     * an answer UUID, typed answers are matched to values by list position, a question without
     * answers sends text, and an unknown question sends the value as an answer UUID.
     */
    private void sendAnswers() {

        ResponseSetAnswers answers = new ResponseSetAnswers();

        String language = SharedPrefs.getInstance().getString("ACTIVITY_LANGUAGE_SELECTED");
        // An empty stored language falls back to en.
        answers.setLocale(language.isEmpty() ? "en" : language);

        answers.setResponseSetContainer(new ResponseSetContainer());
        answers.getResponseSetContainer().setResponses(new ArrayList<Response>());

        for (Map.Entry<String, List<String>> entry : mAnswersMap.entrySet()) {

            // The question list is copied from the first section for each map entry, so the survey
            // needs at least one section here.
            ArrayList<QuestionsAndGroup> questions = new ArrayList<>(mResponseSet.getSurvey().getSections().get(0).getQuestionsAndGroups());
            for (int i = 0; i < entry.getValue().size(); i++) {


                Response response = new Response();
                response.setQuestionUuid(entry.getKey());

                QuestionsAndGroup currentQuestion = getCurrentQuestion(questions, entry.getKey());
                if (currentQuestion != null) {

                    //1. Check the pick modifier

                    if (currentQuestion.getPick() != null) {
                        // Pick values any and one both send the value as the answer UUID; any
                        // other pick value sends only the question UUID.
                        switch (currentQuestion.getPick()) {
                            case "any":
                                response.setAnswerUuid(entry.getValue().get(i));
                                break;
                            case "one":
                                response.setAnswerUuid(entry.getValue().get(i));
                                break;
                        }

                    } else {
                        if (currentQuestion.getAnswers() != null) {

                            // Values are matched to answer definitions by position, so value i is
                            // typed by answer i; a value beyond the number of answers is sent with
                            // the question UUID only.
                            if (i < currentQuestion.getAnswers().size()) {
                                if (currentQuestion.getAnswers().get(i).getType() != null) {
                                    switch (currentQuestion.getAnswers().get(i).getType()) {
                                        case "time":
                                        case "date":
                                        case "datetime":
                                            response.setDatetime_value(entry.getValue().get(i));
                                            break;
                                        case "integer":
                                            // When the reference identifier contains phone or fax
                                            // in any case, integer-typed values are sent as
                                            // strings; for Home_Phone, the digits are kept along
                                            // with any leading zero.
                                            String name = currentQuestion.getReferenceIdentifier().toLowerCase();
                                            if(name.contains("phone") || name.contains("fax")){
                                                //reset as string
                                                response.setString_value(entry.getValue().get(i));
                                                break;
                                            }
                                            // Plain integer text is sent as a number; otherwise
                                            // the value is taken as a map-form key and its number
                                            // is looked up in mIntegerAnswers.
                                            if(Utils.isInteger(entry.getValue().get(i))){
                                                response.setInteger_value(Integer.parseInt(entry.getValue().get(i)));
                                            }else{
                                                String valueInteger = mIntegerAnswers.get(entry.getValue().get(i));
                                                if (valueInteger != null && !valueInteger.isEmpty()) {
                                                    response.setAnswerUuid(entry.getValue().get(i));
                                                    response.setInteger_value(Integer.parseInt(valueInteger));
                                                    answers.getResponseSetContainer().getResponses().add(response);
                                                    // continue skips both the positional UUID assignment
                                                    // and the add below, because this response is
                                                    // already in the list.
                                                    continue;
                                                }
                                            }
                                            break;
                                        default:
                                            response.setString_value(entry.getValue().get(i));
                                            break;

                                    }
                                    // This sets the positional answer's UUID; map-form integer
                                    // answers keep their own UUID; e.g. value "42" for integer answer
                                    // a1 is sent as answer a1 with integer 42.
                                    response.setAnswerUuid(currentQuestion.getAnswers().get(i).getUuid());
                                } else {
                                    // An answer with no type sends the value itself as the answer
                                    // UUID.
                                    response.setAnswerUuid(entry.getValue().get(i));
                                }
                            }

                        } else {
                            // A question without an answers list sends the value as free text.
                            response.setString_value(entry.getValue().get(i));
                        }
                    }

                } else {
                    // For an unknown question UUID the value is sent as an answer UUID.
                    response.setQuestionUuid(entry.getKey());
                    response.setAnswerUuid(entry.getValue().get(i));
                }

                answers.getResponseSetContainer().getResponses().add(response);

            }
        }

        //Send Answers
        putResponseSet(answers);
    }

    /**
     * For spinner, question, instruction, time, date and image steps, stores the whole answers
     * list under the step identifier when any of their answers has validations. Phone steps and
     * steps without a QuestionsAndGroup record nothing. The same list is put again for each answer
     * with validations, which leaves the map unchanged.
     */
    private void setInnerValidations(String identifier, Step step) {
        if (step instanceof SurveyorSpinnerStep) {
            SurveyorSpinnerStep spinnerStep = (SurveyorSpinnerStep) step;
            if (spinnerStep.getQuestionAndGroup() != null && spinnerStep.getQuestionAndGroup().getAnswers() != null) {
                for (Answer answer : spinnerStep.getQuestionAndGroup().getAnswers()) {
                    if (answer.getValidations() != null) {
                        mInnerValidationsMap.put(identifier, spinnerStep.getQuestionAndGroup().getAnswers());
                    }
                }
            }
        } else if (step instanceof SurveyorQuestionStep) {
            SurveyorQuestionStep spinnerStep = (SurveyorQuestionStep) step;
            if (spinnerStep.getQuestionAndGroup() != null && spinnerStep.getQuestionAndGroup().getAnswers() != null) {
                for (Answer answer : spinnerStep.getQuestionAndGroup().getAnswers()) {
                    if (answer.getValidations() != null) {
                        mInnerValidationsMap.put(identifier, spinnerStep.getQuestionAndGroup().getAnswers());
                    }
                }
            }
        } else if (step instanceof SurveyorInstructionStep) {
            SurveyorInstructionStep instructionStep = (SurveyorInstructionStep) step;
            if (instructionStep.getQuestionAndGroup() != null && instructionStep.getQuestionAndGroup().getAnswers() != null) {
                for (Answer answer : instructionStep.getQuestionAndGroup().getAnswers()) {
                    if (answer.getValidations() != null) {
                        mInnerValidationsMap.put(identifier, instructionStep.getQuestionAndGroup().getAnswers());
                    }
                }
            }
        } else if (step instanceof SurveyorTimeStep) {
            SurveyorTimeStep timeStep = (SurveyorTimeStep) step;
            if (timeStep.getQuestionAndGroup() != null && timeStep.getQuestionAndGroup().getAnswers() != null) {
                for (Answer answer : timeStep.getQuestionAndGroup().getAnswers()) {
                    if (answer.getValidations() != null) {
                        mInnerValidationsMap.put(identifier, timeStep.getQuestionAndGroup().getAnswers());
                    }
                }
            }
        } else if (step instanceof SurveyorDateStep) {
            SurveyorDateStep timeStep = (SurveyorDateStep) step;
            if (timeStep.getQuestionAndGroup() != null && timeStep.getQuestionAndGroup().getAnswers() != null) {
                for (Answer answer : timeStep.getQuestionAndGroup().getAnswers()) {
                    if (answer.getValidations() != null) {
                        mInnerValidationsMap.put(identifier, timeStep.getQuestionAndGroup().getAnswers());
                    }
                }
            }
        } else if (step instanceof SurveyorImageStep) {
            SurveyorImageStep imageStep = (SurveyorImageStep) step;
            if (imageStep.getQuestionAndGroup() != null && imageStep.getQuestionAndGroup().getAnswers() != null) {
                for (Answer answer : imageStep.getQuestionAndGroup().getAnswers()) {
                    if (answer.getValidations() != null) {
                        mInnerValidationsMap.put(identifier, imageStep.getQuestionAndGroup().getAnswers());
                    }
                }
            }
        }
    }

    @Override
    public String getIdentifier() {
        return this.mIdentifier;
    }

    /**
     * ResearchStack asks this for the next step. A null step starts the task. Otherwise the
     * current step's answer is recorded before the dependency walk, because conditions on later
     * steps read mAnswersMap. Returning null ends the task, and each path that returns null calls
     * sendAnswers first, so reaching the end triggers the submission.
     */
    @Override
    public Step getStepAfterStep(Step step, TaskResult result) {

        Step resultStep;

        if (step == null) {
            // The first step is returned without checking its dependency, and mSteps must not be
            // empty.
            resultStep = mSteps.get(0);
        } else {

            // indexOf compares with equals; a step that is not found gives -1 and is handled as if
            // it came before the first step, so the walk starts at index 0.
            int currentIndex = mSteps.indexOf(step);
            if (currentIndex + 1 < mSteps.size()) {

                //Get current answers from result
                getCurrentAnswers(step, result);

                resultStep = getNextStep(mSteps.get(currentIndex + 1), currentIndex + 1);

                // null means that every remaining step is hidden.
                if (resultStep != null) {
                    return resultStep;
                } else {
                    //Send Data here
                    sendAnswers();
                    return null;
                }

            } else {

                //Get current answers from result
                getCurrentAnswers(step, result);

                //Send items without dependent questions here
                sendAnswers();

                return null;
            }

        }

        return resultStep;
    }

    /**
     * Returns the nearest earlier step flagged as shown, found through getPreviousStep, and clears
     * its recorded answer so that it is captured again on the next forward move. At the first
     * step, or for a step not in mSteps, null is returned.
     */
    @Override
    public Step getStepBeforeStep(Step step, TaskResult result) {
        Step resultStep = null;
        int indexOfCurrentStep = mSteps.indexOf(step);
        // Starts as true, so a previous step of a class without the flag counts as shown.
        boolean mustBeShown = true;
        if (indexOfCurrentStep - 1 >= 0) {
            resultStep = mSteps.get(indexOfCurrentStep - 1);

            if (resultStep instanceof SurveyorQuestionStep) {
                mustBeShown = ((SurveyorQuestionStep) resultStep).isMustBeShown();
            } else if (resultStep instanceof SurveyorSpinnerStep) {
                mustBeShown = ((SurveyorSpinnerStep) resultStep).isMustBeShown();
            } else if (resultStep instanceof SurveyorInstructionStep) {
                mustBeShown = ((SurveyorInstructionStep) resultStep).isMustBeShown();
            } else if (resultStep instanceof SurveyorTimeStep) {
                mustBeShown = ((SurveyorTimeStep) resultStep).isMustBeShown();
            } else if (resultStep instanceof SurveyorDateStep) {
                mustBeShown = ((SurveyorDateStep) resultStep).isMustBeShown();
            } else if (resultStep instanceof SurveyorImageStep) {
                mustBeShown = ((SurveyorImageStep) resultStep).isMustBeShown();
            } else if (resultStep instanceof SurveyorPhoneStep) {
                mustBeShown = ((SurveyorPhoneStep) resultStep).isMustBeShown();
            }

            // The answer removed next belongs to the step returned here, not to the step the user
            // is leaving.
            resultStep = getPreviousStep(resultStep, indexOfCurrentStep - 1, mustBeShown);

            //Remove current answers from list
            removeAnswer(resultStep.getIdentifier());

            return resultStep;
        }
        return null;
    }

    /**
     * Linear search returning the first step with an equal identifier, or null.
     */
    @Override
    public Step getStepWithIdentifier(String identifier) {
        for (Step s : mSteps) {
            if (identifier.equals(s.getIdentifier())) return s;
        }
        return null;
    }

    /**
     * May be set after construction; network callbacks read the field when they run, so they use
     * whatever listener is set when the reply arrives.
     */
    public void setSurveyorActivityTaskListener(SurveyorActivityTaskListener listener){
        this.mListener = listener;
    }
}
