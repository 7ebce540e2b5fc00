package multibranch;

import app.network.ApiEnvironment;
import multibranchview.MultibranchSelectorView;

/**
 * Holds the environment selector and its repository for MultibranchCallback; the activity makes
 * the request itself.
 */
public class MultibranchPresenter {

    public final MultibranchSelectorView view;
    public final ApiEnvironment repository;

    public MultibranchPresenter(MultibranchSelectorView view, ApiEnvironment repository) {
        this.view = view;
        this.repository = repository;
    }
}
