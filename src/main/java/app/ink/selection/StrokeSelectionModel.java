package app.ink.selection;

import app.geometry.FragmentRange;
import app.identity.Entity;
import app.identity.EntityId;
import app.ink.spline.FloatList;
import app.ink.spline.IndexedFloatList;
import app.ink.spline.NoteUtils;
import app.ink.spline.Spline;
import erase.EraseSession;
import erase.EraseWholeStrokeManipulation;
import erase.SplineFragments;
import ink.stroke.InkStrokeSet;
import ink.stroke.SpatialModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The eraser's manipulation of the spatial model. d erases every stroke the eraser path touches
 * (visibleSet holds them); computeGroups erases only the parts of the strokes under the eraser and
 * maps each cut stroke to the strokes made of its remaining parts (groupMap). Either way the model
 * is updated to the result.
 */
public final class StrokeSelectionModel extends StrokeManipulation {
    public final SpatialModel spatialModel;
    public final EraseWholeStrokeManipulation wholeStrokeEraser;
    public final EraseSession partialEraser;
    public HashSet<Entity> visibleSet = new HashSet<>();
    public HashMap<Entity, List<Entity>> groupMap = new HashMap<>();

    public StrokeSelectionModel(SpatialModel spatialModel) {
        Intrinsics.checkNotNullParameter(spatialModel, "spatialModel");
        this.spatialModel = spatialModel;
        this.wholeStrokeEraser = new EraseWholeStrokeManipulation(spatialModel);
        this.partialEraser = new EraseSession(spatialModel);
    }

    @Override
    public final HashSet<Entity> d(Entity eraser) {
        this.wholeStrokeEraser.erase(eraser);
        this.visibleSet = CollectionsKt.toHashSet(this.wholeStrokeEraser.getResult());
        for (Entity stroke : this.visibleSet) {
            this.spatialModel.removeStroke(stroke.getId());
        }
        return this.visibleSet;
    }

    @Override
    public final HashSet<Entity> h() {
        return this.visibleSet;
    }

    public final void computeGroups(Entity eraser) {
        this.partialEraser.erase(eraser);
        HashMap<Entity, List<Entity>> groups = new HashMap<>();
        for (Map.Entry<Entity, SplineFragments> entry : this.partialEraser.strokeCollector.getSplitsByPart().entrySet()) {
            Entity stroke = entry.getKey();
            ArrayList<Entity> parts = new ArrayList<>();
            for (FragmentRange range : entry.getValue()) {
                parts.add(((InkStrokeSet) stroke).copy(part(stroke.getSpline(), range), stroke.getBrush(), stroke.getColorComponents()));
            }
            groups.put(stroke, parts);
            this.spatialModel.removeStroke(stroke.getId());
            for (Entity part : parts) {
                this.spatialModel.addStroke(part);
            }
        }
        this.groupMap = groups;
    }

    /** The points startIndex to endIndex of the spline, running from startValue to endValue. */
    private static Spline part(Spline spline, FragmentRange range) {
        IndexedFloatList path = spline.path;
        int stride = NoteUtils.bitCount(path.index);
        FloatList points = new FloatList((range.endIndex - range.startIndex + 1) * stride, false);
        for (int i = range.startIndex * stride; i < (range.endIndex + 1) * stride; i++) {
            points.add(path.get(i));
        }
        return new Spline(new IndexedFloatList(path.index, points), range.startValue, range.endValue, new EntityId());
    }
}
