/* Stand-in for the pulsator library's PulsatorLayout: a layout that pulses once a() starts it. */
package pl.bclogic.pulsator4droid.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

public class PulsatorLayout extends RelativeLayout {

    public PulsatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts the pulse. */
    public void a() {
        Animation pulse = new AlphaAnimation(1f, 0.4f);
        pulse.setDuration(1000);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        startAnimation(pulse);
    }
}
