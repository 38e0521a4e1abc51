/*
 * Lifecycle observer that acts only on ON_DESTROY; every other lifecycle event returns at once
 * with no effect.
 */
package com.renreria.notes.edit.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class OnAppShutdownDispatcher$addCallback$1 implements LifecycleEventObserver {

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_DESTROY:
                throw null;
            default:
                return;
        }
    }
}
