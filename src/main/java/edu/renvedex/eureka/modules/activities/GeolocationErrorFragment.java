/*
 * Builds the third pager page, which GeolocationActivity opens when the user declines the
 * permission dialog. Its description text is the element that takes clicks, and those clicks go to
 * a GeolocationErrorClickListener built around this fragment. The host must implement
 * GeolocationErrorListener, and GeolocationActivity answers onReturnToStart by going back to page
 * 0.
 */
package edu.renvedex.eureka.modules.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import edu.renvedex.eureka.R;

public class GeolocationErrorFragment extends Fragment
{
    @BindView(R.id.description_txt) public TextView description_txt;

    public GeolocationErrorListener listener;
    public Unbinder unbinder;

    // Required empty constructor
    public GeolocationErrorFragment() { }

    public interface GeolocationErrorListener
    {
        void onReturnToStart();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        // Throws at attach time when the host does not implement GeolocationErrorListener, so the
        // cast below cannot fail.
        if (context instanceof GeolocationErrorListener)
            listener = (GeolocationErrorListener) context;
        else
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_geolocation_error, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The tappable element here is the description text view, not a button.
        description_txt.setOnClickListener(new GeolocationErrorClickListener(this));
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Must run once per created view, because a second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        listener = null;
    }
}
