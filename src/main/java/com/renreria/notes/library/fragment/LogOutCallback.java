/*
 * Pops the given fragment's navigation back stack when told that the log-out went through; a false
 * argument leaves navigation unchanged.
 */
package com.renreria.notes.library.fragment;

import androidx.navigation.fragment.NavHostFragment;

public final class LogOutCallback {
    public final SyveriaSettingFragment fragment;

    public LogOutCallback(SyveriaSettingFragment syveriaSettingFragment) {
        this.fragment = syveriaSettingFragment;
    }

    public final void onLogOutConfirmed(boolean loggedOut) {
        if (loggedOut) {
            NavHostFragment.findNavController(this.fragment).popBackStack();
        }
    }
}
