package app.sync;

/**
 * Holds the DAO that a repository calls through; callers cast delegate to the DAO type they need.
 */
public final class Logger2 {
    public final Object delegate;

    public Logger2(Object delegate) {
        this.delegate = delegate;
    }
}
