package ink.model2;

import java.util.ArrayList;
import java.util.Iterator;

import app.sensor.StrokeSpline;

/**
 * The strokes of an ink model, in the order they were added. The trees refer to them by id.
 */
public final class InkModelData implements Iterable<StrokeSpline> {
    public final ArrayList<StrokeSpline> strokes = new ArrayList<>();

    public final boolean contains(StrokeSpline stroke) {
        return this.strokes.contains(stroke);
    }

    @Override
    public Iterator<StrokeSpline> iterator() {
        return this.strokes.iterator();
    }
}
