/* Stand-in for the image loader's request (com.c.a.x): hands on to Picasso's RequestCreator. */
package com.c.a;

import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;

public class x {
    private final RequestCreator request;

    x(RequestCreator request) {
        this.request = request;
    }

    /** Loads the image into the view. */
    public void a(ImageView target) {
        request.into(target);
    }
}
