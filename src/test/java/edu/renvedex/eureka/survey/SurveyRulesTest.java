/*
 * Builds small surveys from JSON and checks the rules the survey tasks apply, without any screen.
 * Each dependency test runs the same answers through both the activity task and the eligibility
 * task. It asks getStepAfterStep what follows q2 to see whether the conditional q3 is shown or
 * skipped in favour of q4. The remaining tests read number ranges out of an integer question's
 * validations and check which step counts as last. They also call the integer validators directly
 * to see their messages.
 */
package edu.renvedex.eureka.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import edu.renvedex.eureka.pojos.survey.ResponseSet;
import edu.renvedex.eureka.pojos.survey.ValidationCondition;
import edu.renvedex.eureka.researchstack.steps.SurveyorInstructionStep;
import edu.renvedex.eureka.researchstack.steps.SurveyorQuestionStep;
import edu.renvedex.eureka.researchstack.tasks.SurveyorActivityTask;
import edu.renvedex.eureka.researchstack.tasks.SurveyorEligibilityTask;
import edu.renvedex.eureka.researchstack.utils.SurveyorUtils;
import edu.renvedex.eureka.testing.AppTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.researchstack.backbone.answerformat.IntegerAnswerFormat;
import org.researchstack.backbone.result.StepResult;
import org.researchstack.backbone.result.TaskResult;
import org.researchstack.backbone.step.QuestionStep;
import org.researchstack.backbone.step.Step;
import org.researchstack.backbone.task.OrderedTask;
import org.robolectric.RuntimeEnvironment;

/** The rules the survey screens rest on: shown-or-skipped questions, number ranges and checks. */
public class SurveyRulesTest extends AppTest {

    /** Two yes/no questions, a note shown only when the rule over both holds, and a closing note. */
    private static ResponseSet survey(String rule) {
        // A format template: %1$s is filled with the question id, giving answer ids such as q1-yes
        // and q1-no on a mandatory single-choice question.
        String yesNo = "\"pick\":\"one\",\"is_mandatory\":true,\"answers\":[{\"uuid\":\"%1$s-yes\",\"text\":\"Yes\"},{\"uuid\":\"%1$s-no\",\"text\":\"No\"}]";
        // q3 is a label gated by the rule over keys A (q1 answered yes) and B (q2 answered yes).
        // q4 has no dependency and closes the survey.
        String json = "{\"response_set_access_code\":\"c1\",\"status\":\"new\",\"survey\":{\"title\":\"T\",\"uuid\":\"s\",\"sections\":[{\"reference_identifier\":\"r\",\"questions_and_groups\":["
                + "{\"uuid\":\"q1\",\"text\":\"Smoke?\"," + String.format(yesNo, "q1") + "},"
                + "{\"uuid\":\"q2\",\"text\":\"Drink?\"," + String.format(yesNo, "q2") + "},"
                + "{\"uuid\":\"q3\",\"text\":\"Advice\",\"type\":\"label\",\"dependency\":{\"rule\":\"" + rule + "\",\"conditions\":["
                + "{\"rule_key\":\"A\",\"operator\":\"==\",\"question\":\"q1\",\"answer\":\"q1-yes\"},"
                + "{\"rule_key\":\"B\",\"operator\":\"==\",\"question\":\"q2\",\"answer\":\"q2-yes\"}]}},"
                + "{\"uuid\":\"q4\",\"text\":\"Thanks\",\"type\":\"label\"}]}]}}";
        return new Gson().fromJson(json, ResponseSet.class);
    }

    /** The step after q2 once q1 and q2 are answered so, as the survey screen asks for it. */
    private static String afterAnswers(OrderedTask task, String q1, String q2) {
        List<Step> steps = task.getSteps();
        TaskResult result = new TaskResult("s");
        // Results are keyed by step id, and each holds the chosen answer uuid as its value.
        result.setStepResultForStepIdentifier("q1", answer(steps.get(0), q1));
        result.setStepResultForStepIdentifier("q2", answer(steps.get(1), q2));
        // The step after q1 is requested first, in the order the screen walks, before the step
        // after q2 is read and returned.
        task.getStepAfterStep(steps.get(0), result);
        return task.getStepAfterStep(steps.get(1), result).getIdentifier();
    }

    private static StepResult<Object> answer(Step step, String value) {
        StepResult<Object> r = new StepResult<>(step);
        r.setResult(value);
        return r;
    }

    @Test
    public void aCombinedRuleDecidesWhetherAQuestionIsShown() {
        for (String rule : new String[] {"(A and B)", "(A or B)"}) {
            // Under and, a single yes is not enough; under or, it is. So only the mixed case
            // q1-yes, q2-no differs between the two rules.
            boolean and = rule.contains("and");
            ResponseSet set = survey(rule);
            OrderedTask activity = new SurveyorActivityTask("s", SurveyorUtils.getStepList(set), set, 1, "code");
            // The eligibility task is given its own freshly parsed set rather than the one the
            // activity task uses.
            OrderedTask eligibility = new SurveyorEligibilityTask("s", survey(rule), 1, "code", null);
            for (OrderedTask task : Arrays.asList(activity, eligibility)) {
                assertEquals("q3", afterAnswers(task, "q1-yes", "q2-yes"));
                assertEquals(and ? "q4" : "q3", afterAnswers(task, "q1-yes", "q2-no"));
                assertEquals("q4", afterAnswers(task, "q1-no", "q2-no"));
            }
        }
    }

    @Test
    public void aNumericConditionInACombinedRuleDecidesTheNextStep() {
        // Condition B holds when the integer typed for q2's answer is greater than 3, and it is
        // combined with A by or.
        String json = "{\"survey\":{\"title\":\"T\",\"uuid\":\"s\",\"sections\":[{\"questions_and_groups\":["
                + "{\"uuid\":\"q1\",\"text\":\"Smoke?\",\"pick\":\"one\",\"answers\":[{\"uuid\":\"q1-yes\",\"text\":\"Yes\"},{\"uuid\":\"q1-no\",\"text\":\"No\"}]},"
                + "{\"uuid\":\"q2\",\"text\":\"Cups a day\",\"type\":\"integer\",\"reference_identifier\":\"cups\",\"answers\":[{\"uuid\":\"q2-a\",\"type\":\"integer\"}]},"
                + "{\"uuid\":\"q3\",\"text\":\"Advice\",\"type\":\"label\",\"dependency\":{\"rule\":\"(A or B)\",\"conditions\":["
                + "{\"rule_key\":\"A\",\"operator\":\"==\",\"question\":\"q1\",\"answer\":\"q1-yes\"},"
                + "{\"rule_key\":\"B\",\"operator\":\">\",\"question\":\"q2\",\"answer\":\"q2-a\",\"condition_value\":3}]}},"
                + "{\"uuid\":\"q4\",\"text\":\"Thanks\",\"type\":\"label\"}]}]}}";
        // Each row gives q1's answer, the typed cups and the expected step. A yes alone shows q3.
        // No with 2 cups skips to q4. No with 7 cups shows q3, since 7 > 3.
        for (String[] answers : new String[][] {{"q1-yes", "2", "q3"}, {"q1-no", "2", "q4"}, {"q1-no", "7", "q3"}}) {
            ResponseSet set = new Gson().fromJson(json, ResponseSet.class);
            OrderedTask activity = new SurveyorActivityTask("s", SurveyorUtils.getStepList(set), set, 1, "code");
            OrderedTask eligibility = new SurveyorEligibilityTask("s", new Gson().fromJson(json, ResponseSet.class), 1, "code", null);
            for (OrderedTask task : Arrays.asList(activity, eligibility)) {
                List<Step> steps = task.getSteps();
                TaskResult result = new TaskResult("s");
                result.setStepResultForStepIdentifier("q1", answer(steps.get(0), answers[0]));
                StepResult<Object> cups = new StepResult<>(steps.get(1));
                // An integer answer's result is a map from answer uuid to the typed text, unlike
                // the plain value the yes/no step uses.
                HashMap<String, String> typed = new HashMap<>();
                typed.put("q2-a", answers[1]);
                cups.setResult(typed);
                result.setStepResultForStepIdentifier("q2", cups);
                task.getStepAfterStep(steps.get(0), result);
                assertEquals(answers[2], task.getStepAfterStep(steps.get(1), result).getIdentifier());
            }
        }
    }

    @Test
    public void onlyTheSurveysLastStepIsLastAndAStrictUpperBoundIsExcluded() {
        // There are two sections, the integer question in the first and a label in the second, so
        // the last step sits in a different section.
        ResponseSet set = new Gson().fromJson("{\"survey\":{\"sections\":["
                + "{\"questions_and_groups\":[{\"uuid\":\"q\",\"text\":\"Hours\",\"type\":\"integer\",\"reference_identifier\":\"hours\",\"answers\":[{\"uuid\":\"a\",\"type\":\"integer\","
                + "\"validations\":[{\"rule\":\"A and B\",\"validation_conditions\":[{\"operator\":\">\",\"rule_key\":\"A\",\"values\":\"5\"},{\"operator\":\"<\",\"rule_key\":\"B\",\"values\":\"10\"}]}]}]}]},"
                + "{\"questions_and_groups\":[{\"uuid\":\"t\",\"text\":\"Thanks\",\"type\":\"label\"}]}]}}",
                ResponseSet.class);
        List<Step> steps = SurveyorUtils.getStepList(set);
        SurveyorQuestionStep hours = (SurveyorQuestionStep) steps.get(0);
        assertFalse(hours.isLastStep());
        assertTrue(((SurveyorInstructionStep) steps.get(1)).isLastStep());
        IntegerAnswerFormat range = (IntegerAnswerFormat) hours.getAnswerFormat();
        // Strict bounds become inclusive ones: > 5 gives a minimum of 6, and < 10 gives a maximum
        // of 9.
        assertEquals(6, range.getMinValue());
        assertEquals(9, range.getMaxValue());
    }

    private static ValidationCondition condition(String key, String operator, String value) {
        return new Gson().fromJson("{\"rule_key\":\"" + key + "\",\"operator\":\"" + operator + "\",\"values\":\"" + value + "\"}",
                ValidationCondition.class);
    }

    @Test
    public void numberRangesComeFromTheAnswersConditionsAndCombineByTheirRule() {
        ResponseSet set = new Gson().fromJson("{\"survey\":{\"sections\":[{\"questions_and_groups\":[{\"uuid\":\"q\",\"text\":\"Hours\","
                + "\"type\":\"integer\",\"reference_identifier\":\"hours\",\"answers\":[{\"uuid\":\"a\",\"type\":\"integer\",\"validations\":[{\"rule\":\"A and B\","
                + "\"validation_conditions\":[{\"operator\":\">\",\"rule_key\":\"A\",\"values\":\"5\"},{\"operator\":\"<=\",\"rule_key\":\"B\",\"values\":\"10\"}]}]}]}]}]}}",
                ResponseSet.class);
        IntegerAnswerFormat range = (IntegerAnswerFormat) ((QuestionStep) SurveyorUtils.getStepList(set).get(0)).getAnswerFormat();
        assertEquals(6, range.getMinValue());
        // With <= the bound is kept as is, so 10 stays the maximum while > 5 still gives 6.
        assertEquals(10, range.getMaxValue());

        List<ValidationCondition> adult = Arrays.asList(condition("A", ">=", "18"), condition("B", "<=", "65"));
        List<String> errors = new ArrayList<>();
        // 30 meets both conditions. 70 fails B under and, so the error sink receives only B's
        // message.
        assertTrue(SurveyorUtils.validateIntegerConditions(RuntimeEnvironment.getApplication().getResources(), 30, adult, "Age", "A and B", errors::add));
        assertFalse(SurveyorUtils.validateIntegerConditions(RuntimeEnvironment.getApplication().getResources(), 70, adult, "Age", "A and B", errors::add));
        assertEquals(Arrays.asList("Age must be 65 or less."), errors);
        // Under or, A alone holds for 70, so it passes and adds nothing; errors still holds the
        // one earlier message.
        assertTrue(SurveyorUtils.validateIntegerConditions(RuntimeEnvironment.getApplication().getResources(), 70, adult, "Age", "A or B", errors::add));
        // The single-condition check returns its message instead of collecting it; 12 fails >= 18.
        assertEquals("Age must be 18 or more.", SurveyorUtils.validateSingleIntegerCondition(
                RuntimeEnvironment.getApplication().getResources(), 12, adult.get(0), "Age"));
    }
}
