package app.singleevent;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;

/* Delivers each value that is set only once, to a single observer. */
public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        // Every observer is wrapped, so all deliveries go through the single pending flag.
        super.observe(owner, new SingleLiveEventObserver(this, observer));
    }

    @Override
    public final void setValue(T t) {
        // Raise the flag before super.setValue dispatches. Otherwise the wrapper finds nothing pending
        // and drops the value.
        this.pending.set(true);
        super.setValue(t);
    }
}
