package com.telvelio.frontpage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.software.update.android.phone.update.systemupdate.software.update.R;

/**
 * A plain screen showing one bundled asset page in a WebView, as the fragments do.
 */
public class PageActivity extends AppCompatActivity {
    private final String page;

    protected PageActivity(String page) {
        this.page = page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.androidp_install);
        WebView webView = findViewById(R.id.androidp_1);
        // A plain WebViewClient keeps link taps inside this WebView rather than passing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("file:///android_asset/" + page);
    }
}
