package rx;

import oe.b_2;

/**
 * Has no onNext or onComplete; a result arrives only through onSuccess.
 */
public interface SingleObserver<T> {

    /**
     * @param d the handle with which the sequence can be disposed
     */
    void onSubscribe(b_2 d);

    /**
     * @param t the value
     */
    void onSuccess(T t);

    /**
     * @param e the exception
     */
    void onError(Throwable e);
}
