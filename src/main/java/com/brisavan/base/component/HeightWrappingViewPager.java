/*
 * Makes a ViewPager fit its height to one page. When the parent allows at most a given height, the
 * child at index mCurrentPagePosition is measured with unbounded height, and that height becomes
 * an exact spec for the pager. In other height modes the pager measures as usual.
 */
package com.brisavan.base.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class HeightWrappingViewPager extends ViewPager {
    /**
     * Public so callers can set it; changing it alone does not re-measure the pager.
     */
    public int mCurrentPagePosition = 0;

    public HeightWrappingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        try {
        // With the EXACTLY or UNSPECIFIED height modes, the incoming spec is kept as it is.
        boolean wrapHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST;
        if (wrapHeight){
            View child = getChildAt(mCurrentPagePosition);
            if (child != null) {
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                        0 /*any*/, MeasureSpec.UNSPECIFIED));
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                        child.getMeasuredHeight(), MeasureSpec.EXACTLY);
            }
        }

        } catch (Exception e) {
            // On any failure the original height spec is passed on unchanged.
            e.printStackTrace();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


}
