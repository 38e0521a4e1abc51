package erase;

import app.ink.spline.FloatList;
import app.ink.spline.MutexObjectPool;

import ink.pipeline.CurveStrokeProducer;
import ink.pipeline.SpatialQuery;

import ink.stroke.SpatialModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Working state for one erase pass over eraserInput. Every processor from the pool reports into
 * the same strokeCollector.
 */
public final class EraseSession {

    public final EraseStrokePartResult strokeCollector;

    public final CurveStrokeProducer fragmentSorter;

    public final SpatialQuery segmentBuilder;

    public FloatList currentPath;

    public FloatList pendingPath;

    public final ArrayList pendingStrokes;

    public final MutexObjectPool<EraseStrokePartProcessor> processorPool;

    public final SpatialModel eraserInput;

    public EraseSession(SpatialModel eraserInput) {
        super();
        this.strokeCollector = new EraseStrokePartResult();
        this.fragmentSorter = new CurveStrokeProducer();
        this.segmentBuilder = new SpatialQuery();
        this.currentPath = new FloatList();
        this.pendingPath = new FloatList();
        this.pendingStrokes = new ArrayList<>();
        // Each processor the pool builds shares this session's strokeCollector, so results from
        // all of them land in one place.
        this.processorPool = new MutexObjectPool<>(new ProcessorFactory());
        this.eraserInput = eraserInput;
        // Set after construction, so the flag is false whatever the CurveStrokeProducer
        // constructor left it as.
        this.fragmentSorter.initialized = false;
    }

    // Creates a new processor bound to this session's result collector for the pool.
    private final class ProcessorFactory extends Lambda implements Function0 {
        ProcessorFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new EraseStrokePartProcessor(strokeCollector);
        }
    }
}
