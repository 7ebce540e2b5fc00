/*
 * This fragment shows the watch detection layout, and the hosting context must implement
 * SamsungWatchDetectionListener. On each resume it resets the host's progress to 0 and runs a
 * WatchScanRunnable built with this fragment and 0 on the UI thread. On pause it cancels
 * pendingRunnable on handler, but only when both are non-null, and this class never assigns either
 * field itself.
 */
package edu.renvedex.eureka.modules.activities;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.studies.evisits.complete.SamsungWatchInfo;

import java.util.List;

import app.listeners.WatchScanRunnable;

public class SamsungWatchDetectionFragment extends Fragment {

    public static final int STATE_UNPAIRED = 0;
    public final Uri deviceUri = Uri.parse("content://com.samsung.android.uhm.framework.appregistry.BaseContentProvider.provider/Device");
    public SamsungWatchDetectionListener listener;
    public Handler handler;
    public Context context;
    public Runnable pendingRunnable;

    /**
     * The label comes from a switch on the state code: 0 is "unpaired", 1 is "disconnected" and 2
     * is "connected", so stateName(2) gives "connected". Any other value, such as 5 or -1, gives
     * "unknown".
     */
    public final String stateName(int state) {
        switch (state) {
            case STATE_UNPAIRED:
                return "unpaired";
            case 1:
                return "disconnected";
            case 2:
                return "connected";
            default:
                return "unknown";
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // A host that does not implement the listener interface makes attach throw a
        // RuntimeException.
        if (context instanceof SamsungWatchDetectionListener) {
            listener = (SamsungWatchDetectionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement SamsungWatchDetectionFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_samsung_watch_detection, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The host reference is dropped on detach, which is why every later listener call is
        // null-checked.
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both fields must already be set for the cancel to happen; if either is null, any
        // scheduled scan keeps running after pause.
        if (handler != null && pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Progress is reset to 0 before each new scan begins.
        if (listener != null) listener.updateProgress(0);
        // The isAdded guard skips the scan when the fragment is not attached. The cast requires
        // the stored context to be an Activity, and otherwise a ClassCastException is thrown.
        // Because onResume runs on the main thread, runOnUiThread runs the scan immediately rather
        // than queueing it.
        if (isAdded()) ((Activity) context).runOnUiThread(new WatchScanRunnable(this, 0));
    }

    public interface SamsungWatchDetectionListener {
        void updateProgress(int progress);
        void onWatchesDetected(List<SamsungWatchInfo> watches);
        void onWatchSearchResult(String category, List<SamsungWatchInfo> paired);
        void onSearchFinished();
    }
}
