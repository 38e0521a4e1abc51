/*
 * Supplies current and next values plus StrokeBoundary's first and last flags.
 */
package app.ink2;

public abstract interface ResultSource<T> extends StrokeBoundary
{
    public abstract T getCurrent();

    public abstract T getNext();
}
