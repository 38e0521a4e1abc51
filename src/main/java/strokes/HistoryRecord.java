package strokes;

import android.graphics.Path;

import java.util.concurrent.ConcurrentHashMap;

import app.identity.EntityId;
import app.ink.spline.Phase;
import ink.stroke.InkStrokeSet;
import model.builder.NodeGroup;

/**
 * One frame of the canvas: the stroke being drawn (its finished part and the part added in this
 * frame), the phase it is in, and the page's stroke tree with the stroke sets by id.
 */
public final class HistoryRecord {
    public final Phase phase;
    /** The part of the current stroke that is final. */
    public final Path strokePath;
    /** The part added in this frame, which may still change. */
    public final Path framePath;
    /** Root of the page's strokes, in drawing order. */
    public final NodeGroup group;
    /** The page's stroke sets by stroke id. */
    public final ConcurrentHashMap<EntityId, InkStrokeSet> strokes;

    public HistoryRecord(Phase phase, Path strokePath, Path framePath, NodeGroup group, ConcurrentHashMap<EntityId, InkStrokeSet> strokes) {
        this.phase = phase;
        this.strokePath = strokePath;
        this.framePath = framePath;
        this.group = group;
        this.strokes = strokes;
    }
}
