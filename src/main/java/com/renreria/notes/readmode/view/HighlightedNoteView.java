/*
 * Displays a note page as a bitmap, with one focusable overlay child view per highlight placed
 * over that highlight's bounds. setHighlights diffs the new list against the stored one and
 * dispatches the result to this view's ListUpdateCallback methods. Those methods insert or remove
 * children so that child i corresponds to highlight i. layoutHighlights derives boundsMatrix from
 * the view width and scaleFactor; highlight rectangles and the bitmap are then mapped through it,
 * followed by displayMatrix. Image-loading callbacks set or clear the bitmap, and pinch gestures
 * feed a clamped factor to scaleHandler.
 */
package com.renreria.notes.readmode.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import countrypicker.ClickHandler;
import app.image.ImageLoadCallback;
import app.notes.model.Highlight;

import com.renreria.notes.R;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import styles.PaletteStyleable;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

import ui.gesture.ClearFocusListener;
import ui.gesture.GestureCallback;

public final class HighlightedNoteView extends FrameLayout implements ImageLoadCallback, ListUpdateCallback {
    public static final int DEFAULT_INDEX = 0;
    public final ArrayList highlights;
    public final Matrix boundsMatrix;
    public final Matrix bitmapMatrix;
    public final Matrix displayMatrix;
    public final Matrix bitmapDisplayMatrix;
    public final Matrix boundsDisplayMatrix;
    public final RectF tempRect;
    public final Paint bitmapPaint;
    public final int highlightDrawableRes;
    public final float highlightInset;
    public HighlightClickListener highlightClickListener;
    public Bitmap bitmap;
    public float contentWidth;
    public float contentHeight;
    public float scaleFactor;
    public final ScaleGestureDetector scaleDetector;
    public GestureCallback scaleHandler;
    public Pair<Integer, Integer>  initSize;
    /**
     * Returns a shared preallocated matrix holding bitmapMatrix followed by displayMatrix; each
     * call overwrites it, so callers should not keep the result.
     */
    private Matrix getBitmapDisplayMatrix() {
        Matrix matrix = this.bitmapDisplayMatrix;
        matrix.reset();
        matrix.set(this.bitmapMatrix);
        matrix.postConcat(this.displayMatrix);
        return matrix;
    }

    /**
     * Same composition for highlight bounds: content coordinates go through boundsMatrix, then
     * displayMatrix, into an instance reused on every call.
     */
    private Matrix getBoundsDisplayMatrix() {
        Matrix matrix = this.boundsDisplayMatrix;
        matrix.reset();
        matrix.set(this.boundsMatrix);
        matrix.postConcat(this.displayMatrix);
        return matrix;
    }

    @Override
    public void onLoadFailed() {
    }

    public HighlightedNoteView(Context context) {
        this(context, null, 6);
    }

    public HighlightedNoteView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4);
    }

    public HighlightedNoteView(Context context, AttributeSet attributeSet, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet, 0);
        // Bit 2 of the mask means the attribute set was left at its default.
        if ((defaultsMask & 2) != 0) {
            attributeSet = null;
        }
        this.highlights = new ArrayList();
        this.boundsMatrix = new Matrix();
        this.bitmapMatrix = new Matrix();
        this.displayMatrix = new Matrix();
        this.bitmapDisplayMatrix = new Matrix();
        this.boundsDisplayMatrix = new Matrix();
        this.tempRect = new RectF();
        this.scaleFactor = 1.0F;
        ScaleGestureDetector.SimpleOnScaleGestureListener sgListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            // Set when a gesture begins and cleared when it ends; onScale never updates it, so it
            // marks the gesture start.
            private long lastScaleTime;
            private final int minInterval = 80;

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Steps arriving within 80 ms of the gesture start are ignored; after that, every
                // step is applied.
                if (Calendar.getInstance().getTimeInMillis() - this.lastScaleTime > this.minInterval) {
                    float newFactor;
                    // A step that would push the total past 4 is dropped, and 1 is reported as the
                    // step. Example: total 3 with step 1.5 gives 4.5, so the total stays 3 and the
                    // handler receives 3 and 1.
                    if ((scaleFactor * detector.getScaleFactor()) > 4.0F) {
                        newFactor = 1.0F;
                    } else {
                        scaleFactor = scaleFactor * detector.getScaleFactor();
                        newFactor = detector.getScaleFactor();
                    }

                    if (HighlightedNoteView.this.scaleFactor > 4.0F) {
                        scaleFactor = 4.0F;
                    }

                    // The total is clamped to 1..4 while the raw step is still reported. Example:
                    // total 1.2 with step 0.5 gives 0.6, which is clamped to 1, and the handler
                    // receives step 0.5.
                    scaleFactor = 1.0F < scaleFactor ? scaleFactor : 1.0F;
                    GestureCallback handler = getScaleHandler();
                    if (handler != null) {
                        handler.onGesture(scaleFactor, newFactor, new Pair<>(detector.getFocusX(), detector.getFocusY()));
                    }
                }

                // Returning true even for ignored steps marks the event handled, so the detector
                // measures the next factor from this event and skipped movement is not
                // accumulated.
                return true;
            }

            @Override
            public boolean onScaleBegin( ScaleGestureDetector detector) {
                this.lastScaleTime = Calendar.getInstance().getTimeInMillis();
                return super.onScaleBegin(detector);
            }

            @Override
            public void onScaleEnd( ScaleGestureDetector detector) {
                super.onScaleEnd(detector);
                this.lastScaleTime = 0L;
                GestureCallback handler = getScaleHandler();
                if (handler != null) {
                    handler.onEnd();
                }

            }
        };
        this.scaleDetector = new ScaleGestureDetector(context, sgListener);

        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, PaletteStyleable.HighlightedNoteView, 0, 0);

        try {
            // Attribute 1 is the amount each highlight view grows on every side; attribute 0 is
            // the highlight background, with a default drawable.
            this.highlightInset = typedArray.getDimension(1, 0.0F);
            this.highlightDrawableRes = typedArray.getResourceId(0, R.drawable.semantic_ink_highlight);
        } finally {
            typedArray.recycle();
        }

        Paint paint = new Paint();
        paint.setDither(true);
        this.bitmapPaint = paint;
        this.setDescendantFocusability(262144);
        // View groups skip onDraw by default, and the bitmap is drawn there.
        this.setWillNotDraw(false);
    }

    @Override
    public void onInserted(int position, int count) {
        // Creates one view per inserted position, added at that same index so child order follows
        // the list. Example: position 2 with count 3 adds children at 2, 3 and 4.
        IntIterator iterator = RangesKt.until(position, position + count).iterator();

        while(iterator.hasNext()) {
            int index = iterator.nextInt();
            View highlightView = new View(this.getContext());
            highlightView.setBackgroundResource(highlightDrawableRes);
            highlightView.setFocusable(true);
            this.addView(highlightView, index);
        }
    }

    @Override
    public void onResourceReady(Bitmap loadedBitmap) {
        bitmap = loadedBitmap;
        // bitmapMatrix depends on the bitmap's width, so it is recomputed before redrawing.
        updateBitmapMatrix();
        invalidate();
    }

    @Override
    public void onRemoved(int position, int count) {
        // Remove from the end so the remaining indices stay valid.
        IntProgression range = RangesKt.reversed(RangesKt.until(position, position + count));
        IntIterator iterator = range.iterator();

        while (iterator.hasNext()) {
            removeViewAt(iterator.nextInt());
        }
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
    }

    @Override
    public void onMoved(int position, int count) {
    }

    @Override
    public void onLoadStarted() {
        // With no bitmap, bitmapMatrix is reset to identity and the view redraws without the old
        // image.
        bitmap = null;
        updateBitmapMatrix();
        invalidate();
    }

    public final Pair<Integer, Integer> getInitSize() {
        Pair<Integer, Integer> size = initSize;
        if (size == null) {
            Intrinsics.throwUninitializedPropertyAccessException("initSize");
            throw null;
        }

        return size;
    }

    public final void setInitSize(Pair<Integer, Integer> value) {
        initSize = value;
    }

    public final float getScaleFactor() {
        return scaleFactor;
    }

    public final void setScaleFactor(float value) {
        scaleFactor = value;
    }

    public final GestureCallback getScaleHandler() {
        return scaleHandler;
    }

    public final void setScaleHandler( GestureCallback value) {
        scaleHandler = value;
    }

    public final void updateBitmapMatrix() {
        Bitmap currentBitmap = bitmap;
        float scale;

        // Fits the bitmap's width to the on-screen width of the content rectangle. Example:
        // contentWidth 1000 mapped at scale 0.5 gives width 500, so a 2000-pixel-wide bitmap gets
        // scale 0.25. A zero-width bitmap gets scale 0 instead of a division by zero.
        if (currentBitmap != null)  {
            tempRect.set(0.0F, 0.0F, contentWidth, contentHeight);
            boundsMatrix.mapRect(tempRect);
            scale = currentBitmap.getWidth() == 0 ? 0.0F : tempRect.width() / (float) currentBitmap.getWidth();
            bitmapMatrix.setScale(scale, scale, 0.0F, 0.0F);
            // Only the horizontal offset is copied, because boundsMatrix translates only along x.
            bitmapMatrix.postTranslate(tempRect.left, 0.0F);

        } else {
            bitmapMatrix.reset();
        }
    }

    public final void layoutHighlights(int width) {
        // Content wider than the view is shrunk to fit, while narrower content keeps scale 1; the
        // zoom is applied on top and the result is centered horizontally. Example: width 800,
        // contentWidth 1000 and scaleFactor 1.5 give scale 1.2 and offset (800 - 1200) / 2 = -200.
        float baseScale = contentWidth > (float) width ? (float) width / contentWidth : 1.0F;
        float scale = baseScale * this.scaleFactor;
        this.boundsMatrix.reset();
        this.boundsMatrix.setScale(scale, scale, 0.0F, 0.0F);
        float offset = ((float) width - this.contentWidth * scale) * 0.5F;
        this.boundsMatrix.postTranslate(offset, 0.0F);
        Matrix displayMatrix = this.getBoundsDisplayMatrix();
        Iterator iterator;
        iterator = this.highlights.iterator();
        int index = 0;

        while(iterator.hasNext()) {
            Highlight highlight = (Highlight) iterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            // Child i is laid out for highlight i, which relies on setHighlights keeping the child
            // count equal to the list size.
            View view = this.getChildAt(index);
            this.layoutHighlightView(view, highlight, displayMatrix);
            index = nextIndex;
        }

        // Runs last because updateBitmapMatrix reads the boundsMatrix set above.
        this.updateBitmapMatrix();
    }

    public final void layoutHighlightView( View view,  Highlight highlight,  Matrix displayMatrix) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        FrameLayout.LayoutParams params;
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            params = (FrameLayout.LayoutParams) layoutParams;
        } else {
            params = null;
        }

        if (params == null) {
            params = new FrameLayout.LayoutParams(0, 0);
        }

        this.tempRect.set(highlight.bounds);
        displayMatrix.mapRect(this.tempRect);
        // Negative insets grow the rectangle by highlightInset on each side. Example: bounds from
        // x 10 to 30 mapped at scale 2 give 20 to 60; an inset of 4 yields 16 to 64, so the width
        // is 48 and leftMargin is 16.
        this.tempRect.inset(-this.highlightInset, -this.highlightInset);
        params.width = MathKt.roundToInt(this.tempRect.width());
        params.height = MathKt.roundToInt(this.tempRect.height());
        params.gravity = 51;
        params.leftMargin = MathKt.roundToInt(this.tempRect.left);
        params.topMargin = MathKt.roundToInt(this.tempRect.top);
        view.setLayoutParams(params);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap currentBitmap = this.bitmap;
        if (currentBitmap != null) {
            canvas.drawBitmap(currentBitmap, this.getBitmapDisplayMatrix(), this.bitmapPaint);
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // Desired height is the larger of contentHeight and contentWidth. getDefaultSize uses the
        // desired size only under an UNSPECIFIED spec; otherwise the spec's size wins.
        int maxWidth = Math.max(MathKt.roundToInt(this.contentWidth), this.getSuggestedMinimumWidth());
        int maxHeight = Math.max(MathKt.roundToInt(Math.max(this.contentHeight, this.contentWidth)), this.getSuggestedMinimumHeight());
        int measuredWidth = getDefaultSize(maxWidth, widthMeasureSpec);
        int measuredHeight = getDefaultSize(maxHeight, heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new width changes the fit scale and centering offset, so every highlight view and the
        // bitmap matrix are recomputed.
        layoutHighlights(w);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches not consumed by a child go to the scale detector; taps on highlights reach the
        // children's click listeners first.
        return scaleDetector.onTouchEvent(ev);
    }

    public final void setHighlights(List<Highlight> highlights) {
        List<Highlight> list = highlights;
        // The diff runs before the stored list is cleared, because the callback reads
        // this.highlights as the old list. A null argument is diffed as empty, which removes every
        // child. Moves are not detected, so reordering arrives as removals plus insertions.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new HighlightDiffCallback(this.highlights, list == null ? (List)EmptyList.INSTANCE : list), false);
        this.highlights.clear();
        if (highlights != null) {
            this.highlights.addAll(highlights);
        }

        // Dispatching inserts and removes child views until their count equals the new list size,
        // before the loop below indexes them.
        diffResult.dispatchUpdatesTo(this);
        Matrix displayMatrix = this.getBoundsDisplayMatrix();
        Iterator iterator = this.highlights.iterator();
        int index = 0;

        while(iterator.hasNext()) {
            Highlight highlight = (Highlight) iterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            View child = this.getChildAt(index);
            // Items whose contents changed need no separate handling, because this loop re-applies
            // selection, click handling and layout to every child.
            child.setSelected(highlight.selected);
            child.setOnClickListener(new ClickHandler(5, this, highlight));
            this.layoutHighlightView(child, highlight, displayMatrix);
            index = nextIndex;
        }

        if (this.getChildCount() == 0) {
            this.clearFocus();
        } else {
            ArrayList currentHighlights = this.highlights;
            boolean anySelected = false;
            if (!(currentHighlights instanceof Collection) || !currentHighlights.isEmpty()) {
                Iterator selectedIterator = currentHighlights.iterator();

                while (selectedIterator.hasNext()) {
                    if (((Highlight) selectedIterator.next()).selected) {
                        anySelected = true;
                        break;
                    }
                }
            }

            // Without a selected highlight, the first one takes focus.
            if (!anySelected) {
                // Being focusable in touch mode lets requestFocus succeed even while the device is
                // in touch mode.
                View firstChild = this.getChildAt(0);
                firstChild.setFocusableInTouchMode(true);
                firstChild.setOnFocusChangeListener(new ClearFocusListener());
                firstChild.requestFocus();
            }
        }

        this.requestLayout();
    }

    public final void setOnHighlightClickedListener( HighlightClickListener listener) {
        this.highlightClickListener = listener;
    }

    public interface HighlightClickListener {
        void onHighlightClicked(String id);
    }

    public static final class HighlightDiffCallback extends DiffUtil.Callback {
        public final List<Highlight> oldItems;
        public final List<Highlight> newItems;

        @Override
        public int getOldListSize() {
            return this.oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return this.newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            Highlight oldItem = oldItems.get(oldItemPosition);
            Highlight newItem = newItems.get(newItemPosition);
            // Items count as the same highlight when their ids are equal, even if other fields
            // differ.
            return Intrinsics.areEqual(oldItem.id, newItem.id);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return Intrinsics.areEqual(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
        }

        public HighlightDiffCallback( ArrayList oldList,  List newList) {
            super();

            oldItems = oldList;
            newItems = newList;
        }
    }
}
