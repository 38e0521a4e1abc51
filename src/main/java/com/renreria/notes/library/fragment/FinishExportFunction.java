package com.renreria.notes.library.fragment;

import ff.k_2;

import library.viewmodel.LibraryViewModel;

import pf.a_2;

import qf.j_2;

public final class FinishExportFunction extends j_2 implements a_2 {
    public final LibraryNotesFragment fragment;
    public final LibraryViewModel viewModel;

    public FinishExportFunction(LibraryNotesFragment libraryNotesFragment, LibraryViewModel libraryViewModel) {
        super(0);
        this.fragment = libraryNotesFragment;
        this.viewModel = libraryViewModel;
    }

    @Override
    public final Object a() {
        // The selection is cleared first, then mutableSortType is set to false.
        this.fragment.getAdapter().clearSelection();
        this.viewModel.mutableSortType.k(Boolean.FALSE);
        return k_2.a;
    }
}
