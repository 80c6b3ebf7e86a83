/*
 * Presents four tappable layouts, each of which starts one activity from the hotposts package. The
 * views with ids one, three, four and five open One, Three, Four and Five. The layouts are looked
 * up right after inflation and kept in fields. Each tap builds a fresh Intent against the
 * fragment's current host activity.
 */
package com.telvelio.frontpage.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telvelio.frontpage.hotposts.Five;
import com.telvelio.frontpage.hotposts.Four;
import com.telvelio.frontpage.hotposts.One;
import com.telvelio.frontpage.hotposts.Three;
import com.software.update.android.phone.update.systemupdate.software.update.R;

public class HotPostsFragment extends Fragment {

    /**
     * Reassigned on every onCreateView, so they refer to the most recently inflated view.
     */
    LinearLayout oneLayout, threeLayout, fourLayout, fiveLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_three, container, false);
        // findViewById returns null when the inflated layout lacks the id, and the
        // setOnClickListener calls below would then throw.
        oneLayout = rootView.findViewById(R.id.one);
        threeLayout = rootView.findViewById(R.id.three);
        fourLayout = rootView.findViewById(R.id.four);
        fiveLayout = rootView.findViewById(R.id.five);


        oneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent one = new Intent(getActivity(), One.class);
                startActivity(one);
            }
        });

        threeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent three = new Intent(getActivity(), Three.class);
                startActivity(three);
            }
        });
        fourLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent four = new Intent(getActivity(), Four.class);
                startActivity(four);
            }
        });
        fiveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent five = new Intent(getActivity(), Five.class);
                startActivity(five);
            }
        });


        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
