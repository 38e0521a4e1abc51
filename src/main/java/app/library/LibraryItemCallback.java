/*
 * Callback that receives the list item that was selected.
 */
package app.library;

import app.notes.list.ListItem;

public interface LibraryItemCallback {
    void onSelected(ListItem item);
}
