package app.branch;

import app.ink2.ResultSource;
import app.ink2.StrokeBoundary;
import app.ink2.StrokeHandler;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The stages of a pipeline that lie after start, up to and including end, in data-flow order. They
 * are found by walking the data providers back from end; finishing them in this order moves one
 * batch of input through the branch.
 */
public final class Branch {
    public final ArrayList<StrokeHandler> stages = new ArrayList<>();

    public Branch(StrokeBoundary start, StrokeHandler end) {
        StrokeHandler stage = end;
        while (stage != start) {
            this.stages.add(stage);
            ResultSource provider = stage.getDataProvider();
            if (provider == start) {
                break;
            }
            if (!(provider instanceof StrokeHandler)) {
                throw new IllegalArgumentException("The branch end is not connected to its start.");
            }
            stage = (StrokeHandler) provider;
        }
        Collections.reverse(this.stages);
    }
}
