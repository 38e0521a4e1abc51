package com.renreria.notes.library.fragment;

import ff.k_2;

import library.viewmodel.LibraryViewModel;

import pf.a_2;

import qf.j_2;

public final class DismissLoadingFunction extends j_2 implements a_2 {
    public final LibraryViewModel viewModel;

    public DismissLoadingFunction(LibraryViewModel libraryViewModel) {
        super(0);
        this.viewModel = libraryViewModel;
    }

    @Override
    public final Object a() {
        // Every call sets mutableSortType to false, whatever its current value.
        this.viewModel.mutableSortType.k(Boolean.FALSE);
        return k_2.a;
    }
}
