/*
 * Loads a page from a URL argument into a WebView with JavaScript and DOM storage turned on, above
 * a continue button tinted in the study color. The host must implement DocuSignWebViewListener.
 * onCreate reads the arguments, and onCreateView asks the host to show progress, then clears
 * cookies, cache, form data, history and SSL choices before starting the load. Page events go to a
 * DocuSignWebViewClient built around this fragment, and button clicks go to an
 * EurekaClickListener, which can reach the fragment's public fields.
 */
package edu.renvedex.eureka.modules.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import app.listeners.BooleanValueCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import androidx.core.content.ContextCompat;

import edu.renvedex.eureka.R;

import app.ui.EurekaClickListener;

public class DocuSignWebViewFragment extends Fragment
{
    @BindView(R.id.webView) public WebView webView;
    @BindView(R.id.continue_btn) public Button continue_btn;

    public DocuSignWebViewListener listener;
    public Unbinder unbinder;
    public String url, studyColor;

    public DocuSignWebViewFragment() {
        // Required empty public constructor
    }

    /**
     * This class calls showProgress only with true, from onCreateView. Nothing in it calls
     * onContinue.
     */
    public interface DocuSignWebViewListener
    {
        void showProgress(boolean show);
        void onContinue();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        if (context instanceof DocuSignWebViewListener)
            listener = (DocuSignWebViewListener) context;
        else
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            url = getArguments().getString("URL_PARAM");
            getArguments().getString("TEMPLATE_NAME_PARAM");
            studyColor = getArguments().getString("STUDY_COLOR_PARAM");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_docu_sign_web_view, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Turns progress on before the page load starts at the end of this method.
        if (listener != null) listener.showProgress(true);

        // Example: a studyColor of "#3366CC" gives the button that color, while null or "" keeps
        // the seafoamBlue resource color.
        int i= ContextCompat.getColor(requireContext(), R.color.seafoamBlue);
        if (studyColor != null && !studyColor.isEmpty())
            i = Color.parseColor(studyColor);
        continue_btn.setBackgroundColor(i);

        continue_btn.setOnClickListener(new EurekaClickListener(this));

        webView.setWebViewClient(new DocuSignWebViewClient(this));
        // Cookies are wiped before loadUrl, so the page starts without cookies from an earlier
        // session. removeAllCookies(null) takes no result callback, while removeSessionCookies
        // reports its result to BooleanValueCallback.DOCUSIGN_WEBVIEW.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().removeSessionCookies(BooleanValueCallback.DOCUSIGN_WEBVIEW);
        // flush writes the cookie store's current in-memory state to persistent storage, so the
        // removals are kept.
        CookieManager.getInstance().flush();

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);                 // Enable Javascript
        webSettings.setDomStorageEnabled(true);
        // Clearing the cache, form data, history, SSL preferences and find matches before loading
        // leaves this WebView with no state from an earlier page.
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        webView.clearSslPreferences();
        webView.clearMatches();
        // loadUrl returns at once. The page loads asynchronously, and its events reach the
        // DocuSignWebViewClient set above.
        webView.loadUrl(url);
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The bindings must be released once per created view, because a second unbind throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        listener = null;
    }
}
