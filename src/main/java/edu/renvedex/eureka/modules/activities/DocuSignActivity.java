/*
 * Hosts a two-page document signing flow in a view pager, with a toolbar progress bar and back and
 * cancel controls. onCreate reads the document name, description and template name from the intent
 * and the color and study id from SharedPrefs. It then asks DocuSignPresenter for the documents of
 * that study and template. The page callbacks drive the rest: onNext moves to the second page and
 * onContinue asks the presenter for an evisit id for the same study.
 */
package edu.renvedex.eureka.modules.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.common.CustomViewPager;
import edu.renvedex.eureka.pojos.studies.evisits.activity.Activity;
import edu.renvedex.eureka.utils.SharedPrefs;

import app.activity.callbacks.ActivityStepListener;
import app.listeners.ActivityLauncher;
import app.listeners.DocuSignClickListener;
import app.network.ApiEnvironment;
import app.presenter.DocuSignPresenter;

public class DocuSignActivity extends ActivityLauncher implements ActivityStepListener, DocuSignDescFragment.DocuSignDescListener,
        DocuSignWebViewFragment.DocuSignWebViewListener {
    @BindView(R.id.linearlayout_parent) public LinearLayout linearlayout_parent;
    @BindView(R.id.main_tab_content) public CustomViewPager viewPager;

    @BindView(R.id.surveyor_toolbar) public Toolbar toolbar;
    @BindView(R.id.imageView_surveyor_layout_toolbar_back_button) public ImageView backButton;
    @BindView(R.id.textRoundCornerProgressBar_surveyor_layout_toolbar) public TextRoundCornerProgressBar progressBar;
    @BindView(R.id.surveyor_cancel_button) public TextView surveyor_cancel_button;
    /**
     * Set to 0 in onCreate. The progress bar itself starts at 1.
     */
    public int progress;

    public int studyId;

    //    Presenters
    public DocuSignPresenter docuSignPresenter;
    /**
     * Read from SharedPrefs without a fallback, so it must be a color string Color.parseColor
     * accepts. Otherwise setting the toolbar color throws IllegalArgumentException.
     */
    public String mainColor;
    public String docuSignName;
    public String docuSignDescription;
    public String templateName;

    public static final int defaultValue = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_docu_sign);

        // Binding must follow setContentView so the @BindView ids are found in the decor view.
        // setSupportActionBar then needs the bound toolbar.
        ButterKnife.bind(this, getWindow().getDecorView());
        rootView = linearlayout_parent;

        setSupportActionBar(toolbar);

//        assign main values
        docuSignName = getIntent().getStringExtra("DOCUSIGN_NAME");
        docuSignDescription = getIntent().getStringExtra("DOCUSIGN_DESCRIPTION");
        templateName = getIntent().getStringExtra("DOCUSIGN_TEMPLATE_NAME");
        mainColor = SharedPrefs.getInstance().getString("ACTIVITY_MAIN_COLOR");
        SharedPrefs.getInstance().getInt("CURRENT_TASK_ASSIGNMENT_ID");

        toolbar.setBackgroundColor(Color.parseColor(mainColor));

//        init progress
        progressBar.setMax(2.0f);
        progressBar.setProgress(1);
        progress = 0;

        String currentStudyId =SharedPrefs.getInstance().getString("study_id");
        // An empty study_id gives 0 and "12" gives 12. Non-numeric text throws
        // NumberFormatException.
        studyId = currentStudyId.isEmpty()?defaultValue:Integer.parseInt(currentStudyId);

        // Both controls use DocuSignClickListener with different codes: 0 for the back arrow and 1
        // for the cancel text.
        backButton.setOnClickListener(new DocuSignClickListener(this, 0));
        surveyor_cancel_button.setOnClickListener(new DocuSignClickListener(this, 1));

        // The presenter is built before the document request, and that request uses the study id
        // parsed above.
        docuSignPresenter = new DocuSignPresenter(this, new ApiEnvironment(7));
        docuSignPresenter.getDocuSignDocuments(studyId,templateName);
    }

    @Override
    public void onActivityStep(Activity activity, int progress){
        super.onActivityStep(activity, progress);
    }

    @Override
    public void onNext(){
        // Moves the pager to page index 1, the second page, with a smooth scroll.
        viewPager.setCurrentItem(1, true);
    }

    @Override
    public void onContinue() {
        // Uses the same studyId that onCreate parsed for the document request.
        docuSignPresenter.retrieveEvisitId(studyId);
    }
}
