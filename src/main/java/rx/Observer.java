package rx;

import oe.b_2;

/**
 * Receives push-based notifications.
 *
 * @param <T> the value type received.
 */
public interface Observer<T> {

    /**
     * @param disposable handle to the connection between the source and this observer.
     */
    void onSubscribe(b_2 disposable);

    /**
     * @param e the exception encountered by the source
     */
    void onError(Throwable e);

    /**
     * Carries no value.
     */
    void onComplete();

    /**
     * @param t the item emitted by the source
     */
    void onNext(T t);
}
