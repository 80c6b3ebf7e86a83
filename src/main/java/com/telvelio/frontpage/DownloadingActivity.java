/*
 * Only inflates the downloading layout; it overrides no back handling, so Back keeps the default
 * activity behaviour.
 */
package com.telvelio.frontpage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.software.update.android.phone.update.systemupdate.software.update.R;

/**
 * The downloading screen that ShareActivity's unlocked download button opens.
 */
public class DownloadingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.downloading_activity);
    }
}
