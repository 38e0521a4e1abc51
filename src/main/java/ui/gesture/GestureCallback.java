/*
 * Callback for gesture points carrying an extra pair, and for ending.
 */
package ui.gesture;

import kotlin.Pair;

public interface GestureCallback {
    void onEnd();

    void onGesture(float x, float y, Pair extra);
}
