// Stand-in for the auto image slider library (com.smarteist:autoimageslider), which Maven Central
// does not serve. Written from this app's calls; not the real library.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.IndicatorView.draw.controller.DrawController;

/**
 * A swipeable pager of the adapter's pages with a row of dots at the bottom; while auto cycle is on
 * it moves to another page every scroll time. Direction 0 goes forward, 1 backward, 2 back and forth.
 */
public class SliderView extends FrameLayout {

    private final ViewPager pager;
    private final DrawController drawController;
    private final View indicator;
    private SliderViewAdapter<?> adapter;
    private DrawController.ClickListener indicatorClickListener;
    private int direction;
    private boolean forward = true;
    private long scrollTimeMillis = 2000;
    private boolean autoCycle;
    private int scrolledPosition;
    private float scrolledOffset;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                int current = pager.getCurrentItem();
                int next;
                if (direction == 2) {
                    if (current == count - 1) {
                        forward = false;
                    } else if (current == 0) {
                        forward = true;
                    }
                    next = forward ? current + 1 : current - 1;
                } else {
                    next = (current + (direction == 1 ? count - 1 : 1)) % count;
                }
                pager.setCurrentItem(next, Math.abs(next - current) == 1);
            }
            postDelayed(this, scrollTimeMillis);
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        float density = getResources().getDisplayMetrics().density;
        drawController = new DrawController(density);
        indicator = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                int count = adapter == null ? 0 : adapter.getCount();
                drawController.draw(canvas, getWidth(), getHeight(), count, scrolledPosition, scrolledOffset);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && adapter != null) {
                    int position = drawController.positionAt(event.getX(), getWidth(), adapter.getCount());
                    if (position >= 0) {
                        pager.setCurrentItem(position);
                        if (indicatorClickListener != null) {
                            indicatorClickListener.onIndicatorClicked(position);
                        }
                    }
                }
                return true;
            }
        };
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (24 * density), Gravity.BOTTOM));

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                scrolledPosition = position;
                scrolledOffset = positionOffset;
                indicator.invalidate();
            }
        });
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                scrolledPosition = pager.getCurrentItem();
                scrolledOffset = 0;
                indicator.invalidate();
            }
        });
        pager.setAdapter(adapter);
    }

    public void setIndicatorAnimation(IndicatorAnimationType type) {
        drawController.animationType = type;
    }

    /**
     * The argument is ignored and every value gives the plain slide, unlike the library, which
     * installs the page transformer matching each SliderAnimations value.
     */
    public void setSliderTransformAnimation(SliderAnimations animation) {
        // SIMPLETRANSFORMATION is the pager's own slide, so no page transformer is needed.
        pager.setPageTransformer(false, null);
    }

    public void setAutoCycleDirection(int direction) {
        this.direction = direction;
    }

    public void setIndicatorSelectedColor(int color) {
        drawController.selectedColor = color;
        indicator.invalidate();
    }

    public void setIndicatorUnselectedColor(int color) {
        drawController.unselectedColor = color;
        indicator.invalidate();
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeMillis = seconds * 1000L;
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
        if (!autoCycle) {
            removeCallbacks(cycle);
        }
    }

    public void startAutoCycle() {
        removeCallbacks(cycle);
        if (autoCycle) {
            postDelayed(cycle, scrollTimeMillis);
        }
    }

    public void setOnIndicatorClickListener(DrawController.ClickListener listener) {
        this.indicatorClickListener = listener;
    }

    public int getCurrentPagePosition() {
        return pager.getCurrentItem();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }
}
