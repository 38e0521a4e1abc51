package rx;

public abstract class Single<T> {

    /**
     * Subscribes to this [Single] and blocks until it succeeds or fails.
     *
     * @return the current success value
     */
    @SuppressWarnings("unchecked")
    public final T blockingGet() {
        te.a_2 awaiter = new te.a_2<>();
        subscribe(awaiter);
        // When the count is already zero, the wait is skipped.
        if (awaiter.getCount() != 0L) {
            try {
                awaiter.await();
            } catch (InterruptedException e) {
                // On interrupt, d is set and the upstream handle, if any, is disposed before the
                // exception is rethrown through ye.a_2.a.
                awaiter.d = true;
                oe.b_2 upstream = awaiter.c;
                if (upstream != null) {
                    upstream.dispose();
                }
                throw ye.a_2.a(e);
            }
        }
        // An error recorded in b is thrown instead of returning the value in a.
        Throwable ex = awaiter.b;
        if (ex != null) {
            throw ye.a_2.a(ex);
        }
        return (T) awaiter.a;
    }

    public final void subscribe(SingleObserver<? super T> observer) {
        if (observer == null) {
            throw new NullPointerException("observer is null");
        }
        try {
            subscribeActual(observer);
        } catch (NullPointerException npe) {
            throw npe;
        } catch (Throwable ex) {
            id.a_2.w(ex);

            // Unlike Observable.subscribe, only id.a_2.w is called here before wrapping; the
            // original cause is kept.
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(ex);
            throw npe;
        }
    }

    /**
     * Does the actual subscription work for the incoming observer.
     *
     * @param observer the incoming [SingleObserver], never null
     */
    public abstract void subscribeActual(SingleObserver<? super T> observer);

    /**
     * Subscribes to this [Single] on the given [Scheduler].
     *
     * @param scheduler the target scheduler
     * @return the new Single instance
     */
    public final we.c subscribeOn(Scheduler scheduler) {
        // A null scheduler fails here, before any subscription takes place.
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        return new we.c<>(this, scheduler);
    }
}
