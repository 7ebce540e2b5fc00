/*
 * Hosts the reset-password screens in a navigation host and sets up the toolbar, back handling and
 * loading and error display around them. onCreate inflates the layout and builds an app bar
 * configuration whose only top-level destination is the graph's innermost start destination. It
 * then reads the retry flag from the launching intent and attaches a destination listener, a
 * toolbar action-button listener and three observers to an activity-scoped
 * ForgotPasswordViewModel. Fragments hosted here that request the same class through
 * ViewModelProvider(requireActivity()) get this same instance, so they share its state. When the
 * retry flag is set, back goes to the welcome screen instead of popping.
 */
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

import androidx.core.app.TaskStackBuilder;

import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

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

public class ResetPasswordActivity extends EurekaBaseActivity {

    /**
     * Passed as observer index 0 in onCreate; the other two observers get 1 and 2.
     */
    public static final int DEFAULT_VALUE = 0;
    public ToolbarNavBinding binding;
    public ForgotPasswordViewModel viewModel;
    /**
     * Set in onCreate from the IS_RETRY_FLOW extra, false when the extra is absent, and read by
     * onBackPressed.
     */
    public boolean isRetryFlow;
    public NavController navController;

    @Override
    public boolean onNavigateUp() {
        return super.onNavigateUp();
    }

    @Override
    public void onBackPressed() {
        // In the retry flow, back does not pop this activity but restarts at the welcome screen.
        if (isRetryFlow) {
            launchWelcomeScreen();
        } else {
            super.onBackPressed();
        }
    }

    public final void launchWelcomeScreen() {
        // The reset token held in the shared singleton is cleared first, so it does not outlive
        // this flow.
        DynamicLinkDataSingleton.getInstance().clearResetPasswordToken();
        Intent intent = new Intent(this, WelcomeScreenActivity.class);
        // TaskStackBuilder.startActivities clears the current task before starting the welcome
        // screen, so back from there cannot return here.
        TaskStackBuilder launcher = TaskStackBuilder.create(this);
        launcher.addNextIntent(intent);
        launcher.startActivities();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password);
        // rootView comes from the base activity and is pointed at the bound root layout.
        rootView = binding.rootLayout;
        NavHostFragment navHostFragment =
                (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The cast relies on nav_host_fragment being a NavHostFragment; it exists here because
        // setContentView has already inflated the layout.
        navController = navHostFragment.getNavController();
        NavDestination currentDestination = navController.getGraph();
        Set<Integer> topLevelDestinations = new HashSet<>();
        // Descend through nested graphs to their start destination
        while (currentDestination instanceof NavGraph) {
            currentDestination = ((NavGraph) currentDestination).findNode(((NavGraph) currentDestination).getStartDestination());
        }
        // Only this innermost start destination counts as top level, so the toolbar shows an Up
        // arrow on every other destination.
        topLevelDestinations.add(currentDestination.getId());
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(topLevelDestinations).build();
        Toolbar toolbar = binding.toolbar.toolbar;
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration);
        isRetryFlow = getIntent().getBooleanExtra("IS_RETRY_FLOW", false);

        navController.addOnDestinationChangedListener(new NewPasswordNavListener(this));
        binding.toolbar.actionButton.setOnClickListener(new EurekaClickListener(this));

        viewModel = new ViewModelProvider(this).get(ForgotPasswordViewModel.class);
        // Each observer gets this activity and a distinct number, 0, 1 or 2, for loading,
        // errorMessage and errorResId in that order. Using the activity as owner ties all three to
        // its lifecycle.
        viewModel.loading.observe(this, new ResetPasswordActivityObserver(this, DEFAULT_VALUE));
        viewModel.errorMessage.observe(this, new ResetPasswordActivityObserver(this, 1));
        viewModel.errorResId.observe(this, new ResetPasswordActivityObserver(this, 2));
    }
}
