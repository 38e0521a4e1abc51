/*
 * Moves the adapter's note selection to the given id and redraws only the rows whose highlight
 * changes. It acts only when the fragment's adapter is a LibraryNotesAdapter; otherwise the id is
 * dropped.
 */
package library;

import app.library.LibraryNotesAdapter;
import app.library.SelectableListAdapter;
import com.renreria.notes.library.fragment.LibraryNotesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoteIdHandler extends Lambda<Unit> implements Function1<Long, Unit> {

    public final LibraryNotesFragment fragment;

    public NoteIdHandler(LibraryNotesFragment libraryNotesFragment) {
        super(1);
        this.fragment = libraryNotesFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Long l10) {
        SelectableListAdapter adapter = this.fragment.getAdapter();
        LibraryNotesAdapter libraryNotesAdapter = adapter instanceof LibraryNotesAdapter ? (LibraryNotesAdapter) adapter : null;
        if (libraryNotesAdapter != null) {
            // The previous id is read before it is overwritten so that its row can be redrawn too.
            Long l11 = libraryNotesAdapter.selectedId;
            libraryNotesAdapter.selectedId = l10;
            // Refresh the newly selected row and the previously selected one.
            if (l10 != null) {
                libraryNotesAdapter.notifyItemChanged(libraryNotesAdapter.indexOfId(l10));
                // With no earlier selection, only the new row needs redrawing.
                if (l11 != null) {
                    libraryNotesAdapter.notifyItemChanged(libraryNotesAdapter.indexOfId(l11));
                }
            } else {
                // A null id clears the selection, so only the old row is redrawn.
                libraryNotesAdapter.notifyItemChanged(libraryNotesAdapter.indexOfId(l11));
            }
        }
        return Unit.INSTANCE;
    }
}
