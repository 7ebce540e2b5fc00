package views;

/**
 * The study onboarding's sharing preferences screen, held by SharingPreferencesContext, whose
 * callback casts it to the activity.
 */
public interface SharingPreferencesView extends BaseView {
}
