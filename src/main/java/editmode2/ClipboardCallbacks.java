/*
 * Forwards clipboard events from the editor into the fragment's clipboard view model, keeping its
 * `searchState` in one of two forms. Cut and copy of a selection record the selection as the
 * source and clear any content. Copied or cut strokes store the stroke sets and nodes as content
 * and clear the source. As a result, whichever event came last decides what a later paste finds.
 * Every handler throws `UninitializedPropertyAccessException` when the fragment's
 * `clipboardViewModel` is unset.
 */
package editmode2;

import com.renreria.notes.edit.EditModeFragment;

import app.identity.EntityId;
import clipboard.ClipboardState;
import ink.node.StrokeNode;
import listener.ClipboardListener;
import notes.viewmodel.ClipboardViewModel;
import clipboard.ClipboardSelection;
import ink.stroke.InkStrokeSet;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ClipboardCallbacks implements ClipboardListener {
    public final EditModeFragment fragment;

    @Override
    public final void onClearClipboard() {
    }

    public ClipboardCallbacks(EditModeFragment editModeFragment) {
        this.fragment = editModeFragment;
    }

    @Override
    public final void onCutSelection(ClipboardSelection clipboardSelection) {
        // Cut and copy share one behaviour here: only the selection reference is kept, and the
        // content is nulled so that an older copied stroke set cannot be pasted instead.
        ClipboardViewModel noteViewModel = this.fragment.clipboardViewModel;
        if (noteViewModel != null) {
            ClipboardState clipboardState = noteViewModel.searchState;
            clipboardState.source = new ClipboardState.Source(clipboardSelection);
            clipboardState.content = null;
            return;
        }
        // Reached only when the fragment's `clipboardViewModel` is null; the Kotlin helper throws,
        // so the `throw null` after it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("clipboardViewModel");
        throw null;
    }

    @Override
    public final void onCopySelection(ClipboardSelection clipboardSelection) {
        ClipboardViewModel noteViewModel = this.fragment.clipboardViewModel;
        if (noteViewModel != null) {
            ClipboardState clipboardState = noteViewModel.searchState;
            clipboardState.source = new ClipboardState.Source(clipboardSelection);
            clipboardState.content = null;
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("clipboardViewModel");
        throw null;
    }

    @Override
    public final void onContentCopied(ConcurrentHashMap<EntityId, InkStrokeSet> concurrentHashMap, ArrayList<StrokeNode> arrayList) {
        // Both the node list and the stroke map must be non-null; if either is null the call
        // changes nothing, and any source recorded earlier stays in place.
        if (arrayList != null) {
            EditModeFragment editModeFragment = this.fragment;
            if (concurrentHashMap != null) {
                ClipboardViewModel noteViewModel = editModeFragment.clipboardViewModel;
                if (noteViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clipboardViewModel");
                    throw null;
                }
                ClipboardState clipboardState = noteViewModel.searchState;
                // Storing the content and clearing the source is the mirror of the selection
                // handlers, so the state never holds both at once after these calls.
                clipboardState.content = new ClipboardState.ClipboardContent(concurrentHashMap, arrayList);
                clipboardState.source = null;
            }
        }
    }

    @Override
    public final void onContentCut(ConcurrentHashMap<EntityId, InkStrokeSet> concurrentHashMap, ArrayList<StrokeNode> arrayList) {
        if (arrayList != null) {
            EditModeFragment editModeFragment = this.fragment;
            if (concurrentHashMap != null) {
                ClipboardViewModel noteViewModel = editModeFragment.clipboardViewModel;
                if (noteViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clipboardViewModel");
                    throw null;
                }
                ClipboardState clipboardState = noteViewModel.searchState;
                clipboardState.content = new ClipboardState.ClipboardContent(concurrentHashMap, arrayList);
                clipboardState.source = null;
            }
        }
    }
}
