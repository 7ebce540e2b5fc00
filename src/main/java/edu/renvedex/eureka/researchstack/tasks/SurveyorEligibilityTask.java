/*
 * Runs a study eligibility survey as a ResearchStack ordered task. It turns a response set into a
 * fixed list of steps, decides which steps stay shown from earlier answers as the user moves
 * forward, and then submits the answers to the server. Moving forward first records the answers of
 * the step just left in shared maps, then checks the next step's dependency against those maps,
 * marking hidden steps and skipping past them. Moving back walks to the nearest shown earlier step
 * and drops its recorded answers. When no shown step remains, the answers become a response-set
 * submission, and the server's eligible flag selects either the onboarding continue call or the
 * not-eligible call, whose results reach the screen through the optional listener.
 */
package edu.renvedex.eureka.researchstack.tasks;

import android.content.Context;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import edu.renvedex.eureka.EurekaApplication;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.studies.NoEligible;
import edu.renvedex.eureka.pojos.studies.onboarding_step.OnboardingStep;
import edu.renvedex.eureka.pojos.studies.onboarding_step.continues.Continue;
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
import edu.renvedex.eureka.researchstack.ui.SurveyorViewTaskActivity;
import edu.renvedex.eureka.researchstack.utils.SurveyorUtils;
import edu.renvedex.eureka.utils.SharedPrefs;
import edu.renvedex.eureka.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.researchstack.backbone.answerformat.AnswerFormat;
import org.researchstack.backbone.answerformat.ChoiceAnswerFormat;
import org.researchstack.backbone.answerformat.DateAnswerFormat;
import org.researchstack.backbone.answerformat.IntegerAnswerFormat;
import org.researchstack.backbone.answerformat.TextAnswerFormat;
import org.researchstack.backbone.result.StepResult;
import org.researchstack.backbone.result.TaskResult;
import org.researchstack.backbone.step.Step;
import org.researchstack.backbone.task.OrderedTask;
import org.researchstack.backbone.task.Task;
import org.researchstack.backbone.utils.TextUtils;

import app.network.ApiClientFactory;
import app.network.NetUtilsKt;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Keeps its step list in construction order for its whole life. Every navigation method finds a
 * step by its index in that list using indexOf, so a step passed in should be one of these
 * instances; otherwise its position is -1.
 */
public class SurveyorEligibilityTask extends OrderedTask {

    /**
     * Receives progress, error and eligibility results. It stays null until
     * setSurveyorActivityTaskListener is called, and every use checks for null, so results that
     * arrive without a listener are dropped.
     */
    private SurveyorActivityTaskListener mListener;
    /**
     * Source of the steps and of the survey's first section, which is used to map recorded answers
     * to responses. It also supplies the access code sent with the submission.
     */
    private final ResponseSet mResponseSet;
    private final List<Step> mSteps;
    private final int mStudyId;
    private final String mSurveyCode;
    /**
     * Supplies the eligible step number that putContinue sends and that the analytics events carry
     * as their position.
     */
    private final OnboardingStep mOnboardingStep;
    /**
     * Written by getCurrentAnswers through saveAnswers and read by both condition checks and by
     * sendAnswers. Instruction and image steps, and steps whose result object is null, are stored
     * as a one-element list holding null.
     */
    private final HashMap<String, List<String>> mAnswersMap; // KEYS: question identifier | VALUES: answers
    /**
     * Filled by setInnerValidations with a question's whole answer-definition list whenever any of
     * its answers carries validations.
     */
    private final HashMap<String, List<Answer>> mInnerValidationsMap; // KEYS: question identifier | VALUES: answers
    /**
     * Filled only from integer-format results that arrive as a map. checkConditions compares
     * against these texts, sendAnswers turns them into integer values, and entries are never
     * removed.
     */
    private final HashMap<String, String> mIntegerAnswers; // KEYS: answer identifier | VALUES: answer Text

    /**
     * Builds the step list once from the response set. All three maps start empty, so any
     * dependency on a question that has not been answered yet evaluates to false.
     */
    public SurveyorEligibilityTask(String identifier, ResponseSet responseSet, int studyId,
                                   String surveyCode, OnboardingStep onboardingStep) {
        super(identifier);
        mResponseSet = responseSet;
        mSteps = SurveyorUtils.getStepList(responseSet);
        mStudyId = studyId;
        mSurveyCode = surveyCode;
        mOnboardingStep = onboardingStep;
        mAnswersMap = new HashMap<>();
        mInnerValidationsMap = new HashMap<>();
        mIntegerAnswers = new HashMap<>();
    }

    /**
     * Evaluates one condition against the recorded answers and returns false unless the question
     * key has recorded answers or the target answer key has an integer text. With a non-empty
     * integer text and a condition value, it compares numerically when the text is numeric and
     * otherwise compares the text with the target answer. Failing that, it scans the question's
     * answer list. Operators it does not handle leave the result false.
     */
    private boolean checkConditions(String targetKey, String targetAnswer, String operator,
                                    Integer condition_value) {
        List<String> answers;
        String integerAnswerValue;
        boolean objectiveResult = false;
        // Both lookups run even if only one of them matched, so either answers or
        // integerAnswerValue may be null below.
        if (mAnswersMap.containsKey(targetKey) || mIntegerAnswers.containsKey(targetAnswer)) {
            answers = mAnswersMap.get(targetKey);
            integerAnswerValue = mIntegerAnswers.get(targetAnswer);
        } else {
            return false;
        }
        // Example: an integer entry "a1" -> "25" with target "a1", operator ">=" and value 18
        // gives 25 >= 18, which is true.
        if (integerAnswerValue != null && !integerAnswerValue.isEmpty() && condition_value != null) {
            if (Utils.isNumeric(integerAnswerValue)) {
                switch (operator) {
                    case "!=":
                        objectiveResult = Integer.parseInt(integerAnswerValue) != condition_value;
                        break;
                    case "<":
                        objectiveResult = Integer.parseInt(integerAnswerValue) < condition_value;
                        break;
                    case "<=":
                        objectiveResult = Integer.parseInt(integerAnswerValue) <= condition_value;
                        break;
                    case "==":
                        objectiveResult = Integer.parseInt(integerAnswerValue) == condition_value;
                        break;
                    case ">":
                        objectiveResult = Integer.parseInt(integerAnswerValue) > condition_value;
                        break;
                    case ">=":
                        objectiveResult = Integer.parseInt(integerAnswerValue) >= condition_value;
                        break;
                }
            } else {
                // For non-numeric text only equality tests apply. "<=" and ">=" also reduce to
                // equality, and "<" or ">" leave the result false.
                switch (operator) {
                    case "!=":
                        objectiveResult = !integerAnswerValue.equals(targetAnswer);
                        break;
                    case "==":
                        objectiveResult = integerAnswerValue.equals(targetAnswer);
                        break;
                    case "<=":
                    case ">=":
                        objectiveResult = integerAnswerValue.equals(targetAnswer);
                        break;
                }
            }
        } else if (answers != null) {
            switch (operator) {
                case "!=":
                    for (String answer : answers) {
                        if (!targetAnswer.equals(answer)) {
                            objectiveResult = true;
                            break;
                        }
                    }
                    break;
                case "==":
                    for (String answer : answers) {
                        if (targetAnswer.equals(answer)) {
                            objectiveResult = true;
                            break;
                        }
                    }
                    break;
            }
        }
        return objectiveResult;
    }

    /**
     * Evaluates a compound rule such as "(A and B)", where each letter is a condition's rule key.
     * It first maps every rule key to a boolean, then splits the rule text on and/or and folds the
     * pieces with evaluateConditions.
     */
    private boolean checkMultipleConditions(Dependency dependency) {
        String ruleStr = dependency.getRule();
        List<Condition> conditions = dependency.getConditions();
        HashMap<String, Boolean> resultsMap = new HashMap<>();
        for (Condition condition : conditions) {
            List<String> answers;
            String targetKey = condition.getQuestion();
            answers = mAnswersMap.get(targetKey);
            if (answers != null) {
                // Each non-null recorded answer overwrites the result for this rule key, so with
                // several answers the last one decides. For example, answers ["a","b"] with "=="
                // "a" store true, then false. If every answer is null, no entry is stored and the
                // key later reads as false.
                for (String answer : answers) {
                    if (answer != null) {
                        if (condition.getOperator().equals("==")) {
                            resultsMap.put(condition.getRuleKey(), answer.equals(condition.getAnswer()));
                        } else if (condition.getOperator().equals("!=")) {
                            resultsMap.put(condition.getRuleKey(), !answer.equals(condition.getAnswer()));
                        } else {
                            // Other operators defer to checkConditions, which looks at the whole
                            // answer list and the integer texts. The same result is therefore
                            // stored once per answer.
                            resultsMap.put(condition.getRuleKey(), checkConditions(targetKey, condition.getAnswer(), condition.getOperator(), condition.getCondition_value()));
                        }
                    }
                }
            } else {
                // A question with no recorded answers makes its rule key false.
                resultsMap.put(condition.getRuleKey(), false);
            }
        }
        String[] orRules, andRules;
        // The splits need whitespace on both sides of the word. When a separator is absent, the
        // only piece equals the whole rule, and the checks below use that to detect it.
        orRules = ruleStr.split("\\s(or)\\s");
        andRules = ruleStr.split("\\s(and)\\s");
        // An "and" split takes precedence: "(A and B)" becomes ["(A", "B)"] and then ["A", "B"]. A
        // rule using both words is split only on "and", so a piece like "B or C" finds no key and
        // counts as false.
        if (andRules.length > 0 && !andRules[0].equals(ruleStr)) {
            for (int i = 0; i < andRules.length; i++) {
                andRules[i] = andRules[i].replace("(", "");
                andRules[i] = andRules[i].replace(")", "");
            }
            return evaluateConditions(resultsMap, andRules, "and");
        } else if (orRules.length > 0 && !orRules[0].equals(ruleStr)) {
            for (int i = 0; i < orRules.length; i++) {
                orRules[i] = orRules[i].replace("(", "");
                orRules[i] = orRules[i].replace(")", "");
            }
            return evaluateConditions(resultsMap, orRules, "or");
        } else {
            return false;
        }
    }

    /**
     * Clears the shown flag on the seven Surveyor step types and leaves any other step type
     * unchanged. getStepBeforeStep and getPreviousStep read this flag when walking backwards.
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
     * Counterpart of disableStep. getNextStep calls it whenever a step is shown, so a step hidden
     * on an earlier pass becomes reachable again when the user goes back.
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
     * Folds the rule keys left to right with one operator. A key missing from resultsMap reads as
     * false, and an empty rule list or empty map gives false. Example for "and": A true, B false,
     * C true folds to true, false, false. With "or" the same keys give true. Any other operator
     * string returns the first key's value.
     */
    private boolean evaluateConditions(HashMap<String, Boolean> resultsMap, String[] rules, String typeQuestions) {

        if (rules.length > 0 && resultsMap.size() > 0) {
            // A rule token without an entry in resultsMap counts as false.
            boolean resultToCheck = Boolean.TRUE.equals(resultsMap.get(rules[0]));
            for (int i = 1; i < rules.length; i++) {
                if (typeQuestions.equals("and")) {
                    if (resultToCheck && Boolean.TRUE.equals(resultsMap.get(rules[i]))) {
                        resultToCheck = true;
                    } else {
                        resultToCheck = false;
                    }
                } else if (typeQuestions.equals("or")) {
                    if (resultToCheck || Boolean.TRUE.equals(resultsMap.get(rules[i]))) {
                        resultToCheck = true;
                    } else {
                        resultToCheck = false;
                    }
                }
            }
            return resultToCheck;
        }
        return false;
    }

    /**
     * Copies the answer of the step being left from the task result into mAnswersMap, keyed by the
     * step identifier. Instruction and image steps always store a single null. Spinner, time, date
     * and phone steps read a String stored under the step identifier, and question steps read the
     * value under "answer" and convert it by answer format; both of these kinds also record
     * validation metadata. If the task result has no entry for the step, or the value has an
     * unexpected type, nothing is stored and any earlier entry stays.
     */
    private void getCurrentAnswers(Step step, TaskResult taskResult) {
        String questionUuid = step.getIdentifier();
        ArrayList<String> answers = new ArrayList<>();
        if (step instanceof SurveyorImageStep || step instanceof SurveyorInstructionStep) {
            answers.add(null);
            saveAnswers(questionUuid, answers);
        } else if (step instanceof SurveyorSpinnerStep || step instanceof SurveyorTimeStep || step instanceof SurveyorDateStep || step instanceof SurveyorPhoneStep) {
            if (taskResult.getResults().containsKey(questionUuid)) {
                StepResult questionResult = taskResult.getResults().get(questionUuid);
                if (questionResult != null) {
                    if (questionResult.getResults().containsKey(questionUuid) && questionResult.getResults().get(questionUuid) instanceof String) {
                        answers.add((String) questionResult.getResults().get(questionUuid));
                        saveAnswers(questionUuid, answers);
                    }
                } else {
                    // The result key exists but maps to null, so a single null is stored and the
                    // question still produces a response in sendAnswers.
                    answers.add(null);
                    saveAnswers(questionUuid, answers);
                }
            }
            setInnerValidations(questionUuid, step);
        } else if (step instanceof SurveyorQuestionStep) {
            if (taskResult.getResults().containsKey(questionUuid)) {
                StepResult questionResult = taskResult.getResults().get(questionUuid);
                if (questionResult != null) {
                    if (questionResult.getAnswerFormat() instanceof TextAnswerFormat) {
                        if (questionResult.getResults().containsKey("answer")) {
                            if (questionResult.getResults().get("answer") instanceof String) {
                                answers.add((String) questionResult.getResults().get("answer"));
                                saveAnswers(questionUuid, answers);
                            } else if (questionResult.getResults().get("answer") instanceof Collection<?>) {
                                answers.addAll((List<String>) questionResult.getResults().get("answer"));
                                saveAnswers(questionUuid, answers);
                            }
                        }
                    } else if (questionResult.getAnswerFormat() instanceof IntegerAnswerFormat) {
                        if (questionResult.getResults().containsKey("answer")) {
                            if (questionResult.getResults().get("answer") instanceof Integer) {
                                answers.add(String.valueOf(questionResult.getResults().get("answer")));
                                saveAnswers(questionUuid, answers);
                            } else if (questionResult.getResults().get("answer") instanceof Collection<?>) {
                                answers.addAll((List<String>) questionResult.getResults().get("answer"));
                                saveAnswers(questionUuid, answers);
                            } else if (questionResult.getResults().get("answer") instanceof HashMap) {
                                // A map result holds one integer text per answer identifier. Each
                                // text goes to mIntegerAnswers and each identifier to the list, so
                                // {"a1": 25} stores "a1" -> "25" and the list ["a1"].
                                Set<HashMap.Entry<String, Object>> set = ((HashMap<String, Object>) questionResult.getResults().get("answer")).entrySet();
                                for (HashMap.Entry<String, Object> entry : set) {
                                    mIntegerAnswers.put(entry.getKey(), entry.getValue().toString());
                                    answers.add(entry.getKey());
                                }
                                saveAnswers(questionUuid, answers);
                            }
                        }
                    } else if (questionResult.getAnswerFormat() instanceof ChoiceAnswerFormat) {
                        // The value kind must match the format's question type. A String is kept
                        // only for SingleChoice, and an Object array only for MultipleChoice, with
                        // each element cast to String.
                        AnswerFormat.QuestionType questionType = questionResult.getAnswerFormat().getQuestionType();
                        if (questionResult.getResults().containsKey("answer") && questionResult.getResults().get("answer") instanceof String) {
                            if (questionType.toString().equals("SingleChoice")) {
                                answers.add((String) questionResult.getResults().get("answer"));
                                saveAnswers(questionUuid, answers);
                            }
                        } else if (questionResult.getResults().containsKey("answer") && questionResult.getResults().get("answer") instanceof Object[]) {
                            if (questionType.toString().equals("MultipleChoice")) {
                                Object[] multipleValue = (Object[]) questionResult.getResults().get("answer");
                                for (Object s : multipleValue) {
                                    answers.add((String) s);
                                }
                                saveAnswers(questionUuid, answers);
                            }
                        }
                    } else if (questionResult.getAnswerFormat() instanceof DateAnswerFormat) {
                        if (questionResult.getResults().containsKey("answer") && questionResult.getResults().get("answer") instanceof Long) {
                            // Dates arrive as epoch milliseconds and are stored as month-day-year
                            // text with a two-digit month and day and a four-digit year. They are
                            // formatted in the device's default time zone.
                            SimpleDateFormat dt1 = new SimpleDateFormat("MM-dd-yyyy");
                            answers.add(dt1.format(new Date((Long) questionResult.getResults().get("answer"))));
                            saveAnswers(questionUuid, answers);
                        }
                    }
                } else {
                    answers.add(null);
                    saveAnswers(questionUuid, answers);
                }
            }
            setInnerValidations(questionUuid, step);
        }
    }

    /**
     * Linear search by uuid that returns null when no question in the list has it. sendAnswers
     * handles null by sending the raw value as the answer uuid.
     */
    private QuestionsAndGroup getCurrentQuestion(ArrayList<QuestionsAndGroup> allQuestions, String questionUuid) {
        for (QuestionsAndGroup auxQuestion : allQuestions) {
            if (auxQuestion.getUuid().equals(questionUuid)) {
                return auxQuestion;
            }
        }
        return null;
    }

    /**
     * Returns the first step at or after position that should be shown, or null when every
     * remaining step is hidden; position must be the index of step in mSteps. The dependency is
     * judged by its first condition. If that condition's rule key equals the whole rule, the
     * condition alone decides through checkConditions; otherwise, when the rule is non-null, the
     * whole compound rule is evaluated. A hidden step is marked and the search recurses into the
     * next index.
     */
    private Step getNextStep(Step step, int position) {
        Dependency dependency;
        if (step instanceof SurveyorQuestionStep) {
            dependency = ((SurveyorQuestionStep) step).getQuestionAndGroup().getDependency();
        } else if (step instanceof SurveyorSpinnerStep) {
            dependency = ((SurveyorSpinnerStep) step).getQuestionAndGroup().getDependency();
        } else if (step instanceof SurveyorInstructionStep) {
            dependency = ((SurveyorInstructionStep) step).getQuestionAndGroup().getDependency();
        } else if (step instanceof SurveyorDateStep) {
            dependency = ((SurveyorDateStep) step).getQuestionAndGroup().getDependency();
        } else if (step instanceof SurveyorTimeStep) {
            dependency = ((SurveyorTimeStep) step).getQuestionAndGroup().getDependency();
        } else if (step instanceof SurveyorImageStep) {
            dependency = ((SurveyorImageStep) step).getQuestionAndGroup().getDependency();
        } else if (step instanceof SurveyorPhoneStep) {
            dependency = ((SurveyorPhoneStep) step).getQuestionAndGroup().getDependency();
        } else {
            // Step types other than the seven Surveyor types carry no dependency and are always
            // shown.
            enableStep(step);
            return step;
        }
        if (dependency != null) {
            String rule = dependency.getRule();
            for (Condition condition : dependency.getConditions()) {
                String targetKey = condition.getQuestion();
                String targetAnswer = condition.getAnswer();
                Integer condition_value = condition.getCondition_value();
                if (condition.getRuleKey().equals(rule)) {
                    boolean value = checkConditions(targetKey, targetAnswer, condition.getOperator(), condition_value);
                    if (value) {
                        enableStep(step);
                        return step;
                    } else {
                        disableStep(step);
                        // Example: with five steps, a hidden step at index 4 has no successor, so
                        // null is returned and getStepAfterStep submits the answers.
                        if (position < mSteps.size() - 1) {
                            return getNextStep(mSteps.get(position + 1), position + 1);
                        } else {
                            return null;
                        }
                    }
                } else {
                    // A condition is skipped when the rule is null. If every condition is skipped,
                    // the loop ends and the step is shown below.
                    if (rule != null) {
                        boolean multipleConditionsResult = checkMultipleConditions(dependency);
                        if (multipleConditionsResult) {
                            enableStep(step);
                            return step;
                        } else {
                            disableStep(step);
                            if (position < mSteps.size() - 1) {
                                return getNextStep(mSteps.get(position + 1), position + 1);
                            } else {
                                return null;
                            }
                        }
                    }
                }
            }
        } else {
            enableStep(step);
            return step;
        }
        // Reached when the conditions list is empty or the rule is null.
        enableStep(step);
        return step;
    }

    /**
     * Reports ineligibility once the not-eligible call completes. A 422 status is treated like
     * success, so both show the not-eligible result, while other error statuses show the parsed
     * API error instead. Progress is hidden in every outcome, which ends the indicator that
     * putResponseSet turned on.
     */
    private void getNoEligibleData(int studyId) {
        Call<NoEligible> call = ApiClientFactory.createAuthenticatedService(false, null).getNoEligible(studyId);
        call.enqueue(new Callback<NoEligible>() {
            @Override
            public void onFailure(Call<NoEligible> call, Throwable t) {
                showErrorMessage(t.getLocalizedMessage());
                if (mListener != null) {
                    mListener.showProgress(false);
                }
            }

            @Override
            public void onResponse(Call<NoEligible> call, retrofit2.Response<NoEligible> response) {
                if (response.isSuccessful() || response.code() == 422) {
                    if (mListener != null) {
                        mListener.showEligibility(false);
                    }
                } else {
                    APIError error = NetUtilsKt.parseApiError(response);
                    showErrorMessage(error.getError());
                }
                if (mListener != null) {
                    mListener.showProgress(false);
                }
            }
        });
    }

    /**
     * Walks backwards from currentPosition until it finds a step whose shown flag is set and
     * returns it. At index 0 it returns that step even when hidden. For a step outside the seven
     * Surveyor types, mustBeShown keeps its false value, so the walk passes over it, whereas
     * getStepBeforeStep treats such a step as shown.
     */
    private Step getPreviousStep(Step step, int currentPosition, boolean mustBeShown) {
        if (mustBeShown) {
            return step;
        } else {
            if (currentPosition - 1 >= 0) {
                step = mSteps.get(currentPosition - 1);
                if (step instanceof SurveyorQuestionStep) {
                    mustBeShown = ((SurveyorQuestionStep) step).isMustBeShown();
                } else if (step instanceof SurveyorSpinnerStep) {
                    mustBeShown = ((SurveyorSpinnerStep) step).isMustBeShown();
                } else if (step instanceof SurveyorInstructionStep) {
                    mustBeShown = ((SurveyorInstructionStep) step).isMustBeShown();
                } else if (step instanceof SurveyorTimeStep) {
                    mustBeShown = ((SurveyorTimeStep) step).isMustBeShown();
                } else if (step instanceof SurveyorDateStep) {
                    mustBeShown = ((SurveyorDateStep) step).isMustBeShown();
                } else if (step instanceof SurveyorImageStep) {
                    mustBeShown = ((SurveyorImageStep) step).isMustBeShown();
                } else if (step instanceof SurveyorPhoneStep) {
                    mustBeShown = ((SurveyorPhoneStep) step).isMustBeShown();
                }
                return getPreviousStep(step, currentPosition - 1, mustBeShown);
            }
            return step;
        }
    }

    /**
     * Advances onboarding past the eligibility step using the eligible step number from the
     * onboarding metadata. A successful response reports the user as eligible, any other outcome
     * shows an error, and progress is hidden either way.
     */
    private void putContinue() {
        Call<Continue> call = ApiClientFactory.createAuthenticatedService(false, null).continueOnboardingStep(mStudyId, mOnboardingStep.getStep().getMetadata().getEligible().getStep());
        call.enqueue(new Callback<Continue>() {
            @Override
            public void onFailure(Call<Continue> call, Throwable t) {
                showErrorMessage(t.getLocalizedMessage());
                if (mListener != null) {
                    mListener.showProgress(false);
                }
            }

            @Override
            public void onResponse(Call<Continue> call, retrofit2.Response<Continue> response) {
                if (response.isSuccessful()) {
                    if (mListener != null) {
                        mListener.showEligibility(true);
                    }
                } else {
                    APIError error = NetUtilsKt.parseApiError(response);
                    showErrorMessage(error.getError());
                }
                if (mListener != null) {
                    mListener.showProgress(false);
                }
            }
        });
    }

    /**
     * Shows progress, submits the answers under the study, survey code and response-set access
     * code, then branches on the eligible flag of the response body. A missing body counts as not
     * eligible. On success, each branch hands off to a further call whose callback hides progress,
     * so progress is hidden here only on failure or an error status.
     */
    private void putResponseSet(ResponseSetAnswers responseSetAnswers) {
        if (mListener != null) {
            mListener.showProgress(true);
        }
        Call<ResponseSets> call = ApiClientFactory.createAuthenticatedService(false, null).submitResponseSetAnswers(mStudyId, mSurveyCode, mResponseSet.getResponseSetAccessCode(), responseSetAnswers);
        call.enqueue(new Callback<ResponseSets>() {
            @Override
            public void onFailure(Call<ResponseSets> call, Throwable t) {
                showErrorMessage(t.getLocalizedMessage());
                if (mListener != null) {
                    mListener.showProgress(false);
                }
            }

            @Override
            public void onResponse(Call<ResponseSets> call, retrofit2.Response<ResponseSets> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getEligible()) {
                        // Both branches track the same properties under different event names. The
                        // position is the eligible step number from the onboarding metadata.
                        Analytics.with(EurekaApplication.appContext).track("Eligible", new Properties()
                                .putValue("study_id", mStudyId)
                                .putValue("category_id", 3)
                                .putValue("category_name", "study_onboarding")
                                .putValue("position", mOnboardingStep.getStep().getMetadata().getEligible().getStep())
                                .putValue("flowitem_name", "consent")
                        );
                        putContinue();
                    } else {
                        Analytics.with(EurekaApplication.appContext).track("NotEligible", new Properties()
                                .putValue("study_id", mStudyId)
                                .putValue("category_id", 3)
                                .putValue("category_name", "study_onboarding")
                                .putValue("position", mOnboardingStep.getStep().getMetadata().getEligible().getStep())
                                .putValue("flowitem_name", "consent")
                        );
                        getNoEligibleData(mStudyId);
                    }
                } else {
                    APIError error = NetUtilsKt.parseApiError(response);
                    showErrorMessage(error.getError());
                    if (mListener != null) {
                        mListener.showProgress(false);
                    }
                }
            }
        });
    }

    /**
     * Called when stepping back, so the redisplayed step's old answer no longer feeds conditions
     * or the submission until it is answered again.
     */
    private void removeAnswer(String key) {
        mAnswersMap.remove(key);
    }

    /**
     * Replaces the whole list for the key, so the latest pass over a step wins. The list is stored
     * as given, not copied.
     */
    private void saveAnswers(String key, List<String> values) {
        mAnswersMap.remove(key);
        mAnswersMap.put(key, values);
    }

    /**
     * Turns every value in every recorded list into one Response and submits them all in a single
     * call. The locale comes from the stored activity language and defaults to "en" when that is
     * empty. Responses follow HashMap iteration order, not step order.
     */
    private void sendAnswers() {
        ResponseSetAnswers responseSetAnswers = new ResponseSetAnswers();
        String language = SharedPrefs.getInstance().getString("ACTIVITY_LANGUAGE_SELECTED");
        responseSetAnswers.setLocale(language.isEmpty() ? "en" : language);
        responseSetAnswers.setResponseSetContainer(new ResponseSetContainer());
        responseSetAnswers.getResponseSetContainer().setResponses(new ArrayList<>());

        for (HashMap.Entry<String, List<String>> entry : mAnswersMap.entrySet()) {
            // The lookup list is built from the first section only. A question found only in a
            // later section is not matched and falls to the raw-value branch.
            ArrayList<QuestionsAndGroup> allQuestions = new ArrayList<>(mResponseSet.getSurvey().getSections().get(0).getQuestionsAndGroups());
            for (int i = 0; i < entry.getValue().size(); i++) {
                Response response = new Response();
                response.setQuestionUuid(entry.getKey());
                QuestionsAndGroup questionClass = getCurrentQuestion(allQuestions, entry.getKey());
                if (questionClass != null) {
                    // Choice questions: for "any" and "one", the recorded value is the chosen
                    // answer uuid. Other pick values leave only the question uuid set.
                    if (questionClass.getPick() != null) {
                        switch (questionClass.getPick()) {
                            case "any":
                            case "one":
                                response.setAnswerUuid(entry.getValue().get(i));
                                break;
                        }
                    } else if (questionClass.getAnswers() != null) {
                        // Otherwise the i-th recorded value is paired with the i-th answer
                        // definition. Values beyond the definitions still add a response, carrying
                        // only the question uuid.
                        if (i < questionClass.getAnswers().size()) {
                            if (questionClass.getAnswers().get(i).getType() != null) {
                                switch (questionClass.getAnswers().get(i).getType()) {
                                    case "integer":
                                        // References containing "phone" or "fax", in any letter
                                        // case, keep the value as text even though the type is
                                        // integer.
                                        String questionIdentifier = questionClass.getReferenceIdentifier().toLowerCase();
                                        if (questionIdentifier.contains("phone") || questionIdentifier.contains("fax")) {
                                            response.setString_value(entry.getValue().get(i));
                                        } else {
                                            String integerAnswerValue;
                                            // A value that is not an integer is treated as an
                                            // answer identifier from a map result. For example,
                                            // "a1" with mIntegerAnswers "a1" -> "25" sends 25. A
                                            // value that matches neither case gets only the uuid
                                            // set below.
                                            if (Utils.isInteger(entry.getValue().get(i))) {
                                                response.setInteger_value(Integer.parseInt(entry.getValue().get(i)));
                                            } else {
                                                integerAnswerValue = mIntegerAnswers.get(entry.getValue().get(i));
                                                if (integerAnswerValue != null && !integerAnswerValue.isEmpty()) {
                                                    response.setAnswerUuid(entry.getValue().get(i));
                                                    response.setInteger_value(Integer.parseInt(integerAnswerValue));
                                                }
                                            }
                                        }
                                        break;
                                    case "date":
                                    case "time":
                                    case "datetime":
                                        response.setDatetime_value(entry.getValue().get(i));
                                        break;
                                    default:
                                        response.setString_value(entry.getValue().get(i));
                                        break;
                                }
                                // Whatever the type, the answer uuid ends up as the definition's
                                // uuid, replacing any uuid set in the integer branch.
                                response.setAnswerUuid(questionClass.getAnswers().get(i).getUuid());
                            } else {
                                // An answer definition without a type sends the recorded value as
                                // the answer uuid.
                                response.setAnswerUuid(entry.getValue().get(i));
                            }
                        }
                    } else {
                        // A question with neither a pick value nor answer definitions sends the
                        // value as text.
                        response.setString_value(entry.getValue().get(i));
                    }
                } else {
                    // A question missing from the first section sends the recorded value as the
                    // answer uuid.
                    response.setQuestionUuid(entry.getKey());
                    response.setAnswerUuid(entry.getValue().get(i));
                }
                responseSetAnswers.getResponseSetContainer().getResponses().add(response);
            }
        }
        // Both exit paths of getStepAfterStep that end the survey reach this submission.
        putResponseSet(responseSetAnswers);
    }

    /**
     * For spinner, question, instruction, time, date and image steps, stores the question's full
     * answer-definition list under the identifier when at least one answer has validations. The
     * repeated put inside the loop stores the same list each time. Other step types, and questions
     * without definitions, leave the map unchanged.
     */
    private void setInnerValidations(String questionIdentifier, Step step) {
        if (step instanceof SurveyorSpinnerStep) {
            SurveyorSpinnerStep spinnerStep = (SurveyorSpinnerStep) step;
            if (spinnerStep.getQuestionAndGroup() != null && spinnerStep.getQuestionAndGroup().getAnswers() != null) {
                for (Answer answer : spinnerStep.getQuestionAndGroup().getAnswers()) {
                    if (answer.getValidations() != null) {
                        mInnerValidationsMap.put(questionIdentifier, spinnerStep.getQuestionAndGroup().getAnswers());
                    }
                }
            }
        } else if (step instanceof SurveyorQuestionStep) {
            SurveyorQuestionStep questionStep = (SurveyorQuestionStep) step;
            if (questionStep.getQuestionAndGroup() != null && questionStep.getQuestionAndGroup().getAnswers() != null) {
                for (Answer answer : questionStep.getQuestionAndGroup().getAnswers()) {
                    if (answer.getValidations() != null) {
                        mInnerValidationsMap.put(questionIdentifier, questionStep.getQuestionAndGroup().getAnswers());
                    }
                }
            }
        } else if (step instanceof SurveyorInstructionStep) {
            SurveyorInstructionStep instructionStep = (SurveyorInstructionStep) step;
            if (instructionStep.getQuestionAndGroup() != null && instructionStep.getQuestionAndGroup().getAnswers() != null) {
                for (Answer answer : instructionStep.getQuestionAndGroup().getAnswers()) {
                    if (answer.getValidations() != null) {
                        mInnerValidationsMap.put(questionIdentifier, instructionStep.getQuestionAndGroup().getAnswers());
                    }
                }
            }
        } else if (step instanceof SurveyorTimeStep) {
            SurveyorTimeStep timeStep = (SurveyorTimeStep) step;
            if (timeStep.getQuestionAndGroup() != null && timeStep.getQuestionAndGroup().getAnswers() != null) {
                for (Answer answer : timeStep.getQuestionAndGroup().getAnswers()) {
                    if (answer.getValidations() != null) {
                        mInnerValidationsMap.put(questionIdentifier, timeStep.getQuestionAndGroup().getAnswers());
                    }
                }
            }
        } else if (step instanceof SurveyorDateStep) {
            SurveyorDateStep dateStep = (SurveyorDateStep) step;
            if (dateStep.getQuestionAndGroup() != null && dateStep.getQuestionAndGroup().getAnswers() != null) {
                for (Answer answer : dateStep.getQuestionAndGroup().getAnswers()) {
                    if (answer.getValidations() != null) {
                        mInnerValidationsMap.put(questionIdentifier, dateStep.getQuestionAndGroup().getAnswers());
                    }
                }
            }
        } else if (step instanceof SurveyorImageStep) {
            SurveyorImageStep imageStep = (SurveyorImageStep) step;
            if (imageStep.getQuestionAndGroup() != null && imageStep.getQuestionAndGroup().getAnswers() != null) {
                for (Answer answer : imageStep.getQuestionAndGroup().getAnswers()) {
                    if (answer.getValidations() != null) {
                        mInnerValidationsMap.put(questionIdentifier, imageStep.getQuestionAndGroup().getAnswers());
                    }
                }
            }
        }
    }

    /**
     * Errors are dropped when no listener is set.
     */
    private void showErrorMessage(String errorMessage) {
        if (mListener != null) {
            mListener.showError(errorMessage);
        }
    }

    private void showNextOnboardingStep() {
        if (mListener != null) {
            mListener.finishActivityWithResult();
        }
    }

    /**
     * Called with null to start, which returns the first step, so the list must not be empty.
     * Otherwise the answers of the step being left are recorded first, because getNextStep checks
     * the following steps' dependencies against them. Example: with steps S0, S1 and S2, leaving
     * S0 while S1's rule fails hides S1 and returns S2. If S2 is hidden too, null is returned and
     * the answers are submitted. Leaving the last step also records its answers and submits.
     */
    @Override
    public Step getStepAfterStep(Step step, TaskResult result) {
        if (step == null) {
            return mSteps.get(0);
        } else {
            int position = mSteps.indexOf(step);
            if (position + 1 < mSteps.size()) {
                getCurrentAnswers(step, result);
                step = getNextStep(mSteps.get(position + 1), position + 1);
                if (step != null) {
                    return step;
                } else {
                    sendAnswers();
                    return null;
                }
            } else {
                getCurrentAnswers(step, result);
                sendAnswers();
            }
        }
        return null;
    }

    /**
     * Returns the nearest earlier step whose shown flag is set, or the step at index 0 when all
     * earlier ones are hidden, and null from the first step or an unknown step. A step type
     * outside the seven Surveyor types counts as shown. The returned step's recorded answers are
     * removed so they are recorded again when the user moves forward from it.
     */
    @Override
    public Step getStepBeforeStep(Step step, TaskResult result) {
        boolean mustBeShown;
        int currentPosition = mSteps.indexOf(step);
        if (currentPosition - 1 >= 0) {
            step = mSteps.get(currentPosition - 1);
            if (step instanceof SurveyorQuestionStep) {
                mustBeShown = ((SurveyorQuestionStep) step).isMustBeShown();
            } else if (step instanceof SurveyorSpinnerStep) {
                mustBeShown = ((SurveyorSpinnerStep) step).isMustBeShown();
            } else if (step instanceof SurveyorInstructionStep) {
                mustBeShown = ((SurveyorInstructionStep) step).isMustBeShown();
            } else if (step instanceof SurveyorTimeStep) {
                mustBeShown = ((SurveyorTimeStep) step).isMustBeShown();
            } else if (step instanceof SurveyorDateStep) {
                mustBeShown = ((SurveyorDateStep) step).isMustBeShown();
            } else if (step instanceof SurveyorImageStep) {
                mustBeShown = ((SurveyorImageStep) step).isMustBeShown();
            } else if (step instanceof SurveyorPhoneStep) {
                mustBeShown = ((SurveyorPhoneStep) step).isMustBeShown();
            } else {
                mustBeShown = true;
            }
            step = getPreviousStep(step, currentPosition - 1, mustBeShown);
            removeAnswer(step.getIdentifier());
            return step;
        }
        return null;
    }

    /**
     * Linear search that returns the first step with that identifier, or null. identifier must not
     * be null because equals is called on it.
     */
    @Override
    public Step getStepWithIdentifier(String identifier) {
        for (Step step : mSteps) {
            if (identifier.equals(step.getIdentifier())) {
                return step;
            }
        }
        return null;
    }

    /**
     * Returns a copy of the list, so callers cannot reorder or resize the task's steps, though the
     * step objects themselves are shared.
     */
    @Override
    public List<Step> getSteps() {
        return new ArrayList<>(mSteps);
    }

    public void onViewChange(ViewChangeType viewChangeType, SurveyorViewTaskActivity viewTaskActivity, Step step) {
    }

    /**
     * A null step reports position -1, meaning before the first step. Otherwise it reports the
     * index in the full list, hidden steps included, against the total count.
     */
    @Override
    public Task.TaskProgress getProgressOfCurrentStep(Step step, TaskResult result) {
        int position;
        if (step == null) {
            position = -1;
        } else {
            position = mSteps.indexOf(step);
        }
        return new Task.TaskProgress(position, mSteps.size());
    }

    /**
     * Falls back to a numbered title built from the 1-based index and the total. For example, the
     * third of ten steps passes 3 and 10 to the format string, and hidden steps are counted.
     */
    @Override
    public String getTitleForStep(Context context, Step step) {
        String title = super.getTitleForStep(context, step);
        if (TextUtils.isEmpty(title)) {
            title = context.getString(R.string.rsb_format_step_title,
                    mSteps.indexOf(step) + 1, mSteps.size());
        }
        return title;
    }

    /**
     * Sets the task's listener
     *
     * @param listener the listener
     */
    public void setSurveyorActivityTaskListener(SurveyorActivityTaskListener listener) {
        // Callbacks read this field when they run, so a listener set before a network response
        // arrives still receives that response.
        mListener = listener;
    }

    /**
     * Validates that no two steps share an identifier
     */
    @Override
    public void validateParameters() {
        HashSet<String> identifierHashSet = new HashSet<>();
        for (Step step : mSteps) {
            identifierHashSet.add(step.getIdentifier());
        }
        // A set smaller than the list means at least two steps share an identifier; for example,
        // five steps with four distinct identifiers fail here.
        if (identifierHashSet.size() != mSteps.size()) {
            throw new Task.InvalidTaskException("OrderedTask has steps with duplicate ids");
        }
    }
}
