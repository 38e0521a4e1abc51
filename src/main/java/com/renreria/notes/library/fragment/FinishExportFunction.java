/*
 * Zero-argument callback holding a fragment and its view model. It first commits the adapter's
 * selection, then sets mutableSortType to false, and returns Unit.
 */
package com.renreria.notes.library.fragment;

import kotlin.Unit;

import library.viewmodel.LibraryViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FinishExportFunction extends Lambda implements Function0 {
    public final LibraryNotesFragment fragment;
    public final LibraryViewModel viewModel;

    public FinishExportFunction(LibraryNotesFragment libraryNotesFragment, LibraryViewModel libraryViewModel) {
        super(0);
        this.fragment = libraryNotesFragment;
        this.viewModel = libraryViewModel;
    }

    @Override
    public final Object invoke() {
        // getAdapter is read at call time, so the selection committed is that of the fragment's
        // current adapter.
        this.fragment.getAdapter().commitSelection();
        this.viewModel.mutableSortType.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
