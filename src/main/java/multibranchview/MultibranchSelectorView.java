package multibranchview;

import views.BaseView;

/**
 * The backend environment selector (MultibranchSelectorActivity); MultibranchCallback casts it to
 * the activity to fill its list.
 */
public interface MultibranchSelectorView extends BaseView {
}
