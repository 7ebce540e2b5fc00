/*
 * Lists the consents of one study. onCreate reads the study id, color, icon URL and contact from
 * intent extras, then tints the toolbar and loads the icon to match the study. It wires the
 * toolbar back button and the contact team button, and sets up a vertical RecyclerView with a
 * StudyConsentAdapter. Last, it asks a StudyConsentsBinding presenter, built with this activity,
 * to load the consents for that study id. All state sits in public fields that are filled once
 * during onCreate.
 */
package edu.renvedex.eureka.modules.settings;

import app.api.callbacks.StudyConsentsBinding;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import views.ConsentView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.settings.adapters.StudyConsentAdapter;

import imaging.GlideRequestOptions;

import app.network.ApiEnvironment;

import app.listeners.MultiCallbackHandler;

import app.listeners2.ContactCoordinatorClickListener;

import app.ui.EurekaBaseActivity;

public class StudyConsentActivity extends EurekaBaseActivity implements ConsentView {

    @BindView(R.id.toolbar_customizable) public Toolbar toolbar_customizable;
    @BindView(R.id.imageView_toolbar_customizable_back_button) public ImageView imageView_toolbar_customizable_back_button;
    @BindView(R.id.imageView_center_icon) public ImageView imageView_center_icon;

    @BindView(R.id.recyclerView_study_consent) public RecyclerView rvConsents;
    @BindView(R.id.no_consents_txt) public TextView txtNoConsents;
    @BindView(R.id.constraint_layout_parent) public ConstraintLayout constraint_layout_parent;
    @BindView(R.id.contact_team_btn) public LinearLayout contact_team_btn;

    public static final int defaultValue = 0;
    public StudyConsentsBinding presenter;
    public StudyConsentAdapter adapter;
    public String studyId;
    public String studyColor;
    public String iconUrl;
    public String contact;

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_consent);

        // Binding must follow setContentView, because the annotated fields are looked up in the
        // inflated layout; every view field is null until this call.
        ButterKnife.bind(this);

        rootView = constraint_layout_parent;

        presenter = new StudyConsentsBinding(this, new ApiEnvironment(5));

        // getStringExtra yields null for any extra the launching intent did not set.
        studyId = getIntent().getStringExtra("SETTINGS_STUDY_ID");
        studyColor = getIntent().getStringExtra("SETTINGS_STUDY_COLOR");
        iconUrl = getIntent().getStringExtra("SETTINGS_STUDY_ICON_URL");
        contact = getIntent().getStringExtra("STUDY_CONTACT");

        // Change the toolbar logo and color as per the study.
        if (iconUrl != null && !iconUrl.isEmpty()) {

            // Loading is asynchronous, and the launcher icon shows as a placeholder until the
            // image arrives. With no URL, the layout's own image is left in place.
            Glide.with(this)
                    .load(iconUrl)
                    .apply(new GlideRequestOptions()
                            .placeholder(R.mipmap.ic_launcher)
                            .build())
                    .into(imageView_center_icon);
        }
        // studyColor must be a string that Color.parseColor accepts, for example "#00897B";
        // anything else throws.
        toolbar_customizable.setBackgroundColor(Color.parseColor(studyColor));

        // Listeners of the back button (mode 0) and the contact team button (mode 1).
        imageView_toolbar_customizable_back_button.setOnClickListener(new ContactCoordinatorClickListener(this, 0));
        contact_team_btn.setOnClickListener(new ContactCoordinatorClickListener(this, 1));

        // recyclerview setup for appending all studies consent
        rvConsents.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvConsents.setLayoutManager(linearLayoutManager);
        // Reading the orientation back from the manager makes the dividers horizontal lines
        // between the vertically stacked rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvConsents.getContext(), linearLayoutManager.getOrientation());
        adapter = new StudyConsentAdapter(this, new MultiCallbackHandler(this));
        rvConsents.setAdapter(adapter);
        // The adapter and every view are in place before the consent load starts on the next line.
        rvConsents.addItemDecoration(dividerItemDecoration);

        // Call Api of study consents.
        presenter.loadStudyConsent(studyId);
    }
}
