// Stand-in for the auto image slider library (com.smarteist:autoimageslider), which Maven Central
// does not serve. Written from this app's calls; not the real library.
package com.smarteist.autoimageslider.IndicatorView.draw.controller;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

/**
 * Draws a row of page dots centred in the given width and maps a touch x back to a dot.
 */
public class DrawController {

    public interface ClickListener {
        void onIndicatorClicked(int position);
    }

    public int selectedColor = Color.WHITE;
    public int unselectedColor = Color.GRAY;
    public IndicatorAnimationType animationType;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float step;

    public DrawController(float density) {
        radius = 3 * density;
        step = 12 * density;
    }

    private float firstX(int width, int count) {
        return width / 2f - (count - 1) * step / 2f;
    }

    /** offset is how far (0..1) the pager has scrolled from the selected page toward the next. */
    public void draw(Canvas canvas, int width, int height, int count, int selected, float offset) {
        float x0 = firstX(width, count);
        float cy = height / 2f;
        paint.setColor(unselectedColor);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x0 + i * step, cy, radius, paint);
        }
        if (count == 0) return;
        paint.setColor(selectedColor);
        float x = x0 + selected * step;
        if (animationType == IndicatorAnimationType.WORM && offset > 0 && selected < count - 1) {
            // The head runs ahead in the first half of the scroll, the tail catches up in the second.
            float head = x + step * Math.min(1f, offset * 2);
            float tail = x + step * Math.max(0f, offset * 2 - 1);
            canvas.drawRoundRect(new RectF(tail - radius, cy - radius, head + radius, cy + radius), radius, radius, paint);
        } else {
            canvas.drawCircle(x + (offset > 0.5f ? step : 0), cy, radius, paint);
        }
    }

    /** The dot nearest to x, or -1 when there are no dots. */
    public int positionAt(float x, int width, int count) {
        if (count == 0) return -1;
        int position = Math.round((x - firstX(width, count)) / step);
        return Math.max(0, Math.min(count - 1, position));
    }
}
