/*
 * Serves the connect page of the Samsung Health pager. onAttach requires the host to implement
 * SHealthConnectListener, as SamsungHealthActivity does, and keeps the context. onCreateView
 * inflates the layout and binds stop_job_btn, and onDestroyView releases that binding.
 */
package edu.renvedex.eureka.modules.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import edu.renvedex.eureka.R;

public class SamsungHealthConnectFragment extends Fragment {

	private static final String STUDY_COLOR = "STUDY_COLOR";

	@BindView(R.id.stop_job_btn)public Button stop_job_btn;

	public Unbinder unbinder;

	public SHealthConnectListener listener;
	public Context context;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;

		// Attaching to a host without the interface fails at once with a RuntimeException that
		// names the host.
		if (context instanceof SHealthConnectListener){
			listener = (SHealthConnectListener) context;
		} else {
			throw new RuntimeException(context.toString()
					+ " must implement SHealthConnectListener");
		}
	}

	/**
	 * Has no methods; it only marks the hosts allowed to attach.
	 */
	public interface SHealthConnectListener {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			int studyColor = getArguments().getInt(STUDY_COLOR);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_samsung_health_connect, container, false);

		// Each view creation gets a new unbinder, so the unbind in onDestroyView runs once per
		// binding.
		unbinder = ButterKnife.bind(this, rootView);
		String packageName = context.getPackageName();

		return rootView;
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The pager can destroy the page view while the fragment lives on; unbinding then drops
		// the button reference.
		unbinder.unbind();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

}
