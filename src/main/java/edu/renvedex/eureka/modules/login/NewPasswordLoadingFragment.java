/*
 * Shows the fragment_new_password_loading layout and reacts to the reset flow's tokenValid and
 * passwordReset values. The view is inflated in onCreateView. onViewCreated then gets the
 * activity-scoped ResetPasswordViewModel and this view's NavController. It hands both values to
 * NewPasswordLoadingObserver, which receives this fragment.
 */
package edu.renvedex.eureka.modules.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import edu.renvedex.eureka.R;

import ui.auth.NewPasswordLoadingObserver;

import app.account.ResetPasswordViewModel;

import ui.binding.AnimationBinding;

public class NewPasswordLoadingFragment extends Fragment {
    public AnimationBinding binding;
    public ResetPasswordViewModel viewModel;
    public NavController navController;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_password_loading, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Same instance as NewPasswordActivity's, since both scope it to the activity.
        viewModel = new ViewModelProvider(requireActivity()).get(ResetPasswordViewModel.class);
        binding.setLifecycleOwner(this);
        navController = Navigation.findNavController(view);

        // getViewLifecycleOwner ties these observers to this view, so they stop when the view is
        // destroyed and are added again when onViewCreated runs for a new view.
        viewModel.tokenValid.observe(getViewLifecycleOwner(), new NewPasswordLoadingObserver(this, 0));
        viewModel.passwordReset.observe(getViewLifecycleOwner(), new NewPasswordLoadingObserver(this, 1));
    }
}
