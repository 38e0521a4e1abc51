package app.singleevent;

import androidx.lifecycle.Observer;

/* Passes a value on to the wrapped observer only while one is pending, consuming it. */
public final class SingleLiveEventObserver<T> implements Observer<T> {
    public final Observer<T> observer;
    public final SingleLiveEvent<T> owner;

    public SingleLiveEventObserver(SingleLiveEvent<T> singleLiveEvent, Observer<T> observer) {
        this.owner = singleLiveEvent;
        this.observer = observer;
    }

    @Override
    public final void onChanged(T t) {
        SingleLiveEvent<T> singleLiveEvent = this.owner;
        Observer<T> observer = this.observer;
        // compareAndSet clears the owner's flag atomically. Where one owner has several wrappers,
        // only the first to run after a set delivers that value.
        if (singleLiveEvent.pending.compareAndSet(true, false)) {
            observer.onChanged(t);
        }
    }
}
