/*
 * Pairs a pass/fail flag for a condition with an error message.
 */
package edu.renvedex.eureka.researchstack.utils;

public class ResultAndError {


    public boolean complyCondition;
    public String error;

    public ResultAndError(boolean complyCondition, String error) {
        this.complyCondition = complyCondition;
        this.error = error;

    }
}
