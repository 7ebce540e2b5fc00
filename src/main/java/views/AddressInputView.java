package views;

/**
 * The address input form.
 */
public interface AddressInputView extends BaseView {
}
