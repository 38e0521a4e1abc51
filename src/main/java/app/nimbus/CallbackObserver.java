/*
 * Adapts a Kotlin one-argument function to an androidx Observer: each value that reaches onChanged
 * is handed to callback, and whatever the function returns is dropped. The kind given at
 * construction picks a branch of the switch, but every branch, default included, makes the same
 * invoke call with the observed value.
 */
package app.nimbus;

import com.renreria.notes.settings.views.InputSettingsFragment;
import com.renreria.notes.settings.views.SettingsMenuFragment;
import com.renreria.notes.splash.view.SplashFragment;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

/** Forwards every observed value to the wrapped callback. */
public final class CallbackObserver implements Observer {
    public final Function1 callback;
    /**
     * Selects the switch branch in onChanged; a value outside 0 to 6 falls to default, which acts
     * the same as the others.
     */
    public final int kind;

    public CallbackObserver(int kind, Function1 function1) {
        this.kind = kind;
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        // No kind changes the outcome: kind 4 and kind 99, for example, both end in
        // callback.invoke(obj).
        switch (kind) {
        case 6: {
            Function1 function1 = this.callback;
            int index = SplashFragment.defaultIndex;
            // obj is passed on unchanged, null included, since no branch checks it.
            function1.invoke(obj);
            return;
        }
        case 5: {
            Function1 function12 = this.callback;
            int index = SettingsMenuFragment.defaultIndex;
            function12.invoke(obj);
            return;
        }
        case 4: {
            Function1 function13 = this.callback;
            int index = InputSettingsFragment.defaultIndex;
            function13.invoke(obj);
            return;
        }
        case 3: {
            Function1 function14 = this.callback;
            function14.invoke(obj);
            return;
        }
        case 2: {
            Function1 function15 = this.callback;
            function15.invoke(obj);
            return;
        }
        case 1: {
            Function1 function16 = this.callback;
            function16.invoke(obj);
            return;
        }
        case 0: {
            Function1 function17 = this.callback;
            function17.invoke(obj);
            return;
        }
        default: {
            Function1 function18 = this.callback;
            function18.invoke(obj);
            return;
        }
        }
    }
}
