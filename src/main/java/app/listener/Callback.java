package app.listener;

/**
 * Callback for delivering items.
 *
 * @param <T> item type
 */
public interface Callback<T> {

    /**
     * Called once for each delivered item.
     */
    void deliver(T item);
    
    void finish();
}
