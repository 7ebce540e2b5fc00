package app.callbacks2;

/**
 * View of app.callbacks.ImpactPresenter, implemented by ImpactFragment.
 */
public interface ImpactView {

    void showProgress(boolean show);
}
