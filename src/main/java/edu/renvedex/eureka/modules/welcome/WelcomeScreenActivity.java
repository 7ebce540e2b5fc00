/*
 * Runs the first screen of the app: a four-page ViewPager of welcome slides with a dot indicator,
 * plus log-in, sign-up and study-key entry. onCreate binds the views and builds a
 * StudyKeyPresenter and a StudyKeyInputDialog. Depending on intent extras, it may then jump
 * straight to login or to the referral study screen. A key typed in the dialog reaches
 * onStudyKeySubmitted and goes to the presenter, which answers through the StudiesSelectorView
 * callbacks below. onReferralStudyConfirmed stores the study in SharedPrefs and opens
 * ReferralStudyActivity. The activity also handles multibranch selection through the first slide's
 * listener interface.
 */
package edu.renvedex.eureka.modules.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import app.network.ApiEnvironment;

import app.ui.EurekaBaseActivity;

import causeviews.StudiesSelectorView;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.login.LoginActivity;
import edu.renvedex.eureka.modules.onboarding.OnboardingNameActivity;
import edu.renvedex.eureka.pojos.multibranch.Multibranch;
import edu.renvedex.eureka.pojos.referrals.ReferralStudy;
import edu.renvedex.eureka.utils.DynamicLinkDataSingleton;
import edu.renvedex.eureka.utils.SharedPrefs;
import edu.renvedex.eureka.utils.Utils;

import me.relex.circleindicator.CircleIndicator;

import presenters.StudyKeyPresenter;

public class WelcomeScreenActivity extends EurekaBaseActivity implements StudiesSelectorView, FirstWelcomeSlideFragment.OnMultibranchSelectedListener
{
	@BindView(R.id.button_text) public TextView button_text;
	@BindView(R.id.log_in_btn) public Button log_in_btn;
	@BindView(R.id.sign_up_btn) public Button sign_up_btn;
	@BindView(R.id.indicator) public CircleIndicator indicator;
	@BindView(R.id.pager) public ViewPager mPager;
	@BindView(R.id.linearLayout_parent) public LinearLayout linearLayoutParent;

	/**
	 * Built in onCreate with this activity as its view, so lookups it starts can call back into
	 * the methods below.
	 */
	public StudyKeyPresenter presenter;
	/**
	 * Created once in onCreate and recreated by showStudyKeyInputDialog only if it is null;
	 * onReferralStudyConfirmed dismisses it without a null check.
	 */
	public StudyKeyInputDialog studyKeyDialog;
	/**
	 * Holds the last size chosen by onCreate's screen checks; it stays 0 on tall screens where no
	 * branch sets it.
	 */
	public float textSize;
	/**
	 * Copied from the START_LOGIN_SCREEN intent extra, and false when that extra is absent.
	 */
	public boolean startLoginScreen;


	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome_screen);
		ButterKnife.bind(this, getWindow().getDecorView());
		// rootView is assigned again at the dialog step below, and that later assignment is the
		// one still in place after onCreate.
		rootView = linearLayoutParent;

		startLoginScreen = getIntent().getBooleanExtra("START_LOGIN_SCREEN", false);

		//presenter initialization
		presenter = new StudyKeyPresenter(this, new ApiEnvironment(7));

		//init study key dialog
		studyKeyDialog = new StudyKeyInputDialog(this);
		// Overrides the assignment above, so after onCreate rootView points into the dialog's
		// layout until onMultibranchSelected sets it back to the screen's layout.
		rootView = studyKeyDialog.constraint_layout_parent;

		WelcomeSlidesAdapter mAdapter = new WelcomeSlidesAdapter(getSupportFragmentManager());
		mPager.setAdapter(mAdapter);
		// With four pages, a limit of three keeps every slide alive from any position; on page 0,
		// for example, pages 1 to 3 stay created, so swiping never rebuilds a slide.
		mPager.setOffscreenPageLimit(3);
		indicator.setViewPager(mPager);

		if (startLoginScreen)
		{
			// Passing null works because goToLogin never reads its view; the login analytics event
			// is still tracked even though no button was pressed.
			goToLogin(null);
		}
		else if (getIntent().getParcelableExtra("referral_study_obj") != null)
		{
			Intent intent = new Intent(this, ReferralStudyActivity.class);
			// The cast selects the Parcelable overload of putExtra, so the referral object is
			// forwarded under the same key.
			intent.putExtra("referral_study_obj", (Parcelable) getIntent().getParcelableExtra("referral_study_obj"));
			startActivity(intent);
		}

		float fontScale = getResources().getConfiguration().fontScale;
		// Increased display density wins and sets 20 on all three texts; otherwise screen height
		// picks the band. For example, height 900 with fontScale 1.2 gives 18, then 16, on all
		// three. Height 1200 with fontScale 1.0 gives 20 on button_text only. Height 1800 changes
		// nothing unless fontScale is at least 1.3.
		if (Utils.isDisplayDensityIncreased())
		{
			textSize = 20f;
			button_text.setTextSize(textSize);
			log_in_btn.setTextSize(textSize);
			sign_up_btn.setTextSize(textSize);
		}
		else
		{
			if (Utils.getScreenHeight() < 1000)
			{
				textSize = 18f;
				if (fontScale >= 1.15f) {
					textSize = 16f;
				}
				button_text.setTextSize(textSize);
				log_in_btn.setTextSize(textSize);
				sign_up_btn.setTextSize(textSize);
			}
			else if (Utils.getScreenHeight() < 1600)
			{
				if (fontScale >= 1.3f) {
					textSize = 18f;
				}
				else {
					textSize = 20f;
				}
				button_text.setTextSize(textSize);
			}
			else if (Utils.getScreenHeight() < 2000)
			{
				if (fontScale >= 1.3f) {
					textSize = 21f;
					button_text.setTextSize(textSize);
				}
			}
		}
	}

	/**
	 * Supplies the slide fragments; FragmentStatePagerAdapter may destroy and recreate them, so
	 * each getItem call returns a new instance.
	 */
	public class WelcomeSlidesAdapter extends FragmentStatePagerAdapter
	{
		public WelcomeSlidesAdapter(FragmentManager fm)
		{
			// 1 is FragmentStatePagerAdapter's resume-only-current-fragment behavior: only the
			// visible slide is resumed.
			super(fm, 1);
		}

		@Override
		public int getCount()
		{
			// Must match getItem's cases: positions 0 to 2 each have their own slide, and any
			// other position falls to the fourth.
			return 4;
		}

		// The four slides in order; slide 1 shows the version and the environment.
		@Override
		public Fragment getItem(int position)
		{
			switch (position)
			{
				case 0:
					return new FirstWelcomeSlideFragment();
				case 1:
					return new SecondWelcomeSlideFragment();
				case 2:
					return new ThirdWelcomeSlideFragment();
				default:
					return new FourthWelcomeSlideFragment();
			}
		}
	}


	/**
	 * Takes a View to fit a click-handler signature; the view is never read, which is why onCreate
	 * can pass null.
	 */
	public void goToLogin(View view)
	{
		Analytics.with(this).track("WelcomeScreen_Login_Button_Clicked", new Properties().putValue("category_id", 2).putValue("category_name", "settings_page"), null);
		startActivity(new Intent(this, LoginActivity.class));
	}

	public void goToSignUp(View view)
	{
		// Clears the stored dynamic-link parameter before registration starts.
		DynamicLinkDataSingleton.getInstance().clearParameter();
		int currentSlide = mPager.getCurrentItem();
		// Slidenumber is 1-based: on the third slide getCurrentItem returns 2, so 3 is sent.
		Analytics.with(this).track("WelcomeScreen_Registration", new Properties()
				.putValue("Slidenumber", currentSlide + 1)
				.putValue("category_id", 1)
				.putValue("category_name", "registration")
				.putValue("position", 1), null);

		startActivity(new Intent(this, OnboardingNameActivity.class));
	}


	public void showStudyKeyInputDialog(View view)
	{
		// Recreates the dialog only when it is null, and then points rootView at the new dialog's
		// layout, as onCreate does.
		if(studyKeyDialog == null){
			studyKeyDialog = new StudyKeyInputDialog(this);
			rootView = studyKeyDialog.constraint_layout_parent;
		}
		studyKeyDialog.show();
	}


	@Override public void onMultibranchSelected(Multibranch multibranch)
	{
		// Points rootView back at the screen's own layout before the success message, undoing the
		// dialog assignment made in onCreate.
		rootView = linearLayoutParent;
		showSuccess(getString(R.string.multibranch_selected_message, multibranch.getName()));
	}

	@Override public void onStudyKeySubmitted(String studyKey)
	{
		// Only a zero-length key is rejected here; a key made of spaces still passes to the
		// presenter.
		if(studyKey.isEmpty()){
			showError(getString(R.string.study_key_input_dialog_empty_error));
			return;
		}

		presenter.loadStudy(studyKey);
	}

	@Override public Context getContext()
	{
		return this;
	}

	// The welcome screen lists no studies, so there is nothing to refresh.
	@Override public void onStudiesLoaded()
	{
	}

	@Override public void showStudyNotFound()
	{
		// Only the dialog's texts change, so the user stays in the open dialog and can type
		// another key.
		if(studyKeyDialog != null){
			studyKeyDialog.title_txt.setText(R.string.study_key_dialog_study_not_found_title);
			studyKeyDialog.subtitle_txt.setText(R.string.study_key_dialog_study_not_found_subtitle);
		}
	}

	@Override public void onReferralStudyConfirmed(ReferralStudy referralStudy, String studyKey)
	{
		// Saves the study's skin color, its id and the typed key to SharedPrefs before starting
		// ReferralStudyActivity, then dismisses the dialog and turns progress off.
		SharedPrefs.getInstance().saveString(referralStudy.getStudy().getSkin().getColor(), "referral_study_main_color");
		SharedPrefs.getInstance().saveInt(referralStudy.getStudy().getId(), "referral_study_id");
		Intent intent = new Intent(this, ReferralStudyActivity.class);
		intent.putExtra("referral_study_obj", (Parcelable) referralStudy);
		SharedPrefs.getInstance().saveString(studyKey, "study_key");
		startActivity(intent);
		studyKeyDialog.dismiss();
		showProgress(false);
	}
}
