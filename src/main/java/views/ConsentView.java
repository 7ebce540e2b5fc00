package views;

/**
 * The study consents screen.
 */
public interface ConsentView extends BaseView {
}
