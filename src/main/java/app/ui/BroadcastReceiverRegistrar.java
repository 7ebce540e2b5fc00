/*
 * Registers a receiver with a LocalBroadcastManager for one action, given as the recreate
 * argument; the receiver then gets only local broadcasts whose action matches that string exactly.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class BroadcastReceiverRegistrar {
    public static void register(
            String recreate, LocalBroadcastManager localBroadcastManager, BroadcastReceiver receiver) {
        IntentFilter intentFilter = new IntentFilter(recreate);
        localBroadcastManager.registerReceiver(receiver, intentFilter);
    }
}
