package ink.pipeline;

import app.ink.spline.FloatList;

import java.util.ArrayList;

import kotlin.Pair;

/**
 * The brush polygons of one pass of a SpatialQuery, one per sampled path point. The vertices of
 * all polygons are stored one after the other in points as x, y pairs; ranges holds, for each
 * polygon in order, the index of its first float in points and its number of vertices.
 */
public final class SegmentResult {
    public final FloatList points = new FloatList();
    public final ArrayList<Pair<Integer, Integer>> ranges = new ArrayList<>();

    /** Drops every polygon. */
    public final void clear() {
        this.points.size = 0;
        this.ranges.clear();
    }

    /** Appends a polygon, given as x, y pairs. */
    public final void add(FloatList polygon) {
        int start = this.points.size;
        FloatList.addAll(this.points, polygon);
        this.ranges.add(new Pair<>(start, polygon.size / 2));
    }

    /** Replaces the content of out with the vertices of polygon index. */
    public final void readInto(int index, FloatList out) {
        Pair<Integer, Integer> range = this.ranges.get(index);
        int start = range.getFirst();
        int end = start + range.getSecond() * 2;
        out.size = 0;
        out.ensureCapacity(end - start);
        for (int i = start; i < end; i++) {
            out.add(this.points.get(i));
        }
    }
}
