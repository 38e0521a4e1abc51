/*
 * Base for key handlers that OnKeyPressedDispatcher consults in turn: the enabled flag lets it
 * skip a handler, and listeners records the registrations attached to it.
 */
package com.renreria.notes.uicommon.input;

import android.view.KeyEvent;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class KeyEventHandler {
    public boolean enabled = true;
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    public KeyEventHandler() {
        this(0);
    }

    public KeyEventHandler(int i) {}

    public abstract boolean handleKeyEvent(KeyEvent keyEvent);
}
