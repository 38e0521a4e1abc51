package app.entity;

import com.renreria.notes.R;

import com.google.protobuf.Internal;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import app.ink.spline.FloatList;
import app.ink.spline.NoteUtils;
import app.ink.spline.PathPoint;

public final class ResourceHelper {
    public static final ResourceHelper INSTANCE = new ResourceHelper();
    public static final int[] quickActionAttrs = {R.attr.quickActionColor, R.attr.quickActionCornerRadius, R.attr.quickActionIndicatorHeight, R.attr.quickActionIndicatorWidth};
    public static final ResourceHelper INSTANCE_2 = new ResourceHelper();
    public static final int[] recyclerViewAttrs = {android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability, R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable, R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd};

    // Decodes delta-encoded integers into the given component of every point.
    public static final void writeScaledValues(FloatList $this$writeScaledValues, int flags, PathPoint.Property property, int precision, Internal.IntList delta, float multiplier) {
        int stride = NoteUtils.bitCount(flags);
        int fieldOffset = NoteUtils.getFlagIndex(flags, property);
        // A property absent from flags writes nothing.
        if (fieldOffset == -1) {
            return;
        }
        // Values are fixed-point with precision decimals, stored as running totals. For example,
        // precision 2 and deltas [150, 25, -5] give 1.5, 1.75 and 1.7, with every value also
        // multiplied by multiplier.
        float shift = (float) Math.pow((double) 10.0f, (double) precision);
        Internal.IntList deltaList = delta;
        int runningTotal = ((Number) deltaList.get(0)).intValue();
        $this$writeScaledValues.set((((float) runningTotal) / shift) * multiplier, fieldOffset);
        int lastIndex = deltaList.size();
        int i = 1;
        if (1 < lastIndex) {
            while (true) {
                int i2 = i + 1;
                runningTotal += ((Number) deltaList.get(i)).intValue();
                // Point i's component sits at i * stride + fieldOffset, so the list must hold a
                // point for each index below deltaList.size().
                $this$writeScaledValues.set((((float) runningTotal) / shift) * multiplier, (i * stride) + fieldOffset);
                if (i2 >= lastIndex) {
                    return;
                }
                i = i2;
            }
        }
    }

    public static final void writeValues(FloatList $this$writeValues, int flags, PathPoint.Property property, int precision, Internal.IntList delta) {
        writeScaledValues($this$writeValues, flags, property, precision, delta, 1.0f);
    }

    // Passes the first value, then the difference of each value to its predecessor.
    public static final void forEachDelta(ArrayList<Integer> $this$forEachDelta, Function1 block) {
        // For example, [10, 12, 9] passes 10, 2 and -3, and an empty list never calls block. This
        // is the inverse of the running totals in writeScaledValues.
        if (!$this$forEachDelta.isEmpty()) {
            block.invoke($this$forEachDelta.get(0));
            int lastIndex = $this$forEachDelta.size();
            if (1 < lastIndex) {
                int i = 1;
                while (true) {
                    int i2 = i + 1;
                    block.invoke(Integer.valueOf($this$forEachDelta.get(i) - $this$forEachDelta.get(i - 1)));
                    if (i2 >= lastIndex) {
                        return;
                    }
                    i = i2;
                }
            }
        }
    }

    /**
     * Wall-clock time in milliseconds, which can jump when the system clock is changed.
     */
    public long b() {
        return System.currentTimeMillis();
    }
}
