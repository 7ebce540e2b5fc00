package edu.renvedex.eureka.modules.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import app.account.ForgotPasswordViewModel;

import core.ActivityLauncher;

import navigation.AppBarConfig;
import navigation.NavigateUpClickListener;
import navigation.ToolbarDestinationListener;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.welcome.WelcomeScreenActivity;
import edu.renvedex.eureka.utils.DynamicLinkDataSingleton;

import java.util.HashSet;
import java.util.Set;

import ui.auth.NewPasswordNavListener;
import ui.auth.ResetPasswordActivityObserver;
import ui.binding.ToolbarNavBinding;
import app.ui.EurekaBaseActivity;
import app.ui.EurekaClickListener;

/**
 * Hosts the reset-password navigation graph. Its fragments call requireActivity() to get the
 * ForgotPasswordViewModel, so they all share this activity's instance.
 */
public class ResetPasswordActivity extends EurekaBaseActivity {

    public static final int DEFAULT_VALUE = 0;
    public ToolbarNavBinding binding;
    public ForgotPasswordViewModel viewModel;
    public boolean isRetryFlow;
    public NavController navController;

    @Override
    public boolean onNavigateUp() {
        return super.onNavigateUp();
    }

    @Override
    public void onBackPressed() {
        // In the retry flow, back leaves for the welcome screen instead of popping the back stack.
        // The flag defaults to false when the extra is absent.
        if (isRetryFlow) {
            launchWelcomeScreen();
        } else {
            super.onBackPressed();
        }
    }

    public final void launchWelcomeScreen() {
        // The reset token in the singleton is cleared before the welcome screen is started.
        DynamicLinkDataSingleton.getInstance().clearResetPasswordToken();
        Intent intent = new Intent(this, WelcomeScreenActivity.class);
        ActivityLauncher launcher = new ActivityLauncher(this);
        launcher.addIntent(intent);
        launcher.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password);
        rootView = binding.contentLayout;
        NavHostFragment navHostFragment =
                (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navController = navHostFragment.getNavController();
        NavDestination currentDestination = navController.f();
        Set<Integer> topLevelDestinations = new HashSet<>();
        // Descend through nested graphs to their start destination
        while (currentDestination instanceof NavGraph) {
            currentDestination = ((NavGraph) currentDestination).i(((NavGraph) currentDestination).n);
        }
        // The set holds exactly one destination: the innermost start destination reached by the
        // loop above.
        topLevelDestinations.add(currentDestination.g);
        AppBarConfig appBarConfiguration = new AppBarConfig(topLevelDestinations, null, null, null);
        Toolbar toolbar = binding.toolbarLayout.toolbar;
        navController.a(new ToolbarDestinationListener(toolbar, appBarConfiguration));
        toolbar.setNavigationOnClickListener(new NavigateUpClickListener(navController, appBarConfiguration));
        // Read here because onBackPressed depends on it. The key must match the "IS_RETRY_FLOW"
        // extra put by the caller.
        isRetryFlow = getIntent().getBooleanExtra("IS_RETRY_FLOW", false);

        navController.a(new NewPasswordNavListener(this));
        binding.toolbarLayout.actionButton.setOnClickListener(new EurekaClickListener(this));

        viewModel = new ViewModelProvider(this).get(ForgotPasswordViewModel.class);
        // Each observer gets a different integer: 0 for loading, 1 for errorMessage, 2 for
        // errorResId. A new observer must take an unused value.
        viewModel.loading.observe(this, new ResetPasswordActivityObserver(this, DEFAULT_VALUE));
        viewModel.errorMessage.observe(this, new ResetPasswordActivityObserver(this, 1));
        viewModel.errorResId.observe(this, new ResetPasswordActivityObserver(this, 2));
    }
}
