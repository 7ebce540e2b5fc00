/*
 * Lists the user's saved addresses in a RecyclerView and reports choices to the hosting activity,
 * which must implement AddressListFragmentInteractionListener or onAttach throws. onAttach stores
 * the context and listener, onCreate reads the study color and settings flag, and onCreateView
 * binds the views, picks the accent color and builds the adapter. setAddresses replaces the
 * adapter's list and needs the adapter from onCreateView; a result for request code 25 feeds it.
 * Save hands the selected address to the host on a study page, or returns the whole list and
 * finishes the activity on the settings page.
 */
package edu.renvedex.eureka.modules.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import androidx.core.content.ContextCompat;

import app.listeners2.AddressAdapterListener;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.settings.adapters.AddressRVAdapter;
import edu.renvedex.eureka.pojos.studies.shipping.addresses.Address;

import java.util.ArrayList;

public class AddressListFragment extends Fragment {

    @BindView(R.id.recycler_view_address)
    public RecyclerView recycler_view_address;

    @BindView(R.id.layout_add_new_address)
    public LinearLayout layout_add_new_address;

    @BindView(R.id.txt_address_title)
    public TextView txt_address_title;

    @BindView(R.id.txt_address_subtitle)
    public TextView txt_address_subtitle;

    @BindView(R.id.add_new_address)
    public TextView add_new_address;

    @BindView(R.id.btn_save)
    public Button btn_save;

    /**
     * Only parsed when isSettingsPage is false, and then it must be a string Color.parseColor
     * accepts.
     */
    public String studyColor;
    public boolean isSettingsPage;
    public Context context;
    public Unbinder unbinder;
    public static final int DEFAULT_VALUE = 0;

    public int color;

    public AddressRVAdapter adapter;

    /**
     * Set in onAttach and cleared in onDetach; the add and save handlers call it, so they must
     * fire only while the fragment is attached.
     */
    public AddressListFragmentInteractionListener listener;

    public AddressListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() != null) {

            getArguments().getString("SHIPPING_ADDRESS_DESC");
            studyColor = getArguments().getString("STUDY_COLOR_PARAM");
            getArguments().getString("METADATA_TITLE");
            getArguments().getString("METADATA_DESC");
            getArguments().getString("ACTIVITY_NAME");
            isSettingsPage = getArguments().getBoolean("IS_SETTINGS_PAGE", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_address_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Adding passes null to onAddressSelected, so the host receives no existing address in
        // this case.
        layout_add_new_address.setOnClickListener(v -> {

            listener.onAddressSelected(null);
        });

        // Settings pages use the seafoamBlue resource and study pages parse studyColor; the result
        // colors the adapter, the add label and the save button.
        if (isSettingsPage)
           color = ContextCompat.getColor(requireContext(), R.color.seafoamBlue);
        else
            color = Color.parseColor(studyColor);


            // context is the one stored in onAttach, which runs before onCreateView.
            adapter = new AddressRVAdapter(isSettingsPage, context, color, new AddressAdapterListener(this));

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recycler_view_address.setLayoutManager(layoutManager);
            recycler_view_address.setAdapter(adapter);

            // On a study page, setAddresses hides this button while the list is empty, so
            // get(selectedPosition) has an item to return. On the settings page, the full list
            // goes back under ADDRESS_LIST_OBJ with RESULT_OK and the host activity finishes.
            btn_save.setOnClickListener(v -> {
                // On a study page the chosen address goes to the host instead (the device ships there).
                if (!isSettingsPage) { listener.onAddressSelected(adapter.addresses.get(adapter.selectedPosition)); return; }

                Intent intent = new Intent();
                intent.putExtra("ADDRESS_LIST_OBJ", adapter.addresses);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            });

        add_new_address.setTextColor(color);
        btn_save.setBackgroundColor(color);

        return view;
    }

    /**
     * Ignores null. Otherwise it selects the first address whose getCurrent() is true, or position
     * 0 if none is. For [A, B(current), C(current)] the selection is 1, since the loop stops at
     * the first match. An empty list also leaves position 0 selected.
     */
    public void setAddresses(ArrayList<Address> addresses) {

        if(addresses != null) {

            adapter.addresses = addresses;
            // Swipes are closed before notifyDataSetChanged redraws every row.
            adapter.closeAllSwipes();

            //select the current address, or the first one if none is current
            int selectedPosition = 0;
            for (int position = 0; position < adapter.addresses.size(); position++) {
                if (adapter.addresses.get(position).getCurrent()) {
                    selectedPosition = position;
                    break;
                }
            }
            adapter.selectedPosition = selectedPosition;
            adapter.notifyDataSetChanged();

            // Only study pages toggle the save button; on the settings page its visibility stays
            // as it is.
            if (!isSettingsPage) { //study page only

                if (addresses.size() > 0)
                    btn_save.setVisibility(View.VISIBLE);

                else
                    btn_save.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 25 carries a fresh list under ADDRESS_LIST_OBJ, which goes straight to
        // setAddresses.
        if (requestCode == 25 && resultCode == Activity.RESULT_OK && data != null)
            setAddresses(data.getParcelableArrayListExtra("ADDRESS_LIST_OBJ"));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;

        if (context instanceof AddressListFragmentInteractionListener)
            listener = (AddressListFragmentInteractionListener) context;
        else
            throw new RuntimeException(context.toString() + " must implement AddressListFragmentInteractionListener");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; the fields stay null until onCreateView binds again.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }


    /**
     * Implemented by the hosting activity; onAttach rejects any context that does not implement
     * it.
     */
    public interface AddressListFragmentInteractionListener {

        void onAddressSelected(Address address);

        void onAddressDeleted(int position);

        /**
         * The delete dialog was cancelled.
         */
        void addAddressDialogClosed();
    }
}
