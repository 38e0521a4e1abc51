/*
 * Immutable event holding an index, a time, a split factor and an on/off flag, sorted by
 * EventComparators by index and time. For index 3, time 0.5, enabled and factor 2, toString prints
 * "I:3 T:0.5 -> ON, split by 2".
 */
package app.geometry;

public final class SplitEvent {
    public final boolean enabled;
    public final int index;
    public final int splitFactor;
    public final float time;

    public SplitEvent(int index, float time, int splitFactor, boolean enabled) {
        this.index = index;
        this.time = time;
        this.splitFactor = splitFactor;
        this.enabled = enabled;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("I:");
        sb.append(this.index);
        sb.append(" T:");
        sb.append(this.time);
        sb.append(" -> ");
        sb.append(this.enabled ? "ON" : "OFF");
        sb.append(", split by ");
        sb.append(this.splitFactor);
        return sb.toString();
    }
}
