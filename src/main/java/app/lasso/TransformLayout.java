package app.lasso;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import app.selection.BoundsListener;
import app.selection.PinchScaleListener;
import app.selection.RotateListener;

import com.renreria.canvas.base.lasso.ui.SelectionOverlay;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * A layout container that supports free-form transformations such as dragging, scaling (via pinch), and rotation.
 *
 * Features:
 * - Drag and move the view within optional bounds.
 * - Pinch-to-scale using [ScaleGestureDetector].
 * - Two-finger rotation support.
 * - Dynamic calculation of rotation limits based on draggable bounds.
 * - Fires listeners for position, scale, and rotation changes.
 *
 * Usage:
 * - Extend and override [shouldInterceptTouch] to optionally block transformations.
 * - Use [setDraggingLimitBounds] to restrict movement area.
 */
public abstract class TransformLayout extends FrameLayout {

    /**
     * Raw screen coordinates of the last single-finger event. moveWithinBounds measures each drag
     * step against this point.
     */
    public PointF lastTouchPoint = new PointF();
    /**
     * Screen-space baseline for two-finger rotation. While null, the next two-finger ACTION_MOVE
     * only records a baseline and does not rotate.
     */
    public Pair<? extends PointF, ? extends PointF> lastTouchPoints = null;
    /**
     * Set on ACTION_POINTER_DOWN and cleared only on ACTION_UP or ACTION_CANCEL. After one of two
     * fingers lifts, the remaining finger therefore does not drag.
     */
    public boolean twoFingerActive = false;

    /**
     * Compared directly with corner points built from getX/getY, so it must be in the parent's
     * coordinates.
     */
    public Rect draggingLimit = new Rect();

    public BoundsListener positionListener = null;

    public final ScaleGestureDetector scaleDetector;

    /**
     * Listener for rotation events.
     */
    public RotateListener rotateListener = null;

    /**
     * Listener for scaling (pinch) events.
     */
    public PinchScaleListener pinchScaleListener = null;

    /**
     * Gets the current drag boundary limits as a [Rect].
     *
     * @return the Rect defining dragging bounds.
     */
    public final Rect getDraggingLimitBounds() {
        return this.draggingLimit;
    }

    /**
     * Sets the drag boundary limits for the selection.
     *
     * @param limit The boundary Rect that restricts dragging.
     */
    public final void setDraggingLimitBounds(Rect limit) {
        Intrinsics.checkNotNullParameter(limit, "<set-?>");
        this.draggingLimit = limit;
    }

    /**
     * Sets the drag boundary limits from the given layout bounds.
     *
     * @param limit The boundary Rect that restricts dragging.
     */
    public final void setDraggingLimitBoundsInLayout(Rect limit) {
        Intrinsics.checkNotNullParameter(limit, "bounds");
        this.draggingLimit = limit;
    }

    public TransformLayout(Context context) {
        // 6 & 2 = 2, so the attributes are dropped; in the next constructor, 4 & 2 = 0, so they
        // are kept.
        this(context, null, 6, 0);
    }

    public TransformLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 4, 0);
    }

    public TransformLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");

        // Initialize the scale gesture detector with a simple listener.
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public final boolean onScale(ScaleGestureDetector detector) {
                Intrinsics.checkNotNullParameter(detector, "detector");
                PinchScaleListener listener = TransformLayout.this.getOnPinchScaleListener();
                // The listener must be a SelectionOverlay, or the cast throws ClassCastException.
                if (listener != null) {
                    float scaleFactor = detector.getScaleFactor();
                    ((SelectionOverlay) listener).scaleBy(scaleFactor);
                }
                // Returning true makes the detector reset its baseline, so each factor is relative
                // to the previous scale event rather than to the gesture start.
                return true;
            }
        });
    }

    /**
     * Applies default arguments: bit 2 of the mask drops the attributes, and the style always falls back to 0.
     */
    public TransformLayout(Context context, AttributeSet attrs, int defaultsMask, int marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
    }

    /**
     * Determines whether a given touch event should be intercepted and ignored.
     *
     * @param event The incoming touch event.
     * @return True if the event should be ignored; false otherwise.
     */
    public abstract boolean shouldInterceptTouch(MotionEvent event);

    /**
     * Gets the distance between two points using basic Pythagorean theorem.
     *
     * @param p1 First point.
     * @param p2 Second point.
     * @return The distance between the points.
     */
    public static float distance(PointF p1, PointF p2) {
        Intrinsics.checkNotNullParameter(p1, "point1");
        float dx = p1.x - p2.x;
        float dy = p1.y - p2.y;
        // Points (0,0) and (3,4) give 5.
        return (float) Math.sqrt((float) Math.pow((double) dx, 2) + (float) Math.pow((double) dy, 2));
    }

    /**
     * Computes the rotation angle between two points relative to a center point.
     *
     * @param p1 Initial point.
     * @param p2 Center point.
     * @param p3 Final point.
     * @return Angle in degrees.
     */
    public static float angleBetween(PointF p1, PointF p2, PointF p3) {
        Intrinsics.checkNotNullParameter(p1, "initialPoint");
        // Signed angle from p1 to p3 around p2. Before normalization it lies within (-360, 360).
        // With y pointing down, p1 (1,0), p2 (0,0) and p3 (0,1) give +90, which is clockwise on
        // screen.
        float angle1 = (float) Math.atan2(p3.y - p2.y, p3.x - p2.x);
        float angle2 = (float) Math.atan2(p1.y - p2.y, p1.x - p2.x);
        return (float) (((double) angle1 - angle2) * (180 / Math.PI));
    }

    /**
     * Rotates a point around a pivot by a specified angle.
     *
     * @param pivot The center of rotation.
     * @param point The point to rotate.
     * @param angle The angle in degrees.
     * @return The rotated point as PointF.
     */
    public static PointF rotatePoint(PointF pivot, PointF point, float angle) {
        // Positive degrees turn clockwise on screen, the same convention as View rotation.
        // Rotating (1,0) about (0,0) by 90 gives about (0,1).
        double radians = angle / 180 * Math.PI;
        double x = Math.cos(radians) * (double)(point.x - pivot.x) - Math.sin(radians) * (double)(point.y - pivot.y) + pivot.x;
        float y = (float) (Math.sin(radians) * (double)(point.x - pivot.x) + Math.cos(radians) * (double)(point.y - pivot.y) + pivot.y);
        return new PointF((float) x, y);
    }

    /**
     * Finds a point from a list that lies on the given edge(s) of the bounding box.
     *
     * @param edges List of edges to check.
     * @param points List of points to filter and return from.
     * @return A PointF on the specified edge(s).
     */
    public static PointF findEdgePoint(List edges, List points) {
        // Each edge narrows the survivors of the previous edge. Exact float equality works because
        // the bounds are copied from these same points. An empty points list throws in
        // boundingBox. A combination of edges that no point meets leaves the list empty, and
        // get(0) then throws.
        RectF bounds = boundingBox(points);
        Ref.ObjectRef filtered = new Ref.ObjectRef<>();
        filtered.element = points;

        for (Iterator<SelectionOverlay.SelectionEdge> iterator = edges.iterator(); iterator.hasNext();) {
            SelectionOverlay.SelectionEdge edge = iterator.next();
            ArrayList kept = new ArrayList<>();
            for (Iterator candidates = ((Iterable) filtered.element).iterator(); candidates.hasNext();) {
                Object candidate = candidates.next();
                PointF p = (PointF) candidate;
                boolean onEdge = true;
                if (edge == SelectionOverlay.SelectionEdge.Top && p.y != bounds.top
                        || edge == SelectionOverlay.SelectionEdge.Bottom && p.y != bounds.bottom
                        || edge == SelectionOverlay.SelectionEdge.Left && p.x != bounds.left
                        || edge == SelectionOverlay.SelectionEdge.Right && p.x != bounds.right) {
                    onEdge = false;
                }
                if (onEdge) {
                    kept.add(candidate);
                }
            }
            filtered.element = kept;
        }
        // When several points share the edge, as two corners do on an unrotated rectangle, the
        // first in list order wins.
        return (PointF) ((List) filtered.element).get(0);
    }

    /**
     * Calculates the bounding box that fits the given points.
     *
     * @param points A list of PointF coordinates.
     * @return A RectF bounding box.
     */
    public static RectF boundingBox(List points) {
        // points must be non-empty. Seeding the bounds with the first point avoids infinities as
        // starting values.
        RectF bounds = new RectF();
        bounds.left = ((PointF) points.get(0)).x;
        bounds.right = ((PointF) points.get(0)).x;
        bounds.top = ((PointF) points.get(0)).y;
        bounds.bottom = ((PointF) points.get(0)).y;

        for (Iterator<PointF> iterator = points.iterator(); iterator.hasNext();) {
            PointF point = (PointF) iterator.next();
            bounds.left = Math.min(bounds.left, point.x);
            bounds.top = Math.min(bounds.top, point.y);
            bounds.right = Math.max(bounds.right, point.x);
            bounds.bottom = Math.max(bounds.bottom, point.y);
        }
        return bounds;
    }

    /**
     * Computes rotation limits (min/max angles) from a set of points and a center,
     * given either an x-boundary or y-boundary.
     *
     * @param center The center point of rotation.
     * @param radius Distance between center and edge.
     * @param points A list of points that lie on the rotation circle.
     * @param xBound Optional x-boundary value.
     * @param yBound Optional y-boundary value.
     * @return A Pair containing min and max angles in degrees.
     */
    public static Pair computeRotationLimits(PointF center, float radius, List points, Float xBound, Float yBound) {
        // For each point, this finds where the circle of the given radius meets the line x =
        // xBound (or y = yBound), taking the crossing nearer that point. It then measures the
        // signed angle from the point to that crossing. xBound wins if both bounds are given; if
        // both are null, unboxing yBound throws. If the bound is farther from center than radius,
        // sqrt yields NaN, and NaN angles fail all three comparisons, so they are dropped.
        ArrayList positiveAngles = new ArrayList();
        ArrayList negativeAngles = new ArrayList();
        boolean zeroInRange = false;

        // A side that gets no angle keeps the full ±180 range.
        float minAngle = 180.0F;
        float maxAngle = -180.0F;

        for (Iterator<PointF> iterator = points.iterator(); iterator.hasNext();) {
            PointF point = (PointF) iterator.next();
            PointF intersection;

            if (xBound != null) {
                float yOffset = (float) Math.sqrt((float) Math.pow(radius, 2) - (float) Math.pow(xBound - center.x, 2));
                intersection = new PointF(xBound, Math.abs(center.y + yOffset - point.y) < Math.abs(center.y - yOffset - point.y) ? center.y + yOffset : center.y - yOffset);
            } else {
                float xOffset = (float) Math.sqrt((float) Math.pow(radius, 2) - (float) Math.pow(yBound - center.y, 2));
                intersection = new PointF(Math.abs(center.x + xOffset - point.x) < Math.abs(center.x - xOffset - point.x) ? center.x + xOffset : center.x - xOffset, yBound);
            }

            float angle = angleBetween(point, center, intersection);
            angle = normalizeAngle(angle);

            if (angle == 0.0F) {
                zeroInRange = true;
            } else if (angle > 0.0F) {
                positiveAngles.add(Float.valueOf(angle));
                minAngle = Float.min(minAngle, angle);
            } else if (angle < 0.0F) {
                negativeAngles.add(Float.valueOf(angle));
                maxAngle = Float.max(maxAngle, angle);
            }
        }

        // With more than two angles on one side, the largest positive (or smallest negative) is
        // removed, leaving at least two for get(0)/get(1). Only the positive side is trimmed when
        // both sides exceed two. Example: positives [10, 40, 70] become [10, 40], and minAngle is
        // 10.
        if (positiveAngles.size() > 2 || negativeAngles.size() > 2) {
            if (positiveAngles.size() > 2) {
                Float max = (Float) CollectionsKt.maxOrNull((Iterable<Float>) positiveAngles);
                if (max != null) {
                    positiveAngles.remove(max);
                }
                minAngle = Float.min(((Float) positiveAngles.get(0)).floatValue(), ((Float) positiveAngles.get(1)).floatValue());
                zeroInRange = true;
            } else {
                Float min = (Float) CollectionsKt.minOrNull((Iterable<Float>) negativeAngles);
                if (min != null) {
                    negativeAngles.remove(min);
                }
                maxAngle = Float.max(((Float) negativeAngles.get(0)).floatValue(), ((Float) negativeAngles.get(1)).floatValue());
                zeroInRange = true;
            }
        }

        // When a point already sits on the bound, or after trimming, one side of the range
        // collapses to 0. Example: one positive and two negatives set minAngle to 0.
        if (zeroInRange) {
            if (positiveAngles.size() <= negativeAngles.size()) {
                minAngle = 0.0F;
            } else {
                maxAngle = 0.0F;
            }
        }

        return new Pair(Float.valueOf(minAngle), Float.valueOf(maxAngle));
    }

    /**
     * Normalizes an angle to be within the range of -180° to 180°.
     *
     * @param angle Input angle in degrees.
     * @return Normalized angle.
     */
    public static float normalizeAngle(float angle) {
        // A single fold suffices because angleBetween returns values within (-360, 360). 270
        // becomes -90, -200 becomes 160, and ±180 stays unchanged.
        if (angle > 180.0F) {
            return -(360.0F - angle);
        } else {
            return angle < -180.0F ? 360.0F + angle : angle;
        }
    }

    /**
     * Calculates the minimum and maximum allowable rotation angles for the current state.
     *
     * @return A Pair containing the minimum and maximum allowed rotation angles.
     */
    public final Pair<Float, Float> getRotationLimits() {
        // The radius comes from the left-most corner. Other corners lie at the same distance only
        // when the pivot is the view's centre.
        List<PointF> rotatedCorners = getCornerPoints(0.0F);
        PointF leftEdgePoint = findEdgePoint(CollectionsKt.listOf(SelectionOverlay.SelectionEdge.Left), rotatedCorners);

        // Parent coordinates, the same space as the corner points and draggingLimit.
        float centerX = this.getX() + this.getPivotX();
        float centerY = this.getY() + this.getPivotY();
        PointF center = new PointF(centerX, centerY);
        float radius = distance(leftEdgePoint, center);

        float minAngle = 180.0F;
        float maxAngle = -180.0F;

        // Apply limits based on whether the radius exceeds space to each edge of the draggingLimit area
        if (radius > center.x - this.draggingLimit.left) {
            Pair limits = computeRotationLimits(center, radius, rotatedCorners, Float.valueOf(this.draggingLimit.left), null);
            minAngle = Float.min(180.0F, ((Float) limits.getFirst()).floatValue());
            maxAngle = Float.max(-180.0F, ((Float) limits.getSecond()).floatValue());
        }

        if (radius > center.y - this.draggingLimit.top) {
            Pair limits = computeRotationLimits(center, radius, rotatedCorners, null, Float.valueOf(this.draggingLimit.top));
            minAngle = Float.min(minAngle, ((Float) limits.getFirst()).floatValue());
            maxAngle = Float.max(maxAngle, ((Float) limits.getSecond()).floatValue());
        }

        if (radius > this.draggingLimit.right - center.x) {
            Pair limits = computeRotationLimits(center, radius, rotatedCorners, Float.valueOf(this.draggingLimit.right), null);
            minAngle = Float.min(minAngle, ((Float) limits.getFirst()).floatValue());
            maxAngle = Float.max(maxAngle, ((Float) limits.getSecond()).floatValue());
        }

        if (radius > this.draggingLimit.bottom - center.y) {
            Pair limits = computeRotationLimits(center, radius, rotatedCorners, null, Float.valueOf(this.draggingLimit.bottom));
            minAngle = Float.min(minAngle, ((Float) limits.getFirst()).floatValue());
            maxAngle = Float.max(maxAngle, ((Float) limits.getSecond()).floatValue());
        }

        return new Pair(Float.valueOf(minAngle), Float.valueOf(maxAngle));
    }

    /**
     * Calculates the corner points of the current view bounds after applying rotation.
     *
     * @param offset Optional padding around the corners to allow flexible checking.
     * @return A list of rotated corner points with given offset.
     */
    public final List<PointF> getCornerPoints(float offset) {
        // Corners are added before rotation as top-left, top-right, bottom-left, bottom-right.
        // offset pulls each corner inward by that amount on both axes.
        ArrayList points = new ArrayList();
        PointF pivot = new PointF(getX() + getPivotX(), getY() + getPivotY());

        points.add(rotatePoint(pivot, new PointF(getX() + offset, getY() + offset), this.getRotation()));
        points.add(rotatePoint(pivot, new PointF(this.getX() + this.getWidth() - offset, this.getY() + offset), this.getRotation()));
        points.add(rotatePoint(pivot, new PointF(this.getX() + offset, this.getY() + this.getHeight() - offset), this.getRotation()));
        points.add(rotatePoint(pivot, new PointF(this.getX() + this.getWidth() - offset, this.getY() + this.getHeight() - offset), this.getRotation()));

        return CollectionsKt.toList(points);
    }

    /**
     * Moves this view within the allowed bounds (draggingLimit), taking bounding box into account.
     *
     * @param touchPoint The current finger position.
     */
    public final void moveWithinBounds(PointF touchPoint) {
        // The delta is last minus current, and translation subtracts it. Moving from x 100 to x
        // 120 gives deltaX -20, so translationX grows by 20.
        float deltaY = lastTouchPoint.y - touchPoint.y;
        float deltaX = lastTouchPoint.x - touchPoint.x;

        // Uses the axis-aligned box around the rotated corners, so a rotated view is kept inside
        // the limit by its actual outline.
        RectF boundingRect = boundingBox(this.getCornerPoints(0f));

        // Horizontal movement handling
        if (boundingRect.right + -deltaX <= (float) draggingLimit.right && boundingRect.left + -deltaX >= (float) draggingLimit.left) {
            this.setTranslationX(this.getTranslationX() - deltaX);
        } else if (boundingRect.width() > (float) draggingLimit.width()) {
            if (boundingRect.left + -deltaX <= (float) draggingLimit.left && boundingRect.width() + boundingRect.left <= (float) draggingLimit.right && deltaX < 0F) {
                this.setTranslationX(this.getTranslationX() - deltaX);
            }
            if (boundingRect.right + -deltaX >= (float) draggingLimit.right && boundingRect.right - boundingRect.width() >= (float) draggingLimit.left && deltaX > 0F) {
                this.setTranslationX(this.getTranslationX() - deltaX);
            }
        } else {
            // Snap to bounds if outside the limit
            if (boundingRect.right + -deltaX >= (float)draggingLimit.right) {
                deltaX = -((float)draggingLimit.right - boundingRect.right);
                this.setTranslationX(this.getTranslationX() - deltaX);
            } else if (boundingRect.left + -deltaX <= (float) draggingLimit.left) {
                if (boundingRect.left + -deltaX < (float) draggingLimit.left) {
                    deltaX = boundingRect.left - (float) draggingLimit.left;
                } else {
                    deltaX = -((float) draggingLimit.left - boundingRect.left);
                }
                this.setTranslationX(this.getTranslationX() - deltaX);
            }
        }

        // Vertical movement handling
        if (boundingRect.bottom + -deltaY <= (float) draggingLimit.bottom && boundingRect.top + -deltaY >= (float) draggingLimit.top) {
            this.setTranslationY(this.getTranslationY() - deltaY);
        } else if (boundingRect.height() > (float) draggingLimit.height()) {
            if (boundingRect.bottom + -deltaY >= (float) draggingLimit.bottom && boundingRect.bottom - boundingRect.height() >= (float) draggingLimit.top && deltaY > 0F) {
                this.setTranslationY(this.getTranslationY() - deltaY);
            }
            if (boundingRect.top + -deltaY <= (float) draggingLimit.top && boundingRect.height() + boundingRect.top <= (float) draggingLimit.bottom && deltaY < 0F) {
                this.setTranslationY(this.getTranslationY() - deltaY);
            }
        } else {
            // Snap to bounds if outside the limit
            if (boundingRect.bottom + -deltaY >= (float) draggingLimit.bottom) {
                deltaY = -((float) draggingLimit.bottom - boundingRect.bottom);
                this.setTranslationY(this.getTranslationY() - deltaY);
            } else if (boundingRect.top + -deltaY <= (float) draggingLimit.top) {
                if (boundingRect.top + -deltaY < (float) draggingLimit.top) {
                    deltaY = boundingRect.top - (float) draggingLimit.top;
                } else {
                    deltaY = -((float) draggingLimit.top - boundingRect.top);
                }
                this.setTranslationY(this.getTranslationY() - deltaY);
            }
        }

        // Notify listener about updated bounds
        RectF finalBounds = boundingBox(this.getCornerPoints(0F));
        if (this.positionListener != null) {
            this.positionListener.onBoundsChanged(finalBounds);
        }
    }

    /**
     * Handles touch events for dragging, two-finger rotation, and pinch scaling.
     *
     * @param event The touch event.
     * @return Whether the touch was handled.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Allow subclasses to intercept and ignore touch events
        if (shouldInterceptTouch(event)) {
            return false;
        }

        // Activate two-finger mode on ACTION_POINTER_DOWN
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
            // Set before the branch, so the pointer-down event itself is handled by the two-finger
            // code.
            twoFingerActive = true;
        }

        // Handle single-finger touch (drag movement)
        if (!twoFingerActive) {
            int actionMasked = event.getActionMasked();
            // Raw screen coordinates do not change when the view's own translation or rotation
            // changes, which would otherwise feed back into the drag delta.
            if (actionMasked == MotionEvent.ACTION_DOWN && event.getPointerCount() == 1) {
                lastTouchPoint.x = event.getRawX();
                lastTouchPoint.y = event.getRawY();
            }
            if (actionMasked == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
                moveWithinBounds(new PointF(event.getRawX(), event.getRawY()));
                lastTouchPoint = new PointF(event.getRawX(), event.getRawY());
            }
            if (actionMasked == MotionEvent.ACTION_UP && event.getPointerCount() == 1) {
                moveWithinBounds(new PointF(event.getRawX(), event.getRawY()));
            }
        } else if (event.getPointerCount() == 2) {
            // Handle two-finger rotation gesture
            int actionMasked = event.getActionMasked();
            if (actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                // getRawX/getRawY give only the first pointer's screen position. The second
                // pointer's screen point is derived by adding the local offset between the
                // pointers, rotated by the view's rotation.
                PointF localPoint1 = new PointF(event.getX(0), event.getY(0));
                PointF localPoint2 = new PointF(event.getX(1), event.getY(1));
                PointF pivot = new PointF(getPivotX(), getPivotY());
                PointF rotated1 = rotatePoint(pivot, localPoint1, getRotation());
                PointF rotated2 = rotatePoint(pivot, localPoint2, getRotation());
                PointF screen1 = new PointF(event.getRawX(), event.getRawY());
                PointF screen2 = new PointF(
                        event.getRawX() + (rotated2.x - rotated1.x),
                        event.getRawY() + (rotated2.y - rotated1.y));
                lastTouchPoints = new Pair<>(screen1, screen2);
            }

            if (actionMasked == MotionEvent.ACTION_MOVE) {
                PointF pivot = new PointF(getPivotX(), getPivotY());
                PointF localPoint1 = new PointF(event.getX(0), event.getY(0));
                PointF localPoint2 = new PointF(event.getX(1), event.getY(1));
                PointF rotated1 = rotatePoint(pivot, localPoint1, getRotation());
                PointF rotated2 = rotatePoint(pivot, localPoint2, getRotation());

                PointF screen1 = new PointF(event.getRawX(), event.getRawY());
                PointF screen2 = new PointF(
                        event.getRawX() + (rotated2.x - rotated1.x),
                        event.getRawY() + (rotated2.y - rotated1.y));

                Pair<? extends PointF, ? extends PointF> previous = lastTouchPoints;
                if (previous != null) {
                    PointF start1 = previous.getFirst();
                    PointF start2 = previous.getSecond();
                    Rect rect = new Rect();
                    getGlobalVisibleRect(rect);
                    // The visible rect's centre on screen, in the same space as the raw points.
                    PointF center = new PointF(rect.exactCenterX(), rect.exactCenterY());

                    float angle1 = normalizeAngle(angleBetween(start1, center, screen1));
                    float angle2 = normalizeAngle(angleBetween(start2, center, screen2));

                    // Keeps the smaller turn. It applies only if the two angles differ by under 30
                    // degrees, share a sign and exceed 0.5 degrees. 2 and 3 give 2; 2 and -1 give
                    // 0; 0.3 and 0.4 give 0.
                    float angle = Math.abs(angle1) < Math.abs(angle2) ? angle1 : angle2;

                    // Prevent jittery rotation unless angles are close and in the same direction
                    if (!(Math.abs(angle1 - angle2) < 30.0F) || !(angle1 * angle2 > 0.0F) || !(Math.abs(angle) > 0.5F)) {
                        angle = 0.0F;
                    }

                    // Recomputed on every move because rotation and position change between
                    // events.
                    Pair<Float, Float> limits = getRotationLimits();
                    RotateListener listener = rotateListener;
                    if (listener != null) {
                        ((SelectionOverlay) listener).rotateBy(angle, limits);
                    }
                }
                // The baseline is reset even when the angle was zeroed, so sub-threshold movements
                // are discarded rather than accumulated.
                lastTouchPoints = new Pair<>(screen1, screen2);
            }

            if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL
                    || actionMasked == MotionEvent.ACTION_POINTER_UP) {
                // POINTER_UP clears only the baseline; twoFingerActive stays set until ACTION_UP
                // or ACTION_CANCEL.
                lastTouchPoints = null;
            }
        }

        // Disable two-finger mode when all fingers are up
        if (twoFingerActive
                && (event.getActionMasked() == MotionEvent.ACTION_UP
                || event.getActionMasked() == MotionEvent.ACTION_CANCEL)) {
            twoFingerActive = false;
        }

        // Every non-intercepted event reaches the detector in both modes. Returning true keeps the
        // rest of the gesture coming to this view.
        scaleDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Sets the listener for position (bounds) changes.
     *
     * @param listener The BoundsListener to be called when position changes.
     */
    public final void setPositionChangedListener(BoundsListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.positionListener = listener;
    }

    /**
     * Sets the listener for rotation events.
     *
     * @param listener The RotateListener to handle rotation gestures.
     */
    public final void setOnRotateListener(RotateListener listener) {
        this.rotateListener = listener;
    }

    /**
     * Sets the listener for pinch scaling.
     *
     * @param listener The PinchScaleListener to handle scale gestures.
     */
    public final void setOnPinchScaleListener(PinchScaleListener listener) {
        this.pinchScaleListener = listener;
    }

    /**
     * Returns the current PinchScaleListener.
     */
    public final PinchScaleListener getOnPinchScaleListener() {
        return this.pinchScaleListener;
    }

    /**
     * Returns the current RotateListener.
     */
    public final RotateListener getOnRotateListener() {
        return this.rotateListener;
    }
}
