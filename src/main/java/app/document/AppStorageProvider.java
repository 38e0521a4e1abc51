package app.document;

import kotlin.jvm.functions.Function1;

/**
 * Holds one lazily created instance, built on the first get() from its argument (a Context)
 * by the given creator; later calls return the same instance.
 */
public class AppStorageProvider<T, A> {

    private Function1<? super A, ? extends T> creator;

    private volatile T instance;

    public AppStorageProvider(Function1<? super A, ? extends T> creator) {
        this.creator = creator;
    }

    public final T get(A arg) {
        T result = instance;
        if (result != null) {
            return result;
        }
        synchronized (this) {
            result = instance;
            if (result == null) {
                result = creator.invoke(arg);
                instance = result;
                creator = null;
            }
            return result;
        }
    }
}
