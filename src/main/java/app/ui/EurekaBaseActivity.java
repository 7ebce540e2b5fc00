/*
 * Common base for the app's screens: it owns a loading dialog, shows error and success messages on
 * rootView, and sends the user to NoConnectionActivity when connectivity is lost. onCreate builds
 * the dialog and registers two receivers, one for a local broadcast that recreates the activity
 * and one for system connectivity changes; onDestroy dismisses the dialog and unregisters both.
 * The resumed flag, set in onStart and cleared in onStop, limits connectivity redirects to a
 * started activity. Messages are shown only once a subclass has assigned rootView.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import edu.renvedex.eureka.EurekaApplication;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.utils.EurekaLoadingDialog;
import edu.renvedex.eureka.utils.LoadersAndMessages;
import edu.renvedex.eureka.utils.Utils;

public abstract class EurekaBaseActivity extends androidx.appcompat.app.AppCompatActivity {
    public EurekaLoadingDialog loadingDialog;
    /**
     * Recreates the activity whenever the local broadcast registered in onCreate arrives.
     */
    public BroadcastReceiver recreateReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            recreate();
        }
    };
    public boolean resumed;
    public ViewGroup rootView;

    public BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean noConnectivity = intent.getBooleanExtra(
                ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
            // Only a started activity redirects, so activities stopped in the back stack do not
            // each launch NoConnectionActivity.
            if (resumed && noConnectivity){
                // launch no connectivity activity
                Intent networkIntent = new Intent(EurekaBaseActivity.this, edu.renvedex.eureka.modules.welcome.NoConnectionActivity.class);
                startActivity(networkIntent);
            }
        }
    };

    public void showProgress(boolean show) {
        runOnUiThread(new VisibilityRunnable(this, show));
    }

    public void showError(String message) {
        // A null message falls back to the generic unknown-error string, so the equals check below
        // never sees null.
        if (message == null) {
            message = getString(R.string.all_unknown_error);
        }
        // The no-internet text is matched by content, so any caller passing exactly that string
        // gets a redirect instead of a message.
        if (message.equals(getString(R.string.all_no_internet_connection_available))) {
            // no internet connection is available
            // launch no connectivity activity
            Intent networkIntent = new Intent(this, edu.renvedex.eureka.modules.welcome.NoConnectionActivity.class);
            startActivity(networkIntent);
        } else if (rootView != null && !isFinishing()) {
            LoadersAndMessages.errorMessage(rootView, message, this);
        }
    }

    public void showSuccess(String message) {
        if (rootView != null && !isFinishing()) {
            LoadersAndMessages.successMessage(rootView, message, this);
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is wrapped by ViewPump before the superclass sees it, so views inflated
        // by this activity pass through ViewPump.
        android.content.ContextWrapper base = io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase);
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new EurekaLoadingDialog(this);

        BroadcastReceiverRegistrar.register("NO_INTERNET_CONNECTION_BROADCAST_RECEIVER",
            LocalBroadcastManager.getInstance(this), recreateReceiver);

        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Connectivity changes are system broadcasts, so this receiver is registered on the
        // Context rather than the local manager and must be unregistered the same way in
        // onDestroy.
        registerReceiver(connectivityReceiver, intentFilter);

        // Each created activity overwrites the application's static stored context, while AppState
        // is created only if none exists yet.
        EurekaApplication.storedContext = this;
        if (state.AppState.instance == null) {
            state.AppState.instance = new state.AppState();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        LocalBroadcastManager.getInstance(this).unregisterReceiver(recreateReceiver);
        unregisterReceiver(connectivityReceiver);
    }


    @Override
    public void onResume() {
        super.onResume();
        // onStart always runs before onResume and sets resumed, so this check comes down to
        // whether a network is available.
        if (resumed && !Utils.isNetworkAvailable(EurekaBaseActivity.this)){
            // launch no connectivity activity
            Intent networkIntent = new Intent(EurekaBaseActivity.this, edu.renvedex.eureka.modules.welcome.NoConnectionActivity.class);
            startActivity(networkIntent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        resumed = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        resumed = false;
    }

}
