/*
 * Zero-argument callback that sets the view model's mutableSortType LiveData to false and returns
 * Unit; setValue must be called on the main thread.
 */
package com.renreria.notes.library.fragment;

import kotlin.Unit;

import library.viewmodel.LibraryViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DismissLoadingFunction extends Lambda implements Function0 {
    public final LibraryViewModel viewModel;

    public DismissLoadingFunction(LibraryViewModel libraryViewModel) {
        super(0);
        this.viewModel = libraryViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.mutableSortType.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
