/*
 * Maps key events to shortcut identifiers and lets a caller-supplied predicate decide whether the
 * matched shortcut is handled. It can run as a KeyEventHandler in OnKeyPressedDispatcher, or as a
 * View.OnKeyListener attached directly to a view, where only key-down events are considered.
 */
package com.renreria.notes.uicommon.input;

import android.view.KeyEvent;
import android.view.View;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ShortcutKeyListener<T> extends KeyEventHandler implements View.OnKeyListener {
    public final Map<T, KeyShortcut> shortcutSpec;
    /**
     * Receives the matched map key; its return value becomes the handled result.
     */
    public final Function1<T, Boolean> predicate;

    public ShortcutKeyListener(Map<T, KeyShortcut> spec, Function1<? super T, Boolean> function1) {
        super(0);
        Intrinsics.checkNotNullParameter(spec, "shortcutSpec");
        this.shortcutSpec = spec;
        this.predicate = (Function1<T, Boolean>) function1;
    }

    @Override
    public final boolean handleKeyEvent(final KeyEvent event) {
        Map.Entry<T, KeyShortcut> next;
        if (event == null) {
            return false;
        }
        Map<T, KeyShortcut> spec = shortcutSpec;
        Intrinsics.checkNotNullParameter(spec, "<this>");
        // Entries are scanned in the map's own iteration order, so when two shortcuts share a
        // combination, whichever comes first in that order wins.
        Iterator<Map.Entry<T, KeyShortcut>> iterator = spec.entrySet().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
            KeyShortcut.KeyCombo[] combos = next.getValue().keyCombos;
            int length = combos.length;

            // The first entry with any combo matching the event wins.
            boolean matched = false;
            int index = 0;
            while (true) {
                if (index >= length) {
                    break;
                }
                KeyShortcut.KeyCombo it = combos[index];
                boolean booleanValue = true;
                // hasModifiers is true only when exactly the modifiers in meta are held, so an
                // extra modifier stops a match.
                if (event.getKeyCode() != it.keyCode || !event.hasModifiers(it.meta)) {
                    booleanValue = false;
                }
                if (booleanValue) {
                    matched = true;
                    break;
                }
                index++;
            }
            if (matched) {
                break;
            }
        }
        Map.Entry<T, KeyShortcut> entry = next;
        T key = entry != null ? entry.getKey() : null;
        // No match, or a match whose key is null, yields false without calling the predicate.
        if (key != null) {
            return this.predicate.invoke(key).booleanValue();
        }
        return false;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN reaches handleKeyEvent here, so the key-up of the same press is not
        // treated as a second activation.
        return event != null && event.getAction() == KeyEvent.ACTION_DOWN && handleKeyEvent(event);
    }
}
