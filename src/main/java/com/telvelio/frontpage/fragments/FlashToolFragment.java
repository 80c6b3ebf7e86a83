/*
 * Shows the device's display name and two tappable rows that open the Odin and Kies activities.
 * The name comes from getDeviceName, which combines the build manufacturer and model and
 * capitalizes words through capitalizeWords.
 */
package com.telvelio.frontpage.fragments;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvelio.frontpage.activities.Kies;
import com.telvelio.frontpage.activities.Odin;
import com.software.update.android.phone.update.systemupdate.software.update.R;

public class FlashToolFragment extends Fragment {

    /**
     * If the model begins with the manufacturer (a case-sensitive prefix test), only the
     * capitalized model is returned. Otherwise the result is the capitalized manufacturer, a
     * space, and the model unchanged. For "acme" and "x1 mini" that gives "Acme x1 mini"; for
     * "Acme" and "Acme x1" it gives "Acme X1".
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalizeWords(model);
        } else {
            return capitalizeWords(manufacturer) + " " + model;
        }
    }

    /**
     * Capitalizes the first letter after the start or after any whitespace, skipping leading
     * non-letters, so "2nd ed" becomes "2Nd Ed". Null or empty input comes back as given.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_one, container, false);
        TextView mModelNumber = rootView.findViewById(R.id.model);
        LinearLayout odinNav = rootView.findViewById(R.id.odin_click);
        LinearLayout kiesNav = rootView.findViewById(R.id.kies_click);
        String deviceName = getDeviceName();
        mModelNumber.setText(deviceName);

        // Each row starts its own activity from the host activity; this fragment is not removed
        // and shows again on return.
        odinNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent odin = new Intent(getActivity(), Odin.class);
                startActivity(odin);
            }
        });

        kiesNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent kies = new Intent(getActivity(), Kies.class);
                startActivity(kies);
            }
        });

        return rootView;
    }
}
