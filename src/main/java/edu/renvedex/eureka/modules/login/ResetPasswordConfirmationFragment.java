/*
 * Shows the confirmation after a reset request. It picks a phone or email icon and title from the
 * shared ForgotPasswordViewModel's infoMessage and shows its messageText. It then attaches five
 * observers, numbered 0 to 4, to the ViewModel's timer and sent-state LiveData. The observers are
 * tied to the view lifecycle, so they stop when the view is destroyed.
 */
package edu.renvedex.eureka.modules.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.account.ForgotPasswordViewModel;

import edu.renvedex.eureka.R;

import ui.auth.ResetPasswordConfirmationObserver;
import ui.binding.ResetConfirmationBinding;

public class ResetPasswordConfirmationFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;
    public ResetConfirmationBinding binding;
    public ForgotPasswordViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reset_password_confirmation, container, false);
        // Scoped to the host activity rather than this fragment, so this reads whatever the
        // activity and its other fragments have already set.
        viewModel = new ViewModelProvider(requireActivity()).get(ForgotPasswordViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        // Only the exact string reset_password_type_phone selects the message icon and phone
        // title; any other value shows the email icon and title.
        if (viewModel.infoMessage.getValue().equals("reset_password_type_phone")) {
            binding.confirmationImage.setImageResource(R.drawable.sent_message_icon);
            binding.titleText.setText(R.string.reset_password_confirmation_phone_title);
        } else {
            binding.confirmationImage.setImageResource(R.drawable.email_icon);
            binding.titleText.setText(R.string.reset_password_confirmation_email_title);
        }

        // Read once at creation; later changes to messageText are not pushed to this TextView by
        // this line.
        binding.descriptionText.setText(viewModel.messageText.getValue());

        // getViewLifecycleOwner keeps observers from piling up when the view is recreated while
        // the fragment instance survives, for example on return from the back stack.
        viewModel.timerText.observe(getViewLifecycleOwner(), new ResetPasswordConfirmationObserver(this, DEFAULT_VALUE));
        viewModel.timerFinished.observe(getViewLifecycleOwner(), new ResetPasswordConfirmationObserver(this, 1));
        viewModel.reminderShown2.observe(getViewLifecycleOwner(), new ResetPasswordConfirmationObserver(this, 2));
        viewModel.messageSent.observe(getViewLifecycleOwner(), new ResetPasswordConfirmationObserver(this, 3));
        viewModel.codeSent.observe(getViewLifecycleOwner(), new ResetPasswordConfirmationObserver(this, 4));

        return binding.getRoot();
    }
}
