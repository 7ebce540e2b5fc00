/*
 * Shows the environment selector. It binds its views and wires the back button to a click handler.
 * It fills a vertical list through an adapter, and mirrors the stored phone-verification flag in a
 * switch. It then shows progress and asks the branches service for the available environments. The
 * response goes to a callback that forwards to the presenter, which drives this activity as its
 * MultibranchSelectorView.
 */
package edu.renvedex.eureka.modules.welcome;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.EurekaBaseActivity;
import app.listeners.MultiCallbackHandler;
import app.listeners2.MultiClickListener;
import app.network.ApiClientFactory;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.welcome.adapters.MultibranchSelectorRVAdapter;
import edu.renvedex.eureka.utils.SharedPrefs;
import edu.renvedex.eureka.utils.WebHosts;

import switches.PhoneVerificationSwitchListener;

import app.network.ApiEnvironment;

import multibranch.MultibranchCallback;
import multibranch.MultibranchPresenter;

import multibranchview.MultibranchSelectorView;

@SuppressWarnings("FieldCanBeLocal")
public class MultibranchSelectorActivity extends EurekaBaseActivity implements MultibranchSelectorView {

    public static final int DEFAULT_INT;
    @BindView(R.id.recycler_view_multibranch)
    public RecyclerView recycler_view_multibranch;

    @BindView(R.id.constraint_layout_parent)
    public ConstraintLayout constraint_layout_parent;

    @BindView(R.id.toolbar_teal_back_button_imgv)
    public ImageView toolbar_teal_back_button_imgv;

    @BindView(R.id.toolbar_white_title)
    public TextView toolbar_white_title;

    @BindView(R.id.phone_verification_switch)
    public SwitchCompat phone_verification_switch;

    public MultibranchSelectorRVAdapter adapter;

    static {
        DEFAULT_INT = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multibranch_selector);
        ButterKnife.bind(this, this.getWindow().getDecorView());

        // Points the base activity's rootView at this screen's outermost layout.
        rootView = constraint_layout_parent;

        toolbar_teal_back_button_imgv.setOnClickListener(new MultiClickListener(this));
        toolbar_white_title.setText(R.string.env_settings_title);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view_multibranch.setLayoutManager(layoutManager);
        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip
        // re-measuring itself.
        recycler_view_multibranch.setHasFixedSize(true);

        adapter = new MultibranchSelectorRVAdapter(this, new MultiCallbackHandler(this));
        recycler_view_multibranch.setAdapter(adapter);

        // The switch's checked state is set before its listener is attached, so loading the stored
        // value does not trigger the listener.
        phone_verification_switch.setChecked(SharedPrefs.getInstance().getBoolean("ENV_SETTINGS_PHONE_VERIFICATION"));
        phone_verification_switch.setOnCheckedChangeListener(PhoneVerificationSwitchListener.INSTANCE);

        final MultibranchPresenter presenter = new MultibranchPresenter(this, new ApiEnvironment(7));
        // Progress is shown before the request is queued, so it covers the whole network call.
        showProgress(true);
        MultibranchCallback callback = new MultibranchCallback(presenter);
        // Loads the available environments and hands the result to the presenter's callback
        ApiClientFactory.createServiceWithConverter(WebHosts.resolve("https://branches.example/api/"), null, false, "RETROFIT_CONVERTER_GSON", null)
                .getMultibranches().enqueue(callback);
    }
}
