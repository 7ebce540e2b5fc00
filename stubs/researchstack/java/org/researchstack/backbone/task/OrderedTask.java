// Stand-in for ResearchStack backbone's org.researchstack.backbone.task.OrderedTask (library not served).
package org.researchstack.backbone.task;

import org.researchstack.backbone.result.TaskResult;
import org.researchstack.backbone.step.Step;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A task whose steps are shown one after another in list order.
 */
public class OrderedTask extends Task {
    protected List<Step> steps;

    public OrderedTask(String identifier, List<Step> steps) {
        super(identifier);
        this.steps = new ArrayList<>(steps);
    }

    public OrderedTask(String identifier, Step... steps) {
        this(identifier, Arrays.asList(steps));
    }

    @Override
    public Step getStepAfterStep(Step step, TaskResult result) {
        if (step == null) {
            return steps.isEmpty() ? null : steps.get(0);
        }
        int next = steps.indexOf(step) + 1;
        return next < steps.size() ? steps.get(next) : null;
    }

    @Override
    public Step getStepBeforeStep(Step step, TaskResult result) {
        int previous = steps.indexOf(step) - 1;
        return previous >= 0 ? steps.get(previous) : null;
    }

    @Override
    public Step getStepWithIdentifier(String identifier) {
        for (Step step : steps) {
            if (identifier.equals(step.getIdentifier())) {
                return step;
            }
        }
        return null;
    }

    @Override
    public TaskProgress getProgressOfCurrentStep(Step step, TaskResult result) {
        return new TaskProgress(step == null ? -1 : steps.indexOf(step), steps.size());
    }

    /**
     * Step identifiers key the results, so they must be unique.
     */
    @Override
    public void validateParameters() {
        Set<String> identifiers = new HashSet<>();
        for (Step step : steps) {
            if (!identifiers.add(step.getIdentifier())) {
                throw new InvalidTaskException("OrderedTask has steps with duplicate ids");
            }
        }
    }

    /**
     * A copy, so callers cannot change the order.
     */
    public List<Step> getSteps() {
        return new ArrayList<>(steps);
    }
}
