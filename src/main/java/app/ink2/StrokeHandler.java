/*
 * A stage that can be finished and exposes the source it reads from.
 */
package app.ink2;

public abstract interface StrokeHandler
{
    public abstract void finish();

    public abstract ResultSource getDataProvider();
}
