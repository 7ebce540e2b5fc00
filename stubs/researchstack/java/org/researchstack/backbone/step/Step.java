// Stand-in for ResearchStack backbone's org.researchstack.backbone.step.Step (library not served).
package org.researchstack.backbone.step;

import java.io.Serializable;

/**
 * One screen of a task: a string identifier, a title and text, an optional flag, and the
 * StepLayout class that shows it.
 */
public class Step implements Serializable {
    private String identifier;
    private String title;
    private String text;
    private boolean optional = true;
    private Class stepLayoutClass;

    public Step(String identifier) {
        this.identifier = identifier;
    }

    public Step(String identifier, String title) {
        this.identifier = identifier;
        this.title = title;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isOptional() {
        return optional;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    /**
     * The layout class must have a public constructor taking a Context; the task activity builds
     * it by reflection.
     */
    public Class getStepLayoutClass() {
        return stepLayoutClass;
    }

    public void setStepLayoutClass(Class stepLayoutClass) {
        this.stepLayoutClass = stepLayoutClass;
    }
}
