/*
 * Handles a tap on an address row. For edit it opens the address input screen with this address;
 * for any other action it shows a styled confirmation dialog for deleting it. Both paths reach the
 * owning list fragment through the holder's adapter listener, which must be an
 * AddressAdapterListener for the casts to succeed. The delete itself happens only in the dialog's
 * positive-button listener.
 */
package app.settings.listeners;

import androidx.core.content.ContextCompat;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.settings.AddressInputActivity;
import edu.renvedex.eureka.modules.settings.AddressListFragment;
import edu.renvedex.eureka.modules.settings.adapters.AddressRVAdapter;
import edu.renvedex.eureka.pojos.studies.shipping.addresses.Address;
import edu.renvedex.eureka.utils.FontUtils;

import app.listeners.DialogClickListener2;
import dialoglisteners.DeleteAddressListener;

import app.listeners2.AddressAdapterListener;

public final class AddressRowClickListener implements View.OnClickListener {
    public final int action;
    public final AddressRVAdapter.AddressViewHolder holder;
    public final Address address;

    public AddressRowClickListener(AddressRVAdapter.AddressViewHolder addressViewHolder, Address address, int action) {
        this.action = action;
        this.holder = addressViewHolder;
        this.address = address;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 opens the address for editing, any other value asks to delete it
        switch (action) {
            case 0:
                {
                    AddressAdapterListener listener = (AddressAdapterListener) holder.adapter.listener;
                    Intent intent = new Intent(listener.fragment.context, AddressInputActivity.class);
                    // Tells the input screen whether it was opened from the settings page, using
                    // the flag read from the fragment.
                    intent.putExtra("ADDRESS_IS_SETTINGS_PAGE", listener.fragment.isSettingsPage);
                    intent.putExtra("ADDRESS_OBJ", address);
                    // startActivityForResult delivers the outcome back to this fragment, tagged
                    // with request code 25.
                    listener.fragment.startActivityForResult(intent, 25);
                    return;
                }
            default:
                {
                    AddressListFragment fragment = ((AddressAdapterListener) holder.adapter.listener).fragment;
                    String title = fragment.getResources().getString(R.string.address_delete_dialog_title);
                    // Every dialog label is styled with the same font asset. The title uses the
                    // charcoal color, and both buttons use the fragment's color field.
                    SpannableString titleText = FontUtils.getSpanText(fragment.requireContext(), title,
                            "fonts/FreigSanProSem.otf", ContextCompat.getColor(fragment.requireContext(), R.color.eureka_charcoal));
                    String yes = fragment.getResources().getString(R.string.all_yes);
                    SpannableString yesText = FontUtils.getSpanText(fragment.requireContext(), yes,
                            "fonts/FreigSanProSem.otf", fragment.color);
                    String cancel = fragment.getResources().getString(R.string.dialog_button_cancel);
                    SpannableString cancelText = FontUtils.getSpanText(fragment.requireContext(), cancel,
                            "fonts/FreigSanProSem.otf", fragment.color);
                    // The address text takes the color currently shown by the fragment's address
                    // title text, so the two match.
                    int addressColor = fragment.txt_address_title.getCurrentTextColor();
                    SpannableString addressText = FontUtils.getSpanText(fragment.requireContext(),
                            address.getAddress1().trim(), "fonts/FreigSanProSem.otf", addressColor);
                    // The message is built as: first message string, a space, the styled address,
                    // a space, then the second message string. Appending the SpannableString keeps
                    // its styling.
                    SpannableStringBuilder message = new SpannableStringBuilder();
                    message.append(fragment.getResources().getString(R.string.address_delete_message_1));
                    message.append(" ");
                    message.append(addressText);
                    message.append(" ");
                    message.append(fragment.getResources().getString(R.string.address_delete_message_2));
                    AlertDialog dialog = new AlertDialog.Builder(fragment.context).setMessage(message).setTitle(titleText)
                            .setCancelable(true).setPositiveButton(yesText, new DeleteAddressListener(fragment, address))
                            .setNegativeButton(cancelText, new DialogClickListener2(fragment)).create();
                    // The background is replaced with the rounded drawable after create() and
                    // before show().
                    dialog.getWindow()
                            .setBackgroundDrawable(ContextCompat.getDrawable(fragment.requireContext(),
                            R.drawable.rounded_corner_solid_background));
                    dialog.show();
                    return;
                }
        }
    }
}
