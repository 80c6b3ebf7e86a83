package com.telvelio.frontpage.activities;

import com.telvelio.frontpage.PageActivity;

/**
 * The Kies flash tool's screen, opened from the OS SEARCH tab: its bundled page.
 */
public class Kies extends PageActivity {
    public Kies() {
        // There is no back override, so back just finishes this screen.
        super("kies.html");
    }
}
