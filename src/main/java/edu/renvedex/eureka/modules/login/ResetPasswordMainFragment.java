/*
 * Builds the main reset-password form around the activity-scoped ForgotPasswordViewModel.
 * onCreateView saves the code field's original padding and background, a rounded drawable and a
 * transparent colour into public fields. It then attaches two text watchers and five numbered
 * observers, all built with this fragment. A country picked on another screen comes back through
 * onActivityResult and is written into the ViewModel, and countriesLoaded is reset.
 */
package edu.renvedex.eureka.modules.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.account.ForgotPasswordViewModel;

import androidx.core.content.ContextCompat;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.verification_phones.CountryCode;

import ui.auth.ResetPasswordMainObserver;
import ui.auth.ResetPasswordMainWatcher;
import ui.binding.ResetPasswordBinding;

public class ResetPasswordMainFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    public ResetPasswordBinding binding;
    public ForgotPasswordViewModel viewModel;
    public Drawable roundedBackground, defaultBackground;
    public int transparentColor, paddingStart, paddingEnd, paddingTop, paddingBottom;
    public boolean isPhoneFlow = false;
    public String phoneNumber;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 18 is handled; its result carries the chosen CountryCode under
        // COUNTRY_CODE_OBJ.
        if (requestCode == 18) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // The country is set only on RESULT_OK with data, so a cancelled pick keeps
                    // the previous selection.
                    viewModel.selectedCountry.setValue((CountryCode) data.getParcelableExtra("COUNTRY_CODE_OBJ"));
                }
            }
            // Reset for request 18 whatever the result, including cancel, so the countriesLoaded
            // observer (index 0) sees false after every return.
            viewModel.countriesLoaded.setValue(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reset_password_main, container, false);
        viewModel = new ViewModelProvider(requireActivity()).get(ForgotPasswordViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        roundedBackground = ContextCompat.getDrawable(requireContext(), R.drawable.right_rounded_background);
        transparentColor = ContextCompat.getColor(requireContext(), R.color.transparent);
        // Padding and background are read before any watcher is attached, so these fields hold the
        // layout's original values.
        paddingStart = binding.codeEditText.getPaddingStart();
        paddingEnd = binding.codeEditText.getPaddingEnd();
        paddingTop = binding.codeEditText.getPaddingTop();
        paddingBottom = binding.codeEditText.getPaddingBottom();
        defaultBackground = binding.codeEditText.getBackground();

        // Two watchers sit on the same field. The custom one is added first, so on each change it
        // is notified before the phone-number formatter.
        binding.codeEditText.addTextChangedListener(new ResetPasswordMainWatcher(this));
        binding.codeEditText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        binding.secondaryLayout.setBackground(null);
        binding.tertiaryLayout.setBackground(null);
        PhoneNumberFormattingTextWatcher phoneNumberFormattingTextWatcher = new PhoneNumberFormattingTextWatcher();
        binding.codeEditText.addTextChangedListener(phoneNumberFormattingTextWatcher);

        // Indices 0 to 4 follow the order countriesLoaded, reminderShown, messageSent, timerText,
        // timerFinished. This differs from the confirmation screen's numbering for the same timer
        // LiveData.
        viewModel.countriesLoaded.observe(getViewLifecycleOwner(), new ResetPasswordMainObserver(this, DEFAULT_VALUE));
        viewModel.reminderShown.observe(getViewLifecycleOwner(), new ResetPasswordMainObserver(this, 1));
        viewModel.messageSent.observe(getViewLifecycleOwner(), new ResetPasswordMainObserver(this, 2));
        viewModel.timerText.observe(getViewLifecycleOwner(), new ResetPasswordMainObserver(this, 3));
        viewModel.timerFinished.observe(getViewLifecycleOwner(), new ResetPasswordMainObserver(this, 4));

        return binding.getRoot();
    }
}
