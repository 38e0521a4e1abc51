/*
 * Replaces the strokes a brush touches with copies in a highlight colour. An
 * EraseWholeStrokeManipulation over the same SpatialModel finds the touched strokes. Those whose
 * RGB differs from highlightColor are removed from the model and recoloured copies are added. Both
 * sets are kept for h and for callers such as ColorSelectTask.
 */
package app.ink.selection;

import android.graphics.Color;


import app.identity.ColorComponents;
import app.identity.Entity;
import ink.stroke.InkStrokeSet;
import app.ink.stroke.ColorStyle;
import app.ink.stroke.ShapeUtils;
import erase.EraseWholeStrokeManipulation;
import ink.stroke.SpatialModel;

import java.util.HashSet;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionTask extends StrokeManipulation {
    public final SpatialModel spatialModel;
    public final EraseWholeStrokeManipulation strokeFilter;
    /**
     * Read by d. While it is null, d selects nothing and leaves the model unchanged.
     */
    public Integer highlightColor;
    public HashSet<Entity> selectedStrokes;
    public HashSet<Entity> pendingStrokes;

    public SelectionTask(SpatialModel spatialModel) {
        Intrinsics.checkNotNullParameter(spatialModel, "spatialModel");
        this.spatialModel = spatialModel;
        this.strokeFilter = new EraseWholeStrokeManipulation(spatialModel);
        this.selectedStrokes = new HashSet<>();
        this.pendingStrokes = new HashSet<>();
    }

    @Override
    public final HashSet<Entity> d(Entity brush) {
        this.strokeFilter.erase(brush);

        HashSet<Entity> strokes = CollectionsKt.toHashSet(this.strokeFilter.getResult());
        Integer color = this.highlightColor;
        HashSet<Entity> selected = new HashSet<>();
        HashSet<Entity> pending = new HashSet<>();

        if (color != null) {
            color.intValue();
            for (Entity stroke : strokes) {
                // Alpha is ignored. With colour 0x800000FF, a stroke whose red, green and blue are
                // 0, 0, 255 counts as matching and is left alone.
                boolean matches = stroke.getColorComponents().getRed() == Color.red(color.intValue())
                        && stroke.getColorComponents().getGreen() == Color.green(color.intValue())
                        && stroke.getColorComponents().getBlue() == Color.blue(color.intValue());

                if (matches) {
                    continue;
                }

                selected.add(stroke);
                // Each changed stroke must be an InkStrokeSet or the cast throws. The copy gets a
                // ColorStyle built from its old components and the new colour.
                InkStrokeSet strokeSet = ShapeUtils.copyWithoutFill((InkStrokeSet) stroke, false);
                ColorComponents colorComponents = strokeSet.colorComponents;
                strokeSet.colorComponents = new ColorStyle(colorComponents, color);
                pending.add(strokeSet);
            }
        }

        this.selectedStrokes = selected;
        this.pendingStrokes = pending;

        // The model is changed only after both sets are built: originals are removed by id, then
        // the copies are added.
        for (Entity stroke : this.selectedStrokes) {
            this.spatialModel.removeStroke(stroke.getId());
        }

        for (Entity stroke : this.pendingStrokes) {
            this.spatialModel.addStroke(stroke);
        }

        // Returns the replaced originals; the recoloured copies stay in pendingStrokes.
        return this.selectedStrokes;
    }

    @Override
    public final HashSet<Entity> h() {
        return this.selectedStrokes;
    }
}
