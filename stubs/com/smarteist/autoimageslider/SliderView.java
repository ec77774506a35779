/*
 * Stand-in for the auto image slider's SliderView (its library is not served here): shows one page
 * of its adapter at a time and moves forward to the next every scrollTimeInSec seconds, the one
 * direction the app sets.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout {
    private int scrollTimeInSec = 2;
    private int autoCycleDirection = LAYOUT_DIRECTION_LTR;
    private SliderViewAdapter adapter;
    private SliderViewAdapter.ViewHolder holder;
    private int position;
    private final Runnable cycle = this::showNext;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getScrollTimeInSec() {
        return scrollTimeInSec;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    public int getAutoCycleDirection() {
        return autoCycleDirection;
    }

    /**
     * Only stored: this stub always moves forward, while the library honours the direction set.
     */
    public void setAutoCycleDirection(int direction) {
        autoCycleDirection = direction;
    }

    /** This stand-in draws no indicator, so the animation is not used. */
    public void setIndicatorAnimation(IndicatorAnimations animation) {
    }

    /** Pages change without a transition here. */
    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    @SuppressWarnings("unchecked")
    public void setSliderAdapter(SliderViewAdapter adapter) {
        this.adapter = adapter;
        removeCallbacks(cycle);
        removeAllViews();
        position = 0;
        if (adapter.getCount() == 0) {
            return;
        }
        holder = adapter.onCreateViewHolder(this);
        addView(holder.itemView);
        adapter.onBindViewHolder(holder, position);
        postDelayed(cycle, scrollTimeInSec * 1000L);
    }

    @SuppressWarnings("unchecked")
    private void showNext() {
        position = (position + 1) % adapter.getCount();
        adapter.onBindViewHolder(holder, position);
        postDelayed(cycle, scrollTimeInSec * 1000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }
}
