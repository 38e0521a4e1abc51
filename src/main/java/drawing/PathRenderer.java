/*
 * Turns pointer samples into Android paths through the inherited ink pipeline stages. applyTool
 * configures the layout, vertex function and brush outline. addPointerData queues each sample with
 * flags that mark the first and last parts of a stroke. buildPaths finishes the forward stages,
 * clears the queued input for the next stroke, and converts the output polygons into a pair of
 * paths. buildSplinePath instead runs a complete spline through the partial branch and returns
 * only a leading path.
 */
package drawing;

import android.graphics.Path;

import app.brush.VectorBrush;

import app.ink.StyleableAttrs;

import app.ink.spline.FloatList;
import app.ink.spline.PointerData;
import app.ink.spline.Spline;

import app.ink2.ProcessorResult;
import app.ink2.StrokeHandler;

import ink.pipeline.InkPipeline;
import ink.pipeline.LayoutPathProducer;
import ink.pipeline.OutlineStage;
import ink.pipeline.PointListPair;
import ink.pipeline.PolygonListProducer;

import kotlin.Triple;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import shape.VectorTool;

import java.util.ArrayList;

/**
 * Ink processor that generates paths from a stream of pointer data.
 */
public final class PathRenderer extends InkPipeline {

    /**
     * Used for its static toPath conversion of polygon lists into a Path.
     */
    public final StyleableAttrs pathBuilder = new StyleableAttrs();

    public final void addPointerData(PointerData pointerData) {
        Intrinsics.checkNotNullParameter(pointerData, "pointerData");
        PointListPair pointListPair = this.sourceEnd;
        // UPDATE changes no flags; END only marks the stroke as finished.
        switch (pointerData.phase) {
            // BEGIN marks a new stroke and clears any earlier end flag, then falls into UPDATE's
            // break.
            case BEGIN:
                pointListPair.first = true;
                pointListPair.last = false;
            case UPDATE:
                break;
            case END:
                pointListPair.last = true;
        }
        // Each sample is appended to the pending list, and the second list is cleared on every
        // call.
        pointListPair.firstList.add(pointerData);
        pointListPair.secondList.clear();
    }

    public final ProcessorResult<Path> buildPaths() {
        // Every forward stage must finish before the output polygons are read below.
        for (StrokeHandler strokeHandler : (ArrayList<StrokeHandler>) this.forwardBranch.stages) {
            strokeHandler.finish();
        }
        PointListPair pointListPair = this.sourceEnd;
        // Clears the flags and lists so that the next BEGIN starts from an empty stroke.
        pointListPair.first = false;
        pointListPair.last = false;
        pointListPair.firstList.clear();
        pointListPair.secondList.clear();
        PolygonListProducer polygonListProducer = this.outputStage;
        ArrayList<FloatList> leadingPolygons = polygonListProducer.leadingPolygons;
        ArrayList<FloatList> trailingPolygons = polygonListProducer.trailingPolygons;
        // A null polygon list becomes a null path in its slot of the result.
        return new ProcessorResult<Path>(leadingPolygons != null ? StyleableAttrs.toPath(leadingPolygons) : null, trailingPolygons != null ? StyleableAttrs.toPath(trailingPolygons) : null);
    }

    public final ProcessorResult<Path> buildSplinePath(Spline splineFragment) {
        Intrinsics.checkNotNullParameter(splineFragment, "spline");
        // The whole spline goes to the layout stage as one segment, with both flags set.
        this.layoutStage.processSegment(true, true, splineFragment, null);
        for (StrokeHandler strokeHandler : (ArrayList<StrokeHandler>) this.partialBranch.stages) {
            strokeHandler.finish();
        }
        ArrayList<FloatList> leadingPolygons = this.outputStage.leadingPolygons;

        // The second slot is always null here.
        return new ProcessorResult<Path>(leadingPolygons != null ? StyleableAttrs.toPath(leadingPolygons) : null, null);
    }

    public final void applyTool(VectorTool tool) {
        Intrinsics.checkNotNullParameter(tool, "tool");
        int layout = tool.getSize();
        Function3 vertexFunction = (Function3) tool.getCurrentCalculator();
        VectorBrush brush = tool.path;
        // layoutStage and sinkEnd are the same field. Each field is set before its stage's
        // reset() runs.
        LayoutPathProducer layoutStage = this.sinkEnd;
        // A size of 0 is rejected before any stage is changed, so a failed call leaves the earlier
        // configuration in place.
        if (layout == 0) {
            throw new IllegalArgumentException("The value 0 does not represent a valid layout.");
        }
        layoutStage.layout = layout;
        layoutStage.reset();
        LayoutPathProducer sinkEnd = this.sinkEnd;
        sinkEnd.vertexFunction = vertexFunction;
        sinkEnd.reset();
        OutlineStage outlineStage = this.outlineStage;
        outlineStage.brush = brush;
        outlineStage.reset();
        // These values are assigned after reset(), so they are the ones in effect when applyTool
        // returns.
        this.outlineStage.scale = 1.0f;
        this.outlineStage.offset = 0.0f;
        this.outlineStage.highlight = new Triple<Float, Float, Float>(Float.valueOf(1.0f), Float.valueOf(1.0f), Float.valueOf(1.0f));
        this.outlineStage.shadow = new Triple<Float, Float, Float>(Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f));
    }
}
