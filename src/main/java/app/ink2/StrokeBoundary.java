/*
 * Reports whether input is at the start or end of a stroke.
 */
package app.ink2;

public abstract interface StrokeBoundary
{
    public abstract boolean isFirst();

    public abstract boolean isLast();
}
