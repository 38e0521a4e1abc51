package com.renreria.notes.library.fragment;

import app.ink.g_2;

public final class LogOutCallback {
    public final SyveriaSettingFragment fragment;

    public LogOutCallback(SyveriaSettingFragment syveriaSettingFragment) {
        this.fragment = syveriaSettingFragment;
    }

    /**
     * Only a confirmed log-out acts on the fragment. False does nothing.
     */
    public final void onLogOutConfirmed(boolean loggedOut) {
        if (loggedOut) {
            g_2.g(this.fragment).j();
        }
    }
}
