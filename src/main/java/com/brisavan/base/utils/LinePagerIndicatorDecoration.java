/*
 * Item decoration that reserves a strip below every item and, after the items draw, paints one
 * line per adapter item there. It then overlays the current page's line in the secondary colour.
 * The highlight is interpolated from how far the first visible child has slid left, so it moves
 * smoothly during a swipe.
 */
package com.brisavan.base.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisavan.base.configurations.ColorConfig;

/**
 * Draws a row of short lines under a horizontal pager-like RecyclerView, one per item, with the
 * current page's line highlighted as the pages scroll.
 */
public class LinePagerIndicatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * All sizes are pixels converted from dp with the system density; for example, at density 2.0
     * each line is 32 px long with 8 px gaps.
     */
    public final float dp = Resources.getSystem().getDisplayMetrics().density;
    public final int indicatorHeight = (int) (dp * 16);
    public final float indicatorStrokeWidth = dp * 2;
    public final float indicatorItemLength = dp * 16;
    public final float indicatorItemPadding = dp * 4;
    public final Paint paint = new Paint();

    public LinePagerIndicatorDecoration() {
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(indicatorStrokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // The position lookups below need a LinearLayoutManager; with none, or with no adapter,
        // nothing is drawn.
        if (parent.getAdapter() == null || !(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int itemCount = parent.getAdapter().getItemCount();
        // An empty list or a single page shows no indicator.
        if (itemCount <= 1) {
            return;
        }

        // The row is centred horizontally in the bottom strip kept free by getItemOffsets.
        float totalLength = indicatorItemLength * itemCount + indicatorItemPadding * (itemCount - 1);
        // For example, 3 items at density 1 make a row 3*16 + 2*4 = 56 px long, so on a 360 px
        // wide list the row starts at 152.
        float indicatorStartX = (parent.getWidth() - totalLength) / 2F;
        // Subtracting half the strip height from the list height puts the lines at the strip's
        // vertical middle.
        float indicatorPosY = parent.getHeight() - indicatorHeight / 2F;

        paint.setColor(ColorConfig.getInstance().getBlackColor());
        // Alpha is set after the colour because setColor also replaces alpha; this leaves the
        // inactive lines partly transparent.
        paint.setAlpha(0x66);
        float start = indicatorStartX;
        for (int i = 0; i < itemCount; i++) {
            c.drawLine(start, indicatorPosY, start + indicatorItemLength, indicatorPosY, paint);
            start += indicatorItemLength + indicatorItemPadding;
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // The first visible item is the page being left; during a swipe, its right-hand neighbour
        // is the page coming in.
        int activePosition = layoutManager.findFirstVisibleItemPosition();
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }
        View activeChild = layoutManager.findViewByPosition(activePosition);
        if (activeChild == null || activeChild.getWidth() == 0) {
            return;
        }
        // How far the current page has scrolled out, from 0 to 1.
        float progress = -activeChild.getLeft() / (float) activeChild.getWidth();

        paint.setColor(ColorConfig.getInstance().getSecondaryColor());
        float itemWidth = indicatorItemLength + indicatorItemPadding;
        float highlightStart = indicatorStartX + itemWidth * activePosition;
        // At rest, or on the last page where no next line exists, the whole current line is
        // highlighted.
        if (progress == 0F || activePosition == itemCount - 1) {
            c.drawLine(highlightStart, indicatorPosY, highlightStart + indicatorItemLength, indicatorPosY, paint);
        } else {
            // The highlight shrinks on the current line and grows on the next one.
            float partialLength = indicatorItemLength * progress;
            // For example, at progress 0.25 with 16 px lines, the current highlight covers its
            // last 12 px and the next line covers its first 4 px.
            c.drawLine(highlightStart + partialLength, indicatorPosY, highlightStart + indicatorItemLength, indicatorPosY, paint);
            float nextStart = highlightStart + itemWidth;
            c.drawLine(nextStart, indicatorPosY, nextStart + partialLength, indicatorPosY, paint);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets this bottom inset, which keeps the strip under the pages free for
        // onDrawOver to paint in.
        outRect.bottom = indicatorHeight;
    }
}
