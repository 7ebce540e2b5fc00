/*
 * Builds the first welcome slide. It shows the version label, the current API environment name,
 * and a phone verification label whose value part is highlighted. It then sizes the slide image
 * and text and hides the swipe hint according to screen density, screen height and font scale. A
 * tap on the version label opens the environment selector. When that screen returns OK, the chosen
 * branch goes to the attached context through OnMultibranchSelectedListener, and the environment
 * and phone labels are refreshed. onAttach must run before any of this, because it sets both the
 * listener and the context used for colours.
 */
package edu.renvedex.eureka.modules.welcome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import edu.renvedex.eureka.EurekaApplication;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.multibranch.Multibranch;
import edu.renvedex.eureka.utils.SharedPrefs;
import edu.renvedex.eureka.utils.Utils;

import app.network.ApiEnvironment;

public class FirstWelcomeSlideFragment extends Fragment {

    @BindView(R.id.first_slide_imv)
    public ImageView first_slide_imv;
    @BindView(R.id.swipe_to_learn_txt)
    public TextView swipe_to_learn_txt;
    @BindView(R.id.button_text)
    public TextView button_text;
    @BindView(R.id.subtitle_txt)
    public TextView subtitle_txt;
    @BindView(R.id.env_txt)
    public TextView env_txt;
    @BindView(R.id.version_num_txt)
    public TextView version_num_txt;
    @BindView(R.id.phone_verification_txt)
    public TextView phone_verification_txt;

    /**
     * Set in onAttach. It is never null once attached, because onAttach throws otherwise.
     */
    public OnMultibranchSelectedListener listener;
    public Unbinder unbinder;
    /**
     * Saved in onAttach and used to look up the highlight colour. It is not cleared on detach.
     */
    public Context context;

    /**
     * The host context must implement this interface. It receives the branch chosen in the
     * selector.
     */
    public interface OnMultibranchSelectedListener {
        void onMultibranchSelected(final Multibranch multibranch);
    }

    /**
     * Builds the label from the stored phone-verification flag and colours everything after the
     * first colon.
     */
    public final void updatePhoneVerificationText() {
        // Concatenating the boolean with an empty string gives the text "true" or "false".
        String actualPhoneVerication = SharedPrefs.getInstance().getBoolean("ENV_SETTINGS_PHONE_VERIFICATION") + "";

        String phoneVerificationText = getString(R.string.env_settings_phone_verification_label, actualPhoneVerication);
        SpannableString spannableString = new SpannableString(phoneVerificationText);
        int indexOfColon = phoneVerificationText.indexOf(":");
        // With no colon, indexOf gives -1, so the highlight starts at 0 and colours the whole
        // label. With a colon at index 18, the span covers index 19 to the end.
        int highlightStartIndex = indexOfColon + 1;
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.seafoamBlue)), highlightStartIndex, phoneVerificationText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        phone_verification_txt.setText(spannableString);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Runs for every result, including a cancel, so the label shows the current stored
        // preference after the selector closes.
        updatePhoneVerificationText();

        // 22 is the request code the version label's click uses to start the selector.
        if (requestCode == 22) {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                final Multibranch multibranch = intent.getParcelableExtra("MULTIBRANCH");
                // Runs only for RESULT_OK with a non-null intent. The extra itself may still be
                // absent, in which case the listener receives null.
                listener.onMultibranchSelected(multibranch);

                env_txt.setText(ApiEnvironment.getInstance().getApiEnvName());
                updatePhoneVerificationText();
            }
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof OnMultibranchSelectedListener) {
            listener = (OnMultibranchSelectedListener) context;
        } else {
            // Throws at attach time so a host without the interface fails early rather than when a
            // branch is chosen.
            throw new RuntimeException(context.toString()
                    + " must implement OnFirstWelcomeSlideFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_first_welcome_slide, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The version label is filled from the two values passed here.
        version_num_txt.setText(getString(R.string.version_placeholder, "1.8.9", 251));
        env_txt.setText(ApiEnvironment.getInstance().getApiEnvName());
        updatePhoneVerificationText();

        EurekaApplication.appContext.getPackageName();
        final Configuration configuration = getResources().getConfiguration();
        // fontScale is the user's text-size setting; for example 1.15 or more means enlarged text
        // and triggers the smaller sizes below.
        float fontSize = configuration.fontScale;
        swipe_to_learn_txt.setVisibility(View.VISIBLE);

        ViewGroup.LayoutParams layoutParams = first_slide_imv.getLayoutParams();
        // This check is separate from the branches below, so a larger-density screen hides the
        // hint and can still get a height from one of them.
        if (Utils.isLargerDensity()) {

            swipe_to_learn_txt.setVisibility(View.GONE);

        }
        // These devices get a fixed 90 dp image and skip all height and font-scale checks.
        if (Utils.isLargestDensity() || Utils.isMotoG4()) {
            layoutParams.height = (int) Utils.convertDpToPixel(90, EurekaApplication.appContext);


        } else {
            // Short screens (under 1000 px) hide the hint and get a 100 dp image. Text is 18 and
            // 17 sp, or 16 and 14 sp when fontScale is at least 1.15.
            if (Utils.getScreenHeight() < 1000) {

                swipe_to_learn_txt.setVisibility(View.GONE);
                layoutParams.height = (int) Utils.convertDpToPixel(100, EurekaApplication.appContext);

                button_text.setTextSize(18);
                subtitle_txt.setTextSize(17);

                if (fontSize >= 1.15f) {
                    subtitle_txt.setTextSize(14);
                    button_text.setTextSize(16);
                }

            } else if (Utils.getScreenHeight() >= 1600 && !Utils.isDisplayDensityIncreased()) {
                // Tall screens without increased density keep the layout height. Only when the
                // height is 1600 to 1999 and fontScale is at least 1.3 is the hint hidden and the
                // image set to 160 dp.
                if (Utils.getScreenHeight() < 2000 && fontSize >= 1.3f) {
                    swipe_to_learn_txt.setVisibility(View.GONE);
                    layoutParams.height = (int) Utils.convertDpToPixel(160, EurekaApplication.appContext);
                }

            } else {
                // Reached for heights 1000 to 1599, or 1600 and above with increased density. The
                // image gets 120 dp, and the hint is hidden when fontScale is at least 1.15.
                layoutParams.height = (int) Utils.convertDpToPixel(120, EurekaApplication.appContext);
                if (fontSize >= 1.15f) {
                    swipe_to_learn_txt.setVisibility(View.GONE);

                }
            }
        }
        // Hidden: a tap on the version opens the environment selector; its choice returns under 22.
        version_num_txt.setOnClickListener(v -> startActivityForResult(new Intent(getActivity(), MultibranchSelectorActivity.class), 22));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null until onCreateView binds them again.
        unbinder.unbind();
    }
}
