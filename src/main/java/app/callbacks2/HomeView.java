package app.callbacks2;

/**
 * View of HomeActivitiesPresenter, implemented by HomeFragment. The presenter and TaskCallback
 * cast it to the fragment, so it declares no members.
 */
public interface HomeView {
}
