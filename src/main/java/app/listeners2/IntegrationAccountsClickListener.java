/*
 * One click listener serves two buttons of the integration accounts screen, chosen by the action
 * code from the constructor. Action 0 closes the screen; any other code opens the add-account
 * screen for the same category and waits for its result.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import edu.renvedex.eureka.modules.settings.AddIntegrationAccountActivity;
import edu.renvedex.eureka.modules.settings.IntegrationAccountsActivity;

public final class IntegrationAccountsClickListener implements View.OnClickListener {
    public final int                        action;
    public final IntegrationAccountsActivity  activity;

    @Override
    public final void onClick(View v) {
        // Only 0 is matched exactly; every other action value opens the add-account screen.
        switch (action) {
            case 0 -> {
                IntegrationAccountsActivity accountsActivity = activity;
                int defaultInt = IntegrationAccountsActivity.DEFAULT_INT;
                accountsActivity.finish();
            }
            default -> {
                IntegrationAccountsActivity accountsActivity = activity;
                int defaultInt = IntegrationAccountsActivity.DEFAULT_INT;
                Intent intent = new Intent(accountsActivity, AddIntegrationAccountActivity.class);
                intent.putExtra("INTEGRATION_CATEGORY", accountsActivity.category);
                // Request code 21 is what the accounts activity must match in onActivityResult to
                // tell this result apart from others.
                accountsActivity.startActivityForResult(intent, 21);
            }
        }
    }

    public IntegrationAccountsClickListener(IntegrationAccountsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
