/*
 * Draws a horizontal scrollbar for a ViewPager2, with a track across the padded width and a thumb
 * one page wide, placed from the pager's position plus its scroll offset. PageChangeListener
 * copies position and offset from the pager's callbacks and invalidates. onDraw turns them into
 * thumb bounds, which onTouchEvent then hit-tests. A touch on the bar either drags the pager
 * through a fake drag, scaled to the pager's total width, or jumps to the tapped page. One shared
 * ObjectAnimator takes the view's alpha to 0 after fadeDelay, and showImmediately cancels it;
 * VisibilityMode and hover events on the pager decide when each runs.
 */
package com.renreria.uicomponents.widget;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.AbsSavedState;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.renreria.notes.R;

import kotlin.math.MathKt;

import styleable.PaletteStyleable;

public final class ViewPager2Scrollbar extends View {

    /**
     * Pointer whose x drives a drag, -1 between gestures; set on down, moved to the remaining
     * pointer when it lifts, cleared on up or cancel.
     */
    public int activePointerId;
    public Drawable thumb;
    /**
     * Vertical insets set in onMeasure to center the shorter drawable; onDraw floors the top inset
     * and ceils the bottom one.
     */
    public float thumbInset;
    public ColorStateList thumbTint;
    public Drawable track;
    public ColorStateList trackTint;
    public float trackInset;
    public ViewPager2 viewPager;
    /**
     * Last scroll state reported by the pager, read by both page callbacks.
     */
    public int pageScrollState;
    /**
     * Page index and fractional offset past it; their sum times the page width gives the thumb's
     * left edge.
     */
    public int currentPosition;
    public float positionOffset;
    /**
     * Becomes true once a move from a thumb press passes touchSlop, and stays true until up or
     * cancel.
     */
    public boolean isDragging;
    public int fadeDelay;
    public int fadeDuration;
    public VisibilityMode visibilityMode;
    /**
     * Set on hover enter and cleared on hover exit by the pager's hover listener; only HOVER_ONLY
     * and the scroll callback read it.
     */
    public boolean isHovered;
    public float lastTouchX;
    /**
     * Set only when a down lands inside the thumb bounds from the last draw; it gates both drag
     * start and the pressed thumb state.
     */
    public boolean thumbPressed;
    /**
     * Shared fade that animates alpha to 0; fadeIn reapplies delay and duration on each start.
     */
    public ObjectAnimator fadeAnimator;
    public final PageChangeListener pageChangeListener;
    /**
     * Paging touch slop in pixels; a drag must move farther than this.
     */
    public final int touchSlop;

    /**
     * Carries only currentPosition; writeToParcel and the parcel constructor must write and read
     * it in the same order, after the superclass data.
     */
    public static final class SavedState extends View.BaseSavedState {
        public int scrollPosition;

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel parcel) {
                return new SavedState(parcel);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        public SavedState(Parcelable parcelable) {
            super(parcelable);
        }

        public SavedState(Parcel parcel) {
            super(parcel);
            this.scrollPosition = parcel.readInt();
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(scrollPosition);
        }
    }

    public final void setThumbColor(int color) {
        ColorStateList colorList = ColorStateList.valueOf(color);
        setThumbColor(colorList);
    }

    public final void setTrackColor(int color) {
        ColorStateList colorList = ColorStateList.valueOf(color);
        setTrackColor(colorList);
    }

    /**
     * The tint is stored so setThumbDrawable can apply it to a later drawable; jumpToCurrentState
     * skips any state transition animation.
     */
    public final void setThumbColor(ColorStateList colorList) {
        this.thumbTint = colorList;
        Drawable drawable = this.thumb;
        drawable.setTintList(colorList);
        drawable.jumpToCurrentState();
        invalidate();
    }

    /**
     * The tint is kept even without a track, so a later setTrackDrawable still applies it.
     */
    public final void setTrackColor(ColorStateList colorList) {
        this.trackTint = colorList;
        Drawable drawable = this.track;
        if (drawable != null) {
            drawable.setTintList(colorList);
            drawable.jumpToCurrentState();
        }
        invalidate();
    }

    /**
     * Mask 6 sets both bits: no attribute set and the default style attribute.
     */
    public ViewPager2Scrollbar(Context context) {
        this(context, null, 6);
    }

    public ViewPager2Scrollbar(Context context, AttributeSet attrs) {
        // Mask 4 keeps the given attribute set and uses the default style attribute.
        this(context, attrs, 4);
    }

    // Bit 2 of the mask drops the attribute set, bit 4 selects the default style attribute.
    public ViewPager2Scrollbar(Context context, AttributeSet attrs, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs,
                (defaultsMask & 4) != 0 ? R.attr.viewPagerScrollbarStyle : 0);
        // The mask is decoded again for obtainStyledAttributes, since the super call must be the
        // constructor's first statement.
        if ((defaultsMask & 2) != 0) {
            attrs = null;
        }
        int defStyleAttr = (defaultsMask & 4) != 0 ? R.attr.viewPagerScrollbarStyle : 0;
        // The listener and fadeAnimator must exist before setVisibilityMode below, which cancels
        // the animator.
        pageChangeListener = new PageChangeListener();
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this, "alpha", 0.0f);
        ofFloat.addListener(new FadeOutListener());
        this.fadeAnimator = ofFloat;
        // VISIBLE is set first, so setVisibilityMode below, which returns early on an unchanged
        // mode, applies HOVER_ONLY or AUTO_HIDE; a configured VISIBLE hits that early return and
        // keeps the default alpha.
        this.visibilityMode = VisibilityMode.VISIBLE;
        this.lastTouchX = -1.0f;
        this.activePointerId = -1;
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attrs, PaletteStyleable.STYLEABLE, defStyleAttr, 0);
        // Index 6 holds the mode as an integer, defaulting to 2; the loop matches it against each
        // VisibilityMode.value, and an unmatched value such as 7 leaves configuredMode null and
        // falls back to HOVER_ONLY.
        int integer = typedArrayObtainStyledAttributes.getInteger(6, 2);
        VisibilityMode[] visibilityModeArrValues = VisibilityMode.values();
        int length = visibilityModeArrValues.length;
        VisibilityMode configuredMode;
        int index = 0;
        while (true) {
            if (index >= length) {
                configuredMode = null;
                break;
            }
            configuredMode = visibilityModeArrValues[index];
            if (configuredMode.value == integer) {
                break;
            } else {
                index++;
            }
        }
        // Indexes 0 and 1 give the fade delay and duration in milliseconds, as passed to the
        // animator, defaulting to 1000 and 250.
        this.fadeDelay = typedArrayObtainStyledAttributes.getInteger(0, 1000);
        this.fadeDuration = typedArrayObtainStyledAttributes.getInteger(1, 250);
        setVisibilityMode(configuredMode == null ? VisibilityMode.HOVER_ONLY : configuredMode);
        // The thumb falls back to a bundled drawable when index 2 is unset, so it has a drawable
        // after construction.
        Drawable drawable = typedArrayObtainStyledAttributes.getDrawable(2);
        if (drawable == null) {
            Resources resources = getResources();
            Resources.Theme theme = context.getTheme();
            drawable = resources.getDrawable(R.drawable.scrollbar_thumb, theme);
        }
        this.thumb = drawable;
        // The track may still end up null, and every later use checks for that.
        this.track = typedArrayObtainStyledAttributes.hasValue(4) ? typedArrayObtainStyledAttributes.getDrawable(4) : getResources().getDrawable(R.drawable.scrollbar_track, context.getTheme());
        ColorStateList colorStateList = typedArrayObtainStyledAttributes.getColorStateList(3);
        if (colorStateList == null) {
            Resources resources2 = getResources();
            Resources.Theme theme2 = context.getTheme();
            colorStateList = resources2.getColorStateList(R.color.scrollbar_thumb, theme2);
        }
        this.thumbTint = colorStateList;
        // The track tint has no fallback and may be null.
        this.trackTint = typedArrayObtainStyledAttributes.getColorStateList(5);
        Drawable drawable2 = this.thumb;
        drawable2.setTintList(this.thumbTint);
        drawable2.jumpToCurrentState();
        invalidate();
        Drawable drawable3 = this.track;
        if (drawable3 != null) {
            drawable3.setTintList(this.trackTint);
            drawable3.jumpToCurrentState();
        }
        invalidate();
        typedArrayObtainStyledAttributes.recycle();
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        // Read after the drawables are set up; onTouchEvent compares drag distance against it.
        this.touchSlop = viewConfiguration.getScaledPagingTouchSlop();
    }

    /**
     * Starts the fade to alpha 0 after fadeDelay. A fade already past its delay is left alone,
     * while one still waiting is cancelled and restarted. Repeated calls, such as one per hover
     * move, therefore push the fade back by a full delay. setupStartValues takes the current alpha
     * as the start value.
     */
    public final void fadeIn() {
        if (this.fadeAnimator.isRunning()) {
            return;
        }
        if (this.fadeAnimator.isStarted()) {
            this.fadeAnimator.cancel();
        }
        this.fadeAnimator.setInterpolator(new DecelerateInterpolator());
        this.fadeAnimator.setStartDelay(this.fadeDelay);
        this.fadeAnimator.setDuration(this.fadeDuration);
        this.fadeAnimator.setupStartValues();
        this.fadeAnimator.start();
    }

    public final void showImmediately() {
        // The cancel reaches FadeOutListener first, so the cancelled run does not set alpha 0
        // after alpha is set to 1 here.
        this.fadeAnimator.cancel();
        setAlpha(1.0f);
    }

    @Override
    public final void draw(Canvas canvas) {
        // onSetAlpha returns true, so the framework leaves alpha to this view; background and
        // foreground get it here on a 0 to 255 scale, e.g. alpha 0.5 gives 128.
        int alpha = MathKt.roundToInt(getAlpha() * 255);
        Drawable background = getBackground();
        if (background != null) {
            background.setAlpha(alpha);
        }
        Drawable foreground = getForeground();
        if (foreground != null) {
            foreground.setAlpha(alpha);
        }
        super.draw(canvas);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        // The track always takes the full state.
        int[] drawableState = getDrawableState();
        Drawable drawable = this.track;
        if (drawable != null && drawable.isStateful() && drawable.setState(drawableState)) {
            invalidateDrawable(drawable);
        }
        Drawable thumb = this.thumb;
        if (!thumb.isStateful()) {
            return;
        }
        // Looks for the pressed attribute in the state; index becomes -1 if it is absent.
        int length = drawableState.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                index = -1;
                break;
            } else {
                if (16842919 == drawableState[index]) {
                    break;
                } else {
                    index++;
                }
            }
        }
        // A pressed state only reaches the thumb when the touch started on it.
        if (!(index >= 0) || this.thumbPressed) {
            if (thumb.setState(drawableState)) {
                invalidateDrawable(thumb);
            }
        }
    }

    public final int getFadeDelay() {
        return this.fadeDelay;
    }

    public final int getFadeDuration() {
        return this.fadeDuration;
    }

    public final Drawable getThumb() {
        return this.thumb;
    }

    public final Drawable getTrack() {
        return this.track;
    }

    public final VisibilityMode getVisibilityMode() {
        return this.visibilityMode;
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        this.thumb.jumpToCurrentState();
        Drawable drawable = this.track;
        if (drawable != null) {
            drawable.jumpToCurrentState();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Alpha is read once and applied to both drawables, since the framework does not fade them
        // here.
        int alpha = MathKt.roundToInt(getAlpha() * 255);
        super.onDraw(canvas);
        ViewPager2 pager = this.viewPager;
        if (pager == null) {
            return;
        }
        RecyclerView.Adapter adapter = pager.getAdapter();
        if (adapter == null) {
            return;
        }
        int itemCount = adapter.getItemCount();
        if (itemCount == 0) {
            return;
        }
        // A position past the end, e.g. after the adapter shrank or from restored state, is
        // replaced by the pager's current item; the bar skips this frame and redraws on the next
        // pass.
        if (this.currentPosition >= itemCount) {
            this.currentPosition = pager.getCurrentItem();
            invalidate();
            return;
        }
        // With a 300 px content width and 3 items each page gets 100 px; position 1 with offset
        // 0.5 puts the thumb from 150 to 250, plus left padding.
        float pageWidth = (float) ((getWidth() - getPaddingLeft()) - getPaddingRight()) / itemCount;
        float paddingLeft = getPaddingLeft();
        float thumbLeft = (this.currentPosition + this.positionOffset) * pageWidth + paddingLeft;
        float thumbRight = pageWidth + thumbLeft;
        int paddingTop = getPaddingTop();
        int height = getHeight() - getPaddingBottom();
        Drawable drawable = this.track;
        if (drawable != null) {
            // The track spans the padded width; an inset of 1.5 trims 1 px at the top and 2 px at
            // the bottom.
            drawable.setBounds(getPaddingLeft(), ((int) ((float) Math.floor(this.trackInset))) + paddingTop, getWidth() - getPaddingRight(), height - ((int) ((float) Math.ceil(this.trackInset))));
            drawable.setAlpha(alpha);
            drawable.draw(canvas);
        }
        // Horizontal edges are rounded; these bounds are also the hit area for the next down in
        // onTouchEvent.
        this.thumb.setBounds(MathKt.roundToInt(thumbLeft), ((int) ((float) Math.floor(this.thumbInset))) + paddingTop, MathKt.roundToInt(thumbRight), height - ((int) ((float) Math.ceil(this.thumbInset))));
        Drawable drawable2 = this.thumb;
        drawable2.setAlpha(alpha);
        drawable2.draw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // An exact height spec is kept as measured and the insets keep their earlier values.
        // Otherwise a 4 px track and a 10 px thumb give height 10, trackInset 3 and thumbInset 0,
        // and a missing track counts as height 0.
        if (View.MeasureSpec.getMode(heightMeasureSpec) == 1073741824) {
            return;
        }
        Drawable drawable = this.track;
        int intrinsicHeight = drawable != null ? drawable.getIntrinsicHeight() : 0;
        int thumbHeight = this.thumb.getIntrinsicHeight();
        // Center the lower drawable vertically within the taller one.
        if (intrinsicHeight > thumbHeight) {
            this.thumbInset = (intrinsicHeight - thumbHeight) * 0.5f;
            this.trackInset = 0.0f;
        } else {
            this.trackInset = (thumbHeight - intrinsicHeight) * 0.5f;
            this.thumbInset = 0.0f;
            intrinsicHeight = thumbHeight;
        }
        setMeasuredDimension(getMeasuredWidth(), intrinsicHeight);
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
        // Assumes the state came from onSaveInstanceState; only the position is restored, and
        // onDraw clamps it if it lies past the adapter's end.
        SavedState savedState = (SavedState) parcelable;
        super.onRestoreInstanceState(savedState.getSuperState());
        this.currentPosition = savedState.scrollPosition;
        requestLayout();
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable parcelableOnSaveInstanceState = super.onSaveInstanceState();
        // A null superstate is swapped for EMPTY_STATE so SavedState always has one to wrap.
        if (parcelableOnSaveInstanceState == null) {
            parcelableOnSaveInstanceState = AbsSavedState.EMPTY_STATE;
        }
        SavedState savedState = new SavedState(parcelableOnSaveInstanceState);
        savedState.scrollPosition = this.currentPosition;
        return savedState;
    }

    @Override
    public final boolean onSetAlpha(int alpha) {
        // Returning true tells View that this class applies alpha itself, which draw and onDraw do
        // for each drawable.
        return true;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        ViewPager2 pager = this.viewPager;
        // Without a pager or adapter the touch is not consumed.
        if (pager == null) {
            return false;
        }
        RecyclerView.Adapter adapter = pager.getAdapter();
        if (adapter == null) {
            return false;
        }
        int itemCount = adapter.getItemCount();
        // Example: a 1080 px pager with 5 pages under a 540 px bar gives dragRatio 10, so a 3 px
        // finger move drags the pager 30 px.
        float pagerWidth = pager.getWidth();
        float itemCountF = itemCount;
        // Scales a drag on the scrollbar to the full width of all pages.
        float dragRatio = pagerWidth * itemCountF / getWidth();
        int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN and is handled after this block; every other action returns
        // true.
        if (action != 0) {
            if (action == 2) {
                float x = motionEvent.getX(motionEvent.findPointerIndex(this.activePointerId));
                // On ACTION_MOVE, deltaX is positive when the finger moves left.
                float deltaX = this.lastTouchX - x;
                if (!this.isDragging) {
                    // lastTouchX is not updated until a drag starts, so the slop is measured from
                    // the down point, and only a thumb press can start a drag.
                    this.isDragging = Math.abs(deltaX) > ((float) this.touchSlop) && this.thumbPressed;
                }
                if (this.isDragging) {
                    this.lastTouchX = x;
                    if (!pager.isFakeDragging()) {
                        // Begin a fake drag unless the pager is being dragged already.
                        boolean started = pager.beginFakeDrag();
                        if (!started) {
                            // If the fake drag cannot begin, the move is consumed without moving
                            // the pager.
                            return true;
                        }
                    }
                    // Move the pager by the scaled drag distance.
                    float offset = deltaX * dragRatio;
                    // The pager keeps the float request and scrolls only the rounded remainder,
                    // so small moves add up: offsets of -0.4 take the request to 0.4 then 0.8,
                    // scrolling 0 px then 1 px.
                    pager.fakeDragBy(offset);
                }
            } else if (motionEvent.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
                // When the tracked pointer lifts, tracking moves to pointer index 1 or 0,
                // whichever remains, and its x becomes the new reference so the drag does not
                // jump.
                int upIndex = motionEvent.getActionIndex();
                if (motionEvent.getPointerId(upIndex) == this.activePointerId) {
                    int newIndex = upIndex == 0 ? 1 : 0;
                    this.activePointerId = motionEvent.getPointerId(newIndex);
                    this.lastTouchX = motionEvent.getX(newIndex);
                }
            } else if (action == 1 || action == 3) {
                // On up or cancel without a drag the touch acts as a tap on a page: x 250 with no
                // padding and 100 px pages selects page 2.
                if (!this.isDragging) {
                    float pageWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / itemCountF;
                    pager.setCurrentItem((int) ((motionEvent.getX() - getPaddingLeft()) / pageWidth));
                }
                if (pager.isFakeDragging()) {
                    // End the fake drag and let the pager fling or snap to a page.
                    pager.endFakeDrag();
                }
                // All gesture state is reset so the next down starts from scratch.
                this.isDragging = false;
                this.thumbPressed = false;
                this.activePointerId = -1;
                setPressed(false);
            }
            return true;
        }
        // A finger down on an invisible HOVER_ONLY bar returns false, so this view gets none of
        // that gesture; tool type 1 is MotionEvent.TOOL_TYPE_FINGER.
        if (getAlpha() == 0.0f && this.visibilityMode == VisibilityMode.HOVER_ONLY && motionEvent.getToolType(motionEvent.getActionIndex()) == 1) {
            return false;
        }
        this.activePointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
        this.lastTouchX = motionEvent.getX();
        // A touch during the fade or its delay makes the bar fully visible; nothing in this method
        // schedules the fade again.
        if (this.fadeAnimator.isStarted()) {
            this.fadeAnimator.cancel();
            setAlpha(1.0f);
        }
        // A hit marks the thumb pressed, so drawableStateChanged passes the pressed state on to
        // it.
        if (this.thumb.getBounds().contains(MathKt.roundToInt(motionEvent.getX()), MathKt.roundToInt(motionEvent.getY()))) {
            this.thumb.setState(new int[]{16842919});
            this.thumbPressed = true;
        }
        setPressed(true);
        return true;
    }

    public final void setFadeDelay(int fadeDelay) {
        this.fadeDelay = fadeDelay;
    }

    public final void setFadeDuration(int fadeDuration) {
        this.fadeDuration = fadeDuration;
    }

    public final void setThumbDrawable(Drawable drawable) {
        this.thumb = drawable;
        drawable.setTintList(this.thumbTint);
        drawable.jumpToCurrentState();
        invalidate();
    }

    public final void setTrackDrawable(Drawable drawable) {
        this.track = drawable;
        if (drawable != null) {
            drawable.setTintList(this.trackTint);
            drawable.jumpToCurrentState();
        }
        invalidate();
    }

    public final void setViewPager(ViewPager2 pager) {
        // The previous pager loses the callback and hover listener before the new one is attached,
        // and setting the same pager again does nothing.
        ViewPager2 other = this.viewPager;
        if (other == pager) {
            return;
        }
        if (other != null) {
            other.unregisterOnPageChangeCallback(this.pageChangeListener);
        }
        View view = this.viewPager;
        if (view != null) {
            view.setOnHoverListener(null);
        }
        this.viewPager = pager;
        pager.registerOnPageChangeCallback(this.pageChangeListener);
        invalidate();
        // Ordinal 0 is VISIBLE, 1 AUTO_HIDE and 2 HOVER_ONLY; only the two hiding modes get a
        // hover listener on the pager, and it is installed only here.
        int ordinal = this.visibilityMode.ordinal();
        if (ordinal == 0) {
            setAlpha(1.0f);
        } else {
            if (ordinal == 1 || ordinal == 2) {
                View view2 = this.viewPager;
                if (view2 != null) {
                    view2.setOnHoverListener(new View.OnHoverListener() {
                        @Override
                        public final boolean onHover(View hoveredView, MotionEvent event) {
                            int action = event.getAction();
                            // Hover move (7) or enter (9) shows the bar and restarts the fade
                            // delay, and only enter sets isHovered; exit (10) clears it and starts
                            // the fade.
                            if ((action == 7 || action == 9)) {
                                if (event.getAction() == 9) {
                                    ViewPager2Scrollbar.this.isHovered = true;
                                }
                                ViewPager2Scrollbar.this.showImmediately();
                                ViewPager2Scrollbar.this.fadeIn();
                            } else if (action == 10) {
                                ViewPager2Scrollbar.this.isHovered = false;
                                ViewPager2Scrollbar.this.fadeIn();
                            }
                            // Every hover event is consumed, so the pager's own hover handling
                            // does not run.
                            return true;
                        }
                    });
                }
            }
        }
    }

    public final void setVisibilityMode(VisibilityMode visibilityMode) {
        // Any change cancels the pending fade first. AUTO_HIDE shows the bar and then schedules
        // the fade. HOVER_ONLY does the same only while hovered, and otherwise hides the bar at
        // once. VISIBLE shows the bar with no fade pending.
        if (visibilityMode == this.visibilityMode) {
            return;
        }
        this.visibilityMode = visibilityMode;
        this.fadeAnimator.cancel();
        int ordinal = visibilityMode.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                showImmediately();
                fadeIn();
            } else if (ordinal == 2) {
                if (this.isHovered) {
                    showImmediately();
                    fadeIn();
                } else {
                    setAlpha(0.0f);
                }
            }
        } else {
            showImmediately();
        }
    }

    public enum VisibilityMode {
        VISIBLE(0),
        AUTO_HIDE(1),
        HOVER_ONLY(2);

        /**
         * Matched against the styled integer in the constructor; the mode switches elsewhere use
         * ordinal, which equals value for every constant.
         */
        public final int value;

        VisibilityMode(int value) {
            this.value = value;
        }
    }

    private final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
        PageChangeListener() {
            super();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Stored for the checks in the other two callbacks; ViewPager2 reports 0 for idle and
            // 1 for a user drag.
            pageScrollState = state;
        }

        @Override
        public void onPageScrolled(int position, float offset, int offsetPixels) {
            // Stored for onDraw. Outside VISIBLE, a nonzero pixel offset shows the bar in
            // AUTO_HIDE, or in HOVER_ONLY while hovered. Otherwise the fade is scheduled unless
            // the user is dragging the pager. So in HOVER_ONLY without hover, scrolling never
            // shows the bar.
            currentPosition = position;
            positionOffset = offset;
            if (getVisibilityMode() != VisibilityMode.VISIBLE) {
                if (offsetPixels > 0 && (getVisibilityMode() == VisibilityMode.AUTO_HIDE || isHovered)) {
                    showImmediately();
                } else if (pageScrollState != 1) {
                    fadeIn();
                }
            }
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            // This applies only in scroll state 0. During a scroll, onPageScrolled already tracks position and
            // offset.
            if (pageScrollState == 0) {
                currentPosition = position;
                positionOffset = 0.0f;
                invalidate();
                if (getVisibilityMode() != VisibilityMode.VISIBLE) {
                    fadeIn();
                }
            }
        }
    }
}
