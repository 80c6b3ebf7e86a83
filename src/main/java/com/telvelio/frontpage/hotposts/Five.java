package com.telvelio.frontpage.hotposts;

import com.telvelio.frontpage.PageActivity;

/**
 * Hot post five, opened from the HOT POST tab: its bundled page.
 */
public class Five extends PageActivity {
    public Five() {
        // There is no back override, so back just finishes this screen.
        super("hotpost_five.html");
    }
}
