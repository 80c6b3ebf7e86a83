package com.telvelio.frontpage;

import android.content.Intent;

/**
 * Grid cell 1's screen: its bundled page. Back returns to ResultActivity.
 */
public class Second extends PageActivity {
    public Second() {
        super("second.html");
    }

    @Override
    public void onBackPressed() {
        // ResultActivity finished itself when it opened this cell, so back starts a new one.
        startActivity(new Intent(Second.this, ResultActivity.class));
        finish();
    }
}
