/*
 * Shows a confirmation screen whose description is formatted with the cause names from the
 * launching intent. goToImpactActivity passes the selected cause ids and names on to
 * ImpactActivity unchanged. The toolbar up button just finishes the screen.
 */
package edu.renvedex.eureka.modules.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ui.EurekaBaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import edu.renvedex.eureka.R;

public class OnboardingGoogleFitSuccessActivity extends EurekaBaseActivity {
    @BindView(R.id.description_txt)
    public TextView descriptionTxt;
    /**
     * Both cause fields are copied from the launching intent in onCreate and forwarded as-is by
     * goToImpactActivity.
     */
    public String selectedCausesNames;
    public String[] selectedCausesIds;
    /**
     * Holds this activity once onCreate sets it; used as the context of the ImpactActivity intent.
     */
    public Context context;

    public void goToImpactActivity(View view) {
        Intent intent = new Intent(context, ImpactActivity.class);
        intent.putExtra("ONBOARDING_SELECTED_CAUSES_ARRAY", selectedCausesIds);
        intent.putExtra("ONBOARDING_SELECTED_CAUSES_NAMES", selectedCausesNames);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding_google_fit_success);

        ButterKnife.bind(this, getWindow().getDecorView());

        context = this;
        Toolbar toolbar = findViewById(R.id.toolbar_white);
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null, hence the check; the empty title keeps any text
        // from showing beside the up arrow.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("");
        }
        selectedCausesIds = getIntent().getStringArrayExtra("ONBOARDING_SELECTED_CAUSES_ARRAY");
        selectedCausesNames = getIntent().getStringExtra("ONBOARDING_SELECTED_CAUSES_NAMES");

        // The names are formatted into the string resource. If the extra is missing, the argument
        // is null and Java formatting renders it as the word null.
        String setConnectedSourcesText = getString(R.string.From_now_on_youll_be_helping_contribute____, selectedCausesNames);

        // The flags overload of Html.fromHtml exists from API 24 (N); older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            descriptionTxt.setText(Html.fromHtml(setConnectedSourcesText, Html.FROM_HTML_MODE_LEGACY));

        } else {
            descriptionTxt.setText(Html.fromHtml(setConnectedSourcesText));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up button; finishing returns to whichever screen is below this
        // one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
