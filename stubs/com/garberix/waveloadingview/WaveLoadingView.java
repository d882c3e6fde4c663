/*
 * Stand-in for the WaveLoadingView library (outside code that can't be had here): a view that
 * fills with water up to its level, the progress in percent or the water level ratio, whichever
 * was set last, with a wave on top shifted sideways by the wave shift ratio.
 */
package com.garberix.waveloadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveLoadingView extends View {
    private final Paint water = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wave = new Path();
    private float level;
    private float shift;

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        water.setColor(Color.rgb(0x29, 0x8D, 0xE0));
    }

    public void setProgressValue(int progress) {
        setWaterLevelRatio(progress / 100f);
    }

    public void setWaterLevelRatio(float ratio) {
        level = Math.max(0f, Math.min(1f, ratio));
        invalidate();
    }

    public void setWaveShiftRatio(float ratio) {
        shift = ratio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (level == 0f || width == 0) {
            return;
        }
        float top = height * (1f - level);
        float amplitude = height * 0.03f;
        wave.reset();
        wave.moveTo(0, height);
        for (int x = 0; x <= width; x += 4) {
            double angle = 2 * Math.PI * ((double) x / width + shift);
            wave.lineTo(x, top + (float) (amplitude * Math.sin(angle)));
        }
        wave.lineTo(width, height);
        wave.close();
        canvas.drawPath(wave, water);
    }
}
