// Stand-in for the SpinKit library (com.github.ybq:Android-SpinKit), which Maven Central does not
// serve. Written from this app's calls; not the real library.
package com.github.ybq.android.spinkit.sprite;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * An endlessly animated drawable: while running it redraws about every frame, passing the
 * subclass the fraction (0..1) of the current animation cycle. A ProgressBar given it as its
 * indeterminate drawable starts it.
 */
public abstract class Sprite extends Drawable implements Animatable {

    private static final long FRAME_MILLIS = 16;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final long cycleMillis;
    private long startTime;
    private boolean running;

    /**
     * Frames come from this Runnable, rescheduled every 16 ms while running, unlike SpinKit's
     * Sprite, which drives them with a ValueAnimator.
     */
    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            invalidateSelf();
            if (running) {
                scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MILLIS);
            }
        }
    };

    protected Sprite(long cycleMillis, int color) {
        this.cycleMillis = cycleMillis;
        paint.setColor(color);
    }

    protected abstract void drawFrame(Canvas canvas, float fraction);

    @Override
    public void draw(Canvas canvas) {
        long elapsed = running ? SystemClock.uptimeMillis() - startTime : 0;
        drawFrame(canvas, (elapsed % cycleMillis) / (float) cycleMillis);
    }

    @Override
    public void start() {
        if (running) return;
        running = true;
        startTime = SystemClock.uptimeMillis();
        scheduleSelf(nextFrame, startTime + FRAME_MILLIS);
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(nextFrame);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
