/*
 * Hosts the password reset flow opened with a reset_password_token extra. onCreate sets up the
 * navigation toolbar and logs the deep link to Segment. It registers observers on the
 * activity-scoped ResetPasswordViewModel, which the fragments also obtain, then stores the token
 * in the view model and asks it to validate. Back and up both clear the stored token from
 * DynamicLinkDataSingleton and replace the task with the welcome screen.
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
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import androidx.core.app.TaskStackBuilder;

import ui.binding.NavHostToolbarBinding;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import app.ui.EurekaBaseActivity;
import app.ui.EurekaClickListener;
import ui.auth.NewPasswordNavListener;
import ui.auth.NewPasswordObserver;
import app.account.ResetPasswordViewModel;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.welcome.WelcomeScreenActivity;
import edu.renvedex.eureka.utils.DynamicLinkDataSingleton;

import java.util.HashSet;
import java.util.Set;

public class NewPasswordActivity extends EurekaBaseActivity {
    public NavHostToolbarBinding binding;
    public NavController navController;
    public ResetPasswordViewModel viewModel;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and sets it as content; rootView, an inherited field, then points at
        // its root layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_password);
        this.rootView = binding.rootLayout;


        // Following code is just to setup nav_controller and its toolbar.
        NavHostFragment navHostFragment =
                (NavHostFragment) getSupportFragmentManager().findFragmentById(
                        R.id.nav_host_fragment);
        // The layout must contain nav_host_fragment as a NavHostFragment, or the cast or this call
        // fails.
        navController = navHostFragment.getNavController();

        Set<Integer> topLevelDestinations = new HashSet<>();
        NavDestination loginDestination = navController.getGraph();
        // Walks down nested graphs to the leaf start destination, for example from the root graph
        // through a nested graph to its first screen. That id is the one marked top level, so the
        // toolbar shows no up arrow there.
        while (loginDestination instanceof NavGraph) {
            NavGraph graph = (NavGraph) loginDestination;
            loginDestination = graph.findNode(graph.getStartDestination());
        }
        topLevelDestinations.add(loginDestination.getId());
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(topLevelDestinations).build();

        Toolbar toolbar = binding.toolbar.toolbar;
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration);

        navController.addOnDestinationChangedListener(new NewPasswordNavListener(this, 0));

        // Null when the extra is absent, and passed on unchanged to the view model below.
        String resetPasswordToken = getIntent().getStringExtra("reset_password_token");
        navController.addOnDestinationChangedListener(new NewPasswordNavListener(this, 1));

        binding.toolbar.backButton.setOnClickListener(new EurekaClickListener(this));

        //Analytics
        Analytics analytics = Analytics.with(this);
        Properties props = new Properties();
        props.put("category_id", 2);
        props.put("category_name", "settings_page");
        analytics.track("Deeplink_ResetPassword", props, null);

        // Scoped to the activity, so fragments that request ResetPasswordViewModel from
        // requireActivity get this same instance.
        viewModel = new ViewModelProvider(this).get(ResetPasswordViewModel.class);

        viewModel.tokenValid.observe(this, new NewPasswordObserver(this, 0));
        viewModel.passwordReset.observe(this, new NewPasswordObserver(this, 1));
        viewModel.profileSaved.observe(this, new NewPasswordObserver(this, 2));
        viewModel.loading.observe(this, new NewPasswordObserver(this, 3));
        viewModel.errorMessage.observe(this, new NewPasswordObserver(this, 4));
        viewModel.status.observe(this, new NewPasswordObserver(this, 5));

        // The token is stored in code before validateToken runs on it.
        viewModel.code.setValue(resetPasswordToken);
        viewModel.validateToken(resetPasswordToken);
    }

    /**
     * Clears the saved reset token, then replaces the task with the welcome screen and its
     * declared parents.
     */
    public final void clearTokenAndGoToWelcome() {
        DynamicLinkDataSingleton.getInstance().clearResetPasswordToken();
        Intent welcomeScreen = new Intent(this, WelcomeScreenActivity.class);
        TaskStackBuilder.create(this)
                .addNextIntentWithParentStack(welcomeScreen)
                .startActivities();
    }

    @Override
    public void onBackPressed() {
        clearTokenAndGoToWelcome();
    }

    @Override
    public boolean onNavigateUp() {
        clearTokenAndGoToWelcome();
        // The welcome screen has already been started; super's result is still returned.
        return super.onNavigateUp();
    }
}
