package listener;

import state.EditState;

/**
 * Told each state the edit canvas goes through.
 */
public interface GestureHandler {
    void onStateChanged(EditState state);
}
