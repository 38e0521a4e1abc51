package app.selection;

import selection.SelectionLayer;

/**
 * Interface for objects which manage a {@link SelectionLayer}.
 */
public interface SelectionOwner<SELECTIONLAYER extends SelectionLayer<SELECTIONLAYER>> {

	/**
	 * Returns the selection manipulator.
	 */
	SELECTIONLAYER getSelectionManipulator();
}
