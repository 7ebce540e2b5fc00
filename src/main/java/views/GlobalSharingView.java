package views;

/**
 * The data sharing settings screen.
 */
public interface GlobalSharingView extends BaseView {
}
