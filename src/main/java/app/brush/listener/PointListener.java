/*
 * Callback receiving a single point's x and y coordinates.
 */
package app.brush.listener;

public interface PointListener {
    public abstract void onPoint(float x, float y);
}
