package edu.renvedex.eureka.modules.welcome;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.utils.Utils;

/**
 * The Activity we redirect to when the users losses internet connection.
 * There is a button to check if the connection has been restored. If it still is not available,
 * the activity will keep on showing
 */
public class NoConnectionActivity extends AppCompatActivity {

    //we will check for network availability everytime ConnectivityManager broadcasts new connection events
    public BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            //if ConnectivityManager doesn't broadcast a noConnectivity = true then it means that internet has been restored
            if (!intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
                // tryAgain never reads its view argument, so null is enough here. Availability is
                // still checked again there before anything happens.
                tryAgain(null);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_no_connection);
        // Paired with unregisterReceiver in onDestroy, so the receiver stays registered for the
        // whole life of the activity, not only while it is on screen.
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    /**
     * With back disabled, the only way off this screen is a restored connection.
     */
    @Override
    public void onBackPressed() {
        //on back button do nothing
    }

    /**
     * the button for checking if internet has been restored
     *
     * @param view the button view
     */
    public void tryAgain(View view) {

        if (Utils.isNetworkAvailable(this)) {

            //send local broadcast receiver and finish this activity
            Intent retryIntent = new Intent("NO_INTERNET_CONNECTION_BROADCAST_RECEIVER");
            // Any receiver registered locally for this exact action string is told the connection
            // is back before this screen closes.
            LocalBroadcastManager.getInstance(this).sendBroadcast(retryIntent);
            finish();
        }
    }
}
