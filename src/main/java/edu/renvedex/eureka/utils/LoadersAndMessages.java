/*
 * Shows error and success messages as TSnackbar notifications and toggles progress bar visibility.
 * The two message methods differ only in background colour, text colour and icon, and both forward
 * to showSnackBar. showSnackBar walks up the view hierarchy to pick a parent, then styles the
 * snackbar's message and shows it.
 */
package edu.renvedex.eureka.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.androidadvance.topsnackbar.TSnackbar;
import com.google.android.material.snackbar.Snackbar;

import edu.renvedex.eureka.EurekaApplication;
import edu.renvedex.eureka.R;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

//class to define the loaders and messages we display with snack notifications in the app
public class LoadersAndMessages {

    public static void errorMessage(ViewGroup viewGroup, String text, Context context) {
        showSnackBar(viewGroup, text, ContextCompat.getColor(context, R.color.error_message_background_color),
                Color.WHITE, Color.WHITE, Snackbar.LENGTH_LONG, android.R.drawable.ic_delete);
    }

    public static void successMessage(ViewGroup viewGroup, String text, Context context) {
        showSnackBar(viewGroup, text, ContextCompat.getColor(context, R.color.success_message_background_color),
                Color.BLACK, Color.BLACK, Snackbar.LENGTH_LONG, R.drawable.success_message_icon);
    }

    public static void showProgress(ProgressBar mProgress, boolean isShown) {
        if(isShown) {
            mProgress.setVisibility(View.VISIBLE);
        }
        else {
            // INVISIBLE keeps the bar's space in the layout, so hiding it does not shift
            // neighbouring views.
            mProgress.setVisibility(View.INVISIBLE);

        }
    }

    private static void showSnackBar(ViewGroup view, String text, int bgColor, int actionTextColor, int textColor, int length, int icon) {
        //this code looks for an appropriate parent view since TSnackbar could be an embedded view if it is called inside a fragment
        ViewGroup parent = null;
        View origin = view;
        // The walk stops at the first CoordinatorLayout, or at a FrameLayout whose id is the
        // activity content root. Any other FrameLayout is remembered but the walk goes on, so the
        // highest such FrameLayout is kept if neither stop is found. If there is no such ancestor
        // at all, parent stays null.
        do {
            if (origin instanceof CoordinatorLayout) {
                parent = (CoordinatorLayout) origin;
                break;
            } else if (origin instanceof FrameLayout) {
                if (origin.getId() == android.R.id.content) {
                    parent = (FrameLayout) origin;
                    break;
                } else {
                    parent = (FrameLayout) origin;
                }
            }

            if (origin != null) {
                ViewParent vp = origin.getParent();
                // getParent can return a parent that is not a View, such as the view root, and
                // that ends the walk.
                origin = vp instanceof View ? (View) vp : null;
            }
        } while (origin != null);

        final TSnackbar snackbar = new TSnackbar(parent);
        snackbar.getView().getMessageView().setText(text);
        snackbar.setDuration(length);
        snackbar.getView().getMessageView().setCompoundDrawablePadding(10);
        // The icon is drawn to the left of the message, separated by the 10-pixel padding set just
        // above.
        snackbar.getView().getMessageView().setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        TSnackbar.SnackbarLayout layout1 = snackbar.getView();
        layout1.setMaxWidth(3000);
        layout1.setBackgroundColor(bgColor);

        TextView textView = (TextView) layout1.findViewById(R.id.snackbar_text);
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        textView.setTextColor(textColor);
        int messageSize = text.length();

        layout1.getActionView().setTextColor(actionTextColor);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(text);

        // setSpan throws for a SPAN_EXCLUSIVE_EXCLUSIVE span of zero length, so an empty message
        // skips the font span and is set as plain text.
        if(!text.isEmpty())
        {
            // The font comes from the application context's assets rather than the passed view's,
            // so it does not depend on the caller's context.
            AssetManager assetManager = EurekaApplication.appContext.getAssets();
            Typeface calligraphyTypeface = TypefaceUtils.load(assetManager, "fonts/FreigSanProMed.otf");
            spannableStringBuilder.setSpan(new CalligraphyTypefaceSpan(calligraphyTypeface), 0, messageSize, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        }
        else
        {
            textView.setText(text, TextView.BufferType.SPANNABLE);
        }

        snackbar.show();
    }
}
