/*
 * Keeps an ImpactFragment as the OtherCausesListener for HomeImpactCausesAdapter; it overrides
 * nothing, so only methods the interface itself supplies run.
 */
package app.home.listeners;

import edu.renvedex.eureka.modules.home.ImpactFragment;
import edu.renvedex.eureka.modules.home.adapters.HomeImpactCausesAdapter;

public class ImpactCausesAdapterListener implements HomeImpactCausesAdapter.OtherCausesListener {

    public final ImpactFragment impactFragment;

    public ImpactCausesAdapterListener(ImpactFragment impactFragment) {
        this.impactFragment = impactFragment;
    }
}
