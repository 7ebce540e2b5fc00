package views;

/**
 * A screen that can show or hide its progress indicator.
 */
public interface ProgressView {

    void showProgress(boolean show);
}
