/*
 * Forwards the two buttons of the watch instructions fragment to the fragment's listener by kind.
 * Kind 0 opens the watch manager, and any other kind shows the media instructions page. Each click
 * does nothing when no listener is attached.
 */
package app.listeners;

import android.view.View;

import edu.renvedex.eureka.modules.activities.SamsungWatchInstructionsFragment;

public final class SamsungWatchInstructionsClickListener implements View.OnClickListener {
    public final SamsungWatchInstructionsFragment fragment;
    public final int kind;
    public SamsungWatchInstructionsClickListener(SamsungWatchInstructionsFragment fragment, int kind){
        this.kind = kind;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View v){
        switch(kind){
            case 0: {
                SamsungWatchInstructionsFragment.InstructionsInteractionListener listener = fragment.listener;
                if (listener != null) {
                    listener.openWatchManager();
                    // shouldPopBack is set only after openWatchManager has actually been called,
                    // so with no listener the fragment's state stays unchanged.
                    fragment.shouldPopBack = true;
                }
                break;
            }
            default: {
                SamsungWatchInstructionsFragment.InstructionsInteractionListener listener = fragment.listener;
                if (listener != null) {
                    // This branch leaves shouldPopBack as it is.
                    listener.showMediaInstructionsPage();
                }
                break;
            }
        }
    }
}
