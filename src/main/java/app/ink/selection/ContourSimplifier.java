package app.ink.selection;

import app.ink.spline.LongList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns a closed contour in integer coordinates, which may cross itself (a lasso drawn as a figure
 * eight, say), into simple polygons: the contour is cut at each point where two of its edges cross,
 * and every loop closed there becomes a polygon of its own. Paths are x, y pairs.
 */
public final class ContourSimplifier {
    /** Whether the result must consist of simple polygons; loops are always split. */
    public boolean strictlySimple;
    private final ArrayList<LongList> paths = new ArrayList<>();

    /** Adds a closed contour. */
    public final void addPath(LongList path) {
        this.paths.add(path);
    }

    /** Adds the simple polygons of every added contour to solution. */
    public final void execute(List<LongList> solution) {
        for (LongList path : this.paths) {
            split(withCrossings(withoutRepeats(path)), solution);
        }
    }

    private static ArrayList<long[]> withoutRepeats(LongList path) {
        ArrayList<long[]> points = new ArrayList<>();
        for (int i = 0; i + 1 < path.size; i += 2) {
            long x = path.elements[i];
            long y = path.elements[i + 1];
            long[] last = points.isEmpty() ? null : points.get(points.size() - 1);
            if (last == null || last[0] != x || last[1] != y) {
                points.add(new long[]{x, y});
            }
        }
        // The contour is closed, so a last point equal to the first is the same vertex.
        while (points.size() > 1 && same(points.get(0), points.get(points.size() - 1))) {
            points.remove(points.size() - 1);
        }
        return points;
    }

    /** The vertices with every crossing of two edges inserted, in order along each edge. */
    private static ArrayList<long[]> withCrossings(ArrayList<long[]> points) {
        int n = points.size();
        ArrayList<ArrayList<double[]>> crossings = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            crossings.add(new ArrayList<>());
        }
        for (int i = 0; i < n; i++) {
            long[] a = points.get(i);
            long[] b = points.get((i + 1) % n);
            for (int j = i + 2; j < n; j++) {
                // The first and the last edge share a vertex.
                if (i == 0 && j == n - 1) {
                    continue;
                }
                long[] c = points.get(j);
                long[] d = points.get((j + 1) % n);
                double denominator = (double) (b[0] - a[0]) * (d[1] - c[1]) - (double) (b[1] - a[1]) * (d[0] - c[0]);
                if (denominator == 0.0) {
                    continue;
                }
                double t = ((double) (c[0] - a[0]) * (d[1] - c[1]) - (double) (c[1] - a[1]) * (d[0] - c[0])) / denominator;
                double u = ((double) (c[0] - a[0]) * (b[1] - a[1]) - (double) (c[1] - a[1]) * (b[0] - a[0])) / denominator;
                if (t <= 0.0 || t >= 1.0 || u <= 0.0 || u >= 1.0) {
                    continue;
                }
                double x = a[0] + t * (b[0] - a[0]);
                double y = a[1] + t * (b[1] - a[1]);
                crossings.get(i).add(new double[]{t, x, y});
                crossings.get(j).add(new double[]{u, x, y});
            }
        }
        ArrayList<long[]> result = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            result.add(points.get(i));
            ArrayList<double[]> onEdge = crossings.get(i);
            onEdge.sort((p, q) -> Double.compare(p[0], q[0]));
            for (double[] crossing : onEdge) {
                long[] point = {Math.round(crossing[1]), Math.round(crossing[2])};
                if (!same(point, result.get(result.size() - 1))) {
                    result.add(point);
                }
            }
        }
        return result;
    }

    /** Walks the contour and cuts off a loop each time it comes back to a point it passed. */
    private static void split(ArrayList<long[]> points, List<LongList> solution) {
        ArrayList<long[]> walk = new ArrayList<>();
        HashMap<Long, Integer> seen = new HashMap<>();
        for (long[] point : points) {
            Long key = key(point);
            Integer start = seen.get(key);
            if (start != null) {
                emit(walk.subList(start, walk.size()), solution);
                for (int i = walk.size() - 1; i > start; i--) {
                    seen.remove(key(walk.get(i)));
                    walk.remove(i);
                }
            } else {
                seen.put(key, walk.size());
                walk.add(point);
            }
        }
        emit(walk, solution);
    }

    private static void emit(List<long[]> loop, List<LongList> solution) {
        if (loop.size() < 3) {
            return;
        }
        LongList polygon = new LongList(loop.size() * 2);
        for (long[] point : loop) {
            polygon.addLong(point[0]);
            polygon.addLong(point[1]);
        }
        solution.add(polygon);
    }

    private static Long key(long[] point) {
        return (point[0] << 32) ^ (point[1] & 0xFFFFFFFFL);
    }

    private static boolean same(long[] a, long[] b) {
        return a[0] == b[0] && a[1] == b[1];
    }
}
