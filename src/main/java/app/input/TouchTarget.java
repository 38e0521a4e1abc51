package app.input;

/**
 * A surface that a TouchListener can be attached to and whose touches it may intercept.
 */
public interface TouchTarget {
}
