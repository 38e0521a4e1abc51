/*
 * Seek bar turned to run from bottom to top. Measure and size callbacks swap width and height so
 * the superclass lays out a horizontal bar, and onDraw rotates the canvas to show it upright.
 * Touches map the y coordinate straight to progress, bypassing the superclass, so start and stop
 * tracking callbacks are sent from the listener copy kept in a field.
 */
package com.renreria.notes.uicommon.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.renreria.notes.R;

public final class VerticalSeekBar extends AppCompatSeekBar {

    /*
     * Listener jako atribut, aby mohl byt pouzit v onTouchEvent()
     */
    public OnSeekBarChangeListener seekBarChangeListener;

    public VerticalSeekBar(Context context) {
        super(context);
        // Both constructors apply the same thumb drawable and progress tint after super, replacing
        // any set in XML.
        setThumb(getResources().getDrawable(R.drawable.seekbar_thumb, null));
        setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.nero, null)));
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThumb(getResources().getDrawable(R.drawable.seekbar_thumb, null));
        setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.nero, null)));
    }

    @Override
    public final void onDraw(Canvas c) {
        // Rotating by -90 degrees points the x axis up. Translating by -height then shifts the
        // drawing back inside the view, so progress 0 sits at the bottom.
        c.rotate(-90.0f);
        c.translate(-getHeight(), 0.0f);
        super.onDraw(c);
    }

    @Override
    public void setProgress(int progress) {
        super.setProgress(progress);
        // Re-runs the superclass size handling with swapped dimensions so the bar is laid out for
        // the rotated view after each change.
        super.onSizeChanged(getHeight(), getWidth(), 0, 0);
    }

    @Override
    public final void setProgress(int progress, boolean animate) {
        super.setProgress(progress, animate);
        super.onSizeChanged(getHeight(), getWidth(), 0, 0);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Specs go in swapped and the result is swapped back. For example, a 40 x 300 px view is
        // measured by the superclass as 300 x 40 and stored as 40 x 300.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // The top maps to max and the bottom to 0. For example, max 100, height 400 and y
                // 100 give 100 - 25 = 75. A y outside the view gives a value past the range, which
                // setProgress clamps.
                setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
                super.onSizeChanged(getHeight(), getWidth(), 0, 0);
                // Start tracking is reported after the DOWN progress update, and stop after the UP
                // one.
                if (event.getAction() == MotionEvent.ACTION_UP && seekBarChangeListener != null) {
                    seekBarChangeListener.onStopTrackingTouch(this);
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN && seekBarChangeListener != null) {
                    seekBarChangeListener.onStartTrackingTouch(this);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                super.onTouchEvent(event);
                break;
        }
        // Every event ends up consumed, including actions not handled above.
        return true;
    }

    @Override
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        // Progress-change callbacks still come from the superclass through this registration.
        super.setOnSeekBarChangeListener(listener);
        seekBarChangeListener = listener;
    }
}
