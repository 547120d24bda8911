// Stand-in for the Android Image Cropper library (com.theartofdev.edmodo:android-image-cropper),
// which Maven Central does not serve. Written from this app's calls; not the real library.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a bitmap fitted to the view with a crop rectangle over it. Dragging inside the rectangle
 * moves it; dragging near a corner resizes it, keeping the aspect ratio when one is set.
 * getCroppedImage() cuts the rectangle out of the bitmap at full resolution.
 */
public class CropImageView extends View {

    public enum Guidelines {
        OFF, ON
    }

    private Bitmap bitmap;
    private int aspectX;
    private int aspectY;
    private Guidelines guidelines = Guidelines.OFF;
    private final RectF imageRect = new RectF();
    private final RectF cropRect = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float touchSlop;
    private final float minSize;
    private int dragCorner = -1; // 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left, 4 move
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = 24 * density;
        minSize = 48 * density;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        layoutRects();
    }

    public void setAspectRatio(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        layoutRects();
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public Bitmap getCroppedImage() {
        float s = bitmap.getWidth() / imageRect.width();
        int left = Math.max(0, Math.round((cropRect.left - imageRect.left) * s));
        int top = Math.max(0, Math.round((cropRect.top - imageRect.top) * s));
        int width = Math.min(bitmap.getWidth() - left, Math.round(cropRect.width() * s));
        int height = Math.min(bitmap.getHeight() - top, Math.round(cropRect.height() * s));
        return Bitmap.createBitmap(bitmap, left, top, Math.max(1, width), Math.max(1, height));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutRects();
    }

    /** Fits the image in the view and starts with the largest allowed rectangle, centred, at 80%. */
    private void layoutRects() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float s = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float w = bitmap.getWidth() * s;
        float h = bitmap.getHeight() * s;
        imageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        float cw = w * 0.8f;
        float ch = h * 0.8f;
        if (aspectX > 0 && aspectY > 0) {
            ch = cw * aspectY / aspectX;
            if (ch > h * 0.8f) {
                ch = h * 0.8f;
                cw = ch * aspectX / aspectY;
            }
        }
        cropRect.set(imageRect.centerX() - cw / 2, imageRect.centerY() - ch / 2, imageRect.centerX() + cw / 2, imageRect.centerY() + ch / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropRect.top, paint);
        canvas.drawRect(imageRect.left, cropRect.bottom, imageRect.right, imageRect.bottom, paint);
        canvas.drawRect(imageRect.left, cropRect.top, cropRect.left, cropRect.bottom, paint);
        canvas.drawRect(cropRect.right, cropRect.top, imageRect.right, cropRect.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        if (guidelines == Guidelines.ON) {
            paint.setStrokeWidth(1);
            for (int i = 1; i < 3; i++) {
                float x = cropRect.left + cropRect.width() * i / 3;
                float y = cropRect.top + cropRect.height() * i / 3;
                canvas.drawLine(x, cropRect.top, x, cropRect.bottom, paint);
                canvas.drawLine(cropRect.left, y, cropRect.right, y, paint);
            }
        }
        paint.setStrokeWidth(4);
        canvas.drawRect(cropRect, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragCorner = -1;
                float[][] corners = {{cropRect.left, cropRect.top}, {cropRect.right, cropRect.top},
                        {cropRect.right, cropRect.bottom}, {cropRect.left, cropRect.bottom}};
                for (int i = 0; i < 4; i++) {
                    if (Math.abs(x - corners[i][0]) < touchSlop && Math.abs(y - corners[i][1]) < touchSlop) {
                        dragCorner = i;
                    }
                }
                if (dragCorner < 0 && cropRect.contains(x, y)) {
                    dragCorner = 4;
                }
                lastX = x;
                lastY = y;
                return dragCorner >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragCorner == 4) {
                    float dx = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, x - lastX));
                    float dy = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, y - lastY));
                    cropRect.offset(dx, dy);
                } else if (dragCorner >= 0) {
                    resize(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                dragCorner = -1;
                return true;
        }
    }

    /** Moves the dragged corner to (x, y) while the opposite corner stays put. */
    private void resize(float x, float y) {
        boolean left = dragCorner == 0 || dragCorner == 3;
        boolean top = dragCorner == 0 || dragCorner == 1;
        float fixedX = left ? cropRect.right : cropRect.left;
        float fixedY = top ? cropRect.bottom : cropRect.top;
        float maxW = left ? fixedX - imageRect.left : imageRect.right - fixedX;
        float maxH = top ? fixedY - imageRect.top : imageRect.bottom - fixedY;
        float w = Math.min(maxW, Math.max(minSize, Math.abs(x - fixedX)));
        float h = Math.min(maxH, Math.max(minSize, Math.abs(y - fixedY)));
        if (aspectX > 0 && aspectY > 0) {
            w = Math.min(Math.max(w, h * aspectX / aspectY), Math.min(maxW, maxH * aspectX / aspectY));
            h = w * aspectY / aspectX;
        }
        cropRect.set(left ? fixedX - w : fixedX, top ? fixedY - h : fixedY, left ? fixedX : fixedX + w, top ? fixedY : fixedY + h);
    }
}
