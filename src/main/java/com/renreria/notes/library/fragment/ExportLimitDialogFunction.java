/*
 * Bound function reference standing in for LibraryNotesFragment.showExportLimitDialog. invoke
 * treats the receiver as that fragment and resolves three strings: the limit-reached title, a
 * description formatted with the limit, and the platform OK label. It then shows a single-button
 * info dialog under the exportLimit request key.
 */
package com.renreria.notes.library.fragment;

import com.renreria.notes.R;
import com.renreria.notes.uicommon.input.KeyShortcut;

import kotlin.Unit;

import app.ink.LazyKt;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ExportLimitDialogFunction extends FunctionReferenceImpl implements Function0 {
    public ExportLimitDialogFunction(LibraryNotesFragment libraryNotesFragment) {
        super(0, libraryNotesFragment, LibraryNotesFragment.class, "showExportLimitDialog", "showExportLimitDialog()V", 0);
    }

    @Override
    public final Object invoke() {
        LibraryNotesFragment libraryNotesFragment = (LibraryNotesFragment) this.receiver;
        Map<LibraryNotesFragment.LibraryAction, KeyShortcut> actionShortcuts = LibraryNotesFragment.shortcuts;
        String title = libraryNotesFragment.getString(R.string.selected_items_limit_reached_title);
        // The 10 is the limit value placed into the description's format argument.
        String message = libraryNotesFragment.getString(R.string.selected_items_limit_reached_description, 10);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.selec\u2026iption, MAX_EXPORT_NOTES)");
        String confirmLabel = libraryNotesFragment.getString(android.R.string.ok);
        Intrinsics.checkNotNullExpressionValue(confirmLabel, "getString(android.R.string.ok)");
        // Null is passed for the second button label, so only the confirm button is supplied.
        LazyKt.showInfoDialog(libraryNotesFragment, "com.renreria.notes.dialog.exportLimit", title, message, confirmLabel, null, null);
        return Unit.INSTANCE;
    }
}
