package com.telvelio.frontpage.activities;

import com.telvelio.frontpage.PageActivity;

/**
 * The Odin flash tool's screen, opened from the OS SEARCH tab: its bundled page.
 */
public class Odin extends PageActivity {
    public Odin() {
        // There is no back override, so back just finishes this screen.
        super("odin.html");
    }
}
