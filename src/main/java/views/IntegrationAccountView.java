package views;

/**
 * The screen that lists integrations the user can add.
 */
public interface IntegrationAccountView extends BaseView {
}
