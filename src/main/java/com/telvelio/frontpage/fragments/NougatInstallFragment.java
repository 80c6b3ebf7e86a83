/*
 * Displays a bundled install-guide page from the assets folder in the androidp_install layout's
 * WebView, with JavaScript on. NougatInstallWebClient keeps each link followed from the page
 * inside that same view.
 */
package com.telvelio.frontpage.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.software.update.android.phone.update.systemupdate.software.update.R;

public class NougatInstallFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.androidp_install, container, false);

        WebView mWebView = rootView.findViewById(R.id.androidp_1);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl("file:///android_asset/androidnog_install.html");
        mWebView.setWebViewClient(new NougatInstallWebClient());

        return rootView;
    }

    /**
     * Returning true after loading the url into the same view marks each navigation as handled
     * here. The page's links therefore open in this WebView, not in an external browser.
     */
    private class NougatInstallWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
