/*
 * Shows the user's impact screen, with a pie chart, text fields and a RecyclerView of causes.
 * onCreateView binds the views, creates the presenter, sets up the list with a vertical layout,
 * dividers and an adapter, and starts a load through the presenter. It then registers two local
 * broadcast receivers, which onDestroyView unregisters. A "reloadImpact" broadcast makes the
 * presenter load again, while a "reloadImpactCauseAdapter" broadcast re-runs updateCauses on the
 * causes field. The host context must implement OnImpactFragmentInteractionListener, which
 * onAttach checks.
 */
package edu.renvedex.eureka.modules.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiEnvironment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.callbacks.ImpactPresenter;

import com.github.mikephil.charting.charts.PieChart;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.home.adapters.HomeImpactCausesAdapter;
import edu.renvedex.eureka.pojos.users.impact.Causes;
import edu.renvedex.eureka.utils.UtilsSingleton;

import app.listeners.SharedPrefsReader;

import app.home.listeners.ImpactCausesAdapterListener;

import java.util.ArrayList;
import java.util.List;

import app.ui.BroadcastReceiverRegistrar;

import app.callbacks2.ImpactView;

public class ImpactFragment extends Fragment implements ImpactView {

    @BindView(R.id.tab_impact_title_txt)
    public TextView tab_impact_title_txt;
    @BindView(R.id.impact_all_data_points_txt)
    public TextView impact_all_data_points_txt;
    @BindView(R.id.impact_causes_txt)
    public TextView impact_causes_txt;
    @BindView(R.id.recyclerview_impact_causes) public RecyclerView rvImpactCauses;

    @BindView(R.id.tab_impact_title_chart) public PieChart pieChart;

    /**
     * List that causesReceiver redraws from; while it is null that broadcast does nothing.
     */
    public ArrayList<Causes> causes;
    /**
     * Set in onAttach, and used by onCreateView and onDestroyView for the layout manager and the
     * broadcast manager.
     */
    public Context context;
    public ImpactPresenter presenter;
    public HomeImpactCausesAdapter adapter;

    //Handling broadcasts asking to reload the impact data
    public BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The presenter exists by now, because registration happens in onCreateView after it
            // is built.
            presenter.loadImpact();
        }
    };

    public BroadcastReceiver causesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //Reload Causes data only
            if(causes != null) {
                updateCauses(causes);
            } //Do nothing else until data is present
        }
    };

    /**
     * Copies the list so that appending the extra row never changes the caller's list. A row built
     * as new Causes(1) is added at the end only when all three flags are false and the list is
     * empty or does not already end in a type 1 row, so running it twice on the same data adds one
     * row at most. Example: three causes, none of type 1, and all flags false give four rows, the
     * last being the new one.
     */
    public final void updateCauses(List<Causes> list) {

        ArrayList<Causes> rvDataList = new ArrayList<>(list);

        // Any one of these three stored flags being true leaves the list without the extra row.
        boolean hasExclusiveCause = SharedPrefsReader.readBoolean("EXCLUSIVE_CAUSE_PRESENT");
        boolean hasExclusiveStudy = SharedPrefsReader.readBoolean("exclusive_study_present");
        boolean isOtherBtnInvisible = SharedPrefsReader.readBoolean("HIDE_VIEW_OTHER_CAUSES_BUTTON");

        if (!hasExclusiveCause && !hasExclusiveStudy && !isOtherBtnInvisible) {
            //Add "View Other Causes" button at the end of list
            if(rvDataList.size() == 0 ||
                    rvDataList.get(list.size()-1).getListLayoutType() != 1) {
                Causes viewOtherButton = new Causes(1);
                rvDataList.add(viewOtherButton);
            }
        }

        // The final list goes to UtilsSingleton and then to the adapter, so both are given the
        // same rows.
        UtilsSingleton.getInstance().setCauseDataList(rvDataList);

        adapter.causes = rvDataList;
        // The whole list is swapped, so every row is redrawn rather than single items.
        adapter.notifyDataSetChanged();
    }

    public interface OnImpactFragmentInteractionListener {
        void showError(String message);
        void showProgress(boolean show);
        void onCausesLoaded(ArrayList<Causes> impactCauses);
    }

    public OnImpactFragmentInteractionListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Fails at attach time if the host cannot receive progress, errors and loaded causes.
        if (context instanceof OnImpactFragmentInteractionListener) {
            listener = (OnImpactFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnImpactFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_impact, container, false);
        ButterKnife.bind(this, view);

        presenter = new ImpactPresenter(this ,  new ApiEnvironment(4));

        // Set up the causes list and attach its adapter
        rvImpactCauses.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvImpactCauses.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(rvImpactCauses.getContext(), layoutManager.getOrientation());
        rvImpactCauses.addItemDecoration(dividerItemDecoration);
        adapter = new HomeImpactCausesAdapter(getContext(), new ImpactCausesAdapterListener(ImpactFragment.this));
        rvImpactCauses.setAdapter(adapter);

        // Loading starts only once the adapter is attached to the list.
        presenter.loadImpact();

        // Register receivers for impact reload events
        BroadcastReceiverRegistrar.register("reloadImpact",
                LocalBroadcastManager.getInstance(context), reloadReceiver);
        BroadcastReceiverRegistrar.register("reloadImpactCauseAdapter",
                LocalBroadcastManager.getInstance(context), causesReceiver);

        return view;
    }

    /**
     * Unregisters the broadcast receivers registered in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses the context kept from onAttach, the same one the receivers were registered with in
        // onCreateView.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(causesReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(reloadReceiver);
    }

    @Override
    public void showProgress (boolean show){
        // Progress is passed on to the host activity, and dropped while no listener is set.
        if (listener != null) {
            listener.showProgress(show);
        }
    }
}
