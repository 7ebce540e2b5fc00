package views;

/**
 * The add/edit emergency contact form.
 */
public interface AddEditContactView extends BaseView {
}
