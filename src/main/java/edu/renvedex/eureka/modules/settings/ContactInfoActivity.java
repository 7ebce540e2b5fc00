/*
 * Shows a contact screen listing the user's study enrollments and, for one study, a list of
 * resource links. onCreate binds the views, sets up the team RecyclerView with a
 * ContactInfoAdapter and builds a placeholder enrollment. It then shows progress, asks the
 * presenter's helper for enrollments and logs an analytics event. showEnrollments fills the
 * adapter from the result, or from the placeholder when nothing arrives, and may reveal a second
 * list of resources. openContactEmail opens an email app addressed to contactEmail or to a default
 * address.
 */
package edu.renvedex.eureka.modules.settings;

import app.api.callbacks.EnrollmentsBinding;
import app.api.callbacks.EnrollmentsCallback;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import views.ContactInfoView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.EurekaBaseActivity;
import app.ui.EurekaClickListener;

import app.listeners2.ContactInfoAdapterListener;
import app.listeners2.LtfResourcesAdapterListener;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.settings.adapters.ContactInfoAdapter;
import edu.renvedex.eureka.modules.settings.adapters.LtfResourcesRVAdapter;
import edu.renvedex.eureka.pojos.causes.StudyContact;
import edu.renvedex.eureka.pojos.studies.StudyResource;
import edu.renvedex.eureka.pojos.users.studies.Enrollment;
import edu.renvedex.eureka.pojos.users.studies.Enrollments;
import edu.renvedex.eureka.pojos.users.studies.Study;

import java.util.ArrayList;

import app.network.ApiEnvironment;

/**
 * Implements ContactInfoView, and onCreate builds the presenter with this activity as its first
 * argument.
 */
public class ContactInfoActivity extends EurekaBaseActivity implements ContactInfoView {

    @BindView(R.id.toolbar_teal_back_button_imgv)
    public ImageView toolbar_teal_back_button_imgv;

    @BindView(R.id.toolbar_white_title)
    public TextView toolbar_white_title;

    @BindView(R.id.contact_title_txt)
    public TextView contact_title_txt;

    /**
     * Enrollment list, filled by showEnrollments through contactInfoAdapter.
     */
    @BindView(R.id.recycler_view_teams)
    public RecyclerView rvTeams;

    /**
     * Resource list that is made visible and given its own layout manager and adapter only when
     * showEnrollments finds the matching study.
     */
    @BindView(R.id.recycler_view_ltf)
    public RecyclerView frLtf;

    @BindView(R.id.contact_team_btn)
    public Button contact_team_btn;

    @BindView(R.id.linearlayout_parent)
    public LinearLayout linearLayoutParent;

    @BindView(R.id.linearLayout_header)
    public LinearLayout linearLayout_header;

    @BindView(R.id.settings_header_title_txt) public TextView settings_header_title_txt;

    @BindView(R.id.settings_header_subtitle_txt) public TextView settings_header_subtitle_txt;

    /**
     * Resolved from resources by the generated binding and used as the contact button label.
     */
    @BindString(R.string.contact_info_eureka_button_text) public String contactInfoDefaultTitle;

    public static final int DEFAULT_INDEX = 0;

    public EnrollmentsBinding presenter;
    public ContactInfoAdapter contactInfoAdapter;

    /**
     * Fallback enrollment built in onCreate; showEnrollments shows it alone when no enrollments
     * come back.
     */
    public Enrollment eurekaEnrollment;

    /**
     * Address used by openContactEmail; while it is null, that method stores a default address
     * here before building the mail link.
     */
    public String contactEmail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_info);
        // Binding must follow setContentView, because the generated binding looks up every
        // annotated view by id and fails if one is missing.
        ButterKnife.bind(this, this.getWindow().getDecorView());

        // Hands the bound parent layout to the base activity's rootView field.
        rootView = linearLayoutParent;

        this.presenter = new EnrollmentsBinding(this, new ApiEnvironment(5));

        toolbar_teal_back_button_imgv.setOnClickListener(new EurekaClickListener(this));
        toolbar_white_title.setText(getString(R.string.contact_info_title));

        // use a linear layout manager
        rvTeams.setHasFixedSize(true);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps items in normal,
        // unreversed order; setOrientation below sets the same value again.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
        linearLayoutManager.setOrientation(1);

        // use a linear layout manager
        rvTeams.setLayoutManager(linearLayoutManager);

        // divider decoration
        DividerItemDecoration dividerItemDecoration  = new DividerItemDecoration(rvTeams.getContext(), linearLayoutManager.getOrientation());

        // Adapter
        contactInfoAdapter = new ContactInfoAdapter(this, new ContactInfoAdapterListener(this));
        // The list shows whatever the adapter holds at construction until showEnrollments replaces
        // the adapter's enrollments list.
        rvTeams.setAdapter(contactInfoAdapter);

        // The divider takes its orientation from the layout manager, so it draws lines between
        // vertically stacked rows.
        rvTeams.addItemDecoration(dividerItemDecoration);

        // Builds the fallback: a Study named from a string resource, with a StudyContact holding
        // the default coordinator address, so the list has one entry when the server returns
        // nothing.
        eurekaEnrollment = new Enrollment();
        Study study = new Study();
        StudyContact studyContact = new StudyContact("coordinator@study-team.example");
        study.setStudyContact(studyContact);
        study.setName(getString(R.string.contact_info_eureka_team_title));
        eurekaEnrollment.setStudy(study);
        contact_team_btn.setText(contactInfoDefaultTitle);

        // Progress is shown before the request goes out, and the EnrollmentsCallback is
        // constructed around the same presenter.
        EnrollmentsBinding presenter = this.presenter;
        ((EurekaBaseActivity) presenter.view).showProgress(true);
        presenter.helper.getEnrollments(new EnrollmentsCallback(presenter));

        // Records a ResourcePage event with fixed category properties each time onCreate runs,
        // which includes recreation after a configuration change.
        Analytics analytics = Analytics.with(ContactInfoActivity.this);
        Properties properties = new Properties();
        properties.put("category_id", 6);
        properties.put("category_name", "study_profile");
        analytics.track("ResourcePage", properties, null);
    }

    /**
     * Builds a fresh list on each call and assigns it to the adapter, so an earlier list is
     * replaced, not merged.
     */
    @Override
    public void showEnrollments(Enrollments enrollments) {
        ArrayList<Enrollment> enrollmentArrayList = new ArrayList<>();
        // A null result and an empty list both go to the else branch, where the placeholder
        // enrollment is shown alone.
        if (enrollments != null && enrollments.getEnrollmentList().size() > 0) {
            for(Enrollment enrollment : enrollments.getEnrollmentList()){
                enrollmentArrayList.add(enrollment);
                // A study whose permalink is exactly "ease" turns on the header, hides its
                // subtitle and fills frLtf with seven fixed links; the loop then breaks, so at
                // most one study sets up the header.
                if(enrollment.getStudy().getPermalink().equals("ease")){
                    linearLayout_header.setVisibility(View.VISIBLE);
                    settings_header_subtitle_txt.setVisibility(View.GONE);
                    settings_header_title_txt.setText(R.string.ltfu_study_resources);

                    ArrayList<StudyResource> arrayListStudyResources = new ArrayList<>();
                    // Each resource gets 0 as its first argument, then a label and a link.
                    arrayListStudyResources.add(new StudyResource(0, "Main Page", "https://study-resources.example/"));
                    arrayListStudyResources.add(new StudyResource(0, "Latest Results", "https://study-resources.example/latest-results.html"));
                    arrayListStudyResources.add(new StudyResource(0, "Newsletters", "https://study-resources.example/newsletters.html"));
                    arrayListStudyResources.add(new StudyResource(0, "Health Tips", "https://study-resources.example/resources/health-tips.html"));
                    arrayListStudyResources.add(new StudyResource(0, "Websites", "https://study-resources.example/resources/recommended-websites.html"));
                    arrayListStudyResources.add(new StudyResource(0, "Publications", "https://study-resources.example/resources/publications.html"));
                    arrayListStudyResources.add(new StudyResource(0, "Health Links", "https://study-resources.example/resources/health-links.html"));
                    frLtf.setVisibility(View.VISIBLE);

                    // use a linear layout manager
                    LinearLayoutManager linearLayoutManagerLtf =
                            new LinearLayoutManager(this, 1, false);
                    linearLayoutManagerLtf.setOrientation(1);
                    frLtf.setLayoutManager(linearLayoutManagerLtf);
                    LtfResourcesRVAdapter ltfResourcesFragmentRVAdapter =
                            new LtfResourcesRVAdapter(arrayListStudyResources,
                                    new LtfResourcesAdapterListener(this));
                    frLtf.setAdapter(ltfResourcesFragmentRVAdapter);
                    break;
                }
            }
        } else {
            enrollmentArrayList.add(eurekaEnrollment);
        }

        // The message and its visibility are set on every call, whichever branch ran.
        contact_title_txt.setText(R.string.contact_info_message);
        contact_title_txt.setVisibility(View.VISIBLE);
        contactInfoAdapter.enrollments = enrollmentArrayList;
        // notifyDataSetChanged redraws every row; it is needed because the list field was swapped
        // directly instead of through adapter methods.
        contactInfoAdapter.notifyDataSetChanged();
    }

    /**
     * Takes a View so it can act as a click handler; the view itself is not read.
     */
    public void openContactEmail(View v) {

        // The default is stored in the field, so later calls reuse it.
        if (contactEmail == null) {
            contactEmail = "coordinator@study-team.example";
        }

        // ACTION_SENDTO with a mailto: URI limits handlers to apps that send to an email address;
        // if none is installed, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:" + contactEmail));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app can handle the mailto: intent; leave the screen as it is.
        }
    }
}
