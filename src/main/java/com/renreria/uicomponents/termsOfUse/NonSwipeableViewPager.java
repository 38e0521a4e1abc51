/*
 * Offers a ViewPager that ignores touch swipes until setSwipeEnabled(true) and changes pages with
 * a scroll of fixed duration. Both constructors install FixedDurationScroller into the pager
 * through reflection, so page changes made in code move at one speed.
 */
package com.renreria.uicomponents.termsOfUse;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class NonSwipeableViewPager extends ViewPager
{

    // Replaces ViewPager's private scroller field with one of fixed duration.
    public final void initScroller()
    {
        try
        {
            // Any failure here, such as the field being absent, is only printed, and the pager
            // keeps the scroller it already had.
            Field mScroller = ViewPager.class.getDeclaredField("e");
            mScroller.setAccessible(true);
            mScroller.set(this, new FixedDurationScroller(getContext()));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Defaults to false, so a new pager neither intercepts nor handles touches.
     */
    public boolean swipeEnabled;

    public NonSwipeableViewPager(Context context)
    {
        super(context);

        initScroller();
    }

    public NonSwipeableViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        initScroller();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // Returning false leaves the touch to the child views, so pages stay interactive while
        // swiping is off.
        return swipeEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev)
    {
        if (swipeEnabled)
        {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    public void setSwipeEnabled(final boolean enabled)
    {
        this.swipeEnabled = enabled;
    }

    public final class FixedDurationScroller extends Scroller
    {

        public FixedDurationScroller(Context context)
        {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public final void startScroll(int startX, int startY, int dx, int dy, int duration)
        {
            // Whatever duration the pager asks for is replaced by 400 milliseconds.
            super.startScroll(startX, startY, dx, dy, 400);
        }
    }
}
