package app.canvas;

import app.identity.Entity;
import app.listener.Callback;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * The callbacks through which the ink processor's tasks hand their results back to the canvas.
 */
public final class CloudSyncManager {
    private CloudSyncManager() {
    }

    /** Receives the strokes a whole-stroke update (for example an erase) selected. */
    public interface UpdateCallback extends Callback<HashSet<Entity>> {
    }

    /** Receives the strokes a lasso contour selected. */
    public interface RefreshCallback extends Callback<HashSet<Entity>> {
    }

    /** Receives the recoloured strokes: the replaced originals paired with their new copies. */
    public interface ColorSelectionCallback extends Callback<Pair<HashSet<Entity>, HashSet<Entity>>> {
    }

    /** Receives each changed stroke with the strokes that replace it. */
    public interface GroupMapCallback extends Callback<Map<Entity, List<Entity>>> {
    }
}
