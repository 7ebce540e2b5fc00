/*
 * Shows one cause's detail screen from the Causes object passed in the launching intent. onCreate
 * binds the views, fills the header, points, fact and study list, and colors the header from the
 * cause's skin. It then hands the available studies to showStudies, which stacks swipeable study
 * cards, shows the no-studies layout, or hides the section when a shared preference flag is set.
 * The CauseDetailContext presenter is created first because the enrollments request started in
 * onCreate and the impact request in onActivityResult both report to it. When a returned result
 * carries consent, the activity passes it up to its own caller and closes.
 */
package edu.renvedex.eureka.modules.causes;

import androidx.core.graphics.ColorUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.SwipeViewBuilder;

import app.cause.callbacks.CauseDetailContext;
import app.cause.callbacks.EnrollmentsCallback;
import app.cause.callbacks.ImpactCallback;

import app.network.ApiClientFactory;
import app.listeners.MultiCallbackHandler;
import app.listeners.SharedPrefsReader;
import app.ui.EurekaBaseActivity;
import app.ui.EurekaClickListener;

import causeviews.CauseDetailView;
import app.network.ApiEnvironment;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.common.swipe.StudyCardHome;
import edu.renvedex.eureka.modules.causes.adapters.StudyListRVAdapter;
import edu.renvedex.eureka.pojos.causes.AvailableStudy;
import edu.renvedex.eureka.pojos.causes.Images;
import edu.renvedex.eureka.pojos.causes.Skin;
import edu.renvedex.eureka.pojos.users.impact.Causes;
import edu.renvedex.eureka.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import su.levenetc.android.badgeview.BadgeView;

/**
 * Implements CauseDetailView so the presenter can call back into it.
 */
public class CauseDetailActivity extends EurekaBaseActivity implements CauseDetailView {

    /**
     * Created in onCreate before any request is enqueued, since the enrollment and impact
     * callbacks are constructed with it.
     */
    public CauseDetailContext presenter;

    public static final int DEFAULT_INT = 0;
    @BindView(R.id.linearlayout_parent) public LinearLayout linearlayout_parent;
    @BindView(R.id.linearLayout_cause_detail_header_container) public LinearLayout linearLayout_cause_detail_header_container;
    @BindView(R.id.linearLayout_cause_detail_no_studies) public LinearLayout linearLayout_cause_detail_no_studies;
    @BindView(R.id.studies_header_title_layout) public LinearLayout studies_header_title_layout;
    @BindView(R.id.imageView_cause_detail_icon) public ImageView imageView_cause_detail_icon;
    @BindView(R.id.textRoundCornerProgressBar_cause_detail_progress) public TextRoundCornerProgressBar textRoundCornerProgressBar_cause_detail_progress;
    @BindView(R.id.textView_cause_detail_points_to_next_level) public TextView textView_cause_detail_points_to_next_level;
    @BindView(R.id.textView_cause_detail_title) public TextView textView_cause_detail_title;
    @BindView(R.id.textView_cause_detail_info_title) public TextView textView_cause_detail_info_title;
    @BindView(R.id.textView_cause_detail_data_points) public TextView textView_cause_detail_data_points;
    @BindView(R.id.textView_cause_detail_data_studies) public TextView textView_cause_detail_data_studies;
    @BindView(R.id.textView_cause_detail_fact_subtitle) public TextView textView_cause_detail_fact_subtitle;
    @BindView(R.id.textView_cause_detail_fact_content) public TextView textView_cause_detail_fact_content;
    @BindView(R.id.textView_cause_detail_fact_title) public TextView textView_cause_detail_fact_title;
    @BindView(R.id.textView_cause_detail_make_bigger_impact_subtitle) public TextView textView_cause_detail_make_bigger_impact_subtitle;
    @BindView(R.id.textView_cause_detail_make_bigger_impact_title) public TextView textView_cause_detail_make_bigger_impact_title;
    @BindView(R.id.swipeView_cause_detail_studies_cards) public SwipePlaceHolderView swipeView_cause_detail_studies_cards;
    @BindView(R.id.recyclerview_studies) public RecyclerView recyclerview_studies;
    @BindView(R.id.textView_cause_detail_resources_link) public TextView textView_cause_detail_resources_link;
    @BindView(R.id.badgeView_level) public BadgeView badgeView_level;

    /**
     * Read from the "CAUSE_OBJ" intent extra in onCreate; the rest of onCreate dereferences it, so
     * the activity must be launched with that extra.
     */
    public Causes causesImpact;
    /**
     * Id of the displayed cause, copied from the cause during onCreate.
     */
    public int causeId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cause_detail);
        // Binding against the decor view must follow setContentView, or the required views would
        // not exist yet and the binding would throw.
        ButterKnife.bind(this,getWindow().getDecorView());
        // rootView is inherited from EurekaBaseActivity; assigning it from a bound field needs the
        // binding above to have run.
        rootView = linearlayout_parent;

        presenter = new CauseDetailContext(this,new ApiEnvironment(5));

        // The progress indicator is shown before the enrollments request, whose
        // EnrollmentsCallback reports to the presenter created just above.
        showProgress(true);
        ApiClientFactory.getClient(false, null).getEnrollments().enqueue(new EnrollmentsCallback(presenter));

        causesImpact = getIntent().getParcelableExtra("CAUSE_OBJ");

        // The study list is configured only when both the cause and its studies are non-null;
        // otherwise the RecyclerView gets no adapter.
        if(causesImpact.getCause() != null) {
            if (causesImpact.getCause().getStudies() != null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager
                        (CauseDetailActivity.this, LinearLayoutManager.VERTICAL, false);
                // 1 is the same vertical orientation already given to the constructor, so the
                // divider decoration below draws horizontal lines between stacked rows.
                linearLayoutManager.setOrientation(1);
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerview_studies.getContext(),
                        linearLayoutManager.getOrientation());
                StudyListRVAdapter studyListRVAdapter = new StudyListRVAdapter(new MultiCallbackHandler(CauseDetailActivity.this));
                recyclerview_studies.addItemDecoration(dividerItemDecoration);
                recyclerview_studies.setLayoutManager(linearLayoutManager);
                recyclerview_studies.setAdapter(studyListRVAdapter);
                // The adapter gets its own ArrayList holding the cause's studies, and
                // notifyDataSetChanged makes the already attached adapter redraw with them.
                studyListRVAdapter.studies = new ArrayList<>(causesImpact.getCause().getStudies());
                studyListRVAdapter.notifyDataSetChanged();
            }
        }

        textView_cause_detail_title.setText(causesImpact.getCause().getName());
        textView_cause_detail_points_to_next_level.setText(String
                .format(getString(R.string.cause_detail_points_to_next_level),
                causesImpact.getPointsToReachNextLevel()));

        Skin   skin  = causesImpact.getCause().getSkin();
        // The level badge shows getLevel().toString(), so the level must be non-null; the image
        // and badge color below are applied only when a skin exists.
        badgeView_level.setValue(causesImpact.getLevel().toString());
        if (skin != null) {
            Glide.with(this).load(skin.getImage()).into(imageView_cause_detail_icon);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // the skin's color must be a valid color string such as "#RRGGBB".
            badgeView_level.setTextColor(Color.parseColor(skin.getColor()));
        }
        if(skin != null) {
            // The gradient path needs at least two colors; only the first two are used and any
            // further ones are ignored.
            if(skin.getAdvancedColor() != null && skin.getAdvancedColor().getGradient() != null && skin.getAdvancedColor().getGradient().getColors().size() > 1){
                String startColor = skin.getAdvancedColor().getGradient().getColors().get(0);
                String endColor = skin.getAdvancedColor().getGradient().getColors().get(1);
                // Alpha 220 and 180 out of 255 make a color about 86% and 71% opaque. The end
                // color goes into the "start" parameters and the start color into the "end"
                // parameters. After createGradientBackground reorders them, the header runs from
                // the skin's start color at alpha 180 in the center to its end color at alpha 220
                // at the edge.
                linearLayout_cause_detail_header_container.setBackground(createGradientBackground(ColorUtils.setAlphaComponent(Color.parseColor(endColor), 220), ColorUtils.setAlphaComponent(Color.parseColor(endColor), 180), ColorUtils.setAlphaComponent(Color.parseColor(startColor), 220), ColorUtils.setAlphaComponent(Color.parseColor(startColor), 180)));

            } else if (skin.getAdvancedColor() != null) {
                // This branch runs whenever the gradient is absent or has fewer than two colors.
                // It needs a plain color; without an advanced color the header keeps the layout's
                // background.
                String plainColor = skin.getAdvancedColor().getPlain();
                // With a single plain color the stops run, from the center outward, at alpha 120,
                // 180 and 220 and then the parsed color unchanged, so the header is most
                // translucent in the middle.
                linearLayout_cause_detail_header_container.setBackground(createGradientBackground(Color.parseColor(plainColor), ColorUtils.setAlphaComponent(Color.parseColor(plainColor), 220), ColorUtils.setAlphaComponent(Color.parseColor(plainColor), 180), ColorUtils.setAlphaComponent(Color.parseColor(plainColor), 120)));
            }
        }

        // Inserts the cause's name into the impact heading, formatting with the default locale.
        textView_cause_detail_info_title.setText(String
                .format(Locale.getDefault(),
                        getString(R.string.cause_detail_impact),causesImpact.getCause().getName()));


        textView_cause_detail_data_points.setText(String.valueOf(causesImpact.getPoints()));
        // The three fact lines require getCauseFact() to return a non-null object.
        textView_cause_detail_fact_title.setText(causesImpact.getCause().getCauseFact().getTitle());
        textView_cause_detail_fact_subtitle.setText(causesImpact.getCause().getCauseFact().getSubtitle());
        textView_cause_detail_fact_content.setText(causesImpact.getCause().getCauseFact().getContent());
        textView_cause_detail_make_bigger_impact_subtitle.setText(String
                .format(Locale.getDefault(),
                        getString(R.string.cause_detail_make_bigger_impact_subtitle),causesImpact.getCause().getName()));

        causeId = causesImpact.getCause().getId();

        // showStudies receives the cause's available studies after Utils.removeNonAndroidStudies
        // has filtered them.
        showStudies(Utils.removeNonAndroidStudies(causesImpact.getCause().getAvailableStudies()));

        // Taps on the resources link go to an EurekaClickListener built with this activity.
        textView_cause_detail_resources_link.setOnClickListener(new EurekaClickListener(this));
    }

    /**
     * Builds a radial gradient of radius 460 px. Its four stops, from the center outward, are
     * colorEndMedium, colorEndFull, colorStartMedium and colorStartFull, so the "start" colors
     * land on the outer edge.
     */
    public final GradientDrawable createGradientBackground(int colorStartFull,int colorStartMedium, int colorEndFull, int colorEndMedium){
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColors(new int[] {colorEndMedium, colorEndFull, colorStartMedium, colorStartFull });
        gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        gradientDrawable.setGradientRadius(460);
        return gradientDrawable;
    }

    /**
     * Chooses among three outcomes. If the "exclusive_study_present" preference is true, the whole
     * study section is hidden whatever the list holds. A non-empty list stacks one card per study.
     * A null or empty list shows the no-studies layout in place of the impact texts.
     */
    public final void showStudies(List<AvailableStudy> availableStudies){
        if (SharedPrefsReader.readBoolean("exclusive_study_present")){
            linearLayout_cause_detail_no_studies.setVisibility(View.GONE);
            textView_cause_detail_make_bigger_impact_title.setVisibility(View.GONE);
            textView_cause_detail_make_bigger_impact_subtitle.setVisibility(View.GONE);
            linearLayout_cause_detail_no_studies.setVisibility(View.GONE);
            swipeView_cause_detail_studies_cards.setVisibility(View.GONE);
        } else if (availableStudies != null && availableStudies.size() > 0){

            swipeView_cause_detail_studies_cards.setVisibility(View.VISIBLE);
            // Clearing the existing cards first stops a repeated call from stacking the same
            // studies twice.
            swipeView_cause_detail_studies_cards.removeAllViews();

            for (AvailableStudy study : availableStudies){
                // A missing Images object is replaced by an empty one so the banner and type1
                // lookups below don't hit null; this changes the study object itself.
                if (study.getSkin().getImages() == null) {
                    study.getSkin().setImages(new Images());
                }

                // The banner image is preferred and type1 is the fallback; if both are null, the
                // card gets an empty string instead of null.
                String studyImage=  study.getSkin().getImages().getBanner()!=null ? study.getSkin().getImages().getBanner() : study.getSkin().getImages().getType1();
                // The card uses the skin image of the study's first cause, so each study needs a
                // non-empty causes list and a non-null skin.
                StudyCardHome card = new StudyCardHome(study,studyImage==null?"":studyImage,study.getDescription(),study.getCauses().get(0).getSkin().getImage(),study.getLength(),study.getTime(),study.getReward(),this,swipeView_cause_detail_studies_cards);

                swipeView_cause_detail_studies_cards.addView( card );

                // These builder settings are the same for every study and are reapplied on each
                // pass of the loop. They show up to 5 stacked cards with undo enabled, a top
                // padding of 20 and a relative scale step of 0.01.
                SwipeViewBuilder builder = swipeView_cause_detail_studies_cards.getBuilder();
                SwipeDecor swipeDecor = new SwipeDecor();
                builder.setDisplayViewCount( 5 );
                builder.setIsUndoEnabled( true );
                builder.setWidthSwipeDistFactor(15);
                builder.setHeightSwipeDistFactor(20);
                swipeDecor.setPaddingTop(20);
                swipeDecor.setRelativeScale(0.01f);
                builder.setSwipeDecor(swipeDecor);

                // After a short delay, switch on the swipe view's option flags
                final Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.currentThread().sleep(500);
                            SwipePlaceHolderView.SwipeOption swipeOption = swipeView_cause_detail_studies_cards.getSwipeOption();
                            swipeOption.setIsViewToRestoreOnLock(true);
                            swipeOption.setIsViewToRestoreOnTouchLock(true);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                });
                thread.start();



            }
        } else {
            // For a null or empty list, the impact title and subtitle are hidden and the
            // no-studies layout ends up VISIBLE.
            linearLayout_cause_detail_no_studies.setVisibility(View.GONE);
            textView_cause_detail_make_bigger_impact_title.setVisibility(View.GONE);
            textView_cause_detail_make_bigger_impact_subtitle.setVisibility(View.GONE);
            linearLayout_cause_detail_no_studies.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Errors reported through the view interface are ignored here; nothing is shown to the user.
     */
    @Override
    public void showError(String s) {
        return;
    }

    /**
     * Its View parameter matches the signature Android requires for click handlers named in a
     * layout's android:onClick.
     */
    public void back(View view) {finish();}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data is handled; a canceled result or one without an intent
        // changes nothing.
        if (resultCode == RESULT_OK && data != null) {
            // Every handled result first broadcasts "reloadImpact" through LocalBroadcastManager,
            // which reaches only receivers registered in this process.
            Intent intent = new Intent("reloadImpact");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

            // A missing consent_agree extra counts as false. Such results refresh the impact
            // through ImpactCallback and the presenter, and the screen stays open.
            if(!data.getBooleanExtra("consent_agree", false)) {
                ApiClientFactory.getClient(false, null).getImpact().enqueue(new ImpactCallback(presenter));
            } else {
                // With consent agreed, the flag is passed back to this activity's caller as an OK
                // result and the screen closes.
                Intent returnIntent = new Intent();
                returnIntent.putExtra("consent_agree", true);
                setResult(RESULT_OK,returnIntent);
                finish();
            }
        }
    }
}
