/*
 * A LiveData Observer that passes each emitted value unchanged to a stored Function1. The index
 * fixed at construction selects a switch branch, but every branch does the same work: it
 * null-checks the callback and then invokes it with the value. Because of this, the index never
 * changes what reaches the callback.
 */
package app.settings.listeners;

import androidx.lifecycle.Observer;

import com.renreria.notes.settings.views.InputSettingsFragment;
import com.renreria.notes.settings.views.SettingsMenuFragment;
import com.renreria.notes.settings.views.SupportFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer that forwards observed values to a callback
 */
public final class LiveDataObserverCallback implements Observer {
    public final int index;
    /**
     * A raw type, so nothing at compile time ties the callback's parameter type to the type the
     * observed LiveData emits.
     */
    public final Function1 callback;

    public LiveDataObserverCallback(int index, Function1 callback) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = this.callback;

        // Indexes 0–3 sit beside settings fragment classes (2 the menu, 0 and 1 input settings, 3
        // support); any other value takes the default branch with the same effect.
        switch (index) {
            case 2:
                int DEFAULT_INDEX = SettingsMenuFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 0:
                int DEFAULT_INDEX_1 = InputSettingsFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 1:
                int DEFAULT_INDEX_2 = InputSettingsFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 3:
                int DEFAULT_INDEX_3 = SupportFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            default:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
        }
    }
}
