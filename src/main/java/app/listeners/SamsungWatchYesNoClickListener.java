/*
 * Answers a yes/no watch question by passing the next screen of the chosen option to the
 * fragment's listener. Kind 0 uses the true option and calls onPageClosed. Any other kind uses the
 * false option and calls onOptionChosen.
 */
package app.listeners;

import android.view.View;

import edu.renvedex.eureka.modules.activities.SamsungWatchYesNoFragment;

public final class SamsungWatchYesNoClickListener implements View.OnClickListener{
    public final SamsungWatchYesNoFragment fragment;
    public final int kind;
    public SamsungWatchYesNoClickListener(SamsungWatchYesNoFragment fragment, int kind){
        this.kind = kind;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View v){
        switch(kind){
            case 0: {
                SamsungWatchYesNoFragment.SamsungWatchYesNoListener listener = fragment.listener;
                // The page's options are read only when a listener exists, so with no listener
                // nothing is read or reported.
                if (listener != null) {
                    listener.onPageClosed(fragment.watchPage.getOptions().getOptionTrue().getNextScreen());
                }
                break;
            }
            default: {
                SamsungWatchYesNoFragment.SamsungWatchYesNoListener listener = fragment.listener;
                if (listener != null) {
                    listener.onOptionChosen(fragment.watchPage.getOptions().getOptionFalse().getNextScreen());
                }
                break;
            }
        }
    }
}
