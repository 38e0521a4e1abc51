package com.renreria.notes.library.fragment;

import authentication.ServiceType;

import ff.k_2;

import pf.l_2;

import qf.h_2;
import qf.i_2;

/**
 * One-argument bound call to the fragment's navigateToSignInFragment. The service type is passed
 * through unchanged.
 */
public final class NavigateToSignInFunction extends h_2 implements l_2 {
    public NavigateToSignInFunction(LibraryNotesFragment libraryNotesFragment) {
        super(1, libraryNotesFragment, LibraryNotesFragment.class, "navigateToSignInFragment", "navigateToSignInFragment(Lcom/renreria/notes/services/authentication/ServiceType;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ServiceType serviceType = (ServiceType) obj;
        i_2.h(serviceType, "p0");
        ((LibraryNotesFragment) this.receiver).navigateToSignInFragment(serviceType);
        return k_2.a;
    }
}
