/*
 * Settings screen built from a Profile passed in the starting intent. onCreate binds the views and
 * creates a PushTokenRegistrar presenter. It then registers three local broadcast receivers and
 * fills the list through refreshSettingsList; onDestroy unregisters those receivers. Results for
 * request codes 5 and 6 send sharing or notification choices through the presenter. The matching
 * loaded callbacks save values to SharedPrefs and broadcast "reload-profile-settings", which this
 * activity's own receiver handles by rebuilding the list. signOut wipes stored data but keeps the
 * geolocation ids and database keys, then restarts at the welcome screen.
 */
package edu.renvedex.eureka.modules.settings;

import app.api.callbacks.GlobalNotificationsCallback;
import app.api.callbacks.GlobalSharingPreferencesCallback;
import app.api.callbacks.PushTokenRegistrar;

import app.listeners2.MultiClickListener;

import app.network.ApiClientFactory;

import app.settings.listeners.SettingsItem;

import app.ui.EurekaBaseActivity;

import android.app.NotificationManager;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import views.SettingsView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.settings.adapters.SettingsRVAdapter;
import edu.renvedex.eureka.modules.welcome.WelcomeScreenActivity;
import edu.renvedex.eureka.pojos.GlobalNotifications;
import edu.renvedex.eureka.pojos.globalsharingpreferences.GlobalSharingPreferences;
import edu.renvedex.eureka.pojos.users.profile.Profile;
import edu.renvedex.eureka.pojos.users.studies.Study;
import edu.renvedex.eureka.utils.GeolocationUtils;
import edu.renvedex.eureka.utils.LoadersAndMessages;
import edu.renvedex.eureka.utils.SharedPrefs;
import edu.renvedex.eureka.utils.Utils;

import java.util.ArrayList;

import androidx.work.WorkManager;

import app.network.ApiEnvironment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * <p>
 * Displays list of settings options
 */
public class SettingsActivity extends EurekaBaseActivity implements SettingsView, SettingsRVAdapter.SettingsListener {

  /**
   * Default for missing int extras. It is also the action code that showActionMessage treats as
   * "no message".
   */
  public static final int DEFAULT_INT = 0;

  /**
   * Replaced by every "reload-profile-settings" broadcast and handed back to the caller in
   * onBackPressed.
   */
  public Profile profile;
  public PushTokenRegistrar presenter;
  /**
   * Read from the "HOME_SCREEN_AVAILABLE_STUDIES" extra.
   */
  public ArrayList<Study> studies;

  /**
   * The BindString fields are filled from resources by SettingsActivity_ViewBinding.
   * showActionMessage chooses among the five action strings.
   */
  @BindString(R.string.action_settings_name_changed)
  public String actionSettingsNameChanged;

  @BindString(R.string.action_settings_phone_changed)
  public String actionSettingsPhoneChanged;

  @BindString(R.string.action_settings_email_changed)
  public String actionSettingsEmailChanged;

  @BindString(R.string.action_settings_password_changed)
  public String actionSettingsPasswordChanged;

  @BindString(R.string.action_settings_address_changed)
  public String actionSettingsAddressChanged;

  @BindString(R.string.dialog_button_ok)
  public String dialogOkButtonText;

  @BindString(R.string.dialog_button_cancel)
  public String dialogCancelButtonText;

  @BindString(R.string.settings_logout_title)
  public String logoutDialogTitle;

  @BindString(R.string.settings_logout_message)
  public String logoutDialogMessage;

  @BindView(R.id.settings_recycler_view)
  public RecyclerView settings_recycler_view;

  @BindView(R.id.toolbar_white_title)
  public TextView toolbar_white_title;

  @BindView(R.id.toolbar_teal_back_button_imgv)
  public ImageView toolbar_teal_back_button_imgv;

  @BindView(R.id.relativelayout_settings)
  public RelativeLayout relativeLayoutParent;


  /**
   * Receiver for incoming broadcasts to update the settings items, after the local profile
   * has updated (e.g. user changed address etc.).
   * This is in addition to the {@link #passwordChangedReceiver}
   */
  public BroadcastReceiver profileReloadReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // Overwrites the shared profile field with the profile sent in the broadcast. If the extra
      // is absent, that value is null.
      profile = intent.getParcelableExtra("PROFILE_OBJ");
      // The broadcasts from onPreferencesLoaded and onNotificationsLoaded carry no
      // "ACTION_SETTINGS" extra, so this reads 0 and no message appears here. Their own success
      // message is then the only one shown.
      final int actionSettings = intent.getIntExtra("ACTION_SETTINGS", DEFAULT_INT);

      refreshSettingsList(profile);
      showActionMessage(SettingsActivity.this, actionSettings);
    }
  };


  /**
   * Receiver for incoming broadcasts after the password has changed.
   * In contrast to the {@link #profileReloadReceiver}, the settings list is not rebuilt here,
   * only the confirmation message is shown.
   */
  public BroadcastReceiver passwordChangedReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // 994 selects actionSettingsPasswordChanged in showActionMessage.
      showActionMessage(SettingsActivity.this, 994);
    }
  };

  /**
   * Receiver for incoming broadcasts to update the settings items, after the emergency contacts have updated.
   */
  public BroadcastReceiver emergencyContactsReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // Rebuilds from the profile field as it stands; nothing is read from the broadcast itself.
      refreshSettingsList(profile);
    }
  };


  /**
   * Shows a success message for the changed setting
   * @param ctx Activity context
   * @param actionSettings The action settings pass on via intent
   */
  public static void showActionMessage(SettingsActivity ctx, int actionSettings) {
    // 0 shows nothing. Codes 997, 996, 995, 994 and 993 give the name, phone, email, password and
    // address messages. Any other nonzero code, such as 5, still shows a success message, but with
    // empty text.
    if (actionSettings != 0) {
      String message;
      switch (actionSettings) {
        case 997:
          message = ctx.actionSettingsNameChanged;
          break;
        case 996:
          message = ctx.actionSettingsPhoneChanged;
          break;
        case 995:
          message = ctx.actionSettingsEmailChanged;
          break;
        case 994:
          message = ctx.actionSettingsPasswordChanged;
          break;
        case 993:
          message = ctx.actionSettingsAddressChanged;
          break;
        default:
          message = "";
          break;
      }
      // The message is attached to relativeLayoutParent, so the views must still be bound when
      // this is called.
      LoadersAndMessages.successMessage(ctx.relativeLayoutParent, message, ctx);
    }
  }


  /**
   * @param profile The user profile the settings list is built from
   */
  public final void refreshSettingsList(Profile profile) {
    // Each call builds a new item list and a new adapter and swaps them into the RecyclerView. The
    // layout manager set in onCreate stays in place.
    ArrayList<SettingsItem> settingsList = Utils.buildSettingsList(this, profile);

    RecyclerView.Adapter adapter = new SettingsRVAdapter(settingsList, this);
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);
    settings_recycler_view.setAdapter(adapter);
    adapter.notifyDataSetChanged();
  }


  /**
   * Stores the server's two sharing flags under "anonym_identity" and "share_data". It then asks
   * profileReloadReceiver to rebuild the list and shows the sharing success message.
   */
  @Override
  public void onPreferencesLoaded(GlobalSharingPreferences globalSharingPreferences) {
    // Save preferences to SharedPrefs
    SharedPrefs.getInstance().saveBoolean(globalSharingPreferences.getAnonymIdentity(), "anonym_identity");
    SharedPrefs.getInstance().saveBoolean(globalSharingPreferences.getShareData(), "share_data");

    // Recreate the settings list & adapter
    Intent resultIntent = new Intent("reload-profile-settings");
    resultIntent.putExtra("PROFILE_OBJ", profile);
    LocalBroadcastManager.getInstance(SettingsActivity.this).sendBroadcast(resultIntent);
    String message = getString(R.string.settings_sharing_settings_success);
    LoadersAndMessages.successMessage(relativeLayoutParent, message, SettingsActivity.this);
  }

  @Override
  public void onNotificationsLoaded(GlobalNotifications globalNotifications) {
    // The notification flags are stored as the strings "1" and "0", not as booleans: true becomes
    // "1".
    SharedPrefs.getInstance().saveString(globalNotifications.getAllowNewFeaturesNotifications() ? "1" : "0", "ALLOW_NEW_FEATURES_NOTIFICATIONS");
    SharedPrefs.getInstance().saveString(globalNotifications.getAllowNewStudiesNotifications() ? "1" : "0", "ALLOW_NEW_STUDIES_NOTIFICATIONS");

    // Recreate the settings list & adapter
    Intent resultIntent = new Intent("reload-profile-settings");
    resultIntent.putExtra("PROFILE_OBJ", profile);
    LocalBroadcastManager.getInstance(SettingsActivity.this).sendBroadcast(resultIntent);
    String message = getString(R.string.settings_notification_settings_success);
    LoadersAndMessages.successMessage(relativeLayoutParent, message, SettingsActivity.this);
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only RESULT_OK results are handled. For codes 5 and 6 the data intent must carry extras,
    // because getExtras() on a null intent throws NullPointerException.
    if (resultCode == RESULT_OK) {
      if (requestCode == 5) {

        // Missing values default to 0 before they are sent to updateGlobalSharingPreferences.
        int shareDataAnonymously = data.getExtras().getInt("SETTINGS_SHARE_DATA_ANONYMOUSLY", DEFAULT_INT);
        int shareAllDataWithStudies = data.getExtras().getInt("SETTINGS_SHARE_ALL_DATA_WITH_STUDIES", DEFAULT_INT);
        PushTokenRegistrar presenter = this.presenter;
        // Progress is shown through the presenter's view, and the callback wraps the same
        // presenter.
        presenter.view.showProgress(true);
        GlobalSharingPreferencesCallback callback = new GlobalSharingPreferencesCallback(presenter);
        ApiClientFactory.getApiClient(false, null).updateGlobalSharingPreferences(shareDataAnonymously, shareAllDataWithStudies).enqueue(callback);

      } else if (requestCode == 6) {

        // These string extras are null when absent and are passed on unchanged.
        String allow_new_studies = data.getExtras().getString("SETTINGS_NOTIFICATION_NEW_STUDY");
        String allow_new_features = data.getExtras().getString("SETTINGS_NOTIFICATION_NEW_FEATURES");
        PushTokenRegistrar presenter = this.presenter;
        // The stored uuid and "firebase_token" values are sent with the two choices, with "1" as
        // the first argument.
        String uuid = SharedPrefs.getInstance().getString("uuid");
        String firebaseToken = SharedPrefs.getInstance().getString("firebase_token");
        presenter.view.showProgress(true);
        // The request goes through the presenter's helper rather than through ApiClientFactory
        // directly.
        presenter.helper.saveNotificationPreferences("1", allow_new_studies, allow_new_features, uuid, firebaseToken, new GlobalNotificationsCallback(presenter));

      }
    }
  }


  @Override
  public void onBackPressed() {
    // Returns the latest profile, including any update received by broadcast, to the caller.
    Intent resultIntent = new Intent();
    resultIntent.putExtra("PROFILE_OBJ", profile);
    // setResult must come before super.onBackPressed, which finishes the activity.
    setResult(RESULT_OK, resultIntent);
    super.onBackPressed();
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);
    ButterKnife.bind(this, getWindow().getDecorView());
    // rootView is the base activity's field and is pointed at this screen's parent layout.
    rootView = relativeLayoutParent;

    presenter = new PushTokenRegistrar(this, new ApiEnvironment(5));

    // A missing extra leaves profile null, and that null goes into the first refreshSettingsList
    // call.
    profile = getIntent().getParcelableExtra("PROFILE_OBJ");
    studies = getIntent().getParcelableArrayListExtra("HOME_SCREEN_AVAILABLE_STUDIES");

    // The three receivers are registered here and unregistered in onDestroy. The profile receiver
    // and the contacts receiver both work on the shared profile field.
    LocalBroadcastManager.getInstance(this).registerReceiver(profileReloadReceiver, new IntentFilter("reload-profile-settings"));
    LocalBroadcastManager.getInstance(this).registerReceiver(emergencyContactsReceiver, new IntentFilter("emergency-contacts-reloaded"));
    LocalBroadcastManager.getInstance(this).registerReceiver(passwordChangedReceiver, new IntentFilter("settings-password-changed"));

    LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    llm.setOrientation(RecyclerView.VERTICAL);
    settings_recycler_view.setLayoutManager(llm);
    settings_recycler_view.setHasFixedSize(true);
    // Runs only after the layout manager is attached, so the first list has a layout.
    refreshSettingsList(profile);

    toolbar_white_title.setText(R.string.all_settings);
    // The back arrow uses a MultiClickListener built with this activity.
    toolbar_teal_back_button_imgv.setOnClickListener(new MultiClickListener(this));
  }

  @Override
  public void onDestroy() {
    // All three receivers are removed before super.onDestroy, so later broadcasts do not reach a
    // destroyed activity.
    LocalBroadcastManager.getInstance(this).unregisterReceiver(profileReloadReceiver);
    LocalBroadcastManager.getInstance(this).unregisterReceiver(emergencyContactsReceiver);
    LocalBroadcastManager.getInstance(this).unregisterReceiver(passwordChangedReceiver);
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    //noinspection SimplifiableIfStatement
    if (id == android.R.id.home) {
      // The toolbar home button finishes without calling setResult, unlike onBackPressed, so no
      // profile is returned on this path.
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }


  @Override
  public void signOut() {
    // Track the sign-out event
    Analytics analytics = Analytics.with(this);
    // The sign-out event is tagged with category id 2 and category name "settings_page".
    Properties properties = new Properties();
    properties.put("category_id", 2);
    properties.put("category_name", "settings_page");
    analytics.track("AppDelegate_DidSignOut", properties, null);

    // Send queued Segment events before the user data is cleared
    Analytics.with(this).flush();

    // Back up the geolocation settings and the database encryption keys
    final String previousGeolocationUserId = SharedPrefs.getInstance().getString("GEOLOCATION_USER_ID");
    final int previousGeolocationStudyId = SharedPrefs.getInstance().getInt("GEOLOCATION_STUDY_ID");
    final byte[] previousRealmdDbEncryptionKey = SharedPrefs.getInstance().getByteArray("REALM_DB_ENCRYPTION_KEY");
    final byte[] previousShealthDbEncryptionKey = SharedPrefs.getInstance().getByteArray("REALM_DB_SHEALTH_ENCRYPTION_KEY");

    // Clear the stored user data
    SharedPrefs.getInstance().removeAllValues();

    // Cancel samsung health and geolocation services
    WorkManager.getInstance(this).cancelAllWorkByTag("TAG_SAMSUNG_HEALTH_TASK");
    GeolocationUtils.stopGeolocationService(SettingsActivity.this);

    // Restore the backed-up values
    SharedPrefs.getInstance().saveString(previousGeolocationUserId, "GEOLOCATION_USER_ID");
    SharedPrefs.getInstance().saveInt(previousGeolocationStudyId, "GEOLOCATION_STUDY_ID");
    SharedPrefs.getInstance().saveByteArray(previousRealmdDbEncryptionKey, "REALM_DB_ENCRYPTION_KEY");
    SharedPrefs.getInstance().saveByteArray(previousShealthDbEncryptionKey, "REALM_DB_SHEALTH_ENCRYPTION_KEY");

    // Hide all notifications
    NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    // getSystemService may return null, so the notifications are cleared only when a manager is
    // available.
    if (nm != null) {
      nm.cancelAll();
    }

    Intent intent = new Intent(SettingsActivity.this, WelcomeScreenActivity.class);
    // TaskStackBuilder.startActivities starts the welcome screen and its parent stack as a new
    // task that replaces the current one. Signing out therefore leaves no settings screen to go
    // back to.
    TaskStackBuilder
        .create(SettingsActivity.this)
        .addNextIntentWithParentStack(intent)
        .startActivities();
  }
}
