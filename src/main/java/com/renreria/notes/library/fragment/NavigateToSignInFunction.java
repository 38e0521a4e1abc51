/*
 * Bound function reference for LibraryNotesFragment.navigateToSignInFragment. invoke casts its
 * single argument to ExportOption, rejects null through the parameter check, forwards the value to
 * the receiver fragment and returns Unit.
 */
package com.renreria.notes.library.fragment;

import app.auth.ExportOption;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateToSignInFunction extends FunctionReferenceImpl implements Function1 {
    public NavigateToSignInFunction(LibraryNotesFragment libraryNotesFragment) {
        super(1, libraryNotesFragment, LibraryNotesFragment.class, "navigateToSignInFragment", "navigateToSignInFragment(Lcom/renreria/notes/services/authentication/ServiceType;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not an ExportOption fails here with a ClassCastException.
        ExportOption serviceType = (ExportOption) obj;
        Intrinsics.checkNotNullParameter(serviceType, "p0");
        ((LibraryNotesFragment) this.receiver).navigateToSignInFragment(serviceType);
        return Unit.INSTANCE;
    }
}
