// Stand-in for ResearchStack backbone's org.researchstack.backbone.ui.ViewWebDocumentActivity (library not served).
package org.researchstack.backbone.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one document (an asset page or a web address) full screen under the given title.
 */
public class ViewWebDocumentActivity extends AppCompatActivity {
    public static final String KEY_DOC_PATH = "ViewWebDocumentActivity.KEY_DOC_PATH";
    public static final String KEY_TITLE = "ViewWebDocumentActivity.KEY_TITLE";

    public static Intent newIntentForPath(Context context, String title, String path) {
        Intent intent = new Intent(context, ViewWebDocumentActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_DOC_PATH, path);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getIntent().getStringExtra(KEY_TITLE));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        String path = getIntent().getStringExtra(KEY_DOC_PATH);
        if (path != null) {
            webView.loadUrl(path);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
