/*
 * Pull-to-refresh listener for a HomeFragment that reloads activities through the fragment's
 * presenter, and it also serves as the adapter's study card listener.
 */
package app.home.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.renvedex.eureka.modules.home.HomeFragment;
import edu.renvedex.eureka.modules.home.adapters.HomeStudyCardRVAdapter;

public final class HomeFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener, HomeStudyCardRVAdapter.StudyCardListener {

    public final HomeFragment fragment;

    /**
     * The id argument is accepted but not stored.
     */
    public HomeFragmentRefreshListener(HomeFragment fragment, int id) {
        this.fragment = fragment;
    }

    // SwipeRefreshLayout.OnRefreshListener

    @Override
    public void onRefresh() {

        fragment.presenter.loadActivities();
    }
}
