/*
 * Stand-in for the dialog library's builder dialog (com.a.a.a.a.b): an optional title and message
 * above a custom layout, set with chained calls, shown with its effect. a(Context) gives one
 * dialog per context.
 */
package com.a.a.a.a;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class b extends Dialog {
    private static b instance;

    private final Context owner;
    private final LinearLayout root;
    private final TextView title;
    private final TextView message;
    private final FrameLayout custom;
    private a_2 effect;

    private b(Context context) {
        super(context);
        owner = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(context);
        message = new TextView(context);
        custom = new FrameLayout(context);
        root.addView(title);
        root.addView(message);
        root.addView(custom);
        setContentView(root);
    }

    /** The dialog of this context. */
    public static b a(Context context) {
        if (instance == null || instance.owner != context) {
            instance = new b(context);
        }
        return instance;
    }

    /** Whether a tap outside closes the dialog. */
    public b a(boolean cancelableOnTouchOutside) {
        setCanceledOnTouchOutside(cancelableOnTouchOutside);
        return this;
    }

    /** The title; null shows none. */
    public b a(CharSequence text) {
        return show(title, text);
    }

    /** The message; null shows none. */
    public b b(CharSequence text) {
        return show(message, text);
    }

    private b show(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    /** The effect the dialog is shown with. */
    public b a(a_2 effect) {
        this.effect = effect;
        return this;
    }

    /** The layout shown below the title and message. */
    public b a(int layoutResId, Context context) {
        custom.removeAllViews();
        LayoutInflater.from(context).inflate(layoutResId, custom, true);
        return this;
    }

    @Override
    public void show() {
        super.show();
        if (effect == a_2.SlideBottom) {
            Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
            slide.setDuration(300);
            root.startAnimation(slide);
        }
    }
}
