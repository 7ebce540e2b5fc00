// Stand-in for ResearchStack backbone's org.researchstack.backbone.result.StepResult (library not served).
package org.researchstack.backbone.result;

import org.researchstack.backbone.answerformat.AnswerFormat;
import org.researchstack.backbone.step.QuestionStep;
import org.researchstack.backbone.step.Step;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The answers collected on one step, keyed by identifier. The step's single answer lives under
 * DEFAULT_KEY ("answer"); a question step's result also remembers the answer format.
 */
public class StepResult<T> extends Result {
    public static final String DEFAULT_KEY = "answer";

    private Map<String, T> results = new LinkedHashMap<>();
    private AnswerFormat answerFormat;

    public StepResult(Step step) {
        super(step.getIdentifier());
        if (step instanceof QuestionStep) {
            answerFormat = ((QuestionStep) step).getAnswerFormat();
        }
        setStartDate(new Date());
        setEndDate(new Date());
    }

    public Map<String, T> getResults() {
        return results;
    }

    public void setResults(Map<String, T> results) {
        this.results = results;
    }

    public T getResult() {
        return results.get(DEFAULT_KEY);
    }

    public void setResult(T result) {
        setResultForIdentifier(DEFAULT_KEY, result);
    }

    public T getResultForIdentifier(String identifier) {
        return results.get(identifier);
    }

    /**
     * Stores the value and stamps the end date.
     */
    public void setResultForIdentifier(String identifier, T result) {
        results.put(identifier, result);
        setEndDate(new Date());
    }

    public AnswerFormat getAnswerFormat() {
        return answerFormat;
    }
}
