/*
 * Hosts the shipping-address flow in a pager. The list page is always present; a confirmation page
 * is added only when the screen was not opened from settings. onCreate reads intent extras and
 * shared preferences (study color with a default, study id, task assignment id), tracks an
 * analytics event, and in the survey flow swaps the white toolbar for the survey toolbar with a
 * two-step progress bar. onResume reloads data each time the screen comes back: in the survey flow
 * it requests the study and its shipping addresses, and from settings it asks the presenter to
 * load addresses. The fragment callbacks select, confirm or delete an address, each request
 * reporting to a callback built around the one shared presenter.
 */
package edu.renvedex.eureka.modules.settings;

import app.api.callbacks.AddressDeleteCallback;
import app.api.callbacks.AddressListCallback;
import app.api.callbacks.AddressListPresenter;
import app.api.callbacks.AvailableStudyCallback;
import app.api.callbacks.ShippingAddressSaveCallback;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.common.CustomViewPager;
import edu.renvedex.eureka.pojos.studies.shipping.addresses.Address;
import edu.renvedex.eureka.pojos.users.studies.StudyUser;
import edu.renvedex.eureka.utils.SharedPrefs;

import app.listeners2.AddressClickListener;
import app.listeners2.AddressPageChangeListener;
import app.listeners.ActivityLauncher;
import app.network.ApiClientFactory;
import app.ui.EurekaBaseActivity;
import app.ui.TabPagerAdapter;

import views.AddressView;

import java.util.ArrayList;

import app.network.ApiEnvironment;

public class AddressActivity extends ActivityLauncher implements AddressView, AddressListFragment.AddressListFragmentInteractionListener, AddressConfirmFragment.AddressConfirmFragmentInteractionListener {

    // Views
    @BindView(R.id.toolbar_white)
    public Toolbar toolbar_white;
    @BindView(R.id.toolbar_teal_back_button_imgv)
    public ImageView toolbar_teal_back_button_imgv;
    @BindView(R.id.toolbar_white_title)
    public TextView toolbar_white_title;
    @BindView(R.id.toolbar_survey)
    public Toolbar toolbar_survey;
    @BindView(R.id.imageView_surveyor_layout_toolbar_back_button)
    public ImageView toolbar_surveyor_back_button;
    @BindView(R.id.surveyor_cancel_button)
    public TextView surveyor_cancel_button;
    @BindView(R.id.textRoundCornerProgressBar_surveyor_layout_toolbar)
    public TextRoundCornerProgressBar progressBar;
    @BindView(R.id.constraint_layout_parent)
    public ConstraintLayout constraint_layout_parent;
    @BindView(R.id.main_tab_content)
    public CustomViewPager mViewPager;

    /**
     * True when opened from settings; decides whether the confirmation page exists and which
     * loading path onResume takes.
     */
    public boolean isSettingsPage;
    public String studyColor;
    public String shippingAddressName;
    public String shippingAddressDescription;
    public String metadataTitle;
    public String metadataDesc;
    /**
     * Read from preferences rather than the intent; it is what onAddressConfirmed sends along with
     * the study id.
     */
    public int taskAssignmentId;
    public int studyId;
    public int currentPage;
    public AddressListPresenter addressListPresenter;

    public AddressListFragment addressListFragment;
    public AddressConfirmFragment addressConfirmFragment;

    /**
     * Used as a base: 0, 1 and 2 pick the action of each toolbar button, and 1 is the first
     * progress step.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);

        ButterKnife.bind(this, getWindow().getDecorView());
        rootView = constraint_layout_parent;

        isSettingsPage = getIntent().getBooleanExtra("ADDRESS_IS_SETTINGS_PAGE", false);
        shippingAddressName = getIntent().getStringExtra("SHIPPING_ADDRESS_NAME");
        shippingAddressDescription = getIntent().getStringExtra("SHIPPING_ADDRESS_DESCRIPTION");
        int deviceId = getIntent().getIntExtra("SHIPPING_ADDRESS_DEVICE_ID", 0);
        metadataTitle = getIntent().getStringExtra("SHIPPING_ADDRESS_METADATA_TITLE");
        metadataDesc = getIntent().getStringExtra("SHIPPING_ADDRESS_METADATA_DESC");
        taskAssignmentId = SharedPrefs.getInstance().getInt("CURRENT_TASK_ASSIGNMENT_ID");

        // An empty stored color falls back to the default hex; the string must be valid for
        // Color.parseColor, which throws IllegalArgumentException otherwise.
        if (!SharedPrefs.getInstance().getString("ACTIVITY_MAIN_COLOR").isEmpty()) {
            studyColor = SharedPrefs.getInstance().getString("ACTIVITY_MAIN_COLOR");
        } else {
            studyColor = "#5ad1d8";
        }

        final String id = SharedPrefs.getInstance().getString("study_id");
        // An empty id gives 0, e.g. "42" becomes 42 and "" becomes 0; a non-numeric string would
        // make parseInt throw NumberFormatException.
        studyId = !id.isEmpty() ? Integer.parseInt(id) : 0;

        // The presenter's view is this activity, which the casts to EurekaBaseActivity in the
        // request methods rely on.
        addressListPresenter =
                new AddressListPresenter(this, new ApiEnvironment(3));

        // Tracked on every onCreate, so recreating the activity sends the event again.
        Analytics analytics = Analytics.with(AddressActivity.this);
        Properties properties = new Properties();
        properties.put("category_id", 5);
        properties.put("category_name", "activity");
        properties.put("study_id", studyId);
        analytics.track("shipping_activity",properties,null);

        toolbar_white_title.setText(R.string.addresses);
        // The index tells the shared listener type which button was pressed: 0 is the white
        // toolbar's back button, 1 the cancel text and 2 the survey toolbar's back button.
        toolbar_teal_back_button_imgv.setOnClickListener(new AddressClickListener(this, DEFAULT_INDEX));
        surveyor_cancel_button.setOnClickListener(new AddressClickListener(this, DEFAULT_INDEX + 1));
        toolbar_surveyor_back_button.setOnClickListener(new AddressClickListener(this, DEFAULT_INDEX + 2));

        // The texts, color and settings flag travel as fragment arguments, which the framework
        // restores when the fragment is recreated.
        AddressListFragment listFragment = new AddressListFragment();
        Bundle listArgs = new Bundle();
        listArgs.putString("SHIPPING_ADDRESS_DESC", shippingAddressDescription);
        listArgs.putString("ACTIVITY_NAME", shippingAddressName);
        listArgs.putString("METADATA_DESC", metadataDesc);
        listArgs.putString("METADATA_TITLE", metadataTitle);
        listArgs.putString("STUDY_COLOR_PARAM", studyColor);
        listArgs.putBoolean("IS_SETTINGS_PAGE", isSettingsPage);
        listFragment.setArguments(listArgs);
        addressListFragment = listFragment;

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        // The list fragment is always added first, so it is page 0 in both flows.
        adapter.addFragment(addressListFragment, getString(R.string.shipping_address_form));

        if (!isSettingsPage) {
            toolbar_survey.setVisibility(View.VISIBLE);
            toolbar_white.setVisibility(View.INVISIBLE);

            // Two steps in total: the list page shows step 1 of 2.
            progressBar.setMax((float) 2);
            progressBar.setProgress(DEFAULT_INDEX + 1);
            currentPage = DEFAULT_INDEX;

            // With no stored color this parses the default "#5ad1d8".
            toolbar_survey.setBackgroundColor(Color.parseColor(studyColor));

            AddressConfirmFragment confirmFragment = new AddressConfirmFragment();
            Bundle confirmArgs = new Bundle();
            confirmArgs.putString("STUDY_COLOR_PARAM", studyColor);
            confirmFragment.setArguments(confirmArgs);
            addressConfirmFragment = confirmFragment;
            // Added second and only in the survey flow, so the settings pager holds a single page.
            adapter.addFragment(addressConfirmFragment, getString(R.string.shipping_address_confirmation));
        }

        mViewPager.setAdapter(adapter);
        mViewPager.setPagingEnabled(false);
        mViewPager.addOnPageChangeListener(new AddressPageChangeListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume also runs right after onCreate and on every return to the screen, so addresses
        // added or changed elsewhere are fetched again; the two requests finish independently.
        if (!isSettingsPage) {
            AddressListPresenter studyPresenter = addressListPresenter;
            ((EurekaBaseActivity) studyPresenter.view).showProgress(true);
            AvailableStudyCallback studyCallback = new AvailableStudyCallback(studyPresenter);
            ApiClientFactory.create(false, null).getStudy(studyId).enqueue(studyCallback);

            AddressListPresenter listPresenter = addressListPresenter;
            ((EurekaBaseActivity) listPresenter.view).showProgress(true);
            AddressListCallback listCallback = new AddressListCallback(listPresenter);
            // The address calls use the client created with the "application/vnd.eureka.v2"
            // string, while the study request passes null.
            ApiClientFactory.create(false, "application/vnd.eureka.v2").getStudyShippingAddresses(studyId).enqueue(listCallback);
        } else {
            addressListPresenter.loadAddresses();
        }
    }

    @Override
    public void onAddressSelected(Address address) {
        // A null address (the "add" row) opens the form for a new one, which returns the list (25).
        if (address == null) {
            startActivityForResult(new Intent(this, AddressInputActivity.class).putExtra("ADDRESS_IS_SETTINGS_PAGE", isSettingsPage), 25);
            return;
        }
        // A real address is saved as the user's choice: a StudyUser is built from its id and sent
        // for this study, and the callback keeps the chosen address.
        AddressListPresenter presenter = addressListPresenter;
        ((EurekaBaseActivity) presenter.view).showProgress(true);
        StudyUser deviceUser = new StudyUser(address.getId());
        ShippingAddressSaveCallback callback = new ShippingAddressSaveCallback(presenter, address);
        ApiClientFactory.create(false, "application/vnd.eureka.v2").updateStudyUser(studyId, deviceUser).enqueue(callback);
    }

    @Override
    public void onAddressConfirmed() {
        // Confirmation sends the study id and task assignment id, both read from preferences in
        // onCreate.
        addressListPresenter.confirmAddress(studyId, taskAssignmentId);
    }

    @Override
    public void onAddressDeleted(int addressId) {
        AddressListPresenter presenter = addressListPresenter;
        ((EurekaBaseActivity) presenter.view).showProgress(true);
        AddressDeleteCallback callback = new AddressDeleteCallback(presenter);
        // The row is identified only by its id; the callback gets the presenter to report the
        // outcome.
        ApiClientFactory.create(false, "application/vnd.eureka.v2").deleteShippingAddress(addressId).enqueue(callback);
    }

    /**
     * After a cancelled delete the swiped row closes again.
     */
    @Override
    public void addAddressDialogClosed() {
        addressListFragment.adapter.closeAllSwipes();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result from the address form (25) that is RESULT_OK and carries data updates the
        // list fragment; any other result leaves the list as it is.
        if (requestCode == 25 && resultCode == RESULT_OK && data != null) {
            ArrayList<Address> addressList = data.getParcelableArrayListExtra("ADDRESS_LIST_OBJ");
            addressListFragment.setAddresses(addressList);
        }
    }
}
