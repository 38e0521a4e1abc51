package listener;

import app.identity.EntityId;
import clipboard.ClipboardSelection;
import ink.node.StrokeNode;
import ink.stroke.InkStrokeSet;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Told what the lasso selection puts on the clipboard: a cut or copied selection, or the strokes
 * copied out of it with their order.
 */
public interface ClipboardListener {
    void onClearClipboard();

    void onCutSelection(ClipboardSelection selection);

    void onCopySelection(ClipboardSelection selection);

    void onContentCopied(ConcurrentHashMap<EntityId, InkStrokeSet> strokes, ArrayList<StrokeNode> order);

    void onContentCut(ConcurrentHashMap<EntityId, InkStrokeSet> strokes, ArrayList<StrokeNode> order);
}
