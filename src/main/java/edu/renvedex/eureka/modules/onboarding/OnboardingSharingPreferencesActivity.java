/*
 * The switches start from the values stored locally under the same keys the save callback writes.
 * On Next both values go to the server, and only a successful reply stores them locally and starts
 * OnboardingGoogleFitSuccessActivity with the cause ids as an array and their names as one string.
 * On an error or a failed request a message is shown and the user stays on this screen.
 * selectedCauses is the state that the callback and selectedCauseNames share.
 */
package edu.renvedex.eureka.modules.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import app.network.ApiClientFactory;
import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;
import app.ui.EurekaClickListener;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.causes.Cause;
import edu.renvedex.eureka.pojos.globalsharingpreferences.GlobalSharingPreferences;
import edu.renvedex.eureka.utils.SharedPrefs;
import edu.renvedex.eureka.utils.UtilsSingleton;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Sign-up step after choosing causes: the user decides whether to share data anonymously and
 * whether to share all data with studies. Next saves both choices (PUT global_sharing_preferences)
 * and goes on to the data-source step with the chosen causes ("ONBOARDING_SELECTED_CAUSES", a
 * comma-separated id list).
 */
public class OnboardingSharingPreferencesActivity extends EurekaBaseActivity {

    public Switch shareDataAnonymouslySwitch;
    public Switch shareAllDataWithStudiesSwitch;
    /**
     * Comma-separated cause ids taken from the intent; after onCreate it is never null, and ""
     * means that no causes were chosen.
     */
    public String selectedCauses;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding_sharing_preferences);
        LinearLayout parent = findViewById(R.id.onboarding_sharing_preferences_parent);
        rootView = parent;

        shareDataAnonymouslySwitch = findViewById(R.id.onboarding_sharing_share_data_anonymously);
        shareAllDataWithStudiesSwitch = findViewById(R.id.onboarding_sharing_share_all_data_with_studies);
        ImageView backButton = findViewById(R.id.onboarding_sharing_back_btn);
        Button nextButton = findViewById(R.id.onboarding_sharing_next_btn);

        String causes = getIntent().getStringExtra("ONBOARDING_SELECTED_CAUSES");
        // Defaulting to "" keeps split and isEmpty below from failing when the extra is missing.
        selectedCauses = causes == null ? "" : causes;

        shareDataAnonymouslySwitch.setChecked(SharedPrefs.getInstance().getBoolean("anonym_identity"));
        shareAllDataWithStudiesSwitch.setChecked(SharedPrefs.getInstance().getBoolean("share_data"));

        backButton.setOnClickListener(new EurekaClickListener(this));
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                savePreferences();
            }
        });
    }

    /**
     * The names of the chosen causes, joined by ", ", from the list the causes step loaded.
     */
    public String selectedCauseNames() {
        // Ids are compared as strings: "3,7" gives ["3","7"], and a cause whose id is 7 matches
        // through String.valueOf.
        List<String> ids = Arrays.asList(selectedCauses.split(","));
        List<String> names = new ArrayList<>();
        // If this list was never loaded it is null and the names come out as "", while the id
        // array is still sent on.
        ArrayList<Cause> causes = UtilsSingleton.getInstance().getOnboardingCausesList();
        if (causes != null) {
            for (Cause cause : causes) {
                // The names follow the order of the loaded cause list, not the order of the ids.
                if (ids.contains(String.valueOf(cause.getId()))) names.add(cause.getName());
            }
        }
        // Joining an empty list gives "", so no matching cause means an empty names extra.
        return TextUtils.join(", ", names);
    }

    /**
     * Sends both switches as 1/0; once the server has them they are stored locally too.
     */
    public void savePreferences() {
        // These are read once before the request and kept final, so the callback stores exactly
        // the values that were sent, even if a switch is flipped while the request is in flight.
        final boolean anonymIdentity = shareDataAnonymouslySwitch.isChecked();
        final boolean shareData = shareAllDataWithStudiesSwitch.isChecked();
        showProgress(true);
        ApiClientFactory.getService(false, null)
                .updateGlobalSharingPreferences(anonymIdentity ? 1 : 0, shareData ? 1 : 0)
                .enqueue(new Callback<GlobalSharingPreferences>() {
                    @Override
                    public void onResponse(Call<GlobalSharingPreferences> call, Response<GlobalSharingPreferences> response) {
                        // Progress is hidden first on both branches, so an error never leaves it
                        // showing.
                        showProgress(false);
                        if (response.isSuccessful()) {
                            // The values are stored only after the server accepted them, so the
                            // local copy never holds values the server turned down.
                            SharedPrefs.getInstance().saveBoolean(anonymIdentity, "anonym_identity");
                            SharedPrefs.getInstance().saveBoolean(shareData, "share_data");
                            Intent intent = new Intent(OnboardingSharingPreferencesActivity.this,
                                    OnboardingGoogleFitSuccessActivity.class);
                            intent.putExtra("ONBOARDING_SELECTED_CAUSES_ARRAY",
                                    selectedCauses.isEmpty() ? new String[0] : selectedCauses.split(","));
                            intent.putExtra("ONBOARDING_SELECTED_CAUSES_NAMES", selectedCauseNames());
                            startActivity(intent);
                        } else {
                            // A non-2xx reply shows the server's error message; nothing is stored
                            // and the screen stays.
                            showError(NetUtilsKt.parseApiError(response).getError());
                        }
                    }

                    @Override
                    public void onFailure(Call<GlobalSharingPreferences> call, Throwable t) {
                        showProgress(false);
                        // onFailure covers requests that got no response at all, such as a network
                        // error, and shows its message as it is.
                        showError(t.getLocalizedMessage());
                    }
                });
    }
}
