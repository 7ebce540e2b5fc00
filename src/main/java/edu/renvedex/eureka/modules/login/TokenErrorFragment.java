/*
 * Shows the reset-token error screen bound to the activity-scoped ResetPasswordViewModel. It
 * attaches two observers, numbered 0 and 1, to the ViewModel's causesSaved and profileLoaded
 * LiveData for the lifetime of the view.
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

import app.account.ResetPasswordViewModel;

import edu.renvedex.eureka.R;

import ui.auth.TokenErrorObserver;
import ui.binding.PasswordErrorBaseBinding;

public class TokenErrorFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;
    public ResetPasswordViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PasswordErrorBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_token_error, container, false);
        viewModel = new ViewModelProvider(requireActivity()).get(ResetPasswordViewModel.class);
        binding.setViewModel(viewModel);
        // Without a lifecycle owner, the layout's binding expressions would not refresh when
        // LiveData in the ViewModel changes.
        binding.setLifecycleOwner(this);

        viewModel.causesSaved.observe(getViewLifecycleOwner(), new TokenErrorObserver(this, DEFAULT_VALUE));
        viewModel.profileLoaded.observe(getViewLifecycleOwner(), new TokenErrorObserver(this, 1));

        return binding.getRoot();
    }
}
