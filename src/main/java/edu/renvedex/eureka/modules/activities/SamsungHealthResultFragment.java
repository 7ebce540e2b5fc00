/*
 * Shows the result page of the Samsung Health pager and tints its info image with the study color
 * from the fragment arguments. onCreate reads the color, onCreateView binds the views and applies
 * it, and onDestroyView releases the binding.
 */
package edu.renvedex.eureka.modules.activities;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import edu.renvedex.eureka.R;

public class SamsungHealthResultFragment extends Fragment {
	private static final String STUDY_COLOR = "STUDY_COLOR";
	private static final String SUCCESS_PAGE = "SUCCESS_PAGE";

	@BindView(R.id.info_image)public ImageView info_image;
	@BindView(R.id.paragraph_txt)public TextView paragraph_txt;
	@BindView(R.id.desc_txt)public TextView desc_txt;

	public Unbinder unbinder;

	public int studyColor;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// getInt gives 0 when the key is absent, and with no arguments at all studyColor also
			// stays 0.
			studyColor = getArguments().getInt(STUDY_COLOR);
			boolean isSuccess = getArguments().getBoolean(SUCCESS_PAGE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_samsung_health_result, container, false);
		unbinder = ButterKnife.bind(this, rootView);

		// SRC_ATOP paints the color only over the image's opaque pixels, so the image keeps its
		// shape.
		info_image.setColorFilter(studyColor, PorterDuff.Mode.SRC_ATOP);

		return rootView;
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

}
