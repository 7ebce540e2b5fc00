package views;

/**
 * A screen that shows progress and error messages. Activities get both from EurekaBaseActivity.
 */
public interface BaseView extends ProgressView {

    void showError(String message);
}
