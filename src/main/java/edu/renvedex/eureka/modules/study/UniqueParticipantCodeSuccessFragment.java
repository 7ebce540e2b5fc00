/*
 * Inflates the success screen and binds its checkmark icon. It then tints the icon with the study
 * colour stored in preferences, and releases the binding when the view is destroyed.
 */
package edu.renvedex.eureka.modules.study;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.utils.SharedPrefs;

public class UniqueParticipantCodeSuccessFragment extends Fragment {
  public Unbinder unbinder;
    @BindView(R.id.checkmark_icon)
    public ImageView checkmark_icon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unique_participant_code_success, container, false);
        unbinder = ButterKnife.bind(this, view);

        // A stored value of 0 means no colour, so the icon keeps its layout tint. Fully
        // transparent black is also 0 as an ARGB int, so it cannot be told apart from an unset
        // colour.
        int studyPrimaryColor = SharedPrefs.getInstance().getInt("STUDY_COLOR");
        if (studyPrimaryColor != 0) {
            checkmark_icon.setColorFilter(studyPrimaryColor, PorterDuff.Mode.SRC_ATOP);
        }

        return view;
    }


    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // After this call checkmark_icon is null until the next onCreateView binds it again.
        unbinder.unbind();
    }
}
