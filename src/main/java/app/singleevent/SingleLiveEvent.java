package app.singleevent;

import android.util.Log;

import androidx.lifecycle.o_2;
import androidx.lifecycle.u_2;
import androidx.lifecycle.v;

import java.util.concurrent.atomic.AtomicBoolean;

import qf.i_2;

/* Delivers each value that is set only once, to a single observer. */
public final class SingleLiveEvent<T> extends u_2<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void e(o_2 owner, v<? super T> observer) {
        i_2.h(owner, "owner");
        if (c_3 > 0) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        // Every observer is wrapped, so all deliveries go through the single pending flag.
        super.e(owner, new SingleLiveEventObserver(this, observer));
    }

    @Override
    public final void k(T t) {
        // Raise the flag before super.k dispatches. Otherwise the wrapper finds nothing pending
        // and drops the value.
        this.pending.set(true);
        super.k(t);
    }
}
