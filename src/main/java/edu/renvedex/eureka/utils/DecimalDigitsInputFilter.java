/*
 * Limits a text field to a decimal number with bounded digits before and after the point, by
 * testing the text an edit would produce against a regex.
 */
package edu.renvedex.eureka.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalDigitsInputFilter implements InputFilter {

    private int maxDigitsBeforeDecimalPoint;
    private int maxDigitsAfterDecimalPoint;

    public DecimalDigitsInputFilter(int maxDigitsBeforeDecimalPoint, int maxDigitsAfterDecimalPoint) {
        this.maxDigitsBeforeDecimalPoint = maxDigitsBeforeDecimalPoint;
        this.maxDigitsAfterDecimalPoint = maxDigitsAfterDecimalPoint;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder builder = new StringBuilder(dest);
        builder.replace(dstart, dend, source.subSequence(start, end).toString());

        // With limits 3 and 2, "123.45" and ".5" pass, while "0.5" fails because the first digit
        // must be 1–9. Empty text passes, so clearing the field is allowed. A limit before the
        // point below 1 makes the regex invalid.
        if (!builder.toString().matches(
                "(([1-9]{1})([0-9]{0," + (maxDigitsBeforeDecimalPoint - 1) + "})?)?(\\.[0-9]{0," + maxDigitsAfterDecimalPoint + "})?")) {

            // Returning the replaced span of dest cancels a rejected deletion, "" cancels a
            // rejected insertion, and null keeps the edit.
            if(source.length()==0){
                return dest.subSequence(dstart, dend);
            }
            return "";
        }

        return null;
    }
}
