/*
 * Shows a vertical list of integration accounts for the category passed in the launching intent,
 * and starts loading the available integrations as soon as the screen is created. onCreate binds
 * the views, creates the presenter holder with this activity as its view, wires the toolbar back
 * button and builds the list adapter with the category and this activity as its listener. It then
 * shows progress and enqueues the request, whose callback is built around the holder. When a
 * screen started with request code 21 returns RESULT_OK, this activity passes RESULT_OK back to
 * its own caller and closes.
 */
package edu.renvedex.eureka.modules.settings;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import views.IntegrationAccountView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.api.callbacks.AvailableIntegrationsCallback;
import app.api.callbacks.IntegrationsHolder;
import app.network.ApiClientFactory;
import app.ui.EurekaBaseActivity;
import app.ui.EurekaClickListener;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.settings.adapters.AddIntegrationRVAdapter;

import app.network.ApiEnvironment;

public class AddIntegrationAccountActivity extends EurekaBaseActivity implements IntegrationAccountView, AddIntegrationRVAdapter.AddIntegrationListener {

    // Views
    @BindView(R.id.toolbar_teal_back_button_imgv)
    public ImageView toolbar_teal_back_button_imgv;
    @BindView(R.id.toolbar_white_title)
    public TextView toolbar_white_title;
    @BindView(R.id.constraint_layout_parent)
    public ConstraintLayout constraint_layout_parent;
    @BindView(R.id.recycler_view_integration_accounts)
    public RecyclerView recycler_view_integration_accounts;
    @BindView(R.id.empty_list_txt)
    public TextView empty_list_txt;

    // RecyclerView
    public AddIntegrationRVAdapter adapter;

    //Presenter
    public IntegrationsHolder presenter;

    /**
     * Used as a base offset: DEFAULT_INDEX + 1 gives 1, the LinearLayoutManager value for vertical
     * orientation.
     */
    public static final int DEFAULT_INDEX = 0;
    public String integrationCategory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_integration_account);

        // Binding against the decor view lets ButterKnife find every @BindView id anywhere in the
        // window; it has to run before any of the view fields below are touched.
        ButterKnife.bind(this, getWindow().getDecorView());
        // Hands the root layout to the rootView field inherited from the base activity.
        rootView = constraint_layout_parent;

        // The holder gets this activity as its view; the cast of holder.view to EurekaBaseActivity
        // a few lines below depends on that.
        presenter = new IntegrationsHolder(this, new ApiEnvironment(5));

        // Null when the extra is absent; the value goes to the adapter unchanged.
        integrationCategory = getIntent().getStringExtra("INTEGRATION_CATEGORY");

        toolbar_white_title.setText(R.string.accounts);
        toolbar_teal_back_button_imgv.setOnClickListener(new EurekaClickListener(this));

        final LinearLayoutManager layoutManager =
                new LinearLayoutManager(this, DEFAULT_INDEX + 1, false);
        // Sets by name the same vertical orientation the constructor was already given.
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_view_integration_accounts.setLayoutManager(layoutManager);
        // Tells the RecyclerView that changes to its items do not change its own size.
        recycler_view_integration_accounts.setHasFixedSize(true);

        adapter = new AddIntegrationRVAdapter(integrationCategory, this);
        recycler_view_integration_accounts.setAdapter(adapter);

        // Load the available integrations
        IntegrationsHolder holder = presenter;
        ((EurekaBaseActivity) holder.view).showProgress(true);
        // The request is asynchronous, so onCreate returns before any data arrives; the callback
        // reports back through the holder.
        AvailableIntegrationsCallback callback = new AvailableIntegrationsCallback(holder);
        ApiClientFactory.create(false, null).getAvailableIntegrations().enqueue(callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 21 with RESULT_OK closes this screen; other codes or a cancelled
        // result leave it open.
        if (requestCode == 21 && resultCode == RESULT_OK ) {
            setResult(RESULT_OK);
            finish();
        }
    }

}
