package input;

import java.util.HashSet;
import java.util.Set;

/**
 * Speeds up keyboard adjustment while keys are held: every few repeats of a key press the step
 * multiplier doubles, up to a maximum. The owner resets multiplier and repeatCount once all keys
 * are released.
 */
public final class KeyAccelerator {
    /**
     * Repeats of a key press needed for each doubling.
     */
    public static final int REPEATS_PER_STEP = 5;
    public static final float DEFAULT_MAX_MULTIPLIER = 8.0f;

    public final float maxMultiplier;
    public final Set<Integer> pressedKeys = new HashSet<>();
    public float multiplier = 1.0f;
    public int repeatCount;

    /**
     * A null maximum uses DEFAULT_MAX_MULTIPLIER.
     */
    public KeyAccelerator(Float maxMultiplier) {
        this.maxMultiplier = maxMultiplier == null ? DEFAULT_MAX_MULTIPLIER : maxMultiplier.floatValue();
    }

    public final void accelerate(int keyCode) {
        // The first press of a key counts as no repeat.
        if (!this.pressedKeys.add(keyCode)) {
            this.repeatCount++;
            if (this.repeatCount % REPEATS_PER_STEP == 0) {
                this.multiplier = Math.min(this.multiplier * 2.0f, this.maxMultiplier);
            }
        }
    }
}
