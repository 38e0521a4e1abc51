package ui.gesture;

import ff.e_2;

/**
 * Receives gesture positions through onGesture and a final onEnd call.
 */
public interface GestureCallback {
    void onEnd();

    void onGesture(float x, float y, e_2 extra);
}
