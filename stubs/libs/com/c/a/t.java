/* Stand-in for the image loader's entry point (com.c.a.t): hands on to Picasso. */
package com.c.a;

import android.content.Context;

import com.squareup.picasso.Picasso;

public class t {
    private final Picasso picasso;

    private t(Picasso picasso) {
        this.picasso = picasso;
    }

    public static t a(Context context) {
        return new t(Picasso.with(context));
    }

    /** A request for the image at this address. */
    public x a(String path) {
        return new x(picasso.load(path));
    }
}
