/*
 * Callback that receives a new width and height together.
 */
package ui.gesture;

public interface DimensionListener {
    void onDimensionsChanged(int width, int height);
}
