package clipboard;

import app.identity.EntityId;
import ink.node.StrokeNode;
import ink.stroke.InkStrokeSet;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the lasso put on the clipboard: either a selection to take the content from (source) or
 * content already copied out of the page (strokes with their order). Setting one clears the other.
 */
public final class ClipboardState {
    public Source source;
    public ClipboardContent content;

    /** The image of the selection on the clipboard, or null. */
    public final ClipboardSelection getSelection() {
        Source current = this.source;
        return current != null ? current.data : null;
    }

    public static final class Source {
        public final ClipboardSelection data;

        public Source(ClipboardSelection data) {
            this.data = data;
        }
    }

    public static final class ClipboardContent {
        public final ConcurrentHashMap<EntityId, InkStrokeSet> strokes;
        public final ArrayList<StrokeNode> fragments;

        public ClipboardContent(ConcurrentHashMap<EntityId, InkStrokeSet> strokes, ArrayList<StrokeNode> fragments) {
            this.strokes = strokes;
            this.fragments = fragments;
        }
    }
}
