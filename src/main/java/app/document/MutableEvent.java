package app.document;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Live data for one-off events: each value that is set or posted reaches every observer at most
 * once, so an observer that (re)subscribes later does not see an event again.
 */
public class MutableEvent<T> extends MutableLiveData<T> {

    public static final int COMPANION_STUB = 0;

    private final CopyOnWriteArraySet<PendingObserver<? super T>> observers = new CopyOnWriteArraySet<>();

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        PendingObserver<? super T> wrapper = new PendingObserver<>(observer);
        observers.add(wrapper);
        super.observe(owner, wrapper);
    }

    @Override
    public void observeForever(Observer<? super T> observer) {
        PendingObserver<? super T> wrapper = new PendingObserver<>(observer);
        observers.add(wrapper);
        super.observeForever(wrapper);
    }

    @Override
    public void removeObserver(Observer<? super T> observer) {
        Iterator<PendingObserver<? super T>> iterator = observers.iterator();
        while (iterator.hasNext()) {
            PendingObserver<? super T> wrapper = iterator.next();
            if (wrapper == observer || wrapper.observer == observer) {
                observers.remove(wrapper);
                super.removeObserver(wrapper);
                return;
            }
        }
        super.removeObserver(observer);
    }

    @Override
    public void setValue(T value) {
        for (PendingObserver<? super T> wrapper : observers) {
            wrapper.pending = true;
        }
        super.setValue(value);
    }

    /**
     * Sets the value from any thread; the observers get it on the main thread.
     */
    public void post(T value) {
        postValue(value);
    }

    private static final class PendingObserver<V> implements Observer<V> {
        final Observer<V> observer;
        volatile boolean pending;

        PendingObserver(Observer<V> observer) {
            this.observer = observer;
        }

        @Override
        public void onChanged(V value) {
            if (pending) {
                pending = false;
                observer.onChanged(value);
            }
        }
    }
}
