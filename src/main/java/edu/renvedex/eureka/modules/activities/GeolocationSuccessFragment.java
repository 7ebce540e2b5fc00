/*
 * Builds the second pager page: a checkmark, a title and a description. The checkmark is tinted
 * with the study color that GeolocationActivity passes as the int argument STUDY_COLOR_PARAM. The
 * color is read in onCreate, before onCreateView applies it, so it must be in the arguments before
 * the fragment is created.
 */
package edu.renvedex.eureka.modules.activities;

import android.content.Context;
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

public class GeolocationSuccessFragment extends Fragment
{
    @BindView(R.id.checkmark_icon) public ImageView checkmark_icon;
    @BindView(R.id.title_txt) public TextView title_txt;
    @BindView(R.id.description_txt) public TextView description_txt;

    public GeolocationSuccessListener listener;
    public Unbinder unbinder;
    public int studyColor;

    //Required empty public constructor
    public GeolocationSuccessFragment() { }

    /**
     * Declares no methods, so implementing it only marks a context as an accepted host for
     * onAttach.
     */
    public interface GeolocationSuccessListener { }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        if (context instanceof GeolocationSuccessListener)
            listener = (GeolocationSuccessListener) context;
        else
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without arguments, studyColor stays at the int default of 0.
        if (getArguments() != null)
            studyColor = getArguments().getInt("STUDY_COLOR_PARAM");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_geolocation_success,
                container, false);
        unbinder = ButterKnife.bind(this, view);
        // SRC_ATOP keeps the drawable's own alpha and paints the color over its visible pixels. An
        // opaque studyColor such as 0xFF3366CC therefore gives a solid checkmark in that color.
        checkmark_icon.getDrawable().setColorFilter(studyColor, PorterDuff.Mode.SRC_ATOP);
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Releases the three bound views. It must run once per created view, because a second
        // unbind throws.
        unbinder.unbind();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }
}
