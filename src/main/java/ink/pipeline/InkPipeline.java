/*
 * Builds a fixed chain of stroke stages and records it as two branches. Each stage pulls from the
 * one before it through setDataProvider: sinkEnd from sourceEnd, then the smoother, prediction,
 * the curve producer, the outline stage, the polygon hull and the polygon list output. The forward
 * branch runs from sourceEnd to the output and is extended with the stages found by walking back
 * from the spline builder. The partial branch spans the curve producer to the output.
 */
package ink.pipeline;

import app.branch.Branch;
import app.ink.spline.FloatList;
import app.ink.spline.IndexedFloatList;
import app.ink2.ResultSource;
import app.ink2.StrokeHandler;
import app.ink2.StrokeProcessor;
import app.stroke.StrokePathBuilder;
import java.util.ArrayList;
import java.util.Collections;

public class InkPipeline {
    public final PredictionStage predictionStage;
    public final CurveStrokeProducer layoutStage;
    public final OutlineStage outlineStage;
    public final PolygonListProducer outputStage;
    public final Branch forwardBranch;
    public final Branch partialBranch;
    public final PointListPair sourceEnd = new PointListPair();
    public final LayoutPathProducer sinkEnd = new LayoutPathProducer();
    /** Joins the pieces of the stroke being drawn into its spline. */
    public final StrokePathBuilder splineBuilder;

    public InkPipeline() {
        // Construct pipeline
        StrokeProcessor<IndexedFloatList, IndexedFloatList> smoother = new WeightedSmoother();
        this.predictionStage = new PredictionStage();
        StrokePathBuilder pathBuilder = new StrokePathBuilder();
        this.splineBuilder = pathBuilder;
        StrokeHandler sourceStage = pathBuilder;
        this.layoutStage = new CurveStrokeProducer();
        this.outlineStage = new OutlineStage();
        StrokeProcessor<ArrayList<FloatList>, ArrayList<FloatList>> hullProducer = new PolygonHullProducer();
        this.outputStage = new PolygonListProducer();
        this.sinkEnd.setDataProvider(this.sourceEnd);
        smoother.setDataProvider(this.sinkEnd);
        this.predictionStage.setDataProvider(smoother);
        this.layoutStage.setDataProvider(this.predictionStage);
        this.outlineStage.setDataProvider(this.layoutStage);
        hullProducer.setDataProvider(this.outlineStage);
        this.outputStage.setDataProvider(hullProducer);
        // The builder reads from the prediction stage and is where the backward walk below starts.
        pathBuilder.provider = this.predictionStage;
        this.forwardBranch = new Branch(this.sourceEnd, this.outputStage);
        ArrayList tempBranch = new ArrayList();
        StrokeHandler source = sourceStage;
        int stageCount = 0;

        // Walks from the builder through each data provider until it reaches a stage already in
        // the forward branch, collecting the stages passed on the way. Every provider must be a
        // StrokeHandler, and more than 100 steps is treated as a cycle.
        while(!this.forwardBranch.stages.contains(source)) {
            tempBranch.add(source);
            ResultSource provider = source.getDataProvider();
            if (!(provider instanceof StrokeHandler)) {
                throw sneakyThrow(new Exception("The ink data provider must be set and must implement IInkDataProcessor."));
            }

            source = (StrokeHandler)provider;
            ++stageCount;
            if (stageCount > 100) {
                throw sneakyThrow(new Exception("Too many pipeline stages, check for cyclic dependencies."));
            }
        }

        // An empty list means the builder itself was already in the forward branch.
        if (tempBranch.size() == 0) {
            throw sneakyThrow(new Exception("The branch does not contain additional stages."));
        }

        // The stages were collected from the builder backwards; reversing puts the one nearest the
        // forward branch first and the builder last before they are appended.
        Collections.reverse(tempBranch);
        this.forwardBranch.stages.addAll(tempBranch);
        // Bounded by the curve producer and the output stage, so the stages before the curve
        // producer are not part of it.
        this.partialBranch = new Branch(this.layoutStage, this.outputStage);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
