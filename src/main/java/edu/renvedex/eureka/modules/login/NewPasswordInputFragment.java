/*
 * Shows the new-password form bound to the activity's ResetPasswordViewModel. onCreateView
 * inflates the layout and shares the view model with it. It then disables the submit button and
 * attaches NewPasswordInputWatcher, which receives this fragment.
 */
package edu.renvedex.eureka.modules.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import edu.renvedex.eureka.R;

import ui.binding.PasswordInputBinding;
import ui.auth.NewPasswordInputWatcher;
import app.account.ResetPasswordViewModel;

public class NewPasswordInputFragment extends Fragment {
    public PasswordInputBinding binding;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_password_input, container, false);

        // Scoping to requireActivity returns the instance NewPasswordActivity observes, so the
        // bound fields and its observers share one state.
        ResetPasswordViewModel viewModel = new ViewModelProvider(requireActivity())
                .get(ResetPasswordViewModel.class);

        binding.setViewModel(viewModel);
        // Lets LiveData used in the layout's binding expressions update the views.
        binding.setLifecycleOwner(this);

        disableSubmitButton();

        binding.passwordEditText.addTextChangedListener(new NewPasswordInputWatcher(this));

        return binding.getRoot();
    }

    /**
     * Greys the button with seafoamBlueDisabled and disables it, setting color and enabled state
     * together.
     */
    public final void disableSubmitButton() {
        binding.submitButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.seafoamBlueDisabled));
        binding.submitButton.setEnabled(false);
    }
}
