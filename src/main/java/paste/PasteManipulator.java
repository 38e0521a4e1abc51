package paste;

import selection.SelectionLayer;

/**
 * The layer of pasted content, shown in the paste selection layout until it is applied to the
 * page or cancelled.
 */
public final class PasteManipulator extends SelectionLayer<PasteManipulator> {
    public PasteManipulator() {
        super(true);
    }

    /** The paste is dropped: nothing of it goes to the page. */
    public final void cancel() {
        clearSelection();
        resetTransform();
    }

    /** Forgets what was kept of the paste for the next view. */
    public final void clear() {
        pendingImage = null;
        pendingStrokes = null;
    }
}
