/*
 * Builds styled text whose whole content uses one asset font and one colour, through the
 * Calligraphy typeface span.
 */
package edu.renvedex.eureka.utils;

import android.content.Context;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

public class FontUtils {

    public static SpannableString getSpanText(Context context, String content, String font, int color) {
        SpannableString spannableString = new SpannableString(content);

        CalligraphyTypefaceSpan calligraphySpan =
                new CalligraphyTypefaceSpan(TypefaceUtils.load(
                        context.getAssets()
                        , font));

        ForegroundColorSpan colorSpan =
                new ForegroundColorSpan(color);

        // Both spans cover 0 to content.length(), and EXCLUSIVE_EXCLUSIVE leaves text inserted
        // later at either edge unstyled. The font argument is a path inside the app assets, loaded
        // through TypefaceUtils.
        spannableString.setSpan(calligraphySpan, 0 , content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpan, 0 , content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }
}
