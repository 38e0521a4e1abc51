/*
 * Routes clicks from several unrelated screens through one View.OnClickListener. The kind field
 * picks the branch, and target and payload are cast to the two objects that branch needs. The
 * constructor only stores the three values, and all work happens in onClick. A kind paired with
 * objects of the wrong types fails with ClassCastException only when the view is clicked. Each
 * branch throws at once if either of its objects is null, and otherwise hands the click on to a
 * callback, listener or the clipboard without keeping any state here.
 */
package countrypicker;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import app.obvilor.PartialEraserPopup;
import app.obvilor.ToolsMenuPopup;
import app.library.LibraryItemCallback;
import app.library.LibraryNotesAdapter;
import app.notes.list.ListItem;
import app.notes.model.Highlight;

import com.renreria.notes.R;
import com.renreria.notes.commonfragments.fragments.InkToTextRecognitionFragment;
import com.renreria.notes.readmode.view.HighlightedNoteView;

import menu.MenuItem;

import pages.PageMenuAdapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Branch selector: 0 to 5 pick the matching case, and any other value falls through to the
     * page menu branch.
     */
    public final int kind;

    /**
     * Untyped so one class can serve every branch; kind fixes their real types, for example kind 0
     * needs a CountryAdapter and one of its CountryViewHolders.
     */
    public final Object target;
    public final Object payload;

    public ClickHandler(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                CountryAdapter adapter = (CountryAdapter) target;
                CountryAdapter.CountryViewHolder holder = (CountryAdapter.CountryViewHolder) payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$this_apply");
                // getAdapterPosition is -1 while the holder is not bound to an item, so the range
                // check below keeps a click during removal or rebinding from reaching
                // countries.get.
                int position = holder.getAdapterPosition();
                boolean inRange = true;
                if (position < 0 || position >= adapter.countries.size()) {
                    inRange = false;
                }
                if (inRange) {
                    ((Function1) adapter.onCountrySelected).invoke(adapter.countries.get(holder.getAdapterPosition()));
                }
                break;
            }
            case 1: {
                InkToTextRecognitionFragment fragment = (InkToTextRecognitionFragment) target;
                ClipboardManager clipBoard = (ClipboardManager) payload;
                int defaultValue = InkToTextRecognitionFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(clipBoard, "$clipBoard");
                // The note text goes to the clipboard as plain text labelled note_content, and the
                // long toast only confirms the copy.
                ClipData clipData = ClipData.newPlainText("note_content", fragment.getBinding().noteContent.getText());
                Intrinsics.checkNotNullExpressionValue(clipData, "newPlainText(CLIPBOARD_L…binding.noteContent.text)");
                clipBoard.setPrimaryClip(clipData);
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.content_copied), Toast.LENGTH_LONG).show();
                break;
            }
            case 2: {
                Function1 onClearPagePressed = (Function1) target;
                PartialEraserPopup popup = (PartialEraserPopup) payload;
                Intrinsics.checkNotNullParameter(onClearPagePressed, "$onClearPagePressed");
                Intrinsics.checkNotNullParameter(popup, "this$0");
                // The clicked view's id tells the callback which entry was pressed, and the popup
                // closes only after the callback has run.
                onClearPagePressed.invoke(view.getId());
                popup.dismissAll();
                break;
            }
            case 3: {
                Function1 onToolSelected = (Function1) target;
                ToolsMenuPopup popup = (ToolsMenuPopup) payload;
                Intrinsics.checkNotNullParameter(onToolSelected, "$onToolSelected");
                Intrinsics.checkNotNullParameter(popup, "this$0");
                // Same order as the eraser branch: the tool id is reported before all popups are
                // dismissed.
                onToolSelected.invoke(view.getId());
                popup.dismissAll();
                break;
            }
            case 4: {
                LibraryNotesAdapter.NoteViewHolder holder = (LibraryNotesAdapter.NoteViewHolder) target;
                LibraryNotesAdapter adapter = (LibraryNotesAdapter) payload;
                final int viewType = LibraryNotesAdapter.NoteViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                // Clicks on a view that is already selected are ignored, and so are clicks while
                // the holder has no position (-1). When callbacks is null, nothing happens.
                if (!view.isSelected() && holder.getAdapterPosition() >= 0) {
                    LibraryItemCallback libraryItemCallback = adapter.callbacks;
                    if (libraryItemCallback != null) {
                        libraryItemCallback.onSelected((ListItem) adapter.items.get(holder.getAdapterPosition()));
                    }
                }
                break;
            }
            case 5: {
                HighlightedNoteView noteView = (HighlightedNoteView) target;
                Highlight highlight = (Highlight) payload;
                int defaultIndex = HighlightedNoteView.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(noteView, "this$0");
                Intrinsics.checkNotNullParameter(highlight, "$highlight");
                HighlightedNoteView.HighlightClickListener highlightClickListener = noteView.highlightClickListener;
                if (highlightClickListener != null) {
                    // Only the highlight's id is passed on, not the Highlight object.
                    highlightClickListener.onHighlightClicked(highlight.id);
                    break;
                }
                break;
            }
            // Any kind other than 0 to 5 lands here, so such a kind is handled as a page menu
            // click and its target must be a PageMenuAdapter.
            default: {
                PageMenuAdapter menuAdapter = (PageMenuAdapter) target;
                MenuItem menuItem = (MenuItem) payload;
                int layoutVariant = PageMenuAdapter.MenuViewHolder.layoutVariant;
                Intrinsics.checkNotNullParameter(menuAdapter, "this$0");
                Intrinsics.checkNotNullParameter(menuItem, "$menuItem");
                PageMenuAdapter.OnMenuItemClickListener onMenuItemClickListener = menuAdapter.listener;
                // With no listener set, the click is dropped without notice.
                if (onMenuItemClickListener != null) {
                    onMenuItemClickListener.onMenuItemClick(menuItem.id);
                    return;
                }
                return;
            }
        }
    }
}
