package app.callbacks2;

/**
 * View of CausesContext, implemented by ImpactChooseCausesActivity. The cause callbacks cast it
 * to the activity, so it declares no members.
 */
public interface CausesView {
}
