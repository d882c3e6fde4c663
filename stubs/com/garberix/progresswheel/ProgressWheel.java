/*
 * Stand-in for the ProgressWheel library (outside code that can't be had here): a ring that fills
 * towards its progress, in percent, one step per delay.
 */
package com.garberix.progresswheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ProgressWheel extends View {
    private final Paint rim = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;
    private int shown;
    private int delayMillis = 10;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (shown != progress) {
                shown += shown < progress ? 1 : -1;
                invalidate();
                postDelayed(this, delayMillis);
            }
        }
    };

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        rim.setColor(Color.rgb(0x29, 0x8D, 0xE0));
        rim.setStyle(Paint.Style.STROKE);
        rim.setStrokeWidth(12f);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        removeCallbacks(step);
        postDelayed(step, delayMillis);
    }

    public void setDelayMillis(int delayMillis) {
        this.delayMillis = delayMillis;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = rim.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, -90, 360f * shown / 100, false, rim);
    }
}
