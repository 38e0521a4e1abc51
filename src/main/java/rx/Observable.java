package rx;

public abstract class Observable<T> implements ObservableSource<T> {

    public final void subscribe(Observer<? super T> observer) {
        if (observer == null) {
            throw new NullPointerException("observer is null");
        }
        try {
            subscribeActual(observer);
        } catch (NullPointerException npe) {
            throw npe;
        } catch (Throwable t) {
            id.a_2.w(t);
            ze.a_2.b(t);
            // Any other throwable is passed to id.a_2.w and ze.a_2.b, then rethrown as the cause
            // of a NullPointerException, so subscribe only ever throws that type.
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(t);
            throw npe;
        }
    }

    /**
     * Does the actual subscription work for the incoming observer.
     *
     * @param observer the incoming [Observer], never null
     */
    public abstract void subscribeActual(Observer<? super T> observer);
}
