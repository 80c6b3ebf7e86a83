package com.telvelio.frontpage.hotposts;

import com.telvelio.frontpage.PageActivity;

/**
 * Hot post four, opened from the HOT POST tab: its bundled page.
 */
public class Four extends PageActivity {
    public Four() {
        // There is no back override, so back just finishes this screen.
        super("hotpost_four.html");
    }
}
