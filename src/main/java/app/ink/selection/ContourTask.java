/*
 * Finds the strokes a brush path crosses or encloses. The path's x, y pairs are bounded, scaled to
 * integer coordinates, passed through ContourSimplifier with strictlySimple set, and mapped back
 * to float polygons with repeated points dropped. Each polygon edge queries the SpatialModel's
 * R-tree, and the hits go to SplitStrokesContinuation in parallel. Strokes inside the contour's
 * bounds are then tested whole against the polygons. Both passes fill the SpatialController's
 * store, which is copied into resultStrokes and returned again by h.
 */
package app.ink.selection;


import app.geometry2.Bounds;
import app.identity.Entity;
import app.ink.spline.FloatList;
import app.ink.spline.IndexedFloatList;
import app.ink.spline.NoteUtils;
import app.ink.spline.PathPoint;
import app.ink.spline.LongList;
import app.ink.spline.MutexObjectPool;
import ink.stroke.NodeCollector;
import ink.stroke.NodeSelectInfo;
import ink.stroke.SpatialModel;
import ink.stroke.SpatialNode;
import ink.stroke.StrokeRenderer;
import parallel.ParallelExecutor;
import rtree.Node;
import rtree.ShapeMapper;
import rtree.TreeInserter;
import rtree.geometry.Rectangle;
import spatial.SelectWholeStrokeProcessor;
import spatial.SelectWholeStrokeResult;
import spatial.SpatialContent;
import spatial.SpatialController;
import spatial.SplitStrokesContinuation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

public final class ContourTask extends StrokeManipulation {
    public final SpatialController contourGenerator;
    /**
     * Replaced by a new set on every d call. h returns whichever set the last call built, or an
     * empty set before any call.
     */
    public HashSet<Entity> resultStrokes;

    public ContourTask(SpatialModel spatialModel) {
        Intrinsics.checkNotNullParameter(spatialModel, "spatialModel");
        this.contourGenerator = new SpatialController(spatialModel);
        this.resultStrokes = new HashSet<>();
    }

    @Override
    public final HashSet<Entity> d(Entity brush) {
        // Only x, y pairs are kept, so points.size is even and points.get(first + 1) below stays
        // in range.
        FloatList points = positions(brush.getSpline().path);
        // The Float.MIN_VALUE fields are only starting values; all four are overwritten once the
        // loop below has found the real extent.
        Bounds contourBounds = new Bounds(Float.MAX_VALUE, Float.MAX_VALUE, Float.MIN_VALUE, Float.MIN_VALUE);

        // Calculate bounds of the contour
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE;
        float minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;

        // Visits each point's x index 0, 2, 4 and so on to widen the bounds. For an empty path the
        // guard skips the loop, and the min and max keep their starting values.
        IntProgression range = RangesKt.step(RangesKt.until(0, points.size), 2);
        int first = range.getFirst();
        int last = range.getLast();
        int step = range.getStep();

        if ((step > 0 && first <= last) || (step < 0 && last <= first)) {
            while (true) {
                float x = points.get(first);
                float y = points.get(first + 1);

                if (x < minX) {
                    minX = x;
                }
                if (y < minY) {
                    minY = y;
                }
                if (x > maxX) {
                    maxX = x;
                }
                if (y > maxY) {
                    maxY = y;
                }

                if (first == last) {
                    break;
                }

                first += step;
            }
        }
        contourBounds.left = minX;
        contourBounds.top = minY;
        contourBounds.right = maxX;
        contourBounds.bottom = maxY;

        // Calculate scaling and transform parameters
        float maxCoordinate = 92600.0f;  // Target range of the integer coordinates
        float epsilon = 1e-16f;          // Small epsilon value

        float maxWidth = (float) maxX - (float) minX;
        float maxHeight = (float) maxY - (float) minY;

        // For bounds x 0 to 100 and y 0 to 50, scaleX is 926 and scaleY is 1852, so scale is 926
        // and the wider side spans 92600 integer units. Epsilon keeps a zero width or height, as
        // from a single point, from dividing by zero.
        float scaleX = maxCoordinate / (maxWidth + epsilon);
        float scaleY = maxCoordinate / (maxHeight + epsilon);
        float scale = Math.min(scaleX, scaleY);

        // Both are half the range in world units, 50 in the example, so offsetX and offsetY are
        // each the minimum plus 50.
        float centerX = maxCoordinate / 2.0f / scale;
        float centerY = maxCoordinate / 2.0f / scale;

        float offsetX = minX + centerX;
        float offsetY = minY + centerY;

        // Transform the contour to integer coordinates
        List<LongList> transformedPolygons;
        LongList currentPolygon = new LongList(points.size);

        IntProgression range2 = RangesKt.step(RangesKt.until(0, points.size), 2);
        first = range2.getFirst();
        last = range2.getLast();
        step = range2.getStep();

        if ((step > 0 && first <= last) || (step < 0 && last <= first)) {
            while (true) {
                float x = points.get(first);
                float y = points.get(first + 1);
                // Equal to (x - minX) * scale - 46300. In the example the point (100, 50) becomes
                // (46300, 0) and (0, 0) becomes (-46300, -46300).
                long transformedX = Math.round((x - offsetX) * scale);
                long transformedY = Math.round((y - offsetY) * scale);
                currentPolygon.addLong(transformedX);
                currentPolygon.addLong(transformedY);
                if (first == last) {
                    break;
                }
                first += step;
            }
        }

        // Run the polygon operation on the integer contour
        ArrayList polygonBuilder = CollectionsKt.arrayListOf(Arrays.copyOf(new LongList[0], 0));
        ContourSimplifier polygonSolver = new ContourSimplifier();
        polygonSolver.strictlySimple = true;
        polygonSolver.addPath(currentPolygon);
        polygonSolver.execute(polygonBuilder);
        transformedPolygons = polygonBuilder;

        // Convert the result polygons back to the original coordinates, skipping repeated points
        ArrayList<FloatList> convexPolygons = new ArrayList<>();
        for (LongList transformedPolygon : transformedPolygons) {
            Intrinsics.checkNotNullParameter(transformedPolygon, "path");
            FloatList polygonPoints = new FloatList(transformedPolygon.size, false);

            // Inverts the forward mapping as transformed / scale + offset, so -46300 in the
            // example maps back to 0.
            float reverseScale = 1.0f / scale;
            int polygonSize = transformedPolygon.size;

            if (polygonSize > 2) {
                // Starting from the final point drops a first point equal to it. For (0,0), (5,0),
                // (0,0) the output is (5,0), (0,0), and any run of equal consecutive points keeps
                // only its first.
                long lastX = transformedPolygon.get(polygonSize - 2);
                long lastY = transformedPolygon.get(polygonSize - 1);

                IntProgression range3 = RangesKt.step(RangesKt.until(0, polygonSize), 2);
                int first2 = range3.getFirst();
                int last2 = range3.getLast();
                int step2 = range3.getStep();

                if ((step2 > 0 && first2 <= last2) || (step2 < 0 && last2 <= first2)) {
                    while (true) {
                        long transformedX = transformedPolygon.get(first2);
                        long transformedY = transformedPolygon.get(first2 + 1);

                        if (transformedX != lastX || transformedY != lastY) {
                            double worldX = (transformedX * reverseScale) + offsetX;
                            double worldY = (transformedY * reverseScale) + offsetY;
                            polygonPoints.add((float) worldX);
                            polygonPoints.add((float) worldY);
                            lastX = transformedX;
                            lastY = transformedY;
                        }

                        if (first2 == last2) {
                            break;
                        }
                        first2 += step2;
                    }
                }
            } else if (polygonSize == 2) {
                double worldX = (transformedPolygon.get(0) * reverseScale) + offsetX;
                double worldY = (transformedPolygon.get(1) * reverseScale) + offsetY;
                polygonPoints.add((float) worldX);
                polygonPoints.add((float) worldY);
            }

            if (polygonPoints.size > 0) {
                convexPolygons.add(polygonPoints);
            }
        }

        SpatialContent spatialContent = new SpatialContent(convexPolygons, contourBounds);
        SpatialController contourGenerator = this.contourGenerator;

        // Collect the strokes crossed by the contour edges, then the strokes selected within its bounds
        contourGenerator.store.strokes.clear();
        List<FloatList> polygons = convexPolygons;
        if (polygons.size() >= 1) {
            // Cleared once here. Each polygon appends its hits, and the whole list so far is
            // passed to parallelForeach after that polygon.
            contourGenerator.items.clear();
            new FloatList();

            int size2 = polygons.size();
            if (size2 > 0) {
                int index2 = 0;
                float x = 0.0f, y = 0.0f, nextX = 0.0f, nextY = 0.0f;

                while (true) {
                    int index = index2 + 1;
                    FloatList polygon = polygons.get(index2);
                    Intrinsics.checkNotNullParameter(polygon, "contour");
                    int polySize = polygon.size;
                    // i walks each point's x index. Below polySize - 2 the edge runs to the next
                    // point, at polySize - 2 it closes back to point 0, and past that the polygon
                    // is done. A one-point polygon gives one zero-length edge from the point to
                    // itself.
                    int i = -2;

                    while (true) {
                        boolean hasSegment = true;
                        i += 2;
                        int segmentEnd = polySize - 2;

                        if (i < segmentEnd) {
                            x = polygon.get(i);
                            y = polygon.get(i + 1);
                            nextX = polygon.get(i + 2);
                            nextY = polygon.get(i + 3);
                        } else if (i == segmentEnd) {
                            x = polygon.get(i);
                            y = polygon.get(i + 1);
                            nextX = polygon.get(0);
                            nextY = polygon.get(1);
                        } else {
                            hasSegment = false;
                        }


                        if (!hasSegment) {
                            break;
                        }

                        float segMinX = Math.min(x, nextX);
                        float segMinY = Math.min(y, nextY);
                        float segMaxX = Math.max(x, nextX);
                        float segMaxY = Math.max(y, nextY);

                        SpatialModel spatialModel = contourGenerator.spatialModel;
                        Objects.requireNonNull(spatialModel);

                        ArrayList<SpatialNode> queryResults = new ArrayList<>();
                        TreeInserter spatialTree = spatialModel.spatialTree;
                        // The third and fourth arguments reduce to segMaxX and segMaxY, so the
                        // query box is the edge's own bounding box.
                        Rectangle boundingBox = new Rectangle(segMinX, segMinY, segMaxX - segMinX + segMinX, segMaxY - segMinY + segMinY);

                        NodeCollector nodeCollector = new NodeCollector(queryResults);

                        Objects.requireNonNull(spatialTree);
                        ShapeMapper shapeMapper = new ShapeMapper(boundingBox);
                        Node rootNode = spatialTree.currentNode;
                        // An empty tree has no root node and yields no hits.
                        if (rootNode != null) {
                            rootNode.forEachEntry(shapeMapper, nodeCollector);
                        }

                        int resultCount = queryResults.size();
                        if (resultCount > 0) {
                            int j = 0;
                            while (true) {
                                int nextResult = j + 1;
                                SpatialNode spatialNode = queryResults.get(j);
                                // Each hit records the edge endpoints and i, the edge's starting
                                // index in its polygon.
                                contourGenerator.items.add(new NodeSelectInfo(spatialNode, x, y, nextX, nextY, i));

                                if (nextResult >= resultCount) {
                                    break;
                                }
                                j = nextResult;
                            }
                        }
                    }
                    ArrayList items = contourGenerator.items;
                    ParallelExecutor.parallelForeach(items, new SplitStrokesContinuation(contourGenerator));

                    if (index >= size2) {
                        break;
                    }
                    index2 = index;
                }
            }
            MutexObjectPool pool = contourGenerator.lazyCache;
            ArrayList elements = pool.items;
            Intrinsics.checkNotNullParameter(elements, "<this>");

            // Reuse a pooled processor, or create one when none is available
            Object pooled = null;
            if (!elements.isEmpty()) {
                pooled = elements.remove(CollectionsKt.getLastIndex(elements));
            }
            SelectWholeStrokeProcessor processor = (SelectWholeStrokeProcessor) (pooled == null ? pool.factory.invoke() : pooled);

            try {
                Bounds bounds = spatialContent.metadata;
                float searchMinX = bounds.left;
                float searchMinY = bounds.top;
                float searchWidth = bounds.right - searchMinX;
                float searchHeight = bounds.bottom - searchMinY;

                SpatialModel spatialModel = contourGenerator.spatialModel;
                Objects.requireNonNull(spatialModel);

                ArrayList<SpatialNode> results = new ArrayList<>();
                TreeInserter spatialTree = spatialModel.spatialTree;
                // Searches the bounds computed from the brush path, not from the simplified
                // polygons.
                Rectangle searchArea = new Rectangle(searchMinX, searchMinY, searchMinX + searchWidth, searchMinY + searchHeight);

                NodeCollector nodeCollector = new NodeCollector(results);
                Objects.requireNonNull(spatialTree);
                ShapeMapper areaMapper = new ShapeMapper(searchArea);
                Node rootNode = spatialTree.currentNode;
                if (rootNode != null) {
                    rootNode.forEachEntry(areaMapper, nodeCollector);
                }

                for (SpatialNode node : results) {
                    // Strokes already in the store are skipped, so each is tested and added at
                    // most once.
                    if (!contourGenerator.store.contains(node.stroke)) {
                        boolean intersects = processor.intersectsPolygons(node.stroke, spatialContent);

                        if (intersects) {
                            SelectWholeStrokeResult result = contourGenerator.store;
                            Entity stroke = node.stroke;
                            Objects.requireNonNull(result);
                            Intrinsics.checkNotNullParameter(stroke, "stroke");
                            result.strokes.add(stroke);
                        }
                    }
                }
            } finally {
                // In finally, so the processor returns to the pool even if a test throws; a newly
                // built one is added as well.
                contourGenerator.lazyCache.items.add(processor);
            }
        }

        // Copies the store into a new set, so later clears of the store leave an already returned
        // set unchanged.
        this.resultStrokes = CollectionsKt.toHashSet(contourGenerator.store);
        return this.resultStrokes;
    }

    /** The x, y pairs of the path's points, whatever else its layout holds. */
    private static FloatList positions(IndexedFloatList path) {
        // stride is the number of floats per point, and x and y are offsets within a point. The
        // loop stops once a whole point no longer fits, so with stride 3 and size 10 it reads i =
        // 0, 3 and 6 and ignores the last float.
        int stride = NoteUtils.bitCount(path.index);
        int x = NoteUtils.getFlagIndex(path.index, PathPoint.Property.X);
        int y = NoteUtils.getFlagIndex(path.index, PathPoint.Property.Y);
        FloatList points = new FloatList();
        for (int i = 0; i + stride <= path.size; i += stride) {
            points.add(path.get(i + x));
            points.add(path.get(i + y));
        }
        return points;
    }

    /**
     * Returns the set built by the last d call itself, not a copy.
     */
    @Override
    public final HashSet<Entity> h() {
        return this.resultStrokes;
    }
}
