/*
 * Turns a fetched signing document into a two-page, non-swipeable pager on DocuSignActivity. On
 * success it builds a TabPagerAdapter holding a description fragment and a web-view fragment for
 * the document's URL, passing each its arguments in a Bundle. It then attaches the adapter and a
 * page listener to the activity's view pager. An error reply shows the parsed API error and a
 * failure shows the throwable's message, with progress hidden in both cases.
 */
package app.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.activities.DocuSignActivity;
import edu.renvedex.eureka.modules.activities.DocuSignDescFragment;
import edu.renvedex.eureka.modules.activities.DocuSignWebViewFragment;
import edu.renvedex.eureka.pojos.docusign.DocuSign;
import edu.renvedex.eureka.pojos.error.APIError;

import app.listeners.DocuSignPagerListener;
import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;
import app.ui.TabPagerAdapter;

public class DocuSignCallback implements Callback<DocuSign> {

  /**
   * This presenter supplies docuSignView, which must be both a DocuSignActivity and an
   * EurekaBaseActivity for the casts below.
   */
  public final DocuSignPresenter presenter;

  public DocuSignCallback(DocuSignPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onResponse(Call<DocuSign> call, Response<DocuSign> response) {
    if (response.isSuccessful()) {
      // The body is used without a null check, so a successful reply must include one.
      DocuSign docuSign = response.body();
      DocuSignActivity activity = (DocuSignActivity) presenter.docuSignView;
      String url = docuSign.getUrl();
      // A new adapter is built for each successful reply, so a repeated request replaces the pages
      // instead of adding to them.
      TabPagerAdapter pagerAdapter = new TabPagerAdapter(activity.getSupportFragmentManager());
      // first page shows the description, second the signing web view
      Fragment descFragment = new DocuSignDescFragment();
      Bundle descArgs = new Bundle();
      descArgs.putString("TITLE_PARAM", activity.docuSignName);
      descArgs.putString("DESC_PARAM", activity.docuSignDescription);
      descArgs.putString("STUDY_COLOR_PARAM", activity.mainColor);
      descFragment.setArguments(descArgs);
      String descTitle = activity.getString(R.string.docusign_desc);
      // fragments and titles are parallel lists: entries added at the same step share an index,
      // here 0 for the description page.
      pagerAdapter.fragments.add(descFragment);
      pagerAdapter.titles.add(descTitle);
      Fragment webFragment = new DocuSignWebViewFragment();
      Bundle webArgs = new Bundle();
      webArgs.putString("URL_PARAM", url);
      webArgs.putString("TEMPLATE_NAME_PARAM", activity.templateName);
      webArgs.putString("STUDY_COLOR_PARAM", activity.mainColor);
      webFragment.setArguments(webArgs);
      String webTitle = activity.getString(R.string.docusign_web);
      // The signing page takes index 1 in both lists, matching its title.
      pagerAdapter.fragments.add(webFragment);
      pagerAdapter.titles.add(webTitle);
      activity.viewPager.setAdapter(pagerAdapter);
      // With paging disabled, the user cannot swipe from the description page to the signing page.
      activity.viewPager.setPagingEnabled(false);
      // The listener is added, not set, so each successful reply on the same pager registers one
      // more DocuSignPagerListener.
      activity.viewPager.addOnPageChangeListener(new DocuSignPagerListener(activity));
    } else {
      APIError error = NetUtilsKt.parseApiError(response);
      ((EurekaBaseActivity) presenter.docuSignView).showError(error.getError());
    }
    ((EurekaBaseActivity) presenter.docuSignView).showProgress(false);
  }

  @Override
  public void onFailure(Call<DocuSign> call, Throwable t) {
    ((EurekaBaseActivity) presenter.docuSignView).showProgress(false);
    ((EurekaBaseActivity) presenter.docuSignView).showError(t.getLocalizedMessage());
  }

}
