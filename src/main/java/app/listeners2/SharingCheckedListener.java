/*
 * Reports sharing toggle changes on the edit sharing screen to Segment analytics. The
 * constructor's kind picks the toggle: 0 is share-anonymously and any other value is share-all.
 * Each change sends one track event whose name encodes the toggle and the new checked state, with
 * the same settings-page category properties.
 */
package app.listeners2;

import android.widget.CompoundButton;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import edu.renvedex.eureka.modules.settings.EditSharingActivity;

public final class SharingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int               kind;
    public final EditSharingActivity  activity;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Boxed Integer so Properties.put stores the category id as an object; both branches send
        // the same id 2 with category name "settings_page".
        Integer categoryId = 2;
        // Only 0 is matched exactly; every other kind value reports as the share-all toggle.
        switch (kind) {
            case 0 -> {
                EditSharingActivity sharingActivity = activity;
                int none = EditSharingActivity.NONE;
                // Example: checking the share-anonymously box sends
                // "SettingsSharing_ShareAnonymously_Checked", and unchecking it sends the matching
                // "_Unchecked" name.
                String s = isChecked ? "SettingsSharing_ShareAnonymously_Checked" : "SettingsSharing_ShareAnonymously_Unchecked";

                // Analytics.with returns the Segment client singleton for this context's
                // application.
                Analytics analytics = Analytics.with(sharingActivity);
                Properties properties = new Properties();
                properties.put("category_id", categoryId);
                properties.put("category_name", "settings_page");
                // The null third argument means the event is sent with no per-call options.
                analytics.track(s, properties, null);
            }
            default -> {
                EditSharingActivity sharingActivity = activity;
                int none = EditSharingActivity.NONE;
                // Example: unchecking the share-all box sends
                // "SettingsSharing_ShareAll_Unchecked".
                String s = isChecked ? "SettingsSharing_ShareAll_Checked" : "SettingsSharing_ShareAll_Unchecked";
                Analytics analytics = Analytics.with(sharingActivity);
                Properties properties = new Properties();
                properties.put("category_id", categoryId);
                properties.put("category_name", "settings_page");
                analytics.track(s, properties, null);
            }
        }
    }

    public SharingCheckedListener(EditSharingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
