/*
 * Decides, event by event, whether a touch stream belongs to the child note view or to this
 * container. onInterceptTouchEvent tracks pointer-down times, a pinch baseline and per-pointer
 * velocities to flag a zoom, and otherwise hands the stream to ViewDragHelper for panning or to
 * TwoFingerSwipeDetector for page swipes. Drag deltas accumulate in offsetX and offsetY through
 * the helper callback. onLayout reapplies them to the note view after each layout pass, clamped to
 * the container, then reports them to the DimensionListener. Page changes reach the StateCheck
 * listener either from the swipe detector's callback or from dragging past the top or bottom edge,
 * and swipeTriggered limits each gesture to one offset reset.
 */
package com.renreria.notes.readmode.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.FrameLayout;

import com.renreria.notes.R;

import app.analytics.AnalyticsHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;

import androidx.customview.widget.ViewDragHelper;

import kotlin.Pair;

import swipe.SwipeCallback;
import swipe.TwoFingerSwipeDetector;

import ui.gesture.DimensionListener;
import ui.gesture.GestureType;
import ui.gesture.StateCheck;

/**
 * Container view of the read mode note view.
 * - detects and handles pinch to zoom, dragging and two finger swipe up/down gestures
 * - keeps the offset of the note view inside the bounds of the container
 */
public final class NoteContainerView extends FrameLayout {

    /**
     * Every event the container sees is also offered to dragHelper, and it moves only the child
     * that tryCaptureView accepts.
     */
    public final ViewDragHelper dragHelper;
    /**
     * These are the pixel shifts of the note view from its laid-out place. onViewPositionChanged
     * adds drag deltas to them, setCanvasPosition overwrites them, and onLayout clamps and applies
     * them.
     */
    public int offsetY;
    public int offsetX;
    /**
     * Set in onTouchEvent for a one-pointer mouse event, or for a one-pointer stylus release or
     * cancel. Edge-drag page changes only happen while it is true.
     */
    public boolean singleTouch;
    /**
     * While either flag is true, zoom detection is skipped and onTouchEvent routes events down its
     * swipe path. ACTION_UP clears both.
     */
    public boolean swipeBlockedRight;
    public boolean swipeBlockedLeft;
    /**
     * True once a two-finger pinch is recognised. While it is set, intercept returns false so the
     * note view keeps the events. ACTION_UP, a drag taking over or a swipe clears it.
     */
    public boolean zooming = false;
    /**
     * The pointer distance recorded when a second finger goes down or one of two lifts. The zoom
     * test measures change against it.
     */
    public double pinchDistance;
    /**
     * Records that a page change already fired in this gesture, so later swipe or edge callbacks
     * do not reset the offsets again. A release clears it.
     */
    public boolean swipeTriggered;
    public boolean dragging;
    public DimensionListener positionListener;
    public StateCheck swipeListener;
    /**
     * Keyed by pointer id, holding the event time of each pointer's down event for the gap and
     * window checks.
     */
    public final HashMap<Integer, Long> pointerDownTimes = new HashMap<>();
    /**
     * Copies made with MotionEvent.obtain for each down pointer. Each copy is recycled when its
     * pointer lifts or a new ACTION_DOWN arrives.
     */
    public final HashMap<Integer, MotionEvent> pointerDownEvents = new HashMap<>();
    /**
     * In pixels per second, compared with |vx| + |vy| of each pointer. For example, vx 20 and vy
     * -15 sum to 35, which passes.
     */
    public final int swipeVelocityThreshold = 30;
    /**
     * The largest gap between the two fingers' down times that still lets the gesture count as a
     * zoom.
     */
    public final int pointerGapMillis = 300;
    /**
     * A zoom is only flagged while the later finger went down less than this many milliseconds
     * ago.
     */
    public final long pointerWindowMillis = 3000;
    /**
     * Obtained on a pointer down, then recycled and nulled on any release, so velocities only
     * cover moves since the latest down.
     */
    public VelocityTracker velocityTracker;
    public final TwoFingerSwipeDetector swipeDetector;
    public LinkedHashMap viewCache = new LinkedHashMap();
    public Float initialX;
    public Float initialY;

    public final View getNoteView() {
        Integer key = Integer.valueOf(R.id.noteView);
        // A miss is not stored, so the search repeats until the note view exists.
        View view = (View) this.viewCache.get(key);
        if (view == null) {
            view = findViewById(R.id.noteView);
            if (view != null) {
                this.viewCache.put(key, view);
            }
        }
        return view;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev == null)
            return super.onInterceptTouchEvent(ev);

        // True only while a zoom is active and this event lifts or cancels a pointer. It forces
        // the ZOOM result below, so the ending events still go to the note view.
        boolean haveOngoingMultitouch = isEndOfTwoFingerGesture(ev);
        // Bookkeeping runs while not zooming, and also on the event that ends a zoom, so that
        // pointer records are removed.
        if (!zooming || isEndOfTwoFingerGesture(ev)) {
            int pointerIndex = ev.getActionIndex();
            int isSwipeDetected = 0;

            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_DOWN:
                    // A new ACTION_DOWN starts a fresh gesture, so copies left from the previous
                    // one are recycled before the maps are emptied.
                    if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        for (MotionEvent stale : pointerDownEvents.values())
                            stale.recycle();
                        pointerDownEvents.clear();
                        pointerDownTimes.clear();
                    }
                    pointerDownTimes.put(ev.getPointerId(pointerIndex), ev.getEventTime());
                    // obtain makes an independent copy that this class owns and must recycle
                    // itself.
                    pointerDownEvents.put(ev.getPointerId(pointerIndex), MotionEvent.obtain(ev));
                    if (velocityTracker != null) {
                        velocityTracker.clear();
                    }
                    // Reuses the tracker if one exists, already cleared above, or obtains a new
                    // one, then records this down event.
                    velocityTracker = velocityTracker != null ? velocityTracker : VelocityTracker.obtain();
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(ev);
                    }
                    // With a second finger down, the current distance becomes the pinch baseline.
                    if (ev.getPointerCount() == 2) {
                        pinchDistance = pointerDistance(ev);
                        ev.getY(0);
                        ev.getY(1);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Velocity is measured only when exactly two fingers are tracked and no zoom
                    // or swipe block is active.
                    if (pointerDownTimes.size() == 2 && !zooming && !swipeBlockedRight && !swipeBlockedLeft
                            && ev.getPointerCount() == 2) {
                        if (velocityTracker != null) {
                            velocityTracker.addMovement(ev);
                            // A units value of 1000 gives velocities in pixels per second.
                            velocityTracker.computeCurrentVelocity(1000);
                            float speed = Math.abs(velocityTracker.getXVelocity(ev.getPointerId(0))) + Math.abs(velocityTracker.getYVelocity(ev.getPointerId(0)));
                            float speed1 = Math.abs(velocityTracker.getXVelocity(ev.getPointerId(1))) + Math.abs(velocityTracker.getYVelocity(ev.getPointerId(1)));
                            // Either pointer moving faster than the threshold is enough. Only
                            // ACTION_MOVE can set this flag.
                            isSwipeDetected = speed > swipeVelocityThreshold || speed1 > swipeVelocityThreshold ? 1 : 0;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_POINTER_UP:
                    // Drops the lifting pointer's down time and recycles its stored copy, so the
                    // two-pointer checks stop matching.
                    pointerDownTimes.remove(ev.getPointerId(pointerIndex));
                    MotionEvent event = pointerDownEvents.get(ev.getPointerId(pointerIndex));
                    if (event != null)
                        event.recycle();
                    pointerDownEvents.remove(ev.getPointerId(pointerIndex));
                    // Any release ends velocity tracking, and the next down obtains a fresh
                    // tracker.
                    if (velocityTracker != null)
                        velocityTracker.recycle();
                    velocityTracker = null;
                    // Only the last finger lifting resets every gesture flag. A second finger
                    // lifting leaves them as they are.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        zooming = false;
                        swipeBlockedRight = false;
                        swipeBlockedLeft = false;
                        swipeTriggered = false;
                        dragging = false;
                    }
                    // When one of two fingers lifts, the event still reports two pointers, so the
                    // baseline is refreshed from it.
                    if (ev.getPointerCount() == 2) {
                        pinchDistance = pointerDistance(ev);
                        ev.getY(0);
                        ev.getY(1);
                    }
                    break;
                default:
                    break;
            }

            // Example of the zoom test: fingers down at 1000 and 1120 ms give a 120 ms gap, below
            // 300. An event at 1500 ms is 380 ms after the later down, below 3000. A baseline of
            // 400 px growing to 520 px is a 120 px change, at least 100. With fast movement
            // flagged, the gesture becomes a zoom.
            if (pointerDownTimes.size() == 2 && !zooming && !swipeBlockedRight && !swipeBlockedLeft
                    && ev.getPointerCount() == 2) {
                final double deltaDistance = pointerDistance(ev) - pinchDistance;
                long lastTouchTime = Collections.max(pointerDownTimes.values());
                long firstTouchTime = Collections.min(pointerDownTimes.values());
                long timeBetweenFirstAndSecondFinger = lastTouchTime - firstTouchTime;
                boolean lastFingerReleased = ev.getEventTime() - lastTouchTime < pointerWindowMillis;

                if (timeBetweenFirstAndSecondFinger < pointerGapMillis && lastFingerReleased && isSwipeDetected != 0) {
                    boolean wasZoomingNow = Math.abs(deltaDistance) >= 100;
                    if (wasZoomingNow)
                        zooming = true;
                }
            }
        }

        // ZOOM wins whenever a zoom is active or ending, and the swipe detector is then not
        // consulted. Otherwise the detector sees the event, and a reported direction maps to
        // SWIPE_UP or SWIPE_DOWN.
        GestureType twoFingerEventType = haveOngoingMultitouch || zooming ? GestureType.ZOOM : swipeDetector.onTouchEvent(ev) ? (swipeDetector.direction == TwoFingerSwipeDetector.SwipeDirection.UP ? GestureType.SWIPE_UP : (swipeDetector.direction == TwoFingerSwipeDetector.SwipeDirection.DOWN ? GestureType.SWIPE_DOWN : GestureType.NOT_TWO_FINGER_EVENT)) : GestureType.NOT_TWO_FINGER_EVENT;

        if (twoFingerEventType == GestureType.ZOOM) {
            dragging = false;
            swipeBlockedLeft = false;
            swipeBlockedRight = false;

            // Returning false leaves the pinch with the note view, after clearing drag and swipe
            // state.
            return false;
        }

        // Once dragHelper.shouldInterceptTouchEvent accepts the event, the container takes over the stream in drag mode.
        if (dragHelper.shouldInterceptTouchEvent(ev)) {
            // From here on, onTouchEvent feeds the stream to dragHelper.
            dragging = true;
            zooming = false;

            return true;
        }

        // A detected swipe takes the stream so that onTouchEvent can deliver it to the callback.
        if (twoFingerEventType != GestureType.NOT_TWO_FINGER_EVENT) {
            dragging = false;
            zooming = false;

            return true;
        }

        if (twoFingerEventType == GestureType.SWIPE_DOWN || twoFingerEventType == GestureType.SWIPE_UP) {
            zooming = false;
            swipeBlockedLeft = true;
            swipeBlockedRight = true;

            return true;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super lays the note view out at its base position first, and the offsets below are
        // applied on top of that on every pass.
        super.onLayout(changed, left, top, right, bottom);

        int targetOffsetX;
        // A note wider than the container may pan only until one of its edges meets the
        // container's edge. A narrower note is not shifted horizontally.
        if (getNoteView().getWidth() > getWidth()) {
            float possibleOffsetX = getNoteView().getX() + offsetX;
            // An offset that would push the left edge right of the container's left edge is
            // replaced by -x, which aligns the two edges.
            if (possibleOffsetX > 0.0F) {
                targetOffsetX = -((int) getNoteView().getX());
            } else {
                // Example: a container 1000 px wide holds a note 1500 px wide at x 0 with offsetX
                // -700. Its right edge lands at 800, which is less than 1000, so the offset
                // becomes 1000 - 1500 - 0 = -500.
                if (getNoteView().getX() + offsetX + getNoteView().getWidth() < getWidth()) {
                    targetOffsetX = (int) (getWidth() - getNoteView().getWidth() - getNoteView().getX());
                } else {
                    targetOffsetX = offsetX;
                }
            }
        } else {
            targetOffsetX = 0;
        }

        offsetX = targetOffsetX;
        getNoteView().offsetLeftAndRight(targetOffsetX);

        int targetOffsetY;
        // Vertically only the bottom edge is clamped here. A positive result is cut to 0 below, so
        // the note never sits lower than its laid-out top.
        if (getNoteView().getHeight() > getHeight()) {
            if (getNoteView().getY() + offsetY + getNoteView().getHeight() < getHeight()) {
                targetOffsetY = (int) (getHeight() - getNoteView().getHeight() - getNoteView().getY());
            } else {
                targetOffsetY = offsetY;
            }
        } else {
            targetOffsetY = 0;
        }

        offsetY = targetOffsetY > 0 ? 0 : targetOffsetY;
        getNoteView().offsetTopAndBottom(offsetY);

        // The listener receives the clamped offsets, not the raw accumulated ones.
        if (positionListener != null) {
            positionListener.onDimensionsChanged(offsetX, offsetY);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event != null) {
            // By operator precedence this is true for one pointer that is a mouse on any action,
            // or a stylus on a release or cancel.
            singleTouch = event.getPointerCount() == 1 && (event.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE || event.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS && (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_POINTER_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL));

            // The detector is only asked when no swipe block is set. A blocked or detected swipe
            // takes this branch.
            if (swipeBlockedRight || swipeBlockedLeft || swipeDetector.onTouchEvent(event)) {
                AnalyticsHelper.trackEvent$default(AnalyticsHelper.getInstance(), "Two finger swipe page change ReadMode", null, 6);
                TwoFingerSwipeDetector detector = swipeDetector;
                TwoFingerSwipeDetector.SwipeDirection direction = detector.direction;
                // handled is set after the callback, so later events in this branch skip it while
                // the flag stays set.
                if (direction != null && !detector.handled) {
                    detector.callback.onSwipe(direction);
                    detector.handled = true;
                }
                if (dragging) {
                    // Stops any drag in progress so the note does not keep moving during a page
                    // change.
                    dragHelper.abort();
                }
            } else {
                if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_POINTER_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    // A release ends the gesture, which lets the next gesture trigger a page
                    // change.
                    swipeTriggered = false;
                }
                if (dragging) {
                    dragHelper.processTouchEvent(event);
                }
            }
        }

        // Always consuming the event keeps the rest of the stream coming to this view.
        return true;
    }

    public final boolean isEndOfTwoFingerGesture(MotionEvent ev) {
        return zooming && (ev != null && ev.getActionMasked() == MotionEvent.ACTION_UP || ev != null && ev.getActionMasked() == MotionEvent.ACTION_POINTER_UP || ev != null && ev.getActionMasked() == MotionEvent.ACTION_CANCEL);
    }

    public final void setCanvasPosition(Pair<Integer, Integer> framePosition) {
        // These values take effect in the next onLayout, which this method does not request.
        offsetX = ((Number) framePosition.getFirst()).intValue();
        offsetY = ((Number) framePosition.getSecond()).intValue();
    }

    public final void setPositionListener(DimensionListener positionListener) {
        this.positionListener = positionListener;
    }

    public final void setSwipeListener(StateCheck swipeListener) {
        this.swipeListener = swipeListener;
    }

    public NoteContainerView(Context context) {
        this(context, (AttributeSet) null, 6);
    }

    public NoteContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    // bit 2 of the mask drops the given attributes
    public NoteContainerView(Context context, AttributeSet attrs, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);

        // In the detector callback, the listener is asked first. Only a true answer, with no page
        // change yet in this gesture, resets the offsets and sets swipeTriggered.
        TwoFingerSwipeDetector detector = new TwoFingerSwipeDetector(new SwipeCallback() {
            @Override
            public final void onSwipe(TwoFingerSwipeDetector.SwipeDirection direction) {
                StateCheck listener = NoteContainerView.this.swipeListener;
                if (listener != null) {
                    if (direction == TwoFingerSwipeDetector.SwipeDirection.UP) {
                        if (listener.onSwipeUp() && !NoteContainerView.this.swipeTriggered) {
                            resetOffsets(NoteContainerView.this);
                            NoteContainerView.this.swipeTriggered = true;
                        }
                    } else if (listener.onSwipeDown() && !NoteContainerView.this.swipeTriggered) {
                        resetOffsets(NoteContainerView.this);
                        NoteContainerView.this.swipeTriggered = true;
                    }
                }
            }
        });
        this.swipeDetector = detector;
        // Sensitivity 0.2 is below the default 1.0, so a drag must travel farther before the
        // helper starts it.
        ViewDragHelper helper = ViewDragHelper.create(this, 0.2F, new ViewDragHelper.Callback() {
            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // A note no wider than the container is centred. A wider one is kept within [width
                // - noteWidth, 0], for example [-500, 0] for a 1500 px note inside 1000 px. The
                // cast requires the note view to be a HighlightedNoteView.
                return getWidth() >= ((HighlightedNoteView) NoteContainerView.this.getNoteView()).getWidth() ? getWidth() / 2 - ((HighlightedNoteView) NoteContainerView.this.getNoteView()).getWidth() / 2 : (left <= 0 ? (left < getWidth() - ((HighlightedNoteView) NoteContainerView.this.getNoteView()).getWidth() ? getWidth() - ((HighlightedNoteView) NoteContainerView.this.getNoteView()).getWidth() : left) : 0);
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // Dragging a taller note up past its bottom limit pins it at height - noteHeight
                // and may request a page change through onSwipeDown. Within the limit, top passes
                // through unchanged.
                if (top <= 0 && ((HighlightedNoteView) NoteContainerView.this.getNoteView()).getHeight() > getHeight()) {
                    if (((HighlightedNoteView) NoteContainerView.this.getNoteView()).getHeight() > getHeight() && top < getHeight() - ((HighlightedNoteView) NoteContainerView.this.getNoteView()).getHeight()) {
                        // Edge page changes need a single mouse or stylus touch, unscaled content,
                        // no zoom, no earlier trigger in this gesture, and a listener that agrees.
                        // The listener is only asked when all the other conditions hold.
                        if (singleTouch && ((HighlightedNoteView) getNoteView()).getScaleFactor() == 1.0F && !zooming && !swipeTriggered && swipeListener != null && swipeListener.onSwipeDown()) {
                            swipeTriggered = true;
                            swipeBlockedLeft = false;
                            resetOffsets(NoteContainerView.this);
                        }

                        return getHeight() - ((HighlightedNoteView) NoteContainerView.this.getNoteView()).getHeight();
                    }

                } else {
                    // Any downward position is pinned to 0, as is any position when the note is
                    // not taller than the container. Pulling down past the top may request a page
                    // change through onSwipeUp.
                    if (singleTouch && ((HighlightedNoteView) getNoteView()).getScaleFactor() == 1.0F && !zooming && !swipeTriggered && top > 0 && swipeListener != null && swipeListener.onSwipeUp()) {
                        swipeTriggered = true;
                        swipeBlockedRight = false;
                        resetOffsets(NoteContainerView.this);
                    }

                    return 0;
                }

                return top;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // Any nonzero range lets the helper treat the child as movable on this axis when
                // it checks drag slop.
                return 1;
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                // Matches the horizontal range, so vertical drags are allowed as well.
                return 1;
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                // Deltas accumulate so that the next onLayout can restore the dragged position
                // after layout resets it.
                NoteContainerView.this.offsetX += dx;
                NoteContainerView.this.offsetY += dy;

            }

            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only the note view can be captured, matched by its id.
                return child.getId() == ((HighlightedNoteView) NoteContainerView.this.getNoteView()).getId();
            }
        });
        this.dragHelper = helper;
    }

    public static final void resetOffsets(NoteContainerView view) {
        // Zeroing both offsets and requesting layout returns the note to its base position on the
        // next pass.
        view.offsetY = 0;
        view.offsetX = 0;
        ((HighlightedNoteView) view.getNoteView()).requestLayout();
    }

    public static final double pointerDistance(MotionEvent event) {
        // Returns -1 unless exactly two pointers are present. For example, pointers at (0,0) and
        // (30,40) give a distance of 50.
        if (event.getPointerCount() != 2) {
            return -1.0D;
        } else {
            double x2 = (double) event.getX(1);
            double y2 = (double) event.getY(1);
            double x1 = (double) event.getX(0);
            double y1 = (double) event.getY(0);
            return Math.sqrt(Math.pow(x2 - x1, 2.0D) + Math.pow(y2 - y1, 2.0D));
        }
    }
}
