/*
 * Shows the settings list as header and option rows, and turns a tap on an option into navigation
 * from the hosting settings screen. The view type of a position is its SettingsItem's itemType: 1
 * inflates a header, and any other value inflates an option row whose holder listens for taps on
 * the whole row. On a tap, the holder reads the current item from the adapter's list and switches
 * on its action. It either builds and starts an Intent, often carrying the profile taken from the
 * activity, or shows a sign-out confirmation dialog.
 */
package edu.renvedex.eureka.modules.settings.adapters;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import android.view.LayoutInflater;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.common.EurekaWebViewActivity;
import edu.renvedex.eureka.modules.settings.AboutFaqsActivity;
import edu.renvedex.eureka.modules.settings.AddressActivity;
import edu.renvedex.eureka.modules.settings.ContactInfoActivity;
import edu.renvedex.eureka.modules.settings.EditNotificationsActivity;
import edu.renvedex.eureka.modules.settings.EditPasswordActivity;
import edu.renvedex.eureka.modules.settings.EditPhoneActivity;
import edu.renvedex.eureka.modules.settings.EditSharingActivity;
import edu.renvedex.eureka.modules.settings.EditSingleFieldActivity;
import edu.renvedex.eureka.modules.settings.EmergencyContactsActivity;
import edu.renvedex.eureka.modules.settings.IntegrationAccountsActivity;
import edu.renvedex.eureka.modules.settings.SettingsActivity;
import edu.renvedex.eureka.modules.settings.StudiesJoinedActivity;
import edu.renvedex.eureka.utils.SettingsActions;

import app.settings.listeners.SettingsItem;
import app.listeners.DialogClickListener2;
import app.listeners.DismissDialogListener;

import java.util.ArrayList;

public class SettingsRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<SettingsItem> items;
    /**
     * Handed to each option holder when it is created. It must be a SettingsActivity, because
     * onClick casts it, or the first tap on an option throws ClassCastException.
     */
    public SettingsRVAdapter.SettingsListener listener;

    public interface SettingsListener {
    }

    /**
     * Non-static, so onClick can read the adapter's items list. Header rows register no click
     * listener, so only option rows react to taps.
     */
    public class SettingsItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.settings_option_title_txt) public TextView itemTitle;
        @BindView(R.id.settings_option_subtitle_txt) public TextView itemSubtitle;
        @BindView(R.id.divider_view) public View dividerView;

        public SettingsRVAdapter.SettingsListener listener;

        public SettingsItemViewHolder(View itemView, SettingsRVAdapter.SettingsListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder is its own click listener for the whole row. It is registered once at
            // creation and kept across rebinds, because onClick looks up the item at tap time.
            itemView.setOnClickListener(this);
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // Uses the position at tap time rather than the one at bind time, so items inserted or
            // removed since the bind still map to the right entry.
            SettingsItem item = items.get(this.getAdapterPosition());
            // the listener is always the hosting settings screen
            SettingsActivity activity = (SettingsActivity) listener;
            switch (item.action) {
                case EDIT_NAME:
                case EDIT_PHONE:
                case EDIT_EMAIL: {
                    // Phone opens its own editor, while name and email both open
                    // EditSingleFieldActivity and differ only in their extras, chiefly
                    // SETTINGS_ACTION_TYPE. For example, EDIT_EMAIL sends its title, subtitle and
                    // the current profile.
                    Intent intent = new Intent(activity, item.action == SettingsActions.EDIT_PHONE ? EditPhoneActivity.class : EditSingleFieldActivity.class);
                    intent.putExtra("TITLE", item.title);
                    intent.putExtra("SUBTITLE", item.subtitle);
                    intent.putExtra("PROFILE_OBJ", activity.profile);
                    intent.putExtra("SETTINGS_ACTION_TYPE", item.action);
                    activity.startActivity(intent);
                    break;
                }
                case EDIT_PASSWORD:
                    activity.startActivity(new Intent(activity, EditPasswordActivity.class));
                    break;
                case EDIT_ADDRESS: {
                    Intent intent = new Intent(activity, AddressActivity.class);
                    intent.putExtra("TITLE", item.title);
                    intent.putExtra("SUBTITLE", item.subtitle);
                    intent.putExtra("PROFILE_OBJ", activity.profile);
                    intent.putExtra("SETTINGS_ACTION_TYPE", item.action);
                    // Sends the same extras as the single-field editors, plus a true
                    // ADDRESS_IS_SETTINGS_PAGE flag that no other branch here sends.
                    intent.putExtra("ADDRESS_IS_SETTINGS_PAGE", true);
                    activity.startActivity(intent);
                    break;
                }
                case EDIT_DEVICES: {
                    Intent intent = new Intent(activity, IntegrationAccountsActivity.class);
                    intent.putExtra("PROFILE_OBJ", activity.profile);
                    // Devices and accounts open the same IntegrationAccountsActivity, and only
                    // INTEGRATION_CATEGORY differs: "device" here and "app" in the next branch.
                    intent.putExtra("INTEGRATION_CATEGORY", "device");
                    activity.startActivity(intent);
                    break;
                }
                case EDIT_ACCOUNTS: {
                    Intent intent = new Intent(activity, IntegrationAccountsActivity.class);
                    intent.putExtra("PROFILE_OBJ", activity.profile);
                    intent.putExtra("INTEGRATION_CATEGORY", "app");
                    activity.startActivity(intent);
                    break;
                }
                case EDIT_NOTIFICATIONS: {
                    Intent intent = new Intent(activity, EditNotificationsActivity.class);
                    intent.putExtra("PROFILE_OBJ", activity.profile);
                    // Started for a result with request code 6, while sharing uses 5, so the
                    // settings activity can tell which editor returned when its result arrives.
                    activity.startActivityForResult(intent, 6);
                    break;
                }
                case EDIT_SHARING: {
                    Intent intent = new Intent(activity, EditSharingActivity.class);
                    intent.putExtra("PROFILE_OBJ", activity.profile);
                    activity.startActivityForResult(intent, 5);
                    break;
                }
                case OPEN_EUREKA_PRIVACY_POLICY: {
                    // Opens a fixed privacy policy page in the app's web view activity through the
                    // URL extra.
                    Intent intent = new Intent(activity, EurekaWebViewActivity.class);
                    intent.putExtra("URL", "http://mobile.studyapp.example/privacy_policy.html");
                    activity.startActivity(intent);
                    break;
                }
                case OPEN_STUDIES_JOINED: {
                    Intent intent = new Intent(activity, StudiesJoinedActivity.class);
                    // Passes the studies list held by the settings activity, not the profile.
                    intent.putExtra("HOME_SCREEN_AVAILABLE_STUDIES", activity.studies);
                    activity.startActivity(intent);
                    break;
                }
                case EDIT_EMERGENCY_CONTACTS:
                    activity.startActivity(new Intent(activity, EmergencyContactsActivity.class));
                    break;
                case OPEN_ABOUT:
                case OPEN_FAQS: {
                    // About and FAQs share one activity, and the action extra is the only
                    // difference between the two launches.
                    Intent intent = new Intent(activity, AboutFaqsActivity.class);
                    intent.putExtra("SETTINGS_ACTION_TYPE", item.action);
                    activity.startActivity(intent);
                    break;
                }
                case OPEN_CONTACT:
                    activity.startActivity(new Intent(activity, ContactInfoActivity.class));
                    break;
                case SIGN_OUT: {
                    // Nothing is signed out here; the dialog only appears. Its positive button
                    // hands control to a DialogClickListener2 built around the activity, and its
                    // negative button uses the DISMISS_DEFAULT listener.
                    new AlertDialog.Builder(activity).setTitle(activity.logoutDialogTitle)
                            .setMessage(activity.logoutDialogMessage)
                            .setPositiveButton(activity.dialogOkButtonText, new DialogClickListener2(activity))
                            .setNegativeButton(activity.dialogCancelButtonText, DismissDialogListener.DISMISS_DEFAULT).show();
                    break;
                }
                // Any other action ignores the tap.
                default:
                    break;
            }
        }
    }

    public class SettingsHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.settings_header_title_txt) public TextView headerTitle;
        @BindView(R.id.settings_header_subtitle_txt) public TextView headerSubtitle;

        public SettingsHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public SettingsRVAdapter(ArrayList<SettingsItem> items, SettingsRVAdapter.SettingsListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The item type is returned as the view type, so onCreateViewHolder and onBindViewHolder
        // both branch on the same value.
        return items.get(position).itemType;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so no other method that reads items is reached while it
        // is null.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SettingsItem item = items.get(position);
        // Type 1 binds as a header and any other type binds as an option, matching the holder that
        // onCreateViewHolder chose for that type, so the casts hold.
        if (item.itemType == 1) {
            SettingsHeaderViewHolder viewHolder = (SettingsHeaderViewHolder) holder;
            viewHolder.headerTitle.setText(item.title);
            viewHolder.headerSubtitle.setText(item.subtitle);
        } else {
            SettingsItemViewHolder viewHolder = (SettingsItemViewHolder) holder;
            viewHolder.itemTitle.setText(item.title);
            viewHolder.itemSubtitle.setText(item.subtitle);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_settings_header, parent, false);
            return new SettingsRVAdapter.SettingsHeaderViewHolder(itemView);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_settings_item, parent, false);
        // Only option holders receive the listener, because only they handle taps.
        return new SettingsRVAdapter.SettingsItemViewHolder(itemView, listener);
    }
}
