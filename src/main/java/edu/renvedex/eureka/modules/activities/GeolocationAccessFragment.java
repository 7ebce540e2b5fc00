/*
 * Builds the first page of the location set-up pager, with an icon, a title, a paragraph list and
 * a stop-service button. The host must implement GeolocationAccessListener. Each time the fragment
 * resumes, it asks the host to run onLocationCheck. Button clicks go to an EurekaClickListener
 * that is given this fragment. Nothing here fills the icon, title or list, so they show what the
 * layout defines.
 */
package edu.renvedex.eureka.modules.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import edu.renvedex.eureka.R;

import app.ui.EurekaClickListener;

public class GeolocationAccessFragment extends Fragment
{
    @BindView(R.id.main_icon) public ImageView main_icon;
    @BindView(R.id.title_txt) public TextView title_txt;
    @BindView(R.id.paragraph_listView) public ListView paragraph_listView;
    @BindView(R.id.stop_service_btn) public Button stop_service_btn;

    public GeolocationAccessListener listener;
    public Unbinder unbinder;

    //Required empty public constructor
    public GeolocationAccessFragment() { }

    /**
     * GeolocationActivity implements this: it stops the location service in onStopService and
     * requests the study's geofences in onLocationCheck.
     */
    public interface GeolocationAccessListener
    {
        void onStopService();
        void onLocationCheck();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        // Throws at attach time when the host lacks the listener, so the cast below cannot fail.
        if (context instanceof GeolocationAccessListener)
            listener = (GeolocationAccessListener) context;
        else
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_geolocation_access,
                container, false);
        unbinder = ButterKnife.bind(this, view);
        stop_service_btn.setOnClickListener(new EurekaClickListener(this));
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on every resume, not just the first display, so the host's check and its request
        // repeat each time this fragment returns to the foreground.
        if (listener != null)
            listener.onLocationCheck();
    }
}
