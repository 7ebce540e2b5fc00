/*
 * Restyles a row of four measurement chart buttons so that exactly one shows as selected. Each
 * case sets the background and text colour of all four buttons, so the previous selection is
 * cleared without knowing which button it was.
 */
package edu.renvedex.eureka.utils;

import android.content.Context;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import edu.renvedex.eureka.R;

public class MeasurementButtonBarUtils {
    //buttonState 200 to 203 selects the left, center left, center right or right button
    public static void updateButtonBarState(Context context, int buttonState,
                                            Button leftButton, Button centerLeftButton, Button centerRightButton, Button rightButton) {
        // Any buttonState outside 200 to 203 matches no case, so the buttons keep whatever look
        // they already had.
        switch (buttonState) {
            // With the left button selected, it gets the selected left background and accent text,
            // and the other three get their normal backgrounds with white text.
            case 200:
                // The outer buttons use drawables specific to the left and right ends, while the
                // two middle buttons share the center drawables, in both normal and selected
                // forms.
                leftButton.setBackground(context.getDrawable(R.drawable.chart_buttons_measurement_selected_left_button_background));
                leftButton.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
                centerLeftButton.setBackground(context.getDrawable(R.drawable.chart_buttons_measurement_center_button_background));
                centerLeftButton.setTextColor(ContextCompat.getColor(context, R.color.white));
                centerRightButton.setBackground(context.getDrawable(R.drawable.chart_buttons_measurement_center_button_background));
                centerRightButton.setTextColor(ContextCompat.getColor(context, R.color.white));
                rightButton.setBackground(context.getDrawable(R.drawable.chart_buttons_measurement_right_button_background));
                rightButton.setTextColor(ContextCompat.getColor(context, R.color.white));
                break;
            // For 201 the center left button is selected, and the left button goes back to its
            // normal left background.
            case 201:
                leftButton.setBackground(context.getDrawable(R.drawable.chart_buttons_measurement_left_button_background));
                leftButton.setTextColor(ContextCompat.getColor(context, R.color.white));
                centerLeftButton.setBackground(context.getDrawable(R.drawable.chart_buttons_measurement_selected_center_button_background));
                centerLeftButton.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
                centerRightButton.setBackground(context.getDrawable(R.drawable.chart_buttons_measurement_center_button_background));
                centerRightButton.setTextColor(ContextCompat.getColor(context, R.color.white));
                rightButton.setBackground(context.getDrawable(R.drawable.chart_buttons_measurement_right_button_background));
                rightButton.setTextColor(ContextCompat.getColor(context, R.color.white));
                break;
            // For 202 only the center right button uses the selected center background and the
            // accent colour.
            case 202:
                leftButton.setBackground(context.getDrawable(R.drawable.chart_buttons_measurement_left_button_background));
                leftButton.setTextColor(ContextCompat.getColor(context, R.color.white));
                centerLeftButton.setBackground(context.getDrawable(R.drawable.chart_buttons_measurement_center_button_background));
                centerLeftButton.setTextColor(ContextCompat.getColor(context, R.color.white));
                centerRightButton.setBackground(context.getDrawable(R.drawable.chart_buttons_measurement_selected_center_button_background));
                centerRightButton.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
                rightButton.setBackground(context.getDrawable(R.drawable.chart_buttons_measurement_right_button_background));
                rightButton.setTextColor(ContextCompat.getColor(context, R.color.white));
                break;
            // For 203 the right button uses the selected right background, and every other button
            // is reset to white text.
            case 203:
                leftButton.setBackground(context.getDrawable(R.drawable.chart_buttons_measurement_left_button_background));
                leftButton.setTextColor(ContextCompat.getColor(context, R.color.white));
                centerLeftButton.setBackground(context.getDrawable(R.drawable.chart_buttons_measurement_center_button_background));
                centerLeftButton.setTextColor(ContextCompat.getColor(context, R.color.white));
                centerRightButton.setBackground(context.getDrawable(R.drawable.chart_buttons_measurement_center_button_background));
                centerRightButton.setTextColor(ContextCompat.getColor(context, R.color.white));
                rightButton.setBackground(context.getDrawable(R.drawable.chart_buttons_measurement_selected_right_button_background));
                rightButton.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
                break;
        }
    }
}
