/*
 * Turns one stroke's erase events into the kept fragments of that stroke. The entry maps a stroke
 * entity to its SplineFragments. Its split events are sorted, and a disabled event opens an
 * eraser's coverage while an enabled one closes it. A set of splitFactor values tracks overlapping
 * erasers, so a kept range starts only when the set empties and ends at the next disabled event.
 * The ranges replace the fragment list, the split points are cleared, and every range is checked
 * for length and bounds. create gives each entry its own instance, so tasks running in parallel do
 * not share entry.
 */
package erase;

import app.geometry.EventComparators;
import app.geometry.FragmentRange;
import app.geometry.SplitEvent;

import app.identity.Entity;

import app.ink.spline.IndexedFloatList;
import app.ink.spline.NoteUtils;
import app.ink.spline.Spline;


import java.util.HashSet;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.renreria.ink.manipulations.erase.EraseStrokePartResult$parallelSortOutputLists$1", f = "EraseStrokePartResult.kt", l = {}, m = "invokeSuspend")
public final class ParallelSortOutputsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // A Map.Entry from Entity to SplineFragments, set by create.
    public Object entry;

    public ParallelSortOutputsCoroutine(Continuation<? super ParallelSortOutputsCoroutine> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a new instance for its entry and runs it at once with Unit as the
        // resumed value.
        return ((ParallelSortOutputsCoroutine) (Object) create((Map.Entry) p1,
                (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        ParallelSortOutputsCoroutine result =
                new ParallelSortOutputsCoroutine((Continuation) completion);
        result.entry = value;
        return (Continuation<Unit>) (Continuation) result;
    }

    // Lets a checked Exception pass out of invokeSuspend undeclared; the method always throws, so
    // the throw at the call site only satisfies the compiler.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
        throw (T) exception;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            Map.Entry p0 = (Map.Entry) entry;
            CollectionsKt.sortWith(((SplineFragments) p0.getValue()).splitPoints, EventComparators.instance);
            Spline spline = ((Entity) p0.getKey()).getSpline();
            IndexedFloatList path = spline.path;
            // An empty path gives a point count of 0 without calling bitCount; otherwise path.size
            // is divided by NoteUtils.bitCount(path.index).
            int segmentSize = path.size;
            int index = 0;
            int originalPointsCount;
            if (segmentSize == 0) {
                originalPointsCount = 0;
            } else {
                originalPointsCount = segmentSize / NoteUtils.bitCount(path.index);
            }
            SplineFragments fragments = (SplineFragments) p0.getValue();
            float startTime = spline.ts;
            float endTime = spline.tf;
            // Empties only the fragment list; splitPoints still holds the events read below and is
            // cleared after the walk.
            fragments.clear();
            int eventsCount = fragments.splitPoints.size();
            // With no events, the stroke is left with an empty fragment list.
            if (eventsCount != 0) {
                // Erasers currently covering the stroke; a fragment starts when the set becomes empty.
                HashSet stack = new HashSet<>();
                int start;
                SplitEvent firstSplit = (SplitEvent) fragments.splitPoints.get(0);
                // A first enabled event means the stroke starts covered, so the kept part starts
                // there, and the walk begins at the next event.
                if (firstSplit.enabled) {
                    start = firstSplit.index;
                    startTime = firstSplit.time;
                    index = 1;
                } else {
                    start = 0;
                }
                boolean add = true;
                for (int i = index; i < eventsCount; i++) {
                    SplitEvent split = (SplitEvent) fragments.splitPoints.get(i);
                    if (split.enabled) {
                        stack.remove(split.splitFactor);
                        // A fragment restarts only when no eraser still covers this point.
                        if (stack.size() == 0) {
                            start = split.index;
                            startTime = split.time;
                            add = true;
                        }
                    } else {
                        stack.add(split.splitFactor);
                        // Only the first eraser that enters after a restart closes a fragment;
                        // later overlapping entries just join the set.
                        if (add) {
                            int endIndex = split.index;
                            float splitTime = split.time;
                            // Skips a zero-length fragment, where the eraser enters exactly where
                            // the last one left.
                            if (start != endIndex || startTime != splitTime) {
                                int fragmentStart;
                                float fragmentStartTime;
                                // A start at time 1.0 is the same point as time 0 of the next
                                // segment.
                                if (startTime == 1.0F) {
                                    fragmentStart = start + 1;
                                    fragmentStartTime = 0.0F;
                                } else {
                                    fragmentStart = start;
                                    fragmentStartTime = startTime;
                                }
                                // Adds 3 so the range runs to the last of the four points that
                                // start at split.index; a time of 0 instead ends at time 1.0 of
                                // the previous segment.
                                endIndex += 3;
                                if (splitTime == 0.0F) {
                                    endIndex--;
                                    splitTime = 1.0F;
                                }
                                fragments.add(new FragmentRange(fragmentStartTime, splitTime, fragmentStart, endIndex));
                            }
                            add = false;
                        }
                    }
                }
                // The stroke ends uncovered, so the last kept range runs to the final segment.
                // Example: 10 points, a disabled event at (2, 0.5) and an enabled one at (5,
                // 0.25), ts 0 and tf 1. This yields ranges (0, 0.5, 0, 5) and (0.25, 1.0, 5, 9).
                if (add) {
                    // The index of the last segment: the point count minus 4.
                    int endIndex = originalPointsCount - 3 - 1;
                    if (endIndex > 0 && endTime == 0.0F) {
                        endIndex--;
                        endTime = 1.0F;
                    }
                    if (start != endIndex || startTime != endTime) {
                        if (startTime == 1.0F) {
                            start++;
                            startTime = 0.0F;
                        }
                        endIndex += 3;
                        if (endTime == 0.0F) {
                            endIndex--;
                            endTime = 1.0F;
                        }
                        fragments.add(new FragmentRange(startTime, endTime, start, endIndex));
                    }
                }
            }
            ((SplineFragments) p0.getValue()).splitPoints.clear();
            SplineFragments checkedFragments = (SplineFragments) p0.getValue();
            int fragmentsCount = checkedFragments.size();
            for (int i = 0; i < fragmentsCount; i++) {
                FragmentRange fragmentRange = (FragmentRange) checkedFragments.get(i);
                int firstPointIndex = fragmentRange.startIndex;
                int pointsCount = fragmentRange.endIndex - firstPointIndex + 1;
                // A range must span at least 4 points; a shorter one throws, and the exception
                // leaves through rethrowUnchecked.
                if (pointsCount < 4) {
                    throw new Exception("Stroke fragment with " + pointsCount + " points is not valid.");
                }
                // The range's last point must lie inside the stroke; in the example above, 5 + 5 =
                // 10 does not exceed 10.
                if (firstPointIndex + pointsCount > originalPointsCount) {
                    throw new Exception("Eraser interval out of stroke bounds firstPointIndex:" + firstPointIndex
                            + ", pointsCount:" + pointsCount + ", originalPointsCount:" + originalPointsCount);
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable exception) {
            throw rethrowUnchecked(exception);
        }
    }
}
