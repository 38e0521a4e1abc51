package app.settings;

import android.os.BaseBundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import geometry.ProfileCreationViewModel;
import geometry.MediaType;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.exceptions.Exceptions;

import kotlin.ExceptionsKt;
import kotlin.ResultKt;
import kotlin.collections.SetsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.Intrinsics;

import rtree.Node;

public class CommonUtils {

    public static final CommonUtils DEFAULT  = new CommonUtils();
    public static final CommonUtils SHARED   = new CommonUtils();
    public static final CommonUtils ALTERNATE = new CommonUtils();

    /** Change of x per unit of y between two points; -3.4E38 when both points share the same y. */
    public static final double slope(long x1, long y1, long x2, long y2) {
        // Example: (0,0) to (6,3) gives 6 / 3 = 2.0.
        return y1 == y2 ? -3.4E38 : (double) (x2 - x1) / (double) (y2 - y1);
    }

    /**
     * True when the point equals either endpoint of the segment. Intrinsics.areEqual also treats
     * two nulls as equal.
     */
    public static final boolean touchesEndpoint(ProfileCreationViewModel join) {
        return (Intrinsics.areEqual(join.segment.first, join.point)
                || Intrinsics.areEqual(join.segment.second, join.point));
    }

    public static final long roundToLong(double v) {
        // Rounds half away from zero because the cast truncates toward zero: 2.5 gives 3 and -2.5
        // gives -3.
        return (long) (v < 0.0 ? v - 0.5 : v + 0.5);
    }

    /**
     * True when the line (p1, p2) has the same slope as the line (p3, p4).
     */
    public static final boolean isLinear(long x1, long y1, long x2, long y2, long x3, long y3, long x4, long y4, boolean location) {
        // Compares slopes by cross-multiplying instead of dividing, so vertical lines need no zero
        // divisor. The long products overflow silently once coordinate differences pass about
        // 3.0E9.
        return location
                ? (x3 - x4) * (y1 - y2) == (y3 - y4) * (x1 - x2)
                : (x3 - x4) * (y1 - y2) == (y3 - y4) * (x1 - x2);
    }

    /**
     * True when the vectors (p1→p2) and (p2→p3) share a slope.
     */
    public static final boolean haveEqualSlope(long x1, long y1, long x2, long y2, long x3, long y3, boolean flag) {
        // Cross-multiplied collinearity test. Example: (0,0), (1,1), (3,3) gives 2 * 1 == 2 * 1,
        // so the result is true.
        return (flag ? (x3 - x2) * (y2 - y1) : (x3 - x2) * (y2 - y1)) == (flag ? (y3 - y2) * (x2 - x1) : (y3 - y2) * (x2 - x1));
    }

    public static final boolean haveEqualCross(MediaType g1, MediaType g2, boolean flag) {
        // True when the two deltas are parallel. It is also true when either delta is (0,0), since
        // both products are then 0.
        return (flag ? g1.deltaY * g2.deltaX == g1.deltaX * g2.deltaY : g1.deltaY * g2.deltaX == g1.deltaX * g2.deltaY);
    }

    /**
     * Area of the node's bounding box grown to also cover the given rectangle.
     */
    public static float overlapArea(float xmin, float ymin, float xmax, float ymax, Node g1) {
        Intrinsics.checkNotNullParameter(g1, "g1");
        // Example: a node box (0,0)-(2,2) and a rectangle (1,1)-(4,3) give a union of (0,0)-(4,3),
        // so the area is 12.
        float xMinUnion = Math.min(g1.minX(), xmin);
        float yMinUnion = Math.min(g1.minY(), ymin);
        float xMaxUnion = Math.max(g1.maxX(),  xmax);
        float yMaxUnion = Math.max(g1.maxY(), ymax);
        return (xMaxUnion - xMinUnion) * (yMaxUnion - yMinUnion);
    }

    /**
     * Area increase of the node's bounding box when it is grown to also cover the given rectangle.
     */
    public static float overlapAreaAdjusted(float xmin, float ymin, float xmax, float ymax, Node g) {
        Intrinsics.checkNotNullParameter(g, "g");
        float xMinUnion = Math.min(g.minX(), xmin);
        float yMinUnion = Math.min(g.minY(), ymin);
        float xMaxUnion = Math.max(g.maxX(),  xmax);
        float yMaxUnion = Math.max(g.maxY(), ymax);
        // With the same numbers the result is 12 - 4 = 8. It is 0 when the rectangle already lies
        // inside the node.
        return ((xMaxUnion - xMinUnion) * (yMaxUnion - yMinUnion)) - ((g.maxX() - g.minX()) * (g.maxY() - g.minY()));
    }

    public static void throwIfFatal(Throwable th) {
        // Only fatal types are rethrown. Any other throwable returns normally, so the caller can
        // handle it.
        Exceptions.throwIfFatal(th);
    }

    public static final void throwOnFailure(Object obj) {
        // Only a failed Result throws. Any other value returns normally.
        ResultKt.throwOnFailure(obj);
    }

    public static final boolean segmentsIntersect(long x1, long y1, long x2, long y2, long x3, long y3) {

        // Coincident points count as no intersection.
        if (x1 == x3 && y1 == y3) return false;
        if (x1 == x2 && y1 == y2) return false;
        if (x3 == x2 && y3 == y2) return false;
        // Only one axis is compared: x, or y when the outer points share x. Example: x1=0, x2=2,
        // x3=5 gives true, while x2=7 gives false.
        if (x1 != x3) {
            return (x2 > x1) == !(x2 >= x3);
        } else {
            return (y2 > y1) == !(y2 >= y3);
        }
    }

    public static final int compareNullable(Comparable c1, Comparable c2) {
        // Null sorts before any value. The same reference, including two nulls, compares as 0.
        return ComparisonsKt.compareValues(c1, c2);
    }

    public static final void checkToIndex(int i, int i2) {
        // toIndex may equal size, because the end index is exclusive.
        if (i > i2) {
            throw new IndexOutOfBoundsException("toIndex (" + i + ") is greater than size (" + i2 + ").");
        }
    }

    public static final long copyStreamWithBuffer(InputStream inputStream, OutputStream output, int bufferSize) {
        try {
            Intrinsics.checkNotNullParameter(inputStream, "<this>");
            // bufferSize must be positive. Reads until end of stream and returns the total byte
            // count. Neither stream is closed here.
            return ByteStreamsKt.copyTo(inputStream, output, bufferSize);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static final Object failure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return ResultKt.createFailure(exception);
    }

    public static final LayoutInflater getThemedLayoutInflater(Fragment fragment, LayoutInflater layoutInflater) {
        Intrinsics.checkParameterIsNotNull(fragment, "$this$getThemedLayoutInflater");
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        BaseBundle bundle = fragment.getArguments();
        // Without a bundle the given inflater is returned unchanged. With a bundle but no
        // THEME_EXTRA key, getInt yields 0.
        if (bundle != null) {
            int i = bundle.getInt("THEME_EXTRA");
            LayoutInflater cloneInContext = layoutInflater.cloneInContext(new ContextThemeWrapper(layoutInflater.getContext(), i));
            Intrinsics.checkExpressionValueIsNotNull(cloneInContext, "inflater.cloneInContext(\u2026inflater.context, theme))");
            return cloneInContext;
        }
        return layoutInflater;
    }

    public static final Set setOfAll(Object... objArr) {
        // Keeps first-seen order and drops later duplicates. An empty array gives an empty set.
        return SetsKt.mutableSetOf(objArr);
    }

    /** X-coordinate of the edge at the given y. */
    public static final long valueAt(MediaType edge, long t) {
        // The end row returns the exact endX, so rounding cannot drift at the endpoint.
        if (t == edge.endY) return edge.endX;
        // Example: startX=10, startY=0, xPerY=0.5 and t=5 give 10 + round(2.5) = 13.
        return edge.startX + roundToLong(edge.xPerY * (t - edge.startY));
    }

    public static final byte[] readAllBytes(InputStream inputStream) {
        try {
            Intrinsics.checkNotNullParameter(inputStream, "<this>");
            // The stream is read to its end and not closed.
            return ByteStreamsKt.readBytes(inputStream);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static void copyStreamDefault(InputStream inputStream, OutputStream output) {
        copyStreamWithBuffer(inputStream, output, 8192);
    }

    public static final void addSuppressedException(Throwable th, Throwable th2) {
        Intrinsics.checkNotNullParameter(th, "<this>");
        Intrinsics.checkNotNullParameter(th2, "exception");
        // Throwable.addSuppressed rejects adding a throwable to itself, so that case is skipped.
        if (th != th2) {
            ExceptionsKt.addSuppressed(th, th2);
        }
    }

    /** Throws a checked throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast is never checked. The return type lets callers write "throw
        // rethrow(th)" so the compiler sees the path end.
        throw (T) thrown;
    }
}
