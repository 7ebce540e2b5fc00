/*
 * Shows the confirmation page of the address flow and tints its next button and footer links with
 * the study color passed in the arguments. onAttach requires the host to implement the listener
 * interface and keeps a reference to it, which onDetach drops. Views are bound in onCreateView and
 * unbound in onDestroyView, and clicks on the next button go to an EurekaClickListener that holds
 * this fragment.
 */
package edu.renvedex.eureka.modules.settings;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.ui.EurekaClickListener;

import edu.renvedex.eureka.R;

public class AddressConfirmFragment extends Fragment {

    /**
     * Set in onAttach and null after onDetach, so it is valid only while the fragment is attached.
     */
    public AddressConfirmFragmentInteractionListener listener;

    // Views
    @BindView(R.id.next_btn)
    public Button next_btn;
    @BindView(R.id.title_txt)
    public TextView title_txt;
    @BindView(R.id.paragraph_1_txt)
    public TextView paragraph_1_txt;
    @BindView(R.id.paragraph_2_txt)
    public TextView paragraph_2_txt;
    @BindView(R.id.footer_txt)
    public TextView footer_txt;

    /**
     * Kept from onCreateView so onDestroyView can release the bound views.
     */
    public Unbinder unbinder;
    public Context context;
    public String footerLabel;
    public String studyColor;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // A host that does not implement the interface makes attaching fail with a
        // RuntimeException instead of failing later on a click.
        if (context instanceof AddressConfirmFragment.AddressConfirmFragmentInteractionListener) {
            listener = (AddressConfirmFragment.AddressConfirmFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement AddressConfirmFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments studyColor stays null and the layout's own colors are used.
        if (getArguments() != null) {
            studyColor = getArguments().getString("STUDY_COLOR_PARAM");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_address_confirm, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Study's Color
        if (studyColor != null && !studyColor.isEmpty()) {
            int color = Color.parseColor(studyColor);
            next_btn.setBackgroundColor(color);
            footer_txt.setLinkTextColor(color);
        }

        next_btn.setOnClickListener(new EurekaClickListener(this));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so they must not be used after the view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Implemented by the hosting activity, which is told when the user confirms the address.
     */
    public interface AddressConfirmFragmentInteractionListener {
        void onAddressConfirmed();
    }
}
