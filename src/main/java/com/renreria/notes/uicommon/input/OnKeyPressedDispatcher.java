/*
 * Routes key events to a stack of KeyEventHandlers whose membership follows each owner's
 * lifecycle. addCallback attaches a lifecycle observer; on ON_START that observer pushes the
 * handler onto callbacks and creates a CallbackRegistration, on ON_STOP the registration takes it
 * off again, and on ON_DESTROY the observer detaches completely. dispatchKeyEvent then offers an
 * event to the handlers from newest to oldest.
 */
package com.renreria.notes.uicommon.input;

import android.view.KeyEvent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayDeque;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class OnKeyPressedDispatcher {
    public final ArrayDeque<KeyEventHandler> callbacks = new ArrayDeque<>();

    public final void addCallback(LifecycleOwner owner, final ShortcutKeyListener keyEventListener) {
        Lifecycle lifecycle = owner.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "owner.lifecycle");

        // A destroyed lifecycle does not start again, so no observer is attached and the handler
        // is never added.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }

        LifecycleOnKeyPressedCallback lifecycleOnKeyPressedCallback = new LifecycleOnKeyPressedCallback(lifecycle, keyEventListener);
        // The handler's listeners record the observer so that unregister can remove it again.
        keyEventListener.listeners.add(lifecycleOnKeyPressedCallback);
    }

    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Newest first: a handler added by a later ON_START gets the event before older ones, and
        // the first enabled handler returning true ends the search; with none, false is returned.
        Iterator<KeyEventHandler> descendingIterator = this.callbacks.descendingIterator();
        while (descendingIterator.hasNext()) {
            KeyEventHandler next = descendingIterator.next();
            if (next.enabled && next.handleKeyEvent(keyEvent)) {
                return true;
            }
        }
        return false;
    }

    public final class CallbackRegistration {
        public final KeyEventHandler callback;

        public CallbackRegistration(KeyEventHandler onKeyPressedCallback) {
            Intrinsics.checkNotNullParameter(onKeyPressedCallback, "onKeyPressedCallback");
            this.callback = onKeyPressedCallback;
            onKeyPressedCallback.listeners.add(this);
        }

        public final void remove() {
            // ArrayDeque.remove drops the first equal element and does nothing if it is absent, so
            // calling this after the handler was already taken off has no effect.
            OnKeyPressedDispatcher.this.callbacks.remove(callback);
            KeyEventHandler x = callback;
            x.getClass();
            x.listeners.remove(this);
        }
    }

    public final class LifecycleOnKeyPressedCallback implements LifecycleEventObserver {
        public CallbackRegistration registration;
        public final Lifecycle lifecycle;
        public final KeyEventHandler callback;

        public LifecycleOnKeyPressedCallback(Lifecycle lifecycle, ShortcutKeyListener keyEventListener) {
            this.lifecycle = lifecycle;
            this.callback = keyEventListener;
            // Fields are set before addObserver, because events that bring the observer up to the
            // current state may be delivered during this call.
            lifecycle.addObserver(this);
        }

        @Override
        public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            switch (event) {
                case ON_START:
                    OnKeyPressedDispatcher.this.callbacks.add(this.callback);
                    this.registration = OnKeyPressedDispatcher.this.new CallbackRegistration(callback);
                    return;
                case ON_DESTROY:
                    unregister();
                    return;
                case ON_STOP:
                    // The registration is kept after ON_STOP; a later ON_START replaces it with a
                    // new one.
                    CallbackRegistration r = registration;
                    if (r != null) {
                        r.remove();
                    }
                    return;
            }
        }

        public final void unregister() {
            this.lifecycle.removeObserver(this);
            KeyEventHandler x = callback;
            x.getClass();
            x.listeners.remove(this);
            CallbackRegistration registration2 = this.registration;
            if (registration2 != null) {
                registration2.remove();
            }
            this.registration = null;
        }
    }

}
