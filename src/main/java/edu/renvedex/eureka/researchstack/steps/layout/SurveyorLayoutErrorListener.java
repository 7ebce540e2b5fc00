package edu.renvedex.eureka.researchstack.steps.layout;

/**
 * Callback through which a step layout reports a validation failure for display.
 */
public interface SurveyorLayoutErrorListener {
    /**
     * Shows a validation error to the user.
     * @param errorDescriptionText error text to be shown to user.
     */
    void showValidationError(String errorDescriptionText);
}
