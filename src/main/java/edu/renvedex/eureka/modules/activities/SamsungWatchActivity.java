/*
 * Runs a watch-setup flow as a series of fragments swapped into one frame layout, starting with a
 * detection fragment. Each fragment calls back into this activity through its listener interface.
 * The callback looks up the page with the screen number it needs in the page list from the
 * launching intent, and puts that page and the study color into the next fragment's arguments. It
 * then replaces the current fragment and keeps the step on the back stack. Setup ends by sending a
 * completion request with a found flag and the last detected watch list.
 */
package edu.renvedex.eureka.modules.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.studies.evisits.activity.SamsungWatchPage;
import edu.renvedex.eureka.pojos.studies.evisits.complete.CompleteSamsungWatchRequest;
import edu.renvedex.eureka.pojos.studies.evisits.complete.SamsungWatchInfo;
import edu.renvedex.eureka.pojos.studies.evisits.complete.SamsungWatchMetadata;
import edu.renvedex.eureka.utils.SharedPrefs;

import app.listeners.ActivityLauncher;
import app.listeners.SamsungWatchClickListener;
import app.network.ApiEnvironment;
import app.presenter.CompleteTaskPresenter;

import java.util.ArrayList;
import java.util.List;
import androidx.core.content.ContextCompat;

public class SamsungWatchActivity extends ActivityLauncher implements SamsungWatchDetectionFragment.SamsungWatchDetectionListener, SamsungWatchYesNoFragment.SamsungWatchYesNoListener, SamsungWatchThankYouFragment.ThankYouInteractionListener, SamsungWatchInstructionsFragment.InstructionsInteractionListener, SamsungWatchFoundFragment.FoundInteractionListener {
    public static final int defaultScreen = 0;

    @BindView(R.id.surveyor_toolbar)
    public Toolbar surveyor_toolbar;

    @BindView(R.id.imageView_surveyor_layout_toolbar_back_button)
    public ImageView imageView_surveyor_layout_toolbar_back_button;

    @BindView(R.id.surveyor_cancel_button)
    public TextView surveyor_cancel_button;

    @BindView(R.id.constraint_layout_parent)
    public ConstraintLayout constraint_layout_parent;

    @BindView(R.id.textRoundCornerProgressBar_surveyor_layout_toolbar)
    public TextRoundCornerProgressBar textRoundCornerProgressBar;

    @BindView(R.id.frame_layout)
    public FrameLayout frame_layout;

    /**
     * Read from the launching intent in onCreate; every navigation callback iterates it, so the
     * intent must carry this list before any fragment calls back.
     */
    public ArrayList<SamsungWatchPage> pages;

    /**
     * Set by onWatchSearchResult or onWatchesDetected, whichever ran last, and sent as metadata by
     * both completion methods.
     */
    public List<SamsungWatchInfo> watchInfos;

    public String mainColor;

    /**
     * Stays 0 when the stored id string is empty; it goes both into the request and as the
     * presenter's study argument.
     */
    public int studyId;

    /**
     * Resolved color int handed to fragments under STUDY_COLOR and used for the toolbar
     * background.
     */
    public int studyColor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_samsung_watch);
        // Fills the bound fields from the decor view; every field use below depends on this
        // running first.
        ButterKnife.bind(this, getWindow().getDecorView());
        rootView = constraint_layout_parent;

        mainColor = SharedPrefs.getInstance().getString("ACTIVITY_MAIN_COLOR");
        String studyIdString = SharedPrefs.getInstance().getString("study_id");
        // A non-numeric stored id makes Integer.parseInt throw NumberFormatException, so onCreate
        // fails.
        if (!studyIdString.isEmpty()) {
            studyId = Integer.parseInt(studyIdString);
        }

        pages = getIntent().getParcelableArrayListExtra("SAMSUNG_WATCH_PAGE_LIST");

        //make the progressbar
        textRoundCornerProgressBar.setMax(5);
        // The default color holds unless a color string was stored; Color.parseColor throws
        // IllegalArgumentException for a malformed string such as "#12".
        studyColor = ContextCompat.getColor(this,R.color.seafoamBlue);
        if (mainColor != null && !mainColor.isEmpty()) {
            studyColor = Color.parseColor(mainColor);
        }
        textRoundCornerProgressBar.setProgressColor(ContextCompat.getColor(this,R.color.almostWhite));
        surveyor_toolbar.setBackgroundColor(studyColor);

        //button for going back
        imageView_surveyor_layout_toolbar_back_button.setOnClickListener(new SamsungWatchClickListener(this, 0));

        //cancel button
        surveyor_cancel_button.setOnClickListener(new SamsungWatchClickListener(this, 1));

        //initially show the detection fragment
        Fragment detectionFragment = new SamsungWatchDetectionFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Added without addToBackStack, so the detection fragment is the root: popBackStack
        // returns to it, and back on it finishes the activity.
        fragmentTransaction.add(R.id.frame_layout, detectionFragment);
        fragmentTransaction.commit();

    }

    /**
     * Shows the yes/no fragment for the first page with screen 2 and moves progress up by one. If
     * no page matches, or the activity is finishing, the current fragment stays. The isFinishing
     * check keeps transactions from being committed while the activity closes.
     */
    @Override
    public void onSearchFinished() {
        for (SamsungWatchPage page : pages) {
            if (!isFinishing()) {
                if (page.getScreen() == 2) {
                    textRoundCornerProgressBar.setProgress(textRoundCornerProgressBar.getProgress() + 1);
                    Fragment yesNoFragment = new SamsungWatchYesNoFragment();
                    Bundle fragmentArguments = new Bundle();
                    fragmentArguments.putParcelable("SAMSUNG_WATCH_PAGE", page);
                    yesNoFragment.setArguments(fragmentArguments);
                    replaceFragment(yesNoFragment, "YesNoFragment");
                    break;
                }
            }
        }
    }


    /**
     * Same as onSearchFinished but for the first page with screen 1; it stores the device list
     * first and also passes the device name string under DEVICE_NAME.
     */
    @Override
    public void onWatchSearchResult(String deviceString, List<SamsungWatchInfo> deviceList) {
        this.watchInfos = deviceList;
        for (SamsungWatchPage page : pages) {
            if (!isFinishing()) {
                if (page.getScreen() == 1) {
                    textRoundCornerProgressBar.setProgress(textRoundCornerProgressBar.getProgress() + 1);
                    Fragment yesNoFragment = new SamsungWatchYesNoFragment();
                    Bundle fragmentArguments = new Bundle();
                    fragmentArguments.putParcelable("SAMSUNG_WATCH_PAGE", page);
                    fragmentArguments.putString("DEVICE_NAME", deviceString);
                    yesNoFragment.setArguments(fragmentArguments);
                    replaceFragment(yesNoFragment, "YesNoFragment");
                    break;
                }
            }
        }
    }



    /**
     * Uses the first page with screen 6, and return skips the fallback below. With no match the
     * found fragment still appears, with a null page and no progress step here. Its onResume then
     * calls updateProgress(6), which fills the bar anyway.
     */
    @Override
    public void onWatchesDetected(List<SamsungWatchInfo> deviceList) {
        this.watchInfos = deviceList;
        for (SamsungWatchPage page : pages) {
            if (!isFinishing()) {
                if (page.getScreen() == 6) {
                    textRoundCornerProgressBar.setProgress(textRoundCornerProgressBar.getProgress() + 1);
                    Fragment watchFoundFragment = new SamsungWatchFoundFragment();
                    Bundle fragmentArguments = new Bundle();
                    fragmentArguments.putParcelable("SAMSUNG_WATCH_PAGE", page);
                    fragmentArguments.putInt("STUDY_COLOR", studyColor);
                    watchFoundFragment.setArguments(fragmentArguments);
                    replaceFragment(watchFoundFragment, "WatchFoundFragment");
                    return;
                }
            }
        }
        // Checked again because the loop can end with no match while the activity is closing.
        if (isFinishing()) {
            return;
        }
        Fragment watchFoundFragment = new SamsungWatchFoundFragment();
        Bundle fragmentArguments = new Bundle();
        fragmentArguments.putParcelable("SAMSUNG_WATCH_PAGE", null);
        fragmentArguments.putInt("STUDY_COLOR", studyColor);
        watchFoundFragment.setArguments(fragmentArguments);
        replaceFragment(watchFoundFragment, "WatchFoundFragment");
    }

    /**
     * Shows the thank-you fragment for the first page with screen 3; no step is added here because
     * that fragment's onResume reports screen 3, which fills the bar.
     */
    @Override
    public void onOptionChosen(int screenNumber) {
        for (SamsungWatchPage page : pages) {
            if (!isFinishing()) {
                if (page.getScreen() == 3) {
                    Fragment thankYouFragment = new SamsungWatchThankYouFragment();

                    Bundle fragmentArguments = new Bundle();
                    fragmentArguments.putParcelable("SAMSUNG_WATCH_PAGE", page);
                    fragmentArguments.putInt("STUDY_COLOR", studyColor);
                    thankYouFragment.setArguments(fragmentArguments);
                    replaceFragment(thankYouFragment, "ThankYouFragment");
                    break;
                }
            }
        }
    }



    /**
     * Swaps in the media-mode instructions fragment for pages with screen 5; each matching page
     * commits its own replacement and back-stack entry.
     */
    @Override
    public void showMediaInstructionsPage() {
        for (SamsungWatchPage page : pages) {
            if (!isFinishing()) {
                if (page.getScreen() == 5) {
                    replaceFragment(SamsungWatchInstructionsFragment.newInstance(page, studyColor, true), "InstructionsFragment");
                }
            }
        }
    }

    /**
     * Shows the plain instructions fragment, with its next button, for each page whose screen
     * equals screenNumber; with no match nothing changes.
     */
    @Override
    public void onPageClosed(int screenNumber) {
        for (SamsungWatchPage page : pages) {
            if (!isFinishing() && page.getScreen() == screenNumber) {
                replaceFragment(SamsungWatchInstructionsFragment.newInstance(page, studyColor, false), "InstructionsFragment");
            }
        }
    }

    /**
     * Sets absolute values, so a fragment that resumes after back press brings the bar back in
     * line. Example: plain instructions report 4 and the bar reads 4 of its maximum 5. Numbers
     * outside 0 to 6 leave it unchanged.
     */
    @Override
    public void updateProgress(int screenNumber) {
        switch (screenNumber) {
            case 0:
                textRoundCornerProgressBar.setProgress(1);
                break;
            case 1:
            case 2:
                textRoundCornerProgressBar.setProgress(3);
                break;
            case 3:
            case 5:
            case 6:
                textRoundCornerProgressBar.setProgress(textRoundCornerProgressBar.getMax());
                break;
            case 4:
                textRoundCornerProgressBar.setProgress(4);
                break;
        }
    }

    /**
     * Found path: builds the request with true and the stored watch list, then hands it to a new
     * presenter with studyId and the stored user id.
     */
    @Override
    public void completeWatchSetup() { //FoundInteractionListener
        CompleteSamsungWatchRequest request = new CompleteSamsungWatchRequest(studyId, true, new SamsungWatchMetadata(watchInfos));
        String userId = SharedPrefs.getInstance().getString("USER_ID");
        new CompleteTaskPresenter(this, new ApiEnvironment(7)).completeSamsungWatchTask(studyId, userId, request);
    }

    /**
     * Thank-you path: the same request, but with the found flag false.
     */
    @Override
    public void completeWatchSetupNotFound() { //ThankYouInteractionListener
        String userId = SharedPrefs.getInstance().getString("USER_ID");
        CompleteSamsungWatchRequest request = new CompleteSamsungWatchRequest(studyId, false, new SamsungWatchMetadata(watchInfos));
        new CompleteTaskPresenter(this, new ApiEnvironment(7)).completeSamsungWatchTask(studyId, userId, request);
    }

    /**
     * super pops one back-stack entry, or finishes the activity when the stack is empty; then the
     * bar steps back one, never below 0. A fragment that reports progress on resume may set its
     * own value.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (textRoundCornerProgressBar.getProgress() > 0) {
            textRoundCornerProgressBar.setProgress(textRoundCornerProgressBar.getProgress() - 1);
        }
    }

    /**
     * Opens the watch-manager app if it is installed. Otherwise it opens its store listing through
     * a market: URI, and if nothing handles that, the same listing over https.
     */
    @Override
    public void openWatchManager() {
        PackageManager packageManager = getPackageManager();
        Intent launchIntent = packageManager.getLaunchIntentForPackage("com.samsung.android.app.watchmanager");

        if (launchIntent == null) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.samsung.android.app.watchmanager")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.samsung.android.app.watchmanager")));
            }
        } else {
            startActivity(launchIntent);
        }
    }

    /**
     * A null name with POP_BACK_STACK_INCLUSIVE pops every entry, leaving only the detection
     * fragment from onCreate; the instructions fragment asks for this when shouldPopBack is set.
     */
    @Override
    public void popBackStack() {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public final void replaceFragment(Fragment fragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // put the fragment into the frame layout and keep the transaction on the back stack
        fragmentTransaction.replace(R.id.frame_layout, fragment, tag);
        // An unnamed entry; entries are removed one per back press or all at once by popBackStack.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

}
