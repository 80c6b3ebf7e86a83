/* Stand-in for the arc progress library's ColorArcProgressBar: an arc that a(ms) fills over that time. */
package com.shinelw.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class ColorArcProgressBar extends View {
    private static final float SWEEP = 270;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private long start;
    private int duration;

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(20);
    }

    /** Fills the arc over durationMillis. */
    public void a(int durationMillis) {
        start = SystemClock.uptimeMillis();
        duration = durationMillis;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float progress = duration == 0 ? 0 : Math.min(1f, (SystemClock.uptimeMillis() - start) / (float) duration);
        bounds.set(20, 20, getWidth() - 20, getHeight() - 20);
        paint.setColor(Color.DKGRAY);
        canvas.drawArc(bounds, 135, SWEEP, false, paint);
        paint.setColor(Color.GREEN);
        canvas.drawArc(bounds, 135, SWEEP * progress, false, paint);
        if (duration > 0 && progress < 1) {
            postInvalidateOnAnimation();
        }
    }
}
