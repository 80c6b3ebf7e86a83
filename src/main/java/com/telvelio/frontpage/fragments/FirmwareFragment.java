/*
 * Shows a remote firmware database page for this device in a WebView, or a no-network message when
 * neither Wi-Fi nor mobile data is connected. The page address ends with getDeviceName's result,
 * which is the build model run through capitalizeWords.
 */
package com.telvelio.frontpage.fragments;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.software.update.android.phone.update.systemupdate.software.update.R;

public class FirmwareFragment extends Fragment {

    /**
     * Refilled on each onCreateView; either can be null on a device without that network type.
     */
    NetworkInfo wifiInfo, mobileInfo;
    private WebView webView;

    /**
     * Returns the model with word starts capitalized; the manufacturer does not appear in the
     * result.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalizeWords(model);
        } else {
            return capitalizeWords(model);
        }
    }

    /**
     * Uppercases the first letter of each whitespace-separated word and keeps every other
     * character as is. A word that starts with non-letters waits for its first letter, so "9t pro"
     * becomes "9T Pro". A hyphen does not start a word, so "sm-g960f" becomes "Sm-g960f". Null or
     * empty input is returned unchanged.
     */
    private static String capitalizeWords(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }

        char[] arr = str.toCharArray();
        boolean capitalizeNext = true;
        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }

        return phrase.toString();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_two, container, false);

        ConnectivityManager connManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        wifiInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        mobileInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // a network type the device lacks has no info and counts as not connected
        if ((wifiInfo == null || !wifiInfo.isConnected()) && (mobileInfo == null || !mobileInfo.isConnected())) {
            TextView mNoNet = rootView.findViewById(R.id.noNet_txt);
            mNoNet.setVisibility(View.VISIBLE);
        } else {

            // The WebView is looked up only on this path, so webView stays null when the
            // no-network message is shown.
            webView = rootView.findViewById(R.id.activity_main_webview);
            // A plain WebViewClient keeps links followed from the page inside this WebView rather
            // than handing them to another app.
            webView.setWebViewClient(new WebViewClient());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl("https://www.sammobile.com/firmwares/database/" + getDeviceName());

        }

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
