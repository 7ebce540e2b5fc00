package views;

/**
 * A screen that edits one profile field (name, email).
 */
public interface ProfileView extends BaseView {
}
