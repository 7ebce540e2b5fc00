package views;

/**
 * The connected integration accounts screen.
 */
public interface IntegrationAccountsView extends BaseView {
}
