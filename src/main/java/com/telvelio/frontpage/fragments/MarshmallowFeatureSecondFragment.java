/*
 * Shows the same bundled asset page as MarshmallowFeatureFragment, in the androidp_install
 * layout's WebView with JavaScript on. MarshmallowFeatureSecondWebClient keeps any link followed
 * from the page inside that WebView.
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

public class MarshmallowFeatureSecondFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.androidp_install, container, false);

        WebView mWebView = rootView.findViewById(R.id.androidp_1);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl("file:///android_asset/androidm_feature.html");
        mWebView.setWebViewClient(new MarshmallowFeatureSecondWebClient());

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Handles each navigation itself by loading the url into the same view and returning true.
     * Links from the page, whether to other asset files or to the web, open here rather than in
     * another app.
     */
    private class MarshmallowFeatureSecondWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
