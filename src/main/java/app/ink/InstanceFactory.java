package app.ink;

/**
 * Creates a fresh instance each time it is asked, for callers that hold a factory rather than a
 * value.
 */
public interface InstanceFactory {
    Object create();
}
