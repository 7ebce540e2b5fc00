/*
 * Shows a list of shipping addresses as swipeable rows, each with two address lines and a tintable
 * radio button. A single ViewBinderHelper keeps each row's swipe state keyed by address id, so
 * rows keep their open or closed state across recycling and at most one row is open at a time.
 * onBindViewHolder fills the text, sets the radio button's checked state from selectedPosition,
 * and attaches click listeners for the foreground, background and radio button. onViewRecycled
 * detaches the foreground and background listeners. Holders expose the adapter so those listeners
 * can reach its state.
 */
package edu.renvedex.eureka.modules.settings.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.studies.shipping.addresses.Address;

import java.util.ArrayList;

import app.listeners2.MultiClickListener;
import app.settings.listeners.AddressRowClickListener;

public class AddressRVAdapter extends RecyclerView.Adapter<AddressRVAdapter.AddressViewHolder> {

    public final boolean showSelection;
    public final Context context;
    /**
     * selectedPosition is not set in the constructor, so it starts at 0 and row 0 is the checked
     * one until it is changed.
     */
    public int tintColor, selectedPosition;
    public final AddressRVAdapter.AddressListener listener;
    /**
     * Not assigned by the constructor: getItemCount treats null as zero rows, but closeAllSwipes
     * needs the list to be set.
     */
    public ArrayList<Address> addresses;
    public final ViewBinderHelper swipeHelper = new ViewBinderHelper();

    public AddressRVAdapter(boolean showSelection, Context context, int tintColor, AddressRVAdapter.AddressListener listener){
        this.showSelection = showSelection;
        this.context = context;
        this.tintColor = tintColor;
        this.listener = listener;

        // With open-only-one, opening one row's swipe layout closes whichever other row was open.
        this.swipeHelper.setOpenOnlyOne(true);
    }

    /**
     * Closes rows by the same id keys used in onBindViewHolder, so each address needs a non-null
     * id.
     */
    public void closeAllSwipes(){

        for(Address address: addresses){
            this.swipeHelper.closeLayout(address.getId().toString());
        }
    }

    @Override
    public int getItemCount() {
        return addresses != null ? addresses.size() : 0;
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {

        Address address = this.addresses.get(position);
        // Binding by id string ties the swipe state to the address rather than to the recycled
        // view; ids must be unique, or two rows share one state.
        swipeHelper.bind(holder.swipeRevealLayout, address.getId().toString());

        holder.txt_address_1.setText(address.getAddress1());

        String city = address.getCity();
        String state = address.getState();
        String zipcode = address.getZipcode();

        // The line is built from the string resource's format, with city, state and zipcode as
        // arguments in that order.
        String address_2 = context.getString(R.string.address_line_2_label, city, state, zipcode);

        holder.txt_address_2.setText(address_2);

        // The radio button is made visible, checked and tinted only when showSelection is false;
        // otherwise its visibility stays as the layout sets it.
        if(!this.showSelection){
            holder.radio_btn_selected.setVisibility(View.VISIBLE);
            // Only the row whose position equals selectedPosition is checked; rebinding other rows
            // unchecks them, so a recycled view does not keep a stale check.
            holder.radio_btn_selected.setChecked(position == selectedPosition);
            // valueOf gives a single-colour list, so the tint is the same in every button state.
            holder.radio_btn_selected.setButtonTintList(ColorStateList.valueOf(tintColor));
        }

        // The foreground layer gets 0 and the background layer 1 as the third argument, together
        // with the holder and the row's address.
        holder.view_foreground.setOnClickListener(
                new AddressRowClickListener(holder, address, 0));

        holder.view_background.setOnClickListener(
                new AddressRowClickListener(holder, address, 1));

        holder.radio_btn_selected.setOnClickListener(new MultiClickListener(holder));
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_address, parent, false);

        return new AddressViewHolder(view);
    }

    @Override
    public void onViewRecycled(@NonNull AddressViewHolder holder) {
        super.onViewRecycled(holder);

        // Dropping these listeners releases the address each one captured; onBindViewHolder sets
        // new ones when the view is reused.
        holder.view_foreground.setOnClickListener(null);

        holder.view_background.setOnClickListener(null);
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {

        /**
         * The adapter that owns this row; listeners outside the adapter reach it through here.
         */
        public final AddressRVAdapter adapter = AddressRVAdapter.this;

        @BindView(R.id.swipe_reveal_layout) public SwipeRevealLayout swipeRevealLayout;
        @BindView(R.id.view_foreground) public ConstraintLayout view_foreground;
        @BindView(R.id.view_background) public RelativeLayout view_background;
        @BindView(R.id.radio_btn_selected) public AppCompatRadioButton radio_btn_selected;
        @BindView(R.id.txt_address_1) public TextView txt_address_1;
        @BindView(R.id.txt_address_2) public TextView txt_address_2;

        public AddressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface AddressListener{
    }
}
