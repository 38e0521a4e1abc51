/*
 * Wraps each observer so it forwards a value only while the shared pending flag is set, and
 * setValue raises that flag. The first wrapped observer to get a value clears the flag, so other
 * observers drop that value, as does any observer that re-attaches and is handed the replayed
 * value.
 */
package auth2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands each value set through setValue to an observer at most once.
 */
public final class SingleLiveEvent<T> extends MutableLiveData<T> {

    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        super.observe(owner, new Observer<T>() {
            @Override
            public final void onChanged(T obj) {
                // Deliver each value only once.
                if (SingleLiveEvent.this.pending.compareAndSet(true, false)) {
                    observer.onChanged(obj);
                }
            }
        });
    }

    @Override
    public final void setValue(T value) {
        // Must come before super.setValue, which dispatches to active observers at once.
        this.pending.set(true);
        super.setValue(value);
    }
}
