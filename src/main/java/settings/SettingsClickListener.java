/*
 * One click-listener class serving four screens, chosen by kind: 0 for settings buttons, 1 for
 * adding a page in the edit screen, 2 for search results, and any other kind for library items.
 * first and second hold the objects each kind needs and are cast on every click. The constructor
 * must therefore get the pair its kind expects, or the click throws ClassCastException.
 */
package settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.edit.EditModeViewModel;
import app.library.LibraryAdapter;
import app.library.LibraryItemCallback;
import app.library.SearchResultsAdapter;
import app.library.SelectableListAdapter;
import app.notes.list.ListItem;
import com.renreria.notes.R;
import com.renreria.notes.core.model.Note;
import com.renreria.notes.edit.EditModeFragment;
import com.renreria.notes.uicommon.input.KeyShortcut;
import com.renreria.notes.uicommon.views.RenreriaPageController;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import listitem.TextButton;

public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as Object so one class can serve all kinds; for example, kind 0 expects a TextButton
     * first and a SettingsAdapter second.
     */
    public final Object first;
    public final Object second;

    public SettingsClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                TextButton textButton = (TextButton) this.first;
                SettingsAdapter adapter = (SettingsAdapter) this.second;
                int selectedButtonId = textButton.itemId;
                if (selectedButtonId == R.id.syveria_plus_manage_account) {
                    // The account page is opened through an ACTION_VIEW intent started from the
                    // adapter's context.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://account.vendor.example/"));
                    Context context = adapter.context;
                    ContextCompat.startActivity(context, intent, null);
                } else if (selectedButtonId == R.id.syveria_plus_logout) {
                    adapter.logoutRequested.setValue(Boolean.TRUE);
                } else {
                    // Every other button posts its own item id for an observer to act on.
                    adapter.itemSelected.setValue(Integer.valueOf(selectedButtonId));
                }
                return;
            }
            case 1: {
                EditModeFragment fragment = (EditModeFragment) this.first;
                RenreriaPageController pageController = (RenreriaPageController) this.second;
                Map<EditModeViewModel.EditModeShortcut, KeyShortcut> keyShortcutMap = EditModeFragment.shortcutMap;
                // Overlays are dismissed before the page is added.
                fragment.dismissOverlays();
                EditModeViewModel viewModel = fragment.editModeViewModel;
                // editModeViewModel must be set before clicks arrive, or this throws as an
                // uninitialized property.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                    throw null;
                }
                Note note = viewModel.getNote();
                // The new page's index is the current page count, so it goes at the end; a note
                // with 3 pages gets the page at index 3. Without a note, no page is added.
                if (note != null) {
                    fragment.addPageAt(note.getPages().size());
                }
                // page limit reached
                if (1024 == pageController.getSize()) {
                    fragment.showMaxPagesDialog();
                }
                return;
            }
            case 2: {
                RecyclerView.ViewHolder holder = (SearchResultsAdapter.SearchViewHolder) this.first;
                SelectableListAdapter adapter = (SearchResultsAdapter) this.second;
                int viewType = SearchResultsAdapter.SearchViewHolder.VIEW_TYPE;
                // A row that is already selected, or a holder with no adapter position (-1), is
                // ignored. The position is read again for the lookup.
                if (!view.isSelected() && holder.getAdapterPosition() >= 0) {
                    LibraryItemCallback callbacks = adapter.callbacks;
                    // With no callbacks set, the click does nothing.
                    if (callbacks != null) {
                        callbacks.onSelected((ListItem) adapter.items.get(holder.getAdapterPosition()));
                    }
                }
                return;
            }
            default: {
                RecyclerView.ViewHolder holder = (LibraryAdapter.LibraryItemViewHolder) this.first;
                SelectableListAdapter adapter = (LibraryAdapter) this.second;
                int viewType = LibraryAdapter.LibraryItemViewHolder.VIEW_TYPE;
                // Unlike kind 2, this checks selection on the holder's itemView rather than on the
                // clicked view.
                if (!holder.itemView.isSelected() && holder.getAdapterPosition() >= 0) {
                    LibraryItemCallback callbacks = adapter.callbacks;
                    if (callbacks != null) {
                        callbacks.onSelected((ListItem) adapter.items.get(holder.getAdapterPosition()));
                    }
                }
                return;
            }
        }
    }
}
