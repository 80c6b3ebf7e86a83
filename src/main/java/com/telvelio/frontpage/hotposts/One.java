package com.telvelio.frontpage.hotposts;

import com.telvelio.frontpage.PageActivity;

/**
 * Hot post one, opened from the HOT POST tab: its bundled page.
 */
public class One extends PageActivity {
    public One() {
        // There is no back override, so back just finishes this screen.
        super("hotpost_one.html");
    }
}
