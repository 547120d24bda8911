// Stand-in for the SpinKit library (com.github.ybq:Android-SpinKit), which Maven Central does not
// serve. Written from this app's calls; not the real library.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.github.ybq.android.spinkit.sprite.Sprite;

/**
 * Twelve dots on a ring; a wave of growing dots runs around it once per 1.2 s.
 */
public class Circle extends Sprite {

    private static final int DOTS = 12;

    public Circle() {
        super(1200, Color.WHITE);
    }

    @Override
    protected void drawFrame(Canvas canvas, float fraction) {
        Rect b = getBounds();
        float size = Math.min(b.width(), b.height()) / 2f;
        float dot = size / 6f;
        for (int i = 0; i < DOTS; i++) {
            // Each dot peaks when the wave passes it, then shrinks for the rest of the cycle.
            float phase = (fraction - i / (float) DOTS + 1f) % 1f;
            // Each dot jumps to full size and then shrinks linearly, unlike SpinKit's Circle,
            // whose dots grow and shrink smoothly.
            float scale = 1f - phase;
            double angle = 2 * Math.PI * i / DOTS - Math.PI / 2;
            float cx = b.exactCenterX() + (float) Math.cos(angle) * (size - dot);
            float cy = b.exactCenterY() + (float) Math.sin(angle) * (size - dot);
            canvas.drawCircle(cx, cy, dot * scale, paint);
        }
    }
}
