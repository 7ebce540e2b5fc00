/*
 * Lists the user's connected integration accounts in a vertical RecyclerView. onCreate binds the
 * views and creates an IntegrationAccountsHolder presenter. It then wires the back and connect
 * buttons to IntegrationAccountsClickListener instances told apart by 0 and 1, installs an
 * IntegrationsRVAdapter and calls loadAccounts. loadAccounts shows progress through the
 * presenter's view and enqueues the integrations request with an IntegrationAccountsCallback that
 * wraps the presenter. When an activity started with request code 21 returns RESULT_OK, the
 * accounts are requested again.
 */
package edu.renvedex.eureka.modules.settings;

import app.api.callbacks.IntegrationAccountsCallback;
import app.api.callbacks.IntegrationAccountsHolder;

import app.listeners2.IntegrationAccountsClickListener;

import app.network.ApiClientFactory;

import app.ui.EurekaBaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import views.IntegrationAccountsView;

import butterknife.BindView;
import butterknife.ButterKnife;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.settings.adapters.IntegrationsRVAdapter;

import app.network.ApiEnvironment;

public class IntegrationAccountsActivity extends EurekaBaseActivity implements IntegrationAccountsView {

  /**
   * Passed to the back button's click listener. The connect button gets 1 instead.
   */
  public static final int DEFAULT_INT = 0;

  @BindView(R.id.toolbar_teal_back_button_imgv)
  public ImageView toolbar_teal_back_button_imgv;

  @BindView(R.id.toolbar_white_title)
  public TextView toolbar_white_title;

  @BindView(R.id.recycler_view_integration_accounts)
  public RecyclerView recycler_view_integration_accounts;

  @BindView(R.id.empty_list_txt)
  public TextView empty_list_txt;

  @BindView(R.id.connect_account_btn)
  public Button connect_account_btn;

  @BindView(R.id.relativelayout_settings)
  public RelativeLayout relativeLayoutParent;


  public IntegrationsRVAdapter adapter;
  /**
   * Created in onCreate before loadAccounts runs. loadAccounts reads this field, so it must not be
   * called before onCreate.
   */
  public IntegrationAccountsHolder presenter;
  /**
   * Taken from the "INTEGRATION_CATEGORY" extra, and null when the starting intent lacks it.
   */
  public String category;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_connected_accounts);
    // The bound fields are null until this call, so every use of them below must come after it.
    ButterKnife.bind(this, getWindow().getDecorView());
    // rootView is a field of the base activity and is pointed at the parent layout here.
    rootView = relativeLayoutParent;

    presenter = new IntegrationAccountsHolder(this, new ApiEnvironment(5));

    category = getIntent().getStringExtra("INTEGRATION_CATEGORY");
    toolbar_white_title.setText(R.string.accounts);
    toolbar_teal_back_button_imgv.setOnClickListener(new IntegrationAccountsClickListener(this, DEFAULT_INT));
    connect_account_btn.setOnClickListener(new IntegrationAccountsClickListener(this, 1));

    // The manager is already built vertical, so setOrientation sets the same value again.
    LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    llm.setOrientation(RecyclerView.VERTICAL);
    recycler_view_integration_accounts.setLayoutManager(llm);
    // Tells RecyclerView that item changes do not alter the list's own size.
    recycler_view_integration_accounts.setHasFixedSize(true);

    adapter = new IntegrationsRVAdapter(this);
    recycler_view_integration_accounts.setAdapter(adapter);

    // Runs last, once the presenter and adapter exist, because the request and its callback work
    // through the presenter.
    loadAccounts();
  }

  /**
   * Shows the progress indicator and requests the integration accounts from the server.
   */
  public final void loadAccounts() {
    IntegrationAccountsHolder presenter = this.presenter;
    ((EurekaBaseActivity) presenter.view).showProgress(true);
    IntegrationAccountsCallback callback = new IntegrationAccountsCallback(presenter);
    // enqueue runs the request asynchronously. The response reaches the callback later, after this
    // method has returned.
    ApiClientFactory.getApiClient(false, null).getIntegrations().enqueue(callback);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only a RESULT_OK return for request code 21 reloads the list. Other codes, and cancelled
    // results, leave it unchanged.
    if (requestCode == 21 && resultCode == RESULT_OK) {
      loadAccounts();
    }
  }

}
