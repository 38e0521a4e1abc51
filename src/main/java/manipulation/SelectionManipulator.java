package manipulation;

import selection.SelectionLayer;

/**
 * The layer of the lasso selection: strokes or an image picked on the page and shown in the
 * selection control layout.
 */
public final class SelectionManipulator extends SelectionLayer<SelectionManipulator> {
    public SelectionManipulator() {
        super(false);
    }
}
