package com.telvelio.frontpage;

import android.content.Intent;

/**
 * Grid cell 2's screen: its bundled page. Back returns to ResultActivity.
 */
public class Fifth extends PageActivity {
    public Fifth() {
        super("fifth.html");
    }

    @Override
    public void onBackPressed() {
        // ResultActivity finishes itself when it opens a cell, so back has to start a new one.
        startActivity(new Intent(Fifth.this, ResultActivity.class));
        finish();
    }
}
