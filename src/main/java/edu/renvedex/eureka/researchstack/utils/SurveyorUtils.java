/*
 * Builds ResearchStack steps from a surveyor ResponseSet and checks numeric answers against the
 * surveyor's validation conditions. getStepList walks each section's questions in order. For each
 * question it picks a builder from the question's type, then its answer type, then its pick, then
 * its first answer's type, and at the end it flags one final step. The integer and decimal
 * builders turn the first answer's first validation conditions into a minimum and a maximum. The
 * multi-condition validators store a pass/fail result and a message for each rule key, then
 * complyConditions combines them with "and" or "or" and reports the failure through the listener.
 * The single-condition validators return a message or null.
 */
package edu.renvedex.eureka.researchstack.utils;

import android.content.res.Resources;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.survey.Answer;
import edu.renvedex.eureka.pojos.survey.QuestionsAndGroup;
import edu.renvedex.eureka.pojos.survey.ResponseSet;
import edu.renvedex.eureka.pojos.survey.Section;
import edu.renvedex.eureka.pojos.survey.ValidationCondition;
import edu.renvedex.eureka.researchstack.choice.SurveyorChoice;
import edu.renvedex.eureka.researchstack.steps.SurveyorDateStep;
import edu.renvedex.eureka.researchstack.steps.SurveyorImageStep;
import edu.renvedex.eureka.researchstack.steps.SurveyorInstructionStep;
import edu.renvedex.eureka.researchstack.steps.SurveyorPhoneStep;
import edu.renvedex.eureka.researchstack.steps.SurveyorQuestionStep;
import edu.renvedex.eureka.researchstack.steps.SurveyorSpinnerStep;
import edu.renvedex.eureka.researchstack.steps.SurveyorTimeStep;
import edu.renvedex.eureka.researchstack.steps.layout.SurveyorLayoutErrorListener;
import edu.renvedex.eureka.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.researchstack.backbone.answerformat.AnswerFormat;
import org.researchstack.backbone.answerformat.ChoiceAnswerFormat;
import org.researchstack.backbone.answerformat.DecimalAnswerFormat;
import org.researchstack.backbone.answerformat.IntegerAnswerFormat;
import org.researchstack.backbone.answerformat.TextAnswerFormat;
import org.researchstack.backbone.model.Choice;
import org.researchstack.backbone.step.Step;

/**
 * Only static helpers and no fields, so nothing is kept between calls and the public methods can
 * be called in any order.
 */
public class SurveyorUtils
{
    /* check the validation errors */
    private static boolean complyConditions(HashMap<String, ResultAndError> errors, String[] keys, String will, SurveyorLayoutErrorListener surveyorLayoutErrorListener)
    {
        // Combines the per-rule results from left to right with the one operator in will, starting
        // from the first key's result, so with a single key the operator is never used. An empty
        // key array or an empty map returns false without calling the listener.
        boolean resultComply = false;
        // Ends up holding the message of the last key that failed, whatever the operator; an
        // earlier failure's message is overwritten by a later one.
        String errorMessage = null;

        if(keys.length > 0 && errors.size() > 0)
        {
            // The keys come from splitting the rule expression, and the map is filled from the
            // conditions' rule keys, so each key is expected to have been put by the validate
            // methods.
            resultComply = errors.get(keys[0]).complyCondition;

            if(!resultComply)
            {
                errorMessage = errors.get(keys[0]).error;
            }

            if(keys.length > 1)
            {
                boolean tempComply;

                for(int i=1; i<keys.length; i++)
                {
                    tempComply = errors.get(keys[i]).complyCondition;

                    if(!tempComply)
                    {
                        errorMessage = errors.get(keys[i]).error;
                    }

                    // Example: keys A and B with "and", where A passes and B fails. The result
                    // becomes false and B's message is kept. With "or", the same input gives true.
                    if(will.equals("and"))
                    {
                        if(resultComply && tempComply)
                        {
                            resultComply = true;
                        }
                        else
                        {
                            resultComply = false;
                        }
                    }
                    else if(will.equals("or"))
                    {
                        if(resultComply || tempComply)
                        {
                            resultComply = true;
                        }
                        else
                        {
                            resultComply = false;
                        }
                    }
                }
            }

            // The listener is only told when the combined result fails. Under "or", a failing key
            // can set errorMessage while another key passes, and that message is then dropped.
            if(!resultComply)
            {
                surveyorLayoutErrorListener.showValidationError(errorMessage);
            }
        }

        return resultComply;
    }

    private static void configureLastStep(Step step)
    {
        // Only these six step types get the last-step flag. A null step, a SurveyorPhoneStep or
        // any other type is left unchanged.
        if(step == null) return;

        if(step instanceof SurveyorDateStep)
        {
            ((SurveyorDateStep) step).setLastStep(true);
        }
        else if(step instanceof SurveyorImageStep)
        {
            ((SurveyorImageStep) step).setLastStep(true);
        }
        else if(step instanceof SurveyorInstructionStep)
        {
            ((SurveyorInstructionStep) step).setLastStep(true);
        }
        else if(step instanceof SurveyorQuestionStep)
        {
            ((SurveyorQuestionStep) step).setLastStep(true);
        }
        else if(step instanceof SurveyorSpinnerStep)
        {
            ((SurveyorSpinnerStep) step).setLastStep(true);
        }
        else if(step instanceof SurveyorTimeStep)
        {
            ((SurveyorTimeStep) step).setLastStep(true);
        }
    }

    private static List<Choice> getChoicesList(QuestionsAndGroup qg)
    {
        // Returns an empty list rather than null when the question has no answers, so the choice
        // array and the spinner built from it are simply empty.
        List<Choice> choices = new ArrayList<>();

        if(qg.getAnswers() != null)
        {
            for(Answer a : qg.getAnswers())
            {
                // The answer uuid is passed in both the second and fourth positions, and an empty
                // string in the third. The exclusive flag comes straight from the answer, in
                // answer order.
                choices.add(
                        new SurveyorChoice(
                                a.getText(),
                                a.getUuid(),
                                "",
                                a.getUuid(),
                                a.isExclusive()
                        )
                );
            }
        }

        return choices;
    }

    private static Step getDateStep(QuestionsAndGroup qg, String finishButtonText)
    {
        Step step = new SurveyorDateStep(qg, finishButtonText);
        // The date step, like the time, phone and dropdown steps, gets the raw question text as
        // its title. The answer-format question steps get that text with HTML stripped.
        step.setTitle(qg.getText());

        return step;
    }

    private static SurveyorQuestionStep getDecimalFormatStep(QuestionsAndGroup qg, String finishButtonText)
    {
        /* surveyor may give a minimum without a maximum; DecimalAnswerFormat needs both, so Float.MAX_VALUE stands for unlimited */
        float minFloat = 0;
        float maxFloat = Float.MAX_VALUE;
        SurveyorQuestionStep questionStep;
        DecimalAnswerFormat df;

        // Only the first answer's first validation is read, and from it at most two conditions.
        // The first sets a bound through its operator; the second serves only as an optional upper
        // bound.
        List<Answer> answers = qg.getAnswers();
        Answer first = null;
        int type = -1;
        ValidationCondition firstCleanCondition = null;
        ValidationCondition lastCleanCondition = null;

        if(answers != null && answers.size() > 0)
        {
            first = answers.get(0);

            // The first condition is used only if its value passes Utils.isNumeric. Otherwise
            // firstCleanCondition stays null and the method falls back to the 0..Float.MAX_VALUE
            // range.
            if(first.getValidations() != null && first.getValidations().size() > 0 && first.getValidations().get(0).getValidationConditions() != null
                    && first.getValidations().get(0).getValidationConditions().size() > 0 && first.getValidations().get(0).getValidationConditions().get(0) != null
                    && Utils.isNumeric(first.getValidations().get(0).getValidationConditions().get(0).getValue()))
            {
                firstCleanCondition = first.getValidations().get(0).getValidationConditions().get(0);

                if(first.getValidations().get(0).getValidationConditions().size() > 1 && first.getValidations().get(0).getValidationConditions().get(1) != null)
                {
                    lastCleanCondition = first.getValidations().get(0).getValidationConditions().get(1);
                }
            }
        }

        if(first != null && firstCleanCondition != null)
        {
            // Any operator other than these four leaves type at -1 and ends in the default
            // 0..Float.MAX_VALUE range.
            switch(firstCleanCondition.getOperator())
            {
                case "<":
                    type = 0;
                    break;

                case ">":
                    type = 1;
                    break;

                case "<=":
                    type = 2;
                    break;

                case ">=":
                    type = 3;
                    break;
            }

            switch(type)
            {
                case 0:
                    // Strict bounds are moved to the next float value and upper-only bounds start
                    // at 0. For example, "< 10" gives 0 up to just below 10 and "<= 10" gives 0..10.
                    df = new DecimalAnswerFormat(0, Math.nextAfter(Float.parseFloat(firstCleanCondition.getValue()), Double.NEGATIVE_INFINITY));
                    break;

                case 1:

                    // The second condition is used only as an upper bound, and only when its
                    // operator is "<" or "<=". Its value is not moved by 1 and was not checked
                    // with isNumeric. For example, "> 5" then "< 10" gives just above 5..10, and
                    // "> 5" alone gives just above 5..Float.MAX_VALUE.
                    if(lastCleanCondition != null && (lastCleanCondition.getOperator().equals("<") || lastCleanCondition.getOperator().equals("<=")))
                    {
                        df = new DecimalAnswerFormat(Math.nextUp(Float.parseFloat(firstCleanCondition.getValue())), Float.parseFloat(lastCleanCondition.getValue()));
                    }
                    else
                    {
                        df = new DecimalAnswerFormat(Math.nextUp(Float.parseFloat(firstCleanCondition.getValue())), maxFloat);
                    }
                    break;

                case 2:
                    // The bound is inclusive, so it is used unchanged. Example: "<= 7.5" gives
                    // 0..7.5.
                    df = new DecimalAnswerFormat(0, Float.parseFloat(firstCleanCondition.getValue()));
                    break;

                case 3:

                    if(lastCleanCondition != null && (lastCleanCondition.getOperator().equals("<") || lastCleanCondition.getOperator().equals("<=")))
                    {
                        // Both bounds are used as given, so a "<" second condition also ends up
                        // inclusive here. Example: ">= 2.5" then "<= 10" gives 2.5..10.
                        df = new DecimalAnswerFormat(Float.parseFloat(firstCleanCondition.getValue()), Float.parseFloat(lastCleanCondition.getValue()));
                    }
                    else
                    {
                        // Example: ">= 2.5" alone, or followed by a ">" or ">=" condition that is
                        // ignored, gives 2.5..Float.MAX_VALUE.
                        df = new DecimalAnswerFormat(Float.parseFloat(firstCleanCondition.getValue()), maxFloat);
                    }
                    break;

                default:
                    // Reached only when the operator matched none of the four cases above.
                    df = new DecimalAnswerFormat(minFloat, maxFloat);
            }

            // The step id is the question uuid and the text is the question with HTML removed. The
            // question itself is also handed to the step through setQuestionAndGroup.
            questionStep = new SurveyorQuestionStep(qg.getUuid(), Utils.stripHtml(qg.getText()), df, finishButtonText);
            questionStep.setQuestionAndGroup(qg);

            return questionStep;
        }
        else
        {
            // Reached when there are no answers, no validation conditions, or a first condition
            // value that fails isNumeric.
            df = new DecimalAnswerFormat(minFloat, maxFloat);
            questionStep = new SurveyorQuestionStep(qg.getUuid(), Utils.stripHtml(qg.getText()), df, finishButtonText);
            questionStep.setQuestionAndGroup(qg);

            return questionStep;
        }
    }

    private static Step getDropdownFormatStep(QuestionsAndGroup qg, String finishButtonText)
    {
        Step step;
        // The spinner gets the same choice list a single- or multiple-choice question would, built
        // by getChoicesList.
        List<Choice> choices = getChoicesList(qg);
        step = new SurveyorSpinnerStep(qg, choices, finishButtonText);
        step.setTitle(qg.getText());

        return step;
    }

    private static SurveyorQuestionStep getEmailFormatStep(QuestionsAndGroup qg, String finishButtonText)
    {
        // Email input is configured as plain TextAnswerFormat with its default settings; nothing
        // email-specific is set here.
        TextAnswerFormat taf = new TextAnswerFormat();
        SurveyorQuestionStep questionStep = new SurveyorQuestionStep(qg.getUuid(), Utils.stripHtml(qg.getText()), taf, finishButtonText);
        questionStep.setQuestionAndGroup(qg);

        return questionStep;
    }

    private static Step getImageFormatStep(QuestionsAndGroup qg, String finishButtonText)
    {
        Step step = new SurveyorImageStep(qg, finishButtonText);
        // Unlike the date, time, phone and dropdown steps, the image step gets an empty title
        // rather than the question text.
        step.setTitle("");

        return step;
    }

    private static SurveyorInstructionStep getInstructionStep(String stepId, String text, QuestionsAndGroup qg, String finishButtonText)
    {
        // The uuid passed as stepId becomes the step id, the text is stripped of HTML, and the
        // third argument is an empty string.
        return new SurveyorInstructionStep(stepId, Utils.stripHtml(text), "", qg, finishButtonText);
    }

    private static SurveyorQuestionStep getIntegerFormatStep(QuestionsAndGroup qg, String finishButtonText)
    {
        /* surveyor may give a minimum without a maximum; IntegerAnswerFormat needs both, so Integer.MAX_VALUE stands for unlimited */
        int minInt = 0;
        int maxInt = Integer.MAX_VALUE;
        SurveyorQuestionStep questionStep;
        IntegerAnswerFormat df;

        // Reads the conditions exactly as getDecimalFormatStep does; only the bound arithmetic
        // differs, moving strict bounds by 1 instead of to the next float.
        List<Answer> answers = qg.getAnswers();
        Answer first = null;
        int type = -1;
        ValidationCondition firstCleanCondition = null;
        ValidationCondition lastCleanCondition = null;

        if(answers != null && answers.size() > 0)
        {
            first = answers.get(0);

            if(first.getValidations() != null && first.getValidations().size() > 0 && first.getValidations().get(0).getValidationConditions() != null
                    && first.getValidations().get(0).getValidationConditions().size() > 0 && first.getValidations().get(0).getValidationConditions().get(0) != null
                    && Utils.isNumeric(first.getValidations().get(0).getValidationConditions().get(0).getValue()))
            {
                firstCleanCondition = first.getValidations().get(0).getValidationConditions().get(0);

                if(first.getValidations().get(0).getValidationConditions().size() > 1 && first.getValidations().get(0).getValidationConditions().get(1) != null)
                {
                    lastCleanCondition = first.getValidations().get(0).getValidationConditions().get(1);
                }
            }
        }

        if(first != null && firstCleanCondition != null)
        {
            switch(firstCleanCondition.getOperator())
            {
                case "<":
                    type = 0;
                    break;

                case ">":
                    type = 1;
                    break;

                case "<=":
                    type = 2;
                    break;

                case ">=":
                    type = 3;
                    break;
            }

            switch(type)
            {
                case 0:
                    // Example: "< 10" gives 0..9. Integer.parseInt throws NumberFormatException if
                    // the value is not a plain int, even when isNumeric accepted it.
                    df = new IntegerAnswerFormat(0, Integer.parseInt(firstCleanCondition.getValue()) - 1);
                    break;

                case 1:

                    if(lastCleanCondition != null && (lastCleanCondition.getOperator().equals("<") || lastCleanCondition.getOperator().equals("<=")))
                    {
                        // Example: "> 5" then "< 10" gives 6..9, and "> 5" then "<= 10" gives
                        // 6..10. The second value is parsed as an int even though it was never
                        // passed through isNumeric.
                        df = new IntegerAnswerFormat(Integer.parseInt(firstCleanCondition.getValue()) + 1, Integer.parseInt(lastCleanCondition.getValue()) - (lastCleanCondition.getOperator().equals("<") ? 1 : 0));
                    }
                    else
                    {
                        // Example: "> 5" alone gives 6..Integer.MAX_VALUE; a second condition with
                        // ">" or ">=" is ignored.
                        df = new IntegerAnswerFormat(Integer.parseInt(firstCleanCondition.getValue()) + 1, maxInt);
                    }
                    break;

                case 2:
                    // Example: "<= 10" gives 0..10, inclusive as written.
                    df = new IntegerAnswerFormat(0, Integer.parseInt(firstCleanCondition.getValue()));
                    break;

                case 3:

                    if(lastCleanCondition != null && (lastCleanCondition.getOperator().equals("<") || lastCleanCondition.getOperator().equals("<=")))
                    {
                        // Example: ">= 5" then "< 10" gives 5..9, and ">= 5" then "<= 10" gives
                        // 5..10.
                        df = new IntegerAnswerFormat(Integer.parseInt(firstCleanCondition.getValue()), Integer.parseInt(lastCleanCondition.getValue()) - (lastCleanCondition.getOperator().equals("<") ? 1 : 0));
                    }
                    else
                    {
                        // Example: ">= 5" alone gives 5..Integer.MAX_VALUE.
                        df = new IntegerAnswerFormat(Integer.parseInt(firstCleanCondition.getValue()), maxInt);
                    }
                    break;

                default:
                    // Reached only when the first operator matched none of the four cases.
                    df = new IntegerAnswerFormat(minInt, maxInt);
            }

            questionStep = new SurveyorQuestionStep(qg.getUuid(), Utils.stripHtml(qg.getText()), df, finishButtonText);
            questionStep.setQuestionAndGroup(qg);

            return questionStep;
        }
        else
        {
            // Reached when there are no answers, no validation conditions, or a first condition
            // value that fails isNumeric.
            df = new IntegerAnswerFormat(minInt, maxInt);
            questionStep = new SurveyorQuestionStep(qg.getUuid(), Utils.stripHtml(qg.getText()), df, finishButtonText);
            questionStep.setQuestionAndGroup(qg);

            return questionStep;
        }
    }

    private static Step getPhoneFormatStep(QuestionsAndGroup qg, String finishButtonText, String type)
    {
        Step step;
        // The type argument is "phone" or "fax", as chosen from the reference identifier in
        // getStepByType.
        step = new SurveyorPhoneStep(qg, finishButtonText, type);
        step.setTitle(qg.getText());

        return step;
    }

    /* Questions */
    private static SurveyorQuestionStep getSingleOrMultipleStep(QuestionsAndGroup qg, String surveyTitle, String pick, String finishButtonText)
    {
        // The step is built from the question and then flagged as a multiple-option step. Its
        // title is the stripped question text, and its answer format is set below from the
        // question's choices.
        SurveyorQuestionStep questionStep = new SurveyorQuestionStep(qg, finishButtonText);
        questionStep.setMultipleOptionStep(true);
        questionStep.setTitle(Utils.stripHtml(qg.getText()));
        ChoiceAnswerFormat chaf;
        AnswerFormat.ChoiceAnswerStyle style = null;

        // "any" allows several answers and "one" allows a single answer; any other pick value
        // passes a null style to ChoiceAnswerFormat.
        switch(pick)
        {
            case "any":
                style = AnswerFormat.ChoiceAnswerStyle.MultipleChoice;
                break;

            case "one":
                style = AnswerFormat.ChoiceAnswerStyle.SingleChoice;
                break;
        }

        List<Choice> choices = getChoicesList(qg);
        chaf = new ChoiceAnswerFormat(style, choices.toArray(new Choice[choices.size()]));
        questionStep.setAnswerFormat(chaf);

        // A question with a dependency is made optional; a question without one is required.
        if(qg.getDependency() != null)
        {
            questionStep.setOptional(true);
        }
        else
        {
            questionStep.setOptional(false);
        }

        return questionStep;
    }

    private static Step getStepByType(QuestionsAndGroup qg, String surveyTitle, String type, String finishButtonText)
    {
        Step step = null;

        // A type that matches no case returns null, and getStepList then adds nothing for that
        // question.
        switch(type)
        {
            case "string":
            case "text":
                // The reference identifier is lowercased and searched for substrings. "Cell_Phone"
                // gives a phone step, "home_fax" a fax step, and "name" a text step. If it holds
                // both words, "phone" wins.
                String refId = qg.getReferenceIdentifier().toLowerCase();
                String fax_kind = "phone";

                if(refId.contains("phone"))
                {
                    fax_kind = "phone";
                }
                else
                {
                    fax_kind = "fax";
                }

                if(refId.contains("phone") || refId.contains("fax"))
                {
                    // The phone step is chosen before the text builder, so a question named like a
                    // phone or fax number never reaches getTextFormatStep.
                    step = getPhoneFormatStep(qg, finishButtonText, fax_kind);
                }
                else
                {
                    // The type is passed on so getTextFormatStep can tell "text" (default length)
                    // from "string" (capped at 255).
                    step = getTextFormatStep(qg, finishButtonText, type);
                }
                break;

            case "date":
                step = getDateStep(qg, finishButtonText);
                break;

            case "time":
                step = getTimeFormatStep(qg, finishButtonText);
                break;

            case "email":
                step = getEmailFormatStep(qg, finishButtonText);
                break;

            case "float":
                step = getDecimalFormatStep(qg, finishButtonText);
                break;

            case "image":
                step = getImageFormatStep(qg, finishButtonText);
                break;

            case "integer":
                // Integer questions get the same phone/fax check, so "PhoneNumber" becomes a phone
                // step instead of an integer step.
                refId = qg.getReferenceIdentifier().toLowerCase();
                fax_kind = "phone";

                if(refId.contains("phone"))
                {
                    fax_kind = "phone";
                }
                else
                {
                    fax_kind = "fax";
                }

                if(refId.contains("phone") || refId.contains("fax"))
                {
                    step = getPhoneFormatStep(qg, finishButtonText, fax_kind);
                }
                else
                {
                    step = getIntegerFormatStep(qg, finishButtonText);
                }
                break;

            case "label":
                // A label becomes an instruction step, built from the question's own uuid and
                // text.
                step = getInstructionStep(qg.getUuid(), qg.getText(), qg, finishButtonText);
                break;

            case "dropdown":
                step = getDropdownFormatStep(qg, finishButtonText);
                break;
        }

        return step;
    }

    public static List<Step> getStepList(ResponseSet responseSet)
    {
        List<Step> steps = new ArrayList<>();
        Step lastStep = null;
        String surveyTitle = responseSet.getSurvey().getTitle();

        for(Section section : responseSet.getSurvey().getSections())
        {
            // Reset per section, so an empty final section leaves it null and no step is flagged.
            lastStep = null;

            for(int i = 0; i < section.getQuestionsAndGroups().size(); i++)
            {
                QuestionsAndGroup qg = section.getQuestionsAndGroups().get(i);
                Step tempStep = null;

                // The sources are tried in this order: type, answerType, pick, first answer's
                // type. The first non-null one is used even if it yields no step. For example, an
                // unknown type with pick "one" adds nothing.
                String pick = qg.getPick();
                String type = qg.getType();
                String answerType = qg.getAnswerType();

                // Every step of the survey gets the same finish button text.
                String finishButtonText = responseSet.getSurvey().getFinishButtonText();

                /* if surveyor provides properly type */
                if(type != null)
                {
                    tempStep = getStepByType(qg, surveyTitle, type, finishButtonText);

                    if(tempStep != null)
                    {
                        steps.add(tempStep);
                    }
                }
                else if(answerType != null)
                {
                    tempStep = getStepByType(qg, surveyTitle, answerType, finishButtonText);

                    if(tempStep != null)
                    {
                        steps.add(tempStep);
                    }
                }
                /* no type but pick */
                else if(pick != null)
                {
                    tempStep = getSingleOrMultipleStep(qg, surveyTitle, pick, finishButtonText);

                    if(tempStep != null)
                    {
                        steps.add(tempStep);
                    }
                }
                /* fall back to the first answer's type */
                else if(qg.getAnswers() != null && qg.getAnswers().get(0) != null && qg.getAnswers().get(0).getType() != null)
                {
                    // Only the first answer's type is used to choose the builder for the whole
                    // question.
                    tempStep = getStepByType(qg, surveyTitle, qg.getAnswers().get(0).getType(), finishButtonText);

                    if(tempStep != null)
                    {
                        steps.add(tempStep);
                    }
                }

                /* setting the last step. */
                if(i == section.getQuestionsAndGroups().size() - 1)
                {
                    // Only the last question of the last section is flagged, once all sections
                    // are read. If that question produced no step, nothing is flagged.
                    lastStep = tempStep;
                }
            }
        }

        // Called once after all sections are read, so at most one step in the whole list carries
        // the last-step flag.
        SurveyorUtils.configureLastStep(lastStep);

        // Steps come in section order and then question order; questions that produced no step are
        // simply absent.
        return steps;
    }

    private static SurveyorQuestionStep getTextFormatStep(QuestionsAndGroup qg, String finishButtonText, String type)
    {
        /* clean condition */
        ValidationCondition cleanCondition;

        // Only the first answer's first validation's first condition is checked. A numeric value
        // there turns a text question into an integer question with a 0-based range.
        if(qg.getAnswers() != null && qg.getAnswers().get(0).getValidations() != null && qg.getAnswers().get(0).getValidations().get(0).getValidationConditions() != null
                && qg.getAnswers().get(0).getValidations().get(0).getValidationConditions().get(0) != null && Utils.isNumeric(qg.getAnswers().get(0).getValidations().get(0).getValidationConditions().get(0).getValue()))
        {
            cleanCondition = qg.getAnswers().get(0).getValidations().get(0).getValidationConditions().get(0);

            SurveyorQuestionStep questionStep;
            IntegerAnswerFormat df;
            // Only "<=" sets the upper bound. Example: "<= 50" gives 0..50, while "< 50", ">= 3"
            // or any other operator gives 0..999.
            if(cleanCondition.getOperator().equals("<="))
            {
                df = new IntegerAnswerFormat(0, Integer.parseInt(cleanCondition.getValue()));
            }
            else
            {
                df = new IntegerAnswerFormat(0, 999);
            }

            questionStep = new SurveyorQuestionStep(qg.getUuid(), Utils.stripHtml(qg.getText()), df, finishButtonText);
            questionStep.setQuestionAndGroup(qg);

            return questionStep;
        }
        else
        {
            TextAnswerFormat taf;

            // "text" keeps TextAnswerFormat's default settings, while "string" limits input to a
            // maximum length of 255.
            if(type.equals("text"))
            {
                taf = new TextAnswerFormat();
            }
            else
            {
                taf = new TextAnswerFormat(255);
            }

            // Both variants are forced to a single input line.
            taf.setIsMultipleLines(false);
            SurveyorQuestionStep questionStep = new SurveyorQuestionStep(qg.getUuid(), Utils.stripHtml(qg.getText()), taf, finishButtonText);
            questionStep.setQuestionAndGroup(qg);

            return questionStep;
        }
    }

    private static Step getTimeFormatStep(QuestionsAndGroup qg, String finishButtonText)
    {
        Step step = new SurveyorTimeStep(qg, finishButtonText);
        // Like the date step, the time step gets the raw question text as title, without HTML
        // stripping.
        step.setTitle(qg.getText());

        return step;
    }

    /* returns whether a number comply multiple value conditions */
    public static boolean validateFloatConditions(Resources res, float value, List<ValidationCondition> conditions, String title, String will, SurveyorLayoutErrorListener surveyorLayoutErrorListener)
    {
        // Maps each condition's rule key to whether the value passes and, if not, its formatted
        // message. A repeated rule key keeps only the later condition.
        HashMap<String, ResultAndError> errors = new HashMap<>();

        for(ValidationCondition valCond : conditions)
        {
            ResultAndError resultAndError;
            boolean tempComply;
            String errorMessage = null;

            // A condition with any other operator adds nothing to the map.
            switch(valCond.getOperator())
            {
                case "<":
                    // The condition value is parsed on each call; a non-numeric value makes
                    // Float.parseFloat throw NumberFormatException.
                    tempComply = (value < Float.parseFloat(valCond.getValue())) ? true : false;

                    if(!tempComply)
                    {
                        if(title != null)
                        {
                            // With a title, the message names the field; without one, the shorter
                            // resource string is used. The raw condition string is shown, not the
                            // parsed number.
                            errorMessage = res.getString(R.string.surveyor_validation_field_less_than, title, valCond.getValue());
                        }
                        else
                        {
                            errorMessage = res.getString(R.string.surveyor_validation_less_than, valCond.getValue());
                        }
                    }

                    resultAndError = new ResultAndError(tempComply, errorMessage);
                    errors.put(valCond.getRuleKey(), resultAndError);
                    break;

                case ">":
                    tempComply = (value > Float.parseFloat(valCond.getValue())) ? true : false;

                    if(!tempComply)
                    {
                        if(title != null)
                        {
                            errorMessage = res.getString(R.string.surveyor_validation_field_greater_than, title, valCond.getValue());
                        }
                        else
                        {
                            errorMessage = res.getString(R.string.surveyor_validation_greater_than, valCond.getValue());
                        }
                    }

                    resultAndError = new ResultAndError(tempComply, errorMessage);
                    errors.put(valCond.getRuleKey(), resultAndError);
                    break;

                case "<=":
                    tempComply = (value <= Float.parseFloat(valCond.getValue())) ? true : false;

                    if(!tempComply)
                    {
                        if(title != null)
                        {
                            errorMessage = res.getString(R.string.surveyor_validation_field_less_or_equal_than, title, valCond.getValue());
                        }
                        else
                        {
                            errorMessage = res.getString(R.string.surveyor_validation_less_or_equal_than, valCond.getValue());
                        }
                    }

                    resultAndError = new ResultAndError(tempComply, errorMessage);
                    errors.put(valCond.getRuleKey(), resultAndError);
                    break;

                case ">=":
                    tempComply = (value >= Float.parseFloat(valCond.getValue())) ? true : false;

                    if(!tempComply)
                    {
                        if(title != null)
                        {
                            errorMessage = res.getString(R.string.surveyor_validation_field_greater_or_equal_than, title, valCond.getValue());
                        }
                        else
                        {
                            errorMessage = res.getString(R.string.surveyor_validation_greater_or_equal_than, valCond.getValue());
                        }
                    }

                    resultAndError = new ResultAndError(tempComply, errorMessage);
                    errors.put(valCond.getRuleKey(), resultAndError);
                    break;
            }
        }

        /* check errors */
        boolean resultComply = false;
        String[] rules;

        // Splits the rule expression on "or" or "and" with whitespace on each side. "A and B"
        // gives [A, B] with "and", "A or B" gives [A, B] with "or", and a single rule "A" gives
        // [A] with "or", which complyConditions reduces to A's own result.
        String[] listOr = will.split("\\s(or)\\s");
        String[] listAnd = will.split("\\s(and)\\s");

        // Splitting on "and" takes priority, so an expression that contains both words is split
        // only on "and".
        if(listAnd.length > 1)
        {
            rules = listAnd;
            will = "and";
        }
        else
        {
            rules = listOr;
            will = "or";
        }

        // complyConditions shows the error through the listener itself, so callers only use the
        // returned boolean.
        resultComply = complyConditions(errors, rules, will, surveyorLayoutErrorListener);

        return resultComply;
    }

    /* returns whether a number comply multiple value conditions (same thing but for integer) */
    public static boolean validateIntegerConditions(Resources res, int value, List<ValidationCondition> conditions, String title, String will, SurveyorLayoutErrorListener surveyorLayoutErrorListener)
    {
        // Same as validateFloatConditions, except that each condition value is parsed as a double
        // before the comparison.
        HashMap<String, ResultAndError> errors = new HashMap<>();

        // Each condition value goes through Double.parseDouble before the operator is checked, so
        // a non-numeric value throws NumberFormatException even for an operator that is then
        // skipped.
        for(ValidationCondition valCond : conditions)
        {
            /* the validation value comes as a string and is sometimes not an integer (2.5), so it is parsed as double */
            double cleanValue = Double.parseDouble(valCond.getValue());

            // The error messages still show the original string.
            ResultAndError resultAndError;
            boolean tempComply;
            String errorMessage = null;

            switch(valCond.getOperator())
            {
                case "<":
                    // Example: value 2 against "< 2.5" passes, because the int is widened to
                    // double for the comparison.
                    tempComply = (value < cleanValue) ? true : false;

                    if(!tempComply)
                    {
                        if(title != null)
                        {
                            errorMessage = res.getString(R.string.surveyor_validation_field_less_than, title, valCond.getValue());
                        }
                        else
                        {
                            errorMessage = res.getString(R.string.surveyor_validation_less_than, valCond.getValue());
                        }
                    }

                    resultAndError = new ResultAndError(tempComply, errorMessage);
                    errors.put(valCond.getRuleKey(), resultAndError);
                    break;

                case ">":
                    tempComply = (value > cleanValue) ? true : false;

                    if(!tempComply)
                    {
                        if(title != null)
                        {
                            errorMessage = res.getString(R.string.surveyor_validation_field_greater_than, title, valCond.getValue());
                        }
                        else
                        {
                            errorMessage = res.getString(R.string.surveyor_validation_greater_than, valCond.getValue());
                        }
                    }

                    resultAndError = new ResultAndError(tempComply, errorMessage);
                    errors.put(valCond.getRuleKey(), resultAndError);
                    break;

                case "<=":
                    tempComply = (value <= cleanValue) ? true : false;

                    if(!tempComply)
                    {
                        if(title != null)
                        {
                            errorMessage = res.getString(R.string.surveyor_validation_field_less_or_equal_than, title, valCond.getValue());
                        }
                        else
                        {
                            errorMessage = res.getString(R.string.surveyor_validation_less_or_equal_than, valCond.getValue());
                        }
                    }

                    resultAndError = new ResultAndError(tempComply, errorMessage);
                    errors.put(valCond.getRuleKey(), resultAndError);
                    break;

                case ">=":
                    tempComply = (value >= cleanValue) ? true : false;

                    if(!tempComply)
                    {
                        if(title != null)
                        {
                            errorMessage = res.getString(R.string.surveyor_validation_field_greater_or_equal_than, title, valCond.getValue());
                        }
                        else
                        {
                            errorMessage = res.getString(R.string.surveyor_validation_greater_or_equal_than, valCond.getValue());
                        }
                    }

                    resultAndError = new ResultAndError(tempComply, errorMessage);
                    errors.put(valCond.getRuleKey(), resultAndError);
                    break;
            }
        }

        /* check errors */
        boolean resultComply = false;
        String[] rules;

        // Same split as validateFloatConditions: "and" wins when present; otherwise "or" is used,
        // and a single rule gives a one-element array.
        String[] listOr = will.split("\\s(or)\\s");
        String[] listAnd = will.split("\\s(and)\\s");

        if(listAnd.length > 1)
        {
            rules = listAnd;
            will = "and";
        }
        else
        {
            rules = listOr;
            will = "or";
        }

        // On failure the listener has already been given the message of the last failing rule
        // before this returns.
        resultComply = complyConditions(errors, rules, will, surveyorLayoutErrorListener);

        return resultComply;
    }

    public static String validateSingleFloatCondition(Resources res, float value, ValidationCondition valCond, String title)
    {
        // Returns the message when the single condition fails, or null when it passes or its
        // operator is not one of these four, so callers test the result for null.
        switch(valCond.getOperator())
        {
            case "<":

                // Written as a negated comparison. Example: value 10 with "< 10" fails and gets
                // the less-than message; 9.5 passes and the method falls through to return null.
                if(!(value < Float.parseFloat(valCond.getValue())))
                {
                    String errorMessage;

                    if(title != null)
                    {
                        errorMessage = res.getString(R.string.surveyor_validation_field_less_than, title, valCond.getValue());
                    }
                    else
                    {
                        errorMessage = res.getString(R.string.surveyor_validation_less_than, valCond.getValue());
                    }

                    return errorMessage;
                }

                break;

            case ">":

                // Example: value 5 with "> 5" fails, since equality does not satisfy a strict
                // bound.
                if(!(value > Float.parseFloat(valCond.getValue())))
                {
                    String errorMessage;

                    if(title != null)
                    {
                        errorMessage = res.getString(R.string.surveyor_validation_field_greater_than, title, valCond.getValue());
                    }
                    else
                    {
                        errorMessage = res.getString(R.string.surveyor_validation_greater_than, valCond.getValue());
                    }

                    return errorMessage;
                }

                break;

            case "<=":

                // Example: value 5 with "<= 5" passes; 5.1 fails with the less-or-equal message.
                if(!(value <= Float.parseFloat(valCond.getValue())))
                {
                    String errorMessage;

                    if(title != null)
                    {
                        errorMessage = res.getString(R.string.surveyor_validation_field_less_or_equal_than, title, valCond.getValue());
                    }
                    else
                    {
                        errorMessage = res.getString(R.string.surveyor_validation_less_or_equal_than, valCond.getValue());
                    }

                    return errorMessage;
                }

                break;

            case ">=":

                // Example: value 4.9 with ">= 5" fails; 5 passes.
                if(!(value >= Float.parseFloat(valCond.getValue())))
                {
                    String errorMessage;

                    if(title != null)
                    {
                        errorMessage = res.getString(R.string.surveyor_validation_field_greater_or_equal_than, title, valCond.getValue());
                    }
                    else
                    {
                        errorMessage = res.getString(R.string.surveyor_validation_greater_or_equal_than, valCond.getValue());
                    }

                    return errorMessage;
                }

                break;
        }

        // Null means either the condition held or its operator matched no case.
        return null;
    }

    public static String validateSingleIntegerCondition(Resources res, int value, ValidationCondition valCond, String title)
    {
        // The integer counterpart of validateSingleFloatCondition. Here the value is parsed with
        // Integer.parseInt, so unlike validateIntegerConditions a value such as 2.5 throws
        // NumberFormatException.
        switch(valCond.getOperator())
        {
            case "<":
                // Relational operators bind tighter than ==, so this reads (value < limit) ==
                // false. Example: 10 with "< 10" fails.
                if(value < Integer.parseInt(valCond.getValue()) == false)
                {
                    String errorMessage;

                    if(title != null)
                    {
                        errorMessage = res.getString(R.string.surveyor_validation_field_less_than, title, valCond.getValue());
                    }
                    else
                    {
                        errorMessage = res.getString(R.string.surveyor_validation_less_than, valCond.getValue());
                    }

                    return errorMessage;
                }

                break;

            case ">":

                // Example: value 5 with "> 5" compares false, so the greater-than message is
                // returned.
                if(value > Integer.parseInt(valCond.getValue()) == false)
                {
                    String errorMessage;

                    if(title != null)
                    {
                        errorMessage = res.getString(R.string.surveyor_validation_field_greater_than, title, valCond.getValue());
                    }
                    else
                    {
                        errorMessage = res.getString(R.string.surveyor_validation_greater_than, valCond.getValue());
                    }

                    return errorMessage;
                }

                break;

            case "<=":

                // Example: value 6 with "<= 5" fails; 5 passes and falls through.
                if(value <= Integer.parseInt(valCond.getValue()) == false)
                {
                    String errorMessage;

                    if(title != null)
                    {
                        errorMessage = res.getString(R.string.surveyor_validation_field_less_or_equal_than, title, valCond.getValue());
                    }
                    else
                    {
                        errorMessage = res.getString(R.string.surveyor_validation_less_or_equal_than, valCond.getValue());
                    }

                    return errorMessage;
                }

                break;

            case ">=":

                // Example: value 4 with ">= 5" fails; 5 passes and falls through.
                if(value >= Integer.parseInt(valCond.getValue()) == false)
                {
                    String errorMessage;

                    if(title != null)
                    {
                        errorMessage = res.getString(R.string.surveyor_validation_field_greater_or_equal_than, title, valCond.getValue());
                    }
                    else
                    {
                        errorMessage = res.getString(R.string.surveyor_validation_greater_or_equal_than, valCond.getValue());
                    }

                    return errorMessage;
                }

                break;
        }

        // Null means the condition held or its operator matched no case, the same contract as the
        // float version.
        return null;
    }
}
