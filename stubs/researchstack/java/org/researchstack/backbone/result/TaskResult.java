// Stand-in for ResearchStack backbone's org.researchstack.backbone.result.TaskResult (library not served).
package org.researchstack.backbone.result;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The step results of one run of a task, keyed by step identifier in the order they were first
 * stored.
 */
public class TaskResult extends Result {
    private Map<String, StepResult> results = new LinkedHashMap<>();

    public TaskResult(String identifier) {
        super(identifier);
    }

    public Map<String, StepResult> getResults() {
        return results;
    }

    public StepResult getStepResult(String identifier) {
        return results.get(identifier);
    }

    /**
     * A null result is stored as such, so the key records that the step was passed without an
     * answer.
     */
    public void setStepResultForStepIdentifier(String identifier, StepResult stepResult) {
        results.put(identifier, stepResult);
    }
}
