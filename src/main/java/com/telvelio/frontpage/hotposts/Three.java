package com.telvelio.frontpage.hotposts;

import com.telvelio.frontpage.PageActivity;

/**
 * Hot post three, opened from the HOT POST tab: its bundled page.
 */
public class Three extends PageActivity {
    public Three() {
        // There is no back override, so back just finishes this screen.
        super("hotpost_three.html");
    }
}
