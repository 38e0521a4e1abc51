/*
 * Gives access to the OnKeyPressedDispatcher through which an owner routes its key events.
 */
package com.renreria.notes.uicommon.input;

public interface KeyPressedDispatcherOwner {
    OnKeyPressedDispatcher getKeyPressedDispatcher();
}
