/*
 * Defines callbacks for playback position and mode changes. A helper fills defaulted onPlayback
 * arguments from a bit mask.
 */
package playback;

import navigation2.NavigationHost;

public interface PlaybackListener extends NavigationHost {
    void onPosition(long position);

    void onPlayback(int mode, long position, boolean isDefault);

    public static final class PlaybackListenerDefaults {
        // Fills in the default arguments selected by the bit mask.
        public static void withDefaults(PlaybackListener instance, long position, int mask) {
            // Bit 1 forces position to -1. Bit 4 sets isDefault only when position is then -1, so
            // mask 5 calls onPlayback(0, -1, true). The mode passed is always 0.
            if ((mask & 1) != 0) position = -1L;
            boolean isDefault =
                    (mask & 4) != 0 && position == -1L;
            instance.onPlayback(0, position, isDefault);
        }
    }
}
