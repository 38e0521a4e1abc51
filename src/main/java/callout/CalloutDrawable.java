/*
 * Draws a filled rounded-rectangle callout bubble with an optional triangular arrow on one side,
 * and reports padding and an outline that match that shape. Bounds changes and every arrow setter
 * lead into updatePath, which rebuilds three things: contentBounds (the rectangle minus the arrow
 * strip), bubblePath (the rectangle joined with the triangle) and outlinePath (the triangle
 * alone). arrowPosition places the triangle along its side. draw and getOutline only read these
 * cached results, so any change to the geometry must be followed by updatePath. The arrow-side
 * switches depend on the enum's declared order LEFT, TOP, RIGHT, BOTTOM through ordinal(), so
 * reordering the enum would move every arrow.
 */
package callout;

import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public final class CalloutDrawable extends Drawable {

    /**
     * Black at alpha 20 of 255, used only for the thin stroke around the arrow.
     */
    public static final int shadowColor = Color.argb(20, 0, 0, 0);
    public Paint fillPaint;
    public Paint strokePaint;
    public final Rect contentBounds;
    public Path outlinePath;
    public boolean outlineEnabled;

    public Path bubblePath;
    public int arrowHeight;
    public int arrowHalfWidth;
    public boolean arrowEnabled;
    public int arrowWidth;
    public ArrowSide arrowSide;
    public Integer anchor;
    public float cornerRadius;

    public CalloutDrawable(Context context, int color) {
        super();
        Paint fill = new Paint();
        fill.setColor(color);
        fill.setStyle(Paint.Style.FILL);
        fill.setAntiAlias(true);
        this.fillPaint = fill;
        Paint stroke = new Paint();
        stroke.setColor(shadowColor);
        stroke.setStyle(Paint.Style.STROKE);
        // One density-independent pixel, which is the density factor times 1, so 3 px at density
        // 3.
        stroke.setStrokeWidth(context.getResources().getDisplayMetrics().density * 1.0f);
        stroke.setAntiAlias(true);
        this.strokePaint = stroke;
        this.contentBounds = new Rect();
        this.bubblePath = new Path();
        this.arrowSide = ArrowSide.TOP;
        // arrowWidth is still 0 here, so this gives 0. setArrowWidth below sets both the width and
        // the half-width, and because bounds are empty during construction it skips updatePath.
        this.arrowHalfWidth = this.arrowWidth / 2;
        float density = context.getResources().getDisplayMetrics().density;
        // Example at density 2: the width is 32 px and the half-width 16, and the next line makes
        // the height 16 px.
        setArrowWidth(MathKt.roundToInt(16.0f * density));
        this.arrowHeight = MathKt.roundToInt(density * 8.0f);
    }

    public enum ArrowSide {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the fill paint takes the alpha; the arrow stroke keeps its own shadow alpha.
        this.fillPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.fillPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT. Pixels outside the bubble and around the arrow are left
        // undrawn, and the edges are anti-aliased.
        return -3;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.arrowWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return this.arrowHeight;
    }

    @Override
    public int getMinimumHeight() {
        return this.arrowHeight * 2;
    }

    @Override
    public boolean getPadding(Rect rect) {
        Intrinsics.checkNotNullParameter(rect, "padding");
        // Starts from zero so only the arrow side gets padding, equal to arrowHeight, which keeps
        // content out of the arrow strip. With the arrow off, all four sides stay 0 and true is
        // still returned.
        rect.setEmpty();
        if (this.arrowEnabled) {
            int ordinal = this.arrowSide.ordinal();
            if (ordinal == 0) {
                rect.left += this.arrowHeight;
            } else if (ordinal == 1) {
                rect.top += this.arrowHeight;
            } else if (ordinal == 2) {
                rect.right += this.arrowHeight;
            } else if (ordinal == 3) {
                rect.bottom += this.arrowHeight;
            }
        }
        return true;
    }

    @Override
    public void onBoundsChange(Rect rect) {
        Intrinsics.checkNotNullParameter(rect, "bounds");
        // Rebuilds the cached paths on every bounds change; draw never recomputes them.
        updatePath(rect);
    }

    public final void setArrow(ArrowSide position, Integer anchor) {
        Intrinsics.checkNotNullParameter(position, "position");
        this.arrowSide = position;
        this.anchor = anchor;
        // With empty bounds the path is left alone, because onBoundsChange rebuilds it once real
        // bounds arrive.
        if (!getBounds().isEmpty()) {
            Rect bounds = getBounds();
            Intrinsics.checkNotNullExpressionValue(bounds, "bounds");
            updatePath(bounds);
        }
        invalidateSelf();
    }

    public final void setArrowWidth(int width) {
        this.arrowWidth = width;
        // Odd widths round down, so 17 gives a half-width of 8 and a triangle base 16 wide.
        this.arrowHalfWidth = width / 2;
        if (!getBounds().isEmpty()) {
            Rect bounds = getBounds();
            Intrinsics.checkNotNullExpressionValue(bounds, "bounds");
            updatePath(bounds);
        }
        invalidateSelf();
    }

    public final void setArrowEnabled(boolean enabled) {
        this.arrowEnabled = enabled;
        if (!getBounds().isEmpty()) {
            Rect bounds = getBounds();
            Intrinsics.checkNotNullExpressionValue(bounds, "bounds");
            updatePath(bounds);
        }
        invalidateSelf();
    }

    @Override
    public final void getOutline(Outline outline) {
        Intrinsics.checkNotNullParameter(outline, "outline");
        Path path = this.bubblePath;
        // API 30 and up accepts any path, and API 29 takes the path as convex. Older levels fall
        // back to the rounded content rectangle, so their shadow leaves out the arrow.
        if (Build.VERSION.SDK_INT >= 30) {
            outline.setPath(path);
        } else if (Build.VERSION.SDK_INT >= 29) {
            outline.setConvexPath(path);
        } else {
            outline.setRoundRect(this.contentBounds, this.cornerRadius);
        }
        outline.setAlpha(1.0f);
    }

    public final void updatePath(Rect rect) {
        // Example: an arrow on TOP with rect (0,0,200,100), arrowHeight 16, half-width 16 and
        // anchor null. contentBounds becomes (0,16,200,100), arrowPosition gives 100, and the
        // triangle runs from (84,16) to the tip (100,0) to (116,16). The base lies on the content
        // edge and the tip on the outer edge of the bounds.
        if (this.arrowEnabled) {
            int left = rect.left;
            int top = rect.top;
            int right = rect.right;
            int bottom = rect.bottom;
            Point point = new Point();
            Point point2 = new Point();
            Point point3 = new Point();
            int ordinal = this.arrowSide.ordinal();
            // Each branch shrinks the content by arrowHeight on the arrow side before
            // arrowPosition reads it, so an anchor is clamped against the body rather than the
            // full bounds.
            if (ordinal == 0) {
                this.contentBounds.set(this.arrowHeight + left, top, right, bottom);
                int position = arrowPosition(this.contentBounds);
                point.set(this.arrowHeight + left, rect.top + position + this.arrowHalfWidth);
                point2.set(left, rect.top + position);
                point3.set(this.arrowHeight + left, (rect.top + position) - this.arrowHalfWidth);
            } else if (ordinal == 1) {
                this.contentBounds.set(left, this.arrowHeight + top, right, bottom);
                int position = arrowPosition(this.contentBounds);
                point.set((rect.left + position) - this.arrowHalfWidth, this.arrowHeight + top);
                point2.set(rect.left + position, top);
                point3.set((rect.left + position) + this.arrowHalfWidth, this.arrowHeight + top);
            } else if (ordinal == 2) {
                this.contentBounds.set(left, top, right - this.arrowHeight, bottom);
                int position = arrowPosition(this.contentBounds);
                point.set(right - this.arrowHeight, (rect.top + position) - this.arrowHalfWidth);
                point2.set(right, rect.top + position);
                point3.set(right - this.arrowHeight, (rect.top + position) + this.arrowHalfWidth);
            } else if (ordinal == 3) {
                this.contentBounds.set(left, top, right, bottom - this.arrowHeight);
                int position = arrowPosition(this.contentBounds);
                point.set((rect.left + position) - this.arrowHalfWidth, bottom - this.arrowHeight);
                point2.set(rect.left + position, bottom);
                point3.set((rect.left + position) + this.arrowHalfWidth, bottom - this.arrowHeight);
            }
            Path path = new Path();
            // The triangle is closed back to its first point, and the union below merges it with
            // the rectangle so the fill has no seam.
            path.setFillType(Path.FillType.EVEN_ODD);
            path.moveTo((float) point.x, (float) point.y);
            path.lineTo((float) point2.x, (float) point2.y);
            path.lineTo((float) point3.x, (float) point3.y);
            path.lineTo((float) point.x, (float) point.y);
            path.close();
            this.bubblePath.reset();
            this.bubblePath.addRoundRect(this.contentBounds.left, this.contentBounds.top, this.contentBounds.right, this.contentBounds.bottom, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
            this.bubblePath.op(path, Path.Op.UNION);
            // Only the triangle is kept as outlinePath, so the stroke before API 29 outlines the
            // arrow alone.
            this.outlinePath = path;
            return;
        }
        // Without an arrow, the body fills the bounds and outlinePath is cleared, so draw strokes
        // nothing.
        this.contentBounds.set(rect.left, rect.top, rect.right, rect.bottom);
        this.bubblePath.reset();
        this.bubblePath.addRoundRect(this.contentBounds.left, this.contentBounds.top, this.contentBounds.right, this.contentBounds.bottom, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
        this.outlinePath = null;
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // The stroke is drawn first, so the fill painted afterwards covers its inner half along
        // the triangle. On API 29 and up no stroke is drawn here.
        if (this.outlineEnabled && Build.VERSION.SDK_INT < 29) {
            Path path = this.outlinePath;
            if (path != null) {
                canvas.drawPath(path, this.strokePaint);
            }
        }
        canvas.drawPath(this.bubblePath, this.fillPaint);
    }

    // Offset of the arrow tip along the side; centred unless an anchor fits between the rounded corners.
    public final int arrowPosition(Rect rect) {
        int start;
        // Example: a half-width of 16 and cornerRadius 8 give an inset of 24. On content spanning
        // 0 to 200, an anchor of 10 becomes 24 and an anchor of 300 becomes 176.
        int inset = this.arrowHalfWidth + MathKt.roundToInt(this.cornerRadius);
        Integer num = this.anchor;
        int offset = 0;
        // Left and right arrows move along the vertical extent; top and bottom arrows move along
        // the horizontal extent.
        if (this.arrowSide == ArrowSide.LEFT || this.arrowSide == ArrowSide.RIGHT) {
            // A null anchor, or a side no longer than twice the inset (48 px in the example),
            // falls back to the side's midpoint.
            if (num == null || rect.bottom - rect.top <= inset * 2) {
                start = rect.top;
                offset = rect.height() / 2;
            } else {
                return RangesKt.coerceIn(num.intValue(), rect.top + inset, rect.bottom - inset);
            }
        } else if (num == null || rect.right - rect.left <= inset * 2) {
            start = rect.left;
            offset = rect.width() / 2;
        } else {
            return RangesKt.coerceIn(num.intValue(), rect.left + inset, rect.right - inset);
        }
        return offset + start;
    }
}
