/*
 * Drag-move and range-selection events, which PageListAdapter implements.
 */
package pages;

public interface PageListCallback {
    void onItemMoved(int fromPosition, int toPosition);

    void onRangeSelected(int pileId, int startIndex, int endIndex, boolean isSelected);
}
